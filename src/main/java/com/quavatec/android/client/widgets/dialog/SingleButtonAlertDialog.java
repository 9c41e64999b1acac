/*
 * Shows an alert from dialog_single_button_layout with an optional title, a message and one
 * confirm button, animating its window in on each show. onCreate builds a ViewHolder that finds
 * the views and makes the dialog itself the click handler of tv_ok. Because of this, every setter
 * must run after the dialog has been created. Tapping tv_ok dismisses the dialog and then calls
 * the PositiveClickListener, if one is set. The back key only dismisses.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AnimationTools;

public class SingleButtonAlertDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ViewHolder viewHolder;

    public SingleButtonAlertDialog(Context context) {
        super(context, R.style.DialogLayout);
    }

    /**
     * Optional. When it is null, tapping OK just closes the dialog.
     */
    private PositiveClickListener mListener;

    public void setPositiveClickListener(PositiveClickListener l) {
        mListener = l;
    }

    public SingleButtonAlertDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_button_layout);
        viewHolder = new ViewHolder();
    }

    public void setContentText(String text) {
        // Null or empty text is ignored, and the layout's existing text stays.
        if (!TextUtils.isEmpty(text)) {
            viewHolder.tv_content.setText(text);
            // getLineCount depends on the text's layout, so the check is posted to run later
            // rather than right after setText. Gravity is only ever set to CENTER here and never
            // reset, so a later multi-line message keeps the centred gravity.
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

    public void setButtonText(int textId) {
        viewHolder.tv_ok.setText(textId);
    }

    /**
     * Colours the first and the last occurrence of needColorText. For example, content "a-b-a-b"
     * with "b" colours ranges 2 to 3 and 6 to 7. With a single occurrence, both spans cover the
     * same range, and any occurrences in between stay uncoloured. needColorText must occur in
     * content, because indexOf returns -1 otherwise. Unlike setContentText, no single-line
     * centring check is applied.
     */
    public void setContentColor(String content, String needColorText, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start_position = content.indexOf(needColorText);
        int end_position = start_position + needColorText.length();
        int last_start_position = content.lastIndexOf(needColorText);
        int last_end_position = last_start_position + needColorText.length();

        builder.setSpan(new ForegroundColorSpan(color), start_position, end_position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), last_start_position, last_end_position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.tv_content.setText(builder);
    }

    public void setContentText(int resId) {
        viewHolder.tv_content.setText(resId);
        // Same deferred single-line centring as the String overload, but this overload has no
        // emptiness check.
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
    public void setTitle(int resId) {
        // Reveals the title view each time a title is set. Nothing in this class hides it again.
        viewHolder.mTv_title.setVisibility(View.VISIBLE);
        viewHolder.mTv_title.setText(resId);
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
        // Closes before notifying, so the listener runs with the dialog already dismissed.
        if (v.getId() == R.id.tv_ok) {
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
                // Back closes the dialog without calling mListener, and returns true so the event
                // goes no further.
                close();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class ViewHolder {
        TextView mTv_title = findViewById(R.id.tv_title);
        public TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_ok = findViewById(R.id.tv_ok);

        public ViewHolder() {
            // Sends OK taps to the dialog's onClick, which matches on the tv_ok id.
            tv_ok.setOnClickListener(SingleButtonAlertDialog.this);
        }
    }

    /**
     * Called only from tapping tv_ok, after the dialog has been dismissed.
     */
    public interface PositiveClickListener {
        void onPositiveClick();
    }
}
