/*
 * Closes the dialog, then starts the system wireless settings screen from the owning
 * NetworkCheckTask's context.
 */
package webshell.app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class NetworkSettingsClickListener implements DialogInterface.OnClickListener {
    final NetworkCheckTask owner;

    NetworkSettingsClickListener(NetworkCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
