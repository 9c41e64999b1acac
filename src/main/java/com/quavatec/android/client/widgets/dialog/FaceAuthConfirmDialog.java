/*
 * Two-button confirm dialog on face_auth_confirm_dialog showing a name, an ID and an optional
 * title. onCreate builds a ViewHolder that finds the views and registers this dialog as the click
 * listener for both buttons. Every setter reads through viewHolder, so it must be called only
 * after onCreate or it throws NullPointerException. The right button hands control to
 * PositiveClickListener and stays open when one is set, while the left button calls
 * LeftButtonClickListener if set and then dismisses in either case. showDialog acts on whatever
 * dialog is passed in.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.DisplayUtil;

public class FaceAuthConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PositiveClickListener mListener;
    private LeftButtonClickListener mLeftLister;
    private ViewHolder viewHolder;


    public static final int STYLE_WITH_EDIT = 1;
    public static final int STYLE_NO_EDIT = 2;


    public FaceAuthConfirmDialog(Context context) {
        // This constructor leaves the context field null; only the two-argument one stores it.
        super(context, R.style.DialogLayout);
    }

    public FaceAuthConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mListener = listener;
    }

    public void setLeftClickListener(LeftButtonClickListener listener) {
        mLeftLister = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_auth_confirm_dialog);
        viewHolder = new ViewHolder();
        initDialog();
    }

    private void initDialog() {
    }

    public void setName(String name) {
        viewHolder.tvName.setText(name);
    }

    public void setID(String ID) {
        viewHolder.tvID.setText(ID);
    }

    public void setDialogTitle(String dialogTitle) {
        // Both overloads force the title visible as well as setting its text; the int form takes a
        // string resource id.
        viewHolder.mTv_title.setVisibility(View.VISIBLE);
        viewHolder.mTv_title.setText(dialogTitle);
    }

    public void setDialogTitle(int dialogTitle) {
        viewHolder.mTv_title.setVisibility(View.VISIBLE);
        viewHolder.mTv_title.setText(dialogTitle);

    }

    public void setLeftBtnText(int text) {
        viewHolder.btn_left.setText(text);
    }

    public void setRightBtnText(int text) {
        viewHolder.btn_right.setText(text);
    }

    /**
     * Hides the left button and gives the right one fresh RelativeLayout params, full width and
     * wrap-content height; the new params carry no rules or margins, so any placement from the
     * layout is replaced.
     */
    public void onlyShowPositiveBtn() {
        viewHolder.btn_left.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.btn_right.setLayoutParams(layoutParams);
    }

    /**
     * Shows the given dialog first so its window exists, then replaces its content with
     * multi_button_dialog and sets its width; for a screen width of 1080, lp.width = (int)(1080 *
     * 0.8) = 864.
     */
    public void showDialog(Dialog dialog) {
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.multi_button_dialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        double d = DisplayUtil.getScreenWidth(MyApplication.getInstance());
        // 80% of the screen width
        lp.width = (int) (d * 0.8); //外面是double，最后强转int型
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right: {
                // With a listener set, the dialog is not dismissed here; without one, the button
                // just dismisses.
                if (mListener != null) {
                    mListener.onPositiveClick();
                } else {
                    dismiss();
                }
            }
            break;
            // Unlike the right button, this one dismisses after calling the listener, so both
            // branches end with the dialog closed.
            case R.id.btn_left: {
                if (mLeftLister != null) {
                    mLeftLister.onLeftClick();
                    dismiss();
                } else {
                    dismiss();
                }
            }
            break;
            default:
                dismiss();
        }
    }


    public interface PositiveClickListener {
        void onPositiveClick();
    }

    public interface LeftButtonClickListener {
        void onLeftClick();
    }


    /**
     * Inner class so its constructor can call the dialog's findViewById; it must be created after
     * setContentView, otherwise the lookups return null and the setOnClickListener calls throw.
     */
    class ViewHolder {
        Button btn_right;
        Button btn_left;
        public TextView mTv_title;
        public TextView tvName, tvID;

        public ViewHolder() {
            btn_right = findViewById(R.id.btn_right);
            btn_left = findViewById(R.id.btn_left);

            mTv_title = (TextView) findViewById(R.id.tv_title);

            tvName = findViewById(R.id.tv_name);
            tvID = findViewById(R.id.tv_id);

            btn_right.setOnClickListener(FaceAuthConfirmDialog.this);
            btn_left.setOnClickListener(FaceAuthConfirmDialog.this);
        }

    }


}
