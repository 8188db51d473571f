package app.client.core.utils;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final NativeAdManager manager;

    NativeAdInteractionListener(NativeAdManager manager) {
        this.manager = manager;
    }

    /** A shown ad is spent: the next exit shows a fresh one. */
    @Override
    public void onAdShow(TTNativeAd ad) {
        manager.expressAd = null;
    }
}
