/*
 * Animation listener that slides the owner's container up while fading it out, and moves the owner
 * view itself up into place.
 */
package com.fenrofen.browser.web;

import android.animation.ValueAnimator;

class TranslationAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final SlidingWebView owner;

    TranslationAnimListener(SlidingWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float ratio = (float) valueAnimator.getAnimatedValue();
        // Example: with slideThreshold 200 and ratio 0.25, the container is at -50 with alpha 0.75
        // and the view is at 150. At ratio 1 these become -200, 0 and 0.
        owner.container.setTranslationY(-owner.slideThreshold * ratio);
        owner.container.setAlpha(1f - ratio);
        owner.setTranslationY(owner.slideThreshold * (1f - ratio));
    }
}
