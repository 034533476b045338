/*
 * Hands out two preference stores under the same name, a plain private one and one from
 * createEncryptedSharedPreferences. It also moves single string keys from the plain store into the
 * other. Migration works one key at a time and can be called repeatedly.
 */
package org.kp.m.commons.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.kp.mobile.core.createEncryptedSharedPreferences
import org.kp.mdk.log.KaiserDeviceLog

abstract class SharedPrefsHelper {

    companion object {
        fun getCommonSharedPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences("kp_pref_username", Context.MODE_PRIVATE)
        }

        fun getEncryptedSharedPreferences(context: Context): SharedPreferences {
            return createEncryptedSharedPreferences(context, "kp_pref_username")
        }

        fun migrateToEncryptedSharedPref(key: String, context: Context, logger: KaiserDeviceLog) {
            logger.d("Commons:SharedPreferencesExtensions", "migrateToEncryptedSharedPref() - $key")
            val encryptedPreferences = getEncryptedSharedPreferences(context)

            // Migrates only when the encrypted value is missing or empty and the plain one is not;
            // otherwise nothing changes.
            if (encryptedPreferences.getString(key, "").isNullOrEmpty()) {
                val commonPreferences = getCommonSharedPrefs(context)
                val value: String? = commonPreferences.getString(key, "")

                if (!value.isNullOrEmpty()) {
                    logger.d("Commons:SharedPreferencesExtensions", "Migrating $key to encrypted shared preferences")
                    commonPreferences.run {
                        // The encrypted write is applied inside the outer block, before the plain
                        // store's removal is applied when that block ends.
                        edit{
                            encryptedPreferences.edit { putString(key, value) }
                            remove(key)
                        }
                    }
                }
            }
        }
    }

}
