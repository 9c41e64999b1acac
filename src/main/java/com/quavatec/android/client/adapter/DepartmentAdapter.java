/*
 * Displays Department objects in a RecyclerView, one row per department, and hands each row's
 * Department to the item layout through data binding.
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
import com.quavatec.android.client.databinding.ItemDepartmentBinding;
import com.quavatec.android.client.model.Department;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentHolder> {

    /**
     * Held by reference and read on each bind and count, so changes to the caller's list show up
     * at the adapter's next refresh.
     */
    private List<Department> departments;
    private Context mContext;

    public DepartmentAdapter(Context mContext, List<Department> departments) {
        this.mContext = mContext;
        this.departments = departments;
    }

    @NonNull
    @Override
    public DepartmentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_department, viewGroup, false);
        return new DepartmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentHolder departmentHolder, int i) {
        departmentHolder.bind(departments.get(i));
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    public static class DepartmentHolder extends RecyclerView.ViewHolder {

        private ItemDepartmentBinding binding;

        public DepartmentHolder(@NonNull View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated item_department view; the holder
            // keeps it for every later bind.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Department department) {
            // Only the layout variable is set; the layout decides what is shown.
            binding.setDepartment(department);
        }
    }
}
