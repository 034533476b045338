/*
 * Reports whether Google Play Services is usable on the device, treating only
 * ConnectionResult.SUCCESS as available. The private constructor leaves the factory create as the
 * only way to get an instance.
 */
package org.kp.m.notificationsettingsprovider.notifications

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class NotificationManagerImpl private constructor(val application: Application) : PlayServicesChecker {

    override fun checkPlayServices(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) ==
                ConnectionResult.SUCCESS
    }

    companion object Factory {
        fun create(application: Application): PlayServicesChecker = NotificationManagerImpl(application)
    }
}
