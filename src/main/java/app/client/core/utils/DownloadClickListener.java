/*
 * Dialog button handler that passes the stored download url to the activity held by the
 * update-check task.
 */
package app.client.core.utils;

import android.content.DialogInterface;

import webshell.app.main.WebBrowserActivity;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckTask updateCheckTask;
    final String downloadUrl;

    DownloadClickListener(UpdateCheckTask updateCheckTask, String downloadUrl) {
        this.updateCheckTask = updateCheckTask;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Assumes updateCheckTask.context is a WebBrowserActivity; any other context type makes the
     * cast throw ClassCastException.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((WebBrowserActivity) updateCheckTask.context).isDownloadUrl(updateCheckTask.context, downloadUrl);
    }
}
