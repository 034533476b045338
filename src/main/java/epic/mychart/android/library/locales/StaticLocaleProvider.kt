package epic.mychart.android.library.locales

import android.content.Context
import com.brivitra.patientengagement.core.locales.AppLocale
import com.brivitra.patientengagement.core.locales.LocaleProvider

/**
 * A LocaleProvider that provides fixed locales
 */
class StaticLocaleProvider (
    private val defaultLocale: AppLocale?,
    private val allowedLocales: List<AppLocale>?
) : LocaleProvider {

    /**
     * Returns true if both the default and allowed locales are configured
     */
    fun isConfigured(context: Context): Boolean {
        // A null or empty allowed list, or a null default, both count as not configured.
        return readLocales(context).isNotEmpty() && readDefaultLocale(context) != null
    }

    override fun readDefaultLocale(context: Context): AppLocale? {
        return defaultLocale
    }

    override fun readLocales(context: Context): List<AppLocale> {
        // A null allowed list is read as empty, never null.
        return allowedLocales ?: emptyList()
    }
}
