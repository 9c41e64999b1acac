// Stands in for the pickerview library's WheelTime: year, month, day, hour and minute wheels (NumberPickers) in a row.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    /** The form of getTime(); callers parse it back with this format. */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    public final NumberPicker year;
    public final NumberPicker month;
    public final NumberPicker day;
    public final NumberPicker hours;
    public final NumberPicker minutes;

    /** Adds the wheels to the given view, which should be a ViewGroup. */
    public WheelTime(View view) {
        ViewGroup row = view instanceof ViewGroup ? (ViewGroup) view : new LinearLayout(view.getContext());
        year = addWheel(row, 1900, 2100);
        month = addWheel(row, 1, 12);
        day = addWheel(row, 1, 31);
        hours = addWheel(row, 0, 23);
        minutes = addWheel(row, 0, 59);
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> updateDays();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
    }

    private static NumberPicker addWheel(ViewGroup row, int min, int max) {
        NumberPicker picker = new NumberPicker(row.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Month is 0-based, as in Calendar. */
    public void setPicker(int year, int month, int day, int hour, int minute) {
        this.year.setValue(year);
        this.month.setValue(month + 1);
        updateDays();
        this.day.setValue(day);
        hours.setValue(hour);
        minutes.setValue(minute);
    }

    public void setRange(int startYear, int endYear) {
        if (startYear > year.getMaxValue()) {
            year.setMaxValue(endYear);
            year.setMinValue(startYear);
        } else {
            year.setMinValue(startYear);
            year.setMaxValue(endYear);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hours, minutes}) {
            picker.setWrapSelectorWheel(cyclic);
        }
    }

    /** The chosen time in dateFormat's form; a hidden minute wheel reads as whole hours. */
    public String getTime() {
        int minute = minutes.getVisibility() == View.VISIBLE ? minutes.getValue() : 0;
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d", year.getValue(), month.getValue(),
                day.getValue(), hours.getValue(), minute);
    }

    // The day wheel ends at the length of the chosen month.
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
