/*
 * Languages the app supports, each with its code, display name, country and query name.
 */
package org.kp.m.configuration

enum class SupportedLocale(
    val languageIdentifier: String,
    val fullLanguageName: String,
    val countryIdentifier: String,
    val kpLanguageIdentifier: String
) {
    US_ENGLISH("en", "English", "US", "english"),
    /**
     * Its localeAsString is "es-US".
     */
    US_SPANISH("es", "Español", "US", "spanish");
    /**
     * concatenated locales
     */
    val localeAsString = "$languageIdentifier-$countryIdentifier"
}
