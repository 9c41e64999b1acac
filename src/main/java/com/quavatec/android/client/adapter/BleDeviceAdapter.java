/*
 * Backs a scan result list of lock devices, keeping devices in setting mode at the top and
 * ordering by signal strength. addDevice merges each scan hit into the list in place: a known
 * address moves to a new slot, and entries not seen within five seconds are dropped. getView draws
 * each row with a name colour, an optional add marker and an icon picked by the device filter
 * given at construction. Only setting-mode rows accept clicks.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.DeviceFilter;
import com.quavatec.android.client.utils.ViewHolder;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import java.util.List;

/**
 * 搜索列表adapter
 */
@SuppressWarnings("deprecation")
public class BleDeviceAdapter extends BaseAdapter {

    private Context mContext;
    private List<ExtendedBluetoothDevice> mLeDevices; // Sciener蓝牙锁对象列表
    private LayoutInflater mInflator;

    private Typeface font;
    /**
     * Age limit in milliseconds. Entries whose getDate is further than this behind the current
     * time are dropped while addDevice scans the list.
     */
    private static final int timeout = 5000;
    private DeviceFilter deviceFilter;

    private static boolean DBG = true;

    public BleDeviceAdapter(Context mContext, List<ExtendedBluetoothDevice> devices, DeviceFilter deviceFilter) {
        this.mContext = mContext;
        this.mLeDevices = devices;
        this.deviceFilter = deviceFilter;
        // Loaded once from the app assets and reused for the add marker in every setting-mode row.
        font = Typeface.createFromAsset(mContext.getAssets(), "sciener.ttf");
    }

    /**
     * Keeps the given list object itself, so later addDevice calls change the caller's list as
     * well.
     */
    public void updateBleDevice(List<ExtendedBluetoothDevice> devices) {
        this.mLeDevices = devices;
        notifyDataSetChanged();
    }

