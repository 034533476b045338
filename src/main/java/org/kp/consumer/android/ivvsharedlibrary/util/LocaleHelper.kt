package org.kp.consumer.android.ivvsharedlibrary.util

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * A helper class to get current locale values.
 */
object LocaleHelper {

    /**
     * Returns language of current locale value.
     */
    fun getCurrentLanguage(context: Context): String {
        val locale = getCurrentLocale(context)
        return locale.language
    }

    /**
     * Returns current locale.
     */
    fun getCurrentLocale(context: Context): Locale {
        // Takes the highest-priority locale from the configuration's locale list.
        return ConfigurationCompat.getLocales(context.resources.configuration)[0]!!
    }
}
