/*
 * Holds one immutable snapshot of what the push notification settings screen shows: a loading
 * flag, preference rows, text content, device notification status, error layout visibility and a
 * CCP flag.
 */
package org.kp.m.settings.pushnotification.viewmodel

import org.kp.m.settings.pushnotification.viewmodel.itemstate.PushNotificationItemState
import org.kp.m.settings.view.HasPreferencesSectionType

data class PushNotificationViewState(
    val isLoading: Boolean,
    val preferences: List<HasPreferencesSectionType>? = emptyList(),
    val contentItemState: PushNotificationItemState? = null,
    val isDeviceNotificationEnabled: Boolean = false,
    val isErrorLayoutVisible: Boolean?,
    val isCCPEnabled: Boolean
) {
    /**
     * This lists every constructor field in declaration order, in the data class format, so a new
     * field must be added here too.
     */
    override fun toString(): String {
        return "PushNotificationViewState(" +
            "isLoading=$isLoading, " +
            "preferences=$preferences, " +
            "contentItemState=$contentItemState, " +
            "isDeviceNotificationEnabled=$isDeviceNotificationEnabled, " +
            "isErrorLayoutVisible=$isErrorLayoutVisible, " +
            "isCCPEnabled=$isCCPEnabled)"
    }
}
