/* Stand-in for the ad SDK, which is not served: a plain placeholder view is the ad for a non-empty code id; an empty one gets onError. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
