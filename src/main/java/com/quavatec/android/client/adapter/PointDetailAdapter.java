/*
 * Feeds a RecyclerView with point history entries, inflating one data-binding row per holder and
 * handing each ListBean to the binding. The point text is set after bind so that it carries an
 * explicit sign.
 */
package com.quavatec.android.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemPointDetailBinding;
import com.quavatec.android.client.model.PointDetail;

import java.util.List;

public class PointDetailAdapter extends RecyclerView.Adapter<PointDetailAdapter.PointDetailViewHolder> {
    private List<PointDetail.ListBean> details;

    public PointDetailAdapter(List<PointDetail.ListBean> details) {
        this.details = details;
    }

    @Override
    public PointDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_detail, parent, false);
        return new PointDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PointDetailViewHolder holder, int position) {
        PointDetail.ListBean detail = details.get(position);
        holder.bind(detail);

        // A positive value gets a leading plus. A negative value already carries its minus sign,
        // and zero gets no prefix.
        String prefix = detail.getPoint() > 0 ? "+" : "";
        holder.binding.point.setText(prefix + detail.getPoint());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public static class PointDetailViewHolder extends RecyclerView.ViewHolder {
        private ItemPointDetailBinding binding;

        public PointDetailViewHolder(View itemView) {
            super(itemView);
            // The item layout must be a data-binding layout. The binding is kept so that each bind
            // only swaps the detail it shows.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(PointDetail.ListBean detail) {
            binding.setDetail(detail);
        }
    }
}
