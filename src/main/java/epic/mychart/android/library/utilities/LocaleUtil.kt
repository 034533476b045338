package epic.mychart.android.library.utilities

import android.app.LocaleManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI
import com.brivitra.patientengagement.core.locales.AppLocale
import com.brivitra.patientengagement.core.locales.Language
import com.brivitra.patientengagement.core.locales.LocaleManager2
import com.brivitra.patientengagement.core.locales.NumberFormatUtil
import com.brivitra.patientengagement.core.locales.PreferredLocaleReader
import com.brivitra.patientengagement.core.locales.PreloginLocaleHolder
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StringUtils2
import epic.mychart.android.library.R
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.prelogin.WebServer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Static locale resolution and application for the app, plus the receiver for device language
 * changes.
 */
class LocaleUtil {

    companion object {

        /**
         * Locale override used first by [resolveLocale].
         */
        @JvmStatic
        var appLocale: AppLocale? = null

        /**
         * Locale override used first by [resolveDisplayLocale] and [getFormatterLocale].
         */
        @JvmStatic
        var deviceLocale: AppLocale? = null

        /**
         * Returns the app's current locale as a Java Locale, derived from [resolveDisplayLocale].
         */
        @JvmStatic
        val currentLocale: Locale
            get() = resolveDisplayLocale().toLocale()

        /**
         * Reloads server locales, re-applies the resulting locale, and notifies locale-dependent components
         * (menu + menu feed).
         */
        @JvmStatic
        fun reloadLocale(context: Context) {
            // Server locales must be refreshed before headerLocale is read, because resolveLocale
            // reads the servers' current locale.
            updateServerLocales(context)
            val locale: Locale = headerLocale
            applyLocale(context, locale)
            // Notify modules when there is a locale change
            val homepageAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.HomePage, IHomePageComponentAPI::class.java)
            // If no home page component is registered, the locale is still applied but no menu or
            // feed refresh happens.
            if (homepageAPI != null) {
                homepageAPI.notifyReloadMenu(context)
                homepageAPI.notifyFeedInvalidated(context)
            }
        }


        /**
         * Reloads all locales from the preferred languages, the server and prelogin sources.
         */
        fun updateServerLocales(context: Context) {
            // Update the user's preferred languages before refreshing the server locales
            PreferredLocaleReader.updateUserPreferredLanguages()
            val server: WebServer? = SessionUtil.getServer()
            if (server != null) {
                server.refreshLocales(context)
            }
            PreloginLocaleHolder.updatePreloginLocale()
        }

        /**
         * Resolves the best available AppLocale for language selection,
         * applying the resolution hierarchy:
         *   1. the app locale override,
         *   2. the current locale of the signed-in server if it has a locale manager,
         *   3. the current locale of the cached server,
         *   4. the prelogin locale.
         */
        @JvmStatic
        fun resolveLocale(): AppLocale {
            val appLocale: AppLocale? = LocaleUtil.appLocale
            if (appLocale != null) { return appLocale }
            val displayServer: WebServer? = SessionUtil.getServer()
            // A signed-in server without a locale manager is skipped, and the cached server is
            // used instead.
            if (displayServer != null && displayServer.hasLocaleManager()) {
                return displayServer.currentLocale
            }
            val languageServer: WebServer? = WebServer.getCachedServer()
            if (languageServer != null) {
                return languageServer.currentLocale
            }
            return PreloginLocaleHolder.getPreloginLocale()
        }

        /**
         * Resolves the best AppLocale to use for formatting and display, based on the
         * available locale sources.
         * - First priority is the device locale override
         * - Second priority is the formatter locale override of the signed-in server, or of the cached server
         * - Otherwise the server formatter locale is used
         * Arabic formatter locales resolve to English (GB); others take the language of [resolveLocale].
         * @return The AppLocale that is to be used by the app for formatting and display.
         */
        @JvmStatic
        fun resolveDisplayLocale(): AppLocale {
            val deviceLocale = LocaleUtil.deviceLocale
            if (deviceLocale != null) { return deviceLocale }
            val displayServer = SessionUtil.getServer()
            // Once a server is signed in, the cached server is never consulted, even if the
            // signed-in server has no override.
            var languageServer: WebServer? = null
            if (displayServer != null) {
                languageServer = displayServer
            } else {
                languageServer = WebServer.getCachedServer()
            }
            var formatterLocale: AppLocale = getServerFormatterLocale()
            if (languageServer != null) {
                val override: AppLocale? = languageServer.formatterLocaleOverride
                if (override != null) {
                    formatterLocale = override
                }
            }
            // An Arabic formatter locale always resolves to English (GB), whatever the resolved
            // language.
            return if (NumberFormatUtil.needsArabicHandling(formatterLocale)) {
                AppLocale.englishGB
            } else {
                // For example, a resolved language of French and a formatter region of US give
                // AppLocale(fr, US, script of resolveLocale()).
                withLanguageOf(formatterLocale)
            }
        }

