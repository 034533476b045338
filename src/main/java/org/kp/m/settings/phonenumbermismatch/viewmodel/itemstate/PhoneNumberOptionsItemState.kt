/*
 * Carries the texts and two phone numbers shown in the phone-number choice section, tagged with
 * the PHONE_NUMBER_OPTIONS view type.
 */
package org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchSectionType

data class PhoneNumberOptionsItemState(
    val description: TextResource,
    val eppNumber: String,
    val pingNumber: String,
    val addPhoneNumber: TextResource
) : ViewTypeItem {
    override val viewType: PhoneNumberMismatchSectionType
        get() = PhoneNumberMismatchSectionType.PHONE_NUMBER_OPTIONS
}
