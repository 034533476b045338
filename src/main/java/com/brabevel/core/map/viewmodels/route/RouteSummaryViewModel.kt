/*
 * Summarises a computed path for display: a step list mapped one to one from the path's
 * directions, the destination as a Poi, and that Poi's name.
 */
package com.brabevel.core.map.viewmodels.route

import android.content.Context
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.LocationAware

data class RouteSummaryViewModel internal constructor(var destinationName:String,
                                                      val steps:List<RouteStepItemViewModel>,
                                                      val poi: Poi?,
                                                      val path:Path) {


    /**
     * When poi is null, the path's own destination is converted instead.
     */
    internal constructor(path: Path,poi: LocationAware? = null,context: Context):this(
        destinationName = "",
        steps = path.directions.map {
            RouteStepItemViewModel(it,context)
        },
        poi = Poi.toPoi(poi ?: path.destination),
        path = path
    ){
        // The name is set after construction because it depends on the converted poi; a null poi
        // or name leaves it empty.
        this.destinationName = this.poi?.name?:""
    }
}
