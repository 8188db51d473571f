/* Stand-in for the ad SDK, which is not served: a plain placeholder view is the ad for a non-empty code id; an empty one gets onError. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public class TTRewardVideoAd {
    final String codeId;
    RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(TTNativeExpressAd.placeholder(activity, codeId));
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        dialog.show();
    }

    public interface RewardAdInteractionListener {
        void onAdClose();
    }
}
