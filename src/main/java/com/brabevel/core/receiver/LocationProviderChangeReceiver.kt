/*
 * Turns system location-provider and location-mode broadcasts into listener callbacks. A provider
 * change is reported as the list of providers now enabled, and a mode change as a bare
 * notification. The shared instance from getInstance is registered on the context when its first
 * listener is added through the base class. It is unregistered when the last listener is removed.
 */
package com.brabevel.core.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.internal.advertise

class LocationProviderChangeReceiver :
    PointrBroadcastReceiver<LocationProviderChangeReceiver.Listener>() {

    override fun handleBroadcast(context: Context, intent: Intent) {
        if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
            // Only GPS and network are checked. The list is empty when the service is unavailable
            // or both are off; for example, GPS on and network off gives [gps].
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val availableProviders = mutableListOf<String>()
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                availableProviders.add(LocationManager.GPS_PROVIDER)
            }
            if (locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true) {
                availableProviders.add(LocationManager.NETWORK_PROVIDER)
            }

            advertiser.advertise{
                it.onAvailableProvidersChanged(availableProviders)
            }
        } else if ("android.location.MODE_CHANGED" == intent.action) {
            advertiser.advertise{
                it.onLocationServiceStateChanged()
            }
        }
    }

    override fun registerReceiver(context: Context) {
        super.registerReceiver(context)
        // These are two separate registrations of the same receiver object, and the single
        // unregisterReceiver call below removes both filters.
        context.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        context.registerReceiver(this, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    override fun unregisterReceiver(context: Context) {
        super.unregisterReceiver(context)

        // Catches the exception raised when the receiver is not currently registered, so a
        // repeated unregister only logs.
        try {
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            Plog.i("LocationProvider couldn't be unregistered since it was already unregistered: " + e.localizedMessage)
        } catch (e: RuntimeException) {
            Plog.i("LocationProvider couldn't be unregistered since it was already unregistered: " + e.localizedMessage)
        }
    }

    interface Listener : PointrBroadcastReceiver.Listener{
        /**
         * Both callbacks default to no-ops, so implementers override only the events they need.
         */
        fun onAvailableProvidersChanged(availableProviders: List<String>) {}
        fun onLocationServiceStateChanged(){}
    }

    companion object{

        private var receiverInstance: LocationProviderChangeReceiver? = null

        @Synchronized
        fun getInstance(): LocationProviderChangeReceiver {
            if (receiverInstance == null) {
                receiverInstance = LocationProviderChangeReceiver()
            }

            return receiverInstance!!
        }
    }
}
