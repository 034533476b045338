/*
 * Holds the contact screen's content, its editable nullable phone and email values, and whether
 * Done is enabled.
 */
package org.kp.m.pharmacy.presentation.viewmodel

import org.kp.m.pharmacy.presentation.model.PharmacyAddUpdateContactInfoAemContent

data class PharmacyContactInfoViewState(
    val aemContent: PharmacyAddUpdateContactInfoAemContent?,
    var primaryPhoneNo: String?,
    var eveningPhoneNo: String?,
    var mobilePhoneNo: String?,
    var email: String?,
    var isDoneButtonEnable: Boolean
)
