/*
 * Supplies locally stored identifiers for the connect chat flow: the saved app version name and a
 * per-install random id, both from SharedPreferences, and the user's guId from the session
 * manager. Instances come only from Factory.create, because the constructor is private.
 */
package org.kp.m.memberserviceschat.connect.repository.local

import android.content.SharedPreferences
import java.util.UUID
import org.kp.m.commons.SessionManager

class ConnectLocalRepository2 private constructor(
    private val sessionManager: SessionManager,
    private val preferences: SharedPreferences
) : ConnectLocalRepository {

    companion object Factory {
        fun create(sessionManager: SessionManager, preferences: SharedPreferences): ConnectLocalRepository {
            return ConnectLocalRepository2(sessionManager, preferences)
        }
    }

    override fun getCurrentAppVersionName(): String {
        // Returns an empty string when the version name key has never been written.
        return preferences.getString("settings.push.app.version.name", "") ?: ""
    }

    // Generates and stores a random id the first time it is requested
    override fun getDeviceApplicationId(): String {
        val appId = preferences.getString("app.unique.id", "") ?: ""
        // An empty stored value is treated the same as a missing one, so an id is generated in
        // either case.
        if (appId.isEmpty()) {
            preferences
                .edit()
                .putString("app.unique.id", UUID.randomUUID().toString())
                .apply()
            // The new UUID is read back right away, because apply() updates the in-memory
            // preferences at once even though the disk write happens later.
            return preferences.getString("app.unique.id", "") ?: ""
        }
        return appId
    }

    override fun getUserGuId(): String {
        return sessionManager.guId
    }
}
