/*
 * A header row for the health info list with a title and a description, tagged with the header
 * view type by default.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

/**
 * Both texts are nullable and have no defaults, so each caller must pass them.
 */
data class YourHealthInfoHeaderItemState(
    val title: String?,
    val description: String?,
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.YOUR_HEALTH_INFO_HEADER
) : ViewTypeItem
