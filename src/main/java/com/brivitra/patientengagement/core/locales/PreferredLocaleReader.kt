package com.brivitra.patientengagement.core.locales

import android.os.LocaleList

/**
 * Reads the locales the device is configured to prefer.
 */
class PreferredLocaleReader : LocaleSource {

    companion object {

        /**
         * Shared by every instance and filled on first read. Later device language changes are not
         * seen until updateUserPreferredLanguages runs again.
         */
        private var cachedUserPreferredLanguages : String? = null

        /**
         * @return The preferred languages as a comma separated list with the most preferred language first
         */
        val userPreferredLanguages : String
            get() {
                if (cachedUserPreferredLanguages == null) {
                    updateUserPreferredLanguages()
                }
                return cachedUserPreferredLanguages ?: ""
            }

        /**
         * Retrieves the device's preferred languages and saves it in the static cachedUserPreferredLanguages field.
         */
        fun updateUserPreferredLanguages() {
            cachedUserPreferredLanguages = LocaleList.getDefault().toLanguageTags()
        }
    }

    /**
     * @return The current list of locales the device is configured to use.
     */
    override fun readLocales(): List<AppLocale> {
        val result: MutableList<AppLocale> = arrayListOf()

        val languageSettings = userPreferredLanguages

        // The tags are comma-joined, so "en-US,es-MX" yields two entries. An empty list yields
        // [""], which parseLocale skips.
        val deviceLocales = languageSettings.split(",")
        for(deviceLocale in deviceLocales) {
            parseLocale(deviceLocale)?.let { result.add(it) }
        }

        return result
    }

    /**
     * @return The locale parsed from the given code, or null
     */
    private fun parseLocale(code: String): AppLocale? {
        // Blank entries give null so they are dropped rather than parsed.
        if (code.isEmpty()) {
            return null
        }
        return AppLocale.fromString(code)
    }
}
