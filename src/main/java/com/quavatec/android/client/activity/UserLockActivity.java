/*
 * Shows, page by page, the locks on which one user holds a key, and lets the viewer delete that
 * key from a long-press menu. The paging recycler view calls fetchData with an offset and size.
 * Each non-empty result page is appended to lockList and also handed to the view, so lockList and
 * the view share indices. Deleting reads the entry at the menu position from lockList, asks for
 * confirmation, calls the delete API and, on success, removes the same index from both.
 * UserLockViewHolder draws each row from the key type, dates and key status.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityUserLockBinding;
import com.quavatec.android.client.databinding.ItemLockBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockUser;
import com.quavatec.android.client.model.UserLockObj;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.BaseRvAdapter;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;
import com.quavatec.android.client.widgets.dialog.CommonDeleteDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class UserLockActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {
    private ActivityUserLockBinding binding;

    /**
     * Page size given to the recycler view in initView, and therefore the size that comes back
     * through fetchData.
     */
    private int pageSize = 20;
    private LockUser.ListBean user;
    private int pageNo;
    private UserLockObj userLockObj;
    /**
     * Mirror of the rows in the recycler view. Positions from the view index into it, so both must
     * change together.
     */
    private List<Object> lockList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_lock);
        init(getIntent());
    }

    public void init(Intent intent) {
        // The user must be supplied through launch, because initView reads its nickname straight
        // away.
        user = (LockUser.ListBean) intent.getSerializableExtra(LockUser.ListBean.class.getName());
        initView();
    }

    private void initView(){
        initActionBar(user.getNickname());
        binding.recyclerView.init(this, pageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registers this activity to build the context menu shown on a long press over the list.
        binding.recyclerView.setOnCreateContextMenuListener(this);
    }

    public static void launch(Activity activity, LockUser.ListBean user) {
        Intent intent = new Intent(activity, UserLockActivity.class);
        intent.putExtra(LockUser.ListBean.class.getName(), user);
        activity.startActivity(intent);
    }

    @Override
    public void fetchData(int from, int size) {
        getUserLockList(from, size);
    }

    /**
     * Turns the offset into a 1-based page number: offset 0 with size 20 gives page 1, and offset
     * 40 gives page 3. When offline it returns without showing the progress dialog and without
     * notifying the view.
     */
    private void getUserLockList(int offset, final int pageSize){
        if(!NetworkUtil.isNetConnected()) return;

        pd.show();
        pageNo = offset / pageSize + 1;
        ScienerApi.getUserLockList(user.getUid(), pageNo, pageSize).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
                UserLockActivity.this.pd.cancel();
                String jsonStr = response.body().string().trim();
                LogUtil.d("json:"+jsonStr, DBG);
                userLockObj = GsonUtil.toObject(jsonStr, UserLockObj.class);
                if(userLockObj.errorCode == 0){
                    //成功
                    if(userLockObj.getList().size() > 0){
                        // Page 1 clears lockList so that a refresh replaces the mirror instead of
                        // appending to it. An empty page changes neither lockList nor the view.
                        if (pageNo == 1) {
                            lockList.clear();
                        }
                        lockList.addAll(userLockObj.getList());
                        binding.recyclerView.dataFetchDone(userLockObj.getList());
                    }
                }else{
                    // On a non-zero errorCode, the alert text from the response is shown.
                    CommonUtils.showLongMessage(userLockObj.alert);
                }
            }

            @Override
            public void onError(boolean isCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isCache, call, response, e);
                UserLockActivity.this.pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds a single delete item. onContextItemSelected does not check the item id, so any
        // choice leads to deletion.
        menu.add(0, 0, 0, R.string.words_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // A negative position means no row was under the long press, so no dialog opens.
        int position = binding.recyclerView.contextMenuPosition;
        if(position >= 0){
            deleteKeyDialog(position);
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lock,parent,false);
        return new UserLockViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int position, Object dataObj) {
        // The casts rely on every object in the view's data being a UserLockObj.ListBean, as
        // getUserLockList supplies; null entries are skipped.
        UserLockViewHolder viewHolder = (UserLockViewHolder) holder;
        UserLockObj.ListBean lockBean = (UserLockObj.ListBean) dataObj;
        if(lockBean != null){
            viewHolder.bind(lockBean);
        }
    }

    // ----------------删除操作----------------
    private void deleteKeyDialog(final int position) {
        // Key right 1 gets an admin-specific title and body; any other value gets a generic title
        // with the body hidden.
        final CommonDeleteDialog dialog2 = new CommonDeleteDialog(mContext);
        dialog2.show();

        if (((UserLockObj.ListBean) lockList.get(position)).getKeyRight() == 1) {// 是管理员
            dialog2.setTitle(R.string.words_is_delete_auth_admin_key);
            dialog2.setContext(R.string.words_delete_auth_admin_key_info);
        } else {
            dialog2.setTitle(R.string.words_operator_deleteekey_remind);
            dialog2.hideContent();
        }
        dialog2.setPositiveClickListener(new CommonDeleteDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(boolean showVisiable) {
                dialog2.close();
                // The dialog's boolean becomes the recoveryData argument: 1 when true, 0 when
                // false.
                if (showVisiable) {
                    deleteEKey(position, 1);
                } else {
                    deleteEKey(position, 0);
                }
            }
        });
    }

    /**
     * position must still match lockList when the response returns, because on errorCode 0 that
     * index is removed from both lockList and the recycler view. Any other error code is reported
     * from the raw JSON. When offline, the method returns without any message.
     */
    private void deleteEKey(final int position, int recoveryData) {
        if(!NetworkUtil.isNetConnected()) return;

        pd.show();
        UserLockObj.ListBean lockObj = (UserLockObj.ListBean) lockList.get(position);
        ScienerApi.deleteEkey(lockObj.getUid(), lockObj.getLockId(), lockObj.getKeyId(), recoveryData).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
                String jsonStr = response.body().string();
                com.quavatec.android.client.model.Error error = GsonUtil.toObject(jsonStr, com.quavatec.android.client.model.Error.class);
                if(UserLockActivity.this.pd != null){
                    UserLockActivity.this.pd.dismiss();
                }
                if(error.errorCode == 0){
                    lockList.remove(position);
                    binding.recyclerView.remove(position);
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                }else{
                    ErrorUtil.showErrorMsg(jsonStr);
                }
            }

            @Override
            public void onError(boolean isCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isCache, call, response, e);
                UserLockActivity.this.pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });

    }

    public class UserLockViewHolder extends BaseRvAdapter.SampleViewHolder{
        private ItemLockBinding itemLockBinding;

        public UserLockViewHolder(View itemView) {
            super(itemView);
            itemLockBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(UserLockObj.ListBean lockObj) {
            // A row is enabled only when its key status falls to the default case of the switch
            // below.
            boolean enable = false;
            // Key type 4 wins over the dates. Otherwise an end date of 1 or 0 selects a fixed
            // label, and any other end date shows a start-to-end period formatted by
            // DateUtil.getyyMMdd.
            if (lockObj.getKeyType() == 4) {
                itemLockBinding.tvPeriod.setText(R.string.words_pwd_cyclic);
            } else if(lockObj.getEndDate() == 1){// 单次
                itemLockBinding.tvPeriod.setText(R.string.words_pwd_single);
            }else if (lockObj.getEndDate() == 0) {
                itemLockBinding.tvPeriod.setText(R.string.words_pwd_permanent);
            } else {
                itemLockBinding.tvPeriod.setText(String.format(Locale.ENGLISH,getString(R.string.words_time_period),
                        DateUtil.getyyMMdd(lockObj.getStartDate()), DateUtil.getyyMMdd(lockObj.getEndDate())));
            }
            // Each of the three listed status codes shows its own label; any other code hides the
            // label and enables the row.
            switch (lockObj.getKeyStatus()) {
                case "110405":
                    itemLockBinding.status.setVisibility(View.VISIBLE);
                    itemLockBinding.status.setText(getString(R.string.words_state_blocked));
                    break;
                case "110412":
                    itemLockBinding.status.setVisibility(View.VISIBLE);
                    itemLockBinding.status.setText(getString(R.string.words_state_expried));
                    break;
                case "110413":
                    itemLockBinding.status.setVisibility(View.VISIBLE);
                    itemLockBinding.status.setText(getString(R.string.words_state_wait_shengxiao));
                    break;
                default:
                    itemLockBinding.status.setVisibility(View.GONE);
                    enable = true;
                    break;
            }
            // Both values are set on the item layout's data-binding variables.
            itemLockBinding.setEnable(enable);
            itemLockBinding.setLock(lockObj);
        }
    }

}
