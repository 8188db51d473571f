/*
 * Dialog button handler that closes its dialog and does nothing else.
 */
package webshell.app.main;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final WebBrowserActivity host;

    DismissDialogListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
