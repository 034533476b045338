/*
 * Predicate over preference items that is true when an item's communication code equals the code
 * of the preference type given at construction.
 */
package org.kp.m.notificationsettingsprovider.usecase

import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem

class MatchesPreferenceType(
    private val preferenceType: NotificationPreferenceType
) : (PreferencesItem) -> Boolean {
    override fun invoke(it: PreferencesItem): Boolean =
        it.communicationCode == preferenceType.communicationCode
}
