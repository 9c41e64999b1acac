/*
 * Turns a RecyclerView into a paged list: the host supplies a row layout and a
 * LoadDataActionListener, the view asks it for pages through fetchData(skip, take), and the host
 * answers with dataFetchDone or dataFetchFail. Scrolling to the end while idle requests the next
 * page, and a SwipeRefreshLayout parent, if present, reloads from offset 0. The offset, known
 * total and loading flag are shared by the scroll listener, refreshData and dataFetchDone. The
 * DataAdapter shows the rows plus a footer that signals more data or no more data. init must run
 * before any other call, because it creates the adapter.
 */
package com.brirozo.rvmvvmlib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.rvmvvmlib.R;

import java.util.ArrayList;
import java.util.List;

public class PagingRv extends RecyclerView {

    /**
     * Set before a load-more request and cleared on every result, failure or refresh, so only one
     * load-more is in flight at a time.
     */
    private boolean isLoading;
    public boolean ignoreTouchEvent = false, isRefresh;
    public int pageSize = 20;
    /**
     * start is the offset of the request in flight, and 0 marks a reload. total is -1 while
     * unknown, which blocks loadMore until the first result arrives, and Integer.MAX_VALUE means
     * more pages are expected.
     */
    private int start, total, lastVisibleItem;
    private LoadDataActionListener mPagingActionListener;
    private LayoutManager layoutManager;
    private DataAdapter dataAdapter;
    private SwipeRefreshLayout refreshLayout;

    public PagingRv(Context context) {
        super(context);
        initView();
    }

    public PagingRv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PagingRv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Installs a vertical LinearLayoutManager by default, so the init overloads that take no
     * layout manager reuse it through the layoutManager field.
     */
    private void initView() {
        total = -1;
        lastVisibleItem = -1;
        start = 0;
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }

    public void init(int dataLayout, LoadDataActionListener pagingActionListener) {
        init(dataLayout, null, layoutManager, pagingActionListener);
    }

    public void init(int dataLayout, LoadDataActionListener pagingActionListener, int pageSize) {
        this.pageSize = pageSize;
        init(dataLayout, null, layoutManager, pagingActionListener);
    }

    public void init(int dataLayout, ItemDecoration itemDecoration, @NonNull LayoutManager layoutManager, LoadDataActionListener pagingActionListener) {
        init(dataLayout, itemDecoration, layoutManager, pagingActionListener, pageSize);
    }

    public void init(int dataLayout, ItemDecoration itemDecoration, @NonNull LayoutManager layoutManager, LoadDataActionListener pagingActionListener, int pageSize) {
        init(dataLayout, itemDecoration, layoutManager, pagingActionListener, pageSize, true);
    }

