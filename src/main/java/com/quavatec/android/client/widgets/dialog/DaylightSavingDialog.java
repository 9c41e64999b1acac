/*
 * Bottom sheet that inflates daylight_saving_dialog, sizes its window to fill the screen without
 * dimming what lies behind, and exposes setters for the title, content and enter text and for the
 * enter and remind click handlers. Views are found in onCreate, which runs when the dialog is
 * first created or shown. Every setter dereferences one of those views, so calling any of them
 * before then throws NullPointerException.
 */
package com.quavatec.android.client.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavatec.android.client.R;

public class DaylightSavingDialog extends BottomSheetDialog {
    private TextView enterTv;
    private TextView content;
    private TextView remind;
    private TextView title;

    public DaylightSavingDialog(@NonNull Context context) {
        super(context);
    }

    public DaylightSavingDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected DaylightSavingDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daylight_saving_dialog);
        init();
    }

    private void init() {
        Window window = getWindow();
        // MATCH_PARENT on both axes makes the sheet's window cover the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //去掉背景遮罩
        window.setDimAmount(0.0f);
        enterTv = findViewById(R.id.tv_enter);
        remind = findViewById(R.id.tv_remind);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
    }

    /**
     * Only the enter and remind views take click handlers; this dialog registers none of its own,
     * so it closes only through the caller's handlers or the bottom sheet's own cancel behaviour.
     */
    public void setEnterClick(View.OnClickListener listener) {
        enterTv.setOnClickListener(listener);
    }

    public void setRemindClick(View.OnClickListener listener) {
        remind.setOnClickListener(listener);
    }

    /**
     * The parameter shadows the field, hence this.title; the int is a string resource id passed to
     * TextView.setText.
     */
    public void setTitleText(int title) {
        this.title.setText(title);
    }

    public void setContentText(int content) {
        this.content.setText(content);
    }

    public void setEnterText(int enter) {
        this.enterTv.setText(enter);
    }
}
