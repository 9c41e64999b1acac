/*
 * Lets the user pick one lock from a searchable list as the source for a permission import into
 * the virtual key passed in, then fetches that lock's permission data and opens the import screen.
 * The search bar, the single-select RecyclerView and the submit button all share one view model.
 * Its selectPos holds the chosen row, or -1 for none, and searchStr holds the active query. Each
 * search or cancel resets the selection and reloads the list. An empty-result observer shows
 * either a full-screen or an in-list empty view, depending on whether a query is active.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityPermissionImportSelectBinding;
import com.quavatec.android.client.databinding.ItemLockPermissionImportBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.PermissionImportSelectViewModel;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;

public class PermissionImportSelectActivity extends BaseActivity {

    private ActivityPermissionImportSelectBinding binding;
    private PermissionImportSelectViewModel viewModel;
    private CommomRvAdapter<VirtualKey> adapter;

    /**
     * Passes the key as a Serializable extra keyed by the VirtualKey class name; init reads it
     * back under the same key.
     */
    public static void launch(Activity activity, VirtualKey doorkey) {
        Intent intent = new Intent(activity, PermissionImportSelectActivity.class);
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    /**
     * Order matters: the view model must exist before its mDoorkey is set, and the binding must
     * exist before the search view and list are wired.
     */
    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission_import_select);
        initActionBar(R.string.permission_import);
        viewModel = obtainViewModel(PermissionImportSelectViewModel.class);
        viewModel.mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        initSearchView();
        initList();
        instructionUI();
    }

    public void instructionUI() {
        ImageView instruction_iv = getRightBtn();
        instruction_iv.setVisibility(View.VISIBLE);
        instruction_iv.setOnClickListener(v -> showDialog());
    }

    private void initSearchView() {
        // Returns true for the search action, even when the query is empty and only a message is
        // shown; other IME actions return false and are left to default handling.
        binding.layoutSearch.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchStr = binding.layoutSearch.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                } else {
                    // The selection is cleared before reloading because row positions change with
                    // the new results; btnEnable then disables submit.
                    viewModel.selectPos = -1;
                    viewModel.searchStr = searchStr;
                    btnEnable();
                    viewModel.getPermissionImportLocks(viewModel.searchStr);
                    binding.layoutSearch.tvCancel.setVisibility(View.VISIBLE);
                }
                flag = true;
            }
            return flag;
        });

        // Cancel clears the query and reloads with an empty string, the same call initList uses
        // for the unfiltered list.
        binding.layoutSearch.tvCancel.setOnClickListener(v -> {
            binding.layoutSearch.tvCancel.setVisibility(View.INVISIBLE);
            viewModel.searchStr = "";
            viewModel.selectPos = -1;
            btnEnable();
            binding.layoutSearch.etSearch.setText("");
            binding.layoutSearch.etSearch.clearFocus();
            softInput(binding.layoutSearch.etSearch, false);
            viewModel.getPermissionImportLocks(viewModel.searchStr);
        });
    }

    /**
     * Only the submit id is handled; clicks from any other view id do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                getPermissionImportData();
                break;
        }
    }

    public void showDialog() {
        SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(PermissionImportSelectActivity.this);
        dialog.show();
        dialog.setTitle(R.string.permission_import);
        dialog.setContentText(R.string.permission_import_info);
        dialog.setButtonText(R.string.words_i_know);
        dialog.setPositiveClickListener(new SingleButtonAlertDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                dialog.cancel();
            }
        });
    }

    private void getPermissionImportData() {
        // Returns without feedback when offline or when the view model is null.
        if (!NetworkUtil.isNetConnected() || viewModel == null) {
            return;
        }
        showLoadingDialog();
        // The loading dialog is dismissed on either outcome; only a true result opens the import
        // screen, using the lock id and permission data the view model stored.
        viewModel.getPermissionImportData(result -> {
            dismissLoadingDialog();
            if (result) {
                PermissionImportActivity.launch(PermissionImportSelectActivity.this,
                        viewModel.importLockId, viewModel.mDoorkey, viewModel.permissionDataObj);
            }
        });
    }

    private void initList() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewModel.getPermissionImportLocks("");
        // The adapter reads viewModel.items directly, so list reloads show up through that shared
        // list.
        adapter = new CommomRvAdapter<VirtualKey>(viewModel.items, R.layout.item_lock_permission_import) {

            @Override
            public void onBind(CommomViewHolder commomViewHolder, VirtualKey bean, int position) {
                ItemLockPermissionImportBinding itemBinding = (ItemLockPermissionImportBinding) commomViewHolder.getItemBinding();
                itemBinding.setName(bean.getKeyName());
                // A row is checked when its position equals selectPos. Tapping a row stores its
                // position and redraws every row, so the previous check clears. For example,
                // tapping row 2 while row 0 is checked sets selectPos to 2, enables submit and
                // unchecks row 0.
                itemBinding.setCheck(viewModel.selectPos == position);
                itemBinding.getRoot().setOnClickListener(v -> {
                    viewModel.selectPos = position;
                    btnEnable();
                    adapter.notifyDataSetChanged();
                });
                itemBinding.executePendingBindings();
            }
        };
        binding.rvContent.setAdapter(adapter);
        binding.setViewModel(viewModel);
        showEmptyView();
    }

    /**
     * With no query, the empty view covers the whole root; with a query, it covers only llContent,
     * so the search bar stays usable.
     */
    private void showEmptyView() {
        viewModel.empty.observe(this, aBoolean -> {
            if (aBoolean) {
                if (TextUtils.isEmpty(viewModel.searchStr)) {
                    this.showEmptyView((ViewGroup) binding.getRoot());
                } else {
                    showChildEmptyView(binding.llContent);
                }
            } else {
                removeEmptyView();
            }
        });
    }

    /**
     * A selectPos of -1 disables submit; any row index from 0 up enables it.
     */
    public void btnEnable() {
        binding.submit.setEnabled(viewModel.selectPos >= 0);
    }
}
