/*
 * Hides the download panel of the activity reached through owner.owner.host. The view change
 * requires running on the UI thread.
 */
package webshell.app.main;

import android.view.View;

class HideViewRunnable implements Runnable {
    final DownloadSampleListener owner;

    HideViewRunnable(DownloadSampleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.host.downloadPanel.setVisibility(View.GONE);
    }
}
