/*
 * Holds the per-category alert counts (messages, medical records, tickets) together with the list
 * of per-person notifications.
 */
package org.kp.m.dashboard.view

import org.kp.m.commons.model.alerts.NotificationsForPerson

data class AlertCountModel(
    val messageCount: Int,
    val medicalRecordCount: Int,
    val ticketCount: Int,
    val notificationsForPersonList: List<NotificationsForPerson>
)
