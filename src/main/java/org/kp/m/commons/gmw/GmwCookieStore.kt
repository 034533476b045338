package org.kp.m.commons.gmw

import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar

/**
 * Holds one value in process memory. An empty string means nothing is stored, after clear() or
 * when neither source has a value.
 */
object GmwCookieStore {
    private var cookieValue: String = ""

    // Stores the given value, or the "OB" cookie's value when the given value is blank
    fun extractNStoreOBCookie(dataValue: String? = null) {
        cookieValue = dataValue?.takeIf { it.isNotBlank() }
            ?: OkHttpCookieJar.getInstance().getCookie("OB")?.value
                    ?: ""
    }

    @JvmStatic
    fun getGmwEligibility(): String {
        return cookieValue
    }

    @JvmStatic
    fun clear() {
        cookieValue = ""
    }
}
