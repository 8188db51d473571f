package webshell.app.main;

import android.content.DialogInterface;

import app.client.core.utils.PermissionUtils;
import webshell.app.main.util.AdManager;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    private final CameraClickListener t;

    CameraPermissionClickListener(CameraClickListener t) {
        this.t = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.addRandomAd(true, t.activity.hostActivity);
        if (!PermissionUtils.hasPermission(t.activity, StringDecoder.decodeBase64("")))
            t.activity.requestPermissions();

        t.activity.openCamera();
    }
}
