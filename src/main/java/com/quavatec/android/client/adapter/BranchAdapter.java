/*
 * Shows the branches of one Branch as single-choice checkbox rows, with the chosen ID kept in
 * branch.selBranchId (-1 means none). lastBinding remembers the binding of the checked row, so a
 * tap elsewhere can uncheck it directly. Every tap reports the row's new checked state to the
 * listener.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemBranchBinding;
import com.quavatec.android.client.model.Branch;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchHolder> {

    private Context mContext;
    /**
     * Source of both the row data and the selection; a tap writes selBranchId here.
     */
    private Branch branch;
    private OnStatusChangedListener statusChangedListener;
    /**
     * The binding now showing the checked row, or null. All holders share it so that only one row
     * stays checked.
     */
    private ItemBranchBinding lastBinding;

    public BranchAdapter(Context mContext, Branch branch, OnStatusChangedListener statusChangedListener) {
        this.mContext = mContext;
        this.branch = branch;
        this.statusChangedListener = statusChangedListener;
    }

    @NonNull
    @Override
    public BranchHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_branch, viewGroup, false);
        return new BranchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchHolder branchHolder, int i) {
        branchHolder.bind(branch.getBranchList().get(i));
    }

    @Override
    public int getItemCount() {
        return branch.getBranchList().size();
    }

    public class BranchHolder extends RecyclerView.ViewHolder {

        private ItemBranchBinding binding;

        public BranchHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Branch.BranchListBean bean) {
            binding.setBranchName(bean.getBranchName());
            // The checked state is derived from selBranchId on each bind rather than kept in the
            // view, so recycled rows show the right state.
            boolean selected = branch.selBranchId == bean.getBranchId();
            binding.checkbox.setChecked(selected);
            if (selected) {
                lastBinding = binding;
            } else if (lastBinding == binding) {
                lastBinding = null;
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles this row. Checking it unchecks the previous row and records
                    // this ID; unchecking clears the selection to -1. With A checked, tapping B
                    // checks B, unchecks A and sets selBranchId to B's ID. The listener hears the
                    // new state before the selection fields change.
                    binding.checkbox.setChecked(!binding.checkbox.isChecked());
                    statusChangedListener.onStatusChanged(binding.checkbox.isChecked());
                    if (binding.checkbox.isChecked()) {
                        branch.selBranchId = bean.getBranchId();
                        if (null != lastBinding) {
                            if (lastBinding.checkbox.isChecked()) {
                                lastBinding.checkbox.setChecked(false);
                            }
                        }
                        lastBinding = binding;
                    } else {
                        lastBinding = null;
                        branch.selBranchId = -1;
                    }
                }
            });
        }
    }

    public interface OnStatusChangedListener {
        public void onStatusChanged(boolean checked);
    }
}
