/*
 * Two data-free states, Idle and Loaded, form the closed set of appointment view states.
 */
package org.kp.m.appts.presentation.viewmodel.viewstate

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ApptsViewState : ViewModelMarker {
    object Idle : ApptsViewState()
    object Loaded : ApptsViewState()
}
