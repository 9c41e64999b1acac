/*
 * Shows PlugName entries as list rows, each with a name, a gateway-type icon and a signal-strength
 * label. getView takes the holder from a recycled row's tag, or inflates lock_binded_plug_item and
 * tags a new holder onto it. A plugVersion of 2 selects the g2 icon, and any other version selects
 * g1. An rssi of 0 hides the signal label, and 1, 2 or 3 choose weak, medium or strong text with a
 * matching icon on its left. The list passed in is kept as given.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.model.PlugName;

import java.util.List;

public class LockBindedGatewayAdapter extends BaseAdapter {

    private List<PlugName> plugLocks;
    private LayoutInflater layoutInflater;
    private Context mContext;

    static class ViewHolder {
        @Bind(R.id.lock_name)
        TextView lockName;
        @Bind(R.id.signal)
        TextView signal;
        @Bind(R.id.image)
        FontTextView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public LockBindedGatewayAdapter(Context context, List<PlugName> plugLocks) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.plugLocks = plugLocks;
    }

    @Override
    public int getCount() {
        return plugLocks.size();
    }

    @Override
    public Object getItem(int position) {
        return plugLocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it shifts when entries before a row are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lock_binded_plug_item, null);
            viewHolder = new ViewHolder(convertView);
            // ButterKnife in the holder constructor has already set these three fields, and the
            // lookups assign the same views again by id.
            viewHolder.lockName = convertView.findViewById(R.id.lock_name);
            viewHolder.signal = convertView.findViewById(R.id.signal);
            viewHolder.imageView = convertView.findViewById(R.id.image);
            // Storing the holder in the tag lets a reused row skip inflation and lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PlugName plugName = plugLocks.get(position);
        viewHolder.lockName.setText(plugName.getPlugName());
        if (plugName.plugVersion == 2) {
            // The icon is a string resource set as text on the FontTextView, so changing it means
            // choosing another string, not a drawable.
            viewHolder.imageView.setText(R.string.icon_gateway_g2);
        } else {
            // For example, a plugVersion of 0, 1 or 3 all fall here and show the g1 icon.
            viewHolder.imageView.setText(R.string.icon_gateway_g1);
        }
        int signalText = 0;
        int draw = 0;
        if (plugName.getRssi() == 1) {
            signalText = R.string.words_signal_weak;
            draw = R.mipmap.signal_weak;
        } else if (plugName.getRssi() == 2) {
            signalText = R.string.words_signal_medium;
            draw = R.mipmap.signal_medium;
        } else if (plugName.getRssi() == 3) {
            signalText = R.string.words_signal_strong;
            draw = R.mipmap.signal_strong;
        }
        // Rssi 0 makes the label GONE. A reused row may carry that state, so the other branch
        // restores VISIBLE first.
        if (plugName.getRssi() == 0) {
            viewHolder.signal.setVisibility(View.GONE);
        } else {
            viewHolder.signal.setVisibility(View.VISIBLE);
            viewHolder.signal.setText(signalText);
            Drawable drawable = mContext.getResources().getDrawable(draw);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size before it is attached on the left.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.signal.setCompoundDrawables(drawable, null, null, null);
        }
        return convertView;
    }
}
