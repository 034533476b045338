/*
 * Holds the icon and the nullable title, subtext and subtextADA for the SMART_SURVEY row. Nulls
 * pass through unchanged for the layout to handle.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import androidx.annotation.DrawableRes
import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType

data class EpicAppointmentSmartSurveyItemState(
    @DrawableRes val icon: Int,
    val title: String?,
    val subtext: String?,
    val subtextADA: String?
) : EpicAppointmentItemState {
    override fun getViewType() = EpicAppointmentDetailViewType.SMART_SURVEY
}
