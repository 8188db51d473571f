/* Stand-in for the ad SDK, which is not served: a plain placeholder view is the ad for a non-empty code id; an empty one gets onError. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = TTAdNative::new;

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
