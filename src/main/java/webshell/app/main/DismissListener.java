/*
 * Negative-button handler for the no-Wi-Fi dialog raised by NetworkCheckTask; a click just
 * dismisses that dialog.
 */
package webshell.app.main;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final NetworkCheckTask owner;

    DismissListener(NetworkCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
