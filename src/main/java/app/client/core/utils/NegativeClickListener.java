package app.client.core.utils;

import android.content.DialogInterface;

/** Closes the tips dialog when it may be cancelled; else the app leaves. */
class NegativeClickListener implements DialogInterface.OnClickListener {
    final boolean canCancel;

    NegativeClickListener(boolean canCancel) {
        this.canCancel = canCancel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!canCancel) {
            System.exit(0);
        }
    }
}
