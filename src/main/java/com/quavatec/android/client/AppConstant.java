/*
 * Holds shared codes and keys as string constants: key status codes, user type codes, the DataMap
 * keys KeyListActivity reads from Wearable data items, and a one-week interval in milliseconds.
 */
package com.quavatec.android.client;

public class AppConstant {

    /**
     * These status codes are plain strings and are not used by any of the code shown here.
     */
    public static final String KEY_STATUS_RECEIVED = "110401";//已接受
    public static final String KEY_STATUS_WAIT_RECEIVED = "110402";//等待接收
    public static final String KEY_STATUS_ADD_USER = "110403";//添加到服务器
    public static final String KEY_STATUS_FROZENING = "110404";//正在冻结
    public static final String KEY_STATUS_FROZENED = "110405";//已经冻结
    public static final String KEY_STATUS_UNFROZENING = "110406";//正在解冻
    public static final String KEY_STATUS_DELETE_GOING = "110407";//正在删除
    public static final String KEY_STATUS_DELETED = "110408";//已删除

    public static final String KEY_STATUS_RESETING = "110409";//正在重置
    public static final String KEY_STATUS_RESETTED = "110410";//已重置
    public static final String KEY_STATUS_MODIYING = "110411";//正在修改

    public static final String KEY_STATUS_NOT_STARTTIME = "11420";//尚未到达开始
    public static final String KEY_STATUS_EXPRIED = "11421";//已经结束

    /**
     * User type codes are strings in the same six-digit form as the status codes above.
     */
    public static final String USER_TYPE_ADMIN = "110301";//管理员
    public static final String USER_TYPE_EKEY = "110302";//普通用户
    public static final String USER_TYPE_OLD_LOCK = "110303";//老锁
    public static final String USER_TYPE_GENERATEUSER = "110304";//永久有效用户


    /**
     * DataMap key whose string value is a JSON array that KeyListActivity parses with Gson into an
     * ArrayList of VirtualKey.
     */
    public static final String MY_KEY_LIST="key_data";

    /**
     * Only the presence of this key in a DataMap matters: KeyListActivity then clears the key list
     * whatever value the key holds.
     */
    public static final String LOGIN_OUT="login_out";
    /**
     * Serves twice: as the DataMap key read with getLong, and as the preference key under which
     * KeyListActivity stores that value.
     */
    public static final String SYNC_TIME_STAMP="sync_key_time_stamp";

    //一周（毫秒）
    public static final long NEED_TO_SYNC_SERVER_TIME_INTERVAL=7*24*60*60*1000;
}
