/*
 * Defines the one-shot events the blocker view model sends; the only event asks the view to
 * navigate onward.
 */
package org.kp.m.settings.careawayuseraction.view.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class BlockerViewEvent : ViewModelMarker {
    object NavigateToNextScreen : BlockerViewEvent()
}
