/*
 * Checks and requests runtime permissions, reporting through a Callback whether all requested
 * permissions were already granted.
 */
package app.client.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import webshell.app.main.StringDecoder;

public class PermissionUtils {
    private static int REQUEST_PERMISSION_CODE = 2;
    private static String[] PERMISSIONS_STORAGE = {StringDecoder.decodeBase64(""), StringDecoder.decodeBase64("")};

    /**
     * True only when the permission is currently granted to this app.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Context context, Callback callback, String... permissions) {
        if (context == null) {
            return;
        }
        // Below API 23 permissions are granted at install time, so the callback gets true without
        // any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isPermissionWasGranted = true;
            // Stops at the first permission not granted; one missing permission is enough to
            // request the whole set.
            for (String permission : permissions) {
                int permissionStatus = ActivityCompat.checkSelfPermission(context, permission);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    isPermissionWasGranted = false;
                    break;
                }
            }
            if (!isPermissionWasGranted) {
                // Requires context to be an Activity. The request is asynchronous, so the callback
                // reports false now, and the user's answer arrives later in the activity's
                // permission-result callback with request code 1.
                ActivityCompat.requestPermissions((Activity) context, permissions, 1);
                callback.CallBack(false);
                return;
            }
            callback.CallBack(true);
            return;
        }
        if (callback != null) {
            callback.CallBack(true);
        }
    }
}
