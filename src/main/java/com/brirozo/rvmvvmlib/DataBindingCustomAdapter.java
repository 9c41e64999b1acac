/*
 * Binding adapters that let layouts wire a SwipeRefreshLayout to a BaseViewModel and feed an
 * "items" list into a RecyclerView's CommomRvAdapter or into a PagingRv.
 */
package com.brirozo.rvmvvmlib;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public class DataBindingCustomAdapter {

    @androidx.databinding.BindingAdapter(value = {"android:onRefresh"})
    public static void setSwipeRefreshLayoutOnRefreshListener(SwipeRefreshLayout layout, final BaseViewModel viewModel) {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadData(true);
            }
        });
    }

    @BindingAdapter("items")
    public static void setItems(RecyclerView recyclerView, List data) {
        // The cast assumes any adapter on the view is a CommomRvAdapter. With no adapter set yet,
        // this call does nothing and the list is not kept.
        CommomRvAdapter adapter = (CommomRvAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        adapter.replaceData(data);
    }

    @BindingAdapter("items")
    public static void setItems(PagingRv pagingRv, List data) {
        pagingRv.dataFetchDone(data);
    }


}
