// Stand-in for the TopOn/AnyThink ad SDK: a rewarded video ad. There is no ad network here:
// load() makes the ad ready later on the main looper, and show() plays it through at once.
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
    private static final String TAG = "ATRewardVideoAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;
    /** The user closes the ad before it ends, so earns no reward. */
    public boolean closeBeforeReward;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        handler.post(() -> {
            ready = true;
            Log.i(TAG, "loaded " + placementId);
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        Log.i(TAG, "show " + placementId);
        listener.onRewardedVideoAdPlayStart(info);
        if (!closeBeforeReward) {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }
        Log.i(TAG, "closed " + placementId);
        listener.onRewardedVideoAdClosed(info);
    }
}
