/*
 * Hides the website layout that LawsLinkClickListener and PrivacyLinkClickListener make visible.
 */
package webshell.app.main;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final WebBrowserActivity host;

    HideViewClickListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.websiteLayout.setVisibility(View.GONE);
    }
}
