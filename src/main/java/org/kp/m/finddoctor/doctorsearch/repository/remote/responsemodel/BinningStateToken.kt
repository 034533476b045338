/*
 * Gson reads a JSON object's hyphenated "bst-id" and "bs-id" keys and its "token" key into these
 * three strings; bstId is private.
 */
package org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class BinningStateToken(
    @SerializedName("bst-id")
    private val bstId: String,
    @SerializedName("bs-id")
    val bsId: String,
    @SerializedName("token")
    val token: String
)
