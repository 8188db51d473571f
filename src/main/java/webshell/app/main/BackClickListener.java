/*
 * Click handler that moves the activity's main web view one step back in its history, doing
 * nothing when the view is null or has no earlier page.
 */
package webshell.app.main;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    BackClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mainWebView != null) {
            if (activity.mainWebView.canGoBack()) {
                activity.mainWebView.goBack();
            }
        }
    }
}
