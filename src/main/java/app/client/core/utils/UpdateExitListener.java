/*
 * Dialog button handler that ends the process when mustUpdate equals a decoded marker string; for
 * any other value the click does nothing here.
 */
package app.client.core.utils;

import android.content.DialogInterface;

import webshell.app.main.StringDecoder;

class UpdateExitListener implements DialogInterface.OnClickListener {
    final UpdateCheckTask updateCheckTask;
    final String mustUpdate;

    UpdateExitListener(UpdateCheckTask updateCheckTask, String mustUpdate) {
        this.updateCheckTask = updateCheckTask;
        this.mustUpdate = mustUpdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // mustUpdate must be non-null, or equals throws NullPointerException.
        if (mustUpdate.equals(StringDecoder.decodeBase64(""))) {
            System.exit(0);
        }
    }
}
