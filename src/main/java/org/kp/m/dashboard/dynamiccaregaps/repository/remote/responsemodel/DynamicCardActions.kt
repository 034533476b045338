/*
 * Describes one card action from the dynamic care gaps reply, and every field stays null when its
 * key is absent. Besides text fields, it holds optional detail, url, message and native attribute
 * objects plus killSwitch and entitlement string lists. detailAttribute can itself hold further
 * DynamicCardActions, so actions can nest.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicCardActions(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("bottomDescription")
    var bottomDescription: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("detailAttribute")
    var detailAttribute: DynamicDetailAttribute? = null,
    @SerializedName("urlAttribute")
    var webviewAttribute: DynamicUrlAttribute? = null,
    @SerializedName("messageAttribute")
    var messageAttribute: DynamicMessageAttribute? = null,
    @SerializedName("killSwitch")
    var killSwitch: List<String>? = null,
    @SerializedName("entitlement")
    var entitlement: List<String>? = null,
    @SerializedName("returnBackMessage")
    var returnBackMessage: String? = null,
    @SerializedName("appointmentReturnMessage")
    var appointmentReturnMessage: String? = null,
    @SerializedName("nativeAttribute")
    var nativeAttribute: DynamicNativeAttribute? = null
)
