/*
 * Carries a nullable title for the action-items heading, with its view type fixed to
 * ACTION_ITEM_TITLE.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

data class PreventiveCareActionItemsTitleState(val title: String?) : ViewTypeItem {
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.ACTION_ITEM_TITLE
}
