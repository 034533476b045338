/*
 * Receives fused-location update broadcasts, takes the LocationResult out of the intent and hands
 * its locations to listeners. handleBroadcast notifies only the companion-level advertiser, not
 * the advertiser inherited from the base class. So only listeners added through addGpsListener are
 * called. Each callback is submitted to a cached thread pool rather than run on the receiving
 * thread.
 */
package com.brabevel.core.receiver

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationResult
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class GpsBroadcastReceiver : PointrBroadcastReceiver<GpsBroadcastReceiver.Listener>() {
    private val listenerThreadPool : ExecutorService = Executors.newCachedThreadPool()

    companion object{
        const val ACTION_PROCESS_UPDATES : String =
            "com.brabevel.core.receiver.GpsBroadcastReceiver.action.PROCESS_UPDATES"

        private val advertiserImpl : PTRAdvertiserImpl<Listener> = PTRAdvertiserImpl()

        fun addGpsListener(listener : Listener) {
            advertiserImpl.addListener(listener)
        }

        fun removeGpsListener(listener : Listener) {
            advertiserImpl.removeListener(listener)
        }
    }

    interface Listener : PointrBroadcastReceiver.Listener{
        fun onGpsLocationsReceived(locations: List<Location>)
    }

    override fun handleBroadcast(context: Context, intent: Intent) {

        if (intent.action != ACTION_PROCESS_UPDATES){
            return
        }

        Plog.v( "Processing GPS location updates")

        // extractResult returns null when the intent carries no location result. That case and an
        // empty location list are logged and dropped, so listeners never receive an empty list.
        val result = LocationResult.extractResult(intent)

        if (result == null){
            Plog.w("No GPS location result")
            return
        }

        if (result.locations.isEmpty()){
            Plog.w("No GPS location returned")
            return
        }

        advertiserImpl.advertise {
            // Each listener gets its own pool task, so a slow listener does not hold up the
            // others, and onReceive can return before the callbacks finish.
            listenerThreadPool.submit {
                it.onGpsLocationsReceived(result.locations)
            }
        }
    }

}
