/*
 * Defers a level-selector refresh. When invoked, it posts the work to the UI thread through the
 * fragment's executor. There it reads the fragment's view binding. If the binding is absent, it
 * logs and passes an error message to the callback. Otherwise it replaces the level list, restores
 * a selection if the view has none, and calls the callback with null.
 */
package com.brabevel

import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.level_selector.LevelSelectorView
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.model.CalculatedLocation

internal class UpdateLevelsTask(
    private val fragment: PTRMapWidgetFragment,
    private val levelSelector: LevelSelectorHelper,
    private val level: Level?,
    private val location: CalculatedLocation?,
    private val function: ((String?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        dispatchToUiThread()
    }

    private fun dispatchToUiThread() {
        // The selector view is touched only on the UI thread, as Android views require.
        fragment.executor.runOnUiThread {
            updateLevelSelector(fragment, levelSelector, level, location, function)
        }
    }

    companion object {
        private fun updateLevelSelector(
            fragment: PTRMapWidgetFragment,
            levelSelector: LevelSelectorHelper,
            level: Level?,
            location: CalculatedLocation?,
            function: ((String?) -> Unit)?
        ) {

            val binding = fragment.mapWidgetBinding
            if (binding == null) {
                Plog.e("ViewBinding is null")
                (function)?.invoke("MapWidgetBinding is null")
            } else {
                val levelSelectorView: LevelSelectorView = binding.levelSelectorView
                // The list is built from the building of the fragment's own level, while selection
                // and user marking use the level and location passed to this task.
                levelSelectorView.updateLevelsList(
                    LevelSelectorHelper.buildLevelViewModels(
                        fragment.level?.building,
                        level,
                        location
                    )
                )
                // An existing selection is kept. With no selection and a null level,
                // createLevelViewModel gives null and the view stays unselected.
                if (binding.levelSelectorView.selectedLevelModel == null) {
                    val createLevelViewModel =
                        LevelSelectorHelper.createLevelViewModel(levelSelector, level, location)
                    if (createLevelViewModel != null) {
                        binding.levelSelectorView.setSelectedLevelModel(createLevelViewModel)
                    }
                }
                // Null tells the callback that the update finished without an error message.
                function?.invoke(null)
            }
        }
    }

}
