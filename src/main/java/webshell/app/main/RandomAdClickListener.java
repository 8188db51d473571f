/*
 * Dialog button handler that asks AdManager to add a random ad for the host activity, passing
 * true.
 */
package webshell.app.main;

import android.content.DialogInterface;

import app.client.core.utils.AdManager;

class RandomAdClickListener implements DialogInterface.OnClickListener {
    final WebBrowserActivity host;

    RandomAdClickListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AdManager.addRandomAd(true, host.hostActivity);
    }
}
