/*
 * Pairs the error screen type with a string resource for the region.
 */
package org.kp.m.settings.regionerrorscreen.viewmodel

import androidx.annotation.StringRes
import org.kp.m.settings.viewmodel.ErrorScreenStates

data class BusinessErrorViewState(val errorType: ErrorScreenStates, @StringRes val selectedRegion: Int)
