package com.brabevel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brabevel.core.nativecore.wrappers.Plog

/**
 * Listens to the scan failures that [BleScanCallback] broadcasts inside the app and asks the
 * scanner to start over after a failure it can recover from.
 */
class BleScanListener(private val context: Context) : BroadcastReceiver() {

    private var scanner: BleScanner? = null

    fun register(scanner: BleScanner) {
        this.scanner = scanner
        val filter = IntentFilter().apply {
            addAction("ON_SCAN_FAILED")
            addAction("ON_START_SCAN_FAILED")
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
    }

    fun unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        scanner = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val errorCode = intent.getIntExtra("ERROR_CODE", 0)
        Plog.w("BLE scan failed (${intent.action}, error $errorCode)")
        if (intent.action == "ON_SCAN_FAILED") {
            scanner?.restart()
        }
    }
}
