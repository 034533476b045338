/*
 * Holds one card action's flags, texts, gate lists and attributes for each action kind as an
 * immutable data class. The four attribute fields use the remote response-model types directly.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicDetailAttribute
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicMessageAttribute
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicNativeAttribute
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicUrlAttribute

/**
 * Every reference field is nullable and has no default, so callers must pass each value, even
 * null. The isEntitled and isKilled flags are stored apart from the entitlement and killswitch
 * lists, and nothing here keeps the two in step.
 */
data class DynamicCareGapsCardActionsUIModel(
    val isEntitled: Boolean,
    val isKilled: Boolean,
    val name: String?,
    val bottomDescription:String?,
    val killswitch: List<String>?,
    val entitlement: List<String>?,
    val type: String?,
    val detailAttribute: DynamicDetailAttribute?,
    val webviewAttribute: DynamicUrlAttribute?,
    val messageAttribute:  DynamicMessageAttribute?,
    val returnBackMessage: String?,
    val appointmentReturnMessage: String?,
    val nativeAttribute: DynamicNativeAttribute?,
    val isPharmacyData: Boolean
)
