/*
 * Carries a doctor's license number, status, type and state as a list item tagged LICENSE; every
 * field may be null.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

data class LicenseItemState(
    val licenseNumber: String?,
    val licenseStatus: String?,
    val licenseType: String?,
    val licenseState: String?,
) : ViewTypeItem {
    override val viewType get() = DoctorDetailsViewType.LICENSE
}
