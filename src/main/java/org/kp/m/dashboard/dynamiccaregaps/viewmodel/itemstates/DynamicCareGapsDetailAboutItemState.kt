/*
 * Describes the about row of the detail list as a ViewTypeItem, carrying its text, name, page
 * title, button state and web view attribute.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicUrlAttributeParcelModel

/**
 * Callers can omit type, which falls back to NO_ACTION, and viewType, which fixes the row to
 * ABOUT_DETAIL_STATE.
 */
data class DynamicCareGapsDetailAboutItemState(
    val text: String?,
    val name: String?,
    val pageTitle: String?,
    val type: ButtonNavigationState = ButtonNavigationState.NO_ACTION,
    val webViewAttribute: DynamicUrlAttributeParcelModel?,
    override val viewType: DynamicCareGapsDetailViewType = DynamicCareGapsDetailViewType.ABOUT_DETAIL_STATE,
) : ViewTypeItem
