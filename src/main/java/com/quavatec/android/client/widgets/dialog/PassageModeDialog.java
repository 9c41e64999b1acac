/*
 * Shows a full-window bottom sheet with an undimmed background, built from passage_mode_dialog.
 * Its two text views, tv_show and tv_remind, are exposed as click targets for callers to wire up.
 * Both setters reach views that are found in onCreate, so they only work after the dialog has been
 * created. The dialog attaches no handler of its own, so it does not close itself on either click.
 */
package com.quavatec.android.client.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavatec.android.client.R;

public class PassageModeDialog extends BottomSheetDialog {

    private TextView showPassageMode;
    private TextView remindPassageMode;


    public PassageModeDialog(@NonNull Context context) {
        super(context);
    }

    public PassageModeDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected PassageModeDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passage_mode_dialog);

        // init must follow setContentView, because it looks up views inside this layout.
        init();
    }

    private void init() {
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A dim amount of zero keeps the screen behind the sheet at full brightness.
        window.setDimAmount(0);

        showPassageMode = findViewById(R.id.tv_show);
        remindPassageMode = findViewById(R.id.tv_remind);
    }

    public void setShowPassageMode(View.OnClickListener listener) {
        // Replaces any earlier listener on tv_show. Whether the sheet is dismissed is up to the
        // listener.
        showPassageMode.setOnClickListener(listener);
    }

    public void setRemindPassageMode(View.OnClickListener listener) {
        remindPassageMode.setOnClickListener(listener);
    }
}
