/*
 * Closes its CustomAlertDialog, then calls the dialog's negative listener, if set, passing 0 as
 * which.
 */
package webshell.app.main;

import android.view.View;

class NegativeButtonClickListener implements View.OnClickListener {
    private final CustomAlertDialog dialog;

    NegativeButtonClickListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from dismissing or from the listener is caught and dropped, so it never
        // leaves the click handler.
        try {
            dialog.dismiss();
            if (dialog.negativeListener != null) {
                dialog.negativeListener.onClick(dialog, 0);
            }
        } catch (Exception e) {
        }
    }
}
