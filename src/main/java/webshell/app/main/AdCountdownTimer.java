/*
 * Drives a countdown before a full-screen ad: ticks may write the remaining time into the host's
 * ad info view, and finishing shows the full ad for the host.
 */
package webshell.app.main;

import android.os.CountDownTimer;

import app.client.core.utils.AdManager;

class AdCountdownTimer extends CountDownTimer {
    final WebBrowserActivity host;


    AdCountdownTimer(WebBrowserActivity host, long totalTime, long tick) {
        super(totalTime, tick);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AppConfig.replaceflag_IS_SHOWADTIME) {
            // Integer division keeps whole seconds only, so 4500 ms remaining is formatted as 4
            // seconds.
            String time = host.formatLongToTimeStr(millisUntilFinished / 1000);
            host.adInfoView.setText(time + StringDecoder.decodeBase64(""));
        }
    }

    @Override
    public void onFinish() {
        AdManager.showFullAd(host);
    }
}
