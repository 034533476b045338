/*
 * Holds one group's title, description, footer and card actions, each nullable.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

data class DynamicCareGapsGroupsUIModel(
    val title: String?,
    val description: String?,
    val footer: String?,
    val cardActions: List<DynamicCareGapsCardActionsUIModel>?
)
