/*
 * Date helpers built on SimpleDateFormat: the current time as text, the gap between two
 * "yyyy-MM-dd HH:mm:ss" strings in whole units, and a Date as epoch seconds; each call makes its
 * own formatter.
 */
package com.elvitro.adlibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD = "yyyy-MM-dd";

    /**
     * 当前时间，按 format 格式化
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 从 endDate 到 startDate 的时间差：{秒, 分, 时, 天}，各自取整
     */
    public static int[] getMinutesDifference(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_YMDHMS);
        try {
            // The result is start minus end, so a later start gives positive values, and every
            // unit truncates: a gap of 431999 s gives {431999, 7199, 119, 4}.
            long seconds = (format.parse(startDate).getTime() - format.parse(endDate).getTime()) / 1000;
            return new int[]{(int) seconds, (int) (seconds / 60), (int) (seconds / 3600), (int) (seconds / 86400)};
        } catch (ParseException e) {
            // An unparsable string gives all zeros, the same result as two equal times.
            return new int[4];
        }
    }

    /**
     * 秒级时间戳
     */
    public static long getSecondTimestamp(Date date) {
        return date.getTime() / 1000;
    }
}
