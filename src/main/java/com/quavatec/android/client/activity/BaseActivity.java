/*
 * Base screen for the app's activities. onCreate keeps the context and builds one loading dialog,
 * and the int overload of setContentView binds ButterKnife views. The lifecycle hooks forward to
 * Bugtags and JPush and track whether the app went to the background, using the static sResumed
 * together with each instance's state. On resume after at least three minutes away, with the lock
 * screen enabled and the user logged in, lockScreen opens a fingerprint or password check. The
 * remaining helpers cover the toolbar, a placeholder view for empty content, the loading dialog, a
 * ten-second timeout and EventBus registration.
 */
package com.quavatec.android.client.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.anthonycr.grant.PermissionsManager;
import com.bugtags.library.Bugtags;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.utils.ViewModelFactory;
import com.quavatec.android.client.widgets.RedPointDrawable;
import com.ttlock.bl.sdk.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    /**
     * Mutable static flag passed to every LogUtil call here, so switching it off silences this
     * class's lifecycle logging for all screens.
     */
    public static boolean DBG = true;
    /**
     * Request code sent by requestPermission; the answer comes back through
     * onRequestPermissionsResult with this value.
     */
    protected static final int REQUEST_PERMISSION_REQ_CODE = 1;
    protected static final String FRAGMENTS_TAG = "android:support:fragments";
    protected Context mContext;
    protected Toolbar mToolBar;
    protected Handler mHandler;
    protected VirtualKey mDoorkey;
    /**
     * Built once in onCreate and reused by showLoadingDialog, dismissLoadingDialog and the timeout
     * runnable, which call it without their own creation step.
     */
    public Dialog pd;
    private TextView titleView;
    private ImageView rightBtn;
    private TextView rightAction;
    private View emptyView;
    /**
     * Container the current placeholder was added to; removeEmptyView takes the placeholder out of
     * it.
     */
    private ViewGroup ActivityRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(BaseActivity.this.toString(), DBG);
        // Points at this activity, so mContext is usable only from onCreate onward.
        mContext = this;
        pd = AppUtil.greProgressDialog(this);
    }


    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        // Bitwise toggle of one flag: OR sets the translucent-status bit and AND-NOT clears it,
        // leaving every other window flag as it was. The API 19 target means callers must check
        // the SDK level first.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs; setIntent is not called, so getIntent still returns the intent the activity
        // was started with.
        super.onNewIntent(intent);
        LogUtil.d(BaseActivity.this.toString(), DBG);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after the layout is inflated so ButterKnife finds the views. Only this
        // overload binds; setContentView(View) does not.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(BaseActivity.this.toString(), DBG);
        Bugtags.onResume(this);
        JPushInterface.onResume(mContext);
        // lockScreen must run before state is set to FOREGROUND, because it reads the BACKGROUND
        // mark left by this instance's own onStop.
        lockScreen();
        state = FOREGROUND;
        // Marks this instance as the screen in front; onStop of the previous screen then sees a
        // non-null value and does not count the switch as leaving the app.
        sResumed = this;
    }
    protected void lockScreen(){
        // All four conditions must hold. state is per instance and starts at 0, so a freshly
        // created screen never triggers the check; only an instance stopped while no app screen
        // was in front sees BACKGROUND.
        if (MyApplication.appCache.showLockScreen() == true){
            if ((boolean)SPUtils.get(BaseActivity.this,"isLogin",false)) {
                if (state == BACKGROUND){
                    long quitTime = MyApplication.appCache.getBackgroundTime();
                    // Threshold is 3 * 60 * 1000 = 180000 ms. Leaving at time t and returning at t
                    // + 200000 gives 200000 >= 180000, so verification opens; returning at t +
                    // 100000 does not.
                    if (System.currentTimeMillis() - quitTime >= 3 * 60 * 1000) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // FingerprintManager exists from API 23. The fingerprint screen is
                            // chosen only when hardware is present and at least one finger is
                            // enrolled; otherwise the password screen is used.
                            FingerprintManager fireManager = getSystemService(FingerprintManager.class);
                            if (fireManager != null && fireManager.isHardwareDetected()
                                    && fireManager.hasEnrolledFingerprints()) {
                                start_activity(FRVerActivity.class);
                            } else {
                                start_activity(PwdVerActivity.class);
                            }
                        }else {
                            start_activity(PwdVerActivity.class);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared only if this instance is the recorded one, so a newer screen that has already
        // resumed is not erased by a late pause.
        if (sResumed == this) {
            sResumed = null;
        }
        LogUtil.d(BaseActivity.this.toString(), DBG);
        Bugtags.onPause(this);
        JPushInterface.onPause(mContext);
    }

    /**
     * Runs ten seconds after setTimeOutHandler. If the screen is still alive, it cancels the
     * loading dialog and shows the lock-operation failure message; the lifecycle check prevents
     * touching a dying window.
     */
    protected Runnable timeOutRunable = new Runnable() {
        @Override
        public void run() {

            if (!isFinishing() && !isDestroyed()) {
                pd.cancel();
                CommonUtils.showLongMessage(mContext, getString(R.string.words_operate_failed_lock_is_nearby));
            }
        }
    };

    protected void setTimeOutHandler() {
        if (mHandler == null) {
            mHandler = new Handler();

        }
        // Each call queues another run. removeTimeOutHandler removes every queued copy at once
        // because removeCallbacks matches the runnable instance.
        mHandler.postDelayed(timeOutRunable, 10 * 1000);
    }

    protected void initHandler() {
        LogUtil.e("初始化", DBG);
        if (mHandler == null) {
            // Handler created with no Looper argument attaches to the calling thread's Looper, so
            // this must be called on a thread that has one, normally the main thread.
            mHandler = new Handler();
        }
    }
    /**
     * Values for state; BACKGROUND is set only in onStop and read by lockScreen.
     */
    public static final int FOREGROUND = 1;
    public static final int BACKGROUND = 2;
    public int state;

    public static final int OP_NONE = -1;
    public static final int OP_FAILED = 0;
    public static final int OP_SUCCESS = 1;
    public static final int OP_START = 2;
    public static final int OP_CONNECTED = 3;


    /** the app's screen now in front, or null */
    private static BaseActivity sResumed;

    @Override
    protected void onStop() {
        super.onStop();
        // a stop while another of the app's screens is in front is not a move to the background
        if (sResumed == null) {
            // The time recorded here is what lockScreen subtracts from the current time on the
            // next resume.
            MyApplication.appCache.setBackgroundTime(System.currentTimeMillis());
            state = BACKGROUND;
        }
        LogUtil.d(BaseActivity.this.toString(), DBG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception from any step ends the block quietly and skips the steps after it.
        try {
            LogUtil.d(BaseActivity.this.toString(), DBG);
            if (pd != null) {
                pd.dismiss();
            }
            EventBus.getDefault().unregister(this);
            // Cancels OkHttpUtils requests tagged with this activity, so callbacks do not arrive
            // for a destroyed screen.
            OkHttpUtils.getInstance().cancelTag(this);
        } catch (Exception e) {
        }
    }

    public void start_activity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        // Routed through start_activity(Intent), so a subclass override of that method also
        // applies here, unlike start_activity_back, which calls startActivity directly.
        start_activity(intent);
    }

    public void start_activity_back(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        startActivity(intent);
    }

    public void start_activity(Intent intent){
        startActivity(intent);
    }
    public void start_activityForResult(Intent intent,int RequestCode){
        startActivityForResult(intent, RequestCode);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides the platform title setter so the text goes to the custom toolbar title view;
        // before initActionBar has run, titleView is null and nothing happens.
        setTitle(getString(titleId));
    }

    protected void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void showTitleDrawable() {
        if (titleView != null) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_down_triangle);
            // setCompoundDrawables does not size the drawable itself, so bounds are set to its
            // minimum size; without them the triangle would not appear. The padding of 5 is in
            // pixels.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, drawable, null);
            titleView.setCompoundDrawablePadding(5);
        }
    }

    protected void initActionBar(int resid) {
        int color = getResources().getColor(R.color.white);
        initActionBar(getString(resid), color);
    }

    protected void initActionBar(String title) {
        int color = getResources().getColor(R.color.white);
        initActionBar(title, color);
    }

    /**
     * Must run after setContentView, and the layout needs R.id.toolbar containing toolbar_title,
     * since titleView is used without a null check once the toolbar is found. This is the only
     * place that assigns titleView, rightBtn and rightAction.
     */
    protected void initActionBar(String title, int color) {
        LogUtil.d("init action", DBG);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolBar != null) {
            titleView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            rightBtn = (ImageView) mToolBar.findViewById(R.id.r_iv);
            rightAction = (TextView) mToolBar.findViewById(R.id.tv_action);
            // Empties the toolbar's built-in title so only the custom centred titleView shows
            // text.
            mToolBar.setTitle("");
            titleView.setText(title);
            titleView.setTextColor(color);
            mToolBar.setTitleTextColor(color);
            mToolBar.setNavigationIcon(R.mipmap.icon_back00);
            setSupportActionBar(mToolBar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Navigation arrow goes through onBackPressed, so it behaves like the hardware
                    // back key, including any subclass override.
                    BaseActivity.this.onBackPressed();
                }
            });
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getRightBtn() {
        return rightBtn;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestPermission(String string) {
        // Returns true when already granted. Otherwise it starts the system request and returns
        // false, and the caller must wait for onRequestPermissionsResult.
        int result = ContextCompat.checkSelfPermission(this, string);
        if (result != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d("not grant", true);
            requestPermissions(new String[]{string}, REQUEST_PERMISSION_REQ_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected Toolbar getToolBar() {
        LogUtil.e("gettoolbar", DBG);
        // Sets up the toolbar like initActionBar but leaves titleView, rightBtn and rightAction
        // unassigned, and also turns off the home icon.
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolBar != null) {
            mToolBar.setTitleTextColor(getResources().getColor(R.color.white));
            mToolBar.setTitle("");
            setSupportActionBar(mToolBar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BaseActivity.this.onBackPressed();
                }
            });
        }
        return mToolBar;
    }

    public void setBackground(float value) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = value;//1.0f为完全不透明。0.0f为完全透明
        window.setAttributes(params);
    }

    /**
     * 设置顶部右侧文本点击事件
     *
     * @param res
     * @param onClickListener
     */
    public void setRightAction(int res, View.OnClickListener onClickListener) {
        // rightAction is assigned only in initActionBar, so that must have run with a toolbar
        // containing tv_action before this is called.
        rightAction.setVisibility(View.VISIBLE);
        rightAction.setText(res);
        rightAction.setOnClickListener(onClickListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Bugtags sees every touch before normal dispatch. If either call throws, the event is
            // reported as not consumed instead of crashing.
            Bugtags.onDispatchTouchEvent(BaseActivity.this, ev);
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    public final <E extends View> E getView(View view, int id) {
        try {
            // Unchecked cast to whatever type the caller assigns it to; returns null when no view
            // has the id.
            return (E) view.findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    protected final <E extends View> E getView(int id) {
        try {
            return (E) findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 是否触发按键为back键
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // In MainActivity the back key's down press is consumed and never reaches default
            // handling; every other key, and back in every other screen, goes through normally.
            if (this instanceof MainActivity) {
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to the grant library so its pending permission callbacks resolve, whether
        // the request came from it or from requestPermission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        if (permissions != null && grantResults != null) {
            if (permissions.length != 0) {
                if (grantResults.length == 0) {

                }
            }
        }
    }

    public void removeTimeOutHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacks(timeOutRunable);
        }
    }


    /**
     * 优先显示KeyName，其次LockAlias，最后显示LockName
     *
     * @param chooseLock
     * @return
     */
    public String getKeyName(VirtualKey chooseLock) {
        // Example: empty key name and alias "Front" returns "Front"; if both are empty, the lock
        // name is returned even when it is empty too. chooseLock must not be null.
        if (!TextUtils.isEmpty(chooseLock.getKeyName())) {
            return chooseLock.getKeyName();
        } else if (!TextUtils.isEmpty(chooseLock.getLockAlias())) {
            return chooseLock.getLockAlias();
        } else {
            return chooseLock.getLockName();
        }
    }

    /**
     * mDoorkey is not assigned in this class, so this returns null unless a subclass sets it.
     */
    public VirtualKey getmDoorkey() {
        LogUtil.d("mDoorkey:" + mDoorkey);
        return mDoorkey;
    }

    public void softInput(EditText view, boolean value) {
        InputMethodManager imm = (InputMethodManager) BaseActivity.this.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (value) {
            // With true, the keyboard is toggled, showing it if hidden, and the view is not used.
            // With false, it is hidden through the view's window token, so the view must be
            // attached.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        // Scoped to this activity, so the same ViewModel instance survives configuration changes;
        // instances are built by the app-wide factory.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(MyApplication.getInstance())).get(modelClass);
    }

    public RedPointDrawable getRedDrawable(Drawable drawable) {
        RedPointDrawable drawable1 = new RedPointDrawable(this, drawable);
        // Places the red point vertically centred on the right edge of the wrapped drawable.
        drawable1.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        return drawable1;
    }

    public void showEmptyView(ViewGroup view) {
        // Only one placeholder exists at a time: while emptyView is set, every show method does
        // nothing until removeEmptyView clears it.
        if (emptyView == null) {

            ActivityRootView = view;
            // Inflated with no parent, so the root layout params from the XML are dropped; that is
            // why explicit full-size LinearLayout params are set next.
            emptyView =
                    LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
            android.widget.LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            // Index 1 places it after the container's first child, so the container needs at least
            // one child or addView throws.
            ActivityRootView.addView(emptyView, 1);
        }
    }
    public void showEmptyViewWithIndex(ViewGroup view,int index) {
        if (emptyView == null) {

            ActivityRootView = view;
            emptyView =
                    LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
            android.widget.LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            ActivityRootView.addView(emptyView, index);
        }
    }

    public void showEmptyView(ViewGroup view, int txtResId, View.OnClickListener listener) {
        if (emptyView == null) {
            ActivityRootView = view;
            // Unlike the other variants, this inflates with the container's context, so that
            // context's theme applies.
            emptyView =
                    LayoutInflater.from(view.getContext()).inflate(R.layout.layout_empty_view, null);
            android.widget.LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            TextView tv = emptyView.findViewById(R.id.tv_click);
            // A non-positive txtResId keeps the layout's default text, while the clickable text is
            // shown and wired in every case.
            if (txtResId > 0) {
                tv.setText(txtResId);
            }
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(listener);
            ActivityRootView.addView(emptyView, 1);
        }
    }
    public void showEmptyView(ViewGroup view, int imgResId, int txtResId) {
        if (emptyView == null) {
            ActivityRootView = view;
            emptyView =
                    LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
            ImageView ImageView = emptyView.findViewById(R.id.iv_empty);
            ImageView.setImageResource(imgResId);
            TextView tv = emptyView.findViewById(R.id.tv_msg_empty);
            // Both resource ids must be valid; there is no fallback like the one in the clickable
            // variant.
            tv.setText(txtResId);
            android.widget.LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            ActivityRootView.addView(emptyView, 1);
        }
    }
    public void showChildEmptyView(ViewGroup view) {
        if (emptyView == null) {

            ActivityRootView = view;
            emptyView =
                    LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
            android.widget.LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            // Index 0 puts the placeholder before all existing children, so it works even on an
            // empty container.
            ActivityRootView.addView(emptyView, 0);
        }
    }


    public void removeEmptyView() {
        // Nothing happens when no placeholder was added. Clearing both fields lets the next show
        // call add a fresh one.
        if (ActivityRootView != null) {
            ActivityRootView.removeView(emptyView);
            emptyView = null;
            ActivityRootView = null;
        }
    }

    public void showLoadingDialog() {
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
    }

    public void dismissLoadingDialog() {
        if (pd != null && pd.isShowing()) {
            // cancel, not dismiss, so any cancel listener on the dialog fires; the same dialog
            // stays available for the next showLoadingDialog.
            pd.cancel();
        }
    }

    public void delayDismissLoadingDialog(){
        // Default delay of 300 ms.
        delayDismissLoadingDialog(300);
    }

    public void delayDismissLoadingDialog(int delaytime){
        // Posts on a new Handler for the calling thread's Looper, so removeTimeOutHandler does not
        // cancel this dismissal.
        new Handler().postDelayed(()->dismissLoadingDialog(),delaytime);
    }

    public void registerEventBus() {
        // The isRegistered check avoids EventBus rejecting a second registration. The subclass
        // needs at least one @Subscribe method, or EventBus rejects the register call.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        // Same guard in reverse, so calling this when not registered does nothing; onDestroy also
        // unregisters without the guard.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
