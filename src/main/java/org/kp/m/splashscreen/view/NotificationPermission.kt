/*
 * Checks whether the activity may post notifications and, only when the platform needs a runtime
 * grant and no rationale is pending, raises the system prompt. Every branch logs its outcome under
 * the caller-supplied tag.
 */
package org.kp.m.splashscreen.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import org.kp.mdk.log.KaiserDeviceLog

fun Activity.requestNotificationPermission(
    kaiserDeviceLog: KaiserDeviceLog,
    tag:String
){
    // Check if the app has permission to post notifications
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) ==
                PackageManager.PERMISSION_GRANTED
    ) {
        kaiserDeviceLog.i(tag, "Application has notification permissions")
    } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
        kaiserDeviceLog.i(
            tag,
            "App user should be shown notification permissions again with relevant message"
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        kaiserDeviceLog.i(tag, "Requesting notification permission now")
        // The grant or denial comes back through the activity's onRequestPermissionsResult with
        // request code 2051, and nothing here waits for it.
        requestPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            2051
        )
    } else {
        kaiserDeviceLog.i(
            tag,
            "Target sdk below 13 don't need runtime permissions for notifications"
        )
    }
}
