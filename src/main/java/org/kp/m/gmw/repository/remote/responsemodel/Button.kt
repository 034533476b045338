/*
 * Gson model for a button's title and access text, reused by AutoEmpaneled and TaskComplete.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName("access") val access: String,
    @SerializedName("title") val title: String
)
