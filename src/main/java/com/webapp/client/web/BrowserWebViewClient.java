/*
 * Decides where link navigation goes. URLs that match one of the first-checked prefixes, including
 * any starting with "ftp", load in the web view when its loadInsideWebView flag is set. Otherwise
 * they, like every other URL, are parsed as intent URIs and started as an external activity.
 * Returning true tells the web view the navigation was handled; false lets it load the URL itself.
 */
package com.webapp.client.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import webshell.app.main.StringDecoder;

import java.net.URISyntaxException;

class BrowserWebViewClient extends WebViewClient {
    BrowserWebViewClient(final AppWebView webView) {
        super();
        this.webView = webView;
    }

    /**
     * The page lifecycle and error callbacks below only defer to the WebViewClient defaults.
     */
    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url.startsWith(StringDecoder.decodeBase64("")) || url.startsWith(StringDecoder.decodeBase64("")) || url.startsWith("ftp")) {
            // When the flag is set, the URL goes into this same view, and true stops the web view
            // from loading it a second time.
            if (webView.loadInsideWebView) {
                view.loadUrl(url);
                return true;
            } else
                try {
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Marking the intent browsable and clearing its component and selector leaves
                    // the choice to apps that accept browsable links, rather than to a component
                    // named inside the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    webView.getContext().startActivity(intent);
                    return true;
                } catch (final URISyntaxException ex) {} catch (final ActivityNotFoundException e) {}

            // Reached only when parsing failed or no activity accepted the intent, so the web view
            // falls back to loading the URL itself.
            return false;
        } else
            try {
                // Other schemes are handed to an external app
                final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                webView.getContext().startActivity(intent);
                return true;
            } catch (final URISyntaxException ex) {} catch (final ActivityNotFoundException e) {}

        // Same fallback as above for the external-app branch: a failed parse or launch returns
        // false.
        return false;
    }

    final AppWebView webView;
}
