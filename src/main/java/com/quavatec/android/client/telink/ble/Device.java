/*
 * Drives a firmware upload to a Telink-based lock over Bluetooth GATT. connect opens the link, and
 * on connection the callback is told and services are discovered. Call startOta only once the
 * service holding the OTA characteristic is present, or the first write fails at once. Each write
 * waits for onCharacteristicWrite before the next, so packetIndex, packetCount and otaRunning are
 * shared between the caller's thread and the Bluetooth callback thread. A failed write, a lost
 * link or a missing characteristic ends with STATE_FAILURE; the acknowledgement of the end packet
 * gives STATE_SUCCESS.
 */
package com.quavatec.android.client.telink.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.quavatec.android.client.telink.util.Arrays;
import com.quavatec.android.client.telink.util.TelinkLog;

import java.util.List;
import java.util.UUID;

/**
 * A lock on a Telink chip reached over GATT for a firmware upload (OTA). The firmware goes in
 * numbered packets of 16 bytes, each with a CRC, written one after the other to the OTA
 * characteristic; an end packet closes the upload.
 */
@SuppressLint("MissingPermission")
public class Device {

    /** OTA characteristic of the Telink firmware service */
    public static final UUID CHARACTERISTIC_UUID_WRITE = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");

    /** service holding the OTA characteristic; set once the services are known */
    public static UUID SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");

    /** OTA states reported to DeviceStateCallback.onOtaStateChanged */
    public static final int STATE_FAILURE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_PROGRESS = 2;

    /**
     * Firmware bytes per data packet; each packet adds a 2-byte index and a 2-byte CRC, so 20
     * bytes go out per write.
     */
    private static final int PACKET_SIZE = 16;
    /**
     * Marker value sent low byte first in the first two bytes of the end packet.
     */
    private static final int END_INDEX = 0xFF02;

    private final BluetoothDevice device;
    private final byte[] scanRecord;
    private final int rssi;
    private BluetoothGatt gatt;
    private DeviceStateCallback callback;

    /**
     * Upload state set by startOta and advanced in onCharacteristicWrite; packetIndex runs from 0
     * up to packetCount, and the value packetCount means the end packet is the one in flight.
     */
    private byte[] firmware;
    private int packetIndex;
    private int packetCount;
    private int otaProgress;
    /**
     * Cleared by disconnect and otaFinished; while false, write acknowledgements are ignored.
     */
    private boolean otaRunning;

