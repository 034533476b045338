package org.kp.mobile.core

import android.os.Build

object OsVersionUtils {
    /**
     * All comparisons below read the API level through this function.
     */
    @JvmStatic
    fun getSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * Returns true when your current OS [getSdkInt] version is greater than [osVersion].
     *
     * Example: Check if your current OS [getSdkInt] version is greater than Oreo OS version.
     * ```
     * OsVersionUtils.isGreaterThan(OsVersions.O_8)
     * ```
     */
    @JvmStatic
    fun isGreaterThan(osVersion: OsVersions): Boolean {
        // Strictly greater: running on exactly [osVersion] returns false.
        return OsVersionUtils.getSdkInt() > osVersion.apiLevel
    }

    /**
     * Returns true when your current OS [getSdkInt] version is greater than or equal to [osVersion].
     *
     * Example: Check if your current OS [getSdkInt] version is greater than or equal to Oreo OS version.
     * ```
     * OsVersionUtils.isGreaterThanOrEqual(OsVersions.O_8)
     * ```
     */
    @JvmStatic
    fun isGreaterThanOrEqual(osVersion: OsVersions): Boolean {
        // Running on exactly [osVersion] returns true.
        return OsVersionUtils.getSdkInt() >= osVersion.apiLevel
    }

    /**
     * Returns true when your current OS [getSdkInt] version is less than [osVersion].
     *
     * Example: Check if your current OS [getSdkInt] version is less than Lollipop OS version.
     * ```
     * OsVersionUtils.isLessThan(OsVersions.LOLLIPOP_5)
     * ```
     */
    @JvmStatic
    fun isLessThan(osVersion: OsVersions): Boolean {
        // Strictly less: running on exactly [osVersion] returns false.
        return OsVersionUtils.getSdkInt() < osVersion.apiLevel
    }

    /**
     * Returns true when your current OS [getSdkInt] version is less than or equal to [osVersion].
     *
     * Example: Check if your current OS [getSdkInt] version is less than or equal to Lollipop OS version.
     * ```
     * OsVersionUtils.isLessThanOrEqual(OsVersions.LOLLIPOP_5)
     * ```
     */
    @JvmStatic
    fun isLessThanOrEqual(osVersion: OsVersions): Boolean {
        return OsVersionUtils.getSdkInt() <= osVersion.apiLevel
    }
}
