/*
 * Immutable state for a show-more toggle: a flag plus display and ADA texts, always reporting the
 * SHOW_MORE view type.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ShowMoreItemState(
    val isShowMore: Boolean,
    val showMoreText: String,
    val showMoreADA: String
) : ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.SHOW_MORE
}
