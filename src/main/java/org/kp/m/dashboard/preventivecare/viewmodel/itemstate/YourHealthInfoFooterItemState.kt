/*
 * A footer row for the health info list that carries no data, only its view type, which defaults
 * to the footer kind.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

data class YourHealthInfoFooterItemState(
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.YOUR_HEALTH_INFO_FOOTER
) : ViewTypeItem
