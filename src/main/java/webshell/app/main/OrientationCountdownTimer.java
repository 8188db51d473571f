/*
 * Countdown that on every tick reapplies the host's orientation, portrait when
 * WebApplication.isVerticalVideo is set and landscape otherwise; finishing does nothing.
 */
package webshell.app.main;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;

class OrientationCountdownTimer extends CountDownTimer {
    final WebBrowserActivity host;

    OrientationCountdownTimer(WebBrowserActivity host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The flag is read again on each tick, so a change takes effect by the next interval.
        host.setRequestedOrientation(WebApplication.isVerticalVideo ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onFinish() {
    }
}
