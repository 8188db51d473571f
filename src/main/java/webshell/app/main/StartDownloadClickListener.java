package webshell.app.main;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class StartDownloadClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;
    private final String url;

    StartDownloadClickListener(WebBrowserActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        FileDownloader.getImpl().create(url)
                .setPath(StringDecoder.decodeBase64(""), true)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new SingleDownloadListener(this)).start();
        activity.singleDownloadAddBtn.setEnabled(false);
        activity.singleDownloadPauseBtn.setEnabled(true);
    }
}
