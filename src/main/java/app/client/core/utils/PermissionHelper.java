/*
 * Checks that every permission in a list is granted, and asks for permissions through
 * ActivityCompat.
 */
package app.client.core.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {
    public static boolean isHasPermisssions(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array gives true.
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermisssions(Activity activity, String[] permissions, int requestCode) {
        // The answer comes later, in the activity's onRequestPermissionsResult, with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
