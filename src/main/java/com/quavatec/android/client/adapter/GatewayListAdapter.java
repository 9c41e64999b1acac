/*
 * Lists gateways (Plug objects). Each row shows a G1 or G2 icon chosen by plug version, the
 * gateway name, its online or offline status with a matching left icon, and the number of bound
 * locks. Tapping a row opens GatewayDetailActivity for that plug. Rows keep a ButterKnife-filled
 * ViewHolder in the view's tag so recycled rows skip the lookup.
 */
package com.quavatec.android.client.adapter;

import android.app.Activity;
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
import com.quavatec.android.client.activity.GatewayDetailActivity;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.model.Plug;

import java.util.List;

public class GatewayListAdapter extends BaseAdapter {

    LayoutInflater layoutInflater;
    private List<Plug> plugs;
    private Context mContext;

    public GatewayListAdapter(Context context, List<Plug> plugs) {
        layoutInflater = LayoutInflater.from(context);
        this.plugs = plugs;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return plugs.size();
    }

    @Override
    public Object getItem(int position) {
        return plugs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is nothing to recycle, and its holder is stored as
        // the tag so a later reuse can fetch it back.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.gateway_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Plug plug = plugs.get(position);
        if (plug.getPlugVersion() == 2) {
            holder.gatewayIcon.setText(R.string.icon_gateway_g2);
        } else {
            holder.gatewayIcon.setText(R.string.icon_gateway_g1);
        }
        holder.gatewayName.setText(plug.getPlugName());
        Drawable dwLeft = null;
        if (plug.isOnline()) {
            holder.gatewayStatus.setText(mContext.getString(R.string.words_online));
            dwLeft = mContext.getResources().getDrawable(R.mipmap.online);
        } else {
            holder.gatewayStatus.setText(mContext.getString(R.string.words_offline));
            dwLeft = mContext.getResources().getDrawable(R.mipmap.offline);
        }
        // The listener is set on every bind so a recycled row opens its current plug. mContext
        // must be an Activity, because it is cast for the launch.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GatewayDetailActivity.launch((Activity) mContext, plug);
            }
        });
        // setCompoundDrawables draws with the drawable's own bounds, so those bounds must be set
        // to its minimum size first; otherwise the icon has zero size.
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        holder.gatewayStatus.setCompoundDrawables(dwLeft, null, null, null);
        // String.valueOf is needed because setText with an int would be read as a string resource
        // id.
        holder.bindLockNum.setText(String.valueOf(plug.getLockNum()));
        return convertView;
    }

    /**
     * The fields are package-private so the generated binder in the same package can assign and
     * clear them.
     */
    static class ViewHolder {
        @Bind(R.id.gateway_name)
        TextView gatewayName;
        @Bind(R.id.gateway_status)
        TextView gatewayStatus;
        @Bind(R.id.bind_lock_num)
        TextView bindLockNum;
        @Bind(R.id.icon_gateway)
        FontTextView gatewayIcon;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
