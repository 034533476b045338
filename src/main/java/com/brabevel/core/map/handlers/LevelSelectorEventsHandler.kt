/*
 * Turns level selector taps into map changes for a fragment held through a weak reference, so a
 * collected fragment simply ends the callback. Each callback hands its work to the fragment's
 * mapDidEndLoadingTaskHandler, and that block then runs on the UI thread via executor before
 * touching views.
 */
package com.brabevel.core.map.handlers

import com.brabevel.core.map.models.events_listeners.LevelSelectorEventListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.level_selector.LevelSelectorView
import java.lang.ref.WeakReference

/**
 * Handles level selector interactions, applying level changes on the map and expanding the
 * selector UI when it is tapped.
 *
 * @param fragment the map widget fragment backing the selector
 */
class LevelSelectorEventsHandler(fragment: PTRMapWidgetFragment) : LevelSelectorEventListener
{
    private val weakFragment: WeakReference<PTRMapWidgetFragment>

    init
    {
        this.weakFragment = WeakReference(fragment)
    }

    override fun onLevelSelected(levelSelectorView: LevelSelectorView, levelViewModel: LevelViewModel)
    {
        // Once the fragment has been collected, get() returns null and the selection is dropped
        // without any effect.
        val fragment = this.weakFragment.get()

        fragment?.run {
            mapDidEndLoadingTaskHandler.handle {
                executor.runOnUiThread {
                    // Here this is the fragment bound by run, so the helper works on the same
                    // instance read from the weak reference.
                    handleOnLevelSelected(levelViewModel, levelSelectorView, this)
                }
            }
        }
    }

    override fun onLevelSelectorClicked(levelSelectorView: LevelSelectorView)
    {
        val fragment = this.weakFragment.get()

        fragment?.run {
            mapDidEndLoadingTaskHandler.handle {
                executor.runOnUiThread {
                    handleOnLevelSelectorClicked(levelSelectorView, this)
                }
            }
        }
    }

    private fun handleOnLevelSelected(
        level: LevelViewModel,
        levelSelectorView: LevelSelectorView,
        fragment: PTRMapWidgetFragment
    )
    {
        val oldSelectedLevel = levelSelectorView.selectedLevelModel

        // The map moves when either the selector's current choice or the fragment's own level
        // differs; e.g. selector already on 2 but fragment on 1 still shows level 2.
        if(level.level != oldSelectedLevel?.level || fragment.level != level.level)
        {
            fragment.mapFragment?.trackingModeWorker?.followUserLocation()
            fragment.mapFragment?.show(level.level, false)

            fragment.advertise { listener ->
                fragment.mapFragment?.let {
                    (listener as? MapEventsListener)?.mapDidChangeLevel(it, level.level, false)
                }
            }
        }
        // Collapses even when nothing changed, so picking the current level just closes the list.
        levelSelectorView.collapseSelections()
    }

    private fun handleOnLevelSelectorClicked(levelSelectorView: LevelSelectorView, fragment: PTRMapWidgetFragment) {
        levelSelectorView.expandSelections()
        fragment.userInteractionOccurred = true
    }
}
