package org.kp.m.dmc.memberidcard.tooltip.viewmodel

import androidx.annotation.RawRes

/**
 * The raw HTML file that the tooltip sheet loads.
 */
data class ToolTipViewState(@RawRes val raw: Int)
