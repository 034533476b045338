/*
 * Merges the BLE scan settings of the registered listeners into one scan configuration and applies
 * it to the wrapped BleScanner. It also sends the scanner's results and cycle ends back to those
 * listeners. The first listener added makes a background executor register this object with the
 * Bluetooth, screen and feature-availability sources, and removing the last listener unregisters
 * it. Listener changes, screen events and feature changes all go through reconfigureScanning,
 * which applies a config only when the prerequisites are met and the merged config differs from
 * lastScanConfig. Bluetooth state events stop or start the scanner directly.
 */
package com.brabevel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.content.Context
import com.brabevel.core.bluetooth.scanner.CycledLeScanCallback
import com.brabevel.core.bluetooth.wrapper.BleScannerWrapper
import com.brabevel.core.feature.FeatureAvailabilityCoordinator
import com.brabevel.core.management.AppStateManager
import com.brabevel.core.management.Pointr
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.receiver.BluetoothStateChangeReceiver
import com.brabevel.core.receiver.ScreenOnOffReceiver
import com.brabevel.core.util.DeviceUtils
import com.brabevel.core.util.PointrExecutor
import com.brabevel.core.util.internal.isScreenInteractive
import com.brabevel.core.util.internal.orElse
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class is responsible for coordinating BLE scan events.
 * It listens for [BluetoothStateChangeReceiver] and changes
 * the behavior of [CycledLeScanner].
 */
