/*
 * These are the one-shot events the tooltip view model emits, and CloseEvent is the only one.
 */
package org.kp.m.dmc.memberidcard.tooltip.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ToolTipEvent : ViewModelMarker {
    object CloseEvent : ToolTipEvent()
}
