package com.ralrevel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class xyUtil implements Observer {
    private static Activity myapp;
    private static String TAG = "XYUtil";
     private static xyUtil instance;
     public ATRewardVideoAd GoldRewardedVideoAd;
     public ATRewardVideoAd getKeyVideoAd;
     public ATRewardVideoAd SkipRewardedVideoAd;
     public ATRewardVideoAd SkipInGameRewardedVideoAd;
     private ATInterstitial interstitialAd;
     public int AdType = 0;
     public String adName = "";
     public Boolean closed = true;
     private String downloadURL = "";
     private FirebaseAnalytics mFirebaseAnalytics;
     private boolean isCompleted;
    private xyUtil(){}

    public static xyUtil getInstance() {
        if (instance == null) {
            instance = new xyUtil();
        }
        return instance;
    }

    public void startLevel(String Level) {
        Log.i(TAG, "startLevel");
        Map<String, Object> params = new HashMap<>();
        params.put("game_level", Level);
        params.put("game_status", "0");
        params.put("game_duration", "0");
        params.put("game_user_level", "1");
        MobclickAgent.onEventObject(myapp,"um_plus_game_level", params);

    }

    public void failLevel(String Level, String duration) {
        Log.i(TAG, "failLevel");

        Map<String, Object> params = new HashMap<>();
        params.put("game_level", Level);
        //游戏状态，0 表示开始游戏，1 表示完成游戏，-1 表示失败离开
        params.put("game_status", "-1");
        //游戏时长
        params.put("game_duration", duration);
        //游戏玩家等级
        params.put("game_user_level", "1");
        MobclickAgent.onEventObject(myapp,"um_plus_game_level", params);
    }

    public void finishLevel(String Level, String duration) {
        Log.i(TAG, "finishLevel");

        Map<String, Object> params = new HashMap<>();
        params.put("game_level", Level);
        //游戏状态，0 表示开始游戏，1 表示完成游戏，-1 表示失败离开
        params.put("game_status", "1");
        //游戏时长
        params.put("game_duration", duration);
        //游戏玩家等级
        params.put("game_user_level", "1");
        MobclickAgent.onEventObject(myapp,"um_plus_game_level", params);
    }

    public void getMoney(String mon) {
        Log.i(TAG, "getMoney");

        Map<String, Object> params = new HashMap<>();
        params.put("game_get_money", mon);
        MobclickAgent.onEventObject(myapp,"getMoney", params);
    }


    public void init(Activity activity) {
        xySDK.getInstance().addObserver(this);
        myapp = activity;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(myapp);
        String APP_ID = "YOUR_TOPON_APP_ID";
        String APP_KEY = "YOUR_TOPON_APP_KEY";
        //初始化TopONSDK
        ATSDK.init(activity, APP_ID, APP_KEY);
        //创建获得金币广告
        CreateGetGoldRewardedVideoAd();
        //创建跳过当前关广告
        CreateSkipRewardedVideoAd();
        //创建游戏中跳过广告
        CreateSkipInGameRewardedVideoAd();
        //创建游戏中获得关卡钥匙广告
        CreateGetKeyRewardedVideoAd();
        CreateInterstitialAd();
        Log.i(TAG, "-----------------------bbb");
        handler = new Handler(Looper.getMainLooper());
    }

    private void CreateInterstitialAd() {
        //插屏广告PlacementID
        String INTERSTITIAL_AD_PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
        interstitialAd = new ATInterstitial(myapp, INTERSTITIAL_AD_PLACEMENT_ID);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoStart() {

            }

            @Override
            public void onInterstitialAdVideoEnd() {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });
        interstitialAd.load();
    }

    public void show3timesGoldAd() {
        //广告准备好啦可以播放了
        if (GoldRewardedVideoAd.isAdReady()) {
            GoldRewardedVideoAd.show();
        } else {
            Toast.makeText(myapp, "Ad Not Ready Yet", Toast.LENGTH_LONG).show();
            //广告还没准备好，不如重新load一条新的广告
            GoldRewardedVideoAd.load();
        }
        isCompleted = false;
    }

    public void showGetKeyAd() {
        //广告准备好啦可以播放了
        if (getKeyVideoAd.isAdReady()) {
            getKeyVideoAd.show();
        } else {
            Toast.makeText(myapp, "Ad Not Ready Yet", Toast.LENGTH_LONG).show();
            //广告还没准备好，不如重新load一条新的广告
            getKeyVideoAd.load();
        }
        isCompleted = false;
    }

    public void showInterstitialAd() {
        if (interstitialAd.isAdReady()) {
            interstitialAd.show();
        } else {
            Toast.makeText(myapp, "Ad Not Ready Yet", Toast.LENGTH_LONG).show();
            //广告还没准备好，不如重新load一条新的广告
            interstitialAd.load();
        }
    }

    public void loadInterstitialAd() {
        if (!interstitialAd.isAdReady()) {
            interstitialAd.load();
        }
    }

    public void showskipGoldAd() {
        //广告准备好啦可以播放了
        if (SkipRewardedVideoAd.isAdReady()) {
            SkipRewardedVideoAd.show();
        } else {
            Toast.makeText(myapp, "Ad Not Ready Yet", Toast.LENGTH_LONG).show();
            //广告还没准备好，不如重新load一条新的广告
            SkipRewardedVideoAd.load();
        }
        isCompleted = false;
    }

    public void showskipInGameAd() {
        //广告准备好啦可以播放了
        if (SkipInGameRewardedVideoAd.isAdReady()) {
            SkipInGameRewardedVideoAd.show();
        } else {
            Toast.makeText(myapp, "Ad Not Ready Yet", Toast.LENGTH_LONG).show();
            //广告还没准备好，不如重新load一条新的广告
            SkipInGameRewardedVideoAd.load();
        }
        isCompleted = false;
    }

    public void CreateSkipInGameRewardedVideoAd() {
        //游戏中跳过广告PlacementID
        String REWARDED_VIDEO_SkipInGame_PLACEMENT_ID = "YOUR_SKIP_IN_GAME_PLACEMENT_ID";
        SkipInGameRewardedVideoAd = new ATRewardVideoAd(myapp, REWARDED_VIDEO_SkipInGame_PLACEMENT_ID);
        SkipInGameRewardedVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(xyUtil.TAG, "CreateSkipInGameRewardedVideoAd");
            }
            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdFailed");
            }
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdPlayStart");
            }
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdPlayEnd");
            }
            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdPlayFailed");
            }
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdClosed");
                SkipInGameRewardedVideoAd.load();
                if (isCompleted) {
                    Log.i(xyUtil.TAG, "isCompleted");
                    reWardFinsh(true);
                }
            }
            //用户在激励视频页面完成观看，达成该广告的激励条件后的回调
            @Override
            public void onReward(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onReward");
                isCompleted = true;
            }
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }
        });
        SkipInGameRewardedVideoAd.load();
    }

    public void CreateSkipRewardedVideoAd() {
        //跳过广告PlacementID
        String REWARDED_VIDEO_SKIP_PLACEMENT_ID = "YOUR_SKIP_PLACEMENT_ID";
        SkipRewardedVideoAd = new ATRewardVideoAd(myapp, REWARDED_VIDEO_SKIP_PLACEMENT_ID);
        SkipRewardedVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                SkipRewardedVideoAd.load();
                if (isCompleted) {
                    reWardFinsh(true);
                } else {
                    reWardFinsh(false);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            //用户在激励视频页面完成观看，达成该广告的激励条件后的回调
            @Override
            public void onReward(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onReward");
                isCompleted = true;
            }
        });
        SkipRewardedVideoAd.load();
    }

    public void CreateGetGoldRewardedVideoAd() {
        //金币广告PlacementID
        String REWARDED_VIDEO_PLACEMENT_ID = "YOUR_GOLD_PLACEMENT_ID";
        GoldRewardedVideoAd = new ATRewardVideoAd(myapp, REWARDED_VIDEO_PLACEMENT_ID);
        GoldRewardedVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                GoldRewardedVideoAd.load();
                if (isCompleted) {
                    reWardFinsh(true);
                } else {
                    reWardFinsh(false);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            //用户在激励视频页面完成观看，达成该广告的激励条件后的回调
            @Override
            public void onReward(ATAdInfo entity) {
                isCompleted = true;
            }
        });
        GoldRewardedVideoAd.load();
    }

    public void CreateGetKeyRewardedVideoAd() {
        //游戏中获得关卡钥匙广告PlacementID
        String getKeyREWARDED_VIDEO_PLACEMENT_ID = "YOUR_GET_KEY_PLACEMENT_ID";
        getKeyVideoAd = new ATRewardVideoAd(myapp, getKeyREWARDED_VIDEO_PLACEMENT_ID);
        getKeyVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdPlayStart");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdPlayFailed");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onRewardedVideoAdClosed");
                getKeyVideoAd.load();
                if (isCompleted) {
                    Log.i(xyUtil.TAG, "isCompleted");
                    reWardFinsh(true);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            //用户在激励视频页面完成观看，达成该广告的激励条件后的回调
            @Override
            public void onReward(ATAdInfo entity) {
                Log.i(xyUtil.TAG, "onReward");
                isCompleted = true;
            }
        });
        getKeyVideoAd.load();
    }

    public String showAd() {
        Log.i(TAG, "showVideoAd");

        isCompleted = false;
        return "";
    }

    public void reWardFinsh(Boolean isCompleted) {
        JSONObject info = new JSONObject();
        try {
            info.put("isCompleted", isCompleted);
            xySDK.callJsMethod("onRewardedVideo", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Handler handler;

    @Override
    public void update(Observable observable, Object arg) {
        JSONObject jo = (JSONObject) arg;
        try {
            String type = jo.getString("type");
            if (type.equals("ZCUtil_getAdd1")) {
                AdType = 1;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show3timesGoldAd();
                    }
                });
            } else if (type.equals("ZCUtil_getAdd2")) {
                AdType = 2;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showskipGoldAd();
                    }
                });
            } else if (type.equals("XYUtil_getSkipInGame")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showskipInGameAd();
                    }
                });
            } else if (type.equals("XYUtil_getInterstitial")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showInterstitialAd();
                    }
                });
            } else if (type.equals("XYUtil_loadInterstitial")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                });
            } else if (type.equals("XYUtil_addKey")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showGetKeyAd();
                    }
                });
            } else if (type.equals("XYUtil_vibrator")) {
                String time = jo.getString("time");
                ((Vibrator) myapp.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(Long.parseLong(time));
            } else if (type.equals("XYUtil_startLevel")) {
                String level = jo.getString("level");
                startLevel(level);
            } else if (type.equals("XYUtil_failLevel")) {
                String level = jo.getString("level");
                String time = jo.getString("time");
                failLevel(level, time);
            } else if (type.equals("XYUtil_finishLevel")) {
                String level = jo.getString("level");
                String time = jo.getString("time");
                finishLevel(level, time);
            } else if (type.equals("XYUtil_getMoney")) {
                String mon = jo.getString("money");
                getMoney(mon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
