/*
 * Server reply with a face-auth count and a frequency, and it reports whether the count is used
 * up.
 */
package com.quavatec.android.client.model;

public class FaceAuthInfoObj extends ServerError {

    private int faceAuthNum;  //faceAuthNum : 用户被分配人脸认证条数
    private int faceAuthFrequence;  //faceAuthFrequence : 访问频率（次/秒）


    public int getFaceAuthNum() {
        return faceAuthNum;
    }

    public void setFaceAuthNum(int faceAuthNum) {
        this.faceAuthNum = faceAuthNum;
    }

    public int getFaceAuthFrequence() {
        return faceAuthFrequence;
    }

    public void setFaceAuthFrequence(int faceAuthFrequence) {
        this.faceAuthFrequence = faceAuthFrequence;
    }


    /**
     * True for any count at or below zero, so 0 and -1 both return true and 3 returns false.
     */
    public boolean isNeedPurchase() {
        return faceAuthNum <= 0;
    }
}
