/*
 * Immutable state for a section header whose name may be null, always reporting the SECTION_HEADER
 * view type.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SectionHeaderItemState(
    val sectionName: String?
) : ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.SECTION_HEADER
}
