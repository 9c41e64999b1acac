/*
 * Shows a popup holding one wheel picker, a title and cancel and OK buttons. The constructor
 * inflates the layout, loads the show and hide animations, and then wraps the layout in a
 * RelativeLayout that becomes the popup content. This order matters because setMenuView and
 * dismiss both use the inflated view. The wheel's change listener records the latest old and new
 * values. Only pressing OK hands that pair to the registered listener before the popup closes, and
 * closing plays the hide animation first when one is loaded.
 */
package com.quavatec.android.client.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.quavatec.android.client.R;
import com.quavatec.android.client.widgets.wheel.OnWheelChangedListener;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.quavatec.android.client.widgets.wheel.adapter.ArrayWheelAdapter;

@SuppressLint("ViewConstructor")
public class WheelPopWindow extends PopupWindow implements View.OnClickListener {

    //选择改变监听
    private onWheelViewChangeListener mListener;

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns off
     * the OK callback.
     */
    public void addOnWheelChangeListener(onWheelViewChangeListener listener) {
        this.mListener = listener;
    }

    public interface onWheelViewChangeListener {
        void onChanged(WheelView wheel, int oldSelectedValue, int newSelectedValue);
    }

    private WheelView mWheelView;
    /**
     * Both values stay 0 until the wheel first reports a change through the listener set in
     * initView.
     */
    private int currentValue;
    private int lastValue;

    //动画效果
    protected Animation showAnimation;
    protected Animation hideAnimation;

    //消失的延时时间
    protected long duration;

    //用于延时消失
    protected Handler mHandle = new Handler();
    protected Context mContext;

    //主页面View
    protected View mMenuView;
    /**
     * This stays 0 until the posted runnable reads the laid-out height, so until then any release
     * below y 0 counts as outside the picker.
     */
    private int mMenuViewHeight;


    /**
     * 选择区域
     */
    private TextView mTvCancel;
    private TextView mTvOk;
    private TextView mTvTitle;


    public WheelPopWindow(Activity context) {
        super(context, null);
        this.mContext = context;

        //初始化View
        initView(context);

        //初始化动画
        initAnimation(context);

        //设置View到Popwindow
        setMenuView(mMenuView);
    }

    /**
     * 初始化View，
     * 初始化轮轴控件
     */
    private void initView(Context context) {

        mMenuView = LayoutInflater.from(context).inflate(R.layout.wheel_view_pop_window, null);
        mTvOk = (TextView) mMenuView.findViewById(R.id.tv_ok);
        mTvCancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        mTvTitle = (TextView) mMenuView.findViewById(R.id.tv_title);


        mWheelView = (WheelView) mMenuView.findViewById(R.id.wv_content);
         /*
         * 监听选择值变化
         */
        mWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                lastValue = oldValue;
                currentValue = newValue;
            }
        });

        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
    }

    private void setMenuView(View menuView) {
        if (menuView == null) {
            return;
        }

        //添加在外部布局，方便设置点击事件
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.addView(menuView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        mMenuView = menuView;
        // Posting defers the read until the view has been laid out, when getHeight returns its
        // real size instead of 0.
        mMenuView.post(new Runnable() {
            @Override
            public void run() {
                mMenuViewHeight = mMenuView.getHeight();
            }
        });

        //添加到主布局，并设置PopupWindow的属性
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The picker sits at the top of the wrapper, so a release below its height lands
                // outside it and closes the popup. For example, with a 600px picker, releasing at
                // y 700 dismisses and releasing at y 300 does not.
                int height = mMenuViewHeight;
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the wrapper, including those that do not
                // dismiss.
                return true;
            }
        });
        this.setContentView(rl);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


    }


    /*
     * 设置要显示的数据，默认选中中间项
     */
    public void setWheelData(String[] arrayData) {

        if (arrayData != null && arrayData.length > 0) {
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(mContext, arrayData);
            mWheelView.setViewAdapter(adapter);
            // The middle item is selected: 5 items give index 2, and 4 items also give index 2.
            // Null or empty input leaves the current adapter and selection untouched.
            mWheelView.setCurrentItem(arrayData.length / 2);
        }

    }

    public void setWindowTitle(@StringRes int resid) {
        if (mTvTitle != null) {
            mTvTitle.setText(resid);
        }
    }

    public void setWindowTitle(String titleText) {
        if (mTvTitle != null) {
            mTvTitle.setText(titleText);
        }
    }

    @Override
    public void dismiss() {
        if (hideAnimation != null) {
            mMenuView.startAnimation(hideAnimation);
            // The real close waits for the hide animation's duration, so the animation can finish
            // on screen before the window goes away.
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissPopupWindow();
                }
            }, duration);
        } else {
            dismissPopupWindow();
        }

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (showAnimation != null && mMenuView != null) {
            mMenuView.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor, xoff, yoff);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (showAnimation != null && mMenuView != null) {
            mMenuView.startAnimation(showAnimation);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (showAnimation != null && mMenuView != null) {
            mMenuView.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 初始化动画
     */
    private void initAnimation(Context context) {
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_show);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_hide);
        // Kept so that dismiss knows how long to wait before closing.
        duration = hideAnimation.getDuration();
    }

    /**
     * 消失
     */
    private void dismissPopupWindow() {
        try {
            // Any exception thrown while closing is caught and dropped here.
            super.dismiss();
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (mListener != null) {
                    // Passes the wheel plus the pair recorded by the change listener, then closes
                    // the popup whether or not a listener is set.
                    mListener.onChanged(mWheelView, lastValue, currentValue);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

}
