/*
 * Repeating task that clears the clipboard through the activity and then reposts itself on the
 * handler it was given.
 */
package webshell.app.main;

import android.os.Handler;

class ClipboardClearRunnable implements Runnable {
    private final WebBrowserActivity activity;
    private final Handler handler;

    ClipboardClearRunnable(WebBrowserActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.clearClipboard();
        // Rescheduling from inside run keeps the loop going every 2000 ms until the handler's
        // callbacks for this task are removed.
        handler.postDelayed(this, 2000);
    }
}
