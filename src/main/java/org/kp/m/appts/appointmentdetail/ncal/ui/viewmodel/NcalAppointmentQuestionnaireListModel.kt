/*
 * Immutable state for the pre-visit questionnaire list section: whether the show/hide completed
 * tasks link appears, how many questionnaires are completed, the link's display state, string and
 * icon resources, and optional title and subtext texts.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.model.ShowOrHideCompletedTasksLink
import org.kp.m.core.textresource.TextResource

/**
 * Every property has a default, so a no-argument instance means no link, zero completed,
 * NOT_DISPLAYED, the show_completed_tasks text, the plus icon and null texts; copy() can change
 * only the fields needed.
 */
data class NcalAppointmentQuestionnaireListModel(val isShowOrHideCompletedTaskLinkVisible:Boolean= false,
                                                 val completedQuestionnaireCount :Int = 0,
                                                 val showOrHideCompletedTasksOptionDisplayed: ShowOrHideCompletedTasksLink = ShowOrHideCompletedTasksLink.NOT_DISPLAYED,
                                                 @StringRes val showHideStringId: Int = R.string.show_completed_tasks,
                                                 val isAllSetMessageDisplayed : Boolean = false,
                                                 @StringRes val allSetStringId: Int = R.string.you_are_set,
                                                 @DrawableRes val showOrHideIcon: Int = R.drawable.ic_questionnaires_plus,
                                                 val preVisitTasksTitle: TextResource? = null,
                                                 val preVisitTasksSubtext: TextResource? = null,
                                                 val completePreVisitForm: TextResource? = null)
