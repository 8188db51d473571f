/*
 * Dialog button handler that settles a pending JavaScript dialog.
 */
package com.webapp.client.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {
    JsConfirmClickListener(final WebChromeHost host, final JsResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // The result is confirmed whichever button index arrives; a JsResult must be settled once
        // or the page's script stays waiting.
        result.confirm();
    }
    
    private final JsResult result;
    private final WebChromeHost host;
}
