/*
 * Questionnaire row data exposed as an AppointmentDetailItem. It carries the source
 * QuestionnaireItem, display texts, status, a navigation flag, position, and accessibility text
 * split into TextResource parts.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes

import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItem
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailViewType
import org.kp.m.core.textresource.TextResource

data class QuestionnaireModel(
    val title: String,
    val status: String,
    @DrawableRes val icon: Int,
    val isVisible: Boolean,
    val canNavigate: Boolean,
    val itemStatus: String,
    val questionnaireItem: QuestionnaireItem,
    val questionnaireTitle: String,
    val contentDescription: List<TextResource>,
    val position: Int,
    private val viewType: AppointmentDetailViewType = AppointmentDetailViewType.QUESTIONNAIRE
) : AppointmentDetailItem {
    /**
     * Returns the viewType passed to the constructor, which defaults to QUESTIONNAIRE but can be
     * overridden, unlike ProviderDetailModel's fixed type.
     */
    override fun getViewType() = viewType
}
