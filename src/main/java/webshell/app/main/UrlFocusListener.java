/*
 * When the search box gains focus, fills it with the current page URL and selects all of it, so
 * typing replaces the URL. Nothing changes on focus loss or when there is no URL.
 */
package webshell.app.main;

import android.view.View;

class UrlFocusListener implements View.OnFocusChangeListener {
    final WebBrowserActivity host;

    UrlFocusListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && host.mainWebView != null && host.mainWebView.getUrl() != null) {
            host.searchText.setText(host.mainWebView.getUrl());
            host.searchText.selectAll();
        }
    }
}
