// Stands in for the datepicker library's MonthView: the day grid of one month, with the attendance marks callers give it.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

public class MonthView extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF90CAF9;
    private static final int TODAY_COLOR = 0xFF1E88E5;

    /** One day's attendance: clock-in and clock-out ("HH:mm" or "") and a mark colour (0: none). */
    public static class AttendanceData {
        public String startDate;
        public String endDate;
        public int color;
    }

    public interface OnDayClickListener {
        void onDayClick(String date);
    }

    public MonthView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Date strings in the form the pickers hand on: year-month-day, unpadded. */
    static String format(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    /**
     * Lays out the month (1-based) from Sunday to Saturday. Selected days are highlighted, today is marked when asked,
     * and attendance[i] is shown on day i + 1.
     */
    void show(int year, int month, List<String> selected, boolean todayDisplay, AttendanceData[] attendance,
              OnDayClickListener listener) {
        removeAllViews();
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout header = newRow();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            header.addView(newCell(weekdays[i]), cellParams());
        }
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
            }
            int day = cell - offset + 1;
            if (day < 1) {
                row.addView(new View(getContext()), cellParams());
                continue;
            }
            final String date = format(year, month, day);
            StringBuilder text = new StringBuilder(String.valueOf(day));
            TextView view = newCell(null);
            AttendanceData data = attendance != null && day <= attendance.length ? attendance[day - 1] : null;
            if (data != null) {
                if (!TextUtils.isEmpty(data.startDate)) {
                    text.append('\n').append(data.startDate);
                }
                if (!TextUtils.isEmpty(data.endDate)) {
                    text.append('\n').append(data.endDate);
                }
                if (data.color != 0) {
                    view.setBackgroundColor(data.color);
                }
            }
            view.setText(text);
            if (selected.contains(date)) {
                view.setBackgroundColor(SELECTED_COLOR);
            }
            if (todayDisplay && today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month - 1
                    && today.get(Calendar.DAY_OF_MONTH) == day) {
                view.setTextColor(TODAY_COLOR);
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
            view.setTag(date);
            view.setOnClickListener(v -> listener.onDayClick(date));
            row.addView(view, cellParams());
        }
        // the last row is filled up so that its days keep the column width
        while (row != null && row.getChildCount() < 7) {
            row.addView(new View(getContext()), cellParams());
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, 12, 0, 12);
        view.setText(text);
        return view;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
