/*
 * Applies the same REMINDER_TO_TAKE code check as ReminderToTakeCommunicationMatcher, but to
 * outgoing Preference2 request items instead of received preference items.
 */
package org.kp.m.notificationsettingsprovider.usecase

import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2

object ReminderToTakeRequestMatcher : (Preference2) -> Boolean {
    override fun invoke(it: Preference2): Boolean =
        it.communicationCode == NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode
}
