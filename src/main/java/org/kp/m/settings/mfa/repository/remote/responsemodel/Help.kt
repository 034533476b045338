/*
 * Help content: a title, the backAccessLabel string and a mutable list of FAQ entries.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Help(
    @SerializedName("title") var title: String,
    @SerializedName("backAccessLabel") var backAccessLabel: String,
    @SerializedName("faq")
    var faq: MutableList<FAQ>
)
