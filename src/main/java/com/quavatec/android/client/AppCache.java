/*
 * Keeps the signed-in account and the user's settings in one SharedPreferences file, app_cache,
 * opened private to the app. Account values sit under fixed keys, while userKey builds each
 * setting key from the current user id, so every settings getter and setter reads getUserId first
 * and each user's settings are stored apart. Changing the id with setUserId switches which
 * settings are seen, without deleting the earlier user's values. Every write uses apply(), which
 * updates the in-memory values at once and writes to disk later.
 */
package com.quavatec.android.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.model.NBIpAddressObj;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.ArrayList;

/**
 * The signed-in user and the user's settings, kept in SharedPreferences. Account values are global;
 * the settings are kept per user id.
 */
public class AppCache {

    /**
     * The global values and all users' settings share this one file; only the key prefix keeps
     * users apart.
     */
    private static final String FILE_NAME = "app_cache";

    private static final String USER_ID = "user_id";
    private static final String USER_ACCOUNT = "user_account";
    private static final String CID = "cid";
    private static final String LOGIN = "login";
    private static final String BACKGROUND_TIME = "background_time";
    private static final String AGREE_PRIVACY_POLICY = "agree_privacy_policy";
    private static final String NB_DATA = "nb_data";

    /**
     * These setting names are never used as keys on their own; each goes through userKey first.
     */
    private static final String LOCK_SCREEN = "lock_screen";
    private static final String TOUCH_UNLOCK = "touch_unlock";
    private static final String SECURITY_CODE = "security_code";
    private static final String INVALID_ACCESS_FLAG = "invalid_access_flag";
    private static final String OPEN_DOOR_VOICE = "open_door_voice";
    private static final String OPEN_DOOR_VIBRATE = "open_door_vibrate";
    private static final String AUTHORIZE_ADMIN_CHECK = "authorize_admin_check";
    private static final String AUTHORIZE_CHECK = "authorize_check";
    private static final String DELETE_ADMIN_CHECK = "delete_admin_check";
    private static final String MODIFY_MANAGE_PWD = "modify_manage_pwd";
    private static final String RESET_KEY_PASSWORD = "reset_key_password";
    private static final String SEND_KEY = "send_key";
    private static final String SEND_PWD = "send_pwd";

    private final SharedPreferences prefs;

