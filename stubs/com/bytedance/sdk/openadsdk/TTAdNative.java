/* Stand-in for the ad SDK, which is not served: a plain placeholder view is the ad for a non-empty code id; an empty one gets onError. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int NO_AD = 20001;
    final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers after a network's latency, on the main thread, as the service does. */
    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 50);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        later(() -> nativeExpress(slot, listener));
    }

    private void nativeExpress(AdSlot slot, NativeExpressAdListener listener) {
        if (slot.codeId.isEmpty()) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot.codeId));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        later(() -> rewardVideo(slot, listener));
    }

    private void rewardVideo(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.codeId.isEmpty()) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot.codeId);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /**
     * The timeout is ignored, so onTimeout is never called and only onSplashAdLoad or onError
     * arrives, after the fixed delay; the SDK itself calls onTimeout when no splash ad comes in
     * time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        later(() -> splash(slot, listener));
    }

    private void splash(AdSlot slot, SplashAdListener listener) {
        if (slot.codeId.isEmpty()) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        listener.onSplashAdLoad(TTNativeExpressAd.placeholder(context, slot.codeId));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(View splashView);
    }
}
