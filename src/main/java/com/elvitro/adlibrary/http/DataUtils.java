/*
 * String and number helpers for the HTTP layer. They cover UTF-8 URL encoding and decoding,
 * null-or-empty checks for collections, DecimalFormat rounding, a hex escaper, a flat text form of
 * a map, and a percentage coin toss. Every method is static and keeps no state.
 */
package com.elvitro.adlibrary.http;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * 数据转换工具
 */
public class DataUtils {

    public static String decodeString(String code) {

        String name = "";
        try {
            // Returns an empty string instead of throwing if the charset lookup fails.
            name = URLDecoder.decode(code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return name;
    }

    public static String encodeString(String string) {

        try {
            // Charset names are matched case-insensitively, so "Utf-8" works. Spaces become "+",
            // so "a b&c" gives "a+b%26c".
            string = URLEncoder.encode(string, "Utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            string = "";
        }

        return string;
    }

    public static boolean isListEmpty(List<?> list) {
        // True for null as well as for a list with no elements.
        return !(list != null && list.size() != 0);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return !(map != null && map.size() != 0);
    }

    /**
     * Empty or null input gives "0". Otherwise the value is rounded half-even to a whole number
     * without grouping, so "1234.6" gives "1235". Non-numeric text throws NumberFormatException.
     */
    public static String formatIntegerNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("###");
        number = df.format(Float.valueOf(number));
        return number;
    }

    /**
     * Keeps exactly two decimals, so "3.14159" gives "3.14". The "#" integer part prints nothing
     * for zero, so "0.5" formats as ".50" and the check below turns it into "0.50".
     */
    public static String formatTwoNumber(String number) {
        if (number == null || number.equals("0.0")) {
            return "0.0";
        }
        DecimalFormat df = new DecimalFormat("#.00");
        number = df.format(Double.valueOf(number));

        if (number.substring(0, 1).equals(".")){
            number = "0" + number;
        }

        return number;
    }

    /**
     * Same as formatTwoNumber but with one decimal: "0.46" becomes ".5" and then "0.5".
     */
    public static String formatOneNumber(String number) {
        if (number == null || number.equals("0.0")) {
            return "0.0";
        }
        DecimalFormat df = new DecimalFormat("#.0");
        number = df.format(Double.valueOf(number));
        if (number.substring(0, 1).equals(".")){
            number = "0" + number;
        }
        return number;
    }

    public static String stringToUnicode(String str) {
        String rs = "";
        for (int i = 0; i < str.length(); i++) {
            int ch = str.charAt(i);
            if (ch > 255)
                rs = rs + "\\u" + Integer.toHexString(ch);
            else
                rs = rs + "\\" + Integer.toHexString(ch);
        }
        return rs;
    }


    /**
     * Joins entries as key'value pairs separated by ^, in the map's iteration order, writing null
     * values as empty. For example, {a=1, b=null} gives "a'1^b'".
     */
    public static String transMapToString(Map map) {
        Map.Entry entry;
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            entry = (Map.Entry) iterator.next();
            sb.append(entry.getKey().toString()).append("'").append(null == entry.getValue() ? "" : entry.getValue().toString()).append(iterator.hasNext() ? "^" : "");
        }

        return sb.toString();
    }

    /**
     * Reverses transMapToString: the loop body tokenizes one entry, then the update clause stores
     * its key and its value or null. Empty tokens are dropped, so "a'1^b'" yields a=1 and b=null,
     * and empty values come back as null.
     */
    public static Map transStringToMap(String mapString) {
        Map map = new HashMap();
        StringTokenizer items;
        for (StringTokenizer entries = new StringTokenizer(mapString, "^"); entries.hasMoreTokens(); map.put(items.nextToken(), items.hasMoreTokens() ? items.nextToken() : null))
            items = new StringTokenizer(entries.nextToken(), "'");
        return map;
    }

    public static boolean isProbabilityClick(int percentage) {
        Random rand = new Random();
        // nextInt(100) yields 0 to 99, so a percentage of 30 returns true about 30% of the time. A
        // percentage of 0 or less never returns true, and 100 or more always does.
        int i = rand.nextInt(100);
        if (i < percentage) {
            return true;
        }
        return false;
    }

    public static String additionfloat(int mount, int createNumber, String formatString) {
        DecimalFormat decimalFormat = new DecimalFormat(formatString);
        // Up to four decimals are kept regardless of the pattern's own limit, so 1, 3 and "0.00"
        // give "0.3333".
        decimalFormat.setMaximumFractionDigits(4);
        // Divides in float, so a zero divisor gives infinity or NaN instead of throwing.
        return decimalFormat.format((float) mount / createNumber);

    }
}
