/*
 * Lists plug names in a list view, one text row per PlugName. Rows are reused through a holder
 * kept in each row view's tag.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.PlugName;

import java.util.List;

public class PlugNameAdapter extends BaseAdapter {
    private List<PlugName> plugNames;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public PlugNameAdapter(Context mContext, List<PlugName> plugNames) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(this.mContext);
        this.plugNames = plugNames;
    }

    @Override
    public int getCount() {
        return plugNames.size();
    }

    @Override
    public Object getItem(int position) {
        return plugNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated only when there is no view to recycle. Its holder is saved as the
        // tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lock_binded_gateway_item, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.plugName = (TextView) convertView.findViewById(R.id.plug_name);
            convertView.setTag(viewHolder);
        } else {
            // This relies on every recycled view having come from this method with a ViewHolder
            // tag; any other tag fails the cast.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PlugName plugName = plugNames.get(position);
        viewHolder.plugName.setText(plugName.getPlugName());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.plug_name)
        TextView plugName;

        /**
         * ButterKnife.bind fills the annotated plugName field from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
