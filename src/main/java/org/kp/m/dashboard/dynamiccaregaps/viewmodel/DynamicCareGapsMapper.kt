/*
 * Converts remote care-gap response models and card action UI models into their parcel model
 * counterparts. The conversion is recursive: a detail attribute maps its card actions, and each
 * card action maps its own detail attribute back through the same function. A footer maps its
 * action the same way. Every optional nested attribute is converted only when present, so null
 * stays null. The file ends with small generic helpers for null defaults and conditional
 * callbacks.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicAction
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCardActions
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicDetailAttribute
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicFooter
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicMessageAttribute
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicNativeAttribute
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicUrlAttribute
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsCardActionsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicActionParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicCardActionsParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicDetailAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicFooterParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicMessageAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicNativeAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicUrlAttributeParcelModel
import org.kp.m.domain.isNotKpBlank

/**
 * A missing webview attribute produces a null parcel attribute rather than an error.
 */
fun DynamicAction.toActionParcelModel() =
    DynamicActionParcelModel(
        name = name,
        type = type,
        webviewAttribute = webviewAttribute?.toUrlAttributeParcelModel()
    )

/**
 * Keeps the list order and size, so an empty list maps to an empty list.
 */
fun List<DynamicCardActions>.toCardActionsParcelModels() =
    map {
        it.toCardActionsParcelModel()
    }

/**
 * Scalar fields are copied unchanged, while each nested attribute goes through its own converter
 * only if it is non-null.
 */
fun DynamicCardActions.toCardActionsParcelModel() =
    DynamicCardActionsParcelModel(
        name = name,
        bottomDescription = bottomDescription,
        type = type,
        detailAttribute = detailAttribute?.toDetailAttributeParcelModel(),
        webviewAttribute = webviewAttribute?.toUrlAttributeParcelModel(),
        messageAttribute = messageAttribute?.toMessageAttributeParcelModel(),
        killSwitch = killSwitch,
        entitlement = entitlement,
        returnBackMessage = returnBackMessage,
        nativeAttribute = nativeAttribute?.toNativeAttributeParcelModel(),
        appointmentReturnMessage = appointmentReturnMessage
    )

/**
 * Mirrors the response mapping, but a null name or type becomes an empty string. The kill switch
 * is read from the UI model's lowercase `killswitch` field.
 */
fun DynamicCareGapsCardActionsUIModel.convertDynamicCardActionsToParcelableModel() =
    DynamicCardActionsParcelModel(
        name = name.orEmpty(),
        bottomDescription = bottomDescription,
        type = type.orEmpty(),
        detailAttribute = detailAttribute?.toDetailAttributeParcelModel(),
        webviewAttribute = webviewAttribute?.toUrlAttributeParcelModel(),
        messageAttribute = messageAttribute?.toMessageAttributeParcelModel(),
        killSwitch = killswitch,
        entitlement = entitlement,
        returnBackMessage = returnBackMessage,
        nativeAttribute = nativeAttribute?.toNativeAttributeParcelModel(),
        appointmentReturnMessage = appointmentReturnMessage
    )

/**
 * Recurses through card actions, which may hold their own detail attributes. Nesting depth is
 * therefore bounded only by how deeply the response nests.
 */
fun DynamicDetailAttribute.toDetailAttributeParcelModel(): DynamicDetailAttributeParcelModel =
    DynamicDetailAttributeParcelModel(
        title = title,
        leftText = leftText,
        rightText = rightText,
        cardHeader = cardHeader,
        cardActions = cardActions?.toCardActionsParcelModels(),
        footer = footer?.toFooterParcelModel()
    )

fun DynamicFooter.toFooterParcelModel() =
    DynamicFooterParcelModel(
        text = text,
        assetName = assetName,
        action = action?.toActionParcelModel()
    )

fun DynamicMessageAttribute.toMessageAttributeParcelModel() =
    DynamicMessageAttributeParcelModel(
        message = message
    )

fun DynamicNativeAttribute.toNativeAttributeParcelModel() =
    DynamicNativeAttributeParcelModel(
        urlScheme = urlScheme
    )

/**
 * Returns the receiver unless it is null. For example, a null Int with default 5 yields 5, and 3
 * yields 3.
 */
fun <T> T?.getActualElseDefault(default: T): T = this ?: default
/**
 * Only null becomes empty, so blank or whitespace strings pass through unchanged.
 */
fun String?.getNonNullableString() = this.getActualElseDefault("")

fun DynamicUrlAttribute.toUrlAttributeParcelModel() =
    DynamicUrlAttributeParcelModel(
        title = title,
        url = url
    )

/**
 * Runs the callback with the non-null receiver as `this` and returns the receiver. On null the
 * callback is skipped and null is returned.
 */
inline fun <T : Any> T?.runWhenNonNull(callback: T.() -> Unit): T? {
    return this?.let {
        it.callback()
        this
    }
}

/**
 * The callback runs only for a non-null string that passes isNotKpBlank, and the string is then
 * returned. A null string, or one that fails the check, yields null without calling the callback.
 */
inline fun String?.runWhenKPNotBlank(callback: String.() -> Unit): String? {
    return this?.let {
        if (it.isNotKpBlank()) {
            it.callback()
            this
        } else null
    }
}
