/*
 * Probes camera access by briefly opening and releasing the device camera, and asks the foreground
 * activity for camera permission when opening throws.
 */
package com.welrabex.community.ui.util;

import android.Manifest;
import android.hardware.Camera;
import android.support.v4.app.ActivityCompat;

import com.welrabex.community.AppManager;

public class CommonUtil {

    public static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }
        if (canUse) {
            if (mCamera != null) {
                // Released at once, because an open camera stays locked and later opens would
                // fail.
                mCamera.release();
            }
        }
        if (!canUse && null != AppManager.getAppManager().currentActivity()) {
            ActivityCompat.requestPermissions(AppManager.getAppManager().currentActivity(), new String[]{Manifest.permission.CAMERA}, 300);
        }
        return canUse;
    }
}
