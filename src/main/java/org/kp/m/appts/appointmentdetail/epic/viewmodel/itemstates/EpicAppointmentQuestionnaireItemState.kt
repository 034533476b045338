/*
 * Describes one questionnaire row. It holds display values (icon, title, status text and status
 * string resource), navigation data (type, query, csn, questionnaireId, canNavigate and status)
 * and the list model shared with the rest of the list. The row reports the QUESTIONNAIRE view
 * type. getPreVisitFormText combines the list model's pre-visit form label with this row's
 * position.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.content.Context
import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentQuestionnaireListModel
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemStatus
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemType
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString

data class EpicAppointmentQuestionnaireItemState(
    @DrawableRes val icon: Int,
    val title: String,
    val questionnaireStatus: String,
    @StringRes val statusStringRes: Int,
    val canNavigate: Boolean,
    val type: QuestionnaireItemType,
    val query: String,
    val csn: String,
    val position: Int,
    val questionnaireId: String,
    val status: QuestionnaireItemStatus,
    val contentDescription: List<TextResource>,
    val questionnaireListModel: EpicAppointmentQuestionnaireListModel
) : EpicAppointmentItemState {

    override fun getViewType() = EpicAppointmentDetailViewType.QUESTIONNAIRE

    /**
     * Interpolates the label, a space and position, so a label L at position 2 gives "L 2". If
     * completePreVisitForm is null, the template writes "null", giving "null 2".
     */
    fun getPreVisitFormText(context: Context): String {
        return "${
            questionnaireListModel.completePreVisitForm?.asString(
                context.resources
            )
        } $position"
    }
}
