package org.kp.m.appts.epicvideovisit.viewmodel

/**
 * Events that require an action in the UI.
 */
sealed class VideoVisitEvent {

    // Video visit has ended.
    object VideoVisitEnded : VideoVisitEvent()
}
