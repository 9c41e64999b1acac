/*
 * Offers an app update in a dialog and downloads the new APK. show() displays the release note
 * with an update button; for a forced upgrade only that button is shown and the dialog can't be
 * cancelled. On confirm, the system download provider must be enabled and write-storage permission
 * granted. Then downloadFileBackground hands the URL to DownloadManager and stores the returned
 * id, so ApkDownloadReceiver can install the file when it finishes. If the provider is disabled, a
 * second dialog sends the user to its settings. downloadApk streams the file on a worker thread
 * instead, posting progress and completion to handler, which updates progressBar and calls
 * installApp.
 */
package com.quavatec.android.client.upgrade;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseKeyActivity;
import com.quavatec.android.client.upgrade.model.UpdateInfo;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.sciener.file.FileProviderPath;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDialog {

    /**
     * Package whose enabled state resolveEnable checks and whose app-details page showDialog
     * opens.
     */
    private static final String DOWNLOAD_MANAGER_PACKAGE_NAME = "com.android.providers.downloads";

    /**
     * Message code that makes handler redraw progressBar from curProgress.
     */
    private static final int UPDARE_TOKEN = 41;

    /**
     * Message code that makes handler run installApp.
     */
    private static final int INSTALL_TOKEN = 49;

    private static final String FILE_SEPARATOR = "/";

    /**
     * Computed once when the class loads, as the external storage root plus the package name, so
     * MyApplication must already exist by then.
     */
    private static final String FILE_DIR = Environment.getExternalStorageDirectory() + FILE_SEPARATOR + AppUtil
            .getAppPackageName(MyApplication.getInstance());

    /**
     * Path written by downloadApk and read by installApp; both must agree on it.
     */
    private static final String FILE_NAME = FILE_DIR + "/newVersion.apk";

    //普通升级
    public static final int COMMON_UPGRADE = 0;

    //强制升级
    public static final int FORCED_UPGRADE = 1;

    public static UpdateDialog newInstance() {
        return new UpdateDialog();
    }

    /**
     * Percent written by the download thread and read in handleMessage.
     */
    private int curProgress;
    private boolean isCancel;
    private AlertDialog mDialog;
    private Activity mActivity;
    private String mDownloadUrl;

    private Button mConfirmBtn;
    // 显示条形进度
    private ProgressBar progressBar;

    /**
     * Bound to the looper of the thread that constructs this object, so messages sent from the
     * download thread are handled there, not on the worker.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDARE_TOKEN:
                    progressBar.setProgress(curProgress);
                    break;
                case INSTALL_TOKEN:
                    installApp();
                    break;
            }
        }
    };

    private UpdateDialog() {
    }

    /**
     * Nothing happens when either argument is null. A mustUpdate equal to FORCED_UPGRADE hides the
     * other button and blocks cancelling; any other value leaves the dialog dismissable.
     */
    public void show(Activity activity, final UpdateInfo updateInfo) {
        if (activity == null || updateInfo == null) return;
        mActivity = activity;
        mDownloadUrl = updateInfo.url;
        final MultiButtonDialog dialog = new MultiButtonDialog(activity);
        dialog.show();
        if (updateInfo.mustUpdate == FORCED_UPGRADE) {
            dialog.onlyShowPositiveBtn();
            dialog.setCancelable(false);
        }
        dialog.setRightBtnText(R.string.words_update);
        dialog.setContentText(mActivity.getResources().getString(R.string.words_checkupdate) + "\n" + updateInfo
                .releaseNote);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String message) {
                dialog.dismiss();
                // The provider is checked first because downloadFileBackground depends on
                // DownloadManager.
                if (resolveEnable(mActivity)) {
                    //开始下载
                    LogUtil.d("请求写存储", true);
                    // show must be given a BaseKeyActivity or this cast throws. The download
                    // starts here only when requestPermission returns true; otherwise nothing is
                    // enqueued.
                    if (((BaseKeyActivity) mActivity).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        downloadFileBackground(mDownloadUrl);
                    }
                    dialog.dismiss();
                } else {
                    showDialog();
                }
            }
        });
    }

    /**
     * Dismisses the progress dialog if it is showing and drops the reference.
     */
    public void clean() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    /**
     * enqueue returns at once and DownloadManager fetches in the background. Saving the returned
     * id is what lets ApkDownloadReceiver match the completion broadcast to this download.
     */
    public void downloadFileBackground(String url) {
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        try {
            //设置下载file路径
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk");
            CommonUtils.showLongMessage(R.string.words_checkupdate_now);
            long lastDownloadId = downloadManager.enqueue(request);
            SPUtils.put(mActivity, ApkDownloadReceiver.KEY_LAST_DOWNLOAD_ID, lastDownloadId);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showLongMessage(R.string.permission_denied);
        }
    }

    /**
     * Downloads without DownloadManager. It posts UPDARE_TOKEN after every chunk and INSTALL_TOKEN
     * once the byte count reaches the reported length.
     */
    private void downloadApk(final String urlPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                HttpURLConnection conn = null;
                FileOutputStream fileOutputStream = null;
                InputStream inputStream = null;
                try {
                    url = new URL(urlPath);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    final long totalSize = conn.getContentLength();
                    inputStream = conn.getInputStream();
                    File file = new File(FILE_DIR);
                    if (!file.exists()) {
                        // mkdir creates only this last directory level under the storage root.
                        file.mkdir();
                    }
                    final File baseFile = new File(FILE_NAME);
                    // 声明一个文件写入输出流
                    fileOutputStream = new FileOutputStream(baseFile);
                    // 已下载长度
                    long downloadLength = 0;
                    // 缓冲数据
                    byte[] bytes = new byte[1024];
                    int integer = 0;
                    while ((integer = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, integer);
                        downloadLength += integer;
                        // Example: 512 bytes read of a 2048-byte file gives (512 / 2048.0) * 100 =
                        // 25.
                        curProgress = (int) ((downloadLength / (float) totalSize) * 100);
                        handler.sendEmptyMessage(UPDARE_TOKEN);
                        // 下载完成
                        if (downloadLength >= totalSize) {
                            mDialog.dismiss();
                            // install app
                            handler.sendEmptyMessage(INSTALL_TOKEN);
                            // Stops reading once the reported length has arrived, then falls
                            // through to flush and close.
                            break;
                        }
                    }
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 关闭写入流
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // 关闭读取流
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // 断开连接
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns false when the provider's state is one of the disabled values, and true for any
     * other state, including the default one.
     */
    private boolean resolveEnable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int status = packageManager.getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE_NAME);
        // DISABLED_UNTIL_USED is tested only on API levels above 18; older levels check the other
        // two disabled states.
        if (Build.VERSION.SDK_INT > 18) {
            return !(status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } else {
            return !(status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
        }
    }

    private void showDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(mActivity);
        dialog.show();
        dialog.setContentText(R.string.download_manager_disable_notify);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String message) {
                // Opens the provider's app-details screen; if no activity handles that, it falls
                // back to the general applications list.
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE_NAME));
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns silently if FILE_NAME does not exist; FileProviderPath sets the intent's data URI
     * and the APK MIME type.
     */
    private void installApp() {
        File file = new File(FILE_NAME);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        FileProviderPath.setIntentDataAndType(mActivity, intent, "application/vnd.android.package-archive", file, true);
        mActivity.startActivity(intent);
    }
}
