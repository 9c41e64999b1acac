/*
 * Shows one lock-management tab for the key passed in the "mDoorkey" extra, and runs the reset and
 * clear actions for that lock. init picks the tab and title from "module_id", and the options menu
 * then depends on that tab and on the user type. A reset chosen in the menu stores OPERATOR_FLAG,
 * asks for confirmation, then checks the login password on the server through MethodCallBack. On
 * success it starts a Bluetooth reset or shows a further dialog, depending on the lock version.
 * Bluetooth results come back as MyEvent through EventBus to onEventMainThread, and onResume
 * uploads data cached while offline on a background thread.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.UserTabAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.fragment.EkeyusermanagerFragment;
import com.quavatec.android.client.model.KeyboardPwdData;
import com.quavatec.android.client.model.PlugName;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.ResetEKeyData;
import com.quavatec.android.client.model.Tab;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.old.net.ResponseService;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description：用户管理界面，tab对应响应的列表界面<br/>
 */
public class UserManagerManagementActivity extends BaseKeyActivity {

    /**
     * Log tag used by MethodCallBack when it logs each server reply.
     */
    public static final String TAG="UserManagerManagementActivity";
    /**
     * Stored in requireType just before the login-password check is sent, so MethodCallBack can
     * tell that a success reply belongs to that check.
     */
    private static final int REQ_CHECK_PASSWORD=3;
    private ViewPager mViewPager;
    private UserTabAdapter mAdapter;           //适配器
    /**
     * Set only by the lockBindPlugList reply in isShowRemoteAddIC and read only by showRemoteAddIC
     * to show or hide the remote-add-IC menu item.
     */
    private  boolean hasGateway;
    /**
     * Read from the "module_id" extra in init; Bundle.getInt returns 0 when the key is absent, and
     * 0 matches no case of the switch.
     */
    private int moduleId;
    /**
     * Non-null only after the IC tab's menu (tab id 3) has been inflated; showRemoteAddIC and the
     * gateway reply both check for null.
     */
    private MenuItem remoteAddICItem;
    /**
     * Holds exactly one Tab when init found a key, and stays null otherwise, which
     * isShowRemoteAddIC checks before indexing.
     */
    public List<Tab> tabList;
    /**
     * Not assigned in this file, so it keeps its default 0, which indexes the single tab that init
     * adds.
     */
    private int tabPos;

    /**
     * Static, so the value is shared by all instances and outlives this activity;
     * sendPasswordForServer is the only place in this file that sets it.
     */
    private static int requireType;            //请求中心数据类型

