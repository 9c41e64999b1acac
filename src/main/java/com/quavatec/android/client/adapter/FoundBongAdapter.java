/*
 * Shows Bluetooth devices found by a scan as rows of signal strength, name and address. Only rows
 * whose device is in setting mode can be clicked. The adapter uses the caller's list directly.
 * updateBleDevice swaps the list and redraws, addDevice appends only devices not equal to an
 * existing entry, and clear empties the list without redrawing.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.ViewHolder;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import java.util.List;

public class FoundBongAdapter extends BaseAdapter {
    private List<ExtendedBluetoothDevice> mLeDevices;
    private LayoutInflater mInflator;
    private Context mContext;

    private static boolean DBG = true;
    private static final int timeout = 1000 * 5;
    public FoundBongAdapter(Context context, List<ExtendedBluetoothDevice> leDevices) {
        this.mContext = context;
        mLeDevices = leDevices;
    }

    public void updateBleDevice(List<ExtendedBluetoothDevice> leDevices) {
        mLeDevices = leDevices;
        notifyDataSetChanged();
    }

    /**
     * Compares by address only, against the entry at the given position, which must be within the
     * list.
     */
    public boolean isExistDevice(int position, ExtendedBluetoothDevice device) {
        if (mLeDevices.get(position).getAddress().equals(device.getAddress())) {
            return true;
        }
        return false;
    }

    /**
     * Duplicates are detected with ExtendedBluetoothDevice.equals. The list redraws only when a
     * new device is actually added.
     */
    public void addDevice(ExtendedBluetoothDevice device) {
        boolean flag = true;
        for (ExtendedBluetoothDevice dev : mLeDevices) {
            if(dev.equals(device)){
                flag = false;
            }
        }

        if(flag){
            mLeDevices.add(device);
            notifyDataSetChanged();
        }
    }

    public ExtendedBluetoothDevice getDevice(int position) {
        return mLeDevices.get(position);
    }

    /**
     * Does not notify, so the view keeps the old rows until the next notifyDataSetChanged.
     */
    public void clear() {
        mLeDevices.clear();
    }

    @Override
    public int getCount() {
        return mLeDevices.size();
    }

    @Override
    public Object getItem(int i) {
        return mLeDevices.get(i);
    }

    /**
     * Rows for devices not in setting mode are disabled, so list clicks reach only the devices
     * that are ready to be added.
     */
    @Override
    public boolean isEnabled(int position) {
        ExtendedBluetoothDevice device = (ExtendedBluetoothDevice) getItem(position);
        if (device.isSettingMode()) {
            return true;
        }
        return false;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(mContext,view,viewGroup, R.layout.listitem_device, i);
        TextView deviceName = (TextView) holder.getView(R.id.device_name);
        TextView deviceAddress = (TextView) holder.getView(R.id.device_address);
        TextView signal = (TextView) holder.getView(R.id.signal);
        signal.setVisibility(View.VISIBLE);
        // The RSSI is shown as a plain number, converted to a String so that setText does not
        // treat it as a resource id.
        signal.setText(String.valueOf(mLeDevices.get(i).getRssi()));
        deviceName.setText(mLeDevices.get(i).getName());
        deviceAddress.setText(mLeDevices.get(i).getAddress());
        return holder.getConvertView();
    }
}
