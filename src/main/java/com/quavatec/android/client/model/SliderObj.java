package com.quavatec.android.client.model;

/**
 * 滑块验证对象
 */
public class SliderObj extends ServerError {
    /**
     * slider check big img
     */
    public String bigImg;

    /**
     * slider check sliderImg
     */
    public String smallImg;

    /**
     * slider check y height
     */
    public int yHeight;

    @Override
    public String toString() {
        return "SliderObj{" +
                "bigImg='" + bigImg + '\'' +
                ", smallImg='" + smallImg + '\'' +
                ", yHeight=" + yHeight +
                '}';
    }
}
