/*
 * Persists disclaimer texts in a private SharedPreferences file and reads them back with
 * fallbacks. setCreateMessageDisclaimers writes all seven keys in one editor batch. The getters
 * read those keys and fall back to bundled string resources or to defaults passed in by the
 * caller. Three out-of-office getters also fill a {{date}} placeholder. clearData wipes every key,
 * and getInstance hands out one shared instance cached in the companion.
 */
package org.kp.m.messages.data.persistence

import android.content.Context
import android.content.SharedPreferences
import org.kp.m.commons.util.SessionCleaner
import org.kp.app.messages.R
import org.kp.m.messages.data.model.OutOfOfficeDisclaimerModel

class MessageSettingsPreferences(context: Context) : MessageDisclaimerStore {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("MessageSettingsSharedPreference", Context.MODE_PRIVATE)

    companion object Companion {
        // Volatile, so a thread that reads the field without taking the lock sees the latest
        // write.
        @Volatile
        private var instance: MessageSettingsPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): MessageDisclaimerStore {
            // Returns the cached instance when there is one. Otherwise it builds an instance under
            // the companion lock and caches it.
            return instance ?: synchronized(this) {
                MessageSettingsPreferences(context).also {
                    instance = it
                }
            }
        }

        // These names are the keys in the preference file, so renaming one stops the getters from
        // finding values already saved under the old name.
        private const val DOCTORS_OFFICE_KEY: String = "doctorsOffice"
        private const val MEMBER_SERVICES_KEY: String = "memberServices"
        private const val MEMBER_SERVICES_MY_CHART_KEY: String = "memberServicesMyChart"
        private const val OUT_OF_OFFICE_DISCLAIMER_HEADER: String = "outOfOfficeDisclaimerHeader"
        private const val OUT_OF_OFFICE_DISCLAIMER_MESSAGE: String = "outOfOfficeDisclaimerMessage"
        private const val OUT_OF_OFFICE_DISCLAIMER_COMPOSE_INLINE_TEXT: String = "outOfOfficeDisclaimerInlineText"
        private const val OUT_OF_OFFICE_DISCLAIMER_COMPOSE_INLINE_HEADER: String = "outOfOfficeDisclaimerInlineHeader"
    }

    /**
     * apply clears the in-memory values at once and writes to disk in the background. After that,
     * every getter returns its fallback.
     */
    override fun clearData() {
        preferences.edit().clear().apply()
    }

    override fun getDoctorsOfficeDisclaimerText(): String {
        // The fallback resource is read through SessionCleaner's application context. If that
        // context is null, the default is null, and orEmpty turns a missing key into an empty
        // string.
        val context = SessionCleaner.getInstance().applicationContext
        return preferences.getString(DOCTORS_OFFICE_KEY, context?.getString(R.string.medical_emergency_warning_html_text)).orEmpty()
    }

    override fun getMemberServicesDisclaimerText(): String {
        val context = SessionCleaner.getInstance().applicationContext
        return preferences.getString(MEMBER_SERVICES_KEY, context?.getString(R.string.medical_emergency_warning_members_html_text)).orEmpty()
    }

    override fun getMemberServicesMyChartDisclaimerText(): String {
        val context = SessionCleaner.getInstance().applicationContext
        return preferences.getString(
            MEMBER_SERVICES_MY_CHART_KEY,
            context?.getString(R.string.medical_emergency_warning_members_my_chart_html_text)
        ).orEmpty()
    }

    // Stored texts may carry a "{{date}}" placeholder that is filled with the out-of-office date.
    override fun getOutOfOfficeDisclaimerHeaderText(defaultHeader: String, oooDate: String): String {
        // The elvis covers a null result from getString. For example, a stored "Out until
        // {{date}}" with oooDate "Monday" returns "Out until Monday".
        val disclaimerHeader = preferences.getString(OUT_OF_OFFICE_DISCLAIMER_HEADER, defaultHeader) ?: defaultHeader
        if (disclaimerHeader.contains("{{date}}")) {
            return disclaimerHeader.replace("{{date}}", oooDate)
        }
        return disclaimerHeader
    }

    override fun getOutOfOfficeDisclaimerInlineHeader(
        defaultInlineMessage: String,
        oooDate: String
    ): String {
        // Same lookup and {{date}} substitution as the header getter, applied to the inline header
        // key.
        val inlineHeader =
            preferences.getString(OUT_OF_OFFICE_DISCLAIMER_COMPOSE_INLINE_HEADER, defaultInlineMessage) ?: defaultInlineMessage
        if (inlineHeader.contains("{{date}}")) {
            return inlineHeader.replace("{{date}}", oooDate)
        }
        return inlineHeader
    }

    override fun getOutOfOfficeDisclaimerInlineText(
        defaultInlineMessage: String,
        oooDate: String
    ): String {
        // Same pattern again, applied to the inline text key.
        val inlineText =
            preferences.getString(OUT_OF_OFFICE_DISCLAIMER_COMPOSE_INLINE_TEXT, defaultInlineMessage) ?: defaultInlineMessage
        if (inlineText.contains("{{date}}")) {
            return inlineText.replace("{{date}}", oooDate)
        }
        return inlineText
    }

    /**
     * No date substitution here. The message is returned as stored, or the default is returned
     * when the key is missing.
     */
    override fun getOutOfOfficeDisclaimerMessageText(defaultMessage: String): String {
        return preferences.getString(OUT_OF_OFFICE_DISCLAIMER_MESSAGE, defaultMessage) ?: defaultMessage
    }

    override fun setCreateMessageDisclaimers(
        doctorsOffice: String?,
        memberServices: String?,
        myChartMemberServices: String?,
        outOfOfficeDisclaimer: OutOfOfficeDisclaimerModel?
    ) {
        val editor: SharedPreferences.Editor = preferences.edit()
        // Passing null to putString removes the key, so a null text makes its getter return the
        // fallback instead of null.
        editor.putString(DOCTORS_OFFICE_KEY, doctorsOffice)
        editor.putString(MEMBER_SERVICES_KEY, memberServices)
        editor.putString(MEMBER_SERVICES_MY_CHART_KEY, myChartMemberServices)
        // A null outOfOfficeDisclaimer removes all four out-of-office keys, and their getters then
        // return the caller's defaults.
        editor.putString(OUT_OF_OFFICE_DISCLAIMER_HEADER, outOfOfficeDisclaimer?.header)
        editor.putString(OUT_OF_OFFICE_DISCLAIMER_MESSAGE, outOfOfficeDisclaimer?.message)
        editor.putString(OUT_OF_OFFICE_DISCLAIMER_COMPOSE_INLINE_TEXT, outOfOfficeDisclaimer?.inline)
        editor.putString(OUT_OF_OFFICE_DISCLAIMER_COMPOSE_INLINE_HEADER, outOfOfficeDisclaimer?.inlineHeader)
        // apply makes the new values visible to this process's getters immediately, while the disk
        // write finishes in the background.
        editor.apply()
    }
}
