/*
 * Builds level-selector view models from a building's levels, the shown level and the user's
 * computed location. updateLevels wraps its arguments in an UpdateLevelsTask and hands it to the
 * fragment's mapDidEndLoadingTaskHandler. With no fragment or no handler, nothing is scheduled and
 * the callback is never called.
 */
package com.brabevel

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.positioning.model.CalculatedLocation

class LevelSelectorHelper {
    fun updateLevels(
        fragment: PTRMapWidgetFragment?,
        currentLevel: Level?,
        currentLocation: CalculatedLocation?,
        function: ((String?) -> Unit)?
    ) {
        fragment?.mapDidEndLoadingTaskHandler
            ?.handle(UpdateLevelsTask(fragment, this, currentLevel, currentLocation, function))
    }

    /**
     * Example for buildLevelViewModels: levels [L0, L1, L2], current level L1 and location on L0
     * give [L2, L1, L0], with only L1 selected and only L0 marked as the user's level. A missing
     * building or level list gives an empty list.
     */
    companion object {
        fun createLevelViewModel(
            helper: LevelSelectorHelper,
            currentLevel: Level?,
            currentLocation: CalculatedLocation?
        ): LevelViewModel? {
            // A null level gives null; otherwise the model is always selected.
            return (currentLevel?.let { level: Level ->
                LevelViewModel(
                    level = level,
                    isUserLevel = (currentLocation?.level == level),
                    isSelected = true
                )
            })
        }

        /* Levels are listed from the top level down. */
        fun buildLevelViewModels(
            building: Building?,
            currentLevel: Level?,
            currentLocation: CalculatedLocation?
        ): List<LevelViewModel> =
            building?.levels?.reversed()?.map { level: Level ->
                LevelViewModel(
                    level = level,
                    isUserLevel = (currentLocation?.level == level),
                    isSelected = (currentLevel != null && level == currentLevel)
                )
            } ?: emptyList()
    }
}
