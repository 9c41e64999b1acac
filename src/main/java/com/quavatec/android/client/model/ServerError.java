package com.quavatec.android.client.model;

/**
 * 错处信息模型,存放从服务器返回的错误对象
 *
 */
public class ServerError {
    /**
     * success code for some api
     */
    public static final int SUCCESS = 0;

    /**
     * common error code for some api
     * 错误码示例: -1
     */
    public static final int FAILED = -1;

    /**
     * 没有空闲内存
     */
    public static final int NO_FREE_MEMORY_FAILED=-4056;

    /**
     * 服务器返回：自动上锁时间已延长
     */
    public static final int EXTEND_AUTO_LOCK_PERIOD = -4082;

    /**
     * 网关不存在，需要创建网关/选择其他网关
     */
    public static final int NO_GATEWAY = -2012;

    /**
     * 服务器返回：不支持的锁
     */
    public static final int LOCK_NOT_SUPPORT = -4043;

    /**
     * 服务器返回：未验证，需要走验证流程
     * <p>
     * extra: 绑定管理员
     */
    public static final int ERROR_CODE_BIND_ADMIN_VERIFY = -3017;

    /**
     * slider check failed
     */
    public static final int SLIDER_CHECK_FAILED = -3018;

    /**
     * Face auth unrecharged
     */
    public static final int FACE_AUTH_UNRECHARGED = -3022;

    /**
     * Plug offline;
     */
    public static final int PLUG_OFFLINE = -3002;

    /**
     * 是否成功，判断错误码是否为0
     */
    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 错误信息
     * <p>
     * extra: 有的错误码也需要提示错误信息
     */
    public String errorMsg;

    /**
     * 错误描述
     * <p>
     * extra: 有的错误码也需要错误描述
     */
    public String description;

    /**
     * 弹窗提示信息
     */
    public String alert = "";

    /**
     * 获取错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 弹窗提示信息
     */
    public String getAlert() {
        return alert;
    }

    @Override
    public String toString() {
        return "Error{" +
                "alert=" + alert +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
