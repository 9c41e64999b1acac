// Stands in for no.nordicsemi.android.dfu.DfuProgressListener: the steps of a firmware update, by device address.
package no.nordicsemi.android.dfu;

public interface DfuProgressListener {

    void onDeviceConnecting(String deviceAddress);

    void onDfuProcessStarting(String deviceAddress);

    void onEnablingDfuMode(String deviceAddress);

    void onFirmwareValidating(String deviceAddress);

    void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onDeviceDisconnecting(String deviceAddress);

    void onDfuCompleted(String deviceAddress);

    /**
     * No service here ever calls this, whereas Nordic's service does when an update is aborted.
     */
    void onDfuAborted(String deviceAddress);

    void onError(String deviceAddress, int error, int errorType, String message);
}
