/*
 * Shows a paged list whose rows come from a SampleActionListener. The init overloads store the
 * layout manager, page size and listener, hook a parent SwipeRefreshLayout and an idle-scroll
 * listener, then request the first page through refreshData. Each request goes out as
 * listener.fetchData(start, pageSize) and sets isLoading. The caller must answer with
 * dataFetchDone or dataFetchFail, which clear isLoading and stop the refresh spinner; until then,
 * every further request is dropped. dataFetchDone appends the rows, works out total, picks a
 * footer and notifies the inner DataAdapter. DataAdapter passes row binding, holder creation and
 * optional hooks back to the same listener.
 */
package com.quavatec.android.client.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.CommonUtils;

import java.util.ArrayList;

/**
 *         支持下拉刷新和上拉加载
 */
public class PagingRecyclerView extends RecyclerView {
    private RecyclerView.LayoutManager layoutManager;
    private DataAdapter dataAdapter;

    private View loadmoreView, loadNoMoreView;

    /**
     * total stays -1 until a first response has been handled; loadMore compares the row count
     * against it, so no load-more can start before then. start is the row offset sent with the
     * next request.
     */
    private int total = -1, start = 0;// 从0开始
    public int pageSize = 20;

    /**
     * Set just before listener.fetchData and cleared by dataFetchDone, dataFetchFail or setData;
     * while it is set, fetchData returns without asking for more.
     */
    private boolean isLoading;

    private SampleActionListener sampleActionListener;

    private SwipeRefreshLayout refreshLayout;
    public boolean isShowNotNoMore = true;

    public int contextMenuPosition = -1;
    private boolean fadingEdge;
    private int mFadingEdgeHeight;
    private Paint mGradientPaint;
    private final int mOpaque = Color.BLACK;
    private final int mTransparent = 0;
    public boolean ignoreTouchEvent = false;
    private OnPageRefreshListener pageRefreshListener;
    /**
     * Each constructor installs a default linear layout manager and an empty DataAdapter, so
     * dataAdapter is never null after construction.
     */
    public PagingRecyclerView(Context context) {
        super(context);
        initView();
    }

