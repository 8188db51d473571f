/*
 * Dialog button handler that cancels the held JavaScript dialog result. A null result is skipped.
 */
package com.fenrofen.browser.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsCancelListener implements DialogInterface.OnClickListener {
    final FullscreenChromeClient owner;
    final JsResult result;

    JsCancelListener(FullscreenChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (result != null) result.cancel();
    }
}
