/*
 * Dialog button handler that ends the whole process when the host's needExit flag is set, and
 * otherwise just dismisses the dialog.
 */
package com.webapp.client.web;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    ExitDialogClickListener(final ExitPromptHost host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (host.needExit) System.exit(0);
        dialog.dismiss();
    }
    
    private final ExitPromptHost host;
}
