package org.kp.m.messages.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.kp.m.commons.activity.BaseActivity;

/**
 * Camera permission check of the compose and reply screens. When the
 * camera is not yet allowed it asks for it under request code 101, the code the screens'
 * permissionsGranted launches the camera on, and answers false so the caller waits for that.
 */
public final class CameraPermissionUtils {

    public static final int CAMERA_REQUEST_CODE = 101;

    private CameraPermissionUtils() {
    }

    public static boolean checkCameraPermission(BaseActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermission(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        return false;
    }
}
