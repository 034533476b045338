/*
 * Wraps one PreventionDestination content item as a list entry for the PAP promo section.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.mobile.core.aem.PreventionDestination
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

data class PreventiveCarePAPPromoItemState(
    val preventionDestination: PreventionDestination,
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.PREVENTIVE_CARE_PAP_PROMO_ITEM
) : ViewTypeItem
