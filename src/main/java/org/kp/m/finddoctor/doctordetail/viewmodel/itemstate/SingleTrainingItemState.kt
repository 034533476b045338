/*
 * Holds the values for one single-training row in the doctor details list, with an optional header
 * and text and a divider flag, and always reports the SINGLE_TRAINING view type.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

data class SingleTrainingItemState(
    val trainingHeader: String?,
    val trainingText: String?,
    val showDivider: Boolean
) : ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.SINGLE_TRAINING
}
