/*
 * Answers in one call whether the permissions beacon detection needs are granted, checking each
 * one through ContextCompat.
 */
package org.kp.mcoe.kplocationawareness.model

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Beacon detection needs the fine location permission, and from Android 12 the Bluetooth scan
 * permission as well.
 */
object PermissionUtil {
    @JvmStatic
    fun hasPermissions(context: Context): Boolean {
        val location = isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // BLUETOOTH_SCAN exists only from API 31, so below that level the location permission
        // alone decides the result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location && isGranted(context, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            location
        }
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
