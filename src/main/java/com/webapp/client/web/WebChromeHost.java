/*
 * Chrome client for AppWebView that shows JS confirm prompts as native dialogs.
 */
package com.webapp.client.web;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Answers a page's JS confirm with a dialog whose buttons confirm it. */
class WebChromeHost extends WebChromeClient {
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // The dialog cannot be cancelled, so one of its two buttons always settles the page's
        // result.
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result))
                .setNegativeButton(android.R.string.cancel, new JsConfirmClickListener(this, result))
                .show();
        // true tells the web view that this code owns result, so the page's confirm waits until a
        // button listener settles it.
        return true;
    }
}
