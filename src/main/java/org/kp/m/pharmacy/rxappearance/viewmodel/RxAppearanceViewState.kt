/*
 * Holds one immutable snapshot of what the appearance screen shows, built whole by
 * RxAppearanceViewModel.
 */
package org.kp.m.pharmacy.rxappearance.viewmodel

import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.rxappearance.viewmodel.model.RxAppearanceContentModel

/**
 * Only the last three listed before drugName are non-null. drugColor is empty when there are no
 * imprint colours.
 */
data class RxAppearanceViewState(
    val isLoading: Boolean?,
    val rxAppearanceContentModel: RxAppearanceContentModel?,
    val lastDispensedRxInfo: LastDispensedRxInfo,
    val imprintColor: Boolean,
    val hasDrugImage: Boolean,
    val drugName: String?,
    val drugImage: String?,
    val drugForm: Boolean?,
    val drugColor: String?,
    val hasCoating: Boolean?,
    val imprintOne: String?,
    val hasImprintOne: Boolean?,
    val imprintTwo: String?,
    val hasImprintTwo: Boolean?,
    val shape: Boolean?
)
