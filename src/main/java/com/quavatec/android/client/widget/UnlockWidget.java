/*
 * Drives the one-key unlock home-screen widget. Normal updates (APPWIDGET_UPDATE, a locale change,
 * onUpdate) set the localized title and a tap PendingIntent that sends ACTION_UNLOCK to
 * UnlockReceiver. ACTION_ROTATE shows an image view and animates it on a pool thread using 36
 * pre-rotated frames. ACTION_STOP_ROTATE, or the end of the animation, calls cancelRotate, which
 * hides the view, clears the "widget_unlock" preference and reapplies the full update. The static
 * volatile run flag is shared by the broadcast thread and the animation thread and keeps a second
 * ROTATE from starting another loop.
 */
package com.quavatec.android.client.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.LogUtil;

public class UnlockWidget extends AppWidgetProvider {

    public static final String ACTION_ROTATE = "rotate";
    public static final String ACTION_STOP_ROTATE = "stop_rotate";
    /**
     * Static so it outlives a single broadcast, since each broadcast may be handled by a new
     * provider instance; volatile so the animation loop sees a stop set from the main thread.
     */
    private static volatile boolean run;
    /**
     * Width of the unrotated icon; prepareBitmap sets it before any rotateBitmap call, and
     * rotateBitmap crops every frame back to this size.
     */
    private int iconSize;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base call dispatches update broadcasts to onUpdate, so APPWIDGET_UPDATE is applied
        // once per id there and once more for the whole component below.
        super.onReceive(context, intent);
        LogUtil.d("intent:" + intent.getAction().toString());

        if (intent.getAction().equals(ACTION_ROTATE)) {
            LogUtil.d("run:" + run);
            if (!run) {
                startRotate(context);
            }
        } else if (intent.getAction().equals(ACTION_STOP_ROTATE)) {
            LogUtil.d("run:" + run);
            if (run) {

                cancelRotate(context);
            }
        } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            updateAppWidget(context);
        } else if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            updateAppWidget(context);
        }
        LogUtil.d("run:" + run);
    }

    /**
     * Updates every placed instance at once through the ComponentName, while the overload below
     * updates a single id with the same views.
     */
    private void updateAppWidget(Context context) {
        LogUtil.d("context:" + context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        String title = context.getString(R.string.widget_one_key_unlock);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.unlock_widget);

        remoteViews.setTextViewText(R.id.appwidget_text, title);

        Intent mIntent = new Intent(context, UnlockReceiver.class);
        mIntent.setAction(UnlockReceiver.ACTION_UNLOCK);
        mIntent.setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT makes every update reuse the same PendingIntent
        // instead of creating a new one.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.fragment, mPendingIntent);

        ComponentName componentName = new ComponentName(context,
                UnlockWidget.class);

        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                 int appWidgetId) {
        LogUtil.d("updateAppWidget");
        String title = context.getString(R.string.widget_one_key_unlock);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.unlock_widget);

        remoteViews.setTextViewText(R.id.appwidget_text, title);

        Intent mIntent = new Intent(context, UnlockReceiver.class);
        mIntent.setAction(UnlockReceiver.ACTION_UNLOCK);
        mIntent.setPackage(context.getPackageName());
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.fragment, mPendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Builds one full turn in 10-degree steps, so frame i is the icon rotated by i*10 degrees (0
     * to 350). iconSize must be set from the source width before the frames are cropped.
     */
    private Bitmap[] prepareBitmap(Context context) {
        Bitmap[] bitmaps = new Bitmap[36];
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_widget_rotate_0);
        iconSize = bitmap.getWidth();
        for (int i = 0; i < 36; i++) {
            bitmaps[i] = rotateBitmap(context, bitmap, i * 10);
        }
        return bitmaps;
    }

    /**
     * run is set before the thread starts so that a ROTATE arriving right after sees it and is
     * ignored; the frames are built on the calling thread.
     */
    private void startRotate(final Context context) {
        run = true;
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.unlock_widget);
        remoteViews.setViewVisibility(R.id.iv_rotate, View.VISIBLE);
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final ComponentName componentName = new ComponentName(context, UnlockWidget.class);
        final Bitmap[] bitmaps = prepareBitmap(context);
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Up to 400 frames at 30 ms each, about 12 seconds, with i % 36 cycling the
                    // frames (i = 37 shows frame 1, 10 degrees). The loop ends early once
                    // cancelRotate clears run.
                    for (int i = 0; i < 400 && run; i++) {
                        remoteViews.setImageViewBitmap(R.id.iv_rotate, bitmaps[i % 36]);
                        appWidgetManager.updateAppWidget(componentName, remoteViews);
                        SystemClock.sleep(30);
                    }

                    // Runs after the loop however it ended, so after an explicit stop the reset is
                    // applied a second time.
                    cancelRotate(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LogUtil.d("run:" + run);
    }


    private void cancelRotate(Context context) {
        run = false;

        LogUtil.d("cancelRotate");

        // Clears the flag that UnlockReceiver.sendCommand set when the unlock began.
        SPUtils.put(context, "widget_unlock", false);

        LogUtil.d("widget_unlock:" + SPUtils.get(context, "widget_unlock", false));

        // This partial update carries only the visibility change.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.unlock_widget);
        remoteViews.setViewVisibility(R.id.iv_rotate, View.GONE);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, UnlockWidget.class);
        appWidgetManager.updateAppWidget(componentName, remoteViews);
        // a full update puts back the title and the tap that unlocks
        updateAppWidget(context);
    }

    /**
     * Rotating enlarges the bitmap's bounding box, so the result is cropped centrally back to
     * iconSize. For example, a 100-pixel icon at 45 degrees grows to about 141, and the crop
     * starts at (141-100)/2 = 20 on both axes, using the width for each offset.
     */
    private Bitmap rotateBitmap(Context context, Bitmap start, float degree) {
        Matrix matrix = new Matrix();
        matrix.reset();

        matrix.setRotate(degree);
        Bitmap result = Bitmap.createBitmap(start, 0, 0, start.getWidth(), start.getHeight(), matrix, true);

        result = Bitmap.createBitmap(result, (result.getWidth() - iconSize) / 2, (result.getWidth() - iconSize) / 2, iconSize, iconSize);
        return result;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        LogUtil.d("");
        // Each id receives its own copy of the title and tap intent.
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
        LogUtil.d("");
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        LogUtil.d("");
    }
}
