/*
 * Groups a guarantor guest-pay entry's name, action title and kill-switch code, each nullable.
 */
package org.kp.m.coverageandcosts.viewmodel

data class GuarantorGuestPayInfo(
    val name: String?,
    val actionTitle: String?,
    val killSwitchCode: String?
)
