/*
 * Click handler that opens the search field filled with the web view's current URL.
 */
package com.fenrofen.browser.web;

import android.view.View;

class ShowSearchClickListener implements View.OnClickListener {
    final BrowserView owner;

    ShowSearchClickListener(BrowserView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showSearch(owner.webView.getUrl());
    }
}
