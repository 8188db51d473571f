/*
 * Click handler that reloads the current page of its owner's web view each time the view it is
 * attached to is tapped.
 */
package com.fenrofen.browser.web;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final BrowserView owner;

    ReloadClickListener(BrowserView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.webView.reload();
    }
}
