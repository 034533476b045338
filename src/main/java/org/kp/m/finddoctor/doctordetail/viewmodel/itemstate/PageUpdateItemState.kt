/*
 * Immutable state carrying one required last-update text, always reporting the PAGE_LAST_UPDATE
 * view type.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PageUpdateItemState(
    val lastUpdate: String
): ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.PAGE_LAST_UPDATE
}
