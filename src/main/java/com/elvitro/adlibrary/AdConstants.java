/*
 * Holds the ad unit ids, platform selectors and flags for the ad library, plus static helpers that
 * keep ad gating state in SharedPreferences through SPUtils. isOpen decides whether ads may show.
 * A stored flag under OPEN_AD_API comes first; AdManager.request writes it from the remote config.
 * When that flag is not true, a check against a fixed reference time decides. A counter under
 * OPEN_AD is read by getOpenAd and lowered or overwritten by the two saveOpenAd overloads. isHwAd
 * keeps one date string under EXTRA_WEAC_SHARE to tell the first call of each day from later ones.
 */
package com.elvitro.adlibrary;

import android.content.Context;

public class AdConstants {






    //开屏广告
    public static final String CSJ_SPLASH_ID = "887996500";
    public static final String KS_SPLASH_ID = "9874000008";

    //信息流广告
    public static final String[] FEED_EXPRESS_ID = {"125376204830", "181285523671","184935856959"};
    /**
     * AdManager.loadFeed indexes this array and CSJ_FEED_EXPRESS_ID with the same pos, so both
     * need an entry for every pos a caller passes; with two entries each, pos may only be 0 or 1.
     */
    public static final String[] KS_FEED_EXPRESS_ID = {"9874000012", "9874000040"};
    public static final String[] CSJ_FEED_EXPRESS_ID = {"948621116", "949930123"};

    //轮播图
    public static final String BANNER_ID[] = {"112584933702"};

    //激励广告
    public static final String CSJ_MEDIA_ID = "YOUR_CSJ_APP_ID";
    public static final String KS_MEDIA_ID = "YOUR_KS_APP_ID";
    public static final String REWARD_VIDEO_ID = "174668882862";
    public static final String CSJ_REWARD_VIDEO_ID = "948576961";
    public static final String KS_REWARD_VIDEO_ID = "9874000004";

    //插屏广告
    public static final String KS_INTERSTITIAL_ID = "9874000002";
    public static final String CSJ_INTERSTITIAL_ID = "948578570";
    public static final String FULLSCREEN_ID = "180137065971";
    public static final String DRAW_ID = "171222047591";
    public static final String MEDIA_ID = "YOUR_APP_ID";
    public static final String INTERSTITIAL_ID = "162641650254";
    public static final String FEED_NATIVE_ID = "132649490396";
    public static final String SPLASH_ID = "129562134492";

    //广告平台  1--穿山甲
    public static int AD_TYPE = 1;
    public static int CSJ_TYPE = 1;
    /**
     * AdManager compares AD_TYPE with KS_TYPE to pick the first network. KS_TYPE is not assigned
     * here, so it starts at 0 and the comparison with AD_TYPE 1 is false. The CSJ manager is used
     * directly unless other code changes either field.
     */
    public static int KS_TYPE;


    public static final boolean isVivo = false;//isVivo  模式
    public static final boolean isHw = true;//isHw  模式
    public static final String EXTRA_WEAC_SHARE = "extra_tqyt_weac_shared_preferences_file";
    public static final String OPEN_AD_API = "OPEN_AD";
    public static final String OPEN_AD = "OPEN_AD5";

    /**
     * Last gating value seen: isOpen overwrites it with the stored preference, and
     * AdManager.request overwrites it again with the result of isOpen or with the remote value.
     */
    public static boolean isOpenAd = false;

    public static final String APP_NAME = "BS文件管理器";

    public static final String OPEN_AD_FEED1 = "1";
    public static final String OPEN_AD_FEED2 = "2";
    public static final String OPEN_AD_FEED3 = "3";
    public static final String OPEN_AD_FEED4 = "4";
    public static final String OPEN_AD_FEED5 = "5";
    public static final String OPEN_AD_FEED6 = "6";
    public static final String OPEN_AD_FEED7 = "7";
    public static final String OPEN_AD_FEED8 = "8";
    public static final String OPEN_AD_FEED9 = "9";
    /**
     * Falls back to 5 while nothing has been stored under OPEN_AD.
     */
    public static int getOpenAd(Context context) {
       return SPUtils.getInt(context,OPEN_AD,5);
    }

    /**
     *  是否展示广告
     */
    public static boolean isOpen(Context context) {
        // The field receives only the stored flag, not the method's final answer, so after a call
        // that returns true through isDifference it still holds false.
        isOpenAd = SPUtils.getBoolean(context, OPEN_AD_API, false);
        if (isOpenAd) {
            return true;
        }
        if (isDifference()) {
            return true;
        } else {
            return false;
        }
    }
    private static boolean isDifference() {
        String sysDate = DateUtil.getCurrentDate(DateUtil.FORMAT_YMDHMS);//当前时间
        String newsDate = "2022-11-08 12:00:00";
        // The decision rests on the fourth element of the array that DateUtil.getMinutesDifference
        // returns for the current time against the fixed reference time; only a value above 4
        // opens ads.
        int[] dateResult = DateUtil.getMinutesDifference(sysDate, newsDate);
        LogUtil.e("Difference",dateResult[3]+"");
        if (dateResult[3] >4 ) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 华为应用商场
     */
    public static boolean isHwAd(Context context) {
        LogUtil.e("Difference",DateUtil.getCurrentDate(DateUtil.FORMAT_YMD)+"");
        // A stored string equal to today's date means this already ran today and the method
        // returns true. Otherwise today's date is stored and the method returns false, so the
        // first call of each day returns false and later calls that day return true.
        if (SPUtils.getString(context,EXTRA_WEAC_SHARE,"").equals(DateUtil.getCurrentDate(DateUtil.FORMAT_YMD))){
            return true;
        }else {//隔天清除数据
            SPUtils.putString(context,EXTRA_WEAC_SHARE, DateUtil.getCurrentDate(DateUtil.FORMAT_YMD)+"");
            return false;
        }
    }

    public static void saveOpenAd(Context context) {
        try {
            // Each call lowers the counter by one from its current value, with no lower bound:
            // from the default 5, three calls leave 2. An exception from the preference access is
            // dropped and leaves the old value.
            SPUtils.putInt(context, OPEN_AD,getOpenAd(context)-1);
        }catch (Exception e) {
        }

    }

    public static void saveOpenAd(Context context,int value) {
        try {
            // Overwrites the counter outright, for example to reset it; failures are dropped the
            // same way.
            SPUtils.putInt(context, OPEN_AD,value);
        }catch (Exception e) {
        }

    }
}
