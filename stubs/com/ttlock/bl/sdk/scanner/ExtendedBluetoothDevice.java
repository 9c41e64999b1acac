// Stand-in for the lock SDK's scan result: a lock, gateway or wristband seen over Bluetooth.
package com.ttlock.bl.sdk.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.ttlock.sim.SimDevice;

import java.nio.charset.StandardCharsets;

public class ExtendedBluetoothDevice implements Parcelable {

    private String name;
    private String address;
    private String kind;
    private String lockType;
    private int rssi;
    private int batteryCapacity;
    private boolean settingMode;
    private boolean touch;
    private boolean dfuMode;
    private boolean noLockService;
    private int gatewayType;
    private long date;
    /** 1 when the connection to the device could not be made. */
    public int disconnectStatus;
    /** The advertisement: one "complete local name" record. */
    public byte[] scanRecord;

    /** A snapshot of a simulated device as the radio sees it now. */
    public ExtendedBluetoothDevice(SimDevice d) {
        name = d.name;
        address = d.mac;
        kind = d.kind;
        lockType = d.type;
        rssi = d.rssi;
        batteryCapacity = d.battery;
        settingMode = d.settingMode;
        touch = d.touch;
        dfuMode = d.dfuMode;
        noLockService = d.noLockService;
        gatewayType = d.gatewayType;
        date = System.currentTimeMillis();
        byte[] n = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        scanRecord = new byte[n.length + 2];
        scanRecord[0] = (byte) (n.length + 1);
        scanRecord[1] = 0x09;
        System.arraycopy(n, 0, scanRecord, 2, n.length);
    }

    /** A device known only by its address (not in range). */
    public ExtendedBluetoothDevice(String address) {
        this.address = address;
        this.kind = SimDevice.LOCK;
        this.batteryCapacity = -1;
    }

    protected ExtendedBluetoothDevice(Parcel in) {
        name = in.readString();
        address = in.readString();
        kind = in.readString();
        lockType = in.readString();
        rssi = in.readInt();
        batteryCapacity = in.readInt();
        settingMode = in.readInt() == 1;
        touch = in.readInt() == 1;
        dfuMode = in.readInt() == 1;
        noLockService = in.readInt() == 1;
        gatewayType = in.readInt();
        date = in.readLong();
        disconnectStatus = in.readInt();
        scanRecord = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(kind);
        dest.writeString(lockType);
        dest.writeInt(rssi);
        dest.writeInt(batteryCapacity);
        dest.writeInt(settingMode ? 1 : 0);
        dest.writeInt(touch ? 1 : 0);
        dest.writeInt(dfuMode ? 1 : 0);
        dest.writeInt(noLockService ? 1 : 0);
        dest.writeInt(gatewayType);
        dest.writeLong(date);
        dest.writeInt(disconnectStatus);
        dest.writeByteArray(scanRecord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtendedBluetoothDevice> CREATOR = new Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(Parcel in) {
            return new ExtendedBluetoothDevice(in);
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(int size) {
            return new ExtendedBluetoothDevice[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public int getBatteryCapacity() {
        return batteryCapacity;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /** The platform's handle for this address; null without a Bluetooth adapter. */
    public BluetoothDevice getDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(address);
    }

    public int getGatewayType() {
        return gatewayType;
    }

    public boolean isSettingMode() {
        return settingMode;
    }

    public boolean isTouch() {
        return touch;
    }

    public boolean isDfuMode() {
        return dfuMode;
    }

    public boolean isNoLockService() {
        return noLockService;
    }

    public boolean isWristband() {
        return SimDevice.WRISTBAND.equals(kind);
    }

    public boolean isRoomLock() {
        return isLockType("door");
    }

    public boolean isGlassLock() {
        return isLockType("glass");
    }

    public boolean isLockcar() {
        return isLockType("parking");
    }

    public boolean isSafeLock() {
        return isLockType("safe");
    }

    public boolean isBicycleLock() {
        return isLockType("bicycle");
    }

    public boolean isPadLock() {
        return isLockType("padlock");
    }

    public boolean isCyLinder() {
        return isLockType("cylinder");
    }

    public boolean isRemoteControlDevice() {
        return isLockType("remote");
    }

    private boolean isLockType(String type) {
        return SimDevice.LOCK.equals(kind) && type.equals(lockType);
    }

    /** Same device when the addresses match. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendedBluetoothDevice && address != null
                && address.equalsIgnoreCase(((ExtendedBluetoothDevice) o).address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.toUpperCase().hashCode();
    }

    @Override
    public String toString() {
        return "ExtendedBluetoothDevice{" + name + ", " + address + ", rssi=" + rssi + ", settingMode=" + settingMode + "}";
    }
}
