/*
 * Holds a title, subTitle and access string read from keys of the same names.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ThanksMessage(
    @SerializedName("title") val title: String,
    @SerializedName("access") val access: String,
    @SerializedName("subTitle") val subTitle: String,
)
