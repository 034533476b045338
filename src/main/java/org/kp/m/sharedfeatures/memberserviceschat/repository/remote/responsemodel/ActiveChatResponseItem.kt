/*
 * Describes one active chat from the remote API; Gson maps each annotated JSON key to its
 * property, and every value, even nextPosition and startTimestamp, arrives as a String for callers
 * to convert.
 */
package org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ActiveChatResponseItem(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("chatId")
    val chatId: String,
    @SerializedName("chatKey")
    val chatKey: String,
    @SerializedName("lob")
    val lob: String,
    @SerializedName("nextPosition")
    val nextPosition: String,
    @SerializedName("secureKey")
    val secureKey: String,
    @SerializedName("startTimestamp")
    val startTimestamp: String,
    @SerializedName("userId")
    val userId: String
)
