/*
 * Bottom sheet from fr_action_dialog that fills the screen without dimming, with a title and two
 * clickable texts, show and remind, whose click handlers the caller supplies. All three setters
 * use views found in onCreate and throw NullPointerException if called before it has run.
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

public class FRActionDialog extends BottomSheetDialog {
    private TextView show;
    private TextView remind;
    private TextView title;

    public FRActionDialog(@NonNull Context context) {
        super(context);
    }

    public FRActionDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected FRActionDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fr_action_dialog);
        init();
    }

    private void init() {
        Window window = getWindow();
        // MATCH_PARENT on both axes makes the window span the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //去掉背景遮罩
        window.setDimAmount(0.0f);
        title = findViewById(R.id.tv_title);
        show = findViewById(R.id.tv_show);
        remind = findViewById(R.id.tv_remind);
    }

    /**
     * Replaces Dialog.setTitle(int), putting the string resource into the layout's tv_title
     * instead of the window title.
     */
    public void setTitle(int title) {
        this.title.setText(title);
    }

    public void setShowListener(View.OnClickListener listener) {
        show.setOnClickListener(listener);
    }

    public void setRemindListener(View.OnClickListener listener) {
        remind.setOnClickListener(listener);
    }
}
