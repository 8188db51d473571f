/*
 * Runnable that passes a web permission request and the resources it asks for to the owner's
 * requestPermissions.
 */
package com.fenrofen.browser.web;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

class PermissionGrantTask implements Runnable {
    final FullscreenChromeClient owner;
    final PermissionRequest request;

    PermissionGrantTask(FullscreenChromeClient owner, PermissionRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // Run this after the request object exists. The request itself is passed as well, so the
        // owner can later grant or deny it.
        owner.requestPermissions(request.getResources(), request);
    }
}
