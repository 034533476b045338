/*
 * Defines the single event the region error screen view model emits: continue.
 */
package org.kp.m.settings.regionerrorscreen.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class RegionErrorViewEvent : ViewModelMarker {
    object ContinueEvent : RegionErrorViewEvent()
}
