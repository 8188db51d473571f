/*
 * Dialog button handler that dismisses the dialog and then starts an activity from an intent built
 * with a decoded action string.
 */
package webshell.app.main;

import android.content.DialogInterface;
import android.content.Intent;

class StartActivityClickListener implements DialogInterface.OnClickListener {
    private final WebBrowserActivity activity;

    StartActivityClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The intent carries only this action, with no data, extras or flags.
        Intent i = new Intent(StringDecoder.decodeBase64(""));
        activity.startActivity(i);
    }
}
