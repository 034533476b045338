/*
 * Maps each questionnaire status to an icon resource, a label resource and a flag that says
 * whether tapping the item may navigate.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.R

enum class QuestionnaireItemStatusUIModel(
    @DrawableRes val iconResourceId: Int,
    @StringRes val stringResourceId: Int,
    val canNavigate: Boolean = false
) {
    NEW(R.drawable.ic_questionnaire_new_inprogress, R.string.appointment_questionnaire_status_new, true),
    IN_PROGRESS(R.drawable.ic_questionnaire_new_inprogress, R.string.appointment_questionnaire_status_inprogress, true),
    /**
     * COMPLETED keeps the default canNavigate of false, while NEW and IN_PROGRESS share one icon
     * and allow navigation.
     */
    COMPLETED(R.drawable.ic_complete_checkmark, R.string.appointment_questionnaire_status_completed)
}
