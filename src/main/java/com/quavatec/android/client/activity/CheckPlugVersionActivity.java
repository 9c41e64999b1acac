/*
 * Checks a gateway's firmware with the server and, after the user confirms, downloads the package,
 * decrypts it with AES, saves it to the cache, and asks the server to put the gateway into upgrade
 * mode. launch puts the Plug in the intent; init, run from onCreate or onNewIntent, reads it and
 * calls getUpgradeInfo, which stores plugUpdateInfo and fills the title and version. The update
 * button leads to a confirm dialog, then downloadUpdatePackage on a pool thread, then
 * enterDFUByServer. That request opens the automatic upgrade screen on success and the manual
 * guide otherwise. plugUpdateInfo is shared by the network callback, the download thread and the
 * next screens.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityCheckPlugVersionBinding;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.PlugUpdateInfo;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPlugVersionActivity extends BaseActivity {


    private ActivityCheckPlugVersionBinding binding;
    private Plug plug;
    private PlugUpdateInfo plugUpdateInfo;
    /**
     * Path of the decrypted package in the cache dir; it is also copied into
     * plugUpdateInfo.updateFilePath before the next screen starts.
     */
    private String mUpdateFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_check_plug_version);

        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        init(intent);
    }

    public static void launch(Activity activity, Plug plug) {
        Intent intent = new Intent(activity, CheckPlugVersionActivity.class);
        // Stored under the class name; init reads it back with the same key.
        intent.putExtra(Plug.class.getName(), plug);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.gateway_upgrade);

        plug = intent.getParcelableExtra(Plug.class.getName());

        // Without a Plug in the intent no request is made and the screen stays blank.
        if (plug != null) {
            getUpgradeInfo();
        }
    }

    public void update(View v) {
        upgradeDialog();
    }

    /**
     * ask whether to upgrade
     */
    private void upgradeDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, false);
        dialog.show();
        dialog.setContentText(R.string.is_upgrade);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                dialog.cancel();
                // Uses the URL from the earlier upgrade info; the update view that leads here is
                // made visible only when an update was found.
                downloadUpdatePackage(plugUpdateInfo.getUrl());
            }
        });


    }

    /**
     * Download firmware package
     */
    private void downloadUpdatePackage(final String fileUrl) {
        showLoadingDialog();

        // The download runs off the main thread, since Android forbids network I/O there.
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                InputStream inputStream = null;
                OutputStream output = null;
                try {
                    url = new URL(fileUrl);
                    URLConnection connection = url.openConnection();
                    inputStream = connection.getInputStream();
                    // getContentLength returns -1 when the size is unknown; a known size, for
                    // example 200000 bytes, presizes the buffer to 200000 so it need not grow.
                    int l = connection.getContentLength();
                    output = l >= 0 ? new ByteArrayOutputStream(l) : new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];
                    int byteOfRead = 0;

                    // Copies up to 1024 bytes per pass until read returns -1 at end of stream.
                    while ((byteOfRead = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, byteOfRead);
                    }

                    byte[] outData = ((ByteArrayOutputStream) output).toByteArray();
                    // The key is the raw bytes of the server's decryption key string; if
                    // decryption returns null, the cache file below is created with no content.
                    byte[] realData = AESUtil.aesDecrypt(outData, plugUpdateInfo.getDecryptionKey().getBytes());//decrypt update content with aes
                    // A fixed file name, so each download overwrites the last package.
                    mUpdateFilePath = getCacheDir().getAbsolutePath() + File.separator + "realUpdate.zip";
                    LogUtil.d("mUpdateFilePath:" + mUpdateFilePath, BaseActivity.DBG);

                    output = new FileOutputStream(mUpdateFilePath);
                    if (realData != null) output.write(realData);
                    output.close();
                    inputStream.close();
                    plugUpdateInfo.updateFilePath = mUpdateFilePath;

                    // enqueue returns at once; Retrofit on Android runs the callbacks on the main
                    // thread, where they close the dialog and start the next activity.
                    enterDFUByServer();

                } catch (IOException e) {
                    e.printStackTrace();
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.firmware_download_error);
                } finally {
                    try {
                        // Closes whichever streams are still open; output by now refers to the
                        // file stream.
                        if (output != null) output.close();
                        if (inputStream != null) inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    private void enterDFUByServer() {
        if (NetworkUtil.isNetConnected() && plug != null) {
            Call<Error> call = RetrofitAPIManager.provideClientApi()
                    .plugEnterDFU(plug.getPlugId());

            call.enqueue(new Callback<Error>() {
                @Override
                public void onResponse(Call<Error> call, Response<Error> response) {
                    dismissLoadingDialog();
                    LogUtil.d("response:" + response);

                    // Only HTTP 200 with errorCode 0 goes to the automatic upgrade; any other
                    // code, a non-200 reply or a network failure opens the manual guide with the
                    // same data.
                    if (response.code() == 200) {
                        if (response.body().errorCode == 0) {//enter bootloader mode successful
                            PlugUpgradeActivity.launch(CheckPlugVersionActivity.this, plug, plugUpdateInfo);
                        } else {
                            PlugUpgradeGuideActivity.launch(CheckPlugVersionActivity.this, plug, plugUpdateInfo);
                        }
                    } else {//enter manual
                        PlugUpgradeGuideActivity.launch(CheckPlugVersionActivity.this, plug, plugUpdateInfo);
                    }
                }

                @Override
                public void onFailure(Call<Error> call, Throwable t) {
                    dismissLoadingDialog();
                    PlugUpgradeGuideActivity.launch(CheckPlugVersionActivity.this, plug, plugUpdateInfo);
                }
            });
        }
    }

    //get upgrade info
    private void getUpgradeInfo() {
        if (NetworkUtil.isNetConnected() && plug != null) {
            Call<PlugUpdateInfo> call = RetrofitAPIManager.provideClientApi()
                    .plugUpgrade(plug.getPlugId());
            pd.show();

            call.enqueue(new Callback<PlugUpdateInfo>() {
                @Override
                public void onResponse(Call<PlugUpdateInfo> call, Response<PlugUpdateInfo> response) {
                    // Closes the progress dialog shown before enqueue, whatever the outcome.
                    pd.cancel();

                    if (response.code() == 200) {
                        plugUpdateInfo = response.body();
                        Log.d("plug", "plugUpdateInfo:" + plugUpdateInfo);
                        if (plugUpdateInfo.errorCode == 0) {

                            // 0 means up to date, so the shown version becomes the current
                            // firmware revision; 1 reveals the update button; 2 hides the version
                            // text and reports an unknown version.
                            switch (plugUpdateInfo.getNeedUpdate()) {
                                case 0:
                                    plugUpdateInfo.setVersion(plugUpdateInfo.getFirmwareRevision());
                                    binding.title.setText(R.string.is_the_lastest_version);
                                    break;

                                case 1:
                                    binding.update.setVisibility(View.VISIBLE);
                                    binding.title.setText(R.string.new_version_found);
                                    break;

                                case 2:
                                    binding.version.setVisibility(View.GONE);

                                    CommonUtils.showLongMessage(R.string.unknown_plug_version);
                                    binding.title.setText(R.string.unknown_lock_version);
                                    break;

                                default:
                                    break;

                            }

                            // Runs for every needUpdate value, including 2, where the version view
                            // is already hidden.
                            binding.version.setText(String.format(Locale.ENGLISH, getString(R.string.version_code), plugUpdateInfo.getVersion()));
                        } else {
                            pd.cancel();

                            // A non-zero errorCode shows the server's own alert text.
                            CommonUtils.showLongMessage(plugUpdateInfo.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<PlugUpdateInfo> call, Throwable t) {
                    pd.cancel();

                    // Network failures get the same retry message as a non-200 reply.
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

}
