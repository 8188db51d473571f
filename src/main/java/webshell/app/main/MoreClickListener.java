/*
 * Passes the main web view's current URL to WebBrowserActivity.openBrowser, and skips the call
 * when the view or its URL is null.
 */
package webshell.app.main;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final WebBrowserActivity host;

    MoreClickListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.mainWebView != null && host.mainWebView.getUrl() != null) {
            WebBrowserActivity.openBrowser(host, host.mainWebView.getUrl());
        }
    }
}
