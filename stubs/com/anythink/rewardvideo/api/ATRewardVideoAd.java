// Stand-in for the TopOn/AnyThink ad SDK: a rewarded video ad (see ATBaseAd).
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;

public class ATRewardVideoAd extends ATBaseAd<ATRewardVideoListener> {
    /** The user closes the ad before it ends, so earns no reward. */
    public boolean closeBeforeReward;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void play(ATAdInfo info) {
        listener.onRewardedVideoAdPlayStart(info);
        if (!closeBeforeReward) {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }
        log("closed");
        listener.onRewardedVideoAdClosed(info);
    }
}
