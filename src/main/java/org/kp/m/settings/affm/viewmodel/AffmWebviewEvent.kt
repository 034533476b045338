/*
 * Lists the one-off events the web view model sends to its screen: exit, loading, page loads,
 * keep-alive completion and a failed session rebuild.
 */
package org.kp.m.settings.affm.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class AffmWebviewEvent : ViewModelMarker {
    object ExitWebview : AffmWebviewEvent()
    object ShowLoading : AffmWebviewEvent()
    /**
     * Carries the absolute URL built from the requested path.
     */
    data class LoadAffmWebview(val url: String) : AffmWebviewEvent()
    object KeepAliveComplete : AffmWebviewEvent()
    object SessionRebuildFailed : AffmWebviewEvent()
}
