/*
 * Ad SDK callbacks for the splash. A loaded ad replaces whatever is in the container, and an error
 * or a timeout leaves for the browser through jump. Each path first cancels the pending MSG_JUMP
 * on timeoutHandler, so SplashAd's own fallback does not fire as well.
 */
package app.client.core.utils;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;

class SplashAdListener implements TTAdNative.SplashAdListener {
    final SplashAd splashAd;

    SplashAdListener(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onError(int code, String message) {
        leave();
    }

    @Override
    public void onTimeout() {
        leave();
    }

    @Override
    public void onSplashAdLoad(View splashView) {
        splashAd.timeoutHandler.removeMessages(SplashAd.MSG_JUMP);
        splashAd.adContainer.removeAllViews();
        splashAd.adContainer.addView(splashView);
    }

    private void leave() {
        splashAd.timeoutHandler.removeMessages(SplashAd.MSG_JUMP);
        // hasJumped makes sure jump runs at most once, even if both an error and a timeout arrive.
        if (!splashAd.hasJumped) {
            splashAd.hasJumped = true;
            splashAd.jump();
        }
    }
}
