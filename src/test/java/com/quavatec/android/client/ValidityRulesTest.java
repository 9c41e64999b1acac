package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.adapter.ExpandDoorKeyListAdapter;
import com.quavatec.android.client.model.KeyParent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.OperationVerificationUtil;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The rules of validity that the key list, the period screens and the stored settings rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValidityRulesTest {

    private static final long HOUR = 3600 * 1000L;
    private static final long DAY = 24 * HOUR;

    private static VirtualKey key(String userType, String status, long start, long end) {
        VirtualKey key = new VirtualKey();
        key.setKeyName("k");
        key.setUserType(userType);
        key.setKeyStatus(status);
        key.setStartTime(start);
        key.setEndTime(end);
        return key;
    }

    private static VirtualKey eKey(long start, long end) {
        return key("110302", "110401", start, end);
    }

    private static VirtualKey cyclic(long startDay, long endDay) {
        VirtualKey key = eKey(0, 0);
        key.setKeyType(4);
        key.setStartDay(startDay);
        key.setEndDay(endDay);
        return key;
    }

    /** the row of the key in the home list: its period text, its state label ("" when none) */
    private static String[] row(VirtualKey key) {
        Context context = RuntimeEnvironment.getApplication();
        KeyParent parent = new KeyParent();
        parent.setNoGroup(true);
        parent.setmDoorKeyList(new ArrayList<>(List.of(key)));
        List<KeyParent> list = new ArrayList<>(List.of(parent));
        View row = new ExpandDoorKeyListAdapter(context, list).getChildView(0, 0, true, null, null);
        TextView state = row.findViewById(R.id.tv_due_key);
        return new String[]{((TextView) row.findViewById(R.id.doorkeylist_item_time_tv)).getText().toString(),
                state.getVisibility() == View.VISIBLE ? state.getText().toString() : ""};
    }

    private static void assertRow(String time, String state, boolean usable, VirtualKey key) {
        String[] shown = row(key);
        assertEquals(time, shown[0]);
        assertEquals(state, shown[1]);
        assertEquals(!usable, key.isDisable());
    }

    @Test
    public void theKeyListShowsWhetherEachKeyIsValidNow() {
        long now = System.currentTimeMillis();
        String period = DateUtil.getyyMMddHHmm(now + DAY) + " - " + DateUtil.getyyMMddHHmm(now + 40 * DAY);
        // the admin's key and a permanent eKey never end
        assertRow("Permanent", "", true, key("110301", "110401", 0, 0));
        assertRow("Permanent", "", true, eKey(0, 0));
        // a timed key: not yet, valid with days left shown for its last 15 days, ended
        assertRow(period, "Not yet effective", false, eKey(now + DAY, now + 40 * DAY));
        assertRow(DateUtil.getyyMMddHHmm(now - DAY) + " - " + DateUtil.getyyMMddHHmm(now + 3 * DAY + HOUR),
                "3 days left", true, eKey(now - DAY, now + 3 * DAY + HOUR));
        assertEquals("", row(eKey(now - DAY, now + 20 * DAY))[1]);
        assertRow(DateUtil.getyyMMddHHmm(now - 2 * DAY) + " - " + DateUtil.getyyMMddHHmm(now - HOUR),
                "Expired", false, eKey(now - 2 * DAY, now - HOUR));
        // a single-use key lasts an hour from its start
        assertRow("Single", "", true, eKey(now - 10 * 60 * 1000, 1));
        assertRow("Single", "Expired", false, eKey(now - 2 * HOUR, 1));
        // a recurring key by its days
        assertRow("Recurring", "", true, cyclic(now - DAY, now + 30 * DAY));
        assertRow("Recurring", "Not yet effective", false, cyclic(now + DAY, now + 30 * DAY));
        assertRow("Recurring", "Expired", false, cyclic(now - 30 * DAY, now - DAY));
        // frozen or deleted keys, whatever their period
        assertRow("Permanent", "Frozen", false, key("110302", "110405", 0, 0));
        assertRow(period, "Deleted", false, key("110302", "110408", now + DAY, now + 40 * DAY));
    }

    @Test
    public void periodsAreReadBackAsShownAndTimesOfDayInMinutes() {
        Calendar c = Calendar.getInstance();
        c.set(2031, Calendar.MARCH, 9, 17, 45, 31);
        long t = c.getTimeInMillis();
        // the send form reads back the time it shows, to the minute; a text it cannot read is 0
        String shown = DateUtil.getFormatTimeString(t, "yyyy.MM.dd HH:mm");
        assertEquals("2031.03.09 17:45", shown);
        assertEquals(DateUtil.getCurrentTime(c.getTime()), DateUtil.getDateLong(shown, "yyyy.MM.dd HH:mm"));
        assertEquals(0, DateUtil.getDateLong("", "yyyy.MM.dd HH:mm"));
        // recurring periods keep times of day as minutes since midnight
        assertEquals(17 * 60 + 45, DateUtil.getMinutesOfHAndM(c.getTime()));
        assertEquals("17:45", DateUtil.getHHmmByMinutes(17 * 60 + 45));
        assertEquals("00:00", DateUtil.getHHmmByMinutes(0));
        assertEquals("23:59", DateUtil.getHHmmByMinutes(1439));
        // a recurring passcode runs by whole hours: from the start of this hour to the next
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        assertEquals(c.getTimeInMillis(), DateUtil.getStartTime(new java.util.Date(t)));
        assertEquals(c.getTimeInMillis() + HOUR, DateUtil.getEndTime(new java.util.Date(t)));
        assertEquals(c.getTimeInMillis(), DateUtil.getD(new java.util.Date(t), 1));
    }

    @Test
    public void settingsComeBackInTheTypesTheirReadersCast() {
        Context context = RuntimeEnvironment.getApplication();
        // unset: the reader's default
        assertEquals("", SPUtils.get(context, "access_token", ""));
        assertEquals(6, (int) SPUtils.get("min_passcode_length", 6));
        assertFalse((boolean) SPUtils.get(context, "isLogin", false));
        assertEquals(0L, (long) (Long) SPUtils.get(context, "last_download_id", 0L));

        SPUtils.put(context, "access_token", "t0k3n");
        SPUtils.put("min_passcode_length", 4);
        SPUtils.put(context, "isLogin", true);
        SPUtils.put(context, "last_download_id", 1L << 40);
        assertEquals("t0k3n", SPUtils.get(context, "access_token", ""));
        assertEquals(4, (int) (Integer) SPUtils.get("min_passcode_length", Integer.valueOf(6)));
        assertTrue((boolean) SPUtils.get(context, "isLogin", false));
        assertEquals(1L << 40, (long) (Long) SPUtils.get(context, "last_download_id", 0L));

        // one check of the user's password or finger holds for three minutes of operations
        assertTrue(OperationVerificationUtil.isNeedVerify());
        SPUtils.put("operation_verification_date", System.currentTimeMillis());
        assertFalse(OperationVerificationUtil.isNeedVerify());
        SPUtils.put("operation_verification_date", System.currentTimeMillis() - OperationVerificationUtil.VALIDITY_PERIOD - 1000);
        assertTrue(OperationVerificationUtil.isNeedVerify());
    }
}
