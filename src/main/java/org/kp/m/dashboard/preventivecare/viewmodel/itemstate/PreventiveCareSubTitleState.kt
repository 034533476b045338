/*
 * Describes one subtitle row in the preventive care list, and its view type defaults to the
 * subtitle kind.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

/**
 * The subtitle defaults to an empty string but may also be null.
 */
data class PreventiveCareSubTitleState(
    val subtitle: String? = "",
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.PREVENTIVE_CARE_SUB_TITLE
) : ViewTypeItem
