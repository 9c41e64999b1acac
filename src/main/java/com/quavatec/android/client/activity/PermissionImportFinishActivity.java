/*
 * Shows the outcome of a permission import, the counts and the list of items that failed, from the
 * result object in the launching intent. init stores it in the view model, binds it to the layout
 * and builds the failure list from the view model's items, hiding that section while empty is
 * true. The toolbar back arrow, the system back key and the submit button all open
 * DoorKeySettingActivity.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityPermissionImportFinishBinding;
import com.quavatec.android.client.databinding.ItemFailureImportBinding;
import com.quavatec.android.client.model.PermissionImportResultObj;
import com.quavatec.android.client.vm.PermissionImportFinishViewModel;
import com.ttlock.bl.sdk.entity.ImportFailureObj;

public class PermissionImportFinishActivity extends BaseActivity {
    private ActivityPermissionImportFinishBinding binding;
    private PermissionImportFinishViewModel viewModel;
    private CommomRvAdapter<ImportFailureObj> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(this.getIntent());
    }

    public static void launch(Activity activity, PermissionImportResultObj resultObj) {
        Intent intent = new Intent(activity, PermissionImportFinishActivity.class);
        intent.putExtra(PermissionImportResultObj.class.getName(), resultObj);
        activity.startActivity(intent);
    }

    /**
     * The layout is set here; the result must reach the view model before the binding reads it
     * back.
     */
    public void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission_import_finish);
        initActionBar(R.string.permission_import);
        mToolBar.setNavigationOnClickListener(v -> toSettingPage());
        viewModel = obtainViewModel(PermissionImportFinishViewModel.class);
        viewModel.setPermissionImportResultObj((PermissionImportResultObj) intent.getSerializableExtra(PermissionImportResultObj.class.getName()));
        binding.setResultObj(viewModel.getPermissionImportResultObj());
        initList();
    }

    private void initList() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Each row is bound to one ImportFailureObj from viewModel.items.
        adapter = new CommomRvAdapter<ImportFailureObj>(viewModel.items, R.layout.item_failure_import) {
            @Override
            public void onBind(CommomViewHolder holder, ImportFailureObj importFailureObj, int position) {
                ItemFailureImportBinding bind = (ItemFailureImportBinding) holder.getItemBinding();
                bind.setImportFailureObj(importFailureObj);
                // Applies the binding at once so the row shows this item before it is laid out.
                bind.executePendingBindings();
            }
        };
        binding.rvContent.setAdapter(adapter);
        binding.setViewModel(viewModel);
        // Follows the empty LiveData: the failure section is hidden while it is true and shown
        // while it is false.
        viewModel.empty.observe(this, aBoolean -> binding.llFailureContent.setVisibility(aBoolean ? View.GONE : View.VISIBLE));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                toSettingPage();
                break;
        }
    }

    /**
     * 跳转到钥匙设置Activity
     */
    public void toSettingPage() {
        // Only starts the settings screen; this activity is not finished here.
        start_activity(DoorKeySettingActivity.class);
    }

    @Override
    public void onBackPressed() {
        toSettingPage();
    }
}
