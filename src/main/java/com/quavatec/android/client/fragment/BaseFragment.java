/*
 * Shared base for the app's fragments. In onCreate it takes the host BaseActivity and builds a
 * progress dialog, and once the activity is created it runs initData. It gives subclasses helpers
 * for an empty-data placeholder, the soft keyboard, contact lookup, key naming, window alpha and
 * EventBus registration. Bluetooth events arrive through mReceiver. On a lock disconnect during an
 * operation on this fragment's key, the receiver cancels the dialog, calls the doBleFailure hook
 * and resets opStatus and operation. Subclasses fill in initView, initData, doBleFailure and
 * onClick.
 */
package com.quavatec.android.client.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.anthonycr.grant.PermissionsManager;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed to every LogUtil call here as the flag that switches the log line on.
     */
    public static boolean DBG = true;
    public static final String TAG = "BaseFragment";

    private String mContent = "";

    public static final int REQUEST_PERMISSION_REQ_CODE = 1;

    /**
     * Built in onCreate, so it is null before that. The loading helpers check for null; the
     * disconnect receiver and subclasses that call pd directly do not.
     */
    protected Dialog pd; //进度条框

    /**
     * Values for opStatus. The receiver here reads only OP_START, which means an operation is
     * running, and OP_NONE, which it restores after a failure.
     */
    public static final int OP_NONE = -1;
    public static final int OP_FAILED = 0;
    public static final int OP_SUCCESS = 1;
    public static final int OP_START = 2;
    public static final int OP_CONNECTED = 3;


    /**
     * key
     */
    protected VirtualKey mDoorkey;

    /**
     * Placeholder state: a non-null emptyView means a placeholder is attached to rootView. The
     * show methods do nothing while one is attached.
     */
    private ViewGroup rootView;
    private View emptyView;

    protected LayoutInflater mInflater;

    /**
     * Set in onCreate by casting the host, so the host must be a BaseActivity. start_activity and
     * setWindowAlpha depend on it.
     */
    public BaseActivity  mContext;

    /**
     * Filter for the three lock broadcasts: device found, disconnected and connected. mReceiver
     * acts only on the disconnected action.
     */
    protected IntentFilter getIntentFilter() {
        //蓝牙广播过滤器
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION.ACTION_BLE_DEVICE);// 扫描到智能锁
        filter.addAction(ACTION.ACTION_BLE_DISCONNECTED);// 智能锁失去连接
        filter.addAction(ACTION.ACTION_BLE_CONNECTED);// 智能锁已连接

        return filter;
    }


    protected void initView() {
    }

    protected void initData() {
    }


    /**
     * Mirrors the value the framework passes to setUserVisibleHint; it stays false until the first
     * such call.
     */
    public boolean isVisiable;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisiable = isVisibleToUser;
    }


    /**
     * Uses mContext, so call only after onCreate. The override gives the slide-left transition
     * after the new activity starts.
     */
    public void start_activity(Class<?> class_name) {
        Intent intent = new Intent();
        intent.setClass(mContext, class_name);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }


    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionsManager so that pending permission requests made through
        // it receive their outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * The content string is kept in mContent, and no arguments Bundle is set.
     */
    public static BaseFragment newInstance(String content) {
        BaseFragment fragment = new BaseFragment();
        fragment.mContent = content;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for subclasses. The view returned is whatever the base Fragment supplies.
        mInflater = inflater;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * activity 创建完成后初始化数据
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity is created. The cyclic-fragment subclasses call initView only
        // after this super call, so initData runs first there.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseActivity) getActivity();
        // The dialog is tied to the host activity taken on the line above.
        pd = AppUtil.greProgressDialog(mContext);
    }

    public void showEmptyView(ViewGroup rootView) {
        showEmptyViewWithIndex(rootView, 0);
    }

    /**
     * The layout is inflated with no parent, so its match-parent params are set by hand before it
     * is inserted at child position index of rootView.
     */
    public void showEmptyViewWithIndex(ViewGroup rootView, int index) {
        if (emptyView == null) {
            this.rootView = rootView;
            emptyView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_empty_view, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(lp);
            this.rootView.addView(emptyView, index);
        }
    }

    /**
     * 显示无数据提示
     *
     * @param rootView      父布局
     * @param hintId        提示语资源ID
     * @param clickListener 刷新回调
     */
    public void showEmptyView(ViewGroup rootView, int hintId, View.OnClickListener clickListener) {
        // Only the first call attaches a placeholder. The hint is shown only when hintId > 0; with
        // 0 the text view is hidden, and the click listener is still set but cannot be tapped.
        if (emptyView == null) {
            this.rootView = rootView;
            emptyView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_empty_view, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(lp);
            TextView textView = (TextView) emptyView.findViewById(R.id.tv_click);
            if (hintId > 0)
                textView.setText(hintId);
            textView.setVisibility(hintId > 0 ? View.VISIBLE : View.GONE);
            textView.setOnClickListener(clickListener);
            this.rootView.addView(emptyView, 0);
        }
    }

    public void removeEmptyView() {
        // Clearing both fields lets the next show call inflate a fresh placeholder. If nothing is
        // attached, the method does nothing.
        if (rootView != null) {
            rootView.removeView(emptyView);
            emptyView = null;
            rootView = null;
        }
    }

    /**
     * The generic return lets callers assign the result to any View subtype without a cast. The
     * catch only rethrows.
     */
    protected final <E extends View> E getView(View view, int id) {
        try {
            return view.findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    /**
     * 控制软件盘现实与隐藏
     */
    public void softInput(EditText editText, boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            // toggleSoftInput flips the keyboard's current state, so calling with isShow true
            // while it is visible hides it. The show path ignores editText.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏键盘
        }
    }

    /**
     * Returns {name, phone} for the contact at uri. Either entry stays null when the query returns
     * nothing, the contact has no rows, or no number is found.
     */
    public String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getActivity().getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return contact;
            }
            //取得联系人姓名
            int nameFieldColumnIndex = cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);

            // The contact's _ID selects that contact's rows in the phone table.
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            //取得电话号码
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{contactId},
                    null);
            if (phone != null && phone.getCount() > 0) {
                // Stops at the first non-empty number. If every row is empty, contact[1] keeps the
                // last value read.
                while (phone.moveToNext()) {
                    contact[1] = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (contact[1] != null && !"".equals(contact[1])) {
                        break;
                    }
                }
            }

            if (phone != null) {
                phone.close();
            }
            cursor.close();
        } else {
            LogUtil.d("cursor is null", DBG);
        }

        return contact;
    }

    /**
     * Picks the first non-empty name in this order: key name, lock alias, lock name. For example,
     * key name "" with alias "Front" returns "Front". The lock name is returned even if it is
     * empty, and a null key throws.
     */
    public String getKeyName(VirtualKey mDoorkey) {
        //优先使用钥匙名
        if (!TextUtils.isEmpty(mDoorkey.getKeyName())) {
            LogUtil.e("mDoorkey.getKeyName():" + mDoorkey.getKeyName(), DBG);
            return mDoorkey.getKeyName();
        } else if (!TextUtils.isEmpty(mDoorkey.getLockAlias())) {
            LogUtil.e("mDoorkey.getLockAlias():" + mDoorkey.getLockAlias(), DBG);
            return mDoorkey.getLockAlias();//使用别名
        } else {
            LogUtil.e("mDoorkey.getLockName():" + mDoorkey.getLockName(), DBG);
            return mDoorkey.getLockName();
        }
    }

    /**
     * Reads the attributes from mContext's window and writes them to getActivity()'s window. These
     * are the same activity once onCreate has run.
     */
    public void setWindowAlpha(float alpha) {// 设置窗口透明度大小范围为0.0f~1.0f
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }


    /**
     * The running operation; the receiver clears it when the lock disconnects mid-operation.
     */
    public Operation operation;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Returns early whenever a different activity class is on top. The comparison is by class
     * name, so another instance of the same activity class still passes.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //处于前端的Activity的类字节和当前Activity不一致时，表示跳转到其他界面，直接return。
            if (MyApplication.getInstance().getTopActivity() != null
                    && !getActivity().getClass().getName().equals(MyApplication.getInstance().getTopActivity().getClass().getName())) {
                return;
            }
            final String action = intent.getAction();


            if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {// 蓝牙断开----如果某项操作正在进行，提示该消息
                // The dialog is cancelled on any disconnect, before checking which lock dropped.
                pd.cancel();
                Bundle bundle = intent.getExtras();
                ExtendedBluetoothDevice device = bundle.getParcelable("ExtendedBluetoothDevice");

                LogUtil.d("mDoorkey:" + mDoorkey, DBG);

                // Reacts only while an operation is in progress and a key is set. In every other
                // state, the disconnect ends at the dialog cancel above.
                if (opStatus == OP_START && mDoorkey != null) {
                    //避免处理非该锁的操作
                    if (mDoorkey.getLockMac().equals(device.getAddress())) {
                        CommonUtils.showLongMessageBottom(R.string.words_operate_failed_lock_is_nearby);
                        // The subclass hook runs before the state is reset, so it still sees
                        // opStatus as OP_START and operation as set.
                        doBleFailure();
                        opStatus = OP_NONE;
                        operation = null;
                    }
                }

            }

        }
    };


    /**
     * Called when the lock of the running operation disconnects; subclasses override it.
     */
    public void doBleFailure() {
    }


    // 注册\注销  EventBus
    public void registerEventBus() {
        // EventBus throws if an object registers twice, so the isRegistered check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Holds one of the OP_ constants; subclasses set it and the receiver resets it.
     */
    public int opStatus = OP_NONE;


    public void showLoadingDialog(){
        // Shows the dialog only while the fragment is attached to an activity and the dialog is
        // not already showing.
        if(pd!=null&&!pd.isShowing()&&getActivity()!=null){
            pd.show();
        }
    }

    public void dismissLoadingDialog(){
        // The same guards make a call on a closed or unattached dialog do nothing.
        if(pd!=null&&pd.isShowing()&&getActivity()!=null){
            pd.cancel();
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