class BleScanCoordinator(
    private val context: Context,
    internal val cycledLeScanner: BleScanner,
    private val appStateManager: AppStateManager,
    private val featureAvailabilityCoordinator: FeatureAvailabilityCoordinator
) : CycledLeScanCallback,
        BluetoothStateChangeReceiver.Listener,
        ScreenOnOffReceiver.Listener,
        FeatureAvailabilityCoordinator.Listener {

    /**
     * Keyed by listener, so adding a listener again replaces its earlier config; every access in
     * this class is wrapped in listenersLock.
     */
    private val listenerConfigs = Collections.synchronizedMap(HashMap<BleScannerWrapper.Listener, BleScanConfig>())
    private val listenersLock = Object()
    /**
     * The config last applied to the scanner; null means none is active, and reconfigureScanning
     * compares against it to skip needless restarts.
     */
    private var lastScanConfig: BleScanConfig? = null
    /**
     * Read by reconfigureScanning to choose the filter mode; both flags are set only in
     * startScanning, stopScanning and onScreenStateChanged.
     */
    private var screenInteractive = false
    private var screenReceiverRegistered = false
    /**
     * Holds the last result of areScanPrerequisitesMet, kept atomic so feature-state callbacks can
     * detect a change with compareAndSet.
     */
    private val servicesReady = AtomicBoolean(false)
    /**
     * True while a scan-result dispatch is queued; results that arrive in the meantime are dropped
     * in onLeScan.
     */
    private val scanPending = AtomicBoolean(false)

    private val executor = PointrExecutor(
            BleScanCoordinator::class.java.toString(),
            -19)

    fun addListener(scanConfig: BleScanConfig, listener: BleScannerWrapper.Listener) {
        // Emptiness is checked before the insert, so startScanning is queued only for a listener
        // that arrives when none are registered; reconfigureScanning then runs on the calling
        // thread.
        val noListeners = synchronized(listenersLock) { listenerConfigs.isEmpty() }
        if (noListeners) {
            executor.runOnBackground { startScanning() }
        }

        synchronized(listenersLock) {
            listenerConfigs[listener] = scanConfig
        }

        reconfigureScanning()
    }

    fun removeListener(listener: BleScannerWrapper.Listener) {
        val removedConfig = synchronized(listenersLock) { listenerConfigs.remove(listener) }
        if (removedConfig != null) {
            reconfigureScanning()
        } else {
            Plog.v("Removed listener is not registered previously. Won't update scan configuration")
        }

        // This check runs after the reconfigure above. With no listeners left and the
        // prerequisites met, that reconfigure clears lastScanConfig and stops the scanner, and the
        // receiver teardown is then queued on the executor.
        val noListeners = synchronized(listenersLock) { listenerConfigs.isEmpty() }
        if (noListeners) {
            Plog.v("Last listener is removed.")
            executor.runOnBackground { stopScanning() }
        }
    }

    // CycledLeScanCallback
    override fun onLeScan(scanResult: ScanResult) {
        // With compareAndSet, only one dispatch can be queued at a time; results that arrive
        // before dispatchScanResult clears the flag are dropped, not queued.
        if (scanPending.compareAndSet(false, true)) {
            executor.runOnBackground { dispatchScanResult(scanResult) }
        }
    }

    override fun onCycleEnd() {
        // Forwards the end of each scan cycle to every listener while holding listenersLock, on
        // the thread that delivered the callback.
        synchronized(listenersLock) {
            listenerConfigs.keys.forEach {
                it.onCycleEnd()
            }
        }
    }

    // BluetoothStateChangeReceiver.Listener
    override fun onBluetoothStateChanged(state: Int) {
        // Off stops the scanner; on starts it only when core location is enabled; any other state
        // is ignored.
        when (state) {
            BluetoothAdapter.STATE_OFF -> {
                cycledLeScanner.stop()
            }
            BluetoothAdapter.STATE_ON -> {
                if (isCoreLocationEnabled()) {
                    cycledLeScanner.start()
                }
            }
        }
    }

    /**
     * Corruption and restoration are handled the same way as the off and on states above.
     */
    override fun onBluetoothCorrupted() {
        cycledLeScanner.stop()
    }

    override fun onBluetoothRestored() {
        if (isCoreLocationEnabled()) {
            cycledLeScanner.start()
        }
    }

    // ScreenOnOffReceiver.Listener
    override fun onScreenStateChanged(interactive: Boolean) {
        // Stored before reconfiguring, because reconfigureScanning reads screenInteractive to
        // choose between merged filters, a single empty filter and no filters.
        screenInteractive = interactive

        // Reconfigure the scanning parameters as screen state affects the filtering option.
        if (isCoreLocationEnabled()) {
            reconfigureScanning()
        }
    }

    // FeatureAvailabilityCoordinator.Listener
    override fun onFeatureAvailabilityCoordinatorFeatureStateChanged(feature: Int, newState: Int) {
        val servicesReadyUpdated = areScanPrerequisitesMet()
        // compareAndSet(!new, new) succeeds only when the stored flag differs from the new result,
        // for example stored false and new true, so an unchanged state does not trigger a
        // reconfigure.
        if (servicesReady.compareAndSet(!servicesReadyUpdated, servicesReadyUpdated)) {
            Plog.i("System service and permissions state is updated. Reconfigure scanning!")
            reconfigureScanning()
        }
    }

    private fun reconfigureScanning() {
        Plog.d("Reconfiguring ble scanning")

        // Evaluate current scan prerequisites.
        servicesReady.set(areScanPrerequisitesMet())
        // The freshly stored result also gates this method; when it is false, the scanner is left
        // as it is until a later feature-state change retries.
        if (!servicesReady.get()) {
            Plog.w("Missing permissions or system services to start bluetooth scanning. Will be trigger once required permissions granted and services enabled!")
            return
        }

        // Check the whether scan config is changed or not.
        Plog.d("Checking scan config changes")
        val isScanConfigUpdated: Boolean
        val filterList = arrayListOf<ScanFilter>()

        // Copied under the lock, so the merge below works on a snapshot even while listeners are
        // added or removed.
        val configs = synchronized(listenersLock) { listenerConfigs.values.toList() }
        val noListeners = configs.isEmpty()
        if (noListeners) {
            // With no listeners, an active config is cleared so that the scanner is stopped below;
            // if none was active, nothing changes.
            if (lastScanConfig != null) {
                Plog.v("There are no active listeners and there is a previously valid scan config. Invalidating scan config")
                lastScanConfig = null
                isScanConfigUpdated = true
            } else {
                Plog.v("Previous scan config is invalid and listeners is empty. Won't update the scanning")
                isScanConfigUpdated = false
            }
        } else {
            // Takes the longest scan and the shortest silence. Configs (scan 1000, silence 5000)
            // and (scan 2000, silence 3000) give scan 2000 and silence 3000. Filters from all
            // listeners are appended in order with duplicates kept, and a null filter list adds
            // nothing.
            val firstConfig = configs.first()
            var scanDuration = firstConfig.scanDurationInMillis
            var silenceDuration = firstConfig.silenceDurationInMillis
            configs.forEach {
                if (it.scanDurationInMillis > scanDuration) {
                    scanDuration = it.scanDurationInMillis
                }

                if (it.silenceDurationInMillis < silenceDuration) {
                    silenceDuration = it.silenceDurationInMillis
                }

                val scanFilter = it.scanFilters ?: emptyList()
                filterList.addAll(scanFilter)
            }

            // Merged filters are used only when the screen is interactive and the screen receiver
            // is registered. An interactive screen without the receiver gets one filter built with
            // no criteria, and a non-interactive screen gets null filters.
            val updatedScanConfig = if (screenInteractive && screenReceiverRegistered) {
                BleScanConfig(scanDuration, silenceDuration, filterList)
            } else if (screenInteractive) {
                BleScanConfig(scanDuration, silenceDuration, mutableListOf(ScanFilter.Builder().build()))
            } else {
                BleScanConfig(scanDuration, silenceDuration, null)
            }

            // Compared with !=, so the scanner is restarted only when the merged config differs
            // from the one last applied.
            if (updatedScanConfig != lastScanConfig) {
                Plog.v("Scan configuration is updated. Previous Configuration = |$lastScanConfig|. Update Configuration = |$updatedScanConfig|")
                lastScanConfig = updatedScanConfig
                isScanConfigUpdated = true
            } else {
                Plog.v("Previous configuration is same as the updated configuration. Scan config = |$lastScanConfig|")
                isScanConfigUpdated = false
            }
        }

        if (isScanConfigUpdated) {
            Plog.v("Scan config updated. Restarting the scanning!")

            Plog.d("Updating BLE scan configuration")
            // When a config exists, the scanner gets its periods, a flag that is true when
            // appState equals 3, and its filters, and is then restarted; when lastScanConfig is
            // null, the orElse block stops the scanner.
            lastScanConfig?.let {
                cycledLeScanner.setScanPeriods(
                        it.scanDurationInMillis,
                        it.silenceDurationInMillis,
                        appStateManager.appState == 3)

                cycledLeScanner.setScanFilters(it.scanFilters)
                cycledLeScanner.restart()
            } orElse {
                cycledLeScanner.stop()
            }
        }
    }

    /**
     * The checks run in order, and the first unmet one returns false: feature 3 must not be in
     * state 8, features 1 and 2 must be in state 3, and core location must be enabled. A feature-3
     * state other than 5 only logs a warning.
     */
    private fun areScanPrerequisitesMet(): Boolean {
        val locationPermission = featureAvailabilityCoordinator.getFeatureState(3)
        if (locationPermission != 5) {
            Plog.w("Location permission is not granted as always. Please ensure to obtain Always granter permission for better performance")
        }

        if (locationPermission == 8) {
            Plog.w("Location permission is denied. Bluetooth scanning won't work!")
            return false
        }

        if (featureAvailabilityCoordinator.getFeatureState(1) != 3) {
            Plog.w("Location services are not enabled. Bluetooth scanning won't work")
            return false
        }

        if (featureAvailabilityCoordinator.getFeatureState(2) != 3) {
            Plog.w("Bluetooth is not enabled. Bluetooth scanning won't work")
            return false
        }

        if (!isCoreLocationEnabled()) {
            Plog.w("Core location is disabled. Bluetooth scanning won't work")
            return false
        }

        Plog.v("All system services enabled and permissions granted. Bluetooth scanning is good to work")
        return true
    }

    /**
     * Runs on the executor for the first listener. It registers this object with the Bluetooth
     * receiver, the scanner and the feature coordinator. When DeviceUtils.hasO_MR1() is true, it
     * also registers for screen events and reads the current screen state into screenInteractive.
     * Last, it records whether the prerequisites are met.
     */
    private fun startScanning() {
        Plog.v("Starting ${BleScanCoordinator::class.java}")
        BluetoothStateChangeReceiver.getInstance().addListener(context, this)
        cycledLeScanner.addListener(this)

        if (DeviceUtils.hasO_MR1()) {
            Plog.v("Device API level is at least 27. Registering screen on/off receiver")

            ScreenOnOffReceiver.getInstance().addListener(context, this)

            screenInteractive = context.isScreenInteractive()
            screenReceiverRegistered = true
        } else {
            Plog.v("Device is not samsung and it's API level is less then 27. Won't register screen on/off receiver.")
        }

        featureAvailabilityCoordinator.addListener(this)
        servicesReady.set(areScanPrerequisitesMet())
    }

    /**
     * Undoes the registrations made in startScanning. The screen receiver is removed only if it
     * was registered, and its flag is reset, so later filter choices no longer use merged filters.
     */
    private fun stopScanning() {
        Plog.v("Stopping ${BleScanCoordinator::class.java}")

        BluetoothStateChangeReceiver.getInstance().removeListener(context, this)
        if (screenReceiverRegistered) {
            ScreenOnOffReceiver.getInstance().removeListener(context, this)
            screenReceiverRegistered = false
        }
        cycledLeScanner.removeListener(this)
        featureAvailabilityCoordinator.removeListener(this)
    }

    /**
     * Runs on the executor; the pending flag is cleared only after every listener has seen the
     * result, which lets onLeScan dispatch the next one.
     */
    private fun dispatchScanResult(scanResult: ScanResult) {
        synchronized(listenersLock) {
            listenerConfigs.keys.forEach {
                it.onScanResult(scanResult)
            }
        }

        scanPending.set(false)
    }

    /**
     * False when Pointr is unavailable or any configuration along the chain is null.
     */
    private fun isCoreLocationEnabled(): Boolean =
            Pointr.getPointr()
                    ?.configurationManager
                    ?.globalConfiguration
                    ?.positionManagerConfiguration
                    ?.isCoreLocationEnabled ?: false
}
