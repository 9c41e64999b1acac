/*
 * A popup that wraps a given view in a full-width container and animates it with R.anim.popup_show
 * and R.anim.popup_hide. Each show override starts the show animation on the wrapped view and then
 * calls the matching super method. dismiss starts the hide animation and delays the real close by
 * that animation's duration on a Handler, so the animation can play out. The constructor must load
 * the animations before it installs the view.
 */
package com.quavatec.android.client.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.quavatec.android.client.R;

/**
 * 带显示/隐藏动画的弹窗
 * 动画资源为：R.anim.popup_show 和 R.anim.popup_hide
 */
@SuppressLint("ViewConstructor")
public class DownUpPopupWindow extends PopupWindow {

    /**
     * Created on the constructing thread's looper; it runs the delayed close after the hide
     * animation.
     */
    protected Handler mHandle = new Handler();
    protected View mMenuView;
    protected Animation showAnimation;
    protected Animation hideAnimation;
    /**
     * Milliseconds between starting the hide animation and the actual close, copied from the hide
     * animation.
     */
    protected long duration;
    protected Context mContext;
    private int mMenuViewHeight;

    public DownUpPopupWindow(Activity context, View view) {
        super(context, null);

        // Must be set before initAnimation, which loads both animations with this context.
        mContext = context;

        initAnimation();

        setMenuView(view);
    }

    private void setMenuView(View view) {
        // A null view leaves the window without content and mMenuView null; the show overrides
        // check for that before animating.
        if (view == null)
            return;
        RelativeLayout _MenuRelativeLayout = new RelativeLayout(mContext);

        RelativeLayout.LayoutParams _MenuLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        _MenuRelativeLayout.addView(view, _MenuLayoutParams);

        mMenuView = view;

        mMenuView.post(new Runnable() {

            @Override
            public void run() {
                // getHeight is zero until the view has been laid out, so the height is read in a
                // posted runnable that runs later.
                mMenuViewHeight = mMenuView.getHeight();

            }
        });


        setContentView(_MenuRelativeLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 0x50000000 is ARGB black at partial alpha, drawn behind the wrapped view.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Lets the popup resize when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void dismiss() {
        // initAnimation sets hideAnimation in the constructor, so the animated, delayed path is
        // the one normally taken.
        if (hideAnimation != null) {
            mMenuView.startAnimation(hideAnimation);
            // If the hide animation lasts 300 ms, super.dismiss runs 300 ms after the animation
            // starts.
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
        // The animation is attached before the window is shown and plays once the view is on
        // screen.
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

    private void initAnimation() {
        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.popup_show);

        hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.popup_hide);

        duration = hideAnimation.getDuration();
    }

    private void dismissPopupWindow() {
        try {
            // Calls PopupWindow's own dismiss directly, which skips the animated override above
            // and avoids calling it again.
            super.dismiss();
        } catch (Exception e) {
        }
    }

}
