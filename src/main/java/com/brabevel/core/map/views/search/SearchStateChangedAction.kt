/*
 * Listener action that passes the fragment's layoutState to a SearchEventsListener; the state is
 * read at invocation, not at construction.
 */
package com.brabevel.core.map.views.search

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.SearchEventsListener

internal class SearchStateChangedAction(val fragment: SearchFragment) : (PTRListener) -> Unit {

    override fun invoke(it: PTRListener) {
        (it as? SearchEventsListener)?.onSearchEventLayoutStateChange(fragment.layoutState)
    }
}
