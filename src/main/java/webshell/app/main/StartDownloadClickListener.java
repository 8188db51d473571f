/*
 * Click handler that starts one download of the stored URL and swaps the buttons, disabling start
 * and enabling pause, the reverse of PauseDownloadClickListener; progress goes to a
 * DownloadSampleListener built with this object, which exposes the host activity.
 */
package webshell.app.main;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class StartDownloadClickListener implements View.OnClickListener {
    final WebBrowserActivity host;
    private final String url;

    StartDownloadClickListener(WebBrowserActivity activity, String url) {
        this.host = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The true argument treats the path as a directory; progress callbacks are capped at 300
        // and speed updates come at least 400 ms apart.
        FileDownloader.getImpl().create(url)
                .setPath(StringDecoder.decodeBase64(""), true)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new DownloadSampleListener(this)).start();
        host.singleDownloadAddBtn.setEnabled(false);
        host.singleDownloadPauseBtn.setEnabled(true);
    }
}
