/*
 * Shows a popup inflated from a layout id that closes when its content is tapped, and dims the
 * host activity window to 0.7 alpha while it shows. Each show method posts to the target view, so
 * anchoring runs later on that view's queue. The Dp variants convert offsets with
 * DisplayUtil.dip2px first. getWidth measures the content so callers can work out offsets before
 * showing.
 */
package com.quavatec.android.client.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quavatec.android.client.utils.DisplayUtil;

/**
 * 指定layout资源id的弹窗，点击后消失
 */

public class GuideWindowWithLayout extends PopupWindow {

    private View mContentView;

    private Activity activity;

    public GuideWindowWithLayout(Activity context, int layoutId) {
        super(context, null);

        this.activity = context;

        initView(layoutId);
    }

    /**
     * Replaces the content view, and each new view gets its own tap-to-dismiss listener. It can be
     * called again later to swap the layout.
     */
    public void setLayout(int layoutId) {
        mContentView = LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(mContentView);
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(int layoutId) {
        setLayout(layoutId);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor outside-touchable, so the content's click listener is the close
        // path set up in this class.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public int getWidth() {

        if (mContentView == null) {
            return 0;
        }
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(w, h);

        return mContentView.getMeasuredWidth();
    }


    public void showGuideWindowDown(View targetView) {
        showGuideWindowDown(targetView, 0, 0);
    }

    public void showGuideWindowDownUseDp(View targetView, int x, int y) {
        showGuideWindowDown(targetView, DisplayUtil.dip2px(activity, x), DisplayUtil.dip2px(activity, y));
    }

    public void showGuideWindowDown(final View targetView, final int x, final int y) {
        // Posting runs the show after the target's pending work on its queue, so the anchor's
        // position is known when the popup is placed.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                showAsDropDown(targetView, x, y);
                // The window is dimmed right after the popup appears; dismiss undoes it.
                setWindowAlpha(0.7f);
            }
        });
    }

    public void showGuideWindowLocation(View targetView, int gravity) {

        showGuideWindowLocation(targetView, gravity, 0, 0);
    }

    public void showGuideWindowLocationUseDp(View targetView, int gravity, int x, int y) {
        // x and y are given in dp; for example, 10 dp becomes 20 px on a screen with a density
        // factor of 2, as dip2px computes.
        showGuideWindowLocation(targetView, gravity, DisplayUtil.dip2px(activity, x), DisplayUtil.dip2px(activity, y));
    }

    public void showGuideWindowLocation(final View targetView, final int gravity, final int x, final int y) {
        targetView.post(new Runnable() {
            @Override
            public void run() {
                showAtLocation(targetView, gravity, x, y);
                setWindowAlpha(0.7f);
            }
        });
    }


    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full alpha after closing, so the activity stops being dimmed.
        setWindowAlpha(1f);
    }
}
