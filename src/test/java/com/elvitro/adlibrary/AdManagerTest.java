/*
 * Robolectric tests of AdManager: each ad kind is loaded through the singleton, the main looper is
 * idled so the result arrives, and the shown view is checked by its text, "AD " followed by the
 * unit id, which tells CSJ units from KS ones. AD_TYPE is a static that tests switch to KS_TYPE,
 * so the @After method puts CSJ_TYPE back for the next test. Heard counts listener calls to check
 * how many came and when.
 */
package com.elvitro.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Application app;
    private Activity activity;
    private ViewGroup content;
    /**
     * JUnit makes a new instance for each test, so every test starts with all counts at zero.
     */
    private final Heard heard = new Heard();

    /** What the app's listeners heard. */
    static class Heard implements RewardAdInteractionListener, SplashAdInteractionListener {
        int rewards, closes, videoErrors, starts, downloadStarts;

        @Override public void onRewardVerify() { rewards++; }
        @Override public void onAdClose() { closes++; }
        @Override public void onVideoError() { videoErrors++; }
        @Override public void onStart() { starts++; }
        /**
         * Every splash load in these tests expects isDownload to be false.
         */
        @Override public void onDownloadStart(boolean isDownload) { assertFalse(isDownload); downloadStarts++; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Ads shown over the activity are expected under android.R.id.content, so topOfContent
        // reads its last, most recently added child.
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void backToCsj() {
        AdConstants.AD_TYPE = AdConstants.CSJ_TYPE;
    }

    /**
     * Containers start GONE so feed tests can see the manager turn them VISIBLE.
     */
    private FrameLayout[] containers(int count) {
        FrameLayout[] containers = new FrameLayout[count];
        for (int i = 0; i < count; i++) {
            containers[i] = new FrameLayout(activity);
            containers[i].setVisibility(View.GONE);
            content.addView(containers[i]);
        }
        return containers;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private View topOfContent() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Only the CSJ side is initialised while AD_TYPE points at KS, so KS loads are expected to
     * fail and fall back to CSJ.
     */
    private void onlyCsjInitialised() {
        new CsjAdManager().init(app);
        AdConstants.AD_TYPE = AdConstants.KS_TYPE;
    }

    /**
     * The qualifiers make the screen 360 dp at density 3, 1080 px wide, which the width assertion
     * relies on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void setUpMakesBothSdksLoad_aLoadBeforeItReportsTheSdkError() {
        // Before init, a reward load is expected to report onVideoError once.
        AdManager.getInstance().loadReward(activity, heard);
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.videoErrors);

        AdManager.getInstance().init(app);
        AdManager.getInstance().loadReward(activity, heard);
        // Switched after the reward load is issued, so the feed takes the KS path now that init
        // has readied both SDKs.
        AdConstants.AD_TYPE = AdConstants.KS_TYPE;
        FrameLayout[] containers = containers(1);
        AdManager.getInstance().loadFeed(activity, "setUp", 16, containers);
        ShadowLooper.idleMainLooper();

        assertTrue(heard.rewards > 0);
        assertEquals("AD " + AdConstants.KS_FEED_EXPRESS_ID[0], text(containers[0].getChildAt(0)));
        // the KS feed takes its margin in px: 1080 px less 16 dp at density 3
        assertEquals(1080 - 16 * 3, containers[0].getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void interstitialShowsOverTheActivity_aTapClosesIt() {
        AdManager.getInstance().init(app);
        AdManager.getInstance().loadInteractionExpressAd(activity);
        ShadowLooper.idleMainLooper();

        View ad = topOfContent();
        assertEquals("AD " + AdConstants.CSJ_INTERSTITIAL_ID, text(ad));
        // A click on the interstitial is expected to remove it from its parent.
        ad.performClick();
        assertTrue(ad.getParent() == null);
    }

    @Test
    public void interstitialOnKsPath_isKs() {
        AdManager.getInstance().init(app);
        AdConstants.AD_TYPE = AdConstants.KS_TYPE;
        AdManager.getInstance().loadInteractionExpressAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("AD " + AdConstants.KS_INTERSTITIAL_ID, text(topOfContent()));
    }

    @Test
    public void rewardPlays_listenerHearsRewardThenClose() {
        AdManager.getInstance().init(app);
        AdManager.getInstance().loadReward(activity, heard);
        ShadowLooper.idleMainLooper();

        // The reward is verified while the ad plays; close waits for a click on the shown view.
        assertEquals(1, heard.rewards);
        assertEquals(0, heard.closes);
        // The reward view is the last child of the content view.
        topOfContent().performClick();
        assertEquals(1, heard.closes);
    }

    @Test
    public void rewardOnKsPath_showsOnce_rewardsOnVerifyAlone() {
        AdManager.getInstance().init(app);
        AdConstants.AD_TYPE = AdConstants.KS_TYPE;
        // Counting children shows the KS reward adds exactly one view, and the reward arrives
        // without any click.
        int views = content.getChildCount();
        AdManager.getInstance().loadReward(activity, heard);
        ShadowLooper.idleMainLooper();

        assertEquals(views + 1, content.getChildCount());
        assertEquals(1, heard.rewards);
    }

    @Test
    public void ksErrorFallsBackToCsj_forInterstitialRewardAndSplash() {
        // Each load below goes to KS first, whose error is expected to hand it to the matching CSJ
        // unit.
        onlyCsjInitialised();
        AdManager.getInstance().loadInteractionExpressAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("AD " + AdConstants.CSJ_INTERSTITIAL_ID, text(topOfContent()));

        // Reward and splash are both issued before one idle, so both fallbacks finish in that
        // pass.
        AdManager.getInstance().loadReward(activity, heard);
        FrameLayout splash = containers(1)[0];
        AdManager.getInstance().loadSplash(activity, splash, heard);
        ShadowLooper.idleMainLooper();
        assertTrue(heard.rewards > 0);
        assertEquals("AD " + AdConstants.CSJ_SPLASH_ID, text(splash.getChildAt(0)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void feedFillsTheContainer_dislikeHidesItAndStopsLaterLoads() {
        AdManager.getInstance().init(app);
        FrameLayout[] containers = containers(2);
        AdManager.getInstance().loadFeed(activity, "feed", 16, containers);
        ShadowLooper.idleMainLooper();

        View ad = containers[0].getChildAt(0);
        assertEquals("AD " + AdConstants.CSJ_FEED_EXPRESS_ID[0], text(ad));
        // Every container passed is expected to turn VISIBLE, though only the first gets its ad
        // view checked.
        assertEquals(View.VISIBLE, containers[0].getVisibility());
        assertEquals(View.VISIBLE, containers[1].getVisibility());
        // 1080 px at density 3, less 16 dp: 344 dp
        assertEquals(344 * 3, ad.getLayoutParams().width);

        // A long click triggers the dislike, which is expected to store false under the key "feed"
        // and hide the first container.
        ad.performLongClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SPUtils.getBoolean(app, "feed", true));
        assertEquals(View.GONE, containers[0].getVisibility());

        // Emptied before reloading, so a child count of zero proves the stored false flag stops
        // the later load.
        containers[0].removeAllViews();
        AdManager.getInstance().loadFeed(activity, "feed", 16, containers);
        ShadowLooper.idleMainLooper();
        assertEquals(0, containers[0].getChildCount());
    }

    @Test
    public void feedPosPicksTheSecondUnit() {
        AdManager.getInstance().init(app);
        FrameLayout[] containers = containers(1);
        // Position "1" is expected to pick index 1 of CSJ_FEED_EXPRESS_ID instead of the default
        // index 0.
        AdManager.getInstance().loadFeed(activity, "pos", 16, containers, "1");
        ShadowLooper.idleMainLooper();
        assertEquals("AD " + AdConstants.CSJ_FEED_EXPRESS_ID[1], text(containers[0].getChildAt(0)));
    }

    @Test
    public void feedOnKsErrorFallsBackToCsj_underTheSameKey() {
        onlyCsjInitialised();
        FrameLayout[] containers = containers(1);
        AdManager.getInstance().loadFeed(activity, "fallback", 16, containers);
        ShadowLooper.idleMainLooper();

        View ad = containers[0].getChildAt(0);
        assertEquals("AD " + AdConstants.CSJ_FEED_EXPRESS_ID[0], text(ad));
        assertEquals(View.VISIBLE, containers[0].getVisibility());
        ad.performLongClick();
        // The fallback keeps the caller's key, so the dislike writes false under "fallback".
        assertFalse(SPUtils.getBoolean(app, "fallback", true));
    }

    @Test
    public void splashShowsInTheContainer_startComesWhenItCloses() {
        AdManager.getInstance().init(app);
        FrameLayout container = containers(1)[0];
        AdManager.getInstance().loadSplash(activity, container, heard);
        ShadowLooper.idleMainLooper();

        assertEquals("AD " + AdConstants.CSJ_SPLASH_ID, text(container.getChildAt(0)));
        // onDownloadStart comes when the splash is shown; onStart waits until it closes.
        assertEquals(1, heard.downloadStarts);
        assertEquals(0, heard.starts);
        // Advancing the looper clock five seconds is expected to close the splash and fire
        // onStart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, heard.starts);
    }

    @Test
    public void splashThatCantBeShown_startsAtOnce() {
        AdManager.getInstance().init(app);
        // A null container means the splash can't be shown, so onStart is expected right after the
        // load.
        AdManager.getInstance().loadSplash(activity, null, heard);
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.downloadStarts);
        assertEquals(1, heard.starts);
    }

    @Test
    public void splashOnKsPath_startsWhenShownAndEndsWithItsCountdown() {
        AdManager.getInstance().init(app);
        AdConstants.AD_TYPE = AdConstants.KS_TYPE;
        FrameLayout container = containers(1)[0];
        container.setVisibility(View.VISIBLE);
        AdManager.getInstance().loadSplash(activity, container, heard);
        ShadowLooper.idleMainLooper();

        assertEquals("AD " + AdConstants.KS_SPLASH_ID, text(container.getChildAt(0)));
        assertEquals(1, heard.downloadStarts);
        // On KS the splash is expected to end with its countdown within five seconds of looper
        // time, firing onStart once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, heard.starts);
    }
}
