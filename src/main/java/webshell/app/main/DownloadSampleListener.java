/*
 * Reports a download's progress as text in the host's single download info view. On completion it
 * hides a view on the UI thread, starts installing the downloaded file and shows a long toast with
 * its path. It reaches the host activity through the StartDownloadClickListener that created it.
 * The other callbacks only defer to the base listener.
 */
package webshell.app.main;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import com.webapp.client.web.ApkInstaller;
import app.client.core.utils.FileUtils;
import app.client.core.utils.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;

class DownloadSampleListener extends FileDownloadSampleListener {
    final StartDownloadClickListener owner;

    DownloadSampleListener(StartDownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);

        // Builds a "done/total" size label from the two byte counts.
        String downloadedSize = FileUtils.formatFileSize(soFarBytes) + "/" + FileUtils.formatFileSize(totalBytes);
        String percent = StringDecoder.decodeBase64("");
        // Guards against an unknown or zero total, where the division would throw; the percent
        // then keeps its initial value.
        if (totalBytes > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decodeBase64(""));
            // Multiplying by 100L does the math in long, so 30,000,000 bytes times 100 does not
            // overflow int; the division is integer, so 512 of 1024 bytes gives 50.
            percent = df.format(((soFarBytes * 100L) / totalBytes)) + "%";
        }
        // The speed is multiplied by 1024 before formatting, so it is treated as kilobytes per
        // second.
        owner.host.singleDownloadInfo.setText(task.getFilename() + "\n" + String.format(owner.host.getString(R.string.ehfgbaedehf), downloadedSize, percent, FileUtils.formatFileSize(task.getSpeed() * 1024)));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        // Hiding is posted with runOnUiThread so the view change runs on the main thread;
        // installation and the toast below do not wait for it.
        owner.host.runOnUiThread(new HideViewRunnable(this));
        File file = new File(task.getTargetFilePath());
        ApkInstaller.installApk(owner.host.hostActivity, file);
        ToastUtil.showLongToast(owner.host, String.format(owner.host.getString(R.string.fiefadfeedn), task.getTargetFilePath()));
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        super.warn(task);
    }
}
