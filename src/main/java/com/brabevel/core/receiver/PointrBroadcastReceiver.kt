/*
 * Base for the SDK's broadcast receivers. Before a subclass sees any broadcast, onReceive tries to
 * return Pointr to its earlier state, then forwards the intent to handleBroadcast only if Pointr
 * exists and is not OFF. Recovery either restarts the foreground service from parameters saved in
 * shared preferences or starts Pointr from its stored state. In both cases it blocks for up to
 * three seconds. addListener and removeListener call registerReceiver and unregisterReceiver when
 * the listener set changes between empty and non-empty.
 */
package com.brabevel.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brabevel.PointrServiceParamsParser
import com.brabevel.core.management.Pointr
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.service.PointrServiceParams
import com.brabevel.core.util.PTRAdvertiserImpl
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

abstract class PointrBroadcastReceiver<T : PointrBroadcastReceiver.Listener> : BroadcastReceiver() {
    /**
     * Per-instance listener set that subclasses notify in handleBroadcast; whether it is empty
     * decides registration in addListener and removeListener.
     */
    @JvmField
    protected val advertiser = PTRAdvertiserImpl<T>()
    /**
     * Upper bound on how long waitUntilPointrIsRunning blocks onReceive.
     */
    private val pointrRunningTimeoutThresholdInMs : Long = 3000

    interface Listener

    private fun recoverLastPointrStateIfNeeded(context: Context) {
        val pointr = Pointr.getPointr()

        if (pointr == null) {
            Plog.w("Pointr is not initialized yet. Please initialize pointr on Application#onCreate")
            return
        }

        // Any state other than OFF means Pointr is already started, so recovery is skipped and the
        // broadcast goes straight to the isReady check.
        if (pointr.state != Pointr.State.OFF) {
            Plog.v("Pointr state is already other than OFF. Won't proceed to recover since it's already active")
            return
        }

        val keyValueStore = pointr.keyValueStore

        if (keyValueStore.getBoolean("POINTR_STARTED_AS_SERVICE")) {
            val sp = context.getSharedPreferences("PointrSDK", Context.MODE_PRIVATE)
            val serviceParams = sp.getString("POINTR_SERVICE_PARAMS", null)

            // Missing or empty saved params both stop recovery here, leaving Pointr OFF, so
            // isReady then drops the broadcast.
            if (serviceParams == null || serviceParams.isEmpty()) {
                Plog.w("Even though pointr is started as a service previously, service params are null. Can't restart pointr service")
                return
            }

            Plog.v("Pointr is started as service previously. Restarting pointr service")
            val params = PointrServiceParamsParser.deserializeServiceParams(serviceParams)

            if (params == null) {
                Plog.e("Can't start foreground service. ${PointrServiceParams::class.java} is null!")
                return
            }

            Plog.v("Starting pointr foreground service")
            pointr.startAsForegroundService(params, keyValueStore.getBoolean("POINTR_KEEP_CPU_ON"))
            // After starting the service this also calls start() and waits, so the broadcast is
            // handled only once Pointr runs or the wait times out.
            waitUntilPointrIsRunning(pointr)

        } else {
            Plog.v("Pointr was not started as a service previously. Won't restart service")
            val previousState = keyValueStore.getLong("POINTR_STATE")

            // Long.MIN_VALUE is treated as no stored state, meaning Pointr was never started.
            if (previousState == Long.MIN_VALUE) {
                Plog.v("Pointr is not started previously")
                return
            }

            // The stored long is narrowed to Int before lookup, and an ordinal with no matching
            // state gives null and stops recovery.
            val lastState = Pointr.State.valueOf(previousState.toInt())

            if (lastState == null) {
                Plog.w("Previous state is unknown. Won't start pointr. State ordinal = $previousState")
                return
            }

            if (lastState == Pointr.State.OFF) {
                Plog.i("Last pointr state is OFF. Pointr won't restart")
            } else {
                Plog.i("Last pointr state is not OFF. Starting pointr. Last state = $lastState")
                waitUntilPointrIsRunning(pointr)
            }
        }
    }

    /**
     * Blocks the calling thread. It returns at once if start() already reached RUNNING, otherwise
     * it waits for a permit on the semaphore handed to PointrRunningListener or gives up after the
     * threshold. The listener is removed here in the immediate case and in the timeout case.
     */
    private fun waitUntilPointrIsRunning(pointr : Pointr) {
        val semaphore = Semaphore(0)
        val pointrRunningListener = PointrRunningListener(semaphore, pointr);
        pointr.addListener(pointrRunningListener)
        pointr.start()

        if (pointr.state == Pointr.State.RUNNING) {
            pointr.removeListener(pointrRunningListener)
        } else if (!semaphore.tryAcquire(pointrRunningTimeoutThresholdInMs, TimeUnit.MILLISECONDS)) {
            pointr.removeListener(pointrRunningListener)
        }
    }

    open fun registerReceiver(context: Context){

    }

    open fun unregisterReceiver(context: Context){

    }

    /**
     * The check runs before adding, so only the first listener triggers registerReceiver.
     */
    fun addListener(context: Context, listener: T) {
        if (advertiser.isListenersEmpty()) {
            registerReceiver(context)
        }
        advertiser.addListener(listener)
    }

    fun removeListener(context: Context, listener: T) {
        advertiser.removeListener(listener)
        if (advertiser.isListenersEmpty()) {
            unregisterReceiver(context)
        }
    }

    fun isReady(): Boolean {
        val pointr = Pointr.getPointr()
        return pointr != null && pointr.state != Pointr.State.OFF
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (context == null) {
            Plog.e("Context is null, broadcast receiver will not work")
            return
        }

        // Check if pointr is not started and restart it if needed, because we need Pointr to be
        // started before we can process intent
        recoverLastPointrStateIfNeeded(context)

        // Check if pointr is started. If not, drop the incoming intent
        if (isReady()) {
            handleBroadcast(context, intent)
        } else {
            Plog.i("Pointr is not ready, not acting on received broadcast event")
        }
    }

    abstract fun handleBroadcast(context: Context, intent: Intent)
}
