/*
 * Immutable display state for a hospital address row, always reporting MY_HOSPITAL_ADDRESS; every
 * field may be null except the two direction labels and the divider flag.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MyHospitalAddressItemState(
    val facilityName: String?,
    val address: String?,
    val distance: String?,
    val distanceADA: String?,
    val settingStandardText: String?,
    val qualityUrl: String?,
    val directionLabel: String,
    val directionsADALabel: String,
    val showDivider: Boolean
) : ViewTypeItem {
    /**
     * The value is the same constant for every instance, whatever the fields hold.
     */
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.MY_HOSPITAL_ADDRESS
}
