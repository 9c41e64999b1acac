/*
 * Centered popup that shows a time text, an info text and an OK button that dismisses it. onCreate
 * looks up the views, so setTime must run after creation. setContent does nothing before then.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavatec.android.client.R;

public class UnlockDialog extends Dialog {
    public final static String TAG = "UnlockDialog";
    private Context mContext;
    private TextView time;
    private TextView info;
    private TextView ok;

    public UnlockDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE, and 17 below is Gravity.CENTER.
        requestWindowFeature(1);
        setContentView(R.layout.unlock_dialog);
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        window.setGravity(17);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With center gravity, y = -100 lifts the window 100 px above the center.
        lp.y = -100;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0 is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));
        this.time = (TextView) this.findViewById(R.id.time);
        this.info = (TextView) this.findViewById(R.id.info);
        this.ok = (TextView) this.findViewById(R.id.ok);
        this.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockDialog.this.dismiss();
            }
        });
    }

    /**
     * The time is set at once, and 100 ms later info and OK become visible and the time is set
     * again. new Handler() binds to the calling thread's Looper, so this must be called on a
     * Looper thread.
     */
    public void setTime(final String t) {
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                UnlockDialog.this.info.setVisibility(View.VISIBLE);
                UnlockDialog.this.ok.setVisibility(View.VISIBLE);
                UnlockDialog.this.time.setText(t);
            }
        }, 100L);
        this.time.setText(t);
    }

    public void setContent(String content) {
        if (this.info != null) {
            this.info.setText(content);
        }

    }

    public void setContent(int strId) {
        if (this.info != null) {
            this.info.setText(strId);
        }

    }
}
