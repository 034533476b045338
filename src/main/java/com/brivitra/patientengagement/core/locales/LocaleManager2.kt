package com.brivitra.patientengagement.core.locales

import android.content.Context
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.utilities.AuditUtil

/**
 * Matches device locales against the server-allowed locales. It keeps the result in currentLocale
 * and refreshes it once on construction.
 */
class LocaleManager2 (context: Context, private val localeReader: LocaleProvider, private val deviceSettingsReader: LocaleSource) {

    var currentLocale : AppLocale
        private set

    init {
        // Set before refresh, so the first refresh audits a switch only when the match differs
        // from en-US.
        currentLocale = AppLocale.englishUS
        refresh(context)
    }

    internal fun findFirstMatch(
        deviceLocales: List<AppLocale>,
        allowedLocales : List<AppLocale>
    ): AppLocale? {
        // Device preference order outranks allowed order. The first device locale sharing language
        // and script with any allowed locale decides the result.
        for (deviceLocale in deviceLocales) {
            for (allowedLocale in allowedLocales) {
                if (deviceLocale.languageAndScriptMatch(allowedLocale)) {
                    // The result can differ in region from the device locale. It is never null
                    // here, because a match was just found.
                    return findLanguageMatch(deviceLocale, allowedLocales)
                }
            }
        }

        return null
    }

    /**
     * An exact allowed locale wins. Otherwise the first allowed locale in list order that matches
     * language and script is returned.
     */
    internal fun findLanguageMatch(deviceLocale: AppLocale, allowedLocales : List<AppLocale>): AppLocale? {
        // Prefer the device locale itself if it is allowed,
        // otherwise the first allowed locale with the same language and script
        if (allowedLocales.contains(deviceLocale)) {
            return deviceLocale
        }

        for (allowedLocale in allowedLocales) {
            if (allowedLocale.languageAndScriptMatch(deviceLocale)) {
                return allowedLocale
            }
        }

        return null
    }

    fun match(context: Context, deviceLocales: List<AppLocale>): AppLocale {
        val defaultLocale = localeReader.readDefaultLocale(context)
        // Fallback order: first match, then the server default, then en-US.
        return findFirstMatch(deviceLocales, localeReader.readLocales(context)) ?: defaultLocale ?: AppLocale.englishUS
    }

    /**
     * Refreshes the current locale and calls audit to WPR if the locale changed.
     */
    fun refresh(context: Context) {
        val newLocale = match(context, deviceSettingsReader.readLocales())
        // Audited before assignment so the message carries the old code. When no API is
        // registered, no audit is sent, but the locale still changes.
        if (this.currentLocale != newLocale) {
            val componentAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
            componentAPI?.auditToWpr(AuditUtil.LogType.SwitchLocale, AuditUtil.CommandActionType.Put, "From: ${currentLocale.code} switching to: ${newLocale.code}", true)
        }
        currentLocale = newLocale
    }

    fun getAllowedLocales(context: Context): List<AppLocale> {
        return localeReader.readLocales(context)
    }

    /**
     * @param includeDeviceLocales Whether to include the current device locales in the generated description or not.
     * If including the device locales, they will be in the order they're set in the device settings
     */
    fun getDebugDescription(context: Context, includeDeviceLocales: Boolean): String {
        return "Server Allowed Locales: \n${getAllowedLocales(context)}\n" +
                "Server Default Locales: \n${localeReader.readDefaultLocale(context)}\n" +
                if (includeDeviceLocales) {
                    "Device Preferred Locales: \n${deviceSettingsReader.readLocales()}\n"
                } else {
                    ""
                }
    }
}
