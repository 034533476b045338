/*
 * Runs BLE scanning as a self-rescheduling loop on its own executor. One Runnable alternates
 * between starting a scan for scanPeriod ms and stopping it for betweenScanPeriod ms, and tells
 * every registered CycledLeScanCallback at the end of each scan phase. start and stop guard the
 * loop with the volatile running flag and tie it to a BleScanListener, whose failure broadcasts
 * call restart. The scanning flag records which phase the loop is in.
 */
package com.brabevel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import com.brabevel.core.bluetooth.scanner.CycledLeScanCallback
import com.brabevel.core.management.ConfigurationManager
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.PointrExecutor

/**
 * Scans for BLE beacons in cycles: scans for scanPeriod ms, then stays silent for betweenScanPeriod
 * ms, and tells its [CycledLeScanCallback]s of every result and of the end of each cycle.
 * Without a Bluetooth adapter (or with Bluetooth off) a cycle runs without results.
 */
class BleScanner(
    @JvmField val context: Context,
    private var scanPeriod: Long,
    private var betweenScanPeriod: Long,
    private var isForeground: Boolean,
    private val scanListener: BleScanListener,
    private val configurationManager: ConfigurationManager
) : PTRAdvertiserImpl<CycledLeScanCallback>() {

    private val executor = PointrExecutor("BleScanner")
    /**
     * One callback instance serves both startScan and stopScan, because Android stops a scan by
     * the callback it was started with.
     */
    private val scanCallback = BleScanCallback(this)
    private var scanFilters: List<ScanFilter>? = null
    /**
     * Written by start and stop on caller threads and read by the cycle on the executor thread,
     * hence volatile, like scanning below.
     */
    @Volatile
    private var running = false
    @Volatile
    private var scanning = false
    private var backgroundCount = 0L

    /**
     * Periods and the foreground flag are read on every run, so setScanPeriods takes effect from
     * the next phase. A negative pause is clamped to zero, so a betweenScanPeriod of -5 starts the
     * next scan at once.
     */
    private val cycle = object : Runnable {
        override fun run() {
            if (!running) return
            if (!scanning) {
                startLeScan()
                executor.runOnBackgroundDelayed(scanPeriod, this)
            } else {
                stopLeScan()
                advertise { it.onCycleEnd() }
                executor.runOnBackgroundDelayed(betweenScanPeriod.coerceAtLeast(0L), this)
            }
        }
    }

    fun setScanPeriods(scanPeriod: Long, betweenScanPeriod: Long, isBackground: Boolean) {
        this.scanPeriod = scanPeriod
        this.betweenScanPeriod = betweenScanPeriod
        this.isForeground = !isBackground
        if (isBackground) backgroundCount++
    }

    fun setScanFilters(scanFilters: List<ScanFilter>?) {
        this.scanFilters = scanFilters
    }

    @Synchronized
    fun start() {
        if (running) return
        running = true
        // The listener is registered before the first run is queued, so a failure of the very
        // first scan already leads to restart.
        scanListener.register(this)
        executor.runOnBackground(cycle)
    }

    @Synchronized
    fun stop() {
        if (!running) return
        // running is cleared first, so a cycle run that still fires returns without starting a
        // scan.
        running = false
        executor.cancelJobs()
        stopLeScan()
        scanListener.unregister()
    }

    fun restart() {
        stop()
        start()
    }

    @SuppressLint("MissingPermission")
    private fun startLeScan() {
        // Set before the adapter lookup so the loop still alternates phases when Bluetooth is
        // missing or off. The next run then goes through stopLeScan, which only clears the flag.
        scanning = true
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return
        val settings = ScanSettings.Builder()
            .setScanMode(if (isForeground) ScanSettings.SCAN_MODE_LOW_LATENCY else ScanSettings.SCAN_MODE_LOW_POWER)
            .build()
        try {
            scanner.startScan(scanFilters, settings, scanCallback)
        } catch (e: SecurityException) {
            Plog.e("No permission to scan for BLE beacons: ${e.message}")
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopLeScan() {
        // Both stop and the cycle call this, and the guard makes a second call do nothing.
        if (!scanning) return
        scanning = false
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return
        try {
            scanner.stopScan(scanCallback)
        } catch (e: SecurityException) {
            Plog.e("No permission to stop the BLE scan: ${e.message}")
        }
    }

    companion object {
        /** How many times the scanner has been set to background periods. */
        @JvmStatic
        fun getBackgroundCount(scanner: BleScanner): Long = scanner.backgroundCount
    }
}
