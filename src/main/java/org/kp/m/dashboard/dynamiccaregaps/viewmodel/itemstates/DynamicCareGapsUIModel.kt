/*
 * Pairs the nullable lists of groups and features for one view.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

data class DynamicCareGapsUIModel(
    val groups: List<DynamicCareGapsGroupsUIModel>?,
    val features: List<DynamicCareGapsFeaturesUIModel>?
)
