/*
 * Carries the outcome of an app operation: operator names the operation, success tells whether it
 * worked, and the other fields hold optional extras set through setters. The constructors fill
 * only operator and success, and optionally an SDK Error. Every other field keeps its default
 * (null, 0 or false) until a setter runs.
 */
package com.quavatec.android.client.eventmodel;

import com.ttlock.bl.sdk.entity.Error;

/**
 * General app event: which operation it reports, whether it succeeded, and an optional payload,
 * message, flag, SDK error and time.
 */
public class MyEvent {

    /** the firmware-update/import step has finished */
    public boolean isFinish;

    /** step reached by a long operation (permission import) */
    public int progressPos;

    private EventOperator operator;
    private boolean success;
    private Object object;
    private String msg;
    private int flag;
    /**
     * The lock SDK's Error type, imported from com.ttlock.bl.sdk.entity.
     */
    private Error error;
    /**
     * No constructor sets this, so it stays 0 unless setTime is called.
     */
    private long time;

    public MyEvent() {
    }

    public MyEvent(EventOperator operator, boolean success) {
        this.operator = operator;
        this.success = success;
    }

    public MyEvent(EventOperator operator, boolean success, Error error) {
        this.operator = operator;
        this.success = success;
        this.error = error;
    }

    public EventOperator getOperator() {
        return operator;
    }

    public void setOperator(EventOperator operator) {
        this.operator = operator;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Leaves out object, time, isFinish and progressPos, so log lines do not show the payload.
        return "MyEvent{operator=" + operator + ", success=" + success + ", msg=" + msg
                + ", flag=" + flag + ", error=" + error + "}";
    }
}
