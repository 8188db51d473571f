/*
 * Cancels the download UI: it re-enables add, disables pause, pauses every FileDownloader task
 * rather than only one, and hides the download panel.
 */
package webshell.app.main;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class CancelDownloadListener implements View.OnClickListener {
    final WebBrowserActivity host;

    CancelDownloadListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.singleDownloadAddBtn.setEnabled(true);
        host.singleDownloadPauseBtn.setEnabled(false);
        FileDownloader.getImpl().pauseAll();
        host.downloadPanel.setVisibility(View.GONE);
    }
}
