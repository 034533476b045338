/*
 * Immutable display state for the office section, always reporting MY_OFFICE; each labelled value
 * may be null while its label is required.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MyOfficeItemState(
    val myOfficeText: String,
    val referralLabel: String,
    val referralText: String?,
    val languageLabel: String,
    val languageSpoken: String?,
    val languageSpokenADA: String,
    val providerTypeLabel: String,
    val providerType: String?
) : ViewTypeItem {
    /**
     * The value is the same constant for every instance.
     */
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.MY_OFFICE
}
