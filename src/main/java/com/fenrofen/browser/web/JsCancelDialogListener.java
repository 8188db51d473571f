/*
 * Dialog button handler that cancels the pending JavaScript dialog result, if one exists.
 */
package com.fenrofen.browser.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsCancelDialogListener implements DialogInterface.OnClickListener {
    final FullscreenChromeClient owner;
    final JsResult result;

    JsCancelDialogListener(FullscreenChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (result != null) result.cancel();
    }
}
