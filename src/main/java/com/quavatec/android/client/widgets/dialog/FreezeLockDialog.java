/*
 * Shows a bottom sheet built from the freeze_lock_dialog layout. The sheet fills the whole window,
 * does not dim what lies behind it, and is cancelled by tapping its tv_close view.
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

public class FreezeLockDialog extends BottomSheetDialog {

    private TextView tvClose;

    public FreezeLockDialog(@NonNull Context context) {
        super(context);
    }

    public FreezeLockDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected FreezeLockDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeze_lock_dialog);

        // init must run after setContentView, because it looks up tv_close inside that layout.
        init();
    }

    private void init() {
        Window window = getWindow();
        // Stretches the window to the full width and height of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A dim amount of zero leaves the content behind the sheet undimmed.
        window.setDimAmount(0);

        tvClose = findViewById(R.id.tv_close);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss, so a cancel listener passed to the
                // three-argument constructor also runs before the sheet closes.
                cancel();
            }
        });
    }
}
