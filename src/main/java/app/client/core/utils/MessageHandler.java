/*
 * Callback that MsgHandler hands each message to on the main thread.
 */
package app.client.core.utils;

import android.os.Message;

public interface MessageHandler {
    void handleMsg(Message msg);
}
