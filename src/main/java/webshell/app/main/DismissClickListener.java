package webshell.app.main;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    private final NetworkCheckTask t;

    DismissClickListener(NetworkCheckTask task) {
        this.t = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
