/*
 * A countdown that does nothing on each tick and, when it finishes, removes the owner's direction
 * button from the activity's decor view.
 */
package com.fenrofen.browser.web;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.ViewGroup;

/** Takes the direction button away when its time is up. */
class DirectionHideTimer extends CountDownTimer {
    final FullscreenChromeClient owner;

    DirectionHideTimer(FullscreenChromeClient owner, long total, long tick) {
        super(total, tick);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Because of the null check and the reset to null, a timer that ends after the button is
        // already gone does nothing.
        if (owner.directionButton != null) {
            ((ViewGroup) ((Activity) owner.webViewController.context).getWindow().getDecorView()).removeView(owner.directionButton);
            owner.directionButton = null;
        }
    }
}
