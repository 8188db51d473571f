/*
 * Dialog button for MediaSaveRunnable that dismisses the dialog without firing its cancel
 * listener.
 */
package com.webapp.client.web;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final MediaSaveRunnable owner;

    OkClickListener(MediaSaveRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