    /**
     * Compares by address only; i must be a valid index.
     */
    public boolean isExistDevice(int i, ExtendedBluetoothDevice device) {
        if (mLeDevices.get(i).getAddress().equals(device.getAddress())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null devices are ignored. The loop looks for the same address and prunes stale entries it
     * passes. The first match is removed and reinserted, and the loop stops there, so entries
     * after the match are not aged out on that call.
     */
    public void addDevice(ExtendedBluetoothDevice device) {
        if (device != null) {
            int i;
            boolean flag = false;
            for (i = 0; i < mLeDevices.size(); i++) {
                // 已经存在此锁, 更新此锁信息
                if (mLeDevices.get(i).getAddress().equals(device.getAddress())) {
                    // 添加到合适位置
                    if (device.isSettingMode()) {
                        // A setting-mode device goes to the front. If the current head is also in
                        // setting mode with an equal or stronger signal, it goes second instead:
                        // with head rssi -50, a new -60 lands at index 1.
                        mLeDevices.remove(i);
                        // 有信号比较大的锁，往后添加
                        if (mLeDevices.size() > 0 && mLeDevices.get(0).isSettingMode()) {
                            // 设置模式且信号大于之前
                            if (device.getRssi() > mLeDevices.get(0).getRssi()) {
                                mLeDevices.add(0, device);
                            } else {
                                mLeDevices.add(1, device);
                            }
                        } else {
                            // 无潜在设置锁
                            mLeDevices.add(0, device);
                        }

                    } else {
                        // A normal device is placed after the leading run of setting-mode devices.
                        // It goes ahead of the first normal entry if its signal is stronger;
                        // otherwise it goes to its old slot or just after that first normal entry,
                        // whichever is later.
                        mLeDevices.remove(i);
                        // 正常模式
                        int potentialIndex = 0;
                        for (int j = 0; j < mLeDevices.size(); j++) {
                            // 有信号比较大的锁，往后添加
                            if (mLeDevices.get(j).isSettingMode() == true) {
                                potentialIndex++;
                            } else {
                                break;
                            }
                        }

                        // 无潜在设置锁
                        if (potentialIndex == mLeDevices.size()) {

                            // Every remaining entry is in setting mode, or the list is empty, so
                            // the normal device is appended.
                            mLeDevices.add(device);
                        } else {
                            // 判断信号大小
                            if (device.getRssi() > mLeDevices.get(potentialIndex).getRssi()) {
                                mLeDevices.add(potentialIndex, device);
                            } else {
                                // Example: with [S, N1, X, N2] and X at i = 2, removal gives [S,
                                // N1, N2]. potentialIndex is 1, and if X is weaker than N1 it
                                // returns to max(2, 2) = 2.
                                mLeDevices.add(Math.max(i, potentialIndex + 1), device);
                            }
                        }

                    }
                    flag = true;
                    break;
                } else if(System.currentTimeMillis() - mLeDevices.get(i).getDate()/* 除掉信号变差的锁 */> timeout) {
                    mLeDevices.remove(i);
                    i--;
                }
            }
            // 未存在此锁，往后添加
            if (flag == false) {
                // A new address follows the same placement rules as a known one, except that a
                // weaker normal device is appended at the end.
                if (device.isSettingMode()) {
                    // 有信号比较大的锁，往后添加
                    if (mLeDevices.size() > 0 && mLeDevices.get(0).isSettingMode()) {
                        // 有潜在设置锁且信号大于之前
                        if (device.getRssi() > mLeDevices.get(0).getRssi()) {
                            mLeDevices.add(0, device);
                        } else {
                            mLeDevices.add(1, device);
                        }
                    } else {
                        // 无潜在设置锁
                        mLeDevices.add(0, device);
                    }

                } else {
                    int potentialIndex = 0;
                    for (int j = 0; j < mLeDevices.size(); j++) {
                        // 有信号比较大的锁，往后添加
                        if (mLeDevices.get(j).isSettingMode() == true) {
                            potentialIndex++;
                        } else {
                            break;
                        }
                    }

                    // 无潜在设置锁
                    if (potentialIndex == mLeDevices.size()) {

                        mLeDevices.add(device);
                    } else {
                        // 判断信号大小
                        if (device.getRssi() > mLeDevices.get(potentialIndex).getRssi()) {
                            mLeDevices.add(potentialIndex, device);
                        } else {
                            mLeDevices.add(device);
                        }
                    }
                }
            }
        }
    }

    /**
     * device是否在搜索过滤中
     */
    public static boolean isExistDevice(ExtendedBluetoothDevice device) {
        return true;
    }

    public ExtendedBluetoothDevice getDevice(int position) {
        return mLeDevices.get(position);
    }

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

    @Override
    public long getItemId(int i) {
        // Row IDs are positions, so they change whenever addDevice reorders the list.
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only setting-mode devices can be clicked; normal rows are shown but disabled.
        if (((ExtendedBluetoothDevice) getItem(position)).isSettingMode()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup,
                R.layout.item_lock_device, position);
        TextView textYiJian = viewHolder.getView(R.id.device_name);
        ImageView textLogo = viewHolder.getView(R.id.image);
        TextView textView = viewHolder.getView(R.id.list_device_adddevice);


        // Setting-mode rows show the add marker in the asset typeface, with textColor3 for the
        // name. Other rows hide the marker and use textColor6. Both branches set visibility and
        // colour, so a recycled row never keeps the other state.
        if (mLeDevices.get(position).isSettingMode()) {
            textView.setTypeface(font);
            textView.setVisibility(View.VISIBLE);
            textYiJian.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        } else {
            textYiJian.setTextColor(mContext.getResources().getColor(R.color.textColor6));
            textView.setVisibility(View.GONE);
        }

        // The icon depends on the adapter-wide filter. Under DOORLOCK, glass locks get their own
        // icon, while room and other door locks share door_logo.
        switch (deviceFilter) {
            case DOORLOCK:
                if(mLeDevices.get(position).isRoomLock()){
                    textLogo.setImageResource(R.mipmap.door_logo);
                }else if (mLeDevices.get(position).isGlassLock()){
                    textLogo.setImageResource(R.mipmap.icon_glass_door_lock);
                }else {
                    textLogo.setImageResource(R.mipmap.door_logo);
                }
                break;
            case SAFELOCK:
                textLogo.setImageResource(R.mipmap.icon_safe_lock);
                break;
            case BICYCLELOCK:
                textLogo.setImageResource(R.mipmap.icon_bicycle_lock);
                break;
            case PARKLOCK:
                textLogo.setImageResource(R.mipmap.car);
                break;
            case PADLOCK:
                textLogo.setImageResource(R.mipmap.ic_padlock);
                break;
            case CYLINDER:
                textLogo.setImageResource(R.mipmap.icon_cylinder);
                break;
            case REMOTE_CONTROL:
                textLogo.setImageResource(R.mipmap.icon_remote_control);
                break;
        }
        textYiJian.setText(mLeDevices.get(position).getName());

        return viewHolder.getConvertView();
    }

}
