// Stands in for the datepicker library's DatePicker: a month calendar that hands on the day or days a user picks.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.cons.DPMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends LinearLayout {
    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(List<String> date);
    }

    /** Told the year and the 1-based month whenever the shown month changes. */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month);
    }

    private final TextView title;
    private final MonthView monthView;
    private final Button confirm;
    private int year;
    private int month;
    private DPMode mode = DPMode.SINGLE;
    private boolean todayDisplay = true;
    private boolean attendanceDisplay;
    private final List<String> selected = new ArrayList<>();
    private MonthView.AttendanceData[] attendanceData;
    private OnDatePickedListener onDatePickedListener;
    private OnDateSelectedListener onDateSelectedListener;
    private OnDateChangedListener onDateChangedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> moveMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(new ArrayList<>(selected));
            }
        });
        addView(confirm, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        refresh();
    }

    /** Shows the month (1-based) of the year. */
    public void setDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        // attendance marks belong to the month they were given for
        attendanceData = null;
        refresh();
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this.year, this.month);
        }
    }

    private void moveMonth(int step) {
        setDate(year, month + step);
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
        refresh();
    }

    public void setTodayDisplay(boolean todayDisplay) {
        this.todayDisplay = todayDisplay;
        refresh();
    }

    /** This calendar has no festival names, so there is nothing to show or hide. */
    public void showFestival(boolean display) {
    }

    /** The days (year-month-day) that a MULTIPLE picker starts with. */
    public void setDateSelected(List<String> dates) {
        selected.clear();
        if (dates != null) {
            selected.addAll(dates);
        }
        refresh();
    }

    /** One entry a day of the shown month; drawn by freshenAttendanceUI. */
    public void setAttendanceData(MonthView.AttendanceData[] data) {
        attendanceData = data;
    }

    public void freshenAttendanceUI(boolean display) {
        attendanceDisplay = display;
        refresh();
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        onDateChangedListener = listener;
    }

    private void onDayClick(String date) {
        if (mode == DPMode.MULTIPLE) {
            if (!selected.remove(date)) {
                selected.add(date);
            }
            refresh();
        } else if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(date);
        }
    }

    private void refresh() {
        title.setText(year + "-" + month);
        confirm.setVisibility(mode == DPMode.MULTIPLE ? VISIBLE : GONE);
        monthView.show(year, month, mode == DPMode.MULTIPLE ? selected : new ArrayList<>(), todayDisplay,
                attendanceDisplay ? attendanceData : null, this::onDayClick);
    }
}
