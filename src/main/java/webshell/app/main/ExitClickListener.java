/*
 * Click handler that calls the activity's exit method when its view is tapped.
 */
package webshell.app.main;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    ExitClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exit();
    }
}
