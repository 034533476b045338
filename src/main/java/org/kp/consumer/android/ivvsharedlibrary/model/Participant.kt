/*
 * Describes one participant as Gson reads it from JSON, with each property tied to its JSON key by
 * @SerializedName so the Kotlin names can differ from the keys. All fields are plain strings or
 * booleans, and nothing here parses or checks them.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * The hasMedia flag is read from the key "hasMediatrue", not "hasMedia". isMuted is the only var,
 * so it can change in place after parsing; every other field is fixed once the object is built.
 */
data class Participant(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("idType")
    val idType: String,
    @SerializedName("UUID")
    val uuid: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("vmrRole")
    val vmrRole: String,
    @SerializedName("host")
    val host: Boolean,
    @SerializedName("region")
    val region: String,
    @SerializedName("applicationId")
    val applicationId: String,
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("callDirection")
    val callDirection: String,
    @SerializedName("callQuality")
    val callQuality: String,
    @SerializedName("hasMediatrue")
    val hasMedia: Boolean,
    @SerializedName("isMuted")
    var isMuted: Boolean,
    @SerializedName("isOnHold")
    val isOnHold: Boolean,
    @SerializedName("isStreaming")
    val isStreaming: Boolean
)
