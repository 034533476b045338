/*
 * Groups a scan duration and a silence duration, both in milliseconds, with optional Bluetooth LE
 * scan filters.
 */
package com.brabevel

import android.bluetooth.le.ScanFilter

data class BleScanConfig(

    val scanDurationInMillis: Long,
    val silenceDurationInMillis: Long,
    val scanFilters: MutableList<ScanFilter>?
)
