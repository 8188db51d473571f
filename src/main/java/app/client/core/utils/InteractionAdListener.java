/*
 * Receives the result of an express ad load and shows the first ad as an interaction ad on the
 * stored activity.
 */
package app.client.core.utils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class InteractionAdListener implements TTAdNative.NativeExpressAdListener {
    final Activity context;

    InteractionAdListener(Activity context) {
        this.context = context;
    }

    /**
     * Load errors are ignored, so nothing is shown.
     */
    @Override
    public void onError(int code, String message) {}

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list ends the callback without touching AdManager's shared ad.
        if (ads == null || ads.size() == 0) {return;}
        // Only the first ad is used, and it is kept in the static AdManager.mTTAd, so a later load
        // replaces it.
        AdManager.mTTAd = ads.get(0);
        // The listener is bound before render is called, so it is in place before rendering
        // starts.
        AdManager.bindAdListener(AdManager.mTTAd);
        AdManager.mTTAd.render();
        AdManager.mTTAd.showInteractionExpressAd(context);
    }
}
