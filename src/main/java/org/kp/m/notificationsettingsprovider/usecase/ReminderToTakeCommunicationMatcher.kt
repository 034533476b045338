/*
 * Predicate that is true for a preference item whose communication code equals the
 * REMINDER_TO_TAKE code; it is a fixed-type form of MatchesPreferenceType.
 */
package org.kp.m.notificationsettingsprovider.usecase

import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem

object ReminderToTakeCommunicationMatcher : (PreferencesItem) -> Boolean {
    override fun invoke(it: PreferencesItem): Boolean =
        it.communicationCode == NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode
}
