/*
 * Shows a paged list of key holders in a RecyclerView driven by PagingRv. PagingRv calls fetchData
 * with an offset and page size, which the DueKeyViewModel turns into a load, and calls bindData
 * for each row it shows. The view model's empty LiveData switches the screen's empty view on and
 * off, so nothing here tracks the list contents itself.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityDueKeyBinding;
import com.quavatec.android.client.databinding.RecycleItemDueKeyBinding;
import com.quavatec.android.client.model.DueKeyObj;
import com.quavatec.android.client.vm.DueKeyViewModel;

/**
 * The users of my locks whose keys expire soon, opened from LockUserManageActivity.
 */
public class DueKeyActivity extends BaseActivity implements PagingRv.LoadDataActionListener {

    private ActivityDueKeyBinding binding;
    private DueKeyViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_due_key);
        initActionBar(R.string.words_due);
        mViewModel = new DueKeyViewModel();
        binding.setViewModel(mViewModel);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The item layout and this listener are given to PagingRv, which then drives both
        // fetchData and bindData.
        binding.rvContent.init(R.layout.recycle_item_due_key, this);
        // The observer is tied to this screen's lifecycle, so updates stop once it is destroyed.
        mViewModel.empty.observe(this, isEmpty -> {
            if (isEmpty) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });
    }

    @Override
    public void fetchData(int start, int pageSize) {
        // The offset and page size are passed through unchanged; the view model owns the request
        // and its results.
        mViewModel.loadData(start, pageSize);
    }

    @Override
    public void bindData(CommomViewHolder holder, int position, Object data) {
        RecycleItemDueKeyBinding itemBinding = (RecycleItemDueKeyBinding) holder.getItemBinding();
        // Each row must be a DueKeyObj.ListBean; anything else fails this cast.
        itemBinding.setDueKey((DueKeyObj.ListBean) data);
        // The binding is applied now, not on the next frame, so a recycled row does not briefly
        // show the previous item.
        itemBinding.executePendingBindings();
    }
}
