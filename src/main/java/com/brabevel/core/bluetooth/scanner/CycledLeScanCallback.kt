package com.brabevel.core.bluetooth.scanner

import android.bluetooth.le.ScanResult

/**
 * Receives the results of a cycled BLE scan and the end of each scan cycle.
 */
interface CycledLeScanCallback {
    fun onLeScan(scanResult: ScanResult)

    fun onCycleEnd()
}
