/*
 * Describes a preventive-care error entry made of a required drawable icon and optional texts.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

data class PreventiveCareErrorItemState(
    @DrawableRes
    val icon: Int,
    val header: String? = "",
    val subHeader: String? = "",
    val buttonText: String? = "",
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.PREVENTIVE_CARE_ERROR_STATE
) : ViewTypeItem
