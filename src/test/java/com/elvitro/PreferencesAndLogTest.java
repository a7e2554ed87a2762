/*
 * Checks that the SPUtils classes in adlibrary and common.util share one store, the "app_config"
 * preferences file, so a value written through either is read through the other, that unset int
 * and float keys read as -1 in both, and that each LogUtil writes its message under the expected
 * tag.
 */
package com.elvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesAndLogTest {

    @Test
    public void bothSpUtilsKeepValuesInAppConfig() {
        Application app = RuntimeEnvironment.getApplication();
        com.elvitro.adlibrary.SPUtils.putString(app, "s", "v");
        com.elvitro.adlibrary.SPUtils.putLong(app, "l", 7L);
        com.elvitro.common.util.SPUtils.putFloat(app, "f", 1.5f);
        com.elvitro.common.util.SPUtils.putInt(app, "i", 3);

        // Reading the file directly pins the file name and the raw key names, not just a round
        // trip through SPUtils.
        SharedPreferences config = app.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        assertEquals("v", config.getString("s", null));
        assertEquals(1.5f, config.getFloat("f", 0), 0);
        assertEquals("v", com.elvitro.common.util.SPUtils.getString(app, "s"));
        assertEquals(7L, com.elvitro.common.util.SPUtils.getLong(app, "l"));
        assertEquals(3, com.elvitro.adlibrary.SPUtils.getInt(app, "i"));
        // A missing key gives -1, not 0, for both classes' getters.
        assertEquals(-1, com.elvitro.adlibrary.SPUtils.getInt(app, "unset"));
        assertEquals(-1f, com.elvitro.common.util.SPUtils.getFloat(app, "unset"), 0);
    }

    @Test
    public void bothLogUtilsWriteToTheLog() {
        com.elvitro.adlibrary.LogUtil.e("ad message");
        com.elvitro.common.util.LogUtil.d("tag", "common message");
        // The adlibrary LogUtil takes no tag, so its message is expected under the fixed tag TQYT.
        assertTrue(ShadowLog.getLogsForTag("TQYT").stream().anyMatch(log -> log.msg.equals("ad message")));
        assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.equals("common message")));
    }
}
