/*
 * Carries the same card action data as DynamicCareGapsCardActionsUIModel, but its attribute fields
 * use the parcel-model types.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicDetailAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicMessageAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicNativeAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicUrlAttributeParcelModel

/**
 * Unlike DynamicCareGapsCardActionsUIModel, this class names the list killSwitch, puts the fields
 * in a different order and has no isPharmacyData flag. Converting between the two must therefore
 * map each field by name, not by argument position.
 */
data class DynamicCareGapsDetailCardActionsUIModel(
    val isEntitled: Boolean,
    val isKilled: Boolean,
    val name: String?,
    val bottomDescription:String?,
    val type: String?,
    val detailAttribute: DynamicDetailAttributeParcelModel?,
    val webviewAttribute: DynamicUrlAttributeParcelModel?,
    val messageAttribute:  DynamicMessageAttributeParcelModel?,
    val killSwitch: List<String>?,
    val entitlement: List<String>?,
    val returnBackMessage: String?,
    val appointmentReturnMessage: String?,
    val nativeAttribute: DynamicNativeAttributeParcelModel?
)
