/*
 * Pull-to-refresh handler for the main web view: a pull is allowed only when the content is at its
 * top, and a pull reloads the page or loads the home URL, then ends the refresh a second later
 * through RefreshCompleteRunnable, which reads the stored layout.
 */
package webshell.app.main;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class PullRefreshHandler extends PtrDefaultHandler {
    final PtrClassicFrameLayout refreshLayout;
    private final WebBrowserActivity activity;

    PullRefreshHandler(WebBrowserActivity activity, PtrClassicFrameLayout ptrClassicFrameLayout) {
        super();
        this.activity = activity;
        this.refreshLayout = ptrClassicFrameLayout;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (activity.mainWebView != null) {
            // A null URL, or one ending in the configured suffix, falls back to the home URL
            // instead of reloading.
            if (activity.mainWebView.getUrl() == null || activity.mainWebView.getUrl().endsWith(StringDecoder.decodeBase64(""))) {
                activity.mainWebView.loadUrl(activity.homeUrl);
            } else {
                activity.mainWebView.reload();
            }
        }
        // Posted even when the web view is null, so the refresh still completes after 1000 ms.
        frame.postDelayed(new RefreshCompleteRunnable(this), 1000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // canScrollVertically(-1) is true while the content can still scroll up, so a refresh
        // starts only at the top.
        return !content.canScrollVertically(-1);
    }
}