        /**
         * Returns the device locale override if set, otherwise the server formatter locale
         * combined with the language of [resolveLocale].
         */
        @JvmStatic
        fun getFormatterLocale(): AppLocale {
            val deviceLocale = LocaleUtil.deviceLocale
            if (deviceLocale != null) { return deviceLocale }
            return withLanguageOf(getServerFormatterLocale())
        }

        /**
         * Applies the prelogin default locale as the current app language.
         */
        @JvmStatic
        fun resetToPreloginLocale(context: Context) {
            // Bypasses appLocale and the servers; the prelogin locale is applied directly.
            val locale: Locale = PreloginLocaleHolder.getPreloginLocale().toLocale()
            applyLocale(context, locale)
        }

        /**
         * Builds a new AppLocale combining the language and script of resolveLocale() with the
         * region of [formatterLocale].
         */
        private fun withLanguageOf(formatterLocale: AppLocale): AppLocale {
            return AppLocale(resolveLocale().language, formatterLocale.region, resolveLocale().script)

        }


        /**
         * Returns the server's formatter locale, taken from:
         *     - the primary locale of the signed-in server, or else its formatter locale;
         *     - the primary locale of the cached server in a branded app;
         *     - the prelogin locale.
         */
        private fun getServerFormatterLocale(): AppLocale {
            var serverLocale: AppLocale? = null
            val server: WebServer? = SessionUtil.getServer()
            if (server != null) {
                // The primary locale wins. The formatter string is parsed only when no primary
                // locale is set.
                if (server.getPrimaryLocale() != null) {
                    serverLocale = server.getPrimaryLocale()
                } else {
                    val formatterLocale: String = server.getFormatterLocale()
                    serverLocale = AppLocale.fromString(formatterLocale)
                }
            }
                // Unlike resolveDisplayLocale, the cached server is used here only in a branded
                // app.
                if (serverLocale == null && MyChartManager.isBrandedApp()) {
                    val brandingServer: WebServer? = WebServer.getCachedServer()
                    if (brandingServer != null) {
                        serverLocale = brandingServer.getPrimaryLocale()
                    }
                }
                    if (serverLocale == null) {
                        serverLocale = PreloginLocaleHolder.getPreloginLocale()
                    }
                    // Never null, because the prelogin locale is the final fallback.
                    return serverLocale

        }

        /**
         * @return The result of [resolveLocale], or the gibberish locale when its language is Mongolian
         */
        @JvmStatic
        val displayLocale: AppLocale
            get() {
                if (resolveLocale().language == Language.mongolian) {
                    return AppLocale.gibberish
                }
                return resolveLocale()
            }

