/*
 * Builds in code a header with previous and next arrows around the shown year, above a four-column
 * RecyclerView grid of twelve DateBean cells labelled 01 to 12. year is the shown year, while
 * selectedYear and selectedMonth remember the picked month across year changes. showYear refreshes
 * the marks and the limit for the shown year, and selectMonth records a tap and reports it. The
 * constructor ends with updateDate on the current date, so a new picker shows this year with this
 * month picked.
 */
package com.quavatec.android.client.view.monthpicker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month picker: the year with its arrows above a grid of the twelve months. Months after the
 * current one cannot be picked.
 */
public class MonthPicker extends LinearLayout {

    private static final int MONTHS = 12;
    private static final int COLUMNS = 4;

    private final TextView yearView;
    private final TextView nextView;
    private final List<DateBean> months = new ArrayList<>();
    private final MonthAdapter adapter;
    /**
     * Months here and in selectedMonth are Calendar indexes, 0 for January through 11 for
     * December.
     */
    private int year;
    private int selectedMonth;
    private int selectedYear;
    private OnMonthSelectEventListener listener;

    public MonthPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prevView = arrow(context, "<");
        yearView = new TextView(context);
        yearView.setGravity(Gravity.CENTER);
        yearView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        nextView = arrow(context, ">");
        header.addView(prevView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(yearView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        header.addView(nextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Labels are zero-padded with an English locale, e.g. month 3 becomes 03 whatever the
        // device language.
        for (int i = 1; i <= MONTHS; i++) {
            months.add(new DateBean(String.format(Locale.ENGLISH, "%02d", i), false));
        }
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        adapter = new MonthAdapter(context, months, MONTHS);
        adapter.setOnMonthClickListener(new MonthAdapter.OnMonthClickListener() {
            @Override
            public void onItemSelect(int select) {
                selectMonth(select);
            }
        });
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        prevView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back has no lower bound, and -1 keeps the current pick.
                showYear(year - 1, -1);
            }
        });
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler checks the same condition that enables the arrow, so this
                // arrow never moves past the current year.
                if (year < currentYear()) {
                    showYear(year + 1, -1);
                }
            }
        });
        // This runs last because showYear writes to yearView, nextView, months and adapter, which
        // all exist by now.
        updateDate(new Date());
    }

    private static TextView arrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return arrow;
    }

    private static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Shows the year of the date with its month picked.
     */
    public void updateDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date means today.
        calendar.setTime(date == null ? new Date() : date);
        showYear(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    /**
     * Shows a year; the picked month stays marked only in its year (-1 = none).
     */
    private void showYear(int year, int month) {
        this.year = year;
        // A negative month changes only the shown year, so the pick and its year stay as they
        // were.
        if (month >= 0) {
            selectedMonth = month;
            selectedYear = year;
        }
        yearView.setText(String.valueOf(year));
        Calendar now = Calendar.getInstance();
        // The value handed to the adapter is 12 for past years and otherwise this month's index
        // plus one, e.g. 5 in May.
        int disable = year < currentYear() ? MONTHS : now.get(Calendar.MONTH) + 1;
        for (int i = 0; i < MONTHS; i++) {
            // A cell is marked only when the shown year is the year of the pick, so browsing to
            // another year shows no mark.
            months.get(i).setSelected(year == selectedYear && i == selectedMonth);
        }
        // Next is enabled only while the shown year is before the current one.
        nextView.setEnabled(year < currentYear());
        adapter.updateDisablePosition(disable);
    }

    private void selectMonth(int month) {
        for (int i = 0; i < MONTHS; i++) {
            // Marks only the tapped cell and clears the rest.
            months.get(i).setSelected(i == month);
        }
        selectedMonth = month;
        selectedYear = year;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            // clear zeroes the time fields, so the date is midnight on the first day of the month
            // in the default time zone.
            calendar.clear();
            calendar.set(year, month, 1);
            Calendar now = Calendar.getInstance();
            // Both strings are yyyy-MM with a one-based month, e.g. index 2 in year Y becomes
            // Y-03.
            listener.onMonthSelected(calendar.getTime(),
                    String.format(Locale.ENGLISH, "%d-%02d", year, month + 1),
                    String.format(Locale.ENGLISH, "%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1));
        }
    }

    public void setOnMonthSelectEventListener(OnMonthSelectEventListener listener) {
        this.listener = listener;
    }

    public interface OnMonthSelectEventListener {
        /**
         * @param date          first day of the picked month
         * @param selectedMonth the picked month, yyyy-MM
         * @param currentMonth  this month, yyyy-MM
         */
        void onMonthSelected(Date date, String selectedMonth, String currentMonth);
    }
}
