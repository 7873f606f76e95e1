// Stand-in for the TopOn/AnyThink ad SDK: what its ads share. There is no ad network here:
// load() makes the ad ready later on the main looper, and show() plays it through at once.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class ATBaseAd<L> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private boolean ready;
    protected L listener;

    protected ATBaseAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void load() {
        log("load");
        handler.post(() -> {
            ready = true;
            log("loaded");
            onLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        log("show");
        play(new ATAdInfo());
    }

    protected void log(String what) {
        Log.i(getClass().getSimpleName(), what + " " + placementId);
    }

    protected abstract void onLoaded();

    /** Runs the ad's callbacks from its start to its close. */
    protected abstract void play(ATAdInfo info);
}
