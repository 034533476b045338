/*
 * Observes session-description events. For each non-null event it calls getContentIfNotHandled and
 * discards the result, and it ignores null events.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import androidx.lifecycle.Observer

import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.webrtc.SessionDescription

object SessionDescriptionObserver : Observer<Event2<SessionDescription?>?> {
    override fun onChanged(event: Event2<SessionDescription?>?) {
        if (event != null) {
            event.getContentIfNotHandled()
        }
    }
}
