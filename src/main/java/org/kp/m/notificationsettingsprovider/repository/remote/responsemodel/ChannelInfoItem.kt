/*
 * Carries the text, image and analytics values for one notification channel, read from JSON by
 * Gson through each SerializedName key.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and non-null with no defaults. The imageURL key binds to imageUrl, so
 * the annotation string, not the property name, decides which JSON key is read.
 */
data class ChannelInfoItem(
    @SerializedName("channelName")
    var channelName: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("enabledSubTitle")
    var enabledSubTitle: String,

    @SerializedName("notEnabledSubTitle")
    var notEnabledSubTitle: String,

    @SerializedName("imageADA")
    var imageADA: String,

    @SerializedName("imageURL")
    var imageUrl: String,

    @SerializedName("headerTitle")
    var headerTitle: String,

    @SerializedName("receiveAboutTitle")
    var receiveAboutTitle: String,

    @SerializedName("headerNoteTitle")
    var headerNoteTitle: String,

    @SerializedName("headerNoteTitleAda")
    var headerNoteTitleAda: String,

    @SerializedName("analyticsTag")
    var analyticsTag: String
)
