/*
 * Pins pure request helpers: HttpApiManager's weather URL and its response-code checks, where 0
 * and 510 count as success, 510 also as a callback and 403 as not logged in, and DataUtils' URL
 * coding, number formats, map-to-string round trip and empty checks.
 */
package com.elvitro.adlibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestHelpersTest {

    @Test
    public void httpApiManager_urlsAndCodes() {
        assertEquals("https://weather-api.example/api/v2/weatherapi/getfixedindex", HttpApiManager.getHomeWeatherDataUrl());
        assertTrue(HttpApiManager.isRequestSuccess("0"));
        // 510 passes as a success, so callers treat it as success and also see it flagged by
        // isCallBack.
        assertTrue(HttpApiManager.isRequestSuccess("510"));
        assertFalse(HttpApiManager.isRequestSuccess("1"));
        assertTrue(HttpApiManager.isCallBack("510"));
        assertTrue(HttpApiManager.isNoLogin("403"));
    }

    @Test
    public void dataUtils_codingAndNumberFormats() {
        // Form encoding: a space becomes + and each UTF-8 byte of a non-ASCII character becomes
        // %XX.
        assertEquals("a+b%E5%A4%A9", DataUtils.encodeString("a b天"));
        assertEquals("a b天", DataUtils.decodeString("a+b%E5%A4%A9"));
        // An empty string formats as "0", and "12.3" gives "12".
        assertEquals("0", DataUtils.formatIntegerNumber(""));
        assertEquals("12", DataUtils.formatIntegerNumber("12.3"));
        assertEquals("0.50", DataUtils.formatTwoNumber("0.5"));
        // Null gives "0.0", one decimal place, unlike the two places "0.5" gets.
        assertEquals("0.0", DataUtils.formatTwoNumber(null));
        assertEquals("3.1", DataUtils.formatOneNumber("3.14"));
    }

    @Test
    public void dataUtils_mapsAndEmptiness() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "1");
        map.put("b", "2");
        String text = DataUtils.transMapToString(map);
        // Entries are joined as key'value with ^ between pairs, in the map's iteration order,
        // which LinkedHashMap fixes for the assertion.
        assertEquals("a'1^b'2", text);
        assertEquals(map, DataUtils.transStringToMap(text));

        assertTrue(DataUtils.isListEmpty(null));
        assertFalse(DataUtils.isListEmpty(Collections.singletonList(1)));
        assertTrue(DataUtils.isMapEmpty(Collections.emptyMap()));
    }
}
