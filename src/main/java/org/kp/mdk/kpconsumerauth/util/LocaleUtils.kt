package org.kp.mdk.kpconsumerauth.util

import java.util.Locale

/**
 * This LocaleUtils object contains helper functions related to Locale management
 */
object LocaleUtils {


    /**
     * Only Spanish is kept, matched case-insensitively; every other default language maps to "en".
     */
    fun getAppLanguage(): String = if (Locale.getDefault().language.equals("es", true)) {
        Locale.getDefault().language
    } else {
        "en"
    }
}
