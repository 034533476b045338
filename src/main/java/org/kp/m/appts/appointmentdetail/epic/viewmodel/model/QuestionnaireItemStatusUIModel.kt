/*
 * Maps each questionnaire status to its icon, label string and whether tapping the item may
 * navigate.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.R

enum class QuestionnaireItemStatusUIModel(
    @DrawableRes val iconResourceId: Int, @StringRes val stringResourceId: Int, val canNavigate: Boolean = false
) {
    /**
     * The positional third argument sets canNavigate to true. NEW and IN_PROGRESS share the same
     * icon.
     */
    NEW(
        iconResourceId = R.drawable.ic_questionnaire_new_inprogress,
        stringResourceId = R.string.appointment_questionnaire_status_new,
        true
    ),
    IN_PROGRESS(
        iconResourceId = R.drawable.ic_questionnaire_new_inprogress,
        stringResourceId = R.string.appointment_questionnaire_status_inprogress,
        true
    ),
    /**
     * Omits canNavigate, so COMPLETED takes the default false and does not navigate.
     */
    COMPLETED(
        iconResourceId = R.drawable.ic_complete_checkmark,
        stringResourceId = R.string.appointment_questionnaire_status_completed
    )
}
