/*
 * Carries the texts for declining a flu shot: a header, a confirmation header and subheader, and
 * keep, remove and learn-more button labels, each paired with its own accessLabel string, plus a
 * learn-more URL.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Every property is a read-only String whose JSON key matches its property name exactly.
 */
data class DontWantFluShot (
    @SerializedName("header")
    val header: String,
    @SerializedName("accessLabel")
    val accessLabel: String,
    @SerializedName("confirmationHeader")
    val confirmationHeader: String,
    @SerializedName("confirmationSubheader")
    val confirmationSubheader: String,
    @SerializedName("keepButton")
    val keepButton: String,
    @SerializedName("keepButtonAccessLabel")
    val keepButtonAccessLabel: String,
    @SerializedName("removeButton")
    val removeButton: String,
    @SerializedName("removeButtonAccessLabel")
    val removeButtonAccessLabel: String,
    @SerializedName("learnMoreButton")
    val learnMoreButton: String,
    @SerializedName("learnMoreButtonAccessLabel")
    val learnMoreButtonAccessLabel: String,
    @SerializedName("learnMoreUrl")
    val learnMoreUrl: String
)
