/*
 * Lists the user's locks, each with a check mark for whether the app must be online to unlock it.
 * Tapping a row sets the key's value to 1 (required) or 2 (not required) and updates the all-check
 * header from viewModel.isAllCheck. The header toggle pushes a single value to every key through
 * the view model. Submit sends the settings, syncs data and closes the screen. The search action
 * shows a search bar with a drop-down popup whose items are refreshed from the view model on every
 * text change.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivitySelectOnlineLocksBinding;
import com.quavatec.android.client.databinding.ItemOnlineLockBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.SyncDataUtils;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.SelectOnlineLocksViewModel;
import com.quavatec.android.client.widgets.OnlineLockDropDownListPopupWindow;
import com.ttlock.bl.sdk.util.LogUtil;

import org.loader.autohideime.HideIMEUtil;

public class SelectOnlineLocksActivity extends BaseActivity implements TextWatcher{

    private ActivitySelectOnlineLocksBinding binding;

    private OnlineLockDropDownListPopupWindow popupWindow;

    private SelectOnlineLocksViewModel viewModel;
    private CommomRvAdapter<VirtualKey> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Adds a search action that always shows as an icon.
        MenuItem item = menu.add(0, R.id.action_search, 0, "");
        item.setIcon(R.mipmap.icon_search);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.action_search) {
            // Order matters: showSearchUI clears the text, the popup then anchors below the
            // visible search layout, and finally focus and the keyboard go to the field.
            showSearchUI(true);
            showPopupWindow();
            softInput(true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The field has to be focusable in touch mode before requestFocus can take effect; after that
     * the inherited softInput overload shows or hides the keyboard.
     */
    private void softInput(boolean state) {
        binding.layoutSearch.etSearch.setFocusableInTouchMode(true);
        binding.layoutSearch.etSearch.requestFocus();
        softInput(binding.layoutSearch.etSearch, state);
    }

    private void init(Intent intent) {
        // The binding is created here rather than in onCreate, and every other method reads the
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_online_locks);
        HideIMEUtil.wrap(this);
        initActionBar(R.string.require_phone_online_when_unlock);
        viewModel = obtainViewModel(SelectOnlineLocksViewModel.class);
        initSearchView();
        initList();
        binding.setAllCheck(viewModel.isAllCheck());
        // Flips the header state, passes it to the view model, enables submit and rebinds every
        // row so the checks follow the key values.
        binding.ftvCheck.setOnClickListener(v->{
            binding.setAllCheck(!binding.getAllCheck());
            viewModel.setAllCheck(binding.getAllCheck());
            btnEnable();
            adapter.notifyDataSetChanged();
        });
    }

    private void initSearchView(){
        binding.layoutSearch.etSearch.addTextChangedListener(this);
        binding.layoutSearch.tvCancel.setOnClickListener(v->doCancelPopup());
    }

    /**
     * Dismissing the popup runs its dismiss listener, which also hides the search UI. The direct
     * call covers the case where no popup exists yet.
     */
    private void doCancelPopup(){
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        showSearchUI(false);
    }

    private void showSearchUI(boolean state){
        // Clearing the text fires afterTextChanged, which refreshes the popup items with an empty
        // query.
        binding.layoutSearch.etSearch.setText("");
        binding.layoutSearch.tvCancel.setVisibility(View.VISIBLE);
        binding.layoutSearch.getRoot().setVisibility(state?View.VISIBLE:View.GONE);
    }

    private void showPopupWindow(){
        // The popup is created once and reused. On dismiss it hides the search bar and rebinds the
        // list so rows show the current key values.
        if (popupWindow == null) {
            popupWindow = new OnlineLockDropDownListPopupWindow(this);
            popupWindow.setOnDismissListener(()->{
                showSearchUI(false);
                adapter.notifyDataSetChanged();
            });
        }
        popupWindow.showAsDropDown(binding.layoutSearch.getRoot());
    }

    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.submit){
            setOnlineLock();
        }
    }

    private void setOnlineLock() {
        // Returns without showing the loading dialog when there is no network.
        if (!NetworkUtil.isNetConnected()) return;
        if (viewModel != null) {
            showLoadingDialog();
            // On success the dialog stays up until the sync finishes; on failure it is dismissed
            // at once.
            viewModel.setOnlineLock(state -> {
                if(state){
                    syncData();
                }else{
                    dismissLoadingDialog();
                }
            });
        }
    }

    private void syncData() {
        // The sync callback ignores its state: it shows success, closes the dialog and finishes
        // the screen either way.
        SyncDataUtils.syncData(state -> {
            CommonUtils.showLongMessage(R.string.words_operator_success);
            dismissLoadingDialog();
            finish();
        });
    }

    private void initList(){
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Loads the locks into viewModel.items before the adapter is built on that list.
        viewModel.getAllLocks();
        adapter = new CommomRvAdapter<VirtualKey>(viewModel.items, R.layout.item_online_lock) {
            @Override
            public void onBind(CommomViewHolder holder, VirtualKey virtualKey, final int position) {
                ItemOnlineLockBinding itemOnlineLockBinding = (ItemOnlineLockBinding) holder.getItemBinding();
                itemOnlineLockBinding.setName(virtualKey.getKeyName());
                // A key is shown as checked only when its value is 1.
                itemOnlineLockBinding.setCheck(virtualKey.getAppUnlockMustOnline() == 1);
                LogUtil.d("refresh:" + (virtualKey.getAppUnlockMustOnline() == 1));
                itemOnlineLockBinding.getRoot().setOnClickListener(v->{
                    itemOnlineLockBinding.setCheck(!itemOnlineLockBinding.getCheck());
                    virtualKey.setAppUnlockMustOnline(itemOnlineLockBinding.getCheck()?1:2);
                    // The header is recomputed from all keys after each row toggle.
                    binding.setAllCheck(viewModel.isAllCheck());
                    btnEnable();
                    adapter.notifyDataSetChanged();
                });
                // Applies the binding at once so a recycled row does not briefly show the previous
                // key's values.
                itemOnlineLockBinding.executePendingBindings();
            }
        };
        binding.rvContent.setAdapter(adapter);
        binding.setViewModel(viewModel);
        showEmptyView();
    }

    private void showEmptyView() {
        // Shows or removes the empty view each time the view model's empty flag changes.
        viewModel.empty.observe(this, aBoolean -> {
            if (aBoolean) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });
    }

    public void btnEnable(){
        // Only ever enables the button; nothing here disables it again.
        binding.submit.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The popup is updated here, after each edit, so it sees the final text.
        updatePopupData();
    }

    private void updatePopupData(){
        // Until the first search the popup is null and edits are ignored; the query is trimmed
        // before it is passed on.
        if(popupWindow != null && viewModel != null){
            popupWindow.setItems(viewModel.getSearchLocks(binding.layoutSearch.etSearch.getText().toString().trim()));
        }
    }
}
