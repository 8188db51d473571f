/*
 * Task that passes the string given at construction to the main web view's loadUrl each time it
 * runs.
 */
package webshell.app.main;

class LoadJsRunnable implements Runnable {
    private final WebBrowserActivity activity;
    private final String js;

    LoadJsRunnable(WebBrowserActivity activity, String js) {
        this.activity = activity;
        this.js = js;
    }

    @Override
    public void run() {
        activity.mainWebView.loadUrl(js);
    }
}
