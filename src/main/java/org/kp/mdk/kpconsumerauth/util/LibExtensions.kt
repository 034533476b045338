package org.kp.mdk.kpconsumerauth.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import java.io.Serializable

/**
 * This file contains the Kotlin extension functions used in the library.
 */
// ### Extension functions
inline fun <reified T : Serializable> Bundle.KPCAGetSerializable(key: String): T? {
    // API 33 has a typed getSerializable; older levels fall back to a safe cast, giving null on a
    // type mismatch.
    return if (Build.VERSION.SDK_INT >= 33)
        this.getSerializable(key, T::class.java)
    else
        this.getSerializable(key) as? T
}

@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.libGetPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= 33) {
        // From API 33 the flags go through PackageInfoFlags as a Long; older levels take the Int.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
// ### End of extension functions
