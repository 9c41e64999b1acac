/*
 * Represents a single lock operation record. Because it extends LitePalSupport, it can be stored
 * locally through LitePal, and it can also be serialized whole. The constants give the numeric
 * codes that are compared against its fields. The rest is plain getters and setters with no
 * checks.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class UnlockRecord extends LitePalSupport implements Serializable {

    /**
     * Several codes in this list share a value: UNLOCK_SUCCESSED, APP_UNLOCK and AUTO are all 1,
     * and CAR_FORCE and MANUAL are both 2. A code therefore only has meaning against the field it
     * is compared with, so check which field a value came from before matching it here.
     */
    public static final int UNLOCK_FAILED = 0;     //0   解锁失败
    public static final int UNLOCK_SUCCESSED = 1;  //1   解锁成功
    /**
     * The negative codes -1 to -3 lie outside the positive range, so they never collide with any
     * positive code declared here.
     */
    public static final int DATE_RECORD = -1; //-1
    public static final int DOOR_NOT_CLOSED = -2; //-2
    public static final int QR_CODE_NEW_USER_VERIFY = -3; // -3
    public static final int APP_UNLOCK = 1;       //1   app或门锁开锁
    public static final int KEY_UNLOCK = 10;       //10  钥匙刷卡开锁
    public static final int WRIST_UNLOCK = 9;     //9   手环或卡钥匙
    public static final int PLUG_UNLOCK = 12;       //12  插座解锁
    public static final int PASSCODE_UNLOCK = 4;   //4   密码开锁
    public static final int UNLOCK_KEY_PRESSED = 46; //46  开锁键按下
    public static final int CAR_FORCE = 2;         //2   车辆挤压解锁
    public static final int AUTO = 1;              //1   sdk自动开关门解锁
    public static final int MANUAL = 2;             //2   手动开关门解锁
    public static final int LOCKCAR_UP = 5;       //5   锁车杆up
    public static final int LOCKCAR_DOWN = 6;       //6   锁车杆down
    public static final int IC_UNLOCK = 7;        //7   IC 开锁成功
    public static final int FR_UNLOCK = 8;        //8   FR 开锁成功
    public static final int KEY_FOB = 55;
    public static final int APP_LOCK = 11;       //11  app 开,关锁
    public static final int SYSTEM_LOCK = 48;      //48  系统开锁
    public static final int LOCK_KEY_PRESSED = 47; //47  锁键按下
    public static final int REMOTE_CONTROL_DEVICE = 37; //37  远程控制器控锁
    public static final int DOOR_SENSOR_LOCK = 30;  //30  门磁关锁
    public static final int DOOR_SENSOR_UNLOCK = 31;  //31   门磁开锁
    public static final int ILLEGAL_UNLOCK = 29; //29  非法开锁
    public static final int TIME_OUT_LOCK = 45;  //45  超时关锁
    public static final int PRY_ALARM = 44; //44  撬门报警
    /**
     * The four QR code outcomes use 57, 58, 61 and 62, which pair success and failure for
     * unlocking and for locking.
     */
    public static final int QR_CODE_UNLOCK_SUCCESS = 57; //扫码解锁
    public static final int QR_CODE_UNLOCK_FAILED = 58; //扫码解锁失败
    public static final int QR_CODE_LOCK_SUCCESS = 61; //扫码上锁
    public static final int QR_CODE_LOCK_FAILED = 62; //扫码上锁失败
    public static final int PASSAGE_MODE_AUTO_UNLOCK = 63; //通道模式自动开锁
    /**
     * The lock codes for passcode, FR and IC (34, 33, 35) differ from their unlock counterparts
     * (4, 8, 7), so a lock and an unlock by the same method can be told apart by the code alone.
     */
    public static final int PASSCODE_LOCK = 34; //34  密码上锁
    public static final int FR_LOCK = 33; //33   FR 上锁
    public static final int IC_LOCK = 35; //35   IC 上锁


    /**
     * id : 68374
     * operatorUid : 4
     * userid : 4
     * lockId : 6735
     * keyId : 0
     * uniqueid : 447756391
     * isAutoUnlock : 1
     * recordType : 1
     * success : 64
     * electricQuantity : 60
     * appDate : 1575452382000
     * lockDate : 0
     * isRealtime : 0
     */

    private int id;
    private int operatorUid;
    /**
     * userid is kept as a String, while operatorUid and the other ids are ints, so comparing them
     * needs a conversion.
     */
    private String userid;
    private int lockId;
    private int keyId;
    private int uniqueid;
    private int isAutoUnlock;   //代表androidApp的unlock或lock
    private int recordType;     //ttlock的操作类型：手机，密码等
    private int success;
    private int electricQuantity;
    /**
     * appDate and lockDate are long rather than int, because values like the sample above exceed
     * the int range.
     */
    private long appDate;
    private long lockDate;
    private int isRealtime;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(int operatorUid) {
        this.operatorUid = operatorUid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(int uniqueid) {
        this.uniqueid = uniqueid;
    }

    public int getIsAutoUnlock() {
        return isAutoUnlock;
    }

    public void setIsAutoUnlock(int isAutoUnlock) {
        this.isAutoUnlock = isAutoUnlock;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public long getAppDate() {
        return appDate;
    }

    public void setAppDate(long appDate) {
        this.appDate = appDate;
    }

    public long getLockDate() {
        return lockDate;
    }

    public void setLockDate(long lockDate) {
        this.lockDate = lockDate;
    }

    public int getIsRealtime() {
        return isRealtime;
    }

    public void setIsRealtime(int isRealtime) {
        this.isRealtime = isRealtime;
    }
}
