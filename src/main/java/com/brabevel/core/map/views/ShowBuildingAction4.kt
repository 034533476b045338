/*
 * Starts a coordinate-based building request. It tells listeners that loading began and hides the
 * widget components. It then hands the point to the map action worker, whose result flows through
 * BuildingResultHandler4 into LoadingCompletionHandler4.
 */
package com.brabevel.core.map.views

import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowBuildingAction4(
    private val mapX: Int,
    private val mapY: Int,
    private val animationType: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.advertise(StartLoadingNotifier4)
        val errorHolder = Ref.ObjectRef<PTRError>()
        // Preset, so a later failure notice reports NoBuilding even when the lookup itself
        // returned no error.
        errorHolder.element = PTRError.NoBuilding
        fragment.hideWidgetComponents(animationType)

        val completionHandler = LoadingCompletionHandler4(fragment, onComplete, errorHolder, mapX, mapY, animationType)
        val buildingHandler = BuildingResultHandler4(fragment, animationType, completionHandler, errorHolder)
        fragment.mapActionWorker.runAction(mapX, mapY, buildingHandler)
    }
}
