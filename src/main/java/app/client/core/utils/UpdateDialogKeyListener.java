/*
 * Key listener for the update dialog; returning true consumes the key.
 */
package app.client.core.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Holds the back key while the update dialog shows. */
class UpdateDialogKeyListener implements DialogInterface.OnKeyListener {
    final UpdateCheckTask owner;

    UpdateDialogKeyListener(UpdateCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The search key is swallowed as well as back, so neither one closes the dialog; all other
        // keys are passed on.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
