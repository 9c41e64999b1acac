/*
 * Lists, page by page, the authorized administrators of one lock and opens screens to add an
 * administrator or view a key. The lock comes from the serialized "mDoorkey" extra. init creates
 * AuthAdminViewModel with that lock id and hands it to a paging RecyclerView; this activity serves
 * that list's page requests in fetchData and fills its rows in bindData. The view model's empty
 * flag switches between the list header and an empty view that has an add button. Each resume
 * reloads the first page of 20 unless a load is already running.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAuthAdminBinding;
import com.quavatec.android.client.databinding.ItemAuthAdminBinding;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.vm.AuthAdminViewModel;

/**
 * 授权管理员列表
 */
public class AuthAdminActivity extends BaseActivity implements PagingRv.LoadDataActionListener {

    private AuthAdminViewModel mViewModel;
    private VirtualKey mDoorkey;
    private ActivityAuthAdminBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_admin);
        init(getIntent());
    }

    public static void launch(Activity context, VirtualKey key) {
        Intent intent = new Intent(context, AuthAdminActivity.class);
        intent.putExtra("mDoorkey", key);
        context.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.auth_admin);
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        // All setup below depends on the extra being present; without it no view model or list is
        // created.
        if (mDoorkey != null) {
            mViewModel = new AuthAdminViewModel();
            mViewModel.setLockId(mDoorkey.getLockId());
            binding.setViewModel(mViewModel);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
            // Registering this activity as the loader makes the paging list call fetchData for
            // pages and bindData for each row.
            binding.rvContent.init(R.layout.item_auth_admin,this);
            // Observing with the activity as lifecycle owner limits the callback to while the
            // activity is active.
            mViewModel.empty.observe(this, isEmpty -> {
                if (isEmpty) {
                    binding.tvHead.setVisibility(View.GONE);
                    showEmptyView((ViewGroup) binding.getRoot(),
                            R.string.add_auth_admin, view -> SendEkeyActivity.launch(AuthAdminActivity.this, mDoorkey, true));
                } else {
                    binding.tvHead.setVisibility(View.VISIBLE);
                    removeEmptyView();
                }
            });
        }
    }

    public void onClick(View view) {
        SendEkeyActivity.launch(AuthAdminActivity.this, mDoorkey, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload while a load is in progress, so returning to the screen does not start
        // a second overlapping request.
        if (!mViewModel.dataLoading.get()) {
            mViewModel.loadData(0, 20);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only this one item is added, so onOptionsItemSelected does not check which item was
        // chosen and always returns true.
        menu.add(0, 0, 0, R.string.add_auth_admin);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SendEkeyActivity.launch(AuthAdminActivity.this, mDoorkey, true);
        return true;
    }

    @Override
    public void fetchData(int pageNo, int pageSize) {
        mViewModel.loadData(pageNo, pageSize);
    }

    @Override
    public void bindData(CommomViewHolder cvh, int position, Object data) {
        ItemAuthAdminBinding itemBinding = (ItemAuthAdminBinding) cvh.getItemBinding();
        UserEkeyManager lockItem = (UserEkeyManager) data;
        // Tapping a row opens the key details for that row's entry.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyInfoActivity.launch(AuthAdminActivity.this, lockItem);
            }
        });
        // A startDate of 0 shows the permanent label. Otherwise both timestamps are formatted and
        // joined as "start-end".
        if (lockItem.startDate == 0) {
            itemBinding.time.setText(mContext.getString(R.string.words_perminate));
        } else {
            String startTime = DateUtil.getyyMMddHHmm(lockItem.startDate);
            String endTime = DateUtil.getyyMMddHHmm(lockItem.endDate);
            itemBinding.time.setText(String.format("%s-%s", startTime, endTime));
        }

        String headUrl = lockItem.getUserHeadUrl();
        if (!TextUtils.isEmpty(headUrl))
            Glide.with(mContext).load(headUrl)
                    .asBitmap().centerCrop().placeholder(R.mipmap.portrait)
                    .error(R.mipmap.portrait)
                    .into(itemBinding.portrait);
        else {
            // Clearing first stops an earlier image load for a reused row from replacing the
            // default portrait.
            Glide.clear(itemBinding.portrait);
            itemBinding.portrait.setImageResource(R.mipmap.portrait);
        }

        // The display name falls back from key name to nickname to user id, each step taken only
        // when the previous value is empty.
        String name = lockItem.getKeyname();
        if (TextUtils.isEmpty(name)) {
            name = lockItem.getUsernickName();
            if (TextUtils.isEmpty(name)) {
                name = lockItem.getUserId();
            }
        }

        itemBinding.name.setText(name);

        // Branch order decides the label. Deletion states come before expiry, and expiry (a
        // non-zero endDate in the past) comes before the blocked, modifying, unblocking and
        // waiting states. The not-yet-started check comes after all of those. For example, status
        // 110404 with an endDate in the past shows expired, not blocked. Status 110401 and any
        // code not listed show no text.
        String keyStatus = lockItem.getKeyStatus();
        //110401(正常)，110402(待接收)，110403(待升级)，110404(锁定)，110405(锁定－待升级)，110406(解冻待升级)，110407(被删除待升级)，110408(被删除)
        if (keyStatus.equals("110408")) {
            itemBinding.status.setText(mContext.getString(R.string.words_state_deleted));
        } else if (keyStatus.equals("110407")) {
            itemBinding.status.setText(R.string.words_state_deleting);
        } else if (lockItem.endDate != 0 && lockItem.endDate < System.currentTimeMillis()) {
            itemBinding.status.setText(mContext.getString(R.string.words_state_expried));
        } else if (keyStatus.equals("110404")) {
            itemBinding.status.setText(mContext.getString(R.string.words_state_blocking));
        } else if (keyStatus.equals("110408")) {
            itemBinding.status.setText(mContext.getString(R.string.words_state_deleted));
        } else if (keyStatus.equals("110405")) {
            itemBinding.status.setText(mContext.getString(R.string.words_state_blocked));
        } else if (keyStatus.equals("110411")) {
            itemBinding.status.setText(mContext.getString(R.string.words_modifying));
        } else if (keyStatus.equals("110406")) {
            itemBinding.status.setText(R.string.words_state_unblocking);
        } else if (keyStatus.equals("110402")) {
            itemBinding.status.setText(R.string.words_state_wait_receiver);
        } else if (lockItem.startDate != 0 && lockItem.startDate > System.currentTimeMillis()) {
            itemBinding.status.setText(mContext.getString(R.string.words_state_wait_shengxiao));
        } else if (keyStatus.equals("110401")) {
            itemBinding.status.setText("");
        } else {
            itemBinding.status.setText("");
        }
    }
}
