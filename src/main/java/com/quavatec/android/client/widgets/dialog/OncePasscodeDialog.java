/*
 * Pops up a dialog in the DialogLayout style that shows a passcode and an OK button. Both the OK
 * button and the back key dismiss it, and each show plays AnimationTools' scale-and-alpha
 * animation on the window's decor view. setPasscode writes to a view that is found in onCreate, so
 * the dialog must already be created, in practice shown, before a passcode is set.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AnimationTools;

public class OncePasscodeDialog extends Dialog {

    private TextView passcodeView;
    private TextView okView;

    private Context context;

    public OncePasscodeDialog(@NonNull Context context) {
        this(context, R.style.DialogLayout);
    }

    public OncePasscodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_once_passcode);

        init();
    }

    public void setPasscode(String passcode) {
        // A null or empty passcode leaves the text the layout already shows. passcodeView stays
        // null until onCreate has run, so calling this before show throws a NullPointerException.
        if(!TextUtils.isEmpty(passcode))
            passcodeView.setText(passcode);
    }

    private void init() {
        passcodeView = findViewById(R.id.passcode);

        okView = findViewById(R.id.btn_ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The animation starts after super.show, so the window and its decor view already exist.
        AnimationTools.ScaleAndAlpha(getWindow().getDecorView(), true);
    }

    public void close() {
        dismiss();
    }

    /*** 监听物理返回按键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back routes through close and consumes the event by returning true. Every other key
        // falls through to Dialog's default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                close();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
