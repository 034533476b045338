/*
 * Holds display state for an appointment's questionnaire list: whether the completed-tasks
 * show/hide link is shown, with its label and icon, pre-visit task texts, and medication
 * reconciliation labels and URL. The two getters turn the optional raw med-recon strings into
 * TextResource values, falling back to string resources when a value is null or empty.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.model.ShowOrHideCompletedTasksLink
import org.kp.m.core.textresource.TextResource

data class EpicAppointmentQuestionnaireListModel(
    val isShowOrHideCompletedTaskLinkVisible: Boolean = false,
    val completedQuestionnaireCount: Int = 0,
    val showOrHideCompletedTasksOptionDisplayed: ShowOrHideCompletedTasksLink = ShowOrHideCompletedTasksLink.NOT_DISPLAYED,
    val outstandingPreVisitTasks: TextResource? = null,
    val outstandingPreVisitTasksSubtext: TextResource? = null,
    val completePreVisitForm: TextResource? = null,
    @StringRes val showHideStringId: Int = R.string.show_completed_tasks,
    @DrawableRes val showOrHideIcon: Int = R.drawable.ic_questionnaires_plus,
    private val medReconTitle: String? = "",
    private val goToMedRecon: String? = "",
    var medReconUrl: String? = ""
) {
    // Falls back to the default label when no text was supplied
    fun getGoToMedRecon(): TextResource {
        return if (goToMedRecon.isNullOrEmpty()) {
            TextResource.fromStringId(R.string.med_recon_ada)
        } else {
            TextResource.fromString(goToMedRecon)
        }
    }


    /**
     * Same fallback rule as getGoToMedRecon: a null or empty title yields R.string.med_recon,
     * otherwise the supplied text.
     */
    fun getMedreconTitle(): TextResource {
        return if (medReconTitle.isNullOrEmpty()) {
            TextResource.fromStringId(R.string.med_recon)
        } else {
            TextResource.fromString(medReconTitle)
        }
    }
}
