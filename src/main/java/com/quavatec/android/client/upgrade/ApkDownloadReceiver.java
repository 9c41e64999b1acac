/*
 * Reacts to the system's download-complete broadcast by launching the installer for the update
 * APK. It acts only when the finished download's id equals the id that
 * UpdateDialog.downloadFileBackground stored under KEY_LAST_DOWNLOAD_ID. It then looks up the
 * download's local URI through DownloadManager and, if one is found, opens the package installer
 * on a file in the public Downloads directory. The stored id defaults to 0 and a missing extra
 * gives -1, so downloads started elsewhere are ignored.
 */
package com.quavatec.android.client.upgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.utils.SPUtils;
import com.sciener.file.FileProviderPath;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.File;

public class ApkDownloadReceiver extends BroadcastReceiver {

    /**
     * Preference key shared with UpdateDialog, which writes the enqueued id under it.
     */
    public static final String KEY_LAST_DOWNLOAD_ID = "last_download_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("收到通知", true);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            LogUtil.e("收到通知 inner", true);
            long lastDownloadId = (Long) SPUtils.get(MyApplication.getInstance(), KEY_LAST_DOWNLOAD_ID, 0L);
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (lastDownloadId == downId) {
                String fileName = queryDownloadFile((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE), downId);
                if (!TextUtils.isEmpty(fileName)) {
                    instalApk(context, fileName);
                }
            }
        }
    }

    /**
     * Returns the COLUMN_LOCAL_URI string of the download (a URI, not a plain path). It returns an
     * empty string when the cursor is null or has no row. The cursor is closed before returning.
     */
    private String queryDownloadFile(DownloadManager downloadManager, long downId) {
        String fileName = "";
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int fileUriIdx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                fileName = cursor.getString(fileUriIdx);
                LogUtil.d("fileName:" + fileName, true);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return fileName;
    }

    //安装apk
    private void instalApk(Context context, String filePath) {
        // Only the last segment of the URI is kept, and the file is rebuilt under public
        // Downloads, where downloadFileBackground saves it. Example: ".../Download/update.apk"
        // keeps "update.apk", while "other.apk" is replaced by "update.apk".
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        if (!name.startsWith("update")) name = "update.apk";
        File apkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, name);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is required because a receiver's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileProviderPath.setIntentDataAndType(context, intent,
                            "application/vnd.android.package-archive", apkFile, true);
        LogUtil.d("start install");
        context.startActivity(intent);
    }
}