    public Device(BluetoothDevice device, byte[] scanRecord, int rssi) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
    }


    public void setDeviceStateCallback(DeviceStateCallback callback) {
        this.callback = callback;
    }

    public void connect(Context context) {
        TelinkLog.d("Device connect " + device.getAddress() + " rssi " + rssi
                + " record " + (scanRecord == null ? 0 : scanRecord.length));
        // autoConnect is false, so this is a direct connection attempt; the outcome arrives in
        // onConnectionStateChange.
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void disconnect() {
        // Stops the upload first, so a write acknowledgement still in flight is ignored; the GATT
        // is closed and released only when the disconnected state comes back.
        otaRunning = false;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Progress of the upload in percent.
     */
    public int getOtaProgress() {
        return otaProgress;
    }

    /**
     * Uploads the firmware; progress, success and failure come through onOtaStateChanged.
     */
    public void startOta(byte[] firmware) {
        // A null firmware throws NullPointerException at the length read below.
        this.firmware = firmware;
        // Rounds up so a partial last chunk gets its own packet: 1000 bytes give (1000 + 15) / 16
        // = 63 packets, the last holding 8 bytes.
        packetCount = (firmware.length + PACKET_SIZE - 1) / PACKET_SIZE;
        packetIndex = 0;
        otaProgress = 0;
        otaRunning = true;
        // Only the first packet is written here; the rest follow one at a time from
        // onCharacteristicWrite. False means the characteristic is missing or the write was
        // refused.
        if (!writeNextPacket()) {
            otaFinished(STATE_FAILURE);
        }
    }

    private BluetoothGattCharacteristic otaCharacteristic() {
        if (gatt == null) {
            return null;
        }
        // SERVICE_UUID is read at every write, so set it before startOta and leave it alone during
        // an upload. Null comes back before services are discovered or after a disconnect has
        // cleared gatt.
        BluetoothGattService service = gatt.getService(SERVICE_UUID);
        return service == null ? null : service.getCharacteristic(CHARACTERISTIC_UUID_WRITE);
    }

    @SuppressWarnings("deprecation")
    private boolean writeNextPacket() {
        BluetoothGattCharacteristic characteristic = otaCharacteristic();
        if (characteristic == null) {
            return false;
        }
        // Indexes below packetCount carry firmware; once packetIndex reaches packetCount, the end
        // packet is sent instead.
        byte[] packet = packetIndex < packetCount ? dataPacket(packetIndex) : endPacket();
        characteristic.setValue(packet);
        // writeCharacteristic returns false when the stack refuses the write, for example while
        // another GATT operation is pending. This is why packets go strictly one at a time.
        return gatt.writeCharacteristic(characteristic);
    }

    private byte[] dataPacket(int index) {
        // 20 bytes: the index (2 bytes, low first), 16 data bytes, then the CRC (2 bytes, low
        // first).
        byte[] packet = new byte[PACKET_SIZE + 4];
        // Filling with 0xFF pads a short last packet: with 8 data bytes left, bytes 10 to 17 stay
        // 0xFF and the CRC covers them.
        java.util.Arrays.fill(packet, (byte) 0xFF);
        packet[0] = (byte) (index & 0xFF);
        packet[1] = (byte) ((index >> 8) & 0xFF);
        int offset = index * PACKET_SIZE;
        // Copies at most 16 bytes, so the shorter last chunk does not read past the end of
        // firmware.
        System.arraycopy(firmware, offset, packet, 2, Math.min(PACKET_SIZE, firmware.length - offset));
        // The CRC covers the index and the data, the first 18 bytes, and is stored low byte first
        // in bytes 18 and 19.
        int crc = crc16(packet, PACKET_SIZE + 2);
        packet[PACKET_SIZE + 2] = (byte) (crc & 0xFF);
        packet[PACKET_SIZE + 3] = (byte) ((crc >> 8) & 0xFF);
        return packet;
    }

    private byte[] endPacket() {
        int last = packetCount - 1;
        // Six bytes: the end marker, the index of the last data packet, then its bitwise
        // complement, each low byte first. With 63 packets, last is 62 (0x003E) and the complement
        // bytes are 0xC1, 0xFF.
        return new byte[]{(byte) (END_INDEX & 0xFF), (byte) (END_INDEX >> 8), (byte) (last & 0xFF), (byte) ((last >> 8) & 0xFF),
                (byte) (~last & 0xFF), (byte) ((~last >> 8) & 0xFF)};
    }

    /** CRC-16 (reflected polynomial 0xA001) of the first length bytes */
    private static int crc16(byte[] data, int length) {
        // Starts at 0xFFFF and shifts right bit by bit, XORing 0xA001 whenever the dropped bit was
        // 1; the result is masked to 16 bits.
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc & 0xFFFF;
    }

    private void otaFinished(int state) {
        // Cleared before calling back, so a later acknowledgement or a disconnect cannot report
        // the result a second time.
        otaRunning = false;
        if (callback != null) {
            callback.onOtaStateChanged(this, state);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (callback != null) {
                    callback.onConnected(Device.this);
                }
                // The OTA characteristic cannot be found until this discovery completes.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // close releases the client, and gatt is nulled so later writes fail in
                // otaCharacteristic instead of using a closed connection.
                g.close();
                gatt = null;
                // A link lost mid-upload is reported as failure before onDisconnected.
                if (otaRunning) {
                    otaFinished(STATE_FAILURE);
                }
                if (callback != null) {
                    callback.onDisconnected(Device.this);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (callback != null) {
                // The caller can check the list for SERVICE_UUID before calling startOta.
                callback.onServicesDiscovered(Device.this, g.getServices());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Ignores acknowledgements of writes made outside an upload or after it stopped.
            if (!otaRunning) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                TelinkLog.w("ota write failed: " + Arrays.bytesToHexString(characteristic.getValue(), ":"));
                otaFinished(STATE_FAILURE);
                return;
            }
            // packetIndex equals packetCount only after the end packet was written, so this
            // acknowledgement closes the upload at 100 percent.
            if (packetIndex >= packetCount) {
                otaProgress = 100;
                otaFinished(STATE_SUCCESS);
                return;
            }
            // Advanced only on a successful acknowledgement, so each packet is confirmed before
            // the next one is built.
            packetIndex++;
            // Integer percent of packets acknowledged: with 63 packets, after the tenth it is 10 *
            // 100 / 63 = 15.
            int progress = packetIndex * 100 / Math.max(1, packetCount);
            // Reports only when the whole percent changes, so an upload makes at most 100 progress
            // calls rather than one per packet.
            if (progress != otaProgress) {
                otaProgress = progress;
                if (callback != null) {
                    callback.onOtaStateChanged(Device.this, STATE_PROGRESS);
                }
            }
            if (!writeNextPacket()) {
                otaFinished(STATE_FAILURE);
            }
        }
    };

    /**
     * Called on the Bluetooth callback thread, except a failure inside startOta, which comes on
     * the caller's thread.
     */
    public interface DeviceStateCallback {
        void onConnected(Device device);

        void onDisconnected(Device device);

        void onServicesDiscovered(Device device, List<BluetoothGattService> services);

        void onOtaStateChanged(Device device, int state);
    }
}
