/*
 * Shows a paged list of purchase order records in a PagingRv. The list asks for each page through
 * fetchData, which forwards to the view model, and bindData puts each OrderRecordObj into its
 * row's binding. The view model's empty LiveData switches the empty layout on or off.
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
import com.quavatec.android.client.databinding.FaceAuthPurchaseRecordFragmentBinding;
import com.quavatec.android.client.databinding.ItemOrderRecordBinding;
import com.quavatec.android.client.model.OrderRecordObj;
import com.quavatec.android.client.vm.FaceAuthPurchaseRecordViewModel;

public class FaceAuthPurchaseRecordFragment extends BaseFragment implements PagingRv.LoadDataActionListener {

    private FaceAuthPurchaseRecordFragmentBinding binding;
    private FaceAuthPurchaseRecordViewModel mViewModel;

    public static FaceAuthPurchaseRecordFragment newInstance() {
        return new FaceAuthPurchaseRecordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.face_auth_purchase_record_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView; initView needs both the binding and this view
        // model, so it runs only after both exist.
        mViewModel = new FaceAuthPurchaseRecordViewModel();
        initView();
    }

    @Override
    public void initView() {
        binding.setViewModel(mViewModel);
        // 配置列表
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this fragment as the list's loader and binder, using item_order_record as the
        // layout for each row.
        binding.rvContent.init(R.layout.item_order_record, this);
        // Observes with the fragment as lifecycle owner, so empty-state updates stop when the
        // fragment is destroyed.
        mViewModel.empty.observe(this, aBoolean -> {
            if (aBoolean) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });
    }

    @Override
    public void fetchData(int page, int pageSize) {
        mViewModel.loadData(page, pageSize);
    }

    @Override
    public void bindData(CommomViewHolder holder, int position, Object item) {
        // Assumes every row uses item_order_record and every item is an OrderRecordObj; any other
        // type fails with a cast error.
        ItemOrderRecordBinding itemBinding = (ItemOrderRecordBinding) holder.getItemBinding();
        OrderRecordObj orderRecordObj = (OrderRecordObj) item;
        itemBinding.setRecord(orderRecordObj);
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous record.
        itemBinding.executePendingBindings();
    }
}
