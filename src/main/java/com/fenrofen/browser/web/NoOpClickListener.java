/*
 * Dialog button handler whose click does nothing. Its owner reference is stored but not used.
 */
package com.fenrofen.browser.web;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final FullscreenChromeClient owner;

    NoOpClickListener(FullscreenChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
