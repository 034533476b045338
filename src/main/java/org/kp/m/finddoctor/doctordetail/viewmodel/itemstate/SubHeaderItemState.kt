/*
 * Holds the values for a doctor details sub-header row: an optional section name, a divider flag
 * and an all-caps flag, always with the SUB_HEADER view type.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

data class SubHeaderItemState(
    val showDivider: Boolean,
    val sectionName: String?,
    val isAllCaps: Boolean
) : ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.SUB_HEADER
}
