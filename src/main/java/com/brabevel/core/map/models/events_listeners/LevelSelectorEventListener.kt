package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.views.level_selector.LevelSelectorView

/**
 * Events sent to a Level Selector Events Listener:
 * - Level Selector clicked
 * - Level selected
 *
 */
interface LevelSelectorEventListener : PTRListener {
    /**
     * Level Selector clicked
     *
     * @param levelSelectorView the level selector that has been clicked
     */
    fun onLevelSelectorClicked(levelSelectorView: LevelSelectorView): Unit = Unit

    /**
     * Level selected
     *
     * @param levelSelectorView the level selector from which the level has been selected
     * @param levelViewModel the level isntance that's selected
     */
    fun onLevelSelected(levelSelectorView: LevelSelectorView, levelViewModel: LevelViewModel): Unit = Unit
}
