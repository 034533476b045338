/*
 * Carries the message texts used around an empanelment request, such as disclaimers, comments and
 * confirmation lines. Gson maps them from capitalised JSON keys onto lower camel-case properties.
 */
package org.kp.m.finddoctor.model

import com.google.gson.annotations.SerializedName

/**
 * All nine fields are non-nullable Strings, and the three numbered ReqConfirmMsg keys stay as
 * separate properties.
 */
data class EmpanelmentContent(
    @SerializedName("ProxyDisclaimerMsg") val proxyDisclaimerMsg: String,
    @SerializedName("RTEDisclaimerMsg") val rteDisclaimerMsg: String,
    @SerializedName("CommentMsgOthers") val commentMsgOthers: String,
    @SerializedName("CommentMsgProxy") val commentMsgProxy: String,
    @SerializedName("UpdateContent") val updateContent: String,
    @SerializedName("ReqConfirmMsg1") val reqConfirmMsg1: String,
    @SerializedName("ReqConfirmMsg2") val reqConfirmMsg2: String,
    @SerializedName("ReqConfirmMsg3") val reqConfirmMsg3: String,
    @SerializedName("ConfirmationViewMessageMobile") val confirmationViewMessageMobile: String
)
