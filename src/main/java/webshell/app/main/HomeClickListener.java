/*
 * Click handler that loads the activity's home URL in the main web view, if one exists, and then
 * shows an ad.
 */
package webshell.app.main;

import android.view.View;

import app.client.core.utils.AdManager;

class HomeClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    HomeClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mainWebView != null) {
            activity.mainWebView.loadUrl(activity.homeUrl);
        }
        // The ad call runs even when the web view is null.
        AdManager.addRandomAd(activity.hostActivity);
    }
}
