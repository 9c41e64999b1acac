/*
 * Shows a paged list of face-auth usage records. onCreateView inflates the data-binding layout,
 * and onActivityCreated then builds the view model and runs initView, which needs that binding.
 * initView registers this fragment with the paging recycler view as its load listener, so the
 * recycler asks for each page through fetchData and fills each row through bindData. The view
 * model's empty flag switches the screen between the info text with the list and a shared empty
 * view.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.FaceAuthUsageRecordFragmentBinding;
import com.quavatec.android.client.databinding.ItemUsageRecordBinding;
import com.quavatec.android.client.model.FaceAuthUsageRecordObj;
import com.quavatec.android.client.vm.FaceAuthUsageRecordViewModel;

public class FaceAuthUsageRecordFragment extends BaseFragment implements PagingRv.LoadDataActionListener {

    private FaceAuthUsageRecordFragmentBinding binding;
    private FaceAuthUsageRecordViewModel mViewModel;

    public static FaceAuthUsageRecordFragment newInstance() {
        return new FaceAuthUsageRecordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.face_auth_usage_record_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new view model is built on each call to onActivityCreated, so any records already
        // loaded are not kept in this field when it runs again.
        mViewModel = new FaceAuthUsageRecordViewModel();
        initView();
    }

    @Override
    public void initView() {
        binding.setViewModel(mViewModel);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The row layout given here must produce an ItemUsageRecordBinding, because bindData casts
        // each holder's binding to that type.
        binding.rvContent.init(R.layout.item_usage_record, this);

        // The observer is tied to this fragment's lifecycle. When the flag is true, the info text
        // is hidden and the empty view is added over the root layout. When it is false, both steps
        // are reversed.
        mViewModel.empty.observe(this, isEmpty -> {
            binding.tvUseageRecordInfo.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (isEmpty) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });
    }

    @Override
    public void fetchData(int pageIndex, int pageSize) {
        // The page index and size are passed on unchanged; the view model is responsible for
        // loading that page.
        mViewModel.loadData(pageIndex, pageSize);
    }

    @Override
    public void bindData(CommomViewHolder holder, int position, Object item) {
        // The casts assume every row comes from item_usage_record and every item is a
        // FaceAuthUsageRecordObj; anything else throws ClassCastException. executePendingBindings
        // applies the record right away, so a recycled row does not show the previous record's
        // values.
        ItemUsageRecordBinding date = (ItemUsageRecordBinding) holder.getItemBinding();
        date.setRecord((FaceAuthUsageRecordObj) item);
        date.executePendingBindings();
    }

}
