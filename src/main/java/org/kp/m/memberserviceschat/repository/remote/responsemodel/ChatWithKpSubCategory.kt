/*
 * Holds one subcategory under an area of business. Its nine nullable properties are filled from
 * JSON, and its equality and hashing come from the data class.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Only waitTimeMessage is a var, so it can be replaced after parsing. It is read from the JSON key
 * "message" and not from a key of its own name.
 */
data class ChatWithKpSubCategory(
    @SerializedName("accessLableNotSelected")
    val accessLableNotSelected: String?,
    @SerializedName("accessLableSelected")
    val accessLableSelected: String?,
    @SerializedName("allowedPlanTypes")
    val allowedPlanTypes: List<String>?,
    @SerializedName("intentType")
    val intentType: String?,
    @SerializedName("isQuestion")
    val isQuestion: Boolean?,
    @SerializedName("lineOfBusiness")
    val lineOfBusiness: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    var waitTimeMessage: String?
)
