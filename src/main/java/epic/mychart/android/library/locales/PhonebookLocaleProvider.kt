/*
 * Supplies the default and allowed locales for MyChart from one of two sources. In a branded app
 * with a cached web server, both come from that server's stored locale codes. Otherwise they come
 * from the phonebook entry: allowedLanguages is a comma-separated list, and the second
 * dash-separated part of formatterLocale sets one region shared by every locale.
 */
package epic.mychart.android.library.locales

import android.content.Context
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.locales.AppLocale
import com.brivitra.patientengagement.core.locales.LocaleProvider
import com.brivitra.patientengagement.core.locales.Language
import com.brivitra.patientengagement.core.locales.Region
import com.brivitra.patientengagement.core.locales.Script
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.prelogin.WebServer

/**
 * A LocaleProvider that provides locales from the phonebook for MyChart
 */
class PhonebookLocaleProvider(private val phonebookEntry: IAuthenticationComponentAPI.PhonebookEntry) : LocaleProvider {

    /**
     * Empty parts are dropped, so "en,,es," gives [en, es]. A blank string gives [english].
     */
    private fun parseLanguages(allowedLangs: String): List<Language> {
        val langs = allowedLangs.split(",").mapNotNull {
            if (it.isNotEmpty()) Language(it) else null
        }

        return langs.ifEmpty { listOf(Language.english) }
    }

    private fun buildLocales(languages: List<Language>, region: Region): List<AppLocale> {
        return languages.map {
            // Chinese always gets the simplified script, so zh with region US becomes a zh locale
            // with simplified script and region US.
            if (it == Language.chinese) AppLocale(it, region, Script.simplifiedChinese)
            else AppLocale(it, region)
        }
    }

    /**
     * "en-GB" gives Region("GB"). "en" or "" has no second part and gives unitedStates.
     */
    private fun parseRegion(localeCode: String): Region {
        val codes = localeCode.split("-")
        if (codes.size < 2) return Region.unitedStates

        return Region(codes[1])
    }

    override fun readDefaultLocale(context: Context): AppLocale? {
        return if (MyChartManager.isBrandedApp() && WebServer.getCachedServer() != null) {
            val server = WebServer.getCachedServer()
            AppLocale.fromString(server.loadDefaultLocaleCode(context))
        } else {
            val defaultLanguage = phonebookEntry.defaultLanguage
            val region = parseRegion(phonebookEntry.formatterLocale)

            // A blank default language gives englishUS, which ignores the parsed region.
            if (defaultLanguage.isEmpty()) AppLocale.englishUS
            else AppLocale(Language(defaultLanguage), region = region)
        }
    }

    override fun readLocales(context: Context): List<AppLocale> {
        return if (MyChartManager.isBrandedApp() && WebServer.getCachedServer() != null) {
            val server = WebServer.getCachedServer()
            // The server's allowed codes replace the phonebook list entirely.
            AppLocale.fromStringArray(server.loadAllowedLocaleCodes(context))
        } else {
            val langs = parseLanguages(phonebookEntry.allowedLanguages)
            val region = parseRegion(phonebookEntry.formatterLocale)
            buildLocales(langs, region)
        }
    }
}
