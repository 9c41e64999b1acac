/*
 * Shows PlugLock entries as list rows, each with a lock name and a signal-strength label. getView
 * takes the holder from the tag of a recycled row, or inflates gateway_unbinded_lock_item, builds
 * a holder and tags the row with it. The lock's rssi level drives the signal label: 0 hides it,
 * and 1, 2 or 3 pick the weak, medium or strong text with a matching icon on its left. The list
 * passed to the constructor is kept as given, not copied.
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
import com.quavatec.android.client.model.PlugLock;

import java.util.List;

public class GatewayUnbindedLockAdapter extends BaseAdapter {

    private List<PlugLock> plugLocks;
    private LayoutInflater layoutInflater;
    private Context mContext;

    static class ViewHolder {
        @Bind(R.id.lock_name)
        TextView lockName;
        @Bind(R.id.signal)
        TextView signal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public GatewayUnbindedLockAdapter(Context context, List<PlugLock> plugLocks) {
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
        // The id is the position itself, so ids change when entries are inserted or removed before
        // a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so a new one is inflated and given
        // its holder.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.gateway_unbinded_lock_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder constructor has already bound both fields through ButterKnife, and these
            // lookups assign the same views again from the same ids.
            viewHolder.lockName = convertView.findViewById(R.id.lock_name);
            viewHolder.signal = convertView.findViewById(R.id.signal);
            // The tag is what lets the else branch recover the holder when this row is reused for
            // another position.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PlugLock plugLock = plugLocks.get(position);
        viewHolder.lockName.setText(plugLock.getLockName());
        int signalText = 0;
        int draw = 0;
        if (plugLock.getRssi() == 1) {
            signalText = R.string.words_signal_weak;
            draw = R.mipmap.signal_weak;
        } else if (plugLock.getRssi() == 2) {
            signalText = R.string.words_signal_medium;
            draw = R.mipmap.signal_medium;
        } else if (plugLock.getRssi() == 3) {
            signalText = R.string.words_signal_strong;
            draw = R.mipmap.signal_strong;
        }
        // Rssi 0 removes the label from layout with GONE. A reused row may still be GONE from an
        // earlier item, so the else branch sets VISIBLE again before filling the label.
        if (plugLock.getRssi() == 0) {
            viewHolder.signal.setVisibility(View.GONE);
        } else {
            viewHolder.signal.setVisibility(View.VISIBLE);
            viewHolder.signal.setText(signalText);
            Drawable drawable = mContext.getResources().getDrawable(draw);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // to its minimum size first, or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.signal.setCompoundDrawables(drawable, null, null, null);
        }
        return convertView;
    }
}
