/*
 * Touch listener that consumes nothing: returning false lets every touch event continue to the
 * view's own handling.
 */
package app.client.core.utils;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final AgreementWebView agreementWebView;

    NoOpTouchListener(AgreementWebView agreementWebView){
        this.agreementWebView = agreementWebView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
