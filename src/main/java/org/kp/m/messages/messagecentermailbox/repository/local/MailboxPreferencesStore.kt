/*
 * Keeps a single timestamp for the draft feature in SharedPreferences under one fixed key, with
 * read and write going through the MailboxPreferences interface.
 */
package org.kp.m.messages.messagecentermailbox.repository.local

import android.content.SharedPreferences

class MailboxPreferencesStore(private val sharedPreference: SharedPreferences) : MailboxPreferences {

    /**
     * Returns 0 when nothing has been saved yet, so callers cannot tell an unset value from a
     * saved 0.
     */
    override fun getLoginDateForDraftNewFeature(): Long =
        sharedPreference.getLong(PREF_DRAFT_NEW_FEATURE_LOGIN_DATE, 0L)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following get sees the new value.
     */
    override fun saveLoginDateForDraftNewFeature(timeStamp: Long) =
        sharedPreference.edit().putLong(PREF_DRAFT_NEW_FEATURE_LOGIN_DATE, timeStamp).apply()


    companion object {
        private const val PREF_DRAFT_NEW_FEATURE_LOGIN_DATE = "prefDraftNewFeatureLoginDate"
    }
}
