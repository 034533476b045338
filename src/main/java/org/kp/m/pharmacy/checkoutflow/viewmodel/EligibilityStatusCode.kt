package org.kp.m.pharmacy.checkoutflow.viewmodel

/**
 * Eligibility outcomes paired with string status codes; compare by statusCode, not by the enum
 * name.
 */
enum class EligibilityStatusCode(val statusCode: String) {
    HUB_NOT_AVAILABLE_CODE("600"),
    SUCCESS("000")
}
