/*
 * Holds the chat screen's labels, titles and intent lists as Gson parses them from a JSON
 * response. Each property is bound to its JSON key by @SerializedName, so renaming a Kotlin
 * property does not change which key fills it.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null. The Any-typed lists keep
 * whatever Gson builds for untyped JSON, such as strings, numbers or maps, so readers must cast.
 * Keys match case-sensitively, so "ImageAcessLabel" and "kpChatWithDoctor" must keep their exact
 * spelling.
 */
data class MemberServicesChat(
    @SerializedName("alertDialogButtonAccessLabel") var alertDialogButtonAccessLabel: String?,
    @SerializedName("alertDialogButtonTitle") var alertDialogButtonTitle: String?,
    @SerializedName("cameraButtonAccessLabel") var cameraButtonAccessLabel: String?,
    @SerializedName("chatFromContactUs") var chatFromContactUs: List<Any>?,
    @SerializedName("chatFromOnlineCare") var chatFromOnlineCare: List<Any>?,
    @SerializedName("closeButtonTitle") var closeButtonTitle: String?,
    @SerializedName("englishNote") var englishNote: String?,
    @SerializedName("enlargeScreenLabel") var enlargeScreenLabel: String?,
    @SerializedName("fileButtonAccessLabel") var fileButtonAccessLabel: String?,
    @SerializedName("galleryButtonAccessLabel") var galleryButtonAccessLabel: String?,
    @SerializedName("goToSettingsTitle") var goToSettingsTitle: String?,
    @SerializedName("ImageAcessLabel") var imageAcessLabel: String?,
    @SerializedName("kpChatWithDoctor") var chatWithDoctorIntents: List<List<Any>>?,
    @SerializedName("memberServiceChatUploadError") var memberServiceChatUploadError: List<MemberServiceChatUploadError?>?,
    @SerializedName("memberServicesChatIntent") var memberServicesChatIntent: List<List<Any>>?,
    @SerializedName("memberServicesScreenTitle") var memberServicesScreenTitle: String?,
    @SerializedName("notificationBannerTitle") var notificationBannerTitle: String?
)
