/*
 * Defines the closed set of events for the back-card view: a tooltip launch, a cached analytics
 * event, and reset, refresh and dismiss signals.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class BackCardViewEvent : ViewModelMarker {
    data class LaunchToolTip(val identifier: String) : BackCardViewEvent()
    data class CacheAnalyticsEvent(val relId: String, val event: String) : BackCardViewEvent()
    object ResetEvent : BackCardViewEvent()
    object RefreshEvent : BackCardViewEvent()
    object DismissEvent : BackCardViewEvent()
}