    public AppCache(Context context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** key of a setting of the signed-in user */
    private String userKey(String name) {
        // Example: with user id 42, LOCK_SCREEN becomes the key 42_lock_screen; with no id stored
        // the prefix is empty and the key is _lock_screen.
        return getUserId() + "_" + name;
    }

    public String getUserId() {
        return prefs.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        prefs.edit().putString(USER_ID, userId == null ? "" : userId).apply();
    }

    public String getUserAccount() {
        return prefs.getString(USER_ACCOUNT, "");
    }

    public void setUserAccount(String account) {
        prefs.edit().putString(USER_ACCOUNT, account == null ? "" : account).apply();
    }

    public String getCid() {
        return prefs.getString(CID, "");
    }

    /** registration id of the push service */
    public void setCid(String cid) {
        // A null cid is passed on as is; putString with null removes the key, so getCid then gives
        // its empty default.
        prefs.edit().putString(CID, cid).apply();
    }

    public boolean isLogin() {
        // Defaults to false when never written, so a fresh install reads as signed out.
        return prefs.getBoolean(LOGIN, false);
    }

    public void setLogin(boolean login) {
        prefs.edit().putBoolean(LOGIN, login).apply();
    }

    public long getBackgroundTime() {
        // 0 until the lifecycle listener in MyApplication first records a background time.
        return prefs.getLong(BACKGROUND_TIME, 0);
    }

    /** when the app last went to the background */
    public void setBackgroundTime(long time) {
        prefs.edit().putLong(BACKGROUND_TIME, time).apply();
    }

    public boolean isAgreePrivacyPolicy() {
        return prefs.getBoolean(AGREE_PRIVACY_POLICY, false);
    }

    /**
     * Consent can only be turned on here; no method of this class sets it back to false.
     */
    public void setAgreePrivacyPolicy() {
        prefs.edit().putBoolean(AGREE_PRIVACY_POLICY, true).apply();
    }

    /**
     * The NB-IoT platform addresses, from the JSON the server sent.
     */
    public ArrayList<NBIpAddressObj> getNBData() {
        // An absent or empty value yields a new empty list without any parsing.
        String json = prefs.getString(NB_DATA, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The TypeToken subclass carries the full generic type ArrayList<NBIpAddressObj>, which a
        // plain ArrayList.class could not express.
        ArrayList<NBIpAddressObj> list = GsonUtil.toObject(json, new TypeToken<ArrayList<NBIpAddressObj>>() {
        });
        // A null parse result also becomes an empty list, so this method never returns null.
        return list == null ? new ArrayList<NBIpAddressObj>() : list;
    }

    public void setNBData(String json) {
        // The JSON is stored as given and is only parsed when getNBData reads it.
        prefs.edit().putString(NB_DATA, json).apply();
    }

    public boolean showLockScreen() {
        // A per-user value; it stays false until this user turns it on.
        return prefs.getBoolean(userKey(LOCK_SCREEN), false);
    }

    public void setLockScreen(boolean lockScreen) {
        prefs.edit().putBoolean(userKey(LOCK_SCREEN), lockScreen).apply();
    }

    public int getTouchUnlock() {
        return prefs.getInt(userKey(TOUCH_UNLOCK), 0);
    }

    public void setTouchUnlock(int touchUnlock) {
        prefs.edit().putInt(userKey(TOUCH_UNLOCK), touchUnlock).apply();
    }

    public String getSecurityCode() {
        return prefs.getString(userKey(SECURITY_CODE), "");
    }

    public void setSecurityCode(String code) {
        prefs.edit().putString(userKey(SECURITY_CODE), code).apply();
    }

    public int getInvalidAccessFlag() {
        return prefs.getInt(userKey(INVALID_ACCESS_FLAG), 0);
    }

    public void setInvalidAccessFlag(int flag) {
        prefs.edit().putInt(userKey(INVALID_ACCESS_FLAG), flag).apply();
    }

    public int getOpenDoorVoice() {
        // Unlike the other int getters here, this one defaults to 1 rather than 0.
        return prefs.getInt(userKey(OPEN_DOOR_VOICE), 1);
    }

    public void setOpenDoorVoice(int voice) {
        prefs.edit().putInt(userKey(OPEN_DOOR_VOICE), voice).apply();
    }

    public int getOpenDoorVirberateFlag() {
        return prefs.getInt(userKey(OPEN_DOOR_VIBRATE), 0);
    }

    public void setOpenDoorVirberateFlag(int flag) {
        prefs.edit().putInt(userKey(OPEN_DOOR_VIBRATE), flag).apply();
    }

    public boolean getauthorizeadmincheck() {
        // Stored as a boolean, while the related authorize and delete checks below are stored as
        // ints.
        return prefs.getBoolean(userKey(AUTHORIZE_ADMIN_CHECK), false);
    }

    public void setauthorizeadmincheck(boolean check) {
        prefs.edit().putBoolean(userKey(AUTHORIZE_ADMIN_CHECK), check).apply();
    }

    public void setAuthorizeCheck(int check) {
        prefs.edit().putInt(userKey(AUTHORIZE_CHECK), check).apply();
    }

    public void setDeleteAdminCheck(int check) {
        prefs.edit().putInt(userKey(DELETE_ADMIN_CHECK), check).apply();
    }

    public void setModifyManagePwdFlag(int flag) {
        prefs.edit().putInt(userKey(MODIFY_MANAGE_PWD), flag).apply();
    }

    public void setResetKeyPassword(int flag) {
        prefs.edit().putInt(userKey(RESET_KEY_PASSWORD), flag).apply();
    }

    public void setSendKeyFlag(int flag) {
        prefs.edit().putInt(userKey(SEND_KEY), flag).apply();
    }

    public void setSendPWDFlag(int flag) {
        prefs.edit().putInt(userKey(SEND_PWD), flag).apply();
    }
}
