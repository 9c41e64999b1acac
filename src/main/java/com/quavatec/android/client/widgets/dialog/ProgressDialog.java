/*
 * Displays a progress box from my_progress_dialog with a text line and a MyProgressView bar.
 * onCreate builds a ViewHolder that caches both views. Until then viewHolder is null, so the
 * setters only work once the dialog has been created, typically after show. The back key dismisses
 * the box instead of cancelling it.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.view.MyProgressView;

public class ProgressDialog extends Dialog {
    private Context context;
    private ViewHolder viewHolder;

    public ProgressDialog(Context context) {
        this(context, R.style.DialogLayout);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_progress_dialog);
        // The holder's field initialisers call findViewById, so it has to be created after
        // setContentView.
        viewHolder = new ViewHolder();
    }

    public void setContentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            viewHolder.tvContent.setText(text);
        }
    }

    public void setProgress(int progress) {
        // Caps values above 100, so 150 becomes 100. Values below zero pass through unchanged.
        int value = Math.min(progress, 100);
        viewHolder.mProgressBar.setProgress(value);

    }


    public void setContentText(int resId) {
        // Resolves the string through the stored context and reuses the String overload, so an
        // empty resource string is ignored as well.
        setContentText(context.getString(resId));
    }

    public void close() {
        dismiss();
    }

    /*** 监听物理返回按键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                close();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Declared as an inner class so its field initialisers can call the dialog's findViewById.
     */
    class ViewHolder {
        public TextView tvContent = findViewById(R.id.content);
        public MyProgressView mProgressBar = findViewById(R.id.progress);
    }
}