    public PagingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PagingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // Stores the adapter position so context-menu handlers can read it from
        // contextMenuPosition after the menu opens.
        final int longPressPosition = getChildAdapterPosition(originalView);
        long longPressId = getChildItemId(originalView);
        contextMenuPosition = longPressPosition;
        return super.showContextMenuForChild(originalView);
    }

    // 接口，触发数据请求动作
    public interface SampleActionListener {
        void bindData(BaseRvAdapter.SampleViewHolder holder, int position, Object item);

        /**
         * Receives the offset and page size of a request; the implementation must later call
         * dataFetchDone or dataFetchFail, because isLoading blocks all further requests until one
         * of them runs.
         */
        void fetchData(int start, int count);

        BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType);
    }
    public interface OnPageRefreshListener {
        public boolean getRefreshStatus();
    }
    public void init(PagingRecyclerView.SampleActionListener sampleActionListener) {
        // Reuses whatever layout manager is currently set, which is the default from initView
        // unless one was set earlier.
        init(null, layoutManager, sampleActionListener);
    }
    public void init(PagingRecyclerView.SampleActionListener sampleActionListener,int pageSize) {
        this.pageSize=pageSize;
        init(null, layoutManager, sampleActionListener);
    }
    public void init(RecyclerView.ItemDecoration itemDecoration,
                     RecyclerView.LayoutManager layoutManager,
                     SampleActionListener sampleActionListener) {
        init(itemDecoration, layoutManager, sampleActionListener, pageSize);
    }
    public boolean isRefresh() {
        return isRefresh;
    }
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
    public void setOnPageRefreshListener(OnPageRefreshListener onPageRefreshListener) {
        this.pageRefreshListener = onPageRefreshListener;
    }
    public boolean isRefresh = false;
    public boolean getRefreshStatus(){
        return isRefresh;
    }
    public void initView() {
        // setLayoutManager is overridden to keep the layoutManager field in sync, so assigning the
        // field again here has no further effect.
        layoutManager = new LinearLayoutManagerWrapper(getContext());
        setLayoutManager(layoutManager);
        dataAdapter = new DataAdapter(getContext());
        setAdapter(dataAdapter);
    }
    /**
     * 初始化，调用此方法
     *
     * @param itemDecoration
     * @param layoutManager
     * @param sampleActionListener
     */
    public void init(RecyclerView.ItemDecoration itemDecoration,
                     RecyclerView.LayoutManager layoutManager,
                     SampleActionListener sampleActionListener, int pageSize, boolean pullRefresh) {
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
        this.sampleActionListener = sampleActionListener;

        if (itemDecoration != null) {
            addItemDecoration(itemDecoration);
        }
        // Goes through the override, so the scroll listener below always reads the manager given
        // here.
        setLayoutManager(this.layoutManager);
        dataAdapter.setData(new ArrayList<>());
        // Pull-to-refresh is wired only when the direct parent is a SwipeRefreshLayout; otherwise
        // refreshLayout stays null and every spinner call is skipped.
        if (getParent() instanceof SwipeRefreshLayout) {
            refreshLayout = (SwipeRefreshLayout) (getParent());
            if (!pullRefresh) {
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (pageRefreshListener!=null){
                           pageRefreshListener.getRefreshStatus();
                        }
                        // A pull sets isRefresh and restarts from offset 0 through refreshData.
                        setRefresh(true);
                        refreshData();
                    }
                });
            }
        }
        // Requests the first page straight away; if no listener has been set yet, fetchData
        // returns and nothing is requested.
        refreshData();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Paging is checked only when scrolling comes to rest, not on every onScrolled
                // call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visibleItemCount = PagingRecyclerView.this.layoutManager.getChildCount();
                    int totalItemCount = PagingRecyclerView.this.layoutManager.getItemCount();
                    int lastVisiblePosition = 0;
                    if (PagingRecyclerView.this.layoutManager != null) {
                        if (PagingRecyclerView.this.layoutManager instanceof ExStaggeredGridLayoutManager) {
                            ExStaggeredGridLayoutManager staggeredManager = (ExStaggeredGridLayoutManager) PagingRecyclerView.this.layoutManager;
                            int[] columns = staggeredManager.findLastCompletelyVisibleItemPositions(null);
                            // For staggered grids, uses the completely visible position reported
                            // for the last span.
                            lastVisiblePosition = columns[staggeredManager.getSpanCount() - 1];
                        }
                        else if (PagingRecyclerView.this.layoutManager instanceof LinearLayoutManager) {
                            lastVisiblePosition = ((LinearLayoutManager) PagingRecyclerView.this.layoutManager).findLastVisibleItemPosition();

                        } else if (PagingRecyclerView.this.layoutManager instanceof GridLayoutManager) {
                            lastVisiblePosition = ((GridLayoutManager) PagingRecyclerView.this.layoutManager).findLastVisibleItemPosition();
                        }
                        // Loads more when the last visible position reaches the end. For example,
                        // with 20 items and last visible position 19, 19 >= 19 calls loadMore.
                        if (visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 1) {
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    private int findMax(int[] columns) {
        int maximum = columns[0];
        for (int i : columns) {
            if (i > maximum) {
                maximum = i;
            }
        }
        return maximum;
    }

    public void setData(ArrayList data) {
        if (dataAdapter != null) {
            dataAdapter.setData(data);
        }
        isLoading = false;
    }

    public void setSampleActionListener(PagingRecyclerView.SampleActionListener sampleActionListener) {
        this.sampleActionListener = sampleActionListener;
    }

    public void init(RecyclerView.ItemDecoration itemDecoration,
                     RecyclerView.LayoutManager layoutManager,
                     SampleActionListener sampleActionListener, int pageSize) {
        init(itemDecoration, layoutManager, sampleActionListener, pageSize, true);
    }

    public void refreshData() {
        // Drops the footer, resets start to 0 and total to -1, and asks for a refresh fetch, which
        // shows the spinner.
        dataAdapter.removeFooter();
        initLoadParams();
        fetchData(true);
    }

    private void loadMore() {
        // The request continues from the current row count. For example, 40 rows with total
        // Integer.MAX_VALUE sets start to 40. Once total equals the row count, no request is made.
        if (dataAdapter.getData().size() < total) {
            start = dataAdapter.getData().size();
            fetchData(false);
        }
    }

    public int getSize() {
        return dataAdapter.getData().size();
    }

    public void initLoadParams() {
        start = 0;
        total = -1;
    }

    private void fetchData(boolean refresh) {
        if (sampleActionListener == null) {
            return;
        }
        if (isLoading) {
            return;
        }
        // The spinner is forced on only for refreshes; page-append requests never show it.
        if (refresh && refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        isLoading = true;
        sampleActionListener.fetchData(start, pageSize);
    }

    /**
     * @param data
     * @return 是否所有的数据均已经请求完毕
     */
    public boolean dataFetchDone(ArrayList data) {
        return dataFetchDone(data, -1);
    }

    /**
     * @param data
     * @param totalRowCount 从服务器获取全部的RowCount，-1 表示不指定，
     *                      此参数不是始终应是真正总数量，也有可能是下一次请求到达最后一页后的一个非0值
     * @return 是否所有的数据均已经请求完毕
     */
    public boolean dataFetchDone(ArrayList data, int totalRowCount) {
        // A response to an offset-0 request replaces the list, so refreshed data is not appended
        // to old rows.
        if (start == 0) {
            dataAdapter.getData().clear();
        }
        ArrayList<Object> oldData = dataAdapter.getData();
        // A positive server count wins. Otherwise, a short or empty page means this is the last
        // page. For example, with pageSize 20, 20 rows held and a page of 5, total becomes 20 + 5
        // = 25. A full page with no count sets total to Integer.MAX_VALUE, so loading continues
        // until a short page arrives. A totalRowCount of 0 with a full page leaves total
        // unchanged.
        if (totalRowCount > 0) {
            total = totalRowCount;
        } else if (data == null || data.size() == 0 || data.size() < pageSize) {
            total = dataAdapter.getData().size();
            if (data != null && data.size() > 0 && data.size() < pageSize) {
                total = total + data.size();
            }
        } else if (totalRowCount < 0) {
            total = Integer.MAX_VALUE;
        }
        if (data != null && data.size() > 0) {
            dataAdapter.getData().addAll(data);
        }
        // With the example above, 25 rows held and total 25 gives allDone true. The footer is
        // removed and adapter notification follows further down.
        boolean allDone = dataAdapter.getData().size() >= total;
        if (!allDone) {
            if (data == null || data.size() == 0 || data.size() < pageSize) {// 没有加载更多功能
                // This branch can only run when a positive totalRowCount exceeds the rows held but
                // the page came back short. The "no more" footer is then attached only if
                // isShowNotNoMore is set.
                loadNoMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_no_more_footer, this, false);
                if (isShowNotNoMore) {
                    dataAdapter.setFooterViewNoNotify(loadNoMoreView);
                }
            } else {// 加载更多
                loadmoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_footer, this, false);
                dataAdapter.setFooterViewNoNotify(loadmoreView);
            }
        } else {//全部加载完毕
            dataAdapter.removeFooterNoNotify();

            // Status callbacks fire only for DataFetchStatusListener implementations, and only
            // once everything is loaded.
            if (sampleActionListener != null && sampleActionListener instanceof DataFetchStatusListener) {
                if (start == 0) {
                    if (dataAdapter.getData().size() == 0) {
                        ((DataFetchStatusListener) sampleActionListener).allDataFetchDoneStart();
                    } else {
                        ((DataFetchStatusListener) sampleActionListener).allDataFetchStart();
                    }
                } else {
                    // On a later page, allDataFetchDoneEnd fires only when the final page is
                    // empty; a short non-empty final page does not trigger it.
                    if (data == null || data.size() == 0) {
                        ((DataFetchStatusListener) sampleActionListener).allDataFetchDoneEnd();
                    }
                }
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        isLoading = false;

        if (data != null && data.size() != 0) {
            // Appended pages send a range insert. For example, 25 rows now held after adding 5
            // gives an insert of 5 starting at position 20. A first page or refresh redraws
            // everything.
            if (start > 0) {
                // oldData 与适配器数据是同一集合，已包含新数据，插入起点需减去新数据数量
                int positionStart = oldData == null ? 0 : oldData.size() - data.size();
                dataAdapter.notifyMyItemRangeInserted(positionStart, data.size());
            } else {
                dataAdapter.notifyDataSetChanged();
            }
        } else {
            dataAdapter.notifyDataSetChanged();// 没有加载到新数据，通知刷新列表，去掉footer

        }
        return allDone;
    }

    /**
     * Clears isLoading so a later scroll or pull can retry; start is recomputed from the row count
     * by loadMore, so it needs no reset here.
     */
    public void dataFetchFail(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        isLoading = false;
        if (getContext() != null && ! TextUtils.isEmpty(message)) {
            CommonUtils.showLongMessage(message);
        }
    }

    public void dataFetchFail(int messageResId) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        isLoading = false;
        if (getContext() != null) {
            CommonUtils.showLongMessage(messageResId);
        }
    }
    /**
     * 删除对应 index 的 item
     * @param position
     */
    public void remove(int position) {
        // Calls ArrayList.remove, which throws for an index outside the list; if the removed
        // element was null, no notification is sent.
        if (dataAdapter.getData().remove(position) != null) {
            dataAdapter.notifyMyItemRemoved(position);
            // Rebinds the rows from the removed position onward so positions captured in their
            // holders stay current.
            dataAdapter.notifyMyItemRangeChanged(position, dataAdapter.getDataItemCount() - position + 1);
        }
    }

    public interface CustomItemTypeActionListener extends PagingRecyclerView.SampleActionListener {
        public int getDataItemType(int position);
    }

    public interface ViewHoderStatusListener extends PagingRecyclerView.CustomItemTypeActionListener {
        public void viewRecycled(BaseRvAdapter.SampleViewHolder viewHolder);
    }

    public interface ViewHolderBindHeaderListener extends PagingRecyclerView.SampleActionListener {
        void onBindHeaderView(BaseRvAdapter.SampleViewHolder headerViewHolder);
    }

    /**
     * Its three callbacks are called only from the allDone branch of dataFetchDone.
     */
    public interface DataFetchStatusListener extends PagingRecyclerView.SampleActionListener {
        /**
         * 首次加载即全部加载完成，且没有数据
         */
        public void allDataFetchDoneStart();

        /**
         * 初始化还有分页数据，后续的分页数据全部加载完毕
         */
        public void allDataFetchDoneEnd();

        /**
         * 首次加载即全部加载完成，且有数据
         */
        public void allDataFetchStart();
    }

    public PagingRecyclerView.DataAdapter getDataAdapter() {
        return dataAdapter;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        layoutManager = layout;
    }

    public void smoothMoveToPosition(int n) {
        // Works only with a LinearLayoutManager; with any other manager the call does nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // A visible target is scrolled by its child's top offset so it lands at the top edge.
            // For example, with first visible 10 and n = 13, it scrolls by child 3's top. A target
            // outside the visible range uses smoothScrollToPosition.
            if (n <= firstItemPosition) {
                smoothScrollToPosition(n);
            } else if (n <= lastItemPosition) {
                int top = getChildAt(n - firstItemPosition).getTop();
                smoothScrollBy(0, top);
            } else {
                smoothScrollToPosition(n);
            }
        }
    }


    /**
     * 设置边缘渐变
     *
     * @param fading_edge
     */
    public void setFadingEdge(boolean fading_edge) {
        fadingEdge = fading_edge;
        mFadingEdgeHeight = 70;
        // Switches the view to a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (mGradientPaint == null) {
            // The gradient runs from transparent at y = 14 (0.2 × 70) to opaque black at y = 70,
            // and CLAMP keeps it transparent above 14. Drawn with DST_IN, it keeps the existing
            // pixels only where the paint has alpha: content in the top 14 px is erased and fades
            // back in by 70 px.
            final LinearGradient gradient = new LinearGradient(0, Math.round(0.2f * mFadingEdgeHeight), 0, mFadingEdgeHeight, mTransparent, mOpaque, Shader.TileMode.CLAMP);
            mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mGradientPaint.setShader(gradient);
            mGradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The mask is drawn after the children so it applies to what they have already painted.
        super.dispatchDraw(canvas);
        if (fadingEdge) {
            canvas.drawRect(0f, 0f, getWidth(), mFadingEdgeHeight, mGradientPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (ignoreTouchEvent) {
            // Returning false refuses the whole gesture, so neither this list nor its rows receive
            // it.
            return false;
        } else {
            return super.dispatchTouchEvent(e);
        }
    }

    /**
     * Connects the header/footer adapter to the listener; optional capabilities are found with
     * instanceof checks on the same listener object.
     */
    public class DataAdapter extends HFRecyclerViewAdapter<Object, BaseRvAdapter.SampleViewHolder> {
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindHeaderView(BaseRvAdapter.SampleViewHolder headerViewHolder) {
            if (sampleActionListener != null && sampleActionListener instanceof PagingRecyclerView.ViewHolderBindHeaderListener) {
                ((PagingRecyclerView.ViewHolderBindHeaderListener) sampleActionListener).onBindHeaderView(headerViewHolder);
            }
        }

        @Override
        public void onBindDataItemViewHolder(BaseRvAdapter.SampleViewHolder dataViewHolder, int dataPosition) {
            if (sampleActionListener != null) {
                // dataPosition indexes getData() directly, so it counts only data rows.
                sampleActionListener.bindData(dataViewHolder, dataPosition, getData().get(dataPosition));
            }
        }

        @Override
        public void onViewRecycled(BaseRvAdapter.SampleViewHolder holder) {
            if (sampleActionListener != null && sampleActionListener instanceof PagingRecyclerView.ViewHoderStatusListener) {
                ((PagingRecyclerView.ViewHoderStatusListener) sampleActionListener).viewRecycled(holder);
            }
            super.onViewRecycled(holder);
        }

        @Override
        public BaseRvAdapter.SampleViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
            // Returns null when no listener is set, so a listener must be present before rows are
            // laid out.
            return sampleActionListener == null ? null : sampleActionListener.createItemViewHolder(parent, viewType);
        }

        @Override
        public int getDataItemType(int position) {
            if (sampleActionListener != null && sampleActionListener instanceof PagingRecyclerView.CustomItemTypeActionListener) {
                return ((PagingRecyclerView.CustomItemTypeActionListener) sampleActionListener).getDataItemType(position);
            }
            return super.getDataItemType(position);
        }

        @Override
        public void footerOnVisibleItem() {
        }
    }
}
