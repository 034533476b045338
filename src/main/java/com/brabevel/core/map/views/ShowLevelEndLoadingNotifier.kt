/*
 * Listener action that calls onDidEndLoading with a null argument on listeners that implement
 * MapWidgetEventsListener and skips any other listener.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object ShowLevelEndLoadingNotifier : (PTRListener) -> Unit {
	override fun invoke(listener: PTRListener) {
		(listener as? MapWidgetEventsListener)?.onDidEndLoading(null)
	}
}
