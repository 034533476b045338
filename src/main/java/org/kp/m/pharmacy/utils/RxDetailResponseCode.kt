/*
 * Recognizes refill authorization request codes by exact string match against RAR_CODES, so null
 * or an unpadded "2" does not match.
 */
package org.kp.m.pharmacy.utils

enum class RxDetailResponseCode(
    private val codes: List<String>
) {
    RAR_CODES(listOf("002", "003"));

    companion object {
        @JvmStatic
        fun isRefillAuthorizationRequest(code: String?): Boolean {
            return RAR_CODES.codes.contains(code)
        }
    }
}
