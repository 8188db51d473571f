/*
 * Dialog button handler that shows an ad through the host's activity, asks for a permission only
 * if the host lacks it, and then opens the camera.
 */
package webshell.app.main;

import android.content.DialogInterface;

import app.client.core.utils.PermissionUtils;
import app.client.core.utils.AdManager;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    private final CameraClickListener owner;

    CameraPermissionClickListener(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.addRandomAd(true, owner.host.hostActivity);
        if (!PermissionUtils.hasPermission(owner.host, StringDecoder.decodeBase64("")))
            owner.host.requestPermissions();

        // Reached whether or not the permission request ran.
        owner.host.openCamera();
    }
}
