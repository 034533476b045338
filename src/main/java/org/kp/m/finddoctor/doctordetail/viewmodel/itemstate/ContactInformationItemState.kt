/*
 * Carries one contact entry of a doctor detail screen as a list item tagged CONTACT_INFORMATION;
 * the type and phone may be null, facilityIndex is required and medicalGroupIndex is optional.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

data class ContactInformationItemState(
    val contactInfoType: String?,
    val phoneNumber: String?,
    val showSingleContact: Boolean,
    val showMoreContactInfo: String,
    val showMoreContactInfoADA: String,
    val medicalGroupIndex: Int?,
    val facilityIndex: Int,
    val showDivider: Boolean,
) : ViewTypeItem {
    override val viewType get() = DoctorDetailsViewType.CONTACT_INFORMATION
}
