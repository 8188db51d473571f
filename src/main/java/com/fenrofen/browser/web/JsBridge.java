/*
 * Methods exposed to page JavaScript, working on the owning WebViewController's state and helpers.
 */
package com.fenrofen.browser.web;

import android.webkit.JavascriptInterface;

import webshell.app.main.WebApplication;
import webshell.app.main.StringDecoder;

public class JsBridge {
    final WebViewController owner;

    public JsBridge(WebViewController owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void getSource(String source) {
        String verticalSource = StringDecoder.decodeBase64("");
        // The flag changes only when source matches one of the two decoded strings. It is set true
        // only for the first one, and any other source leaves it unchanged.
        if (verticalSource.equals(source) || StringDecoder.decodeBase64("").equals(source)) {
            WebApplication.isVerticalVideo = verticalSource.equals(source);
        }
    }

    @JavascriptInterface
    public void down(String content, String filename) {
        WebViewController.base64ToFile(owner.context, content, filename);
    }

    @JavascriptInterface
    public void openImage(String base64Image) {
        // The callback runs once and is then cleared, so a later call does nothing until a new
        // callback is set.
        if (owner.callback != null) {
            owner.callback.call(base64Image);
            owner.callback = null;
        }
    }
}
