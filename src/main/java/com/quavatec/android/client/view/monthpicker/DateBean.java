/*
 * Holds one month cell: its two-digit label and whether it is marked as picked, which is the only
 * field that changes after construction.
 */
package com.quavatec.android.client.view.monthpicker;

/**
 * One month cell of the month picker.
 */
public class DateBean {

    private String name;
    private boolean selected;

    public DateBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
