/*
 * On click, requests one runtime permission if it is missing, then either shows a confirm dialog
 * or opens the host's camera directly, depending on the ad flag.
 */
package webshell.app.main;

import android.os.Build;
import android.view.View;

import app.client.core.utils.PermissionHelper;

class CameraClickListener implements View.OnClickListener {
    final WebBrowserActivity host;

    CameraClickListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        String[] permission = {StringDecoder.decodeBase64("")};

        // Runtime permission checks apply only from API 23 (M), so older devices skip the request;
        // the request is asynchronous, so the code below runs without waiting for the user's
        // answer, and request code 100 is what the result callback receives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PermissionHelper.isHasPermisssions(host, permission)) {
            PermissionHelper.requestPermisssions(host, permission, 100);
        }

        // With ads enabled the camera is not opened here; the dialog's two buttons, whose
        // listeners receive this object, decide what happens next.
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            new CustomAlertDialog(host)
                    .setTitleEx(host.hostActivity.getString(R.string.hcbjhfedeal))
                    .setMessageEx(host.getString(R.string.dajcbefaedq))
                    .setPositiveButton(host.hostActivity.getString(R.string.dfccabdiegg), new CameraPermissionClickListener(this))
                    .setNegativeButton(host.hostActivity.getString(R.string.caehcjdcede), new EmptyClickListener(this))
                    .show();
        } else {
            host.openCamera();
        }
    }
}
