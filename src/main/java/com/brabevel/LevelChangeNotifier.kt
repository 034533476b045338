/*
 * Relays a level change to one listener: it calls mapDidChangeLevel with the fragment, the new
 * level and the user flag if the listener is a MapEventsListener, and otherwise does nothing.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class LevelChangeNotifier(private val fragment: PTRMapFragment, private val level: Level, private val user: Boolean): (PTRListener)->Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidChangeLevel(fragment, level, user)
    }
}
