/*
 * Receives the result of a permission check as a Boolean and settles the held web permission
 * request. A denial shows a toast and denies the request, and a grant passes every resource the
 * request asked for.
 */
package com.fenrofen.browser.web;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import webshell.app.main.StringDecoder;
import app.client.core.utils.Callback;
import app.client.core.utils.ToastUtil;

class ToastResultCallback implements Callback {
    final FullscreenChromeClient owner;
    final PermissionRequest request;

    ToastResultCallback(FullscreenChromeClient owner, PermissionRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void CallBack(Object o) {
        // The argument must be a Boolean. A null value or any other type throws during the cast or
        // the unboxing.
        boolean hasPermission = (boolean) o;
        if (!hasPermission) {
            String content = StringDecoder.decodeBase64("");
            ToastUtil.showToast(owner.webViewController.context, content);
            request.deny();
        } else {
            request.grant(request.getResources());
        }
    }
}
