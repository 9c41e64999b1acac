/*
 * Checks that ToastUtil reuses its toast: a second short message changes the text of the toast
 * already shown rather than creating another one.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void aSecondMessageReplacesTheTextOfTheToastShown() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtil.displayShortToastMsg(context, "first");
        Toast shown = ShadowToast.getLatestToast();
        ToastUtil.displayShortToastMsg(context, "second");
        // assertSame compares identity, so a new Toast carrying the same text would fail here.
        assertSame(shown, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }
}
