/*
 * Step applied to each registered listener that calls onDidStartLoading only on a
 * MapWidgetEventsListener and skips any other PTRListener.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object MapWidgetStartLoadingListener : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) =
        (listener as? MapWidgetEventsListener)?.onDidStartLoading() ?: Unit
}
