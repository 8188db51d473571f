/*
 * Base for splash ad loaders. A subclass fills the given container in load and frees its ad in
 * destory. jump hands control to the browser activity and then always calls destory, whatever the
 * activity is.
 */
package app.client.core.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import webshell.app.main.WebBrowserActivity;

public abstract class AdLoader {
    protected final Activity activity;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    public abstract void load(RelativeLayout container);

    /** Leaves the splash for the web view. */
    protected void jump() {
        // Only the browser activity can move on to the web view; under any other activity, jump
        // still frees the ad.
        if (activity instanceof WebBrowserActivity) {
            ((WebBrowserActivity) activity).jump();
        }
        destory();
    }

    public abstract void destory();
}
