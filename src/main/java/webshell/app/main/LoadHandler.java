/*
 * Handles messages on the main looper, so messages sent from any thread run on the UI thread.
 */
package webshell.app.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoadHandler extends Handler {
    final WebBrowserActivity host;

    LoadHandler(WebBrowserActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            host.init();
        } else if (msg.what == 0 && !host.isLoaded) {
            host.isLoaded = true;
            host.hideWelcome();
        }
    }
}
