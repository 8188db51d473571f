/*
 * Declining closes the host activity at once through finish.
 */
package webshell.app.main;

import android.view.View;

class DisagreeClickListener implements View.OnClickListener {
    final WebBrowserActivity host;

    DisagreeClickListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.finish();
    }
}
