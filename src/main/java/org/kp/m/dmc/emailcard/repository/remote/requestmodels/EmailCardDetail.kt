/*
 * Gson model for the email card's subject, body, attachment name and consent copy. Each serialized
 * name matches its property, and Gson also reads the private emailAttachmentName field.
 */
package org.kp.m.dmc.emailcard.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class EmailCardDetail(
    @SerializedName("emailAttachmentName")
    private val emailAttachmentName: String,

    @SerializedName("emailSubjectLine")
    val emailSubjectLine: String,

    @SerializedName("emailConsentCopyVersion")
    val emailConsentCopyVersion: String,

    @SerializedName("emailBodyContent")
    val emailBodyContent: String,

    @SerializedName("emailConsentCopy")
    val emailConsentCopy: String)
