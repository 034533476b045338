/*
 * Collects four optional lookup fields, each defaulting to an empty string; lastName reads back
 * URL-encoded, while its setter stores raw text.
 */
package org.kp.mdk.kpconsumerauth.model

import java.net.URLEncoder

data class ForgotUserInfo(
    var dateOfBirth: String? = "",
    var medicalRecordNumber: String? = "",
    var regionCode: String? = "",
    private var _lastName: String? = ""
) {
    // URL-encoded form of the stored last name
    var lastName: String
        get() = URLEncoder.encode(_lastName, "UTF-8")
        set(value) {
            // Stored unencoded and re-encoded on every read, so "a b" reads as "a+b".
            _lastName = value
        }
}