    /**
     * Builds a fresh adapter over an empty list and installs it, then the layout manager. It wires
     * pull-to-refresh only when the direct parent is a SwipeRefreshLayout, and it requests the
     * first page at once. Every call adds another scroll listener and another decoration.
     */
    public void init(int dataLayout, ItemDecoration itemDecoration, @NonNull LayoutManager layoutManager, LoadDataActionListener pagingActionListener, int pageSize, boolean canRefresh) {
        dataAdapter = new DataAdapter(new ArrayList(), dataLayout);
        setAdapter(dataAdapter);
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
        mPagingActionListener = pagingActionListener;
        if (itemDecoration != null) addItemDecoration(itemDecoration);
        setLayoutManager(this.layoutManager);
        if (getParent() instanceof SwipeRefreshLayout) {
            refreshLayout = (SwipeRefreshLayout) getParent();
            if (!canRefresh) {
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        setRefresh(true);
                        refreshData();
                    }
                });
            }

        }
        refreshData();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = 0;
                    // This is the last adapter position, footer included. With 20 rows and a
                    // footer it is 20, so the footer must be completely visible to trigger a load.
                    int totalItemCount = PagingRv.this.layoutManager.getItemCount() - 1;
                    int childCount = PagingRv.this.layoutManager.getChildCount();
                    if (PagingRv.this.layoutManager != null) {
                        if (PagingRv.this.layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) PagingRv.this.layoutManager;
                            int[] lastPositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                            // For staggered grids only the entry for the last span is compared.
                            lastPosition = lastPositions[staggeredGridLayoutManager.getSpanCount() - 1];
                        } else if (PagingRv.this.layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) PagingRv.this.layoutManager;
                            lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        } else if (PagingRv.this.layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) PagingRv.this.layoutManager;
                            lastPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                        }
                        lastVisibleItem = lastPosition;
                        // childCount > 0 keeps an empty, not-yet-laid-out list from firing a
                        // request.
                        if (childCount > 0 && lastVisibleItem >= totalItemCount) {
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
            }
        });
    }

    /**
     * Requests the next page only when no load is running and fewer rows are held than the known
     * total. With 20 rows and a total of Integer.MAX_VALUE, start becomes 20 and fetchData(20,
     * pageSize) is sent.
     */
    private void loadMore() {
        if (!isLoading && dataAdapter.getDataItemCount() < total) {
            isLoading = true;
            start = dataAdapter.getDataItemCount();
            fetchData(false);
        }
    }

    /**
     * Removes the footer with a notification, then resets the offset to 0, so the next
     * dataFetchDone clears the old rows before adding new ones.
     */
    public void refreshData() {
        dataAdapter.removeFooter();
        initLoadParams();
        fetchData(true);
    }

    /**
     * The refresh spinner is shown only for reloads, not for load-more. With no listener set,
     * nothing is requested.
     */
    private void fetchData(boolean showRefresh) {
        if (mPagingActionListener != null) {
            if (showRefresh && refreshLayout != null) {
                if (!refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(true);
            }
            mPagingActionListener.fetchData(start, pageSize);
        }
    }

    private void initLoadParams() {
        start = 0;
        total = -1;
        // a refresh ends a load-more whose result never came
        isLoading = false;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        layoutManager = layout;
    }

    private View loadmoreView, loadNoMoreView;
    public boolean isShowNotNoMore = true;

    /**
     * Total is unknown here, so it is inferred from the page size.
     */
    public boolean dataFetchDone(List data) {
        return dataFetchDone(data, -1);
    }

    /**
     * Takes the result of the last request, with total > 0 giving an exact count. The method picks
     * the footer, notifies the adapter and returns true once every row is held. Traced with
     * pageSize 20: the first page of 20 gives total MAX_VALUE and a load-more footer. A second
     * page of 5 sets total to 20 + 5 = 25, holds 25 rows, removes the footer and returns true.
     */
    public boolean dataFetchDone(List data, int total) {
        if (start == 0) dataAdapter.getData().clear();
        ArrayList origindata = (ArrayList) dataAdapter.getData();
        // position where newly loaded items start, taken before they are appended
        int inserpos = origindata == null ? 0 : origindata.size();
        // A full page means more may follow, so total becomes MAX_VALUE. A short or empty page
        // ends the list at the rows already held plus this page.
        if (total > 0)
            this.total = total;
        else if (data != null && data.size() != 0 && data.size() >= pageSize) {
            if (total < 0)
                this.total = Integer.MAX_VALUE;
        } else {
            this.total = dataAdapter.getData().size();
            if (data != null && data.size() > 0 && data.size() < pageSize) {
                this.total += data.size();
            }
        }
        if (data != null && data.size() > 0)
            dataAdapter.getData().addAll(data);
        boolean allFinished = false;
        // The load-more footer is shown after a full page. The no-more footer is shown only when a
        // given total is still unreached but the page was short, for example a total of 50 with 10
        // rows, and only when isShowNotNoMore is set.
        if (dataAdapter.getData().size() < this.total) {
            if (data != null && data.size() != 0 && data.size() >= pageSize) {
                loadmoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_footer, this, false);
                dataAdapter.setFooterViewNoNotify(loadmoreView);
            } else {
                loadNoMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_no_more_footer, this, false);
                if (isShowNotNoMore) dataAdapter.setFooterViewNoNotify(loadNoMoreView);
            }
        } else {
            dataAdapter.removeFooterNoNotify();
            allFinished = true;
            // Status callbacks fire only once all rows are held: an empty first load, a complete
            // first load with rows, or a later load that came back empty.
            if (mPagingActionListener != null && mPagingActionListener instanceof DataFetchStatusListener) {
                DataFetchStatusListener dataFetchStatusListener = (DataFetchStatusListener) mPagingActionListener;
                if (start == 0) {
                    if (dataAdapter.getData().size() == 0)
                        dataFetchStatusListener.allDataFetchDoneStart();
                    else
                        dataFetchStatusListener.allDataFetchStart();
                } else if (data == null || data.size() == 0) {
                    dataFetchStatusListener.allDataFetchDoneEnd();
                }
            }
        }
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        isLoading = false;
        // Footer changes above were not notified, so a full refresh follows, except when a later
        // page added rows, which is announced as a range insert at the old data size.
        if (data == null || data.size() == 0)
            dataAdapter.notifyDataSetChanged();
        else {
            if (start > 0) {
                dataAdapter.notifyMyItemRangeInserted(inserpos, data.size());
            } else
                dataAdapter.notifyDataSetChanged();
        }
        return allFinished;
    }

    /**
     * Keeps the rows and the footer and only clears the spinner and the loading flag, so the next
     * idle scroll at the end can retry.
     */
    public void dataFetchFail() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        isLoading = false;
    }

    /**
     * Removes by data index. The adapter converts that index to a list position, skipping any
     * header.
     */
    public void remove(int position) {
        Object object = dataAdapter.getData().remove(position);
        if (object != null)
            dataAdapter.notifyMyItemRemoved(position);
    }

    /**
     * Rebinds the row and every data row after it. Positions at or past the data size are ignored.
     */
    public void itemUpdate(int position) {
        if (position < dataAdapter.mData.size()) {
            dataAdapter.notifyMyItemChanged(position);//刷新該條item
            dataAdapter.notifyMyItemRangeChanged(position, dataAdapter.getDataItemCount() - position);
        }
    }

    public DataAdapter getDataAdapter() {
        return dataAdapter;
    }

    public void setOnPageRefreshListener(LoadDataActionListener loadDataActionListener) {
        this.mPagingActionListener = loadDataActionListener;
    }

    /**
     * A single instance shared by all long presses, so it holds the last recorded position, or -1
     * before any.
     */
    private RecyclerViewContextInfo mContextInfo = new RecyclerViewContextInfo();

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // The position is stored before super runs, so getContextMenuInfo already returns it while
        // the menu is being built.
        final int longPressPosition = getChildAdapterPosition(originalView);
        getChildItemId(originalView);
        Log.d("TAG", "showContextMenuForChild position = " + longPressPosition);
        mContextInfo.mPosition = longPressPosition;
        return super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        // This variant takes the position from the layout manager instead, and leaves the old
        // value in place when no layout manager is set.
        LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager != null) {
            int longPressPosition = layoutManager.getPosition(originalView);
            Log.d("TAG", "showContextMenuForChild position = " + longPressPosition);
            mContextInfo.mPosition = longPressPosition;
        }
        return super.showContextMenuForChild(originalView, x, y);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return mContextInfo;
    }

    public static class RecyclerViewContextInfo implements ContextMenu.ContextMenuInfo {
        private int mPosition = -1;

        public int getPosition() {
            return mPosition;
        }
    }

    /**
     * An inner class, so binding, header binding and item types are all forwarded to the current
     * listener of the enclosing view.
     */
    public class DataAdapter extends PagingRvAdapter {
        List mData;

        protected DataAdapter(List data, int mLayoutId) {
            super(data, mLayoutId);
            this.mData = data;
        }

        @Override
        public void onBind(CommomViewHolder holder, int realPosition) {
            if (mPagingActionListener != null) {
                mPagingActionListener.bindData(holder, realPosition, getData().get(realPosition));
            }
        }

        @Override
        public void onBindHeaderView(CommomViewHolder holder) {
            if (mPagingActionListener != null && mPagingActionListener instanceof ViewHolderBindHeaderListener) {
                ((ViewHolderBindHeaderListener) mPagingActionListener).onBindHeaderView(holder);
            }
        }

        @Override
        public int getDataItemType(int realPosition) {
            // The custom type is used only when the listener implements
            // CustomItemTypeActionListener. It must stay at or below the adapter's limit.
            if (mPagingActionListener != null && mPagingActionListener instanceof CustomItemTypeActionListener) {
                return ((CustomItemTypeActionListener) mPagingActionListener).getDataItemType(realPosition);
            } else {
                return super.getDataItemType(realPosition);
            }
        }


    }

    public interface CustomItemTypeActionListener extends LoadDataActionListener {
        int getDataItemType(int position);
    }

    /**
     * fetchData receives the current offset and pageSize. The host must later call dataFetchDone
     * or dataFetchFail, or isLoading stays set until the next refresh.
     */
    public interface LoadDataActionListener {
        void fetchData(int skip, int take);

        void bindData(CommomViewHolder holder, int realPosition, Object data);


    }

    public interface ViewHolderBindHeaderListener extends LoadDataActionListener {
        void onBindHeaderView(CommomViewHolder holder);
    }

    /**
     * An optional extension, detected with instanceof in dataFetchDone.
     */
    public interface DataFetchStatusListener extends LoadDataActionListener {
        //最后加载完成状态
        void allDataFetchDoneEnd();

        //刚加载时已经加载完成  没有一条数据
        void allDataFetchDoneStart();

        //刚加载时已经加载完成  第一次加载了一组数据 后台返回后本次加载完成
        void allDataFetchStart();
    }
}
