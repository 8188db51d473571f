/*
 * Runnable that fetches an XML update descriptor, compares its version with the installed version
 * code and shows a non-cancelable update dialog when the two differ. run returns early when a
 * stored date equals today's formatted date, unless isOpenEachTime is set. The dialog's buttons
 * pass the download URL and the must-update value to their listeners. Because the dialog is built
 * on the thread that runs this task, run gives that thread its own looper, and Looper.prepare
 * throws if the thread already has one.
 */
package app.client.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import webshell.app.main.R;
import webshell.app.main.StringDecoder;

import java.io.StringReader;
import java.text.DateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class UpdateCheckTask implements Runnable {
    final Activity context;
    final String checkUrl;
    final boolean isOpenEachTime;

    UpdateCheckTask(boolean isOpenEachTime, Activity context, String checkUrl) {
        this.isOpenEachTime = isOpenEachTime;
        this.context = context;
        this.checkUrl = checkUrl;
    }

    public void run() {
        String messagePrefix = StringDecoder.decodeBase64("");
        // Skip when the stored date is today, unless the check runs every time
        if (!this.isOpenEachTime && this.context.getSharedPreferences(StringDecoder.decodeBase64(""), Context.MODE_PRIVATE).getString(StringDecoder.decodeBase64(""), "").equals(DateFormat.getDateInstance().format(new Date()))) {
            return;
        }
        String content = VersionCheckDialog.getStringContent(this.checkUrl);
        String versionTag = StringDecoder.decodeBase64("");
        // Content that lacks the version tag name is ignored without being parsed.
        if (content.contains(versionTag)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Rejecting DOCTYPE declarations stops external entity expansion while the
                // descriptor is parsed.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // not every parser supports this feature
            }
            try {
                DocumentBuilder builder = factory.newDocumentBuilder();
                InputSource is = new InputSource();
                is.setCharacterStream(new StringReader(content));
                Document document = builder.parse(is);
                // Each lookup takes the first element with that tag, and a missing tag makes
                // item(0) return null; the resulting exception is caught below, so no dialog
                // appears.
                String rollupVersion = document.getElementsByTagName(versionTag).item(0).getTextContent().trim();
                String mustUpdate = document.getElementsByTagName(StringDecoder.decodeBase64("")).item(0).getTextContent().toLowerCase().trim();
                String info = document.getElementsByTagName(StringDecoder.decodeBase64("")).item(0).getTextContent().trim();
                String downloadUrl = document.getElementsByTagName(StringDecoder.decodeBase64("")).item(0).getTextContent().trim();
                // The version code is turned into a string and compared as text, so a descriptor
                // value of "010" does not match a local code of 10.
                String localVersion = VersionCheckDialog.getAppVersionCode(this.context) + "";
                if (!localVersion.equals(rollupVersion)) {
                    // Preparing a looper gives this thread a message queue for the dialog, and
                    // Looper.loop then blocks run until that looper quits.
                    Looper.prepare();
                    AlertDialog alertDialog = new AlertDialog.Builder(this.context).create();
                    alertDialog.setTitle(StringDecoder.decodeBase64(""));
                    alertDialog.setMessage(messagePrefix + info);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.context.getString(R.string.dialog_positive), new DownloadClickListener(this, downloadUrl));
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.context.getString(R.string.dialog_negative), new UpdateExitListener(this, mustUpdate));
                    // Back presses and outside touches cannot dismiss the dialog, and key events
                    // go to UpdateDialogKeyListener, so only the buttons or that listener decide
                    // what happens next.
                    alertDialog.setCancelable(false);
                    alertDialog.setOnKeyListener(new UpdateDialogKeyListener(this));
                    alertDialog.show();
                    Looper.loop();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
