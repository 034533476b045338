package com.brabevel.core.bluetooth.wrapper

import android.bluetooth.le.ScanResult

/**
 * Scanner side seen by the positioning code: it gets each beacon scan result and the end of each
 * scan cycle.
 */
interface BleScannerWrapper {
    interface Listener {
        fun onScanResult(result: ScanResult)

        fun onCycleEnd()
    }
}
