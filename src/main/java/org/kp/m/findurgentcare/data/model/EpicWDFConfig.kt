/*
 * Holds the configuration message and attachment limits. Either may be null.
 */
package org.kp.m.findurgentcare.data.model

import com.google.gson.annotations.SerializedName

data class EpicWDFConfig(
    @SerializedName("confMsg")
    val confMsg: ConfMsg? = null,
    @SerializedName("attachments")
    val attachments: Attachments2? = null
)
