/*
 * Groups the detail screen's title, left and right texts, card header, card actions and footer,
 * and every field may be null.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicFooterParcelModel

/**
 * It does not implement ViewTypeItem, so it is not itself a list row.
 */
data class DynamicCareGapsDetailUIModel(
    val title: String?,
    val leftText: String?,
    val rightText: String?,
    val cardHeader: String?,
    val cardActions: List<DynamicCareGapsDetailCardActionsUIModel>?,
    val footer: DynamicFooterParcelModel?
)
