package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

/**
 * data class used to maintain featureData for view
 */
data class DynamicCareGapsFeaturesUIModel(
    val cardAction: List<DynamicCareGapsCardActionsUIModel>?,
    val description: String?,
    val title: String?
)
