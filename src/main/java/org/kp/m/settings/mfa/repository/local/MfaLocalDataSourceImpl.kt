/*
 * Stores MFA AEM enrollment content as JSON in shared preferences under a single key. It reads
 * that JSON back into the model and clears the preferences on request.
 */
package org.kp.m.settings.mfa.repository.local

import android.content.SharedPreferences
import com.google.gson.Gson
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment

class MfaLocalDataSourceImpl(
    private val gson: Gson,
    private val sharedPreference: SharedPreferences
) : MfaAemLocalDataSource {
    companion object {
        private const val MFA_CONTENT = "mfaAEMContent"
    }

    override fun saveMFAAEMContentToPref(response: TwoFactorAuthenticationEnrollment?) {
        val editor = sharedPreference.edit()
        editor.putString(MFA_CONTENT, gson.toJson(response)).apply()
    }

    override fun getMFAAEMContent(): TwoFactorAuthenticationEnrollment? {
        // When nothing is stored, json is null and Gson's fromJson returns null, so callers get
        // null.
        val json = sharedPreference.getString(MFA_CONTENT, null)
        // return null if no stored AEM content exist
        return gson.fromJson(
            json,
            TwoFactorAuthenticationEnrollment::class.java
        )
    }

    override fun clearMFAAEMPrefData() {
        val editor = sharedPreference.edit()
        // clear() removes every key in this preferences file, not only MFA_CONTENT.
        editor.clear().apply()
    }
}
