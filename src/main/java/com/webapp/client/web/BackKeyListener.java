/*
 * Handles the Back key by stepping the wrapped web view back one history entry when it has one;
 * otherwise the key is left for default handling.
 */
package com.webapp.client.web;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    BackKeyListener(final AppWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Only the down event is checked, so the matching up event falls through and returns
        // false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
            }
        }
        return false;
    }
    
    private final AppWebView webView;
}
