// Stand-in for the TopOn/AnyThink ad SDK: an interstitial ad. There is no ad network here:
// load() makes the ad ready later on the main looper, and show() plays it through at once.
package com.anythink.interstitial.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
    private static final String TAG = "ATInterstitial";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        handler.post(() -> {
            ready = true;
            Log.i(TAG, "loaded " + placementId);
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        Log.i(TAG, "show " + placementId);
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart();
        listener.onInterstitialAdVideoEnd();
        Log.i(TAG, "closed " + placementId);
        listener.onInterstitialAdClose(info);
    }
}
