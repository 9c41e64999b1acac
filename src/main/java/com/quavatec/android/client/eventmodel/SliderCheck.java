package com.quavatec.android.client.eventmodel;

public class SliderCheck {
    public int xWidth = -1;
    public SliderCheck(int widths){
        xWidth = widths;
    }
}
