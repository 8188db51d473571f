/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button index is passed.
 */
package webshell.app.main;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
