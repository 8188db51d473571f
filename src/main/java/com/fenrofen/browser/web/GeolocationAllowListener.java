/*
 * Dialog button that grants the page at origin access to location.
 */
package com.fenrofen.browser.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeolocationAllowListener implements DialogInterface.OnClickListener {
    final FullscreenChromeClient owner;
    final GeolocationPermissionsCallback callback;
    final String origin;

    GeolocationAllowListener(FullscreenChromeClient owner, GeolocationPermissionsCallback callback, String origin) {
        this.owner = owner;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The two true values allow access and ask the web view to remember the choice for this
        // origin, so the page is not asked about again.
        callback.invoke(origin, true, true);
    }
}
