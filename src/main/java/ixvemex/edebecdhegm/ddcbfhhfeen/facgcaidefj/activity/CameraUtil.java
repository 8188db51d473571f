/*
 * Reports whether the device has at least one camera by counting them.
 */
package ixvemex.edebecdhegm.ddcbfhhfeen.facgcaidefj.activity;

import android.hardware.Camera;

public class CameraUtil {
    public static boolean isCameraCanUse() {
        return Camera.getNumberOfCameras() > 0;
    }
}
