package com.brabevel.core.management

import android.app.Activity
import com.brabevel.core.management.interfaces.Advertiser
import java.util.Locale

/**
 * The user of the SDK: the current session and the preferred language.
 */
interface UserManager : Advertiser<UserManager.Listener> {
    val currentUserSession: UserSession?

    fun setPreferredLanguage(lang: String, shouldUpdateLocalResourceLanguage: Boolean)

    fun setPreferredLocale(locale: Locale, shouldUpdateLocalResourceLanguageAlso: Boolean)

    fun setPreferredLocale(activity: Activity, locale: Locale, shouldUpdateLocalResourceLanguageAlso: Boolean)

    interface Listener : PTRListener
}
