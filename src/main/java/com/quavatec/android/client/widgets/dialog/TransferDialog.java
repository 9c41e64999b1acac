/*
 * Confirmation dialog that shows a user's avatar and data bound through data binding, plus a
 * message formatted with a count. Its two buttons route clicks to optional listeners. onCreate
 * inflates the binding and builds the ViewHolder, so setData, the title and button setters and
 * onlyShowPositiveBtn all need the dialog to be created first. With a positive listener set, a
 * right-button click leaves the dialog open, and the listener decides what happens next.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.TransferDialogBinding;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.utils.DisplayUtil;

import java.util.Locale;

public class TransferDialog extends Dialog implements View.OnClickListener {
    public static final int STYLE_WITH_EDIT = 1;
    public static final int STYLE_NO_EDIT = 2;
    /**
     * The context is kept for Glide and for resource lookups in setData.
     */
    private Context context;
    private TransferDialogBinding binding;

    public TransferDialog(Context context) {
        super(context, R.style.DialogLayout);
        this.context = context;
    }

    public TransferDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setData(int number, User user, boolean show, boolean isGateway) {
        // The head URL is loaded as a center-cropped bitmap, and the portrait image is shown while
        // loading and on error.
        Glide.with(context).load(user.getHeadUrl()).asBitmap().centerCrop().placeholder(R.mipmap.portrait).error(R.mipmap.portrait).into(binding.profile);
        binding.setShow(show);
        binding.setUser(user);
        // Locale.ENGLISH fixes the digit format. The number fills the format specifier of
        // whichever string isGateway selects.
        binding.info.setText(String.format(Locale.ENGLISH, context.getResources().getString(isGateway ? R.string.transfer_some_gateway : R.string.words_transfer_content), number));
    }

    /**
     * 设置确定按钮被点击后，向外提供的接口
     */
    public interface PositiveClickListener {
        void onPositiveClick(String str);
    }

    /**
     * 设置取消按钮被点击后，向外提供的接口
     */
    public interface LeftButtonClickListener {
        void onLeftClick();
    }

    /**
     * Both listeners stay null until set, and onClick checks for null before calling either one.
     */
    private PositiveClickListener mListener;
    private LeftButtonClickListener mLeftLister;
    /**
     * Built in onCreate after setContentView, because its constructor looks its views up in the
     * content.
     */
    private ViewHolder viewHolder;

    public void setPositiveClickListener(PositiveClickListener mListener) {
        this.mListener = mListener;
    }

    public void setLeftClickListener(LeftButtonClickListener mLeftLister) {
        this.mLeftLister = mLeftLister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.transfer_dialog, null, false);
        setContentView(binding.getRoot());
        viewHolder = new ViewHolder();
        initDialog();
    }

    private void initDialog() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 80% of the screen, for example 864 px on a 1080 px screen. The height stays
        // as the theme gives it.
        lp.width = (int) (DisplayUtil.getScreenWidth(MyApplication.getInstance()) * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置提示框TextView
     *
     * @param title
     */
    public void setDialogTitle(String title) {
        viewHolder.mTv_title.setVisibility(View.VISIBLE);
        viewHolder.mTv_title.setText(title);
    }

    public void setDialogTitle(int title) {
        viewHolder.mTv_title.setVisibility(View.VISIBLE);
        viewHolder.mTv_title.setText(title);
    }

    /**
     * 设置取消按钮的文字
     *
     * @param id
     */
    public void setLeftBtnText(int id) {
        viewHolder.btn_left.setText(id);
    }

    /**
     * 设置确定按钮的文字
     *
     * @param id
     */
    public void setRightBtnText(int id) {
        viewHolder.btn_right.setText(id);
    }

    public void onlyShowPositiveBtn() {
        viewHolder.btn_left.setVisibility(View.GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the right button fills the row once the
        // left one is gone. The new params replace any layout rules the button had.
        RelativeLayout.LayoutParams pos_lay = new RelativeLayout.LayoutParams(-1, -2);
        viewHolder.btn_right.setLayoutParams(pos_lay);
    }

    /**
     * The given dialog is shown first, and its window content is then replaced by a fresh
     * inflation of the layout. That inflation is not tied to this instance's binding or click
     * handlers.
     */
    public void showDialog(Dialog dialog) {
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.transfer_dialog);
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (DisplayUtil.getScreenWidth(MyApplication.getInstance()) * 0.8);
        window.setAttributes(p);
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left: // 取消按钮
                // The left listener runs before the dismiss, and the dialog is dismissed in both
                // branches.
                if (mLeftLister != null) {
                    mLeftLister.onLeftClick();
                    dismiss();
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_right:// 确定按钮
                // With a listener, the dialog stays open and receives an empty string. It closes
                // only when no listener is set.
                if (mListener != null) {
                    mListener.onPositiveClick("");
                } else {
                    dismiss();
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * 定义一个ViewHolder类，包含控件
     */
    class ViewHolder {
        Button btn_right;
        Button btn_left;
        public TextView mTv_title;

        public ViewHolder() {
            btn_right = (Button) TransferDialog.this.findViewById(R.id.btn_right);
            btn_left = (Button) TransferDialog.this.findViewById(R.id.btn_left);
            mTv_title = (TextView) TransferDialog.this.findViewById(R.id.tv_title);
            // The dialog itself handles clicks on both buttons, through onClick.
            btn_right.setOnClickListener(TransferDialog.this);
            btn_left.setOnClickListener(TransferDialog.this);
        }
    }
}
