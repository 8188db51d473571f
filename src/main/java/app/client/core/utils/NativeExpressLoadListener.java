/*
 * Handles a native express ad load by rendering every returned ad and keeping the first in
 * NativeAdManager.expressAd; on error it shows a short toast built from the error message and
 * code.
 */
package app.client.core.utils;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import webshell.app.main.StringDecoder;

import java.util.List;

class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final NativeAdManager nativeAdManager;
    final Context context;

    NativeExpressLoadListener(NativeAdManager nativeAdManager, Context context) {
        this.nativeAdManager = nativeAdManager;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        // The toast text is a decoded string, the message, another decoded string, then the
        // numeric code, in that order.
        Toast.makeText(context, new StringBuilder(StringDecoder.decodeBase64("")).append(message).append(StringDecoder.decodeBase64("")).append(code).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list leaves expressAd unchanged.
        if (ads == null || ads.isEmpty()) {return;}
        // Every ad is rendered, not only the one that is kept.
        for (TTNativeExpressAd ad : ads) {
            ad.render();
        }
        // The first ad replaces any earlier value of expressAd.
        nativeAdManager.expressAd = ads.get(0);
    }
}
