/*
 * Top-level JSON wrapper around an optional ListMessagesResponse.
 */
package org.kp.m.findurgentcare.data.model

import com.google.gson.annotations.SerializedName

data class EpicWDFConfigurationResponse(
    @SerializedName("ListMessagesResponse")
    val listMessagesResponse: ListMessagesResponse? = null
)
