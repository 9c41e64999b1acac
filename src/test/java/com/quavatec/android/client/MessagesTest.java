package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.upgrade.ApkDownloadReceiver;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import server.LockCloud;

/** Pushed messages, expiring-key reminders and the app update, from the home screen. */
public class MessagesTest extends AppTestCase {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** the push host delivers a custom message (its JSON in EXTRA_EXTRA) to the app's receivers */
    private static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        broadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, json));
    }

    /** A pushed message is kept and shown in the messages, its detail on a tap */
    @Test
    public void pushedMessageIsStoredAndShown() {
        Activity home = register("ann@example.com", "abc12345");
        push("{\"pushType\":100,\"dateTime\":" + System.currentTimeMillis()
                + ",\"pushid\":7,\"content\":\"The service is down tonight from 1 to 2.\"}");
        shadowOf(home).clickMenuItem(2);
        Activity messages = next(home);
        waitFor(() -> screen(messages).contains("The service is down tonight"));
        ListView list = messages.findViewById(R.id.message_listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        Activity detail = next(messages);
        assertTrue(screen(detail), screen(detail).contains("The service is down tonight from 1 to 2."));
    }

    /** A sign-in on another phone logs this one out; one from this phone does not */
    @Test
    public void signInOnAnotherPhoneLogsOut() {
        Activity home = register("ann@example.com", "abc12345");
        Application app = RuntimeEnvironment.getApplication();
        String me = CommonUtils.getUUID(app);
        push("{\"pushType\":61,\"dateTime\":1,\"pushid\":1,\"content\":\"\",\"uniqueid\":\"" + me + "\"}");
        assertTrue((Boolean) SPUtils.get(app, "isLogin", false));
        push("{\"pushType\":61,\"dateTime\":2,\"pushid\":2,\"content\":\"\",\"uniqueid\":\"another-phone\"}");
        assertFalse((Boolean) SPUtils.get(app, "isLogin", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** An eKey of my lock that ends soon is listed in the reminders */
    @Test
    public void expiringKeysAreListed() {
        register("bob@example.com", "abc12345");
        register("ann@example.com", "abc12345");
        Activity home = addLock("DL_3A1F01", "Front door");
        touchText(home, "Front door");
        Activity panel = next(home);
        tapText(panel, text(R.string.words_send_key));
        Activity send = next(panel);
        typeShown(send, R.id.receiver_name, "bob@example.com");
        typeShown(send, R.id.name_edit, "Bob");
        // it ends today at any hour of the run (the reminder counts calendar days)
        ((TextView) shown(send, R.id.tv_end_time)).setText(new SimpleDateFormat("yyyy.MM.dd 23:59").format(new Date()));
        tap(shown(send, R.id.sendekey_submit));

        Activity main = start(com.quavatec.android.client.activity.MainActivity.class);
        shadowOf(main).clickMenuItem(4);
        Activity prompt = next(main);
        waitFor(() -> screen(prompt).contains("Front door"));
        assertTrue(screen(prompt), screen(prompt).contains(text(R.string.words_expired_today)));
    }

    /** The home screen offers a newer version; the download, once complete, opens the installer */
    @Test
    public void homeOffersANewerVersion() {
        String url = LockCloud.publishApp("9.9", false, "Faster unlocking.", new byte[]{'P', 'K', 3, 4});
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);

        register("ann@example.com", "abc12345");
        // the home screen asks the lock cloud, then offers the version
        waitFor(() -> ShadowDialog.getLatestDialog() != null && screen(ShadowDialog.getLatestDialog()).contains("Faster unlocking."));
        answerDialog(null, text(R.string.words_update));
        long id = (Long) SPUtils.get(app, ApkDownloadReceiver.KEY_LAST_DOWNLOAD_ID, 0L);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());

        broadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
