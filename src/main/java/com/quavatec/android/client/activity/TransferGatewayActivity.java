/*
 * Lets the user pick one or more gateways from a list and hands the selection to the receiver-info
 * screen. The view model loads the Plug items and publishes an empty flag. The activity binds each
 * item's checkbox to its checked field and keeps a running count in the view model. That count
 * decides whether next is enabled and whether the menu item reads select all or cancel. The menu
 * item is created in onCreateOptionsMenu and shown or hidden by the empty observer.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityTransferGatewayBinding;
import com.quavatec.android.client.databinding.ItemTransferGatewayBinding;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.quavatec.android.client.vm.TransferGatewayListViewModel;

public class TransferGatewayActivity extends BaseActivity {
    /**
     * Null until onCreateOptionsMenu runs; the empty observer, updateUI and the item handler all
     * dereference it, so they rely on the menu having been created first.
     */
    public MenuItem menuItem;
    public ActivityTransferGatewayBinding binding;
    private TransferGatewayListViewModel mViewModel;
    private CommomRvAdapter<Plug> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_gateway);
        initUI();
    }

    private void initUI() {
        initActionBar(R.string.select_gateway);
        initList();
    }

    private void initList() {
        mViewModel = new TransferGatewayListViewModel(this);
        mViewModel.loadData();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));

        // Each bind sets a fresh click listener, so a recycled holder always updates the Plug it
        // currently shows.
        adapter = new CommomRvAdapter<Plug>(mViewModel.items, R.layout.item_transfer_gateway) {
            @Override
            public void onBind(CommomViewHolder holder, Plug info, int position) {
                ItemTransferGatewayBinding itemBinding = (ItemTransferGatewayBinding) holder.getItemBinding();
                itemBinding.setPlug(info);
                itemBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox state is copied into the Plug, so select-all and later
                        // rebinds see it; updateUI then moves the count by one.
                        info.checked = ((CheckBox)v).isChecked();
                        updateUI(info.checked);
                    }
                });
                holder.getItemBinding().executePendingBindings();
            }
        };
        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
        // An empty list shows the placeholder and hides both next and the select-all item; a
        // non-empty list reverses all three.
        mViewModel.empty.observe(this, isEmpty ->{
            if (isEmpty){
                showEmptyView((ViewGroup) binding.getRoot());
                binding.next.setVisibility(View.GONE);
                menuItem.setVisible(false);
            }else {
                removeEmptyView();
                binding.next.setVisibility(View.VISIBLE);
                menuItem.setVisible(true);
            }
        });
    }

    /**
     * Asks the view model to rebuild transferGatewayObj first, then passes that object to the next
     * screen.
     */
    public void onClick(View view) {
        if (mViewModel != null) {
            mViewModel.updateGatewayObj();
            PlugReceiverInfoActivity.launch(this, mViewModel.transferGatewayObj);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Starts hidden; the empty observer shows it once the data is known to be non-empty.
        menuItem = menu.add(0, 0, 0, R.string.words_select_all);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        if (mViewModel!=null) {
            // Acts as a toggle: when every item is checked it clears them all and disables next,
            // otherwise it checks them all and enables next. notifyDataSetChanged rebinds the rows
            // so the checkboxes show the new state.
            if (mViewModel.isAllChecked()) {
                mViewModel.setAllCheckStatus(false);
                binding.next.setEnabled(false);
                menuItem.setTitle(R.string.words_select_all);
            } else {
                mViewModel.setAllCheckStatus(true);
                binding.next.setEnabled(true);
                menuItem.setTitle(R.string.dialog_cancel);
            }
            adapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * checkedNum changes one step at a time. For example, with 3 of 3 checked, unchecking one
     * gives 2, so next stays enabled, and the title goes back to select all once isAllChecked
     * reports false.
     */
    private void updateUI(boolean checked) {
        if (checked) {
            mViewModel.checkedNum++;
        } else {
            mViewModel.checkedNum--;
        }
        binding.next.setEnabled(mViewModel.checkedNum>0);
        if (mViewModel.isAllChecked()) {
            menuItem.setTitle(R.string.dialog_cancel);
        } else {
            menuItem.setTitle(R.string.words_select_all);
        }
    }
}
