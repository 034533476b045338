/*
 * Wraps the optional EpicWDFConfig object inside the list response.
 */
package org.kp.m.findurgentcare.data.model

import com.google.gson.annotations.SerializedName

data class ListMessagesResponse(
    @SerializedName("EpicWDFConfig")
    val epicWDFConfig: EpicWDFConfig? = null
)
