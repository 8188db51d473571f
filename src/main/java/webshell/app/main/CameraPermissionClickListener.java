package webshell.app.main;

import android.content.DialogInterface;

import app.client.core.utils.PermissionUtils;
import app.client.core.utils.AdManager;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    private final CameraClickListener t;

    CameraPermissionClickListener(CameraClickListener t) {
        this.t = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.addRandomAd(true, t.host.hostActivity);
        if (!PermissionUtils.hasPermission(t.host, StringDecoder.decodeBase64("")))
            t.host.requestPermissions();

        t.host.openCamera();
    }
}
