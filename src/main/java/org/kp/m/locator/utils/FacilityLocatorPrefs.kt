/*
 * Records in a private SharedPreferences file whether location services have been visited, exposed
 * only through the LocationServicesVisitStore interface.
 */
package org.kp.m.locator.utils

import android.content.Context
import android.content.SharedPreferences

class FacilityLocatorPrefs private constructor(context: Context) : LocationServicesVisitStore {
    private val SHARED_PREFERENCE_FILE_NAME = "facility.locator.prefs"
    private val LOCATION_SERVICES_VISITED = "location.services.seen"

    private val sharedPreferences = context.getSharedPreferences(
        SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE
    )

    companion object {
        @JvmStatic
        fun create(context: Context): LocationServicesVisitStore {
            return FacilityLocatorPrefs(context)
        }
    }
    override fun hasVisitedLocationServices(): Boolean {
        // Reads false until saveLocationServicesVisited has run; apply writes the flag to disk in
        // the background.
        return sharedPreferences.getBoolean(LOCATION_SERVICES_VISITED, false)
    }

    override fun saveLocationServicesVisited() {
        sharedPreferences.edit().putBoolean(
            LOCATION_SERVICES_VISITED,
            true
        ).apply()
    }
}
