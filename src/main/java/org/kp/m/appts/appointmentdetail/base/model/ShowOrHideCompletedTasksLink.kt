/*
 * Three states for the completed-tasks link: show, hide, or not displayed.
 */
package org.kp.m.appts.appointmentdetail.base.model

enum class ShowOrHideCompletedTasksLink {
    SHOW,
    HIDE,
    NOT_DISPLAYED
}
