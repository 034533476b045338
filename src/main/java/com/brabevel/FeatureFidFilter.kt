/*
 * Predicate for removeAll that matches features whose "fid" property string equals fid, and
 * records in matched whether any feature matched.
 */
package com.brabevel

import com.mapbox.geojson.Feature
import kotlin.jvm.internal.Ref

internal class FeatureFidFilter(
    private val fid: String,
    private val matched: Ref.BooleanRef
) : (Feature) -> Boolean {
    override fun invoke(point: Feature): Boolean {
        val matches = point.getProperty("fid").asString == fid
        if (matches) {
            matched.element = true
        }
        return matches
    }
}
