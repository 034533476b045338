/*
 * A property delegate that keeps one listener registered with a PTRMapWidgetFragment. Reading the
 * property returns the stored listener. Assigning it unregisters the old listener, registers the
 * new one and stores it, either at once or through the map fragment's ready-task handler.
 */
package com.brabevel.core.map.helpers

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.ExitButtonEventsListener
import com.brabevel.core.map.models.events_listeners.LocationUpdatesEventsListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.models.events_listeners.SearchEventsListener
import com.brabevel.core.map.views.PTRMapWidgetFragment
import kotlin.reflect.KProperty

class PTRHandler<T : PTRListener?>(
    handler: T
) {

    private var listener : PTRListener? = handler

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return listener as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, c: T) {
        // Assignments from any owner other than a PTRMapWidgetFragment are ignored, and the stored
        // listener stays as it was.
        if(thisRef == null || thisRef !is PTRMapWidgetFragment)
            return
        if(c is MapEventsListener || c is LocationUpdatesEventsListener || c is SearchEventsListener || c is ExitButtonEventsListener || c == null) {
            listener?.let {
                (thisRef as PTRMapWidgetFragment).removeListener(it)
            }
            c?.let {
                (thisRef as PTRMapWidgetFragment).addListener(it)
            }
            listener = c
        } else {
            // Other listener types are swapped inside the block passed to
            // fragmentReadyTaskHandler.handle; when mapFragment or its handler is null, nothing
            // changes.
            thisRef.mapFragment?.let { f ->
                f.fragmentReadyTaskHandler?.handle {
                    listener?.let {
                        (thisRef as PTRMapWidgetFragment).removeListener(it)
                    }
                    c?.let {
                        (thisRef as PTRMapWidgetFragment).addListener(it)
                    }
                    listener = c
                }
            }
        }
    }

}
