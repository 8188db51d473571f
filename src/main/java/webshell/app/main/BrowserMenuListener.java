/*
 * Routes a choice from a list dialog: item 0 calls openCarcme, item 1 calls openFileChooseProcess,
 * and any other index calls openFilesChooseProcess.
 */
package webshell.app.main;

import android.content.DialogInterface;

class BrowserMenuListener implements DialogInterface.OnClickListener {
    final WebBrowserActivity host;

    BrowserMenuListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            host.openCarcme();
        } else if (which == 1) {
            host.openFileChooseProcess();
        } else {
            host.openFilesChooseProcess();
        }
    }
}
