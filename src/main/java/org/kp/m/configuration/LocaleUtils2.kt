@file:JvmName("LocaleUtil")

package org.kp.m.configuration

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat
import java.util.Locale

internal fun getCurrentLocale(): Locale {
    // Uses the first system locale, not the app's own configuration, and falls back to the JVM
    // default when the list is empty.
    return ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
        ?: Locale.getDefault()
}

fun getLocalizedString(
    context: Context,
    resourceId: Int,
    locale: SupportedLocale
): String {
    val configuration = context.resources.configuration
    val localizedConfiguration = Configuration(configuration)
    // The copy keeps the other settings; only the language is set, without a country.
    localizedConfiguration.setLocale(Locale(locale.languageIdentifier))
    return context.createConfigurationContext(localizedConfiguration).getString(resourceId)
}

/**
 * Unsupported device languages report English, e.g. a French device gives "en".
 */
fun getAppLanguageOrDefault(): String = withDefaultLocale(appLocale).languageIdentifier

fun getCurrentLocaleOrDefaultString(): String = withDefaultLocale(appLocale).localeAsString

fun getAppLanguageOrDefaultQueryString(): String = withDefaultLocale(appLocale).kpLanguageIdentifier

/**
 * Unknown or null identifiers map to English, e.g. "fr" gives "English".
 */
fun getFullLanguageOrDefaultFromIdentifier(languageIdentifier: String?): String {
    return withDefaultLocale(findLocaleByLanguage(languageIdentifier)).fullLanguageName
}

private val appLocale: SupportedLocale?
    get() = findLocaleByLanguage(getCurrentLocale().language)

fun getEnglishString(context: Context, @StringRes resourceId: Int): String {
    return getLocalizedString(context, resourceId, SupportedLocale.US_ENGLISH)
}

fun getSpanishString(context: Context, @StringRes resourceId: Int): String {
    return getLocalizedString(context, resourceId, SupportedLocale.US_SPANISH)
}

/**
 * Determine 'if' the device language is English.
 *
 * @return `true` if English is the default language used; `false` otherwise.
 */
val isAppLanguageEnglishOrDefault: Boolean
    get() = withDefaultLocale(appLocale) == SupportedLocale.US_ENGLISH

/**
 * Determine 'if' the device language is Spanish.
 *
 * @return `true` if Spanish is the default language used; `false` otherwise.
 */
val isAppLanguageSpanish: Boolean
    get() = appLocale == SupportedLocale.US_SPANISH

/**
 * Compares a supplied identifier to the language identifier of [SupportedLocale.US_SPANISH].
 */
fun isIdentifierSpanish(languageIdentifier: String?): Boolean {
    return findLocaleByLanguage(languageIdentifier) == SupportedLocale.US_SPANISH
}

private fun findLocaleByLanguage(languageIdentifier: String?): SupportedLocale? {
    // Case-insensitive match on language only, so "ES" and "es" both give US_SPANISH; null matches
    // nothing.
    return SupportedLocale.values().find { model ->
        model.languageIdentifier.equals(languageIdentifier, ignoreCase = true)
    }
}

/**
 * Falls back to US English when no supported locale is given.
 */
private fun withDefaultLocale(locale: SupportedLocale?) : SupportedLocale {
    return locale ?: SupportedLocale.US_ENGLISH
}

/**
 * Util for converting string to all caps based on application default locale
 * @param text
 */
fun getStringInCapsForLocale(text: String?): String {
    // Uses the app language's casing rules, e.g. "hola" becomes "HOLA"; null or blank input yields
    // an empty string.
    return if (text.isNullOrBlank()) "" else text.uppercase(Locale.forLanguageTag(getAppLanguageOrDefault()))
}
