/*
 * Steps through a series of guide images in a popup, dimming the host activity window to 0.7 alpha
 * while a step shows and restoring full alpha on dismiss. A tap on the content closes the current
 * step and, unless it was the last image, advances currentPos. It then loads the next image and
 * shows it at posList[currentPos], anchored to views[currentPos]. Stepping past the first image
 * reads posList and views, which hold entries only when the four-argument constructor supplies
 * them, each at least as long as the image list. Every show method waits 200 ms on a Handler
 * before dimming and showing.
 */
package com.quavatec.android.client.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AppUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class FirstLaunchGuideWindow extends PopupWindow {

    protected Handler mHandle = new Handler();
    protected View mMenuView;
    protected Context mContext;
    protected ImageView guideView;
    View attachView;
    /**
     * Image resource ids in display order. Entry 0 is shown at construction, so the list must not
     * be empty.
     */
    private List < Integer > resIdList = new ArrayList < Integer > ();
    /**
     * One index shared by resIdList, posList and views.
     */
    private int currentPos = 0;
    private List < View > views = new ArrayList < View > ();
    /**
     * Each entry is {x, y} in pixels for showAtLocation with NO_GRAVITY. The tap handler reads
     * from index 1 upward, so entry 0 is never read there.
     */
    private List < Integer[] > posList = new ArrayList < Integer[] > ();

    public FirstLaunchGuideWindow(Activity context, List < Integer > list) {
        super(context, null);
        currentPos = 0;
        mContext = context;
        resIdList = list;
        initView();
    }

    public FirstLaunchGuideWindow(Activity context, List < Integer > list, List < Integer[] > posList, List < View > attachViews) {
        // this(...) runs initView first, which uses only resIdList, so posList and views can be
        // assigned afterwards.
        this(context, list);
        this.posList = posList;
        this.views = attachViews;


    }

    private void initView() {

        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.app_in_guide_layout, null);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        guideView = (ImageView) mMenuView.findViewById(R.id.iv_guide);
        guideView.setImageResource(resIdList.get(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mMenuView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                LogUtil.d("resIdList.size():" + resIdList.size(), true);

                // With 3 images, taps at positions 0 and 1 advance to 1 and 2, and the tap at
                // position 2 closes the guide.
                if (currentPos == resIdList.size() - 1) {
                    dismiss();

                } else {

                    // 关闭当前引导，切换到下一张并显示在对应位置
                    dismiss();
                    // dismiss has already detached the window and restored alpha; the delayed show
                    // below dims the window again and reattaches it at the new anchor.
                    currentPos++;

                    Integer[] xy = posList.get(currentPos);

                    LogUtil.d("x:" + xy[0], true);
                    LogUtil.d("y:" + xy[1], true);
                    guideView.setImageResource(resIdList.get(currentPos));

                    showGuideWindow(views.get(currentPos), xy[0], xy[1]);
                }
            }
        });

    }

    /**
     * Overridden so that every close, including the tap-driven ones, restores the window alpha to
     * 1.
     */
    @Override
    public void dismiss() {
        dismissPopupWindow();
        setWindowAlpha(1f);

    }

    public void showGuideWindow(final View attachView) {

        this.attachView = attachView;

        // Dimming and showing run together 200 ms later on the Handler, not in this call.
        mHandle.postDelayed(new Runnable() {

            @Override
            public void run() {
                setWindowAlpha(0.7f);
                showAtLocation(attachView, Gravity.CENTER, 0, 0);

            }
        }, 200);
    }


    public void showGuideWindowOn(final View attachView) {

        this.attachView = attachView;

        mHandle.postDelayed(new Runnable() {

            @Override
            public void run() {
                setWindowAlpha(0.7f);


                String language = AppUtil.getLocaleLanguage(mContext);
                int levelY = 0;
                // The y offset from centre depends on the locale: -300 when the language contains
                // "zh", otherwise -330. The x offset is 90 px in both cases.
                if (!language.contains("zh")) {
                    levelY = -330;
                } else {
                    levelY = -300;
                }
                showAtLocation(attachView, Gravity.CENTER, 90, levelY);

            }
        }, 200);

    }


    public void showGuideWindowBottom(final View attachView) {

        this.attachView = attachView;

        mHandle.postDelayed(new Runnable() {

            @Override
            public void run() {
                setWindowAlpha(0.7f);
                showAsDropDown(attachView);

            }
        }, 200);
    }


    public void showGuideWindowBottom(final View attachView, final int x, final int y) {

        this.attachView = attachView;

        mHandle.postDelayed(new Runnable() {

            @Override
            public void run() {
                setWindowAlpha(0.7f);
                LogUtil.d("x:" + x, true);
                LogUtil.d("y:" + y, true);
                showAsDropDown(attachView, x, y);

            }
        }, 200);
    }


    public void showGuideWindow(final View attachView, final int x, final int y) {

        this.attachView = attachView;

        mHandle.postDelayed(new Runnable() {

            @Override
            public void run() {
                setWindowAlpha(0.7f);
                LogUtil.d("X:" + x, true);
                LogUtil.d("y:" + y, true);
                // NO_GRAVITY makes x and y offsets from the window's top-left corner.
                showAtLocation(attachView, Gravity.NO_GRAVITY, x, y);

            }
        }, 200);
    }


    /**
     * Unlike the other show methods, this one does not record attachView.
     */
    public void showGuideWindowRight(final View parent) {
        mHandle.postDelayed(new Runnable() {

            @Override
            public void run() {
                setWindowAlpha(0.7f);
                showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, 0, 0);

            }
        }, 200);
    }

    private void setWindowAlpha(float alpha) {
        // The cast holds because both constructors take an Activity. The alpha applies to the
        // whole activity window behind the popup.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void dismissPopupWindow() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

}
