package app.client.core.utils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import webshell.app.main.WebApplication;

class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoAdLoadListener owner;

    RewardAdListener(RewardVideoAdLoadListener owner) {
        this.owner = owner;
    }

    /** When the video closes, the countdown to the next one starts again. */
    @Override
    public void onAdClose() {
        EventBus.sendEvent(new EventMessage<>(WebApplication.rewardAdClosedCode));
    }
}
