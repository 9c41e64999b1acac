package com.quavatec.android.client.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.quavatec.android.client.R;

/**
 * Shares a text through the channel the user chooses.
 */
public class ShareUtils {

    /**
     * Opens the chooser of share channels for the text.
     *
     * @param parent the screen the chooser opens over
     * @param title  title of the chooser
     */
    public static void showChooseWindow(Activity activity, View parent, int title, String shareText) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            activity.startActivity(Intent.createChooser(send, activity.getString(title)));
        } catch (ActivityNotFoundException e) {
            CommonUtils.showLongMessage(R.string.words_not_install);
        }
    }
}
