/*
 * Holds what the add-area-of-care screen renders: the chosen code and name resource, loading flag,
 * offerable areas, and the Continue button's text, background and enabled state.
 */
package org.kp.m.settings.addareaofcare.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState

data class AddAreaOfCareViewState(
    val selectedAreaOfCare: String,
    @StringRes val selectedRegionName: Int = 0,
    val isLoading: Boolean = false,
    val areaOfCareList: List<AreaOfCareItemState> = emptyList(),
    @StringRes val accessibilityContinue: Int,
    @DrawableRes val continueBackground: Int,
    val continueButtonEnabled: Boolean,
    val isKPWASelected: Boolean
)
