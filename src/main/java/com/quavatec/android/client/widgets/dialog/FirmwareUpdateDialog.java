/*
 * Firmware update dialog on firmware_update_dialog with a title, content text, a progress bar and
 * an OK text that acts as the button. onCreate builds a ViewHolder that finds these views and
 * registers this dialog as the OK click handler. All setters go through viewHolder, so they must
 * follow onCreate. OK calls PositiveClickListener when one is set and otherwise closes. The back
 * key either notifies OnDialogBackPressListener and falls through to the default handling, or,
 * with no listener, closes and consumes the key.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavatec.android.client.R;

public class FirmwareUpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PositiveClickListener mListener;
    private ViewHolder viewHolder;
    private OnDialogBackPressListener mBackPressListener;


    public void setOnDialogBackPressListener(OnDialogBackPressListener listener) {
        mBackPressListener = listener;
    }

    public FirmwareUpdateDialog(Context context) {
        // Leaves the context field null; only the themed constructor stores it.
        super(context, R.style.DialogLayout);
    }

    public FirmwareUpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firmware_update_dialog);
        viewHolder = new ViewHolder();
    }

    public void setContentText(String contentText) {
        // Null or empty text is ignored and the current text kept; the int overload has no such
        // check.
        if (TextUtils.isEmpty(contentText)) {
            return;
        }
        viewHolder.tv_content.setText(contentText);
        // Line count is only known after layout, so it is read in a posted runnable; before layout
        // getLineCount returns 0. Exactly one line is centred, and gravity is never reset, so text
        // set after a one-line text stays centred even if it wraps.
        viewHolder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = viewHolder.tv_content.getLineCount();
                if (lineCount == 1) {
                    viewHolder.tv_content.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    public void showButton() {
        viewHolder.tv_ok.setVisibility(View.VISIBLE);
    }

    public interface PositiveClickListener {
        void onPositiveClick();
    }


    /**
     * Also switches indeterminate mode on, so values given to setProgress are not shown until
     * setProgressIndeterminate(false) is called after this.
     */
    public void setProgressBarVisible(int visible) {
        viewHolder.mProgressBar.setVisibility(visible);
        viewHolder.mProgressBar.setIndeterminate(true);
    }

    public void setButtonText(int resourceId) {
        viewHolder.tv_ok.setText(resourceId);
    }

    public void setProgress(int progress) {
        viewHolder.mProgressBar.setProgress(progress);
    }

    public void setProgressIndeterminate(boolean indeterminate) {
        viewHolder.mProgressBar.setIndeterminate(indeterminate);
    }


    /**
     * Same posted one-line centring as the String overload, but with a string resource id and no
     * empty check.
     */
    public void setContentText(int contentText) {
        viewHolder.tv_content.setText(contentText);
        viewHolder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = viewHolder.tv_content.getLineCount();
                if (lineCount == 1) {
                    viewHolder.tv_content.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Replaces Dialog.setTitle(int), making the layout's tv_title visible and setting it from a
     * string resource rather than setting the window title.
     */
    public void setTitle(int strId) {
        viewHolder.mTv_title.setVisibility(View.VISIBLE);
        viewHolder.mTv_title.setText(strId);

    }

    public void close() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only tv_ok is registered, so other views never reach here; with a listener set, the
            // dialog stays open.
            case R.id.tv_ok: {

                if (mListener != null) {
                    mListener.onPositiveClick();
                } else {
                    close();
                }
            }
            break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // With a listener, the key is also passed to Dialog's own back handling after the
            // callback; without one, close() dismisses and returning true stops that default path.
            if (mBackPressListener != null) {
                mBackPressListener.onDialogBackPressed();
                return super.onKeyDown(keyCode, event);
            }
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnDialogBackPressListener {
        void onDialogBackPressed();
    }

    /**
     * Inner class so it can use the dialog's findViewById; it is created right after
     * setContentView, and tv_ok must exist in that layout or registering the click listener
     * throws.
     */
    class ViewHolder {
        TextView mTv_title;
        public TextView tv_content;
        TextView tv_ok;
        ProgressBar mProgressBar;


        public ViewHolder() {
            mTv_title = (TextView) findViewById(R.id.tv_title);
            tv_content = findViewById(R.id.tv_content);
            tv_ok = findViewById(R.id.tv_ok);
            mProgressBar = findViewById(R.id.progressbar_file);

            tv_ok.setOnClickListener(FirmwareUpdateDialog.this);
        }


    }


}
