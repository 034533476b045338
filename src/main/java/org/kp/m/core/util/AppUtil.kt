/*
 * Context extensions, compiled into a Java class named AppUtil, that read app metadata from
 * PackageManager and screen state from PowerManager. The version helpers handle a failed lookup
 * differently: the logger variant logs it and returns an empty string, the package-name variant
 * lets NameNotFoundException reach the caller, and getAppVersion rethrows it as a
 * RuntimeException.
 */
@file:JvmName("AppUtil")

package org.kp.m.core.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.PowerManager
import org.kp.mobile.core.R
import org.kp.mdk.log.KaiserDeviceLog

fun Context.getAppVersionNumber(logger: KaiserDeviceLog): String {
    var versionNumber = ""
    try {
        val info: PackageInfo? =
            packageManager.getPackageInfo(packageName, 0)

        info?.let {
            // A null versionName leaves the result empty, the same as a failed lookup.
            versionNumber = info.versionName ?: ""
        }
    } catch (e: PackageManager.NameNotFoundException) {
        logger.w("Core:KpAppExt", "Error occurred while getting version info.", e)
    }

    return versionNumber
}

fun Context.getAppVersionNumber(packageName: String): String {
    val info: PackageInfo? =
        packageManager.getPackageInfo(packageName, 0)
    return info?.versionName ?: ""
}

fun Context.getAppName(logger: KaiserDeviceLog): String {
    // With versionName 5.1.0 the result is the kp_app string, a space, then 5.1.0; when the
    // version lookup fails, the result ends in a trailing space.
    return getString(R.string.kp_app) + " " + getAppVersionNumber(logger)
}

/**
 * Returns the current app version code.
 */
fun Context.getAppVersion(): Int {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        packageInfo.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        throw RuntimeException("Could not get package name: $e")
    }
}

// Returns true if the screen is off
fun Context.isDeviceInSleepMode(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    return !powerManager.isInteractive
}
