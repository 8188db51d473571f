/*
 * Handles a rewarded-video load by attaching a RewardAdListener and showing the ad at once on the
 * stored activity; errors and cache notifications are ignored.
 */
package app.client.core.utils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoAdLoadListener implements TTAdNative.RewardVideoAdListener {
    final Activity context;

    RewardVideoAdLoadListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
        // The listener is attached before the ad is shown, so it is in place when playback starts.
        ad.setRewardAdInteractionListener(new RewardAdListener(this));
        ad.showRewardVideoAd(context);
    }

    @Override
    public void onRewardVideoCached() {}

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {}
}
