/*
 * Animator callback that copies each animated integer into the controller's progress bar and into
 * mCurProgress, which onProgressChanged reads to decide whether to finish the bar's animation.
 */
package com.fenrofen.browser.web;

import android.animation.ValueAnimator;

class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final WebViewController webViewController;

    ProgressAnimListener(WebViewController webViewController) {
        this.webViewController = webViewController;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        this.webViewController.progressBar.setProgress(intValue);
        this.webViewController.mCurProgress = intValue;
    }
}
