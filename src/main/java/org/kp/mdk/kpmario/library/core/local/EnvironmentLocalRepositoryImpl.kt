/*
 * Persists the selected environment as JSON and the last chosen test user in SharedPreferences.
 * Both keys are suffixed with RatioConstants.defaultRatio, so each value of it gets separate
 * entries.
 */
package org.kp.mdk.kpmario.library.core.local

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import org.kp.mdk.kpmario.library.RatioConstants
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

class EnvironmentLocalRepositoryImpl(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : LocalEnvironmentStore {

    private val environmentKey =
        "environment_key_${RatioConstants.defaultRatio}"
    private val lastSelectedTestUserKey =
        "last_selected_test_user_key_${RatioConstants.defaultRatio}"

    override fun getCurrentEnvironment(): KPEnvironmentConfig? {
        val environmentJson = preferences.getString(environmentKey, null)
        // A missing or blank stored string yields null without calling Gson.
        return if (environmentJson.isNullOrBlank()) null
        else gson.fromJson(environmentJson, KPEnvironmentConfig::class.java)
    }

    override fun getLastSelectedTestUser(): String? {
        // Returns an empty string, not null, when no user was ever stored.
        return preferences.getString(lastSelectedTestUserKey, "")
    }

    override fun setCurrentEnvironment(kpEnvironment: EnvironmentConfig) {
        preferences.edit {
            putString(environmentKey, gson.toJson(kpEnvironment))
        }
        // Each environment change resets the last test user to empty, so getLastSelectedTestUser
        // returns an empty string until a user is set again.
        preferences.edit {
            putString(lastSelectedTestUserKey, "")
        }
    }

    override fun setLastSelectedTestUser(username: String) {
        preferences.edit {
            putString(lastSelectedTestUserKey, username)
        }
    }

    companion object {
        fun create(
            environmentSharedPreferences: SharedPreferences,
            gson: Gson,
        ): LocalEnvironmentStore {
            return EnvironmentLocalRepositoryImpl(environmentSharedPreferences, gson)
        }
    }
}
