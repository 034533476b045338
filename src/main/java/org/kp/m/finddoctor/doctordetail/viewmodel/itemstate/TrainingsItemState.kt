/*
 * Holds the values for one training row in the doctor details list: optional education, specialty,
 * school, address and certification text, plus flags for showing the certification and for the
 * last item, with the TRAININGS view type.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

data class TrainingsItemState(
    val eduTypeText: String?,
    val specialityName: String?,
    val schoolName: String?,
    val address: String?,
    val certificationContent: String?,
    val showCertContent: Boolean,
    val isLastItem: Boolean
) : ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.TRAININGS
}
