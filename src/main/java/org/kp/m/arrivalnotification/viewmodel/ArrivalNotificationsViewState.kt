/*
 * Immutable screen model built by buildViewState in ArrivalNotificationsSetupViewModel: fixed
 * header copy plus the ordered card, button and footer items.
 */
package org.kp.m.arrivalnotification.viewmodel

import org.kp.m.core.textresource.TextResource

data class ArrivalNotificationsViewState(
    val title: TextResource,
    val subtitle: TextResource,
    val reviewPrivacyStatement: TextResource,
    val close: TextResource,
    val buttons: List<ArrivalNotificationListItem>
)
