/*
 * When the chooser dialog is cancelled without a choice, calls releaseUplaod on the host.
 */
package webshell.app.main;

import android.content.DialogInterface;

class ImageChooserCancelListener implements DialogInterface.OnCancelListener {
    final WebBrowserActivity host;

    ImageChooserCancelListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        host.releaseUplaod();
    }
}
