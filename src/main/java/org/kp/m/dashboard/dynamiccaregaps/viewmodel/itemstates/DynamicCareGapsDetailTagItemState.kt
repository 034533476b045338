/*
 * A tag entry in the care gaps detail list, carrying nullable text and an image tag state.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * With only text given, imageTagState is NONE and viewType is TAG_STATE.
 */
data class DynamicCareGapsDetailTagItemState(
    val text: String?,
    val imageTagState: ImageTagState = ImageTagState.NONE,
    override val viewType: DynamicCareGapsDetailViewType = DynamicCareGapsDetailViewType.TAG_STATE
) : ViewTypeItem
