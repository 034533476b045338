/*
 * Function object that, when invoked, logs a message and stops the coordinator's cycled LE
 * scanner.
 */
package com.brabevel

import com.brabevel.core.nativecore.wrappers.Plog

internal class BleScanStopper(private val bleScanCoordinator: BleScanCoordinator) : () -> Unit {
    override fun invoke() {
        Plog.i("Scan configuration is null. Stop Ble scanning")
        bleScanCoordinator.cycledLeScanner.stop()
    }

}
