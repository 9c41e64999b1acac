/*
 * Builds the HTTP requests that the app sends to its lock-cloud server, one static or instance
 * method per server action: keys, passcodes, cards, fingerprints, gateways, lock transfer,
 * attendance, billing and account management. Most methods follow one pattern: they get a shared
 * header set from appendHeadInfo, fill an HttpParams with the action's fields plus a client
 * timestamp and the package name, and return a configured POST from the shared OkHttpUtils
 * instance. That POST has not been sent yet; the caller executes it and handles the response. All
 * state is static and shared: the HTTP client and application context are captured when the class
 * loads, and the escaped user-agent string is computed lazily the first time headers are built.
 * Many methods take the acting user from MyApplication.appCache rather than from an argument, so a
 * user must be cached before those calls mean anything.
 */
package com.quavatec.android.client.network;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.constant.Constant;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Department;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.LockInfo;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.UserInfo;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

/**
 * Static and instance request builders sit side by side here, but the instance methods touch only
 * static fields, so any instance produces the same requests as any other.
 */
public class ScienerApi {

    /**
     * Log tag for the logcat lines the request builders write, including some that dump full
     * parameter sets.
     */
    public static final String TAG = "ScienerApi";
    /**
     * One OkHttpUtils singleton shared by every builder; each POST it creates picks up whatever
     * global settings that library instance has.
     */
    protected static OkHttpUtils mOKHttpUtils;
    /**
     * Application-wide context captured at class load, so MyApplication.getContext() must already
     * return a usable context the first time any member of this class is touched; headers and most
     * parameters read it.
     */
    protected static Context mContext;
    /**
     * Escaped user-agent string cached across calls; appendHeadInfo fills it through genUserAgent
     * when it is still null or empty.
     */
    private static String userAgent;

    static {
        // Runs once when the class is first loaded, before any builder method, so the shared
        // fields are ready for static and instance callers alike.
        mOKHttpUtils = OkHttpUtils.getInstance();
        // Every later mContext read uses this value, not any context a caller passes in, except
        // for the user-agent and app-version lookups inside appendHeadInfo.
        mContext = MyApplication.getContext();
    }

    /**
     * The constructor ignores both arguments; instances carry no state of their own, because the
     * shared client and context are static and set in the static block.
     */
    @Deprecated
    public ScienerApi(Context context, OkHttpUtils okHttpUtils) {

    }

