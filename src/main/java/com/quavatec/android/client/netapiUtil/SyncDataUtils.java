/*
 * Pulls the user's account data from the server and mirrors it into local storage. syncData checks
 * connectivity and requests changes since the stored sync time. Its response parser writes
 * preferences and app-cache flags, replaces the user's key groups, and hands the key array to
 * parseKeyList. parseKeyList turns each entry into a VirtualKey through parseKeyForServer, then
 * inserts, updates or deletes rows depending on the status code and on whether the key is already
 * stored; for some codes it also sends a confirm request back to the server. After parsing,
 * updateWidget recomputes the "have_lock" preference and refreshes the home-screen widget on the
 * main thread. Every method reads the context and the current user id from MyApplication's static
 * state.
 */
package com.quavatec.android.client.netapiUtil;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widget.UnlockWidget;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class SyncDataUtils {

    /**
     * 检测是不是需要去读取服务器数据
     */
    public static boolean isNeedSyncData(VirtualKey virtualKey) {
        // Returns true only when the key's userType is not "110301" and appUnlockMustOnline is 1.
        // For example, userType "110302" with flag 1 gives true, while "110301" with flag 1 gives
        // false, and a null key gives false. Because the constant is the receiver of equals, a
        // null userType counts as not "110301".
        if (virtualKey == null) return false;
        if (!"110301".equals(virtualKey.getUserType()) && virtualKey.getAppUnlockMustOnline() == 1) {
            return true;
        }

        return false;
    }

    /**
     * 访问服务器获取数据
     */
    public static void syncData(final OnSuccessListener onSuccessListener) {
        Context mContext = MyApplication.getContext();

        // When offline, the listener gets false at once and no request is made.
        if (!NetworkUtil.isNetConnected(mContext)) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }

        // Sends the last sync time stored in the database for the current user. The result arrives
        // through the callback, so syncData returns before any data is written.
        ScienerApi.asyncData(DBService.getInstance(mContext).getAsynDataTime(MyApplication.appCache.getUserId()))
                .execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, @Nullable Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                LogUtil.d("response:" + response);
            }

            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                LogUtil.d(Thread.currentThread().toString() + response.request().tag(), BaseActivity.DBG);
                String success = response.body().string();
                JSONObject json = new JSONObject(success);
                int checkResult = json.optInt("errorCode");
                String description = json.optString("description");
                // optInt yields 0 when "errorCode" is absent, so a body without it is handled as
                // success. A non-zero code only reports false and changes nothing locally.
                if (checkResult != 0) {
                    //失败
                    SuccessListenerUtil.callback(onSuccessListener, false);

                } else {
                    long responseTime = json.optLong("lastUpdateDate");
                    // The server time is written to preferences even when it is 0, unlike the
                    // database update further down, which skips 0.
                    SPUtils.put(mContext, "update_time", responseTime);
                    // getBoolean, getJSONArray, getJSONObject and getInt throw JSONException when
                    // the key is missing, which ends parsing at that point; only the opt* reads
                    // fall back to 0 or an empty string.
                    boolean isReply = json.getBoolean("isReply");
                    if (json.has("operateVideoPageUrl")) {
                        String videoUrl = json.getString("operateVideoPageUrl");
                        SPUtils.put(mContext, "video_url", videoUrl);
                    }
                    String hotelInfo = json.optString("hotelInfo");
                    SPUtils.put(mContext, "hotel_info", hotelInfo);
                    String sector = json.optString("sector");
                    SPUtils.put(mContext, "sector", sector);
                    SPUtils.put(mContext, "is_reply", isReply);
                    // Builds the complete group list first, because saveOrUpdateGroupInfo replaces
                    // all of the user's stored groups in one go. Group ids arrive as strings and
                    // are parsed to int.
                    JSONArray jsonArray = json.getJSONArray("keyGroups");
                    List<KeyGroup> keyGroupList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String groupId = jsonObject.getString("groupId");
                        String groupName = jsonObject.getString("groupName");
                        KeyGroup keyGroup = new KeyGroup();
                        keyGroup.setGroupId(Integer.parseInt(groupId));
                        keyGroup.setGroupName(groupName);
                        // The cached user id must be numeric, otherwise Integer.parseInt throws.
                        keyGroup.setUid(Integer.parseInt(MyApplication.appCache.getUserId()));
                        keyGroupList.add(keyGroup);
                    }
                    // Groups are saved before the account-status check below, so they persist even
                    // when that check logs the user out.
                    saveOrUpdateGroupInfo(keyGroupList);
                    JSONObject userSetting = json.getJSONObject("userSettings");
                    int alertToneFlag = userSetting.getInt("alertToneFlag");
                    //震动属性
                    int viberateFlag = userSetting.getInt("viberateFlag");
                    //重置密码
                    int resetFlag = userSetting.getInt("resetFlag");
                    //发送电子钥匙
                    int sendKeyFlag = userSetting.getInt("sendKeyFlag");
                    //发送密码
                    int sendPwdFlag = userSetting.getInt("sendPwdFlag");
                    //删除管理员
                    int delManagerFlag = userSetting.getInt("delManagerFlag");
                    //修改管理员密码
                    int modifyManagePwdFlag = userSetting.getInt("modifyManagePwdFlag");
                    //授权管理员
                    int authorizeFlag = userSetting.getInt("authorizeFlag");
                    //触摸开锁
                    int touchUnlockFlag = userSetting.getInt("touchUnlockFlag");
                    int userStaus = userSetting.getInt("status");

                    int lockScreen = userSetting.getInt("lockScreen");
                    // Unlike its neighbours, this field uses optInt, so a missing flag becomes 0
                    // instead of aborting the parse.
                    int hideExpiredAccessFlag = userSetting.optInt("hideExpiredAccessFlag");
                    MyApplication.appCache.setInvalidAccessFlag(hideExpiredAccessFlag);

                    // The cached security code is only overwritten when the field is present;
                    // otherwise the previous value stays.
                    if (userSetting.has("securityCode")) {
                        String securityCode = userSetting.getString("securityCode");
                        MyApplication.appCache.setSecurityCode(securityCode);
                    }
                    MyApplication.appCache.setLockScreen(lockScreen == 1 ? true : false);

                    // Status 2 shows the message, logs out and returns. The settings written above
                    // remain, but the flags below, the key parsing, the sync time, the widget
                    // refresh and the listener are all skipped.
                    if (userStaus == 2) {
                        CommonUtils.showLongMessage(R.string.words_abnormal_account);
                        MyApplication.getInstance().logout();
                        return json;
                    }

                    // Values 0 and 2 map to false and 1 maps to true; any other value leaves the
                    // cached check unchanged. The raw value is still stored separately through
                    // setAuthorizeCheck.
                    if (authorizeFlag == 0) {
                        MyApplication.appCache.setauthorizeadmincheck(false);
                    } else if (authorizeFlag == 2) {
                        MyApplication.appCache.setauthorizeadmincheck(false);
                    } else if (authorizeFlag == 1) {
                        MyApplication.appCache.setauthorizeadmincheck(true);
                    }
                    MyApplication.appCache.setOpenDoorVoice(alertToneFlag);
                    MyApplication.appCache.setOpenDoorVirberateFlag(viberateFlag);
                    MyApplication.appCache.setResetKeyPassword(resetFlag);
                    MyApplication.appCache.setSendKeyFlag(sendKeyFlag);
                    MyApplication.appCache.setSendPWDFlag(sendPwdFlag);
                    MyApplication.appCache.setDeleteAdminCheck(delManagerFlag);
                    MyApplication.appCache.setModifyManagePwdFlag(modifyManagePwdFlag);
                    MyApplication.appCache.setAuthorizeCheck(authorizeFlag);
                    MyApplication.appCache.setTouchUnlock(touchUnlockFlag);

                    // keyInfos is optional; without it the stored keys are left as they are, but
                    // they are still read and sent below.
                    if (json.has("keyInfos")) {
                        parseKeyList(GsonUtil.getJsonArray(json, "keyInfos"));
                    }

                    // Read after parseKeyList so that the list sent to the watch reflects this
                    // sync's changes.
                    List<VirtualKey> keyList = DBService.getInstance(mContext).getKeyListByUid(MyApplication.appCache.getUserId());
                    // A zero time does not overwrite the database sync time, so the next request
                    // reuses the previous one.
                    if (responseTime != 0) {
                        DBService.getInstance(mContext).updateAsyncDataByUserId(MyApplication.appCache.getUserId(), responseTime);
                    }

                    final long asyncTime = responseTime;
                    // Posting to the main looper runs the widget update and the watch push on the
                    // main thread, whichever thread parses the response. They run after this
                    // method returns, so the listener call below can fire before the widget is
                    // refreshed.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            updateWidget();
                            MyApplication.getInstance().sendData2Watch(keyList, asyncTime);
                        }
                    });

                    SuccessListenerUtil.callback(onSuccessListener, true);
                }

                return json;
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Transport or parse failures report false after the base handling.
                super.onError(isFromCache, call, response, e);
                SuccessListenerUtil.callback(onSuccessListener, false);
            }
        });


    }

    /**
     * Replaces the current user's stored groups with the given list. The expanded flag of each
     * stored group with the same id is copied onto the new object first; this must happen before
     * the delete, or the expanded state would be lost. The user's groups are then deleted and the
     * list is saved in one LitePal call. An empty list only deletes.
     */
    public static void saveOrUpdateGroupInfo(List<KeyGroup> keyGroupList) {
        Context mContext = MyApplication.getContext();

        if (keyGroupList.size() > 0) {
            for (KeyGroup temp : keyGroupList) {
                // The stored group is looked up by group id alone, not by user.
                KeyGroup keyGroup = DBService.getInstance(mContext).getGroup(temp.getGroupId());
                if (keyGroup != null) {
                    temp.setExpended(keyGroup.isExpended());
                }

            }
            DBService.getInstance(mContext).deleteKeyGroupByUid(MyApplication.appCache.getUserId());
            LitePal.saveAll(keyGroupList);
        } else {
            DBService.getInstance(mContext).deleteKeyGroupByUid(MyApplication.appCache.getUserId());
        }
    }

    /**
     * Synchronized on the class, so concurrent sync responses apply their key lists one after
     * another rather than interleaving database checks and writes. Each entry takes the branch for
     * keys already stored under the cached user id and key id, or the branch for new keys. Status
     * codes not listed in a branch cause no write.
     */
    public synchronized static void parseKeyList(JSONArray jsonArray) {
        Context mContext = MyApplication.getContext();

        for (int i = 0; i < jsonArray.length(); i++) {
            VirtualKey virtualKey = parseKeyForServer(jsonArray, i);

            if (DBService.getInstance(mContext).isExitCurrentKey(MyApplication.appCache.getUserId(), virtualKey.getKeyId())) {
                String status = virtualKey.getKeyStatus();
                // If another stored key has the same lock mac but a different key id, this row is
                // deleted. Otherwise it is kept with status "110408". In both cases deleteConfirm
                // is sent.
                if (status.equals("110407")) {
                    boolean isExitCurrentKey = DBService.getInstance(mContext).isExistKeyWithSameLockmacAndDiffKeyid(MyApplication.appCache.getUserId(), virtualKey.getLockMac(), virtualKey.getKeyId());
                    if (isExitCurrentKey) {//如果存在直接删除当前这个钥匙
                        DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), virtualKey.getKeyId());
                    } else {
                        virtualKey.setKeyStatus("110408");
                        DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                    }
                    deleteConfirm(virtualKey);
                } else if (status.equals("110402")) {//正常成功后是110401了
                    // Stored as "110401" rather than "110402".
                    virtualKey.setKeyStatus("110401");
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                } else if (status.equals("110401")) {
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                } else if (status.equals("110408")) {
                    //如果是管理员，则可以直接删除此钥匙了

                    //普通用户需要去判断本地是否存在相同锁的mac和不同钥匙id，如果存在，就可以删除当前这个钥匙了。

                    if (virtualKey.getUserType().equals("110301")) {
                        DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), virtualKey.getKeyId());
                    } else {
                        boolean isSuccess = DBService.getInstance(mContext).isExistKeyWithSameLockmacAndDiffKeyid(MyApplication.appCache.getUserId(), virtualKey.getLockMac(), virtualKey.getKeyId());
                        if (isSuccess) {
                            DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), virtualKey.getKeyId());
                        } else {
                            DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                        }
                    }
                } else if (status.equals("110410")) {
                    // The row is deleted without any confirm request.
                    DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), virtualKey.getKeyId());
                } else if (status.equals("110405")) {
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                } else if (status.equals("110404")) {
                    // The confirm goes out with the incoming key before the status is rewritten to
                    // "110405" and saved, so this path never stores "110404".
                    blockConfirm(virtualKey);
                    virtualKey.setKeyStatus("110405");
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                } else if (status.equals("110406")) {
                    // Same order as the block case: confirm first, then the row is stored as
                    // "110401".
                    unblockConfirm(virtualKey);
                    virtualKey.setKeyStatus("110401");
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                } else if (virtualKey.getKeyStatus().equals("110411")) {
                    // Confirms the validity change, then stores the row as "110401".
                    modifyTimeConfirm(virtualKey);
                    virtualKey.setKeyStatus("110401");
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                }
            } else {
                //如果不存在
                String status = virtualKey.getKeyStatus();


                if (status.equals("110401")) {
                    // A new key whose endTime equals 1 is not written at all.
                    if (virtualKey.getEndTime() != 1) {
                        //数据库中已有相同mac的钥匙则更新，否则新增
                        VirtualKey tempKey = DBService.getInstance(mContext).getKeyIfExistLockMac(virtualKey.getLockMac(), String.valueOf(virtualKey.getUid()));
                        if (tempKey != null) {
                            virtualKey.setId(tempKey.getId());
                            DBService.getInstance(mContext).updateKey(virtualKey);
                        } else {
                            DBService.getInstance(mContext).saveKey(virtualKey);
                        }
                    }

                } else if (status.equals("110407")) {
                    // For a new key this status stores nothing; only the confirm is sent.
                    deleteConfirm(virtualKey);
                } else if (status.equals("110402")) {
                    // The status is normalised before the write. An existing key with the same mac
                    // and uid is updated by lock id and cached user id; otherwise a new row is
                    // saved.
                    virtualKey.setKeyStatus("110401");
                    boolean isExitCurrentKey = DBService.getInstance(mContext).isExistCurrentKeyForLockMacAndUid(virtualKey.getLockMac(), String.valueOf(virtualKey.getUid()));
                    if (isExitCurrentKey) {
                        com.quavatec.android.client.utils.LogUtil.d("update", "key:" + virtualKey);
                        DBService.getInstance(mContext).updateKeyByLockIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                    } else {
                        DBService.getInstance(mContext).saveKey(virtualKey);
                    }
                    LogUtil.e("接收钥匙");
                } else if (status.equals("110408")) {
                    LogUtil.e("不存在的情况:");
                    DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), virtualKey.getKeyId());
                } else if (status.equals("110410")) {
                    DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), virtualKey.getKeyId());
                } else if (status.equals("110405")) {
                    // Saved directly, without the same-mac check that the other new-key cases
                    // make.
                    DBService.getInstance(mContext).saveKey(virtualKey);
                } else if (status.equals("110404")) {     //冻结
                    // In the new-key branch the local write happens before the confirm call, the
                    // reverse of the order used for stored keys.
                    boolean isExitCurrentKey = DBService.getInstance(mContext).isExistCurrentKeyForLockMacAndUid(virtualKey.getLockMac(), String.valueOf(virtualKey.getUid()));
                    virtualKey.setKeyStatus("110405");
                    //1. 插入数据库
                    if (isExitCurrentKey) {
                        DBService.getInstance(mContext).updateKeyByLockIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                    } else {
                        DBService.getInstance(mContext).saveKey(virtualKey);
                    }
                    //2. 回调服务器
                    blockConfirm(virtualKey);
                } else if (status.equals("110406")) {     //解冻
                    boolean isExitCurrentKey = DBService.getInstance(mContext).isExistCurrentKeyForLockMacAndUid(virtualKey.getLockMac(), String.valueOf(virtualKey.getUid()));
                    virtualKey.setKeyStatus("110401");
                    //1. 插入数据库
                    if (isExitCurrentKey) {
                        DBService.getInstance(mContext).updateKeyByLockIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                    } else {
                        DBService.getInstance(mContext).saveKey(virtualKey);
                    }
                    //2.回调服务器
                    unblockConfirm(virtualKey);
                } else if (virtualKey.getKeyStatus().equals("110411")) {//修改有效期
                    boolean isExitCurrentKey = DBService.getInstance(mContext).isExistCurrentKeyForLockMacAndUid(virtualKey.getLockMac(), String.valueOf(virtualKey.getUid()));
                    virtualKey.setKeyStatus("110401");
                    //1. 插入数据库
                    if (isExitCurrentKey) {
                        DBService.getInstance(mContext).updateKeyByLockIdAndUid(virtualKey, MyApplication.appCache.getUserId());
                    } else {
                        DBService.getInstance(mContext).saveKey(virtualKey);
                    }
                    modifyTimeConfirm(virtualKey);

                }
            }
        }
    }

    //更新电子钥匙有效期 回调
    public static void modifyTimeConfirm(VirtualKey virtualKey) {
        // Sends the validity-change confirmation for the cached user, the key's lock id and the
        // key id. The call is asynchronous and its callback only parses the errorCode, so
        // parseKeyList's database writes never wait for or depend on the server's answer.
        ScienerApi.updateEkeyTimeConfirm(MyApplication.appCache.getUserId(), virtualKey.getLockId(), virtualKey.getKeyId())
                .execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, @Nullable Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                String success = response.body().string();
                JSONObject json = new JSONObject(success);
                int checkResult = json.optInt("errorCode");
            }
        });

    }

    /**
     * 解除绑定确认
     */
    public static void deleteConfirm(final VirtualKey key) {
        // Asynchronous confirmation of a removal for the cached user, lock id and key id. The
        // callback changes no local state.
        ScienerApi.deleteEkeyConfirm(MyApplication.appCache.getUserId(), key.getLockId(), key.getKeyId())
                .execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, @Nullable Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                String success = response.body().string();
                JSONObject json = new JSONObject(success);
                int checkResult = json.optInt("errorCode");
            }
        });

    }

    /**
     * 设置钥匙状态为冻结成功，回调服务器
     */
    public static void blockConfirm(final VirtualKey key) {
        // Asynchronous confirmation of a freeze. parseKeyList stores the key as "110405" whatever
        // this returns.
        ScienerApi.freezeEkeyConfirm(MyApplication.appCache.getUserId(), key.getLockId(), key.getKeyId())
                .execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, @Nullable Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                String success = response.body().string();
                JSONObject json = new JSONObject(success);
                int checkResult = json.optInt("errorCode");
            }
        });
    }

    /**
     * 设置钥匙状态为解冻成功，回调服务器
     */
    public static void unblockConfirm(final VirtualKey key) {
        // Asynchronous confirmation of an unfreeze. parseKeyList stores the key as "110401"
        // independently of the reply.
        ScienerApi.unfreezeEKeyConfirm(MyApplication.appCache.getUserId(), key.getLockId(), key.getKeyId())
                .execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, @Nullable Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                String success = response.body().string();
                JSONObject json = new JSONObject(success);
                int checkResult = json.optInt("errorCode");
            }
        });
    }

    /**
     * Builds a VirtualKey from the i-th object of the array by copying each server field through
     * GsonUtil, with a few derived values noted below.
     */
    public static VirtualKey parseKeyForServer(JSONArray jsonArray, int i) {
        JSONObject jsonObject = GsonUtil.getJsonObject(jsonArray, i);

        int uid = GsonUtil.getJsonIntegerValue(jsonObject, "uid");
        String userId = MyApplication.appCache.getUserId();

        VirtualKey virtualKey = new VirtualKey();
        // This uid from the cached user id is later overwritten by setUid(uid), so the stored uid
        // ends up as the server's value.
        if (CommonUtils.isNotEmpty(userId)) {
            virtualKey.setUid(Integer.parseInt(userId));
        }
        int keyId = GsonUtil.getJsonIntegerValue(jsonObject, "keyId");
        String lockName = GsonUtil.getJsonStringValue(jsonObject, "lockName");
        String keyStatus = GsonUtil.getJsonStringValue(jsonObject, "keyStatus");
        Long startDate = GsonUtil.getJsonLongValue(jsonObject, "startDate");
        Long endDate = GsonUtil.getJsonLongValue(jsonObject, "endDate");
        String admin = GsonUtil.getJsonStringValue(jsonObject, "admin");
        int adminUid = GsonUtil.getJsonIntegerValue(jsonObject, "adminUid");
        String remarks = GsonUtil.getJsonStringValue(jsonObject, "remarks");
        int lockId = GsonUtil.getJsonIntegerValue(jsonObject, "lockId");
        int auto = GsonUtil.getJsonIntegerValue(jsonObject, "autoUnlock");  //自动开锁
        int electricQuantity = GsonUtil.getJsonIntegerValue(jsonObject, "electricQuantity");
        String adminPs = GsonUtil.getJsonStringValue(jsonObject, "adminPwd");
        virtualKey.setAdminPs(adminPs);
        int monitorFlag = GsonUtil.getJsonIntegerValue(jsonObject, "monitorFlag");
        String userType = GsonUtil.getJsonStringValue(jsonObject, "userType");
        String lockMac = GsonUtil.getJsonStringValue(jsonObject, "lockMac");

        String lockAlias = GsonUtil.getJsonStringValue(jsonObject, "lockAlias");
        int lockFlagPos = GsonUtil.getJsonIntegerValue(jsonObject, "lockFlagPos");
        int keyGroupId = GsonUtil.getJsonIntegerValue(jsonObject, "keyGroupId");
        String aesKey = GsonUtil.getJsonStringValue(jsonObject, "aesKeyStr");
        int specialValue = GsonUtil.getJsonIntegerValue(jsonObject, "specialValue");
        String bondPassword = GsonUtil.getJsonStringValue(jsonObject, "bondPassword");

        // An empty aes key string leaves the VirtualKey's existing value instead of setting an
        // empty one.
        if (CommonUtils.isNotEmpty(aesKey)) {
            virtualKey.setAesKeyStr(aesKey);
        }

        String lockKey = GsonUtil.getJsonStringValue(jsonObject, "lockKey");
        String adminKeyboardPassword = GsonUtil.getJsonStringValue(jsonObject, "noKeyPwd");
        String deletePassword = GsonUtil.getJsonStringValue(jsonObject, "deletePwd");
        String keyName = GsonUtil.getJsonStringValue(jsonObject, "keyName");

        long timezoneRawOffSet = GsonUtil.getJsonLongValue(jsonObject, "timezoneRawOffSet");

        int companyId = GsonUtil.getJsonIntegerValue(jsonObject, "companyId");

        int isRemoteUnlock = GsonUtil.getJsonIntegerValue(jsonObject, "isRemoteUnlock"); //远程开锁标示

        int isAttendance = GsonUtil.getJsonIntegerValue(jsonObject, "isAttendance");  //是否允许考勤，0: 不允许, 1: 允许
        int keyType = GsonUtil.getJsonIntegerValue(jsonObject, "keyType"); //如果是周期，这个字段有意义，表示有效天数特征
        long startDay = GsonUtil.getJsonLongValue(jsonObject, "startDay");//表示周期始于何时
        long endDay = GsonUtil.getJsonLongValue(jsonObject, "endDay");//表示周期止于何时
        String weekDays = GsonUtil.getJsonStringValue(jsonObject, "weekDays");//周几

        int passageMode = GsonUtil.getJsonIntegerValue(jsonObject, "passageMode");
        int autoLockTime = GsonUtil.getJsonIntegerValue(jsonObject, "autoLockTime");

        String wirelessKeypadFeatureValue = GsonUtil.getJsonStringValue(jsonObject, "wirelessKeypadFeatureValue");
        int isFrozen = GsonUtil.getJsonIntegerValue(jsonObject, "isFrozen");
        int lightingTime = GsonUtil.getJsonIntegerValue(jsonObject, "lightingTime");
        int privacyLock = GsonUtil.getJsonIntegerValue(jsonObject, "privacyLock");
        int resetButton = GsonUtil.getJsonIntegerValue(jsonObject, "resetButton");
        int tamperAlert = GsonUtil.getJsonIntegerValue(jsonObject, "tamperAlert");
        int displayPasscode = GsonUtil.getJsonIntegerValue(jsonObject, "displayPasscode");
        int lockSound = GsonUtil.getJsonIntegerValue(jsonObject, "lockSound");
        String featureValue = GsonUtil.getJsonStringValue(jsonObject, "featureValue");
        int unlockDirection = GsonUtil.getJsonIntegerValue(jsonObject, "unlockDirection");
        int isOnlineUnlock = GsonUtil.getJsonIntegerValue(jsonObject, "appUnlockMustOnline");

        virtualKey.setAppUnlockMustOnline(isOnlineUnlock);
        virtualKey.setUnlockDirection(unlockDirection);
        virtualKey.setFeatureValue(featureValue);
        virtualKey.setPrivacyLock(privacyLock);
        virtualKey.setResetButton(resetButton);
        virtualKey.setTamperAlert(tamperAlert);
        virtualKey.setDisplayPasscode(displayPasscode);
        virtualKey.setLockSound(lockSound);
        virtualKey.setSoundVolume(GsonUtil.getJsonIntegerValue(jsonObject, "soundVolume"));
        virtualKey.setLightingTime(lightingTime);
        virtualKey.setIsFrozen(isFrozen);
        virtualKey.setWirelessKeypadFeatureValue(wirelessKeypadFeatureValue);
        virtualKey.setPassageMode(passageMode);
        virtualKey.setAutoLockTime(autoLockTime);
        virtualKey.setKeyType(keyType);
        virtualKey.setStartDay(startDay);
        virtualKey.setEndDay(endDay);
        virtualKey.setWeekDays(weekDays);
        virtualKey.setIsAttendance(isAttendance);
        virtualKey.setIsRemoteUnlock(isRemoteUnlock);
        virtualKey.setBondPassword(bondPassword);
        virtualKey.setCompanyId(companyId);
        virtualKey.setTimezoneRawOffSet(timezoneRawOffSet);
        virtualKey.setAdminKeyboardPs(adminKeyboardPassword);
        virtualKey.setDeletePs(deletePassword);
        virtualKey.setKeyId(keyId);
        virtualKey.setUid(uid);
        virtualKey.setLockName(lockName);
        virtualKey.setKeyStatus(keyStatus);
        virtualKey.setEndTime(endDate);
        virtualKey.setStartTime(startDate);
        virtualKey.setAdminAccount(admin);
        virtualKey.setRemark(remarks);
        virtualKey.setLockId(lockId);

        // autoUnlock 0 becomes unlock pattern 2; any other value is copied as is, so 1 stays 1 and
        // 3 stays 3.
        if (auto == 0) {
            virtualKey.setUnlockPattern(2);
        } else {
            virtualKey.setUnlockPattern(auto);
        }

        virtualKey.setBattery(electricQuantity);

        virtualKey.setMonitorFlag(monitorFlag);

        virtualKey.setLockMac(lockMac);
        virtualKey.setLockAlias(lockAlias);
        virtualKey.setKeyName(keyName);

        virtualKey.setLockFlagPos(lockFlagPos);
        virtualKey.setGroupId(keyGroupId);
        virtualKey.setAdminUid(adminUid);
        virtualKey.setFeature(specialValue);
        virtualKey.setUnLockKey(lockKey);

        // The nested lockVersion object carries its five numbers as strings. Integer.parseInt
        // throws on a missing or non-numeric value, which aborts this key and the rest of
        // parseKeyList's loop.
        JSONObject jsonObject1 = GsonUtil.getJsonObject(jsonObject, "lockVersion");


        LockVersion lockVersion = new LockVersion();
        lockVersion.setProtocolType(Integer.parseInt(GsonUtil.getJsonStringValue(jsonObject1, "protocolType")));
        lockVersion.setProtocolVersion(Integer.parseInt(GsonUtil.getJsonStringValue(jsonObject1, "protocolVersion")));
        lockVersion.setScene(Integer.parseInt(GsonUtil.getJsonStringValue(jsonObject1, "scene")));
        lockVersion.setGroupId(Integer.parseInt(GsonUtil.getJsonStringValue(jsonObject1, "groupId")));
        lockVersion.setOrgId(Integer.parseInt(GsonUtil.getJsonStringValue(jsonObject1, "orgId")));

        // Only the id returned by LockVersion.getId is kept on the key, as lockVersionId.
        int lockVersionId = LockVersion.getId(lockVersion);
        virtualKey.setLockVersionId(lockVersionId);//直接生成锁版本号

        // keyRight 1 forces userType "110304" whatever the server's userType says; any other
        // keyRight keeps the server's value.
        int keyRight = GsonUtil.getJsonIntegerValue(jsonObject, "keyRight");
        if (keyRight == 1) {
            virtualKey.setUserType("110304");
        } else {
            virtualKey.setUserType(userType);
        }

        if (virtualKey.getUserType().equals("110301")) {
            virtualKey.setUserType("110301");
        } else if (virtualKey.getUserType().equals("110302")) {
            virtualKey.setUserType("110302");
        } else if (virtualKey.getUserType().equals("110304")) {
            virtualKey.setUserType("110304");
        }

        return virtualKey;
    }

    /**
     * 同步数据后更新widget
     */
    public static void updateWidget() {
        // have_lock becomes true as soon as one of the user's keys has status "110401" or
        // "110411", lock type 5 and a scene outside 5, 6, 7, 10 and 11. For example, scene 3 sets
        // it, while scene 7 keeps the search going. A null or empty list leaves it false.
        Context mContext = MyApplication.getContext();
        List<VirtualKey> allKeyList = DBService.getInstance((MyApplication.getInstance())).getAllKeyListByUid(MyApplication.appCache.getUserId());
        boolean haveLock = false;
        if (allKeyList != null && allKeyList.size() > 0) {
            for (VirtualKey key : allKeyList) {
                // The lock version is looked up in the database for each key, and the lock type is
                // derived from it.
                LockVersion lockVersion = DBService.getInstance(mContext).getLockTypeByVersionId(key);
                int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
                if (key.getKeyStatus().equals("110401") || key.getKeyStatus().equals("110411")) {
                    //只统计锁类型为5且场景不在排除范围内的钥匙
                    if (lockType == 5) {
                        switch (lockVersion.getScene()) {
                            case 5:
                            case 6:
                            case 10:
                                break;
                            case 7:
                            case 11:
                                break;
                            default:
                                haveLock = true;
                                break;
                        }
                        // The switch's break only leaves the switch; this check leaves the loop
                        // once a match is found.
                        if (haveLock) break;
                    }
                }
            }
        }
        // Written even when false, so an earlier true is cleared when no key matches any more.
        SPUtils.put(mContext, "have_lock", haveLock);
        LogUtil.d("haveLock:" + haveLock);

        ComponentName componentName = new ComponentName(mContext, UnlockWidget.class);
        // A fresh RemoteViews built from the layout, with no changes applied, is pushed to every
        // instance registered under UnlockWidget's component name.
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.unlock_widget);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }
}
