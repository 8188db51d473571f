/*
 * Dialog button handler that dismisses its dialog, whatever button index is passed.
 */
package webshell.app.main;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    private final NetworkCheckTask task;

    DismissClickListener(NetworkCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
