/*
 * Pins AdConstants: isOpen and the static isOpenAd flag it sets, the open-ad counter, and isHwAd's
 * once-a-day check kept as a yyyy-MM-dd string under EXTRA_WEAC_SHARE.
 */
package com.elvitro.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConstantsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // isOpenAd is static and outlives a test, so each test starts from false.
        AdConstants.isOpenAd = false;
    }

    @Test
    public void isOpen_byTheDate_orByTheStoredRemoteFlag() {
        // With no stored flag isOpen is still true here but leaves isOpenAd false; only a stored
        // OPEN_AD_API true makes it set isOpenAd.
        assertTrue(AdConstants.isOpen(app));
        assertFalse("the date alone leaves isOpenAd", AdConstants.isOpenAd);

        SPUtils.putBoolean(app, AdConstants.OPEN_AD_API, true);
        assertTrue(AdConstants.isOpen(app));
        assertTrue(AdConstants.isOpenAd);
    }

    @Test
    public void theDateRuleCountsWholeDays() {
        // One second short of five days counts as 4 whole days.
        assertEquals(4, DateUtil.getMinutesDifference("2022-11-13 11:59:59", "2022-11-08 12:00:00")[3]);
        assertEquals(5, DateUtil.getMinutesDifference("2022-11-13 12:00:00", "2022-11-08 12:00:00")[3]);
    }

    @Test
    public void requestReturnsAtOnceWhileOpen() {
        AdManager.getInstance().request(app);
        // isOpenAd ends true while OPEN_AD_API stays unset, so request is expected not to store
        // the remote flag in this state.
        assertTrue(AdConstants.isOpenAd);
        assertFalse(SPUtils.getBoolean(app, AdConstants.OPEN_AD_API, false));
    }

    @Test
    public void openAdCounter() {
        // The counter reads 5 when unset; saveOpenAd(app) lowers it by one and saveOpenAd(app, n)
        // overwrites it.
        assertEquals(5, AdConstants.getOpenAd(app));
        AdConstants.saveOpenAd(app);
        assertEquals(4, AdConstants.getOpenAd(app));
        AdConstants.saveOpenAd(app, 9);
        assertEquals(9, AdConstants.getOpenAd(app));
    }

    @Test
    public void isHwAd_falseOnTheFirstCallOfADay() {
        // The first call of the day stores today's date and returns false; a second call the same
        // day returns true.
        assertFalse(AdConstants.isHwAd(app));
        assertTrue(AdConstants.isHwAd(app));

        // An older stored date counts as a new day, so the call returns false and replaces it with
        // today.
        SPUtils.putString(app, AdConstants.EXTRA_WEAC_SHARE, "2022-11-08");
        assertFalse(AdConstants.isHwAd(app));
        assertEquals(DateUtil.getCurrentDate(DateUtil.FORMAT_YMD), SPUtils.getString(app, AdConstants.EXTRA_WEAC_SHARE));
    }
}
