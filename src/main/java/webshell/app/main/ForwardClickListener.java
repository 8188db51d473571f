/*
 * Moves the main web view one page forward. It does nothing when the view is null or there is no
 * forward history.
 */
package webshell.app.main;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    ForwardClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mainWebView != null && activity.mainWebView.canGoForward()) {
            activity.mainWebView.goForward();
        }
    }
}
