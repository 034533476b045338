/*
 * Immutable state holding a single required image URL, always reporting the NCQA view type.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class NCQAItemState(
    val imageUrl: String
): ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.NCQA
}
