package com.webapp.client.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** An android web view that keeps links inside when loadInsideWebView and goes back on the back key. */
public class AppWebView extends WebView {
    public boolean loadInsideWebView = true;

    public AppWebView(Context context) {
        this(context, null);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BrowserWebViewClient(this));
        setWebChromeClient(new WebChromeHost());
        setOnKeyListener(new BackKeyListener(this));
    }
}
