package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.ralrevel.xySDK;
import com.ralrevel.xyUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String JS = Cocos2dxJavascriptJavaBridge.TAG;
    private final xyUtil util = xyUtil.getInstance();
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a call as the game's JS does, then runs what it posted. */
    private static String call(String... types) {
        String ret = "";
        for (String type : types) {
            ret = xySDK.callMethodFromJs(type.startsWith("{") ? type : "{\"type\":\"" + type + "\"}");
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ret;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String reward(boolean completed) {
        return "window.nativeCallJsMethod(\"{\\\"isCompleted\\\":" + completed
                + ",\\\"type\\\":\\\"onRewardedVideo\\\"}\");";
    }

    @Test
    public void startOpensTheGameAndLoadsFiveAds() {
        assertSame(activity, AppActivity.app);
        assertEquals(Arrays.asList("init YOUR_TOPON_APP_ID"), logs("ATSDK"));
        assertTrue(util.GoldRewardedVideoAd.isAdReady() && util.SkipRewardedVideoAd.isAdReady()
                && util.SkipInGameRewardedVideoAd.isAdReady() && util.getKeyVideoAd.isAdReady());
        assertTrue(logs("ATInterstitial").contains("loaded YOUR_INTERSTITIAL_PLACEMENT_ID"));
    }

    /** Plays the ad closed before its reward, then watched to its end; gives what JS was told. */
    private static List<String> closedEarlyThenWatched(ATRewardVideoAd ad, String type) {
        ad.closeBeforeReward = true;
        call(type);
        ad.closeBeforeReward = false;
        call(type);
        return logs(JS);
    }

    @Test
    public void goldAdTellsJsAndReloadsWhenNotReady() {
        assertEquals("", call("ZCUtil_getAdd1", "ZCUtil_getAdd1"));
        assertEquals("Ad Not Ready Yet", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Collections.frequency(logs("ATRewardVideoAd"), "load YOUR_GOLD_PLACEMENT_ID"));
        assertEquals(Arrays.asList(reward(true), reward(false), reward(true)),
                closedEarlyThenWatched(util.GoldRewardedVideoAd, "ZCUtil_getAdd1"));
    }

    @Test
    public void skipLevelAdTellsJs() {
        assertEquals(Arrays.asList(reward(false), reward(true)),
                closedEarlyThenWatched(util.SkipRewardedVideoAd, "ZCUtil_getAdd2"));
    }

    @Test
    public void skipInGameAdTellsJsOnlyOfAReward() {
        assertEquals(Arrays.asList(reward(true)),
                closedEarlyThenWatched(util.SkipInGameRewardedVideoAd, "XYUtil_getSkipInGame"));
    }

    @Test
    public void keyAdTellsJsOnlyOfAReward() {
        assertEquals(Arrays.asList(reward(true)), closedEarlyThenWatched(util.getKeyVideoAd, "XYUtil_addKey"));
    }

    @Test
    public void interstitialShowsOrLoads() {
        call("XYUtil_getInterstitial");
        assertEquals(0, ShadowToast.shownToastCount());
        call("XYUtil_getInterstitial");
        assertEquals("Ad Not Ready Yet", ShadowToast.getTextOfLatestToast());
        call("XYUtil_loadInterstitial");
        call("XYUtil_getInterstitial", "XYUtil_loadInterstitial");
        List<String> ad = logs("ATInterstitial");
        assertEquals(2, Collections.frequency(ad, "show YOUR_INTERSTITIAL_PLACEMENT_ID"));
        assertEquals(3, Collections.frequency(ad, "load YOUR_INTERSTITIAL_PLACEMENT_ID"));
    }

    @Test
    public void levelEventsGoToAnalytics() {
        call("{\"type\":\"XYUtil_startLevel\",\"level\":\"3\"}",
                "{\"type\":\"XYUtil_failLevel\",\"level\":\"3\",\"time\":\"41\"}",
                "{\"type\":\"XYUtil_finishLevel\",\"level\":\"4\",\"time\":\"58\"}");
        assertEquals(Arrays.asList(
                "um_plus_game_level {game_status=0, game_user_level=1, game_level=3, game_duration=0}",
                "um_plus_game_level {game_status=-1, game_user_level=1, game_level=3, game_duration=41}",
                "um_plus_game_level {game_status=1, game_user_level=1, game_level=4, game_duration=58}"),
                logs(MobclickAgent.TAG));
    }

    @Test
    public void moneyEventGoesToAnalytics() {
        call("{\"type\":\"XYUtil_getMoney\",\"money\":\"120\"}");
        assertEquals(Arrays.asList("getMoney {game_get_money=120}"), logs(MobclickAgent.TAG));
    }

    @Test
    public void vibratorVibratesForTheGivenTime() {
        call("{\"type\":\"XYUtil_vibrator\",\"time\":\"200\"}");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void malformedCallIsAnsweredEmptyAndTheGameGoesOn() {
        assertEquals("", call("not JSON", "{\"no type\":1}"));
        call("ZCUtil_getAdd1");
        assertEquals(Arrays.asList(reward(true)), logs(JS));
    }
}
