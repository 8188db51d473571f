/*
 * Dialog button handler that closes the dialog and then asks the system for the host's requested
 * permissions, using its initial request code so the result can be matched.
 */
package webshell.app.main;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final WebBrowserActivity host;

    PermissionDialogListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(
                host, WebBrowserActivity.requestedPermissions, WebBrowserActivity.initialRequestCode);
    }
}
