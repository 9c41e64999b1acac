/*
 * Shows a confirm dialog built from the delete_staff_dialog layout, with a checkbox, a content
 * block, title and content text, and left and right buttons. Views are looked up in onCreate, so
 * the setters and hideContent only take effect once the dialog has been created. The right button
 * reports the checkbox state to a PositiveClickListener and does not dismiss when one is set. The
 * left button, any other clicked view and the back key just dismiss.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AnimationTools;

public class CommonDeleteDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PositiveClickListener mListener;
    private CheckBox checkBox;
    private LinearLayout llContent;
    private TextView titleView;
    private TextView contentView;

    public void setPositiveClickListener(PositiveClickListener listener) {
        mListener = listener;
    }

    public CommonDeleteDialog(@NonNull Context context) {
        // Delegates with the DialogLayout style, so the context field is stored whichever
        // constructor is used.
        this(context, R.style.DialogLayout);
    }

    public CommonDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_staff_dialog);
        init();
    }

    private void init() {
        checkBox = findViewById(R.id.checkbox);
        llContent = findViewById(R.id.ll_content);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        findViewById(R.id.btn_right).setOnClickListener(this);
        findViewById(R.id.btn_left).setOnClickListener(this);
    }

    /**
     * llContent is only found in onCreate, so calling this earlier throws NullPointerException;
     * GONE also removes the block's space from the layout.
     */
    public void hideContent() {
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the window and its decor view are in place before the
        // animation is applied to them.
        AnimationTools.ScaleAndAlpha(getWindow().getDecorView(), true);
    }

    /**
     * Replaces Dialog.setTitle(int): the text goes into the layout's tv_title rather than the
     * window title, and the null check makes calls before onCreate do nothing.
     */
    public void setTitle(int strId) {
        if (titleView != null) {
            titleView.setText(strId);
        }
    }

    /**
     * Sets the body text in tv_content; like setTitle, it is silently ignored until onCreate has
     * found the view.
     */
    public void setContext(int strId) {
        if (contentView != null) {
            contentView.setText(strId);
        }
    }

    public interface PositiveClickListener {
        void onPositiveClick(boolean checkBox);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With a listener set, the dialog stays open and only reports whether the checkbox is
            // ticked; if no checkbox was found the click does nothing at all.
            case R.id.btn_right: {
                if (mListener != null) {
                    if (checkBox != null) {
                        mListener.onPositiveClick(checkBox.isChecked());
                    }
                } else {
                    dismiss();
                }
            }
            break;
            case R.id.btn_left:
                dismiss();
                break;
            // Only the two buttons are registered to this listener, so this branch is a fallback
            // that dismisses.
            default:
                dismiss();
        }
    }

    public void close() {
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and dismisses directly, so the framework's cancel path and any
        // cancel listener are not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
