/* Stand-in for the ad SDK, which is not served: a plain placeholder view is the ad for a non-empty code id; an empty one gets onError. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    final View view;
    boolean rendered;
    AdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        view = placeholder(context, codeId);
    }

    static View placeholder(Context context, String codeId) {
        TextView view = new TextView(context);
        view.setText("AD " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(300);
        view.setBackgroundColor(Color.rgb(255, 224, 130));
        view.setTextColor(Color.BLACK);
        return view;
    }

    public void render() {
        // render only sets a flag and calls nothing back, unlike the SDK, which reports
        // onRenderSuccess or onRenderFail to the interaction listener.
        rendered = true;
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionExpressAd(Activity activity) {
        if (!rendered) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
    }

    public interface AdInteractionListener {
        void onAdDismiss();
    }
}
