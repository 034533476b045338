/*
 * Persists a one-way boolean flag under a fixed key in the injected SharedPreferences: reads give
 * false until the save method sets it to true, and nothing here clears it.
 */
package org.kp.m.finddoctor.data.local

import android.content.SharedPreferences

class LocationServicesPrefs(
    private val locationServicesSharedPref: SharedPreferences
) : FindDoctorLocationPrefs {

    override fun hasSeenFindDoctorLocationServices(): Boolean {
        return locationServicesSharedPref.getBoolean(SEEN_FIND_DOCTOR_LOCATION_SERVICES, false)
    }

    override fun saveSeenFindDoctorLocationServices() {
        // apply() commits to memory at once and writes to disk in the background, so an immediate
        // read already sees true.
        locationServicesSharedPref.edit().putBoolean(SEEN_FIND_DOCTOR_LOCATION_SERVICES, true).apply()
    }

    companion object {
        const val SEEN_FIND_DOCTOR_LOCATION_SERVICES = "locationservices.seen"
    }
}