        /**
         * @param context The app or activity context
         * @return True if the language picker is determined to be available for the current app on the current platform.
         */
        fun isLanguagePickerAvailable(context: Context): Boolean {
            // Before Android 13 the picker is never available. Self-submitted apps defer to the
            // branding resource, and all other apps show it.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                false
        }else if (MyChartManager.isSelfSubmittedApp()) {
                context.getResources().getBoolean(R.bool.Branding_Show_Language_Picker)
            } else {
                true
            }
        }


        /**
         * @param context The app context
         * @return True if the language picker is available and more than one locale is allowed. False otherwise.
         */
        @JvmStatic
        fun shouldShowLanguagePicker(context: Context): Boolean {
            // One allowed locale, or none when no server exists, hides the picker.
            return isLanguagePickerAvailable(context) && getAllowedLocales(context).size>1
        }


        /**
         * Returns the locale management interface for the current context.
         * @return `null` for non-internal builds; otherwise a [LocaleManager2] from the server if it has one,
         * or a LocaleManager2 from the cached server if that exists, or `null` if neither exists.
         */
        @JvmStatic
        fun getLocaleSettings(): LocaleManager2?
        {
            // With no Application component registered, this stays false and null is returned.
            var showLocaleSetting = false
            val appComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            if (appComponent != null) {
                showLocaleSetting = appComponent.isInternalBuild()
            }
            if (!showLocaleSetting) {
                return null
            }
            val server: WebServer? = SessionUtil.getServer()
            if (server != null && server.hasLocaleManager()) {
                return server.getLocaleManager()
            }
            val brandingServer: WebServer? = WebServer.getCachedServer()
            // The cached server is not checked with hasLocaleManager(), so its result may itself
            // be null.
            if (brandingServer != null) {
                return brandingServer.getLocaleManager()
            }
            return null
        }


        /**
         * @param context The app or activity context.
         * @return A [List] of the locales allowed by the signed-in server, or by the cached server in a branded app.
         * Will return an empty list here if no server exists.
         */
        fun getAllowedLocales(context: Context): List<AppLocale> {
            val server: WebServer? = SessionUtil.getServer()
            if (server != null) {
                return server.getAllowedLocales(context)
            }
            else if (MyChartManager.isBrandedApp()) {
                val brandingServer: WebServer? = WebServer.getCachedServer()
                if (brandingServer != null) {
                    return brandingServer.getAllowedLocales(context)
                }
            }
            // A fresh empty list is returned on each call when neither server applies.
            return ArrayList<AppLocale>()
        }

        /**
         * Resets the application's locale to be a blank LocaleList (zero locales)
         */
        fun resetApplicationLocales(context: Context) {

                // Leaves without touching application locales when the picker is unavailable.
                ConditionGuard.guard(isLanguagePickerAvailable(context))?.let { return }
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

        }


        /**
         * Applies the locale stored as preferred for the phonebook's organization as the application locale.
         * If that locale is no longer allowed, it is cleared and the user is notified; if none is stored,
         * the application locales are reset.
         * @param phonebook
         */
        @JvmStatic
        fun applyStoredLocale(context: Context, phonebook: IAuthenticationComponentAPI.PhonebookEntry) {
                ConditionGuard.guard(isLanguagePickerAvailable(context))?.let { return }
                // Entries that are not a WebServer are ignored entirely; application locales are
                // not even reset.
                if (phonebook is WebServer) {
                    val server: WebServer = phonebook as WebServer
                    val allowedLocales = server.getAllowedLocales(context)
                    val storedPreferredLocale: String? =
                        PrefsStore.getString("STORED_PREFERRED_LOCALE#" + server.getOrgId(), null)
                    if (storedPreferredLocale != null) {
                        // A stored locale that is no longer allowed is removed and reported, and
                        // the current application locales are left as they are.
                        ConditionGuard.guard(allowedLocales.contains(AppLocale.fromString(storedPreferredLocale)))?.let {
                            clearStoredLocale(server.getOrgId())
                            showLocaleNoLongerAllowedToast(context)
                            return
                        }
                        // The stored string is parsed as language tags, so a value such as "fr-CA"
                        // becomes a one-entry list.
                        val localeList = LocaleListCompat.forLanguageTags(storedPreferredLocale)
                        AppCompatDelegate.setApplicationLocales(localeList)
                    } else {
                        resetApplicationLocales(context)
                    }
                }

        }


        /**
         * Reads the first application locale from the system [LocaleManager] and checks it against the
         * allowed locales; if the check calls for it, the best matching locale is set as the application locale.
         *
         * @return true if the locale was (re)set in the LocaleManager. False if no set operation was performed.
         */
        @JvmStatic
        fun trySyncSystemLocale(context: Context): Boolean {
                val appComponent = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.Application, ApplicationComponent::class.java)
                if (appComponent != null) {
                    // This check applies only when the Application component is registered.
                    ConditionGuard.guard(appComponent.isBrandedApp())?.let { return false }
                }
                // Not relevant for apps that aren't intended for this feature
                ConditionGuard.guard(isLanguagePickerAvailable(context))?.let { return false }
                // Do nothing on SDK levels lower than what supports the Android 13+ localemanager API spec
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    return false
                }
                val localeManager = context.getSystemService(LocaleManager::class.java)
                // LocaleList.get returns null when the list is empty, meaning the app follows the
                // system language. That case returns false.
                val deviceLocale = localeManager.getApplicationLocales().get(0)
                if (deviceLocale != null) {
                    val appDeviceLocale = AppLocale.fromLocale(deviceLocale)
                        // A device locale that is already allowed needs no change, so nothing is
                        // set.
                        ConditionGuard.guard(!getAllowedLocales(context).contains(appDeviceLocale))?.let { return false }

                    // Only the single device locale is offered for matching. The result comes from
                    // the server's allowed locales or the prelogin fallback.
                    val matchedDeviceLocale = matchDeviceLocales(context, listOf(appDeviceLocale))


                    // Exactly one locale is set, replacing whatever application locale list was
                    // there.
                    val androidListLocale = LocaleList(matchedDeviceLocale.toLocale())
                    context.getSystemService(LocaleManager::class.java)
                        .setApplicationLocales(androidListLocale)
                    return true
                }
                return false

        }

        /**
         * Reloads all locales if the device language list differs from the user's preferred languages.
         * @return True if a reload was performed.
         */
        private fun hasUserPreferredLanguageChanged(context: Context): Boolean {
                val localeList = LocaleList.getDefault()
                // This compares the full tag string, for example "en-US,fr-FR". Reordering the
                // device languages counts as a change.
                return if (localeList.toLanguageTags() != PreferredLocaleReader.userPreferredLanguages) {
                    // reloadLocale updates the stored preferred languages first, so the next
                    // comparison matches again.
                    reloadLocale(context)
                    true
                } else {
                    false
                }
            }


        /**
         * Reloads all locales if the user's phone language list has changed;
         * otherwise re-applies the current header locale.
         */
        @JvmStatic
        fun updateLocaleIfChanged(context: Context) {
            // A reload already applied the locale, so it is not applied a second time.
            if (hasUserPreferredLanguageChanged(context)) { return }
            val locale = headerLocale
            applyLocale(context, locale)
        }

        fun clearStoredLocale(orgId: String) {
            PrefsStore.removeEntry("STORED_PREFERRED_LOCALE#" + orgId)
        }

        fun storeLocale(orgId: String, localeCode: String) {
            PrefsStore.putString("STORED_PREFERRED_LOCALE#" + orgId, localeCode)
        }

        /**
         * Shows a toast message when the locale previously stored as preferred is no longer in the list of allowed locales
         * @param context
         */
        fun showLocaleNoLongerAllowedToast(context: Context) {
            val message = context.getString(R.string.wp_language_picker_stored_locale_no_longer_allowed_notification)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        /**
         * Helper method to apply the given locale as the current android locale configuration.
         */
        private fun applyLocale(context: Context, locale: Locale) {
            val resources: Resources = context.getResources()
            val configuration: Configuration = resources.getConfiguration()
            val displayMetrics: DisplayMetrics = resources.getDisplayMetrics()
            // Layout direction follows the locale, so right-to-left languages mirror the layout.
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, displayMetrics)
            // The JVM default is changed too, so Locale.getDefault() formatting matches the
            // resource configuration.
            Locale.setDefault(locale)
        }


        /**
         * Returns [resolveLocale] as a Java Locale.
         */
        @JvmStatic
        val headerLocale: Locale
            get() {
                return resolveLocale().toLocale()
            }

        @JvmStatic
        fun isMonthFirstLocale(): Boolean {
            // These three Arabic locales are always treated as day-first, whatever their date
            // pattern.
            val arabic = listOf(AppLocale.arabicAE, AppLocale.arabicSA, AppLocale.arabicLB)
            if (arabic.contains(resolveLocale())) { return false }
            val dateFormat = DateUtil.getDateFormat(DateUtil.DateFormatStringType.MONTH_DATE_SHORT)
            if (dateFormat is SimpleDateFormat) {
                val pattern =
                    (dateFormat as SimpleDateFormat).toPattern()
                if (!StringUtils2.isNullOrWhiteSpace(pattern)) {
                    // Only the first pattern character decides. "M/d" gives true and "d/M" gives
                    // false.
                    val char = pattern.substring(0, 1)
                    if (char.lowercase(Locale.ROOT) == "m") {
                        return true
                    } else if (char.lowercase(Locale.ROOT) == "d") {
                        return false
                    }
                }
            }
            // Month-first is the default for other leading characters such as "y", blank patterns,
            // or non-SimpleDateFormat formats.
            return true
        }


        /**
         * Attempts to match the current application locale to the given list of device locales that
         * have been arranged in order of their priority.
         *
         * Matching is done using the signed-in server, then the cached server of a branded app,
         * and finally the prelogin locale.
         * @param context Activity or Application context.
         * @param deviceLocalesInPriorityOrder An in-order list of device locales, starting from the most preferred.
         * @return The matched locale
         */
        fun matchDeviceLocales(context: Context, deviceLocalesInPriorityOrder: List<AppLocale>): AppLocale {
            val server = SessionUtil.getServer()
            if (server != null) {
                return server.matchDeviceLocales(context, deviceLocalesInPriorityOrder)
            } else if (MyChartManager.isBrandedApp()) {
                val brandingServer: WebServer? = WebServer.getCachedServer()
                if (brandingServer != null) {
                    return brandingServer.matchDeviceLocales(context, deviceLocalesInPriorityOrder)
                }
            }
            return PreloginLocaleHolder.match()
        }

    }

    /**
     * A BroadcastReceiver for when the device language changes.
     */
    class LocaleSwitchReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A full reload happens only when the sync set no application locale.
            val handled = trySyncSystemLocale(context)
            if (!handled) {
                // No locale was set by the sync, so reload all locales
                reloadLocale(context)
            }
        }
    }

}
