/*
 * Dialog button handler that finishes the host activity and closes the screen; the dialog itself
 * is not dismissed here.
 */
package webshell.app.main;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final WebBrowserActivity host;

    FinishClickListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.finish();
    }
}
