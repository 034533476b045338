package org.kp.consumer.android.ivvsharedlibrary.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Stateless; every call queries the current grant state, so nothing is cached between calls.
 */
object PermissionChecker {

    /**
     * Checks if the CAMERA permission is currently granted to the running app.
     */
    fun hasCameraPermission(activity: Activity): Boolean {
        val hasCamera = ContextCompat.checkSelfPermission(activity,
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        return hasCamera
    }

    /**
     * Determines which required runtime permissions are missing and returns them as an array.
     *
     * Notes:
     * - CAMERA and RECORD_AUDIO are checked on all API levels.
     * - BLUETOOTH_CONNECT is only checked on Android 12 (API 31, Build.VERSION_CODES.S) and above.
     * - If everything is granted, the returned array will be empty.
     */
    fun missingPermissionsList(activity: Activity): Array<String> {
        val missing = mutableListOf<String>()

        if (!hasCameraPermission(activity)) {
            missing += Manifest.permission.CAMERA
        }
        if (!hasRecordAudioPermission(activity)) {
            missing += Manifest.permission.RECORD_AUDIO
        }
        // The version check runs first, so below API 31 BLUETOOTH_CONNECT is never queried or
        // reported missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasBluetoothConnectPermission(activity)) {
            missing += Manifest.permission.BLUETOOTH_CONNECT
        }

        // Order is always CAMERA, RECORD_AUDIO, then BLUETOOTH_CONNECT; empty when all are
        // granted.
        return missing.toTypedArray()
    }

    /**
     * Checks whether RECORD_AUDIO is granted.
     */
    fun hasRecordAudioPermission(activity: Activity): Boolean {
        val result = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        return result
    }

    /**
     * Checks whether BLUETOOTH_CONNECT is granted.
     *
     * This permission only exists on Android 12 (API 31, Build.VERSION_CODES.S) and above.
     */
    fun hasBluetoothConnectPermission(activity: Activity): Boolean {
        val result = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
        return result
    }
}
