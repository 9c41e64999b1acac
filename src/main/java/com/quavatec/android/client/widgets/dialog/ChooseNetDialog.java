package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ChooseNetDialogBinding;
import com.ttlock.gateway.sdk.model.WiFi;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Wi-Fi networks a gateway found, the current one marked, and reports the one tapped.
 */
public class ChooseNetDialog extends Dialog {

    private static final int SELECTED_COLOR = 0xFF1E90FF;
    private static final int TEXT_COLOR = 0xFF333333;

    private final ChooseNetDialogBinding binding;
    private final List<WiFi> wifis = new ArrayList<>();
    private final WifiAdapter adapter = new WifiAdapter();
    private String selWifiSSid;
    private OnSelectListener listener;

    public ChooseNetDialog(Context context) {
        super(context, R.style.DialogLayout);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ChooseNetDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The network the gateway is set to; it is marked in the list.
     */
    public void setSelWifiSSid(String ssid) {
        selWifiSSid = ssid;
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the networks found.
     *
     * @param currentSsidIsFirst the current network was moved to the top of the list
     */
    public void updateWiFi(List<WiFi> list, boolean currentSsidIsFirst) {
        wifis.clear();
        if (list != null) {
            wifis.addAll(list);
        }
        binding.progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(WiFi wifi);
    }

    private class WifiAdapter extends RecyclerView.Adapter<WifiHolder> {
        @Override
        public WifiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new WifiHolder(row);
        }

        @Override
        public void onBindViewHolder(WifiHolder holder, int position) {
            final WiFi wifi = wifis.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(wifi.ssid);
            row.setTextColor(wifi.ssid != null && wifi.ssid.equals(selWifiSSid) ? SELECTED_COLOR : TEXT_COLOR);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(wifi);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return wifis.size();
        }
    }

    private static class WifiHolder extends RecyclerView.ViewHolder {
        WifiHolder(View itemView) {
            super(itemView);
        }
    }
}
