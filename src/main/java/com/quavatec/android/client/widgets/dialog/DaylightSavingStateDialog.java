/*
 * Full-screen state dialog built from dialog_daylight_saving_state, holding a state text, an icon,
 * a progress bar and a cancel control. The views are public fields so callers can change text,
 * icon and progress directly, but they stay null until onCreate has run. Tapping cancel calls
 * cancel(), so a cancel listener given to the protected constructor is notified before the dialog
 * is dismissed.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public class DaylightSavingStateDialog extends Dialog {

    public DaylightSavingStateDialog(@NonNull Context context) {
        // Applies the DialogLayout style directly instead of delegating to the two-argument
        // constructor.
        super(context, R.style.DialogLayout);
    }

    public DaylightSavingStateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DaylightSavingStateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public TextView stateView;
    public FontTextView cancel;
    public FontTextView icon;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_daylight_saving_state);
        initView();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // ARGB colour with alpha 0x50 over black, giving a partly see-through dark backdrop across
        // the full-screen window.
        ColorDrawable cd = new ColorDrawable(0x50000000);
        getWindow().setBackgroundDrawable(cd);
        stateView = findViewById(R.id.tv_state);
        cancel = findViewById(R.id.cancel);
        icon = findViewById(R.id.icon);
        progressBar = findViewById(R.id.progressBar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
