/*
 * Shows the server's list of lock users in a paged list. A tap opens UserLockActivity for that
 * user, and a long press followed by the context-menu Delete removes the user after a confirmation
 * dialog. PagingRecyclerView drives loading by calling fetchData with an item offset and page
 * size. getUserList turns that offset into a page number, parses the reply into lockUser and
 * passes the list to dataFetchDone. A long press only records the row in position; the later
 * context-menu selection reads it, so the order is long press, then context menu, then dialog,
 * then delete. The options-menu item opens DueKeyActivity.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityLockUserManageBinding;
import com.quavatec.android.client.databinding.ItemLockUserManageBinding;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.LockUser;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.BaseRvAdapter;
import com.quavatec.android.client.view.recycler.OnRecyclerItemClickListener;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class LockUserManageActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {
    private ActivityLockUserManageBinding binding;
    /**
     * Derived from the offset on each fetch rather than counted up between calls.
     */
    private int pageNo;
    private int pageSize = 20;
    /**
     * Holds only the latest response and is replaced on every page load; tap and delete look up
     * the clicked position in users instead.
     */
    private LockUser lockUser;
    /**
     * All users loaded so far, in row order.
     */
    private final List<LockUser.ListBean> users = new ArrayList<>();
    /**
     * Row index written by the long-press handler and read by onContextItemSelected.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_user_manage);
        initView();
    }

    private void initView() {
        initActionBar(R.string.words_lock_user_manage);
        // Registers this activity as the list's listener, so the view calls back into fetchData,
        // createItemViewHolder and bindData.
        binding.recyclerView.init(this, pageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without this registration onCreateContextMenu would not run for long presses on the
        // list.
        binding.recyclerView.setOnCreateContextMenuListener(this);
        binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int clickedPosition = vh.getPosition();
                // Skips taps that arrive before any data is loaded or fall outside the loaded
                // list.
                if (clickedPosition >= 0 && clickedPosition < users.size()) {
                    UserLockActivity.launch(LockUserManageActivity.this, users.get(clickedPosition));
                }
            }

            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder vh) {
                // Stored here because the context-menu callback receives no row index of its own.
                position = vh.getPosition();
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, R.string.words_due);
        // onOptionsItemSelected does not check the item id, so every selection it receives starts
        // DueKeyActivity.
        menu.findItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        start_activity(DueKeyActivity.class);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The only context item; onContextItemSelected does not inspect which item was chosen.
        menu.add(0, 0, 0, getString(R.string.words_delete));

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Guards against an index beyond the loaded users.
        if (position < users.size()) {
            showRemoveDialog(position, users.get(position));
        }
        return super.onContextItemSelected(item);
    }

    private void showRemoveDialog(final int position, final LockUser.ListBean listBean) {
        // The dialog is shown first, and its text and listener are set on the visible dialog.
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        dialog.setContentText(R.string.words_remove_user_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String tag) {
                // Closes the dialog before the request, so a second tap cannot start another
                // delete.
                dialog.cancel();
                deleteUser(position, listBean);
            }
        });
    }

    private void deleteUser(final int position, final LockUser.ListBean listBean) {
        // When offline the method does nothing and shows no message.
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.deleteUser(listBean.getUid()).execute(new JsonCallback() {

                @Override
                public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    Error error = GsonUtil.toObject(json, Error.class);
                    // An errorCode of 0 means success. The row at the captured position is then
                    // removed from the view without reloading the list.
                    if (error.errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_deleted);
                        binding.recyclerView.remove(position);
                        if (position < users.size()) {
                            users.remove(position);
                        }
                    } else {
                        // On failure the server's alert text is shown as is.
                        CommonUtils.showLongMessage(error.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    @Override
    public void fetchData(int pageIndex, int pageSize) {
        getUserList(pageIndex, pageSize);
    }

    private void getUserList(final int pageIndex, int pageSize) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // Convert the item offset into a 1-based page number
            pageNo = pageIndex / pageSize + 1;
            // With pageSize 20, offset 0 requests page 1 and offset 40 requests page 3.
            ScienerApi.getUserList(pageNo, pageSize).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                    // Success uses a delayed dismissal, while the error path cancels the dialog at
                    // once.
                    delayDismissLoadingDialog();
                    String json = response.body().string().trim();
                    LogUtil.d("json:" + json, DBG);
                    lockUser = GsonUtil.toObject(json, LockUser.class);
                    if (lockUser.errorCode == 0) {
                        if (pageIndex == 0) {
                            users.clear();
                        }
                        users.addAll(lockUser.getList());

                        // An empty first page shows the empty view instead of passing the list to
                        // dataFetchDone.
                        if (lockUser.getList().size() > 0 || pageIndex > 0) {
                            binding.recyclerView.dataFetchDone(lockUser.getList());
                        } else {
                            showEmptyView();
                        }

                    } else {
                        CommonUtils.showLongMessage(lockUser.alert);
                    }

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    private void showEmptyView() {
        // The root view is cast to ViewGroup because the base helper takes a container.
        showEmptyView((ViewGroup) binding.getRoot());
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lock_user_manage, parent, false);
        return new LockUserViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int position, Object item) {
        LockUserViewHolder lockUserViewHolder = (LockUserViewHolder) holder;
        LockUser.ListBean listBean = (LockUser.ListBean) item;
        // The cast above accepts null without error, so null items are simply left unbound.
        if (item != null) {
            lockUserViewHolder.bind(position, listBean);
        }
    }

    /**
     * Wraps the data binding of one list row, created once per view holder.
     */
    public class LockUserViewHolder extends BaseRvAdapter.SampleViewHolder {
        private ItemLockUserManageBinding itemLockUserManageBinding;

        public LockUserViewHolder(View itemView) {
            super(itemView);
            itemLockUserManageBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(int position, LockUser.ListBean item) {
            // The position argument is unused; only the user variable of the row binding is set.
            itemLockUserManageBinding.setUser(item);
        }
    }
}
