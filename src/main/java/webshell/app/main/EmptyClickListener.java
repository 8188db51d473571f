/*
 * Closes whatever dialog it is attached to, whichever button is pressed, and does nothing more.
 */
package webshell.app.main;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final CameraClickListener owner;

    EmptyClickListener(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
