/*
 * Wraps individual lock-service server calls. Each static method copies fields from its arguments
 * or from a model object into a string map, then posts the map as a form through
 * HttpRequest.sendPost with API version "2.2". The raw response string is logged and returned
 * without parsing, so callers do the JSON parsing and must handle an empty string after a network
 * failure. A shared context, set once in the static initialiser, supplies the package name and the
 * unique id that some calls include. Every call blocks on the network, and Android rejects network
 * access on the main thread.
 */
package com.quavatec.android.client.old.net;

import android.content.Context;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.model.KeyboardPwdData;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.ResetEKeyData;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器的操作
 */
public class ResponseService {
    /**
     * Flag passed to each LogUtil.d call that logs a server response.
     */
    private static boolean DBG = true;
    private static final String TAG = "ResponseService";
    private static Context mContext;
    private static String platId;

    static {
        // Captured when the class first loads, so MyApplication.getContext() must already be set;
        // every request reuses this same context.
        mContext = MyApplication.getContext();
        platId = "1";
    }

    /**
     * 上传分组信息
     *
     * @param keyGroupInfos 钥匙组信息
     * @return
     */
    public static String uploadGroupInfos(int operatorUid, String keyGroupInfos) {

        // HashMap has no fixed order, so the order of the fields in the form body is not fixed
        // either.
        Map<String, String> params = new HashMap<>();
        params.put("operatorUid", String.valueOf(operatorUid)); //操作人ID
        params.put("keyGroupInfos", keyGroupInfos); //钥匙组信息
        params.put("uniqueid", CommonUtils.getUUID(mContext)); //唯一的标识
        params.put("date", Long.toString(System.currentTimeMillis())); //操作的时间
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // The "2.2" argument goes into the version header, not into the form body.
        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/keyGroup/upload", "2.2", params);
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

    /**
     * 上传密码
     * 上传锁的密码
     *
     * @param lockPwdInfos 锁的密码信息
     * @return
     */
    public static String uploadPwd(String operatorUid, List<VirtualKey> lockPwdInfos) {
        Map<String, String> params = new HashMap<>();
        params.put("operatorUid", String.valueOf(operatorUid)); //当前操作者Uid

        // Each VirtualKey becomes one JSON object holding lockId and keyId as strings plus a
        // nested passwordData object. The whole array travels as a single form field of JSON text,
        // which getParamUrl then URL-encodes.
        JSONArray jsonArray = new JSONArray();
        // A null list throws here; an empty list sends "[]".
        for (int i = 0; i < lockPwdInfos.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lockId", String.valueOf(lockPwdInfos.get(i).getLockId())); //锁的ID
                jsonObject.put("keyId", String.valueOf(lockPwdInfos.get(i).getKeyId())); //虚拟钥匙ID
                //密码信息
                JSONObject passwordData = new JSONObject();

                passwordData.put("adminPwd", lockPwdInfos.get(i).getAdminPs()); //管理员密码
                passwordData.put("noKeyPwd", lockPwdInfos.get(i).getAdminKeyboardPs()); //无钥匙密码
                passwordData.put("deletePwd", lockPwdInfos.get(i).getDeletePs()); //删除密码
                jsonObject.put("passwordData", passwordData);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // A JSONException drops only the current key from the array, and the remaining
                // keys are still uploaded.
                e.printStackTrace();
            }
        }
        params.put("lockPwdInfos", jsonArray.toString()); //锁的密码信息
        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/room/uploadPwd", "2.2", params);
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

    /**
     * 获取服务器时间(APP与服务器时间校验)
     *
     * @param lockId           锁的ID
     * @param timezoneRawOffset 时区差
     * @return
     */
    public static String getServerTime(int lockId, long timezoneRawOffset) {
        // Only the lock id and the offset are sent; no operator or unique id goes with this call.
        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(lockId)); //锁的ID
        // The form key is spelled timezoneRawOffSet, with a capital S, so renaming the Java
        // parameter leaves the key unchanged.
        params.put("timezoneRawOffSet", String.valueOf(timezoneRawOffset)); //时区差

        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/check/getServerDatetime", "2.2", params);
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

    /**
     * 检测更新版本信息
     *
     * @param operatorUid 操作者UID
     * @param version     版本
     * @return
     */
    public static String updateApp(String operatorUid, String version) {
        // operatorUid and version go in unchanged, so a null argument is sent as the text "null"
        // after encodeValue.
        Map<String, String> params = new HashMap<>();
        params.put("operatorUid", operatorUid); //操作人Uid
        params.put("version", version); //当前版本
        params.put("system", "android"); //系统类型
        params.put("packageName", AppUtil.getAppPackageName(mContext)); //包名
        params.put("date", Long.toString(System.currentTimeMillis())); //当前操作时间
        params.put("uniqueid", CommonUtils.getUUID(mContext)); //唯一的标识
        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/app/update", "2.2", params);
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

    /**
     * 上传操作日志信息（APP到服务器）。
     *
     * @param unlockRecord 解锁的记录
     * @return
     */
    public static String unlockFromApp(UnlockRecord unlockRecord) {
        // Every field except userid is converted with String.valueOf, so a null field is sent as
        // "null"; userid goes in directly, and encodeValue also turns a null there into "null".
        Map<String, String> params = new HashMap<>();
        params.put("operatorUid", String.valueOf(unlockRecord.getOperatorUid())); //操作者Uid
        params.put("userid", unlockRecord.getUserid()); //使用者的ID
        params.put("lockId", String.valueOf(unlockRecord.getLockId())); //锁ID
        params.put("keyId", String.valueOf(unlockRecord.getKeyId())); //虚拟钥匙ID
        params.put("uniqueid", String.valueOf(unlockRecord.getUniqueid())); // APP本地唯一标识
        params.put("isAutoUnlock", String.valueOf(unlockRecord.getIsAutoUnlock())); //是否是自动开锁
        params.put("recordType", String.valueOf(unlockRecord.getRecordType())); //记录类型
        params.put("success", String.valueOf(unlockRecord.getSuccess())); //是否开锁成功
        params.put("electricQuantity", String.valueOf(unlockRecord.getElectricQuantity())); //电池电量
        params.put("appDate", String.valueOf(unlockRecord.getAppDate())); //APP的时间
        params.put("lockDate", String.valueOf(unlockRecord.getLockDate())); //锁的时间
        params.put("isRealtime", String.valueOf(unlockRecord.getIsRealtime()));
        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/lockRecords/unlockFromApp", "2.2", params);
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

    /**
     * 键盘密码上传
     *
     * @param keyboardPwdData 键盘密码数据
     * @return
     */
    public static String uploadKeyboardData(KeyboardPwdData keyboardPwdData) {
        // pwdInfo is passed through as-is, so whatever text the model holds is encoded as one form
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("operatorUid", String.valueOf(keyboardPwdData.getOperatorUid())); //钥匙的操作人ID
        params.put("lockId", String.valueOf(keyboardPwdData.getLockId())); //锁的ID
        params.put("pwdInfo", keyboardPwdData.getPwdInfo()); //密码信息
        params.put("timestamp", String.valueOf(keyboardPwdData.getTimestamp())); //时间戳
        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/keyboardPwd/reset", "2.2", params);
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

    /**
     * 钥匙重置
     *
     * @param resetEKeyData
     * @return
     */
    public static String resetEKey(ResetEKeyData resetEKeyData) {
        // Only the operator, the lock and the flag position are sent, each converted to text.
        Map<String, String> params = new HashMap<>();
        params.put("operatorUid", String.valueOf(resetEKeyData.getOperatorUid())); //操作者的ID
        params.put("lockId", String.valueOf(resetEKeyData.getLockId())); //锁的ID
        params.put("lockFlagPos", String.valueOf(resetEKeyData.getLockFlagPos())); //锁的flagPos
        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/key/reset",
                "2.2", params);
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

    /**
     * 修改密码
     *
     * @return
     */
    public static String modifyPwd(ModifyPwdData modifyPwdData) {
        // The password is URL-encoded like any other value and travels in the POST body, not in
        // the URL.
        Map<String, String> params = new HashMap<>();
        params.put("operatorUid", String.valueOf(modifyPwdData.getOperatorUid())); //操作者UID
        params.put("lockId", String.valueOf(modifyPwdData.getLockId())); //锁ID
        params.put("password", modifyPwdData.getPassword()); //密码
        params.put("passwordType", String.valueOf(modifyPwdData.getPasswordType())); //密码类型
        String reponseJson = HttpRequest.sendPost("https://servlet.locks.example/room/modifyPwd",
                "2.2", params);
        // As in every method here, the response, including an empty one after a failure, is logged
        // and handed back for the caller to parse.
        LogUtil.d("reponseJson:" + reponseJson, DBG);
        return reponseJson;
    }

}
