/*
 * A Handler bound to the main looper that passes each message to its MessageHandler target, so
 * messages sent from any thread are handled on the main thread.
 */
package app.client.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MsgHandler extends Handler {
    final MessageHandler target;

    public MsgHandler(MessageHandler target) {
        super(Looper.getMainLooper());
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        target.handleMsg(msg);
    }
}
