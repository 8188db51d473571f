/*
 * Click handler that pauses all downloads of the shared downloader and flips the buttons, enabling
 * start and disabling pause; StartDownloadClickListener does the reverse.
 */
package webshell.app.main;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseDownloadClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    PauseDownloadClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.singleDownloadAddBtn.setEnabled(true);
        activity.singleDownloadPauseBtn.setEnabled(false);
        FileDownloader.getImpl().pauseAll();
    }
}
