/*
 * Forwards a tap on a feature to listeners that implement MapEventsListener; any other listener
 * type is skipped.
 */
package com.brabevel

import com.brabevel.core.geojson.Feature
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class FeatureTapNotifier(private val mapFragment: PTRMapFragment, private val feature: Feature) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidReceiveTapOnFeature(mapFragment, feature)
    }
}
