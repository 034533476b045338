/*
 * Wraps Android runtime-permission requests and checks for Activities, Fragments and Contexts, and
 * also reports whether notifications are enabled and whether Bluetooth is on. The request
 * overloads only start the system prompt, and results come back through the caller's
 * permission-result callback with the same requestCode. Most checks go through checkSelfPermission
 * and wasGranted. The version-dependent checks treat permissions that do not exist on older
 * releases as granted.
 */
package org.kp.mobile.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.IntRange
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    @JvmStatic
    fun request(context: Activity, permissions: Array<String>, @IntRange(from = 0, to = 65535) requestCode: Int) {
        ActivityCompat.requestPermissions(
            context,
            permissions,
            requestCode
        )
    }

    @JvmStatic
    fun request(fragment: Fragment, permission: String, @IntRange(from = 0, to = 65535) requestCode: Int) {
        fragment.requestPermissions(arrayOf(permission), requestCode)
    }

    @JvmStatic
    fun request(fragment: Fragment, permissions: Array<String>, @IntRange(from = 0, to = 65535) requestCode: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }

    @JvmStatic
    fun getPermissionResultFor(context: Context, permissionName: String): Int =
        ContextCompat.checkSelfPermission(context, permissionName)

    @JvmStatic
    fun hasForegroundLocation(context: Context): Boolean {
        return wasGranted(getPermissionResultFor(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ))
    }

    @JvmStatic
    fun wasGranted(result: Int): Boolean {
        return result == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isPermissionGranted(context: Context, permissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permissionName) ==
                PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("NewApi")
    fun hasBackgroundLocation(context: Context): Boolean {
        return if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
            wasGranted(
                getPermissionResultFor(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            )
        } else {
            // Below Android 10 there is no separate background location permission.
            true
        }
    }

    @SuppressLint("InlinedApi")
    fun hasBluetoothPermissions(context: Context): Boolean {
        // Below Android 12 (S) BLUETOOTH_SCAN does not exist, so the check short-circuits to true.
        // From S on, only the scan permission is checked.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                wasGranted(getPermissionResultFor(context, Manifest.permission.BLUETOOTH_SCAN))
    }

    fun hasNotifications(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @JvmStatic
    fun hasSystemLevelBluetoothGranted(context: Context): Boolean {
        // Reports whether the Bluetooth adapter is switched on. This is a system setting, not a
        // runtime permission.
        val mBluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return mBluetoothManager.adapter.isEnabled
    }
}
