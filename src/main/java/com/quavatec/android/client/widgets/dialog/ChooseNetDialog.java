/*
 * Shows a progress bar until updateWiFi delivers a scan result, then lists each network's SSID in
 * a vertical list. The row whose SSID equals the one given to setSelWifiSSid gets a different text
 * colour. Tapping a row closes the dialog and then passes that network to the OnSelectListener;
 * the cancel button only closes it. The selected SSID is read each time a row binds, so the two
 * setters work in either order.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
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
    private final WifiAdapter adapter = new WifiAdapter();
    private String selWifiSSid;
    private OnSelectListener listener;

    public ChooseNetDialog(Context context) {
        super(context, R.style.DialogLayout);
        // Must run before setContentView, which Android requires for window features.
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
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The network the gateway is set to; it is marked in the list.
     */
    public void setSelWifiSSid(String ssid) {
        selWifiSSid = ssid;
        // Rebinds all rows so the colour mark moves to the new SSID.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the networks found.
     *
     * @param currentSsidIsFirst the current network was moved to the top of the list
     */
    public void updateWiFi(List<WiFi> list, boolean currentSsidIsFirst) {
        binding.progressBar.setVisibility(View.GONE);
        // Hides the progress bar even for an empty result; the caller's list is copied into a new
        // one, and null gives an empty list.
        adapter.replaceData(list == null ? new ArrayList<WiFi>() : new ArrayList<>(list));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(WiFi wifi);
    }

    /** the rows of item_scan_wifi; the layout's binding hands its list to a CommomRvAdapter */
    private class WifiAdapter extends CommomRvAdapter<WiFi> {
        WifiAdapter() {
            // Starts with an empty list that updateWiFi later replaces.
            super(new ArrayList<WiFi>(), R.layout.item_scan_wifi);
        }

        @Override
        public void onBind(CommomViewHolder holder, final WiFi wifi, int position) {
            // Expects the row layout's first child to be a TextView; any other view type fails
            // this cast.
            TextView row = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
            row.setText(wifi.ssid);
            // Exact, case-sensitive match; a row with a null SSID is never marked.
            row.setTextColor(wifi.ssid != null && wifi.ssid.equals(selWifiSSid) ? SELECTED_COLOR : TEXT_COLOR);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and the listener is read at tap
                    // time, so one set after the rows were bound is still used.
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(wifi);
                    }
                }
            });
        }
    }
}
