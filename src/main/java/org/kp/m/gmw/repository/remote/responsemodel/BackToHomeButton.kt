/*
 * Gson model pairing a button's title with its access text.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class BackToHomeButton(
    @SerializedName("access") val access: String,
    @SerializedName("title") val title: String
)
