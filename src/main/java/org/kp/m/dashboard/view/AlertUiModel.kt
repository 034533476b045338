/*
 * Carries the same message, medical record and ticket counts plus the per-person notification
 * list, for use by the view layer.
 */
package org.kp.m.dashboard.view

import org.kp.m.commons.model.alerts.NotificationsForPerson

data class AlertUiModel(
    val messageCount: Int,
    val medicalRecordCount: Int,
    val ticketCount: Int,
    val notificationsForPersonList: List<NotificationsForPerson>
)
