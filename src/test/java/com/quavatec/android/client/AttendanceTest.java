package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.quavatec.android.client.activity.AttendanceActivity;
import com.quavatec.android.client.activity.DoorKeySettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Attendance for a lock, its rules, its staff and its reports. */
public class AttendanceTest extends AppTestCase {

    /** a new account, its lock, and that lock's panel */
    private static Activity panel() {
        return UnlockTest.doorPanel();
    }

    /** turns attendance on from the lock's settings, creating the company; returns the settings screen */
    private static Activity turnOn(Activity panel, String company) {
        tapText(panel, panel.getString(R.string.words_setting));
        Activity settings = next(panel);
        tap(settings, R.id.attendance_cb);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && UnlockTest.shows(d.getWindow().getDecorView(), settings.getString(R.string.create))));
        answerDialog(null, settings.getString(R.string.create));
        Activity create = next(settings);
        type(create, R.id.et_company_name, company);
        tap(create, R.id.create_company);
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        returnTo(create, settings);
        waitFor(() -> ((android.widget.CheckBox) settings.findViewById(R.id.attendance_cb)).isChecked());
        return settings;
    }

    /** adds a staff member who clocks in with the admin's app key, from the panel's staff module; returns the staff list */
    private static Activity addStaff(Activity panel, String name) {
        tapText(panel, panel.getString(R.string.words_staff));
        Activity staff = next(panel);
        shadowOf(staff).clickMenuItem(0);
        Activity add = next(staff);
        tap(add, R.id.ll_method);
        // the first method on the wheel: the app
        android.view.View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.quavatec.android.client.widgets.wheel.WheelView) wheel.findViewById(R.id.wv_content)).setCurrentItem(0);
        tap(wheel.findViewById(R.id.tv_ok));
        type(add, R.id.name, name);
        type(add, R.id.content, UnlockTest.ACCOUNT);
        tap(add, R.id.submit);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        returnTo(add, staff);
        return staff;
    }

    /** the panel again, after attendance was turned on: it then has the staff and attendance modules */
    private static Activity attendancePanel() {
        turnOn(panel(), "Acme").finish();
        return UnlockTest.openKey(syncedHome(), "Front door");
    }

    /** The day's report and the person's month follow the lock's records */
    @Test
    public void reportsFollowTheUnlocks() {
        Activity panel = attendancePanel();
        addStaff(panel, "Bob").finish();
        tapText(panel, panel.getString(R.string.words_attendance));
        Activity before = next(panel);
        waitFor(() -> screen(before).contains("Bob"));
        assertFalse(screen(before).contains(now()));
        before.finish();

        String from = now();
        tap(panel, R.id.lock_bg);
        String to = now();
        tapText(panel, panel.getString(R.string.words_attendance));
        Activity after = next(panel);
        waitFor(() -> screen(after).contains("Bob"));
        // Bob opened the lock at this minute: his first and last opening of the day
        assertTrue(screen(after), screen(after).contains(from + " - " + from) || screen(after).contains(to + " - " + to));

        // his month: today's day shows the opening
        tapText(after.findViewById(R.id.view_pager), "Bob");
        Activity month = next(after);
        String today = "\n" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "\n";
        waitFor(() -> screen(month).contains(today + from + "\n" + from) || screen(month).contains(today + to + "\n" + to));
    }

    @Test
    public void turningAttendanceOnCreatesTheCompanyAndOpensItsReports() {
        Activity panel = panel();
        Activity settings = turnOn(panel, "Acme");
        assertTrue(settings instanceof DoorKeySettingActivity);

        settings.finish();
        Activity panel2 = UnlockTest.openKey(syncedHome(), "Front door");
        tapText(panel2, panel2.getString(R.string.words_attendance));
        Activity attendance = next(panel2);
        assertTrue(attendance instanceof AttendanceActivity);
    }

    /** A staff member who clocks in with the app, added, edited in StaffInfoActivity, deleted */
    @Test
    public void staffAreAddedEditedAndDeleted() {
        Activity list = addStaff(attendancePanel(), "Bob");
        waitFor(() -> screen(list).contains("Bob"));

        tapText(list, "Bob");
        Activity info = next(list);
        assertTrue(screen(info).contains(UnlockTest.ACCOUNT));
        shadowOf(info).clickMenuItem(0);
        Activity edit = next(info);
        type(edit, R.id.name, "Robert");
        // the account field is typed afresh for an app-key member
        type(edit, R.id.content, UnlockTest.ACCOUNT);
        tap(edit, R.id.submit);
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        returnTo(edit, list);
        waitFor(() -> screen(list).contains("Robert"));

        tapText(list, "Robert");
        Activity info2 = next(list);
        tapText(info2, info2.getString(R.string.words_delete));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        waitFor(() -> shadowOf(info2).peekNextStartedActivity() != null);
        returnTo(info2, list);
        waitFor(() -> !screen(list).contains("Robert"));
    }

    /** The rules changed in the attendance settings (hours, workdays, a holiday), then the company deleted */
    @Test
    public void rulesAreChangedAndTheCompanyDeleted() {
        Activity settings = attendanceSettings();
        tap(settings, R.id.work_time);
        Activity hours = next(settings);
        tap(hours, R.id.start_time);
        pickTime(8, 30);
        tap(hours, R.id.submit);
        waitFor(() -> shadowOf(hours).peekNextStartedActivity() != null);
        returnTo(hours, settings);
        waitFor(() -> screen(settings).contains("08:30 - 18:00"));

        // six workdays: one day off a week
        tap(settings, R.id.workday_setting);
        Activity days = next(settings);
        ((Spinner) days.findViewById(R.id.sp_week_choose)).setSelection(0);
        settle();
        tapText(days, days.getString(R.string.words_save));
        waitFor(() -> shadowOf(days).peekNextStartedActivity() != null);
        returnTo(days, settings);
        waitFor(() -> screen(settings).contains(settings.getString(R.string.words_one_day_weekend)));

        // a holiday today, listed under this month, then deleted
        tap(settings, R.id.holiday);
        Activity holidays = next(settings);
        shadowOf(holidays).clickMenuItem(0);
        Activity add = next(holidays);
        type(add, R.id.name, "Founders day");
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int field : new int[]{R.id.start_time, R.id.end_time}) {
            tap(add, field);
            tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), today);
        }
        tapText(add, add.getString(R.string.words_save));
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        returnTo(add, holidays);
        String month = holidays.getResources().getStringArray(R.array.month)[Calendar.getInstance().get(Calendar.MONTH)];
        waitFor(() -> screen(holidays).contains("Founders day\n") && screen(holidays).contains(month + "\n"));
        tapText(holidays, "Founders day");
        Activity holiday = next(holidays);
        shadowOf(holiday).clickMenuItem(0);
        answerDialog(null, holiday.getString(R.string.words_delete));
        waitFor(() -> shadowOf(holiday).peekNextStartedActivity() != null);
        returnTo(holiday, holidays);
        waitFor(() -> !screen(holidays).contains("Founders day"));
        holidays.finish();
        backTo(settings);

        tap(settings, R.id.delete_company);
        answerDialog(null, settings.getString(R.string.words_delete));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // the lock has no attendance any more: its panel drops the module
        Activity after = UnlockTest.openKey(syncedHome(), "Front door");
        assertFalse(screen(after).contains(after.getString(R.string.words_attendance) + "\n"));
    }

    /** Working hours that end before they start are refused, and nothing is saved */
    @Test
    public void hoursEndingBeforeTheyStartAreRefused() {
        Activity settings = attendanceSettings();
        tap(settings, R.id.work_time);
        Activity hours = next(settings);
        tap(hours, R.id.quite_time);
        pickTime(8, 0);
        tap(hours, R.id.submit);
        assertEquals(hours.getString(R.string.words_end_date_should_later_than_start), UnlockTest.toast());
        assertNull(shadowOf(hours).peekNextStartedActivity());
    }

    /** the attendance settings of a new company (9:00 to 18:00), from the panel's attendance module */
    private static Activity attendanceSettings() {
        Activity panel = attendancePanel();
        tapText(panel, panel.getString(R.string.words_attendance));
        Activity attendance = next(panel);
        shadowOf(attendance).clickMenuItem(R.id.action);
        Activity settings = next(attendance);
        waitFor(() -> screen(settings).contains("09:00 - 18:00"));
        return settings;
    }

    /** sets the open time picker's hour and minute wheels, then OK */
    private static void pickTime(int hour, int minute) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = shownWheels(picker, new ArrayList<>());
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        tapText(picker, "OK");
    }

    /** the shown number wheels of a picker, in order */
    private static List<NumberPicker> shownWheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownWheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date());
    }
}
