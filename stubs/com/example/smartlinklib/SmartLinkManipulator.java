// Stands in for com.example.smartlinklib.SmartLinkManipulator: a simulated gateway module takes the Wi-Fi set-up and reports in.
package com.example.smartlinklib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The module joins the Wi-Fi named in setConnection and then listens on its configuration port
 * (127.0.0.1:8899 here) for the app's set-up data; onConnect and onConnectOk run on the module's
 * thread (the app writes to the module there), onConnectTimeOut on the main looper.
 */
public class SmartLinkManipulator {

    /** What the app says when the module has been found, has joined, or was not found in time. */
    public interface ConnectCallBack {
        void onConnect(ModuleInfo moduleInfo);

        void onConnectTimeOut();

        void onConnectOk();
    }

    private static final String TAG = "SmartLink";
    private static final String MODULE_IP = "127.0.0.1";
    private static final int MODULE_PORT = 8899;
    private static final int WAIT_MS = 30000;

    private static SmartLinkManipulator instance;

    private String ssid;
    private String password;
    private volatile byte[] lastConfiguration;

    public static synchronized SmartLinkManipulator getInstence() {
        if (instance == null) {
            instance = new SmartLinkManipulator();
        }
        return instance;
    }

    public void setConnection(String ssid, String password, Context context) {
        this.ssid = ssid;
        this.password = password;
    }

    public void Startconnection(final ConnectCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String wifi = ssid;
        new Thread(() -> {
            if (wifi == null || wifi.isEmpty() || password == null) {
                main.post(callBack::onConnectTimeOut);
                return;
            }
            ServerSocket server;
            try {
                server = new ServerSocket(MODULE_PORT, 1, InetAddress.getByName(MODULE_IP));
                server.setSoTimeout(WAIT_MS);
            } catch (IOException e) {
                Log.w(TAG, "module cannot listen", e);
                main.post(callBack::onConnectTimeOut);
                return;
            }
            new Thread(() -> receive(server), "smartlink-module").start();
            callBack.onConnect(new ModuleInfo(MODULE_IP));
            callBack.onConnectOk();
        }, "smartlink").start();
    }

    /** The set-up data the module received last (server address, user, password, name). */
    public byte[] getLastConfiguration() {
        return lastConfiguration;
    }

    private void receive(ServerSocket server) {
        try (ServerSocket s = server; Socket client = s.accept(); InputStream in = client.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            lastConfiguration = out.toByteArray();
            Log.d(TAG, "module configured on " + ssid + ", " + lastConfiguration.length + " bytes");
        } catch (IOException e) {
            Log.w(TAG, "module got no set-up", e);
        }
    }
}
