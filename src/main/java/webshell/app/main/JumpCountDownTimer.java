/*
 * Countdown timer that shows the remaining whole seconds in the activity's counter view and calls
 * the activity's jump step when time runs out.
 */
package webshell.app.main;

import android.os.CountDownTimer;

class JumpCountDownTimer extends CountDownTimer {

    private final WebBrowserActivity activity;

    JumpCountDownTimer(WebBrowserActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining shows 4 and a tick below 1000 ms shows
        // 0.
        activity.counterDownView.setText(String.valueOf((millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        activity.jump();
    }
}
