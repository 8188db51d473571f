package com.fenrofen.browser.web;

import webshell.app.main.StringDecoder;
import app.client.core.utils.Callback;
import app.client.core.utils.ToastUtil;

class ToastResultCallback implements Callback {
    final FullscreenChromeClient owner;

    ToastResultCallback(FullscreenChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void CallBack(Object o) {
        boolean hasPermission = (boolean) o;
        if (!hasPermission) {
            String content = StringDecoder.decodeBase64("");
            ToastUtil.showToast(owner.webViewController.context, content);
        }
    }
}
