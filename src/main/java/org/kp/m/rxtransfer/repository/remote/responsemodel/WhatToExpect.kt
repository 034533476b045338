/*
 * A Gson model for the what-to-expect section: a header, three steps that each have a header, a
 * message and an access label, and titles for the email, text, textAt and push contact channels.
 * Step two has several message variants, split by with or without a URL and by the Within14Days
 * case. Step three adds a notifications message. This type stores every variant and picks none of
 * them. Each channel title has an ADA counterpart.
 */
package org.kp.m.rxtransfer.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The property order does not follow the step order, since step three comes between steps one and
 * two. Gson matches fields by their SerializedName keys, so reordering them changes only the
 * constructor's positional order.
 */
data class WhatToExpect(
    @SerializedName("header")
    val header: String,
    @SerializedName("stepOneAccessLabel")
    val stepOneAccessLabel: String,
    @SerializedName("stepOneHeader")
    val stepOneHeader: String,
    @SerializedName("stepOneMessage")
    val stepOneMessage: String,
    @SerializedName("stepThreeAccessLabel")
    val stepThreeAccessLabel: String,
    @SerializedName("stepThreeHeader")
    val stepThreeHeader: String,
    @SerializedName("stepThreeMessage")
    val stepThreeMessage: String,
    @SerializedName("stepTwoAccessLabel")
    val stepTwoAccessLabel: String,
    @SerializedName("stepTwoHeader")
    val stepTwoHeader: String,
    @SerializedName("stepTwoMessage")
    val stepTwoMessage: String,
    @SerializedName("stepTwoMessageWithUrl")
    val stepTwoMessageWithUrl: String,
    @SerializedName("stepTwoMessageWithUrlWithin14Days")
    val stepTwoMessageWithUrlWithin14Days: String,
    @SerializedName("stepTwoMessageWithin14Days")
    val stepTwoMessageWithin14Days: String,
    @SerializedName("stepThreeNotificationsMessage")
    val stepThreeNotificationsMessage: String,
    @SerializedName("stepTwoMessageWithoutUrl")
    val stepTwoMessageWithoutUrl: String,
    @SerializedName("stepTwoMessageWithin14DaysWithoutUrl")
    val stepTwoMessageWithin14DaysWithoutUrl: String,
    @SerializedName("emailTitle")
    val emailTitle: String,
    @SerializedName("emailTitleADA")
    val emailTitleADA: String,
    @SerializedName("textTitle")
    val textTitle: String,
    @SerializedName("textTitleADA")
    val textTitleADA: String,
    @SerializedName("textAtTitle")
    val textAtTitle: String,
    @SerializedName("textAtTitleADA")
    val textAtTitleADA: String,
    @SerializedName("pushTitle")
    val pushTitle: String,
    @SerializedName("pushTitleADA")
    val pushTitleADA: String,
)
