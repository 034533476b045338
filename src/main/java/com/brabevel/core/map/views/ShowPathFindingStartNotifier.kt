/*
 * Listener action that calls onDidStartLoading on listeners that implement MapWidgetEventsListener
 * and skips any other listener.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object ShowPathFindingStartNotifier : (PTRListener) -> Unit {
	override fun invoke(listener: PTRListener) {
		(listener as? MapWidgetEventsListener)?.onDidStartLoading()
	}
}