    /**
     * Set from the menu click before the confirm dialog is shown, and read again in MethodCallBack
     * once the password check succeeds, to decide which reset runs next.
     */
    private static int OPERATOR_FLAG;          //在请求中心时，确定的操作类型
    private static int type_reset_ekey=0X01;   //重置ekey
    private static int type_rest_password=0X02;//重置密码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before init, because init looks up the pager view in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermanagerment);
        // EventBus and the receiver are registered here and unregistered in onDestroy, so events
        // reach this activity only between those two calls.
        EventBus.getDefault().register(this);
        registerReceiver(mReceiver, getIntentFilter());
        init();
        // This call runs after init because it reads tabList and mDoorkey. The options menu may
        // not exist yet, so the remote-add item can still be null when the reply arrives.
        isShowRemoteAddIC();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is only logged, not passed to setIntent, so getIntent keeps returning the
        // first intent and the key is not reloaded.
        LogUtil.d("intent:"+intent,DBG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 根据接受的事件信息<br/>
     * 刷新界面的操作状态，失败时提示用户
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event)
    {
        event.getOperator();
        if(null!=pd){
            pd.dismiss();
        }
        //屏蔽掉其他的活动界面发出的消息
        if(!(MyApplication.getInstance().getTopActivity() instanceof UserManagerManagementActivity)){
            return;
        }
        // A pending Bluetooth operation stored while waiting for Bluetooth to be enabled is
        // dropped once a result event arrives, whether it reports success or failure.
        operation=null;
        if(event.isSuccess()){
            // This file uses opStatus 1 for success and 0 for failure, and sets 2 just before it
            // starts a Bluetooth connect.
            opStatus=1;
            // the lock has reset: its eKeys are cleared on the server too, its new passcode data uploaded
            if(event.getOperator()==EventOperator.RESET_EKEY){
                clearEKeyDialog();
            }else if(event.getOperator()==EventOperator.RESET_KEYBOARD_OPERATOR&&event.getMsg()!=null){
                // The new passcode data carried in the event message, with its time, is handed
                // with the current key to resetKeyboardPassword.
                resetKeyboardPassword(mDoorkey,event.getMsg(),event.getTime());
            }
        }else{
            opStatus=0;
            CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
        }

    }
    /*
    *
    * 界面恢复的时候，上传在断网条件下的数据
    * */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start, right after onCreate, so cached data is sent every
        // time the screen comes to the foreground.
        uploadData();
    }
    /**
     * 将app侧数据库下缓存的数据上传至服务器<br/>
     * 目前只是单纯的上传，并未考虑一些异常的因素<br/>
     * 目前服务器上传是异步的，未保证数据同步<br/>
     */
    public void uploadData(){
        // The ResponseService calls return the reply as a string, so they run on a new thread that
        // nothing waits for; each resume starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a key there is no uid or lock id to query, so neither the passcode cache
                // nor the eKey cache is uploaded.
                if(mDoorkey==null)
                    return;
                //重置时，自行判断是否有遗留的信息需要提交给服务器
                List<KeyboardPwdData> datas = DBService.getInstance(UserManagerManagementActivity.this).getKeyboardPwdDatas(mDoorkey.getUid(), mDoorkey.getLockId());
                // Only the first cached record (index 0) for this uid and lock is sent per run. On
                // errorCode 0 the cache for that uid and lock is deleted; any other code, or a
                // reply that is not valid JSON, keeps it for a later resume.
                if(datas.size()>0){
                    String response = ResponseService.uploadKeyboardData(datas.get(0));
                    try {
                        JSONObject object = new JSONObject(response);
                        int errorCode = object.getInt("errorCode");
                        if(errorCode==0){
                            DBService.getInstance(UserManagerManagementActivity.this).deleteKeyboardPwdData(mDoorkey.getUid(), mDoorkey.getLockId());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Unlike the passcode cache above, every cached eKey reset is sent here, for any
                // lock, not just the current one.
                List<ResetEKeyData> datas_ekey=DBService.getInstance(mContext).getAllResetEKeyDatas();
                for(ResetEKeyData data:datas_ekey){
                    String response=ResponseService.resetEKey(data);
                    try {
                        JSONObject object=new JSONObject(response);
                        int errorCode=object.getInt("errorCode");
                        // A record is removed when the server accepts it (errorCode 0) or when the
                        // lock no longer exists locally for that operator uid. Records for removed
                        // locks therefore stop being resent even if the server keeps refusing
                        // them.
                        if(errorCode==0||!DBService.getInstance(mContext).isExistLock(data.getOperatorUid(),data.getLockId())){
                            DBService.getInstance(mContext).deleteResetEKeyData(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    /**
     * 初始化界面<br/>
     * 获取intent中的VirtualKey对象<br/>
     * 初始化界面tab用户适配器
     */
    private void init() {
        // The key is read only when extras exist; without it mDoorkey stays null, no tab or
        // adapter is built, and the menu stays hidden.
        if(getIntent().getExtras()!=null){
            mDoorkey = (VirtualKey) getIntent().getExtras().getSerializable("mDoorkey");
        }
        LogUtil.d("mDoorkey:"+mDoorkey,DBG);
        moduleId=getIntent().getExtras().getInt("module_id");
        mViewPager=(ViewPager)getView(R.id.frag_usermanager_item);
        if (mDoorkey != null) {
            int lockVersionId= mDoorkey.getLockVersionId();
            DBService.getInstance(mContext).getLockVersionByLockVersionId(lockVersionId);
            tabList=new ArrayList<>();
            Tab tab=new Tab();
            // Maps moduleId to tab id and action bar title: 3→1 (key manage), 4→2 (passcode), 5→3
            // (IC card), 6→4 (fingerprint), 16→5 (finger vein). Any other value sets neither, but
            // the tab is still added.
            switch (moduleId){
                case 3: {
                    tab.setTabId(1);
                    initActionBar(R.string.words_key_manage);
                }
                break;
                case 4: {
                    tab.setTabId(2);
                    initActionBar(R.string.words_passwodmanager);
                }
                break;
                case 5:{
                    tab.setTabId(3);
                    initActionBar(R.string.words_ic_manage);
                }
                break;
                case 6: {
                    tab.setTabId(4);
                    initActionBar(R.string.tab_item_finger_print);
                }
                break;
                case 16: {
                    tab.setTabId(5);
                    initActionBar(R.string.finger_vein);
                }
                break;
            }
            // Only one tab is ever added, so the pager shows a single page, and tabPos 0 always
            // points to it.
            tabList.add(tab);
            mAdapter = new UserTabAdapter(this,getSupportFragmentManager(),tabList,mDoorkey);
        }
        // If no key was found, mAdapter is still null here, so the pager gets no adapter.
        mViewPager.setAdapter(mAdapter);
    }

    /*
     * 没有管理员权限 禁止显示menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    LogUtil.d("",true);
        // Returning false keeps the menu from being shown at all when no key is loaded.
        if(mDoorkey == null)
            return false;
        // For user type "110302" no items are inflated and the menu is closed, yet true is still
        // returned. Every other user type gets the menu for the current tab.
        if(mDoorkey.getUserType().equals("110302")){//普通用户
            menu.close();
        } else {
            int tabId=tabList.get(tabPos).getTabId();
            // The menu is cleared before inflating, so re-creating it does not add a second copy
            // of the items.
            menu.clear();
            switch (tabId){
                case 1:
                    getMenuInflater().inflate(R.menu.menu_key_operate, menu);
                    break;
                case 2:
                    getMenuInflater().inflate(R.menu.menu_passcode_operate, menu);
                    break;
                case 3:
                    getMenuInflater().inflate(R.menu.menu_ic_operate, menu);
                    // This is the first point where the remote-add item exists. If it starts
                    // hidden, the gateway list is queried again so the reply can apply hasGateway
                    // to a non-null item; the query made from onCreate may have run before the
                    // item existed.
                    remoteAddICItem = menu.findItem(R.id.action_remote_add_ic);
                    if(!remoteAddICItem.isVisible()){
                        isShowRemoteAddIC();
                    }
                    break;
                case 4:
                    getMenuInflater().inflate(R.menu.menu_fingerprint_operate, menu);
                    break;
                case 5:
                    getMenuInflater().inflate(R.menu.menu_finger_vein_operate, menu);
                    break;
            }
        }

        return true;
    }
    private void showRemoteAddIC()
    {
        //菜单未创建IC卡选项时无需处理
        if(remoteAddICItem!=null){
            // Applies the value last set by the gateway reply; it is called from inside that
            // reply's callback.
            remoteAddICItem.setVisible(hasGateway);
        }
    }
    /**
     * 在IC卡管理条件下，用户权限条件下，显示“添加IC卡”操作
     */
    private void isShowRemoteAddIC(){
        if(tabList!=null){
            Tab tab=tabList.get(tabPos);
            // The gateway query runs when the tab is the IC tab (id 3) or when the user type is
            // anything other than "110301"; otherwise hasGateway keeps its last value.
            if(tab.getTabId()==3||!"110301".equals(mDoorkey.getUserType())) {
                //发送网络请求的同时，无需显示dialog
                ScienerApi.lockBindPlugList(mDoorkey.getLockId()).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
                        // The body is read as a string once; an empty or missing "list" array
                        // gives size 0 or a JSONException, and in both cases hasGateway is not set
                        // true.
                        String result=response.body().string();
                        JSONObject object=new JSONObject(result);
                        JSONArray array=object.getJSONArray("list");
                        List<PlugName> models= GsonUtil.toObject(array.toString(),new TypeToken<List<PlugName>>(){});
                        LogUtil.d("size:"+models.size(),DBG);
                        // Example: a list of 2 plugs while the menu item is still null gives
                        // hasGateway false, so the item stays hidden until the IC menu triggers
                        // another query.
                        if(models.size()>0&&null!=remoteAddICItem){
                            hasGateway=true;
                        }else{
                            hasGateway=false;
                        }
                        showRemoteAddIC();
                    }
                });
            }
        }

    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);

    }

    /**
      * 依照点击事件分发，更改界面跳转中的menu
      */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent= new Intent();
        // Each handled item returns true; any id not listed here falls through to the superclass.
        switch (id) {
        	case R.id.action_send_key://点击发送key
                SendEkeyActivity.launch(this, mDoorkey);
        		break;
            case R.id.action_reset_key://点击重置key
                // OPERATOR_FLAG must be set before the dialog, because MethodCallBack reads it
                // only after the password check returns.
                OPERATOR_FLAG=type_reset_ekey;
                showResetConfirmDialog(OPERATOR_FLAG);
                break;
            case R.id.action_send_passcode://点击发送密码
                Bundle bundle=new Bundle();
                bundle.putSerializable("mDoorkey",mDoorkey);
                intent.setClass(this,SendPasswordActivity.class);
                intent.putExtras(bundle);
        		start_activity(intent);
                break;
            case R.id.action_reset_passcode://点击重置密码
                OPERATOR_FLAG=type_rest_password;
                showResetConfirmDialog(OPERATOR_FLAG);
                break;
            case R.id.action_add_fingerprint://添加指纹
                // The three add launches differ only in the class passed as the third argument:
                // this activity's runtime class, this class literal, or RemoteAddCardActivity.
                AddFingerPrintActivity.launch(mContext, mDoorkey, this.getClass());
                break;
            case R.id.action_add_ic:
                AddIcActivity.launch(mContext,mDoorkey,UserManagerManagementActivity.class);
                break;
            case R.id.action_remote_add_ic:
                AddIcActivity.launch(mContext,mDoorkey,RemoteAddCardActivity.class);
                break;
            case R.id.action_clear_fingerprint:
                clearFRDialog();
                break;
            case R.id.action_clear_ic:
                clearICDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /*
    *
    * 清空服务器所有用户ekey信息的确认对话框
    * */
    private void clearEKeyDialog(){
        // Shown after a successful Bluetooth eKey reset. Only the confirm button goes on to
        // clearEKey, so cancelling leaves the eKeys on the server untouched.
        final MultiButtonDialog dialog = new MultiButtonDialog(this,false);
        dialog.show();
        dialog.setContentText(R.string.words_resetekey_info);
        dialog.setRightBtnText(R.string.clear);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(String tag) {
                dialog.cancel();
                clearEKey();

            }
        });
    }
    /*
    *IC卡清空对话框
    *
    * */
    private void clearICDialog(){
        final MultiButtonDialog dialog = new MultiButtonDialog(this,false);
        dialog.show();
        dialog.setContentText(R.string.words_ic_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String tag) {
                dialog.cancel();
                //蓝牙是否连接
                if(MyApplication.mTTLockAPI.isBLEEnabled(mContext)){
                    opStatus=2;

                    MyApplication.bleSession.setOperation(Operation.CLEAR_IC_CARD);
                    MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                    MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                    pd.show();
                }else{
                    operation=Operation.CLEAR_IC_CARD;
                    MyApplication.mTTLockAPI.requestBleEnable(UserManagerManagementActivity.this);
                }
            }
        });
    }
    /*清除指纹
    *
    * */
    private void clearFRDialog(){
        final MultiButtonDialog dialog = new MultiButtonDialog(this,false);
        dialog.show();
        dialog.setContentText(R.string.words_fr_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String tag) {
                dialog.cancel();
                //蓝牙是否连接
                if(MyApplication.mTTLockAPI.isBLEEnabled(mContext)){
                    opStatus=2;

                    MyApplication.bleSession.setOperation(Operation.CLEAR_FR);
                    MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                    MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                    pd.show();
                }else{
                    operation=Operation.CLEAR_FR;
                    MyApplication.mTTLockAPI.requestBleEnable(UserManagerManagementActivity.this);
                }
            }
        });

    }
    /**
     * 显示重置确认对话框<br/>
     * 确认后，界面显示密码输入框
     */
    private void showResetConfirmDialog(final int type){
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        // resId stays 0 if type matches neither constant; in this file type is only ever
        // OPERATOR_FLAG, set to one of the two.
        int resId=0;
        if(type==type_reset_ekey){
            resId=R.string.words_resetekey_info;
        }else if(type==type_rest_password){
            resId=R.string.words_reset_password_info;
        }
        dialog.setContentText(resId);
        dialog.setRightBtnText(R.string.words_reset);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(String tag) {
                dialog.cancel();
                // Both branches go to the same login check; the reset that follows is chosen later
                // from OPERATOR_FLAG, so type here only changes the dialog text.
                if(type==type_reset_ekey){
                    dialog.dismiss();
                    showCheckLoginPassword(getString(R.string.words_check_login));
                }else if(type==type_rest_password){
                    dialog.dismiss();
                    showCheckLoginPassword(getString(R.string.words_check_login));
                }
            }
        });
    }
    /**
     * 重置线下ekey信息按钮
     */
    private void showResetEkeyDialog(){
        // Used after the password check when the lock version is not 5. It records RESET_EKEY and
        // the lock MAC in the session but does not call connect or change opStatus, unlike
        // resetEKeyByBle.
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext,false);
        dialog.show();
        dialog.setContentText(R.string.words_oldkey_touch);
        dialog.setRightBtnText(R.string.words_reset);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(String tag) {
                dialog.cancel();
                if(MyApplication.mTTLockAPI.isBLEEnabled(mContext)){
                    MyApplication.bleSession.setOperation(Operation.RESET_EKEY);
                    MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                    pd.show();
                }else{

                    operation=Operation.RESET_EKEY;
                    MyApplication.mTTLockAPI.requestBleEnable(UserManagerManagementActivity.this);
                }

            }
        });


    }

    /**
     * 重置键盘密码
     */
    private void showResetkeyboardPasswordDialog(){
        // Passcode counterpart of showResetEkeyDialog for lock versions other than 5: it records
        // RESET_KEYBOARD_PASSWORD in the session without starting a connection.
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext,false);
        dialog.show();
        dialog.setContentText(R.string.words_oldkey_touch);
        dialog.setRightBtnText(R.string.words_reset);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String tag) {
                dialog.cancel();
                if(MyApplication.mTTLockAPI.isBLEEnabled(mContext)){
                    MyApplication.bleSession.setOperation(Operation.RESET_KEYBOARD_PASSWORD);
                    MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                    pd.show();
                }else{

                    operation=Operation.RESET_KEYBOARD_PASSWORD;
                    MyApplication.mTTLockAPI.requestBleEnable(UserManagerManagementActivity.this);
                }

            }
        });
    }

    /**
     * Used after the password check when the lock version is 5: it connects at once and marks
     * opStatus 2. The result comes back through onEventMainThread as RESET_EKEY.
     */
    private void resetEKeyByBle(){
        if(MyApplication.mTTLockAPI. isBLEEnabled(mContext)){
            opStatus=2;
            MyApplication.bleSession.setOperation(Operation.RESET_EKEY);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
            pd.show();
        }else{
            operation=Operation.RESET_EKEY;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }
    /*
    *重置密码
    *
    * */
    private void resetPwdByBle(){
        // Passcode counterpart of resetEKeyByBle for lock version 5; its success event carries the
        // new passcode data that onEventMainThread passes to resetKeyboardPassword.
        if(MyApplication.mTTLockAPI.isBLEEnabled(mContext)){
            opStatus=2;
            MyApplication.bleSession.setOperation(Operation.RESET_KEYBOARD_PASSWORD);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
            pd.show();
        }else{
            operation=Operation.RESET_KEYBOARD_PASSWORD;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }
    /**
     * 显示验证登录密码的dialog<br/>
     * 验证成功后，点击正常操作
     *
     * @param title 确认对话框中的标题
     */
    private void showCheckLoginPassword(String title) {
        // The listener receives the typed text. Empty input shows the not-null message, and with
        // no network a check-network message is shown; only non-empty input with a network reaches
        // sendPasswordForServer.
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String password) {
                dialog.cancel();
                if (CommonUtils.isNotEmpty(password)){
                    if (CommonUtils.isNetworkAvailable(mContext)) {
                        sendPasswordForServer(password);
                    } else{
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    }
                }else{
                    CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
                }
            }
        });
    }

    /**
     * 清空服务器所有用户的ekey信息
     */
    private void clearEKey(){
        if (!CommonUtils.isNetworkAvailable(mContext)) {//没有网络
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }else{
            pd.show();
            String userId=MyApplication.appCache.getUserId();
            // The reply is routed by MethodCallBack, which recognises this request by the tag
            // "/key/clear" and then tells the current EkeyusermanagerFragment to clear its list.
            new ScienerApi(this, OkHttpUtils.getInstance()).clearEKey(userId,mDoorkey.getLockId()).execute(new UserManagerManagementActivity.MethodCallBack<RequestInfo>(UserManagerManagementActivity.this,RequestInfo.class));
        }

    }
    /**
     * 向服务器发送密码以验证
     *
     * @param password 待验证的登陆密码
     */
    private void sendPasswordForServer(String password) {
        // Emptiness is checked again here, so a direct caller also gets the not-null message and
        // no request is sent.
        if (!CommonUtils.isNotEmpty(password)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
            return;
        }
        if (!CommonUtils.isNetworkAvailable(mContext)) {//没有网络
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }else{
            pd.show();
            // requireType has to be set before execute, so MethodCallBack can route the success
            // reply into the reset flow.
            requireType=REQ_CHECK_PASSWORD;
            String userId=MyApplication.appCache.getUserId();
            new ScienerApi(this, OkHttpUtils.getInstance()).checkPassword(userId,password).execute(new UserManagerManagementActivity.MethodCallBack<RequestInfo>(UserManagerManagementActivity.this, RequestInfo.class));
        }
    }
    /**
     * 将回调结果转交给第一个子碎片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the first fragment in the manager's list receives the result, whatever the request
        // code.
        if (fragments != null && fragments.size() > 0) {
            Fragment fragment = fragments.get(0);
            LogUtil.d("frag:"+fragment);
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
        // The stored operation is cleared after every result, including the reply to the
        // enable-Bluetooth request.
        operation=null;
    }


    /**
     * Server reply handler shared by clearEKey and sendPasswordForServer. It parses the raw body
     * itself and ignores the converted T. A missing errorCode counts as 0, and therefore as
     * success. Any exception, such as a null response or a body that is not JSON, is caught and
     * printed, and no message is shown.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }
        @Override
        public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) {
            try {
                String result=response.body().string();
                JSONObject object = new JSONObject(result);
                Log.e(TAG, object.toString());
                int errorCode = object.optInt("errorCode", 0);
                String description=object.optString("description","");
                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(object);
                    if(null!=pd){
                        pd.dismiss();
                    }
                } else {
                    Object url=request.tag();
                    // The "/key/clear" tag is tested before requireType. Because requireType is
                    // static and not reset, a clear reply still lands here even after a password
                    // check.
                    if("/key/clear".equals(url)){
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        pd.dismiss();
                        if(mAdapter!=null&&mAdapter.getCurFragment() instanceof EkeyusermanagerFragment){
                            EkeyusermanagerFragment fragment=(EkeyusermanagerFragment)mAdapter.getCurFragment();
                            fragment.clearEkeys();
                        }
                    }else if(requireType==REQ_CHECK_PASSWORD){
                        if(pd!=null){
                            pd.dismiss();
                        }
                        // Example: with OPERATOR_FLAG 2 and a lock version of 5, resetPwdByBle
                        // connects at once. Any other version shows
                        // showResetkeyboardPasswordDialog instead.
                        if(OPERATOR_FLAG==type_reset_ekey){
                            int lockType=DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId());
                            if(lockType==5){
                                resetEKeyByBle();
                            }else{
                                showResetEkeyDialog();
                            }
                        }else if(OPERATOR_FLAG==type_rest_password){
                            if(null!=dialog){
                                dialog.dismiss();
                            }
                            int lockType=DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId());
                            if(lockType==5){
                                resetPwdByBle();
                            }else{
                                showResetkeyboardPasswordDialog();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Errors are left entirely to DialogCallback; no reset step follows a failed request.
            super.onError(isFromCache, call, response, e);
        }
    }
}