    public static void genUserAgent(Context context) {
        // Use WebSettings.getDefaultUserAgent() on API 17 and higher.
        if (Build.VERSION.SDK_INT >= 17) {
            // The try only guards the WebView lookup; any exception there falls back to the JVM's
            // http.agent property, the same source used on older platforms.
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            // Below API 17 the WebView default is not consulted at all.
            userAgent = System.getProperty("http.agent");
        }

        // 非可打印ASCII字符转成\\uXXXX形式
        StringBuffer sb = new StringBuffer();
        // Records whether at least one character had to be escaped, which decides below whether
        // the library's user agent is replaced.
        boolean flag = false;
        // Walks the raw string one UTF-16 char at a time, so a character outside the Basic
        // Multilingual Plane becomes two escapes, one per surrogate.
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            // Control characters 0x00 to 0x1F and everything from 0x7F (DEL) up are escaped,
            // because OkHttp rejects such characters in header values; plain printable ASCII
            // passes through unchanged.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
                flag = true;
            }
            else {
                sb.append(c);
            }
        }
        // From here on the cached field holds the escaped form, and that is what later calls see.
        userAgent = sb.toString();

        // Only when something was escaped is the string handed to PostRequest.setUserAgent; an
        // all-ASCII agent leaves the library's own user-agent handling untouched.
        if (flag)
            PostRequest.setUserAgent(userAgent);
        // Logs the final, escaped value under the fixed tag "tag", not under TAG.
        Log.d("tag", "userAgent:" + userAgent);

    }

    /**
     * Builds the common header set most builders attach; it fills eight headers and does not touch
     * the request parameters.
     */
    public static HttpHeaders appendHeadInfo(Context context) {
        // Lazy initialisation: the first header build triggers genUserAgent, and later calls reuse
        // the cached string. If the generated agent were empty, TextUtils.isEmpty would stay true
        // and generation would repeat on every call.
        if (TextUtils.isEmpty(userAgent))
            genUserAgent(context);

        HttpHeaders headers = new HttpHeaders();
        // The passed context is used only here and in genUserAgent; the remaining headers read the
        // static mContext.
        String appVersionName = AppUtil.getAppVersion(context);
        // For example, an app version name of "3.1.0" yields the platform header "Android-3.1.0".
        String platform = "Android-" + appVersionName;

        // Identifies the acting user from the cached session, so it is whatever appCache holds at
        // call time, possibly a stale or empty value before login.
        headers.put("operatorUid", MyApplication.appCache.getUserId());
        headers.put("appId", Constant.appId);
        headers.put("platform", platform);
        headers.put("version", "2.2");
        headers.put("appSecret", Constant.appSecret);
        // Reads the stored access token from shared preferences under "access_token"; before one
        // is stored the default "" is sent as the header value.
        headers.put("accessToken", (String) SPUtils.get(mContext, "access_token", ""));
        // Language and package name come from the application context, so they reflect the whole
        // app rather than the calling screen.
        headers.put("language", AppUtil.getLocaleLanguage(mContext));
        headers.put("packageName", AppUtil.getAppPackageName(mContext));
        return headers;
    }

    /**
     * 头部
     */
    public static HttpHeaders appendHeadInfo(Context context, String version) {
        // Same lazy user-agent step as the one-argument overload: only the first header build, or
        // one after an empty result, runs genUserAgent.
        if (TextUtils.isEmpty(userAgent))
            genUserAgent(context);

        // The remaining steps build the same eight headers, from the same sources and in the same
        // order, as the one-argument overload.
        HttpHeaders headers = new HttpHeaders();
        String appVersionName = AppUtil.getAppVersion(context);
        String platform = "Android-" + appVersionName;

        headers.put("operatorUid", MyApplication.appCache.getUserId());
        headers.put("appId", Constant.appId);
        headers.put("platform", platform);
        headers.put("version", "2.2");
        headers.put("appSecret", Constant.appSecret);
        // As above, the access-token header is "" until a token has been saved under
        // "access_token".
        headers.put("accessToken", (String) SPUtils.get(mContext, "access_token", ""));
        headers.put("language", AppUtil.getLocaleLanguage(mContext));
        headers.put("packageName", AppUtil.getAppPackageName(mContext));
        return headers;
    }

    //region 验证新设备
    /**
     * 验证新设备
     *
     * @param email 用户id
     * @param code  验证码
     * @return
     */
    public static BaseRequest newDeviceValidation(String email, String code) {
        // Headers come first so the lazy user-agent setup runs before the POST object is created.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();

        // The email argument is sent under the key userid, not email.
        params.put("userid", email);
        // uniqueid carries the device identifier from CommonUtils.getUUID; the login, register and
        // several account actions send the same key, so they all describe the same device.
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("verificationCode", code);
        // platId is a build-wide constant from Constant, shared by login, new-device validation
        // and answer checking.
        params.put("platId", Constant.platId);
        // Returns the configured but unsent POST; the caller executes it and parses the reply.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/loginNewDeviceValidation").params(params)
                .headers(headers);
    }
    //endregion

    //登陆
    //region Login
    public static BaseRequest login(String username, String password)
    {
        // Login runs before a session exists, so the operatorUid and accessToken headers carry
        // whatever appCache and preferences hold at that point.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("username", username);
        // The password goes through CommonUtils.toMD5 before it is added, so the server receives
        // that function's output, never the typed text; register, checkPassword, modifyAccont and
        // resetPassword hash the same way, so their outputs match for the same password.
        params.put("password", CommonUtils.toMD5(password));
        params.put("platId", Constant.platId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        // A client timestamp in epoch milliseconds taken at build time; a request built now and
        // executed later still carries the build time.
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // Tagged with its path so callers can match or cancel the login request by that tag.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/login").params(params).headers(headers)
                .tag("/user/login");
    }
    //endregion

    //注册
    //region register
    public static BaseRequest register(String countryCode, String mobile, String password,
                                       String email, String verificationCode) {
        // Parameters are created before the headers here; the order does not matter because the
        // two objects are independent until attached to the POST.
        HttpParams params = new HttpParams();

        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        // Sends both mobile and email with one verification code; either may be empty depending on
        // how the user registers.
        params.put("verificationCode", verificationCode);
        params.put("mobile", mobile);
        params.put("countryCode", countryCode);
        params.put("email", email);
        // Hashed with CommonUtils.toMD5, matching what login later sends for the same password.
        params.put("password", CommonUtils.toMD5(password));
        params.put("uniqueid", CommonUtils.getUUID(mContext));

        params.put("platId", Constant.platId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        // 设备与应用信息
        UserInfo userInfo = new UserInfo();
        // Device and app details are collected into a UserInfo object and sent as a single JSON
        // string instead of separate fields.
        userInfo.setAppVersion(AppUtil.getAppVersion());
        userInfo.setDeviceName(AppUtil.getDeviceName());
        userInfo.setLanguage(AppUtil.getLocaleLanguage(mContext));
        userInfo.setDeviceSystemVersion(AppUtil.getDeviceSystemVersion());
        userInfo.setPackageName(AppUtil.getAppPackageName(mContext));

        // GsonUtil serialises the whole object, so any field added to UserInfo later will appear
        // in this JSON too.
        params.put("userInfo", GsonUtil.toJson(userInfo));
        // No tag is set on this request, unlike login.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/register").params(params).headers(headers);
    }
    //endregion

    //发送验证码
    //region getVerfixCode
    public static BaseRequest getVerfixCode(String email, int codeType) {

        // Sends a verification code to an email or phone account; the code is later consumed by
        // register, resetPassword, phoneBindEmail, emailbindPhone or deleteAccount.
        HttpParams params = new HttpParams();

        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        // The email argument is sent as account, so a phone number passed here works the same way
        // as an email.
        params.put("account", email);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // codeType is sent as its decimal string, e.g. 2 becomes "2"; the server decides what each
        // number means.
        params.put("codeType", String.valueOf(codeType));
        // Language is sent as a parameter here as well as in the headers.
        params.put("language", AppUtil.getLocaleLanguage(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/sendValidationCode")
                .params(params)
                .headers(headers);
    }
    //endregion

    /**
     * 同步数据
     *
     * @return
     */
    //region asyncData
    public static BaseRequest asyncData(long lastSyncDate) {
        // Builds the full data-sync request; lastSyncDate tells the server what the client already
        // has.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        // operatorUid is sent both in the headers and as a parameter, both taken from the cached
        // session.
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // For example, a lastSyncDate of 0 is sent as "0".
        params.put("lastUpdateDate", String.valueOf(lastSyncDate));

        // 设备与应用信息
        UserInfo userInfo = new UserInfo();
        userInfo.setAppVersion(AppUtil.getAppVersion());
        userInfo.setDeviceName(AppUtil.getDeviceName());
        userInfo.setLanguage(AppUtil.getLocaleLanguage(mContext));
        userInfo.setDeviceSystemVersion(AppUtil.getDeviceSystemVersion());
        userInfo.setPackageName(AppUtil.getAppPackageName(mContext));
        // AppUtil.getLocation may return null, such as when no location is known yet; the null
        // check below handles that.
        Location location = AppUtil.getLocation();
        // The second argument to LogUtil.d is passed as true; the log line shows the Location or
        // "null".
        LogUtil.d("location;" + location, true);
        // Latitude and longitude are written only for a non-null location; otherwise the UserInfo
        // fields keep their defaults and are serialised that way.
        if (location != null) {
            userInfo.latitude = location.getLatitude();
            userInfo.longitude = location.getLongitude();
        }
        // Serialised after the location step so the JSON includes the coordinates when they exist.
        params.put("userInfo", GsonUtil.toJson(userInfo));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // Logs the complete parameter set, including the serialised device info and location, at
        // error level.
        Log.e(TAG, "同步接口的参数---->" + params.toString());
        // Tagged "/check/syncData" so an in-flight sync can be matched or cancelled by that tag.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/check/syncData").params(params).headers(headers)
                .tag("/check/syncData");
    }
    //endregion

    /**
     * 版本更新
     * @return
     */
    //region update
    public BaseRequest update(int uid, int appCode, String version) {

        // Instance method; the int uid is converted to a decimal string for operatorUid instead of
        // reading the cached user.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(uid));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        // appCode and version describe the installed build the server compares against.
        params.put("appCode", String.valueOf(appCode));
        params.put("version", version);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/app/update").params(params).headers(headers);
    }
    //endregion

    /**
     * 错误收集
     */
    //region collectionError
    public BaseRequest collectionError(String uid, VirtualKey key, String command,
                                       String errorCode, String errorMsg) {

        // Reports a failed lock operation for the given key.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", uid);//用户id
        // key is dereferenced for lockId, mac, keyId and lock name, so a null VirtualKey throws
        // NullPointerException while the request is being built.
        params.put("lockId", String.valueOf(key.getLockId()));//锁id
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("lockMac", key.getLockMac());//锁mac
        params.put("keyId", String.valueOf(key.getKeyId()));//钥匙id
        params.put("lockName", key.getLockName());//锁名字
        // command, errorCode and errorMsg are passed through as given, with no formatting.
        params.put("command", command);//命令码
        params.put("errorCode", errorCode);//错误码
        params.put("errorMsg", errorMsg);//错误信息
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        // packageName is the last field added before the POST is created.
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/errorCollection/lock").params(params).headers(headers);
    }
    //endregion

    /**
     * 意见反馈
     * @param uid
     * @param content
     * @return
     */
    //region suggest
    public BaseRequest suggest(String uid, String content) {

        // Sends free-text feedback from the given uid; the content is not trimmed or checked for
        // length here.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("content", content);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名
        return mOKHttpUtils.post("https://servlet.lockcloud.example/errorCollection/suggest").params(params).headers(headers);
    }
    //endregion

    //region modifyKeyName
    /**
     * 修改钥匙名字
     */
    public static BaseRequest modifyKeyName(String uid, int lockId, int keyId, String keyName) {
        // The uid argument, not the cached session, becomes operatorUid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);//当前用户id
        params.put("lockId", String.valueOf(lockId));//锁id
        params.put("keyId", String.valueOf(keyId));//钥匙id
        // keyName is sent as given; an empty or null name is not checked here.
        params.put("keyName", keyName);//钥匙名字
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/modifyKeyName").params(params).headers(headers);
    }
    //endregion

    //region deleteEkey
    public static BaseRequest deleteEkey(int operatorUid, int lockId, int keyId,
                                         int includeUnderlings) {
        // Deletes a key; the acting user always comes from the cached session.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        // The int argument named operatorUid is not sent as operatorUid; it is sent as uid on the
        // next line, while the cached user fills operatorUid.
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        // includeUnderlings is passed through as a decimal string, e.g. 1 becomes "1".
        params.put("includeUnderlings", String.valueOf(includeUnderlings));
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        // Tagged with its path so the delete can be matched or cancelled by that tag.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/delete").params(params).headers(headers).tag("/key/delete");
    }
    //endregion

    //region deleteEkeyConfirm
    public static BaseRequest deleteEkeyConfirm(String operatorUid, int lockId, int keyId) {
        // Second step after deleteEkey, sent under the deleteConfirm path with the same lock and
        // key ids.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/deleteConfirm").params(params).headers(headers);
    }
    //endregion

    /**
     * 冻结电子钥匙
     *
     * @return
     */
    //region freezeEkey
    public static BaseRequest freezeEkey(String uid, String eUid, int lockId, int keyId) {
        // Freezes a key; uid acts as operatorUid and eUid identifies the key holder.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        // eUid is already a String, so it is sent unconverted.
        params.put("uid", eUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/freeze").params(params).headers(headers);
    }
    //endregion

    //region freezeEkeyConfirm
    public static BaseRequest freezeEkeyConfirm(String operatorUid, int lockId, int keyId) {
        // Confirmation counterpart to freezeEkey; it carries no uid for the key holder.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/freezeConfirm").params(params).headers(headers);
    }
    //endregion

    /**
     * 解冻电子钥匙
     *
     * @param uid
     * @param eUid
     * @param lockId
     * @param keyId
     * @return
     */
    //region unfreezeEKey
    public BaseRequest unfreezeEKey(String uid, String eUid, int lockId, int keyId) {
        // Mirror of freezeEkey with the same four identifiers, sent to the unfreeze path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("uid", eUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/unfreeze").params(params).headers(headers);
    }
    //endregion
    /**
     * 根据锁获取用户列表
     *
     * @return
     */
    //region getallekeyByLock
    public BaseRequest getallekeyByLock(String objectTag, String operatorUid, int lockId,
                                        String searchStr
            , String keyType
            , int pageNo, int pageSize) {

        // Lists the users holding keys for one lock, one page at a time.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("searchStr", searchStr);
        // The keyType argument is sent under the key keyStatus.
        params.put("keyStatus", keyType);
        // pageNo and pageSize are sent as given; this method does not check their range.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        // The caller picks the tag, so one screen can cancel its own list requests without
        // affecting others.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/listUser").params(params).headers(headers)
                .tag(objectTag);
    }
    //endregion

    /**
     * 解冻电子钥匙确认
     *
     * @param operatorUid
     * @param lockId
     * @param keyId
     * @return
     */
    //region unfreezeEKeyConfirm
    public static BaseRequest unfreezeEKeyConfirm(String operatorUid, int lockId, int keyId) {
        // Confirmation step after unfreezeEKey, same shape as the freeze and delete confirmations.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/unfreezeConfirm").params(params).headers(headers);
    }
    //endregion

    /**
     * 发送电子钥匙（email/mobile）
     *
     * @param lockId
     * @param userName
     * @param startDate
     * @param endDate
     * @param name
     * @param remark
     * @param isRemoteUnlock
     * @param right
     * @param virtualKey
     * @param createUser
     * @param countryCode
     * @param faceUnlock     人脸验证方式，仅1或2时上传
     * @param iDNumber       不为空时上传
     * @return
     */
    //region sendEkey

    public static BaseRequest sendEkey(int lockId, String userName, long startDate, long endDate,
                                       String name, String remark, int isRemoteUnlock, int right, VirtualKey virtualKey,
                                       int createUser, String countryCode, int faceUnlock, String iDNumber) {
        // Sends an electronic key to another account.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        // The sender is always the cached user; the recipient account goes in receiverUsername on
        // the next lines.
        params.put("operatorUid", MyApplication.appCache.getUserId());//当前用户id 发送人
        params.put("lockId", String.valueOf(lockId));//锁id
        params.put("receiverUsername", userName);//接收者账号
        // The name argument is sent as keyNameForAdmin, the label shown to the admin.
        params.put("keyNameForAdmin", name);
        // Start and end are primitive longs sent as decimal strings, e.g. 1700000000000 becomes
        // "1700000000000".
        params.put("startDate", Long.toString(startDate));//电子钥匙开始时间
        params.put("endDate", Long.toString(endDate));//电子钥匙结束时间
        params.put("remarks", remark);//描述
        params.put("isRemoteUnlock", String.valueOf(isRemoteUnlock));
        params.put("keyRight", String.valueOf(right));
        // virtualKey is dereferenced here and below, so a null VirtualKey throws
        // NullPointerException.
        LogUtil.d("key.getKeyType():" + virtualKey.getKeyType());
        // 循环钥匙
        if (virtualKey.getKeyType() == 4) {
            // Only a key of type 4 sends startDay, endDay, weekDays and keyType. For type 2, for
            // example, none of these four fields are sent, so the server gets no keyType at all.
            params.put("startDay", Long.toString(virtualKey.getStartDay()));//钥匙有效时间开始日期
            params.put("endDay", Long.toString(virtualKey.getEndDay()));//钥匙有效时间结束日期
            params.put("weekDays", virtualKey.getWeekDays());//钥匙有效时间 每周的哪几天
            params.put("keyType", String.valueOf(virtualKey.getKeyType()));
        }
        // createUser and countryCode are sent for every key type.
        params.put("createUser", String.valueOf(createUser));
        params.put("countryCode", countryCode);// 国家代码
        if (faceUnlock == 1 || faceUnlock == 2) {
            // Reached only for faceUnlock 1 or 2; a value of 0 or 3, for example, leaves
            // faceAuthentication out entirely.
            params.put("faceAuthentication", String.valueOf(faceUnlock));
        }
        if (!TextUtils.isEmpty(iDNumber))
            params.put("idNumber", iDNumber);
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名
        // Returns the unsent POST without a tag.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/send").params(params).headers(headers);
    }
    //endregion

    public BaseRequest updateEkeyTime(String uid, int eUid, int lockId, int keyId, Long startDate,
                                      Long endDate) {
        // Changes a key's validity window on behalf of another user.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", uid);//操作者id
        // eUid is an int here, converted to its decimal string as uid.
        params.put("uid", String.valueOf(eUid));//用户id
        params.put("lockId", String.valueOf(lockId));//锁id
        params.put("keyId", String.valueOf(keyId));//钥匙id
        // startDate and endDate are boxed Longs; Long.toString unboxes them, so a null argument
        // throws NullPointerException before the POST is created.
        params.put("startDate", Long.toString(startDate));//开始日期
        params.put("endDate", Long.toString(endDate));//结束日期
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/updateKeyDate").params(params).headers(headers);
    }

    //region updateKeyDate
    public static BaseRequest updateCyclicKeyPeriod(UserEkeyManager device) {
        // Updates both the date range and the weekly schedule of a cyclic key from one
        // UserEkeyManager.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        // operatorUid comes from the session while uid comes from device.getUid(), the key holder.
        params.put("operatorUid", MyApplication.appCache.getUserId());//操作者id
        params.put("uid", String.valueOf(device.getUid()));//用户id
        params.put("lockId", String.valueOf(device.getLockId()));//锁id
        params.put("keyId", String.valueOf(device.getKeyId()));//钥匙id
        // startDate, endDate, startDay and endDay are read as public fields rather than through
        // getters.
        params.put("startDate", Long.toString(device.startDate));//开始日期
        params.put("endDate", Long.toString(device.endDate));//结束日期
        params.put("startDay", Long.toString(device.startDay));//钥匙有效时间 开始日期
        params.put("endDay", Long.toString(device.endDay));//钥匙有效时间 结束日期
        // weekDays is sent as the string the object already holds; its format is not checked here.
        params.put("weekDays", device.getWeekDays());// 钥匙有效时间 每周的哪几天
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        // Uses the same updateKeyDate path as updateEkeyTime; the extra day and weekday fields are
        // what set the cyclic schedule.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/updateKeyDate").params(params).headers(headers);
    }
    //endregion


    /**
     * 更改钥匙有效期确认
     *
     * @param operatorUid
     * @param lockId
     * @param keyId
     * @return
     */
    //region updateEkeyTimeConfirm
    public static BaseRequest updateEkeyTimeConfirm(String operatorUid, int lockId, int keyId) {
        // Confirmation step for a validity-period change, taking only lock and key ids.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);//操作者id
        params.put("lockId", String.valueOf(lockId));//锁id
        params.put("keyId", String.valueOf(keyId));//钥匙id
        params.put("date", Long.toString(System.currentTimeMillis()));//时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));//包名

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/updateKeyDateConfirm").params(params).headers(headers);
    }
    //endregion

    /**
     * 重置钥匙
     *
     * @return
     */
    //region resetEkey
    public BaseRequest resetEkey(String operatorUid, int lockId, int lockFlagPos) {
        // Resets the keys of a lock; lockFlagPos is passed through as a decimal string.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        // For example, lockFlagPos 3 is sent as "3".
        params.put("lockFlagPos", String.valueOf(lockFlagPos));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/reset").params(params).headers(headers);
    }
    //endregion

    /**
     * 更新用户信息
     */
    //region updateUserInfo
    public BaseRequest updateUserInfo(String uid, String nickname) {

        // Sets the display nickname for the given uid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        // String.valueOf on a String returns it unchanged, or the text "null" when uid is null.
        params.put("operatorUid", String.valueOf(uid));//当前用户id
        params.put("nickname", nickname);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/updateUserInfo").params(params).headers(headers);

    }
    //endregion

    /**
     * 获取用户信息
     *
     */
    //region getUserInfo
    public BaseRequest getUserInfo(String uid) {
        // Fetches profile data; uniqueid is sent too, so the server also sees which device is
        // asking.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(uid));//当前用户id
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/getUserInfo").params(params).headers(headers);
    }
    //endregion

    /**
     * 邮箱绑定手机号
     *
     * @param uid
     * @param countryCode      国家代码
     * @param phoneNumber      手机号
     * @param verificationCode 验证码
     * @return
     */
    //region emailbindPhone
    public BaseRequest emailbindPhone(String uid, String countryCode, String phoneNumber,
                                      String verificationCode) {
        // Binds a mobile number to an account that signed up with email.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);//当前用户id
        params.put("countryCode", countryCode);
        // phoneNumber is sent as mobile, alongside countryCode, and both are checked with the
        // given verification code.
        params.put("mobile", phoneNumber);
        params.put("verificationCode", verificationCode);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/bindMobile").params(params).headers(headers);
    }
    //endregion

    /**
     * 手机绑定邮箱
     *
     * @param uid
     * @param email 邮箱
     * @param code  验证码
     * @return
     */
    //region phoneBindEmail
    public static BaseRequest phoneBindEmail(String uid, String email, String code) {
        // Binds an email address to a phone account, checked with the given verification code.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", uid);//当前用户id
        params.put("email", email);
        params.put("verificationCode", code);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/bindEmail").params(params).headers(headers);
    }
    //endregion

    /**
     * 手机解绑邮箱
     *
     * @param uid
     * @return
     */
    //region unbindEmail
    public static BaseRequest unbindEmail(String uid) {
        // Unbinding is done through the bindEmail path with an empty email parameter; there is no
        // separate unbind path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);//当前用户id
        // The empty string is what turns the bind request into an unbind.
        params.put("email", "");
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/bindEmail").params(params).headers(headers);
    }
    //endregion


    /**
     * 获取密码
     */
    //region getKeyBoardPassword
    public static BaseRequest getKeyBoardPassword(String keyBoardPwdName, int lockid,
                                                  int keyboardPwdVersion, int keyboardPwdType, int isExclusive, Long startDate,
                                                  Long endDate) {

        // Requests a generated keyboard passcode for a lock; the server produces the code from the
        // given type, version and dates.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        // The passcode label goes first; the lock, type and validity fields follow.
        params.put("keyboardPwdName", keyBoardPwdName);
        // The acting user always comes from the cached session.
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("isExclusive", String.valueOf(isExclusive));
        params.put("lockId", String.valueOf(lockid));

        params.put("keyboardPwdVersion", String.valueOf(keyboardPwdVersion));
        params.put("keyboardPwdType", String.valueOf(keyboardPwdType));
        // startDate and endDate are boxed Longs; a null value throws NullPointerException at
        // Long.toString.
        params.put("startDate", Long.toString(startDate));//生成密码开始日期
        params.put("endDate", Long.toString(endDate));//生成密码结束日期
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // Logs every parameter, including the passcode name, at error level.
        Log.e(TAG, "发送键盘密码参数---->" + params.toString());
        // Tagged with its path so the request can be matched or cancelled by that tag.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/get").params(params).headers(headers).tag("/keyboardPwd/get");
    }
    //endregion

    /**
     * 发送密码
     */
    //region sendKeyBoardPassword
    public static BaseRequest sendKeyBoardPassword(String operatorId, int keyBoardPwdId, String receiverName, String receiverPhone, int sendType) {

        // Sends an existing passcode to a recipient by the chosen sendType.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorId);
        params.put("keyboardPwdId", String.valueOf(keyBoardPwdId));
        // String.valueOf turns a null receiver name or phone into the text "null" rather than
        // leaving the field out.
        params.put("receiverUsername", String.valueOf(receiverName));
        params.put("receiverAccount", String.valueOf(receiverPhone));
        // sendType is passed through as a decimal string; its meaning is decided on the server.
        params.put("sendType", String.valueOf(sendType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/send").params(params).headers(headers);
    }
    //endregion

    /**
     * 获取键盘密码记录
     *
     * @return
     */
    //region getKeyBoardPasswordRecord
    public BaseRequest getKeyBoardPasswordRecord(String objectTag, String operatorUid, int lockId,
                                                 String searchStr, String pwdType, long startData, long endData,
                                                 int pageNo, int pageSize) {
        // Pages through the passcodes issued for a lock, filtered by search text, type and date
        // range.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("searchStr", searchStr);
        // The pwdType argument is sent under the key pwdStatus.
        params.put("pwdStatus", pwdType);
        // The startData and endData arguments become startDate and endDate, as decimal epoch
        // values.
        params.put("startDate", Long.toString(startData));
        params.put("endDate", Long.toString(endData));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/listSendRecords").params(params)
                .headers(headers).tag(objectTag);
    }
    //endregion

    /**
     * 添加自定义密码
     */
    //region addCustomizedPassword
    public static BaseRequest addCustomizedPassword(String keyboardPwdName, int lockId, int keyboardPwdType,
                                                    String Pwd, long startTime, long endTime, int addType) {

        // Adds a passcode whose digits the user chose, instead of one generated by the server.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("keyboardPwdName", keyboardPwdName);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("keyboardPwdType", String.valueOf(keyboardPwdType));
        // The passcode itself is sent as given, with no hashing, unlike the account passwords
        // above.
        params.put("keyboardPwd", Pwd);
        // Times go through String.valueOf(long); for primitives this gives the same decimal text
        // as Long.toString.
        params.put("startDate", String.valueOf(startTime));
        params.put("endDate", String.valueOf(endTime));
        // addType is passed through as a decimal string.
        params.put("addType", String.valueOf(addType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/add")
                .params(params)
                .headers(headers)
                .tag("/keyboardPwd/add");
    }
    //endregion

    /**
     * 修改密码
     */
    //region changeKeyboardPassword
    public static BaseRequest changeKeyboardPassword(int id, String nowPwd, String newPwd,
                                                     long startTime, long endTime, int changeType) {
        // Changes a passcode's digits, its validity period, or both.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The id argument is sent under the key lockId.
        params.put("lockId", String.valueOf(id));
        params.put("keyboardPwd", nowPwd);
        // newKeyboardPwd is sent only for non-empty text, so passing null or "" changes only the
        // period.
        if (!TextUtils.isEmpty(newPwd)) {
            params.put("newKeyboardPwd", newPwd);
        }
        // Both bounds must be positive to be sent. For example, startTime 0 with endTime
        // 1700000000000 sends neither, so the period is left as the server has it.
        if (startTime > 0 && endTime > 0) {
            params.put("startDate", String.valueOf(startTime));
            params.put("endDate", String.valueOf(endTime));
        }
        // changeType is always sent, whichever optional fields were added.
        params.put("changeType", String.valueOf(changeType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/change")
                .params(params)
                .headers(headers)
                .tag("/keyboardPwd/change");
    }
    //endregion


    /**
     * 删除密码
     */
    //region deleteKeyboardPassword
    public static BaseRequest deleteKeyboardPassword(String uid, int lockId, int delType) {
        // Deletes one passcode; uid becomes operatorUid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", uid);
        // The argument named lockId is sent as keyboardPwdId, so callers pass the passcode's id
        // here.
        params.put("keyboardPwdId", String.valueOf(lockId));
        // delType becomes deleteType as a decimal string.
        params.put("deleteType", String.valueOf(delType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/delete").params(params).headers(headers);
    }
    //endregion

    /**
     * 获取开锁记录
     *
     */
    //region getLockRecord
    public static BaseRequest getLockRecord(String objectTag, int lockId, int keyId,
                                            String searchStr,
                                            int keyboardPwdVersion, Long startDate, Long endDate, int pageNo,
                                            int pageSize) {

        // Pages through one lock's unlock records for the cached user.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        // keyId is sent only when positive, so 0 or a negative id asks for records of the whole
        // lock rather than one key.
        if (keyId > 0)
            params.put("keyId", String.valueOf(keyId));

        params.put("searchStr", searchStr);
        // The argument named keyboardPwdVersion is sent as recordType.
        params.put("recordType", String.valueOf(keyboardPwdVersion));
        // startDate and endDate are boxed Longs; null throws NullPointerException here.
        params.put("startDate", Long.toString(startDate));
        params.put("endDate", Long.toString(endDate));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // Logs every parameter at error level.
        Log.e(TAG, "获取开锁记录 " + "params" + "--->" + params.toString());
        // The caller supplies the tag, as with the other list requests here.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/lockRecords/list").params(params).headers(headers).tag(objectTag);
    }
    //endregion


    //region getLockRecord(管理员接口)
    public static BaseRequest getLockRecords(int lockId, String searchStr,
                                             int keyboardPwdVersion, Long startDate, Long endDate, int pageNo,
                                             int pageSize, long timezoneRawOffSet) {
        // Admin variant of the record list, with a time-zone offset and a fixed tag instead of a
        // caller-supplied one.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("searchStr", searchStr);
        // As in getLockRecord, the keyboardPwdVersion argument is sent as recordType.
        params.put("recordType", String.valueOf(keyboardPwdVersion));
        // startDate and endDate are boxed Longs, so null throws NullPointerException.
        params.put("startDate", Long.toString(startDate));
        params.put("endDate", Long.toString(endDate));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // The raw time-zone offset is sent unchanged as a decimal string, e.g. 28800000 for UTC+8
        // expressed in milliseconds.
        params.put("timezoneRawOffSet", String.valueOf(timezoneRawOffSet));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        Log.e(TAG, "获取开锁记录 " + "params" + "--->" + params.toString());
        // Tagged with its path so the request can be matched or cancelled by that tag.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/lockRecords/listForAdmin").params(params).headers(headers).tag
                ("/lockRecords/listForAdmin");
    }
    //endregion

    /**
     * 设置管理和清空
     */
    //region setAdminAndClearPassword
    public static BaseRequest setAdminAndClearPassword(int lockId, String fanglesPwd, int delType) {
        // Sets a special password on a lock through the room/modifyPwd path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        // The fanglesPwd argument is sent unhashed as password.
        params.put("password", fanglesPwd);
        // The delType argument is sent as passwordType, so it chooses which kind of password is
        // set.
        params.put("passwordType", String.valueOf(delType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        // Logs only the lock id, not the password.
        Log.e(TAG, "设置修改删除码和管理码lockId--->" + lockId);
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/modifyPwd").params(params).headers(headers);
    }
    //endregion

    /**
     * 上传车位锁状态
     */
    //region uploadRemoveparklock
    public static BaseRequest uploadRemoveparklock(String uid, int lockid, String date) {
        // Uploads the parking-lock movement records for one lock.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", uid);
        params.put("lockId", String.valueOf(lockid));
        // date is passed through as moveDates exactly as the caller formatted it.
        params.put("moveDates", date);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/lockRecords/moveParkingLock")
                .params(params)
                .headers(headers);
    }
    //endregion


    //region  创建锁ID
    public BaseRequest getLockId(int uid, int roomId, String bleName, String bleMac) {
        // Asks the server for a new lock id from a scanned lock's name and MAC.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", String.valueOf(uid));
        // The roomId argument is sent under the key userid.
        params.put("userid", String.valueOf(roomId));
        params.put("lockName", bleName);
        // bleMac is sent as lockMac, bleName as lockName.
        params.put("lockMac", bleMac);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/getId").params(params).headers(headers);
    }
    //endregion

    /**
     * 修改登录密码
     *
     * @param uid
     * @param oldPwd   旧密码
     * @param newPwd   新密码
     * @param pwdType
     * @return
     */
    //region modifyAccont
    public BaseRequest modifyAccont(String uid, String oldPwd, String newPwd, long pwdType) {
        // Changes the login password; the current one must be given to authorise the change.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        // Both the old and new passwords are passed through CommonUtils.toMD5, matching what login
        // and checkPassword send.
        params.put("oldPassword", CommonUtils.toMD5(oldPwd));
        params.put("newPassword", CommonUtils.toMD5(newPwd));
        params.put("date", Long.toString(pwdType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/changePassword").params(params).headers(headers);
    }
    //endregion

    /**
     * 上传锁操作记录
     */
    //region sendLockRecords
    public static BaseRequest sendLockRecords(String uid, int lockId, String lockDate) {
        // Uploads operation records read from a lock.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("lockId", String.valueOf(lockId));
        // lockDate is sent as records, passed through as the caller's string.
        params.put("records", lockDate);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // Logs the full parameter set, records included, at debug level.
        Log.d(TAG, "上传操作记录的参数----->" + params.toString());

        return mOKHttpUtils.post("https://servlet.lockcloud.example/lockRecords/fromLock").params(params).headers(headers);
    }
    //endregion

    /**
     * 检查密码
     */
    //region checkPassword
    public static BaseRequest checkPassword(String uid, String oldPwd) {
        // Checks the current password, hashed the same way as at login, so equal inputs give equal
        // values.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("password", CommonUtils.toMD5(oldPwd));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/checkPassword").params(params).headers(headers);
    }
    //endregion

    /**
     * 用户忘记密码
     *
     * @param email
     * @param code
     * @param pwd
     * @return
     */
    //region resetPassword
    public static BaseRequest resetPassword(String email, String code, String pwd) {
        // Resets a forgotten password using a verification code sent earlier to the account.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        // The email argument is sent as account, matching getVerfixCode, so a phone number works
        // here too.
        params.put("account", email);
        params.put("verificationCode", code);
        // The new password is hashed with CommonUtils.toMD5, like every account password in this
        // class.
        params.put("newPassword", CommonUtils.toMD5(pwd));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/resetPassword").params(params).headers(headers);
    }
    //endregion


    /**
     * 重置键盘密码
     */
    //region resetKeyboardPassword(键盘密码校准)
    public BaseRequest resetKeyboardPassword(int uid, int lockId, String pwdInfo, long timestamp) {
        // Sends a lock's passcode data and its timestamp for keyboard passcode calibration.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(uid));
        params.put("lockId", String.valueOf(lockId));
        params.put("pwdInfo", pwdInfo);
        // timestamp is the caller's value, distinct from the date field added on the next line.
        params.put("timestamp", String.valueOf(timestamp));
        params.put("date", String.valueOf(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        Log.e(TAG, "重置键盘密码 lockId--->" + lockId);
        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/reset").params(params).headers(headers);
    }
    //endregion

    //修改发送键盘密码的名称
    //region renameKeyBoardPassword
    public static BaseRequest renameKeyBoardPassword(int keyboardPwdId, String name) {
        // Renames an issued passcode; the acting user comes from the session.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("keyboardPwdId", String.valueOf(keyboardPwdId));
        params.put("keyboardPwdName", name);
        params.put("date", String.valueOf(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyboardPwd/rename").params(params).headers(headers);
    }

    //开关门声音
    public static BaseRequest setAlertMode(int isOn, int alertMode) {
        // Sets the user's lock-alert setting; isOn and alertMode go as decimal strings.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("isOn", String.valueOf(isOn));
        params.put("alertMode", String.valueOf(alertMode));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/setAlertMode").params(params).headers(headers);
    }

    //endregion

    /**
     * 修改远程监控标志位
     */
    //region updateMonitorFlag
    public BaseRequest updateMonitorFlag(String operatorUid, int lockId, int keyId, int monitorFlag) {
        // Sets the remote-monitoring flag of one key.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        // monitorFlag is passed through as a decimal string, e.g. 1 becomes "1".
        params.put("monitorFlag", String.valueOf(monitorFlag));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/updateMonitorFlag").params(params).headers(headers);
    }
    //endregion

    // 添加分组
    //region addKeyGroup
    public BaseRequest addKeyGroup(String uid, String name) {
        // Creates a named key group for the given user.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("groupName", name);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyGroup/add").params(params).headers(headers);
    }
    //endregion

    // 删除分组
    //region deleteKeyGroup
    public BaseRequest deleteKeyGroup(String uid, int groupId) {
        // Deletes a key group by its id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("groupId", String.valueOf(groupId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyGroup/delete").params(params).headers(headers);
    }
    //endregion

    // 修改分组名称
    //region modifyKeyGroupName
    public BaseRequest modifyKeyGroupName(String uid, int groupId, String groupName) {
        // Renames a key group; groupId selects it and groupName is the new name.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("groupId", String.valueOf(groupId));
        params.put("groupName", groupName);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/keyGroup/modify").params(params).headers(headers);
    }
    //endregion

    // 修改钥匙所分配的组
    //region modifyKeyGroup
    public BaseRequest modifyKeyGroup(String uid, int groupId, int keyId) {
        // Moves one key into the given group.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("groupId", String.valueOf(groupId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/modifyGroup").params(params).headers(headers);
    }
    //endregion

    // 授权
    //region authorizeKeyForUser
    public static BaseRequest authorizeKeyForUser(String uid, int groupId, int keyId) {

        // Authorises a key's holder for the lock, on behalf of the given uid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        // The groupId argument is sent under the key lockId, so callers pass the lock id here.
        params.put("lockId", String.valueOf(groupId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/authorize").params(params).headers(headers);
    }
    //endregion

    // 取消授权
    //region unAuthorizeKeyForUser
    public BaseRequest unAuthorizeKeyForUser(String operatorUid, int groupId, int keyId) {
        // Reverses authorizeKeyForUser with the same parameter layout.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        // As in authorizeKeyForUser, groupId is sent as lockId.
        params.put("lockId", String.valueOf(groupId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/unauthorize").params(params).headers(headers);
    }
    //endregion

    /**
     * 修改门锁最大添加键盘密码的个数
     */
    //region setValidPwdNum
    public BaseRequest setValidPwdNum(int uid, int lockId, int validPwdNum) {
        // Sets how many keyboard passcodes a lock keeps valid.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", String.valueOf(uid));
        params.put("lockId", String.valueOf(lockId));
        // validPwdNum is passed through unchecked as a decimal string.
        params.put("validPwdNum", String.valueOf(validPwdNum));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/setValidPwdNum").params(params).headers(headers);
    }
    //endregion


    /**
     * 获取已过期钥匙列表
     */
    //region getExpireKeyList
    public BaseRequest getExpireKeyList(String operatorUid, int pageNo, int pageSize) {
        // Pages through the expired keys for the given user.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));


        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/getExpireKeyList").params(params).headers(headers);
    }
    //endregion

    /**
     * ic卡操作
     * 1、添加ic卡
     */
    //region addICCard
    @Deprecated
    public static BaseRequest addICCard(int uid, int lockId, String cardName, String cykNom,
                                        long startTime, long endTime, int expiredType) {

        // Adds an IC card with a number and validity window.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", String.valueOf(uid));
        params.put("lockId", String.valueOf(lockId));
        params.put("cardName", cardName);
        // The cykNom argument is sent as cardNumber.
        params.put("cardNumber", cykNom);
        params.put("startDate", String.valueOf(startTime));
        params.put("endDate", String.valueOf(endTime));
        // The expiredType argument is sent as isRemoteAdd.
        params.put("isRemoteAdd", String.valueOf(expiredType));


        // Unlike most builders here, no date or packageName parameter is added to this request.
        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/identityCard/add")
                .params(params)
                .headers(headers)
                .tag("/identityCard/add");
    }
    //endregion

    /**
     * 2、获取ic卡
     */
    //region getICCardList
    public BaseRequest getICCardList(String operatorUid, int lockId, String searchStr, int pageNo, int pageSize) {
        // Pages through a lock's IC cards, optionally filtered by searchStr.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(lockId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // searchStr is sent as given, so an empty string is still sent.
        params.put("searchStr", searchStr);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/identityCard/list")
                .params(params)
                .headers(headers)
                .tag("/identityCard/list");
    }
    //endregion

    /**
     * 3、删除ic卡
     */
    //region deleteICCard
    public static BaseRequest deleteICCard(int operatorUid, int uid, int lockId, int delType, Object tag) {
        // uid为锁id, lockId为卡id
        HttpParams params = new HttpParams();
        // Builds the same delete request for any card, with the id and the delete type from the
        // caller.
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(uid));
        params.put("cardId", String.valueOf(lockId));
        // delType is sent as type, as a decimal string.
        params.put("type", String.valueOf(delType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        // The tag is a caller-supplied object, so several deletions can share or separate tags as
        // the caller chooses.
        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/identityCard/delete")
                .params(params)
                .headers(headers)
                .tag(tag);
    }
    //endregion


    /**
     * 更改IC名字
     *
     * @return
     */
    //region updateICInfo
    public static BaseRequest updateICInfo(int lockId, int cardId, String icName,
                                           long startDate, long endDate, Object tag) {
        // Updates an IC card's name and validity period in one request.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("cardId", String.valueOf(cardId));
        params.put("cardName", icName);
        // Dates are primitive longs, sent as decimal strings.
        params.put("startDate", String.valueOf(startDate));
        params.put("endDate", String.valueOf(endDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        // The caller supplies the tag.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/identityCard/update").params(params).headers(headers).tag(tag);
    }
    //endregion

    //修改钥匙管理员名称
    //region modifyKeynameForAdmin
    public static BaseRequest modifyKeynameForAdmin(int keyId, String name) {
        // Renames a key as the admin sees it, using keyNameForAdmin as sendEkey does.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("keyId", String.valueOf(keyId));
        params.put("keyNameForAdmin", name);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/modifyKeyNameForAdmin").params(params).headers(headers)
                .tag("/key/modifyKeyNameForAdmin");
    }
    //endregion

    /**
     * 清理钥匙
     *
     * @return
     */
    //region clearEKey
    public BaseRequest clearEKey(String operatorUid, int lockId) {
        // Removes the keys of one lock for the given user; tagged with its path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/clear").params(params).headers(headers).tag("/key/clear");
    }
    //endregion


    /**
     * 获取国家列表
     *
     * @return
     */
    //region getCountryList
    public BaseRequest getCountryList() {

        // Fetches the country list in the device language; no user id is sent as a parameter, only
        // the headers.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("language", AppUtil.getLocaleLanguage(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/system/listCountry")
                .params(params)
                .headers(headers)
                .tag("/system/listCountry");
    }
    //endregion

    //region 指纹
    /**
     * 指纹相关
     * 1、添加指纹
     */
    public static BaseRequest addFingerPrint(int uid, int lockId, String fingerPrintName,
                                             String fingerPrintNum, long startTime,
                                             long endTime) {

        // Adds a fingerprint record after enrolment; the fingerprint number comes from the lock.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", String.valueOf(uid));
        params.put("lockId", String.valueOf(lockId));
        params.put("fingerprintName", fingerPrintName);
        // fingerPrintNum is sent as fingerprintNumber, exactly as given.
        params.put("fingerprintNumber", fingerPrintNum);
        params.put("startDate", String.valueOf(startTime));
        params.put("endDate", String.valueOf(endTime));
        // Like addICCard, no date or packageName parameter is added.
        return mOKHttpUtils.post("https://servlet.lockcloud.example/fingerprint/add").
                params(params).headers(headers).
                tag("/fingerprint/add");
    }

    /**
     * 2、获取指纹列表
     */
    public BaseRequest getFRList(String operatorUid, int lockId, String searchStr, int pageNo, int pageSize) {
        // Pages through a lock's fingerprints, optionally filtered by searchStr.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(lockId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("searchStr", searchStr);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/fingerprint/list")
                .params(params)
                .headers(headers)
                .tag("/fingerprint/list");
    }

    /**
     * 3、删除指纹
     */
    //region deleteFR
    public static BaseRequest deleteFR(int operatorUid, int uid, int lockId, int delType) {
        // uid为锁id, lockId为指纹id
        HttpParams params = new HttpParams();
        // Builds the same delete request for any fingerprint, with its id and the delete type from
        // the caller.
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(uid));
        params.put("fingerprintId", String.valueOf(lockId));
        // delType is sent as type, as in deleteICCard.
        params.put("type", String.valueOf(delType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/fingerprint/delete")
                .params(params)
                .headers(headers)
                .tag("/fingerprint/delete");
    }
    //endregion

    /**
     * 更改指纹名字
     *
     * @return
     */
    //region updateFRInfo
    public static BaseRequest updateFRInfo(int lockId, int frId, String frName, long startDate, long endDate) {
        // Updates a fingerprint's name and validity period together.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("fingerprintId", String.valueOf(frId));
        params.put("fingerprintName", frName);
        params.put("startDate", String.valueOf(startDate));
        params.put("endDate", String.valueOf(endDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/fingerprint/update")
                .params(params).headers(headers).tag("/fingerprint/update");
    }
    //endregion
    //endregion


    //region plug
    /**
     * 获取网关列表
     *
     * @return
     */
    public static BaseRequest getPlugList(String uid, int pageNo, int pageSize) {
        // Pages through the gateways of the given user.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(uid));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/plug/list")
                .params(params)
                .headers(headers)
                .tag("/plug/list");
    }

    /**
     * 更改网关名字
     *
     * @return
     */
    public static BaseRequest modifyPlugInfo(String uid, int gatewayId, String gatewayName) {
        // Renames a gateway; gatewayId and gatewayName are sent as plugId and plugName.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("plugId", String.valueOf(gatewayId));
        params.put("plugName", gatewayName);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/plug/modify")
                .params(params)
                .headers(headers)
                .tag("/plug/modify");
    }

    /**
     * 已绑定的锁
     *
     * @return
     */
    public static BaseRequest getGatewayBindedLockList(Plug gateway) {
        // Lists the locks bound to one gateway.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The gateway object is dereferenced, so a null Plug throws NullPointerException.
        params.put("plugId", String.valueOf(gateway.getPlugId()));

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/plug/getLockList")
                .params(params)
                .headers(headers)
                .tag("/plug/getLockList");
    }

    /**
     * 未绑定的锁
     *
     * @return
     */
    public static BaseRequest getGatewayunBindedLockList(String uid, String gatewayMac) {
        // Lists the locks that can still be bound to the gateway with this MAC.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("plugMac", gatewayMac);

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/plug/unbindLockList")
                .params(params)
                .headers(headers)
                .tag("/plug/unbindLockList");
    }

    /**
     * 添加绑定锁
     *
     * @return
     */
    public static BaseRequest plugBindLock(String uid, String gateMac, String gateList) {
        // Binds the locks in gateList to the gateway with MAC gateMac.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("plugMac", gateMac);
        // gateList is sent as lockMacList unchanged; the caller builds its format.
        params.put("lockMacList", gateList);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/plug/bindLock")
                .params(params)
                .headers(headers)
                .tag("/plug/bindLock");
    }

    /**
     * 根据锁id查询所有已绑定网关信息
     *
     * @return
     */
    //region lockBindPlugList
    public static BaseRequest lockBindPlugList(int lockId) {
        // Lists every gateway bound to one lock; the user comes from the session.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/room/plugListByLockId")
                .params(params)
                .headers(headers)
                .tag("/room/plugListByLockId");
    }
    //endregion


    /**
     * 查询日历
     *
     * @return
     */
    public static BaseRequest queryLockDate(String uid, int lockId) {
        // Queries the lock-date state of a lock.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("lockId", String.valueOf(lockId));

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/room/queryDate")
                .params(params)
                .headers(headers)
                .tag("/room/queryDate");
    }

    /**
     * 调整日历
     *
     * @return
     */
    public static BaseRequest adjustLockDate(String uid, int lockId) {
        // Same fields as queryLockDate, sent to the update path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("lockId", String.valueOf(lockId));

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/room/updateDate")
                .params(params)
                .headers(headers)
                .tag("/room/updateDate");
    }

    /**
     * 查询网关名字是否已存在
     */
    //region isSamePlugName
    public static BaseRequest isSamePlugName(String name) {
        // Checks whether the cached user already has a gateway with this name.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("plugName", name);

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/plug/isSamePlugName")
                .params(params)
                .headers(headers)
                .tag("/plug/isSamePlugName");
    }
    //endregion

    /**
     * 查询网关绑定是否成功
     */
    //region isBindPlugSuccess
    public static BaseRequest isBindPlugSuccess(String macId) {
        // Checks whether binding the given gateway succeeded.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The macId argument is sent under the key plugName.
        params.put("plugName", macId);

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/plug/isBindSuccess")
                .params(params)
                .headers(headers)
                .tag("/plug/isBindSuccess");
    }
    //endregion

    /**
     * 删除网关
     */
    //region deletePlug
    public static BaseRequest deletePlug(String uid, int plugId) {
        // Deletes one gateway by id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", uid);
        params.put("plugId", String.valueOf(plugId));

        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/plug/delete")
                .params(params)
                .headers(headers)
                .tag("/plug/delete");
    }
    //endregion
    //endregion


    //region checkupdate
    public static BaseRequest lockUpdate(int lockId, LockVersionInfo lockVersionInfo, String featureValue) {
        // Reports a lock's current version data so the server can answer whether an update
        // applies.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        // A null lockVersionInfo leaves out modelNum, hardwareRevision and firmwareRevision
        // together.
        if (lockVersionInfo != null) {
            params.put("modelNum", lockVersionInfo.modelNum);
            params.put("hardwareRevision", lockVersionInfo.hardwareRevision);
            params.put("firmwareRevision", lockVersionInfo.firmwareRevision);
        }
        // A null featureValue is left out; an empty string is still sent.
        if (featureValue != null)
            params.put("featureValue", featureValue);
        // No packageName parameter is added to this request.
        params.put("date", Long.toString(System.currentTimeMillis()));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/room/update")
                .params(params)
                .headers(headers)
                .tag("/room/update");
    }
    //endregion


    //region lockUpdateSuccess
    public static BaseRequest lockUpdateSuccess(int lockId, String featureValue) {

        // Reports a finished lock update together with the lock's new feature value.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        // Unlike lockUpdate, featureValue is added without a null check.
        params.put("featureValue", featureValue);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/room/updateSuccess")
                .params(params)
                .headers(headers)
                .tag("/room/updateSuccess");
    }
    //endregion

    //设置触屏开关
    //region setTouchUnlockFlag
    public static BaseRequest setTouchUnlockFlag(int touchUnlockFlag) {

        // Sets the cached user's touch-unlock setting.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The flag is sent as isOn, as a decimal string.
        params.put("isOn", String.valueOf(touchUnlockFlag));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/user/setTouchUnlockFlag")
                .params(params)
                .headers(headers)
                .tag("/user/setTouchUnlockFlag");
    }
    //endregion

    //公司维护
    //region creatCompay
    public static BaseRequest createCompany(CompanyAttendance companyAttendance) {
        // Creates an attendance company from the fields of the given CompanyAttendance.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        // companyAttendance is dereferenced for each field, so a null argument throws
        // NullPointerException.
        params.put("companyForScienerName", companyAttendance.getCompanyForScienerName());
        params.put("lockId", String.valueOf(companyAttendance.getLockId()));
        params.put("workStartTime", String.valueOf(companyAttendance.getWorkStartTime()));
        params.put("workEndTime", String.valueOf(companyAttendance.getWorkEndTime()));
        // workDay is sent as the string the object holds; the work times go as decimal strings.
        params.put("workDay", companyAttendance.getWorkDay());
        params.put("attendanceType", String.valueOf(companyAttendance.getAttendanceType()));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/companyForSciener/add")
                .params(params)
                .headers(headers)
                .tag("/companyForSciener/add");
    }
    //endregion

    //删除公司
    //region deleteCompany
    public static BaseRequest deleteCompany(int id) {
        // Deletes an attendance company by id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(id));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/companyForSciener/delete")
                .params(params)
                .headers(headers)
                .tag("/companyForSciener/delete");

    }
    //endregion

    //修改考勤信息
    //region updateCompany
    public static BaseRequest updateCompany(int type, CompanyAttendance companyAttendance) {
        // Convenience overload that unpacks the object's id, name, work times, work days and
        // attendance type and delegates to the field-by-field overload.
        return updateCompany(type, companyAttendance.getCompanyIdForSciener(), companyAttendance.getCompanyForScienerName(),
                companyAttendance.getWorkStartTime(), companyAttendance.getWorkEndTime(), companyAttendance.getWorkDay(), companyAttendance.getAttendanceType());
    }

    /**
     * Field-by-field update of an attendance company; type is sent alongside the fields.
     */
    public static BaseRequest updateCompany(int type, int id, String name, long workStartTime, long workEndTime, String workDays, int attendanceType) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(id));
        // type is sent as a decimal string before the company fields.
        params.put("type", String.valueOf(type));
        params.put("companyForScienerName", name);
        params.put("workStartTime", String.valueOf(workStartTime));
        params.put("workEndTime", String.valueOf(workEndTime));
        params.put("workDay", workDays);
        params.put("attendanceType", String.valueOf(attendanceType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/companyForSciener/update")
                .params(params)
                .headers(headers)
                .tag("/companyForSciener/update");

    }
    //endregion

    //查询公司
    //region queryCompany
    public static BaseRequest queryCompany(int id) {
        // Reads one attendance company by id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(id));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/companyForSciener/query")
                .params(params)
                .headers(headers)
                .tag("/companyForSciener/query");
    }
    //endregion

    //员工列表
    //region staffList
    public static BaseRequest staffList(int lockId) {
        // Lists the staff of an attendance company.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The argument named lockId is sent as companyForScienerId.
        params.put("companyForScienerId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/staff/list")
                .params(params)
                .headers(headers)
                .tag("/staff/list");
    }
    //endregion
    //员工信息修改
    //region staffUpdate
    public static BaseRequest staffUpdate(Staff staff, int type) {
        // Updates one staff member's details from the Staff object.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("staffId", String.valueOf(staff.getStaffId()));
        params.put("staffName", staff.getStaffName());
        params.put("attendanceType", String.valueOf(staff.getAttendanceType()));
        params.put("attendanceWay", staff.getAttendanceWay());
        params.put("departmentId", String.valueOf(staff.getDepartmentId()));
        // The type argument is sent under the key have.
        params.put("have", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/staff/update")
                .params(params)
                .headers(headers)
                .tag("/staff/update");
    }
    //endregion

    //员工列表批量更新
    //region staffListUpdate
    public static BaseRequest staffListUpdate(int banyouId, String staffStr) {
        // Updates a company's staff in one request.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        // staffStr is sent as staffList unchanged; the caller builds its format.
        params.put("staffList", staffStr);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/staff/updateByList")
                .params(params)
                .headers(headers)
                .tag("/staff/updateByList");


    }
    //endregion
    //公司考勤记录
    //region attendanceRecordList
    public static BaseRequest attendanceRecordList(int banyouId, long attendanceDate) {
        // Lists a company's attendance records for one date.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/attendanceRecord/listByDate")
                .params(params)
                .headers(headers)
                .tag("/attendanceRecord/listByDate");
    }
    //endregion

    //员工月考勤记录
    //region staffMonthlyAttendanceRecord

    public static BaseRequest staffMonthlyAttendanceRecord(int banyouId, long attendanceDate, int staffId) {
        // Lists one staff member's attendance for the month containing attendanceDate.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("staffId", String.valueOf(staffId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/attendanceRecord/listByMonth")
                .params(params)
                .headers(headers)
                .tag("/attendanceRecord/listByDate");
    }
    //endregion

    //判断锁是否绑定过公司
    //region isExistenceCompany
    public static BaseRequest isExistenceCompany(int lockId) {
        // Asks whether this lock is already bound to an attendance company.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/companyForSciener/isExistenceCompany")
                .params(params)
                .headers(headers)
                .tag("/companyForSciener/isExistenceCompany");
    }
    //endregion

    //添加员工
    //region addStaff
    public static BaseRequest addStaff(int banyouId, int lockId, Staff staff, int type) {
        // Adds a staff member; several fields are sent only when they carry a value.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        // A non-positive banyouId leaves out companyForScienerId entirely; 0, for example, sends
        // no company.
        if (banyouId > 0)
            params.put("companyForScienerId", String.valueOf(banyouId));
        // staffName and attendanceWay are added only when non-empty; TextUtils.isEmpty treats null
        // and "" alike.
        if (!TextUtils.isEmpty(staff.getStaffName()))
            params.put("staffName", staff.getStaffName());
        // attendanceType is always sent, even when the name is left out.
        params.put("attendanceType", String.valueOf(staff.getAttendanceType()));
        if (!TextUtils.isEmpty(staff.getAttendanceWay()))
            params.put("attendanceWay", staff.getAttendanceWay());
        // lockId is added only when positive.
        if (lockId > 0)
            params.put("lockId", String.valueOf(lockId));
        // The type argument is sent as have, as in staffUpdate.
        params.put("have", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/staff/add")
                .params(params)
                .headers(headers)
                .tag("/companyForSciener/isExistenceCompany");
    }
    //endregion

    //删除员工
    //region deleteStaff
    public static BaseRequest deleteStaff(Staff staff, int type) {
        // Deletes a staff member.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("staffId", String.valueOf(staff.getStaffId()));
        // The type argument is sent as isDeleteKey, as a decimal string.
        params.put("isDeleteKey", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/staff/delete")
                .params(params)
                .headers(headers)
                .tag("/staff/delete");
    }
    //endregion

    //部门维护
    //部门列表
    //region departmentList
    public static BaseRequest departmentList(int banyouId) {
        // Lists the departments of an attendance company.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/department/list")
                .params(params)
                .headers(headers)
                .tag("/department/list");
    }
    //endregion

    //添加部门
    //region departmentAdd
    public static BaseRequest addDepartment(int banyouId, Department department) {
        // Adds a department, taking only its name from the Department object.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("departmentName", department.getDepartmentName());
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/department/add")
                .params(params)
                .headers(headers)
                .tag("/department/add");
    }
    //endregion

    //修改部门
    //region departmentUpdate
    public static BaseRequest updateDepartment(Department department) {
        // Renames a department identified by its id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("departmentId", String.valueOf(department.getDepartmentId()));
        params.put("departmentName", department.getDepartmentName());
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/department/update")
                .params(params)
                .headers(headers)
                .tag("/department/update");
    }
    //endregion

    //删除部门
    //region departmentDelete
    public static BaseRequest deleteDepartment(Department department) {
        // Deletes a department identified by its id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("departmentId", String.valueOf(department.getDepartmentId()));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/department/delete")
                .params(params)
                .headers(headers)
                .tag("/department/delete");
    }
    //endregion

    //假期维护
    //假期列表
    //region vacationList
    public static BaseRequest vacationList(int banyouId, int year) {
        // Lists a company's holidays for one year.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        // year is sent as vacationYear, e.g. 2024 becomes "2024".
        params.put("vacationYear", String.valueOf(year));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/vacation/list")
                .params(params)
                .headers(headers)
                .tag("/vacation/list");
    }
    //endregion

    //添加假期
    //region vacationAdd
    public static BaseRequest addVacation(int banyouId, Vacation vacation) {
        // Adds a holiday with its date range and the makeup work date.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("vacationName", vacation.getVacationName());
        params.put("vacationStartDate", String.valueOf(vacation.getVacationStartDate()));
        params.put("vacationEndDate", String.valueOf(vacation.getVacationEndDate()));
        // fillClassDate is sent as the string the Vacation holds.
        params.put("fillClassDate", vacation.getFillClassDate());
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/vacation/add")
                .params(params)
                .headers(headers)
                .tag("/vacation/add");
    }
    //endregion

    //删除假期
    //region vacationDelete
    public static BaseRequest deleteVacation(Vacation vacation) {
        // Deletes a holiday by id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("vacationId", String.valueOf(vacation.getVacationId()));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/vacation/delete")
                .params(params)
                .headers(headers)
                .tag("/vacation/delete");
    }
    //endregion

    public static BaseRequest deleteRecommendStaff(Staff staff) {
        // Deletes a staff entry through the deleteRecommendStaff path, by staff id only.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("staffId", String.valueOf(staff.getStaffId()));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/staff/deleteRecommendStaff")
                .params(params)
                .headers(headers)
                .tag("/staff/deleteRecommendStaff");
    }


    //名字是否重复
    public static BaseRequest isSameName(int lockId, String name, int type) {
        // Checks whether a name is already used on a lock.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("name", name);
        // type is sent as a decimal string; the server uses it to decide which kind of record the
        // name is checked against.
        params.put("type", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/fingerprint/isSameName")
                .params(params)
                .headers(headers)
                .tag("/fingerprint/isSameName");
    }

    //region validPwdList
    public static BaseRequest validPwdList(int lockId) {
        // Lists a lock's valid keyboard passcodes.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/keyboardPwd/listValid")
                .params(params)
                .headers(headers)
                .tag("/keyboardPwd/listValid");
    }
    //endregion

    //region validICList
    public static BaseRequest validICList(int lockId) {
        // Lists a lock's valid IC cards.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/identityCard/listValid")
                .params(params)
                .headers(headers)
                .tag("/identityCard/listValid");
    }
    //endregion

    //region validFRList
    public static BaseRequest validFRList(int lockId) {
        // Lists a lock's valid fingerprints.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/fingerprint/listValid")
                .params(params)
                .headers(headers)
                .tag("/fingerprint/listValid");
    }
    //endregion

    //region updateFRPeriod
    public static BaseRequest updateFRPeriodByPlug(FRInfo frInfo) {
        // Changes a fingerprint's validity period through the updateDateByPlug path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        // frInfo's fields are read directly, so a null FRInfo throws NullPointerException.
        params.put("lockId", String.valueOf(frInfo.lockId));
        params.put("fingerprintId", String.valueOf(frInfo.fingerprintId));
        params.put("startDate", String.valueOf(frInfo.startDate));
        params.put("endDate", String.valueOf(frInfo.endDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/fingerprint/updateDateByPlug")
                .params(params)
                .headers(headers)
                .tag("/fingerprint/updateDateByPlug");
    }
    //endregion

    //region updateICPeriod
    public static BaseRequest updateICPeriodByPlug(ICInfo icInfo) {
        // Changes an IC card's validity period through the updateDateByPlug path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        // icInfo's fields are read directly, so a null ICInfo throws NullPointerException.
        params.put("lockId", String.valueOf(icInfo.lockId));
        params.put("cardId", String.valueOf(icInfo.cardId));
        params.put("startDate", String.valueOf(icInfo.startDate));
        params.put("endDate", String.valueOf(icInfo.endDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils
                .post("https://servlet.lockcloud.example/identityCard/updateDateByPlug")
                .params(params)
                .headers(headers)
                .tag("/identityCard/updateDateByPlug");
    }
    //endregion


    // 远程开锁
    //region remoteUnlock
    public static BaseRequest remoteUnlock(int lockId, int keyId) {
        // Requests a remote unlock for the cached user's key.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/unlock")
                .params(params)
                .headers(headers)
                .tag("/room/unlock");
    }
    //endregion

    // 远程关锁
    //region remoteLock
    public static BaseRequest remoteLock(int lockId, int keyId, Object tag) {
        // Requests a remote lock with the same fields as remoteUnlock; the caller supplies the
        // tag.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/lock")
                .params(params)
                .headers(headers)
                .tag(tag);
    }
    //endregion

    //设置绑定密码
    public static BaseRequest setBondPassword(String uid, String lockId, String keyBindPwd) {
        // Sets a bond password on a lock; the lock id is already a String here.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");

        params.put("operatorUid", uid);
        params.put("lockId", lockId);
        // String.valueOf sends the text "null" if keyBindPwd is null.
        params.put("bondPassword", String.valueOf(keyBindPwd));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/setBondPassword")
                .params(params)
                .headers(headers)
                .tag("/room/unlock");
    }


    /**
     * Uploads a snapshot of a lock's state read from the device, in one request.
     */
    public static BaseRequest uploadLockInfo(int lockId, LockInfo lockInfo) {
        // lockInfo is dereferenced for each field, so a null LockInfo throws NullPointerException.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        // lockDate and electricQuantity are converted with String.valueOf; the other fields are
        // passed through as the object holds them.
        params.put("lockDate", String.valueOf(lockInfo.lockDate));
        params.put("electricQuantity", String.valueOf(lockInfo.electricQuantity));
        params.put("modelNum", lockInfo.modelNum);
        params.put("hardwareRevision", lockInfo.hardwareRevision);
        params.put("firmwareRevision", lockInfo.firmwareRevision);
        // The passcode, card and fingerprint lists are sent as the strings LockInfo already holds.
        params.put("keyboardPwdList", lockInfo.keyboardPwdList);
        params.put("identityCardList", lockInfo.identityCardList);
        params.put("fingerprintList", lockInfo.fingerprintList);
        params.put("pwdInfo", lockInfo.pwdInfo);
        // The lock's own timestamp is sent alongside the client timestamp date.
        params.put("timestamp", lockInfo.timestamp);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/uploadLockInfo")
                .params(params)
                .headers(headers)
                .tag("/room/uploadLockInfo");
    }


    //意见反馈列表
    public static BaseRequest suggestionList(int pageNo, int pageSize) {
        // Pages through the cached user's feedback entries.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/suggestion/list")
                .params(params)
                .headers(headers)
                .tag("/suggestion/list");
    }

    //意见反馈删除
    public static BaseRequest deleteSuggestion(int suggestionId) {
        // Deletes one feedback entry by id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("suggestionId", String.valueOf(suggestionId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/suggestion/delete")
                .params(params)
                .headers(headers)
                .tag("/suggestion/delete");
    }

    //回复意见反馈
    public static BaseRequest replySuggestion(int suggestionId, String content) {
        // Adds a reply to a feedback entry.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("suggestionId", String.valueOf(suggestionId));
        params.put("content", content);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/suggestion/addReply")
                .params(params)
                .headers(headers)
                .tag("/suggestion/addReply");
    }

    //转移列表
    public static BaseRequest getTransferLockList() {
        // Lists the cached user's locks that can be transferred.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/listForTransfer")
                .params(params)
                .headers(headers)
                .tag("/room/listForTransfer");
    }


    //接收者确认转移
    public static BaseRequest transferLockConfirm(String receiverUserid, int type) {
        // Confirms a lock transfer to receiverUserid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUserid", receiverUserid);
        params.put("type", String.valueOf(type));
        // This request ends with date; no packageName parameter is added.
        params.put("date", Long.toString(System.currentTimeMillis()));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/transferLockConfirm")
                .params(params)
                .headers(headers)
                .tag("/user/transferLockConfirm");
    }

    //转移锁
    public static BaseRequest transferLock(String email, String lockId) {
        // Transfers locks to another account.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The email argument is sent as receiverUid.
        params.put("receiverUid", email);
        // lockId is sent as lockIdList unchanged; the caller builds its list format.
        params.put("lockIdList", lockId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/transfer")
                .params(params)
                .headers(headers)
                .tag("/room/transfer");

    }


    //移到回收站
    public static BaseRequest transferLockToTrash(String lockId) {
        // Moves the listed locks to the trash; lockId is sent as lockIdList.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockIdList", lockId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/trash")
                .params(params)
                .headers(headers)
                .tag("/room/trash");

    }


    //转移锁到公寓
    public static BaseRequest transferToApartment(String email, int apartmentId, String lockId) {
        // Transfers locks into an apartment branch of the receiver.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUid", email);
        params.put("lockIdList", lockId);
        // apartmentId becomes branchId as a decimal string.
        params.put("branchId", String.valueOf(apartmentId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/transferToApartment")
                .params(params)
                .headers(headers)
                .tag("/room/transferToApartment");

    }


    //接收者公寓列表
    public static BaseRequest getBranchList(String receiverName) {
        // Lists the receiver's apartment branches available for a transfer.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // receiverName is sent as receiverUserid.
        params.put("receiverUserid", receiverName);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/listBranchForTransfer")
                .params(params)
                .headers(headers)
                .tag("/user/listBranchForTransfer");
    }


    //获取服务器时间
    public static BaseRequest getServerTime(int lockId, long timeZone) {
        // Asks for the server time for a lock; no operatorUid parameter is sent.
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        HttpParams params = new HttpParams();
        params.put("lockId", String.valueOf(lockId));
        // timeZone is sent as timezoneRawOffSet, like the offset in getLockRecords.
        params.put("timezoneRawOffSet", String.valueOf(timeZone));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/check/getServerDatetime")
                .params(params)
                .headers(headers)
                .tag("/check/getServerDatetime");
    }

    //获取问答列表
    public static BaseRequest getQuestionList() {
        // Fetches the security questions for the cached user.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/safeAnswer/getQuestionList")
                .params(params)
                .headers(headers)
                .tag("/safeAnswer/getQuestionList");
    }


    //提交问答
    public static BaseRequest answer(String answers) {
        // Submits question-and-answer pairs in the format the caller built.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("questionAndAnswerList", answers);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/safeAnswer/add")
                .params(params)
                .headers(headers)
                .tag("/safeAnswer/add");
    }


    //获取之前我的问题列表
    public static BaseRequest getMyQuestionList(String userName, int type) {

        // Looks up the stored questions of the given account, for example before login.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        // userName is sent as userid.
        params.put("userid", userName);
        params.put("type", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/safeAnswer/getOwnQuestionList")
                .params(params)
                .headers(headers)
                .tag("/safeAnswer/getOwnQuestionList");
    }

    //获取之前我的问题列表
    public static BaseRequest getMyQuestionList(int type) {

        // Overload for the signed-in case: the account comes from the cached session instead of an
        // argument.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        // getUserAccount, not getUserId, fills userid here.
        params.put("userid", MyApplication.appCache.getUserAccount());
        params.put("type", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/safeAnswer/getOwnQuestionList")
                .params(params)
                .headers(headers)
                .tag("/safeAnswer/getOwnQuestionList");
    }

    //校验问答
    public static BaseRequest checkAnswer(String userName, String answers) {
        // Checks the answers for an account; it carries platId and uniqueid like the login-related
        // requests.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("userid", userName);
        params.put("questionAndAnswerList", answers);
        params.put("platId", Constant.platId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/safeAnswer/checkAnswer")
                .params(params)
                .headers(headers)
                .tag("/safeAnswer/checkAnswer");
    }


    //获取积分记录
    public static BaseRequest getPointRecordList(int recordType) {

        // Lists the cached user's point records of one type.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("recordType", String.valueOf(recordType));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/point/listRecord")
                .params(params)
                .headers(headers)
                .tag("/point/listRecord");
    }

    //获取积分商城
    public static BaseRequest getMallUrl() {

        // Fetches the points mall login address.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        // The user id is sent as uid, not operatorUid.
        params.put("uid", MyApplication.appCache.getUserId());
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/point/getAutoLoginUrl")
                .params(params)
                .headers(headers)
                .tag("/point/getAutoLoginUrl");
    }

    //修改锁设置
    public static BaseRequest updateSwitchSetting(int lockId, int isOn) {
        // Changes a lock's attendance switch.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The isOn argument is sent under the key isAttendance.
        params.put("isAttendance", String.valueOf(isOn));
        params.put("lockId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/updateSetting")
                .params(params)
                .headers(headers)
                .tag("/room/updateSetting");
    }

    //修改锁特征值
    public static BaseRequest updateSpecialValue(int lockId, String featureValue) {
        // Updates a lock's feature value, outside of a firmware update.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("featureValue", featureValue);
        params.put("lockId", String.valueOf(lockId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/updateSpecialValue")
                .params(params)
                .headers(headers)
                .tag("/room/updateSpecialValue");
    }

    //获取广告地址
    public static BaseRequest getBannerInfo(int companyId) {
        // Fetches banner data for a company.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyId", String.valueOf(companyId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/rentBill/getBannerInfo")
                .params(params)
                .headers(headers)
                .tag("/rentBill/getBannerInfo");
    }

    //账单列表
    public static BaseRequest getRentBillList(int bill, int curPageNum, int pageSize) {
        // Pages through rent bills.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        // The bill argument is sent as companyId.
        params.put("companyId", String.valueOf(bill));
        params.put("pageNo", String.valueOf(curPageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/rentBill/list")
                .params(params)
                .headers(headers)
                .tag("/rentBill/list");
    }

    //报修列表
    public static BaseRequest getRepairList(int companyId, int curPageNum, int pageSize) {
        // Pages through repair records for one company.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyId", String.valueOf(companyId));
        params.put("pageNo", String.valueOf(curPageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/repairRecord/list")
                .params(params)
                .headers(headers)
                .tag("/repairRecord/list");
    }

    //账单详情
    public static BaseRequest getBillDetail(int rentCollectRecordId) {
        // Fetches one rent bill by its record id.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("rentCollectRecordId", String.valueOf(rentCollectRecordId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/rentBill/detail")
                .params(params)
                .headers(headers)
                .tag("/rentBill/detail");
    }

    //支付账单
    public static BaseRequest payRent(int keyId, int rentCollectRecordId, int point) {
        // Pays a rent bill, optionally with points.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("rentCollectRecordId", String.valueOf(rentCollectRecordId));
        params.put("keyId", String.valueOf(keyId));
        // point is sent as usePoint as a decimal string, e.g. 0 becomes "0".
        params.put("usePoint", String.valueOf(point));
        // uniqueid marks which device started the payment.
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/rentBill/pay")
                .params(params)
                .headers(headers)
                .tag("/rentBill/pay");
    }


    //支付状态查询
    public static BaseRequest payResult(int transactionRecordId) {
        // Polls the status of a transaction by its record id.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("transactionRecordId", String.valueOf(transactionRecordId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/transaction/queryStatus")
                .params(params)
                .headers(headers)
                .tag("/transaction/queryStatus");

    }


    /**
     * Cancels a transaction by its record id; same fields as payResult.
     */
    public static BaseRequest cancelTransaction(int transactionRecordId) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("transactionRecordId", String.valueOf(transactionRecordId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/transaction/cancel")
                .params(params)
                .headers(headers)
                .tag("/transaction/cancel");

    }


    //获取用户列表
    public static BaseRequest getUserList(int curPageNum, int pageSize) {
        // Pages through the users holding keys from the cached user.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("pageNo", String.valueOf(curPageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/listKeyUser")
                .params(params)
                .headers(headers)
                .tag("/user/listKeyUser");
    }


    /**
     * Pages through the keys of one user; operatorUid is the session user and uid the user being
     * listed.
     */
    public static BaseRequest getUserLockList(int uid, int curPageNum, int pageSize) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uid", String.valueOf(uid));
        params.put("pageNo", String.valueOf(curPageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/listByUser")
                .params(params)
                .headers(headers)
                .tag("/key/listByUser");
    }


    //删除用户
    public static BaseRequest deleteUser(int uid) {
        // Deletes a user's keys through key/deleteByUser, sending the device uniqueid as well.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uid", String.valueOf(uid));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/deleteByUser")
                .params(params)
                .headers(headers)
                .tag("/key/deleteByUser");
    }


    //获取图片token
    public static BaseRequest getUpToken(String type) {
        // Requests an upload token of the given type; no user id is sent as a parameter, only the
        // headers.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/getUpToken")
                .params(params)
                .headers(headers)
                .tag("/user/getUpToken");
    }


    /**
     * 新增报修
     * @param keyId
     * @param companyId
     * @param description
     * @param pictureUrlList
     * @return
     */
    public static BaseRequest addRepair(int keyId, int companyId, String description, String pictureUrlList) {
        // Adds a repair request for a key and company, with description and picture URLs.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("keyId", String.valueOf(keyId));
        params.put("companyId", String.valueOf(companyId));
        params.put("description", description);
        // pictureUrlList is sent unchanged; the caller joins the URLs.
        params.put("pictureUrlList", pictureUrlList);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/repairRecord/add")
                .params(params)
                .headers(headers)
                .tag("/repairRecord/add");
    }

    /**
     * 删除报修记录
     *
     * @param repairRecordId
     * @return
     */
    public static BaseRequest deleteRepair(int repairRecordId) {
        // Deletes a repair record by id.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("repairRecordId", String.valueOf(repairRecordId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/repairRecord/delete")
                .params(params)
                .headers(headers)
                .tag("/repairRecord/delete");
    }


    /**
     * 获取客服地址
     *
     * @return
     */
    public static BaseRequest getCustomerUrl() {
        // Fetches the customer service address with only the device id, timestamp and package name
        // as parameters.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/getCustomerServiceUrl")
                .params(params)
                .headers(headers)
                .tag("/user/getCustomerServiceUrl");
    }


    /**
     * Pages through users whose keys have expired.
     */
    public static BaseRequest getExpireUser(int curPageNum, int pageSize) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("pageNo", String.valueOf(curPageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/listExpireUser")
                .params(params)
                .headers(headers)
                .tag("/user/listExpireUser");
    }


    /**
     * Asks for splash screen content changed since lastUpdateData, sent as lastUpdateDate.
     */
    public static BaseRequest getSplashScreen(long lastUpdateData) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();

        params.put("lastUpdateDate", String.valueOf(lastUpdateData));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/check/updateSplashScreen")
                .params(params)
                .headers(headers)
                .tag("/check/updateSplashScreen");
    }


    //getAttendanceList
    public static BaseRequest getAttendanceList(int banyouId, int type) {
        // Lists a company's staff attendance of the given type.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("type", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/staff/attendanceList")
                .params(params)
                .headers(headers)
                .tag("/staff/attendanceList");
    }


    /**
     * 月早到列表
     *
     * @param banyouId
     * @param attendanceDate
     * @return
     */
    public static BaseRequest getAttendanceMonthEarlyList(int banyouId, long attendanceDate) {
        // Lists early arrivals for the month that contains attendanceDate.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/attendanceRecord/earlyListByMonth")
                .params(params)
                .headers(headers)
                .tag("/attendanceRecord/earlyListByMonth");
    }


    /**
     * 日迟到列表
     *
     * @param banyouId       公司id
     * @param attendanceDate 查询时间
     * @return
     */
    public static BaseRequest getAttendanceDayLateList(int banyouId, long attendanceDate) {
        // Lists late arrivals for a single day.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/attendanceRecord/lateListByDate")
                .params(params)
                .headers(headers)
                .tag("/attendanceRecord/lateListByDate");
    }


    /**
     * 月迟到
     *
     * @param banyouId
     * @param attendanceDate
     * @return
     */
    public static BaseRequest getAttendanceMonthLateList(int banyouId, long attendanceDate) {
        // Lists late arrivals for the month that contains attendanceDate.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(banyouId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/attendanceRecord/lateListByMonth")
                .params(params)
                .headers(headers)
                .tag("/attendanceRecord/lateListByMonth");
    }


    /**
     * 考勤勤劳榜
     *
     * @param companyForScienerId 公司id
     * @param attendanceDate      查询时间
     * @param type
     * @return
     */
    public static BaseRequest getAttendanceHardworking(int companyForScienerId, long attendanceDate, int type) {
        // Fetches the attendance ranking for a company and date.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        // type is sent as a decimal string; the server uses it to choose the ranking.
        params.put("type", String.valueOf(type));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/attendanceRecord/listForHardworking")
                .params(params)
                .headers(headers)
                .tag("/attendanceRecord/listForHardworking");
    }


    /**
     * 注销账号
     *
     * @param verificationCode
     * @return
     */
    public static BaseRequest deleteAccount(String verificationCode) {
        // Deletes the cached user's account, authorised by a verification code sent earlier.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("verificationCode", verificationCode);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/delete")
                .params(params)
                .headers(headers)
                .tag("/user/delete");
    }


    /**
     * 上传ic卡数据
     *
     * @param lockId
     * @param icList
     * @return
     */
    public static BaseRequest uploadICInfo(int lockId, String icList) {

        // Uploads a lock's IC card list in the format the caller built.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("identityCardList", icList);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/uploadIdentityCards")
                .params(params)
                .headers(headers)
                .tag("/room/uploadIdentityCards");
    }

    /**
     * 上传指纹数据
     *
     * @param lockId
     * @param icList
     * @return
     */
    public static BaseRequest uploadFRInfo(int lockId, String icList) {
        // Uploads a lock's fingerprint list; the icList argument goes in fingerprintList.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("fingerprintList", icList);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/uploadFingerprints")
                .params(params)
                .headers(headers)
                .tag("/room/uploadFingerprints");
    }

    /**
     * 上传键盘密码
     *
     * @param lockId
     * @param keyboardPwdList
     * @return
     */
    public static BaseRequest uploadPasscodeInfo(int lockId, String keyboardPwdList) {

        // Uploads a lock's keyboard passcode list in the format the caller built.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("keyboardPwdList", keyboardPwdList);
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/room/uploadKeyboardPwds")
                .params(params)
                .headers(headers)
                .tag("/room/uploadKeyboardPwds");
    }


    /**
     * Checks whether one of the cached user's keys is still valid.
     */
    public static BaseRequest checkValid(int keyId) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("keyId", String.valueOf(keyId));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/key/checkValid")
                .params(params)
                .headers(headers)
                .tag("/key/checkValid");
    }


    /**
     * 获取cid列表
     * @return
     */
    public static BaseRequest getCid() {
        // Fetches the cid list for the cached user.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/check/getCids")
                .params(params)
                .headers(headers)
                .tag("/check/getCids");
    }


    /**
     * Confirms a gateway transfer to another account; like transferLockConfirm, it adds no
     * packageName parameter.
     */
    public static BaseRequest transferPlugConfirm(String email, int number) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.2");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUserid", email);
        params.put("type", String.valueOf(number));
        params.put("date", Long.toString(System.currentTimeMillis()));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/user/transferPlugConfirm")
                .params(params)
                .headers(headers)
                .tag("/user/transferPlugConfirm");
    }


    /**
     * Transfers gateways to another account; email is sent as receiverUid.
     */
    public static BaseRequest transferPlug(String email, String plugId) {
        //转移网关
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.2");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUid", email);
        // plugId is sent as plugIdList unchanged; the caller builds the list.
        params.put("plugIdList", plugId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://servlet.lockcloud.example/plug/transfer")
                .params(params)
                .headers(headers)
                .tag("/plug/transfer");
    }

    /**
     * Transfers gateways into an apartment branch, mirroring transferToApartment for locks;
     * apartmentId becomes branchId.
     */
    public static BaseRequest PlugTransferToApartment(String email, int apartmentId, String pulgId){
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.2");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUid", email);
        params.put("plugIdList", pulgId);
        params.put("branchId", String.valueOf(apartmentId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://servlet.lockcloud.example/plug/transferToApartment")
                .params(params)
                .headers(headers)
                .tag("/plug/transferToApartment");


    }
}
