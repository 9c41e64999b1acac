/*
 * Shows a single centred notice, built in code without a layout file, with white text on black and
 * a failure icon above the text; tapping the text finishes the activity.
 */
package com.quavatec.android.client;

import android.graphics.Color;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Tells the user that a lock of the older type cannot be opened from the watch; a tap closes it.
 */
public class LockTypeV2NotifyActivity extends WearableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView notice = new TextView(this);
        notice.setText(R.string.lock_type_v2_watch_notify);
        notice.setGravity(Gravity.CENTER);
        // 16 dp turned into pixels: at density 2.0 this is 32 px, and at 1.33 the 21.28 is cut to
        // 21 by the int cast.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        notice.setPadding(padding, padding, padding, padding);
        notice.setTextColor(Color.WHITE);
        // Resource ids of 0 leave the left, right and bottom slots empty; only the top slot gets
        // the icon.
        notice.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_fail, 0, 0);
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The decor view is painted black so the white text and the area around the wrap-content
        // view stay readable.
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // The text view is the whole content: full width, its own height, centred by the
        // FrameLayout gravity.
        setContentView(notice, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Enables Always-on
        setAmbientEnabled();
    }
}
