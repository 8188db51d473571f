/*
 * Dialog button for MediaSaveRunnable that cancels the dialog, which also fires any cancel
 * listener set on it.
 */
package com.webapp.client.web;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MediaSaveRunnable owner;

    CancelClickListener(MediaSaveRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
