/*
 * Click handler for the custom alert dialog's confirm button that dismisses the dialog and then
 * forwards to its positive listener with button index 0.
 */
package webshell.app.main;

import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {
    private final CustomAlertDialog dialog;

    ConfirmDialogClickListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An exception from dismissing or from the listener is caught and dropped, so it does not
        // reach the click's caller.
        try {
            dialog.dismiss();
            if (dialog.positiveListener != null) {
                dialog.positiveListener.onClick(dialog, 0);
            }
        } catch (Exception e) {
        }
    }
}
