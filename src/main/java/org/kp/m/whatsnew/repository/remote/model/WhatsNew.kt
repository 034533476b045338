/*
 * Root of the parsed What's New payload, holding per-version feature lists and the shared view
 * text.
 */
package org.kp.m.whatsnew.repository.remote.model

import com.google.gson.annotations.SerializedName

data class WhatsNew(
    @SerializedName("whatsNewContent")
    val whatsNewContentList: List<WhatsNewContent>,
    @SerializedName("viewCopy")
    val whatsNewViewCopy: WhatsNewViewCopy
)
