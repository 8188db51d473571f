/*
 * Static entry to the ad SDK. Each load gets the SDK's manager, makes a native loader for the
 * activity and uses one shared slot setting. Interaction ads are handed to InteractionAdListener
 * and reward videos to RewardVideoAdLoadListener. mTTAd is one express ad shared by all callers,
 * which the dismiss listener clears.
 */
package app.client.core.utils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import webshell.app.main.AppConfig;

public class AdManager {
    /**
     * Shared by every caller; once the ad bound in bindAdListener is dismissed, this is set back
     * to null.
     */
    public static TTNativeExpressAd mTTAd;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                mTTAd = null;
            }
        });
    }

    public static void addRandomAd(Activity activity) {
        addRandomAd(false, activity);
    }

    /** Loads an interaction ad; without force only when ads are on. */
    public static void addRandomAd(boolean force, Activity activity) {
        // force skips the config switch. For example, addRandomAd(activity) passes false, so
        // nothing loads while replaceflag_IS_SHOW_AD is off.
        if (!force && !AppConfig.replaceflag_IS_SHOW_AD) {
            return;
        }
        get().createAdNative(activity).loadInteractionExpressAd(slot(), new InteractionAdListener(activity));
    }

    /**
     * Unlike addRandomAd, there is no config check here, so the reward video loads every time.
     */
    public static void showFullAd(Activity activity) {
        get().createAdNative(activity).loadRewardVideoAd(slot(), new RewardVideoAdLoadListener(activity));
    }

    private static AdSlot slot() {
        // Both ad kinds share this slot: the config's code id, deep links allowed, a 300 by 300
        // express size and a count of one ad.
        return new AdSlot.Builder().setCodeId(AppConfig.replaceflag_infoFlowAd).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(300f, 300f).setAdCount(1).build();
    }
}
