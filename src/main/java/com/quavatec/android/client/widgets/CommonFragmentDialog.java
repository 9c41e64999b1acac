/*
 * Shows the dialog_common_checkpassword layout as a dialog. onCreateDialog sets the window up: no
 * title, centered, an animation style, a 400-pixel height, closing on an outside touch, and the
 * keyboard shown. onStart then resets the window size to WRAP_CONTENT both ways once the dialog
 * exists. The confirm and cancel views are looked up in onCreateView, and onClick switches on
 * their ids.
 */
package com.quavatec.android.client.widgets;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quavatec.android.client.R;

public class CommonFragmentDialog extends DialogFragment implements View.OnClickListener {


    private EditText passwordEidt;
    private TextView btnSure, btnCancle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the window size comes from the settings in
        // onCreateDialog and onStart rather than from a container.
        View dialogView = inflater.inflate(R.layout.dialog_common_checkpassword, null);
        btnSure = dialogView.findViewById(R.id.btn_sure);
        btnCancle = dialogView.findViewById(R.id.btn_cancel);
        return dialogView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity=Gravity.CENTER;
        lp.windowAnimations=R.style.DialogAnimation;
        // Height in pixels; setLayout in onStart later replaces it with WRAP_CONTENT.
        lp.height=400;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // Asks for the soft keyboard whenever this window gains focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is used as an embedded view instead of a dialog, so
        // the window is only touched when it exists.
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                break;
            case R.id.btn_cancel:
                break;
        }
    }
}
