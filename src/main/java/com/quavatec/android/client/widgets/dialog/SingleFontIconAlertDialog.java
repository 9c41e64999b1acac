/*
 * Shows an alert from dialog_single_font_icon_layout with a FontTextView icon, a message and one
 * confirm button, animating its window on each show. The ViewHolder built in onCreate finds the
 * views and sends tv_ok clicks to onClick. onClick dismisses the dialog and then notifies the
 * PositiveClickListener if one is set. Every setter therefore needs the dialog to have been
 * created first.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.utils.AnimationTools;
import com.quavatec.android.client.utils.ResGetUtils;

public class SingleFontIconAlertDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ViewHolder viewHolder;

    public SingleFontIconAlertDialog(Context context) {
        super(context, R.style.DialogLayout);
    }

    private PositiveClickListener mListener;

    public void setPositiveClickListener(PositiveClickListener l) {
        mListener = l;
    }

    public SingleFontIconAlertDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_font_icon_layout);
        viewHolder = new ViewHolder();
    }

    public void setContentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            viewHolder.tv_content.setText(text);
            // getLineCount depends on layout, so the check is posted. Text is centred only when it
            // fits on one line, and the centring is never undone.
            viewHolder.tv_content.post(new Runnable() {
                @Override
                public void run() {
                    if (viewHolder.tv_content.getLineCount() == 1) {
                        // content just one line ,set the gravity
                        viewHolder.tv_content.setGravity(Gravity.CENTER);
                    }
                }
            });
        }
    }

    public void setIcon(int idRes, int colorId) {
        // idRes is a string resource shown as the icon's text. colorId is passed to
        // ResGetUtils.getColor to obtain the text colour.
        viewHolder.ftvIcon.setText(idRes);
        viewHolder.ftvIcon.setTextColor(ResGetUtils.getColor(colorId));
    }

    public void setButtonText(int textId) {
        viewHolder.tv_ok.setText(textId);
    }

    public void setContentText(int resId) {
        viewHolder.tv_content.setText(resId);
        // Same deferred centring as the String overload, but without its emptiness check.
        viewHolder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (viewHolder.tv_content.getLineCount() == 1) {
                    // content just one line ,set the gravity
                    viewHolder.tv_content.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        AnimationTools.ScaleAndAlpha(getWindow().getDecorView(), true);
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // Dismisses before calling the listener, so the callback sees a closed dialog.
            close();
            if (mListener != null) {
                mListener.onPositiveClick();
            }
        }
    }

    /*** 监听物理返回按键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back dismisses the dialog without notifying mListener and consumes the key
                // event.
                close();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class ViewHolder {
        public TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_ok = findViewById(R.id.tv_ok);
        FontTextView ftvIcon;


        public ViewHolder() {
            tv_ok.setOnClickListener(SingleFontIconAlertDialog.this);
            // ftvIcon is looked up in the constructor rather than in a field initialiser. Either
            // way, the lookup runs after setContentView because the holder is built in onCreate.
            ftvIcon = findViewById(R.id.ftv_icon);
        }
    }

    public interface PositiveClickListener {
        void onPositiveClick();
    }
}
