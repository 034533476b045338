package org.kp.mdk.kpconsumerauth.util

import android.webkit.CookieManager
import java.util.Locale
import java.util.regex.Pattern

// set cookie sets the language cookie by matching system lang to what locale exists for the
// locale
fun setLanguageCookie(urlString: String, systemLang: String) {
    val cookieManager: CookieManager = CookieManager.getInstance()
    // Other languages leave any existing kpLanguage cookie unchanged.
    if (systemLang == "en") {
        cookieManager.setCookie(urlString, "kpLanguage=en-US")
    } else if (systemLang == "es") {
        cookieManager.setCookie(urlString, "kpLanguage=es-US")
    }
}

/**
 * check if the given string matches the http(s) URL pattern
 *
 * @param url URL string to check
 * @return true or false
 */
fun isValidUrl(url: String):  Boolean {
     // Pattern.matches needs the whole string to match. Only http and https are accepted, and the
     // final host label is 1 to 6 characters.
     return  Pattern.matches(
        "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"
          , url)
}

/**
 * Check if the current language cookie differs from
 * "kpLanguage=<default locale language>-US".
 *
 * @return the boolean for answer of incorrect language cookie
 */
fun isLangCookieIncorrect(urlString: String): Boolean {
    // This expects "kpLanguage=<language>-US" for any default language, e.g. "fr-US".
    // setLanguageCookie writes only en and es, so other languages stay "incorrect".
    return retrieveLanguageCookie(urlString).trim() != "kpLanguage=${Locale.getDefault().language}-US"
}

/**
 * retrieve language cookie if it exists for the given URL
 *
 * @param urlString - passing web url
 * @return language cookie from current url
 */
fun retrieveLanguageCookie( urlString: String ): String {
    // getCookie returns "a=b; c=d". Split on ";", later entries keep a leading space, which the
    // caller trims. No cookies gives an empty list.
    val cookies: List<String> = CookieManager.getInstance().getCookie( urlString )?.split( ";" ) ?: listOf()
    for (i in cookies) {
        // This is a substring match, and the first matching entry wins.
        if (i.contains("kpLanguage")) {
            return i
        }
    }
    return ""
}
