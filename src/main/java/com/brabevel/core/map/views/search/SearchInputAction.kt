/*
 * Listener action that hands the stored search text to onSearchInput of a SearchEventsListener and
 * skips other listeners.
 */
package com.brabevel.core.map.views.search

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.SearchEventsListener

internal class SearchInputAction(private val text: String) : (PTRListener) -> Unit {

    override fun invoke(listener: PTRListener) {
        (listener as? SearchEventsListener)?.onSearchInput(text)
    }
}
