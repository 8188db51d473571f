/*
 * Reveals the website layout and loads a page into the welcome web view; HideViewClickListener
 * hides that layout again.
 */
package webshell.app.main;

import android.view.View;

class LawsLinkClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    LawsLinkClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.websiteLayout.setVisibility(View.VISIBLE);
        activity.welcomeWebView.loadUrl(StringDecoder.decodeBase64(""));
    }
}
