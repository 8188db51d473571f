/*
 * Dialog button handler that starts a download of the network check task's file URL, using the
 * task's context, and then dismisses the dialog.
 */
package webshell.app.main;

import android.content.DialogInterface;

import app.client.core.utils.AppHelper;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    private final NetworkCheckTask task;

    DownloadDialogClickListener(NetworkCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppHelper.startDownload(task.fileUrl, task.context);
        dialog.dismiss();
    }
}
