package com.fenrofen.browser.web;

/** Once the header is laid out, its height is how far the web view slides. */
class TwoHeadSetupTask implements Runnable {
    final SlidingWebView owner;

    TwoHeadSetupTask(SlidingWebView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int height = owner.secondaryView.getHeight();
        if (height > 0) {
            owner.slideThreshold = height;
        }
        owner.setTranslationY(owner.slideThreshold);
    }
}
