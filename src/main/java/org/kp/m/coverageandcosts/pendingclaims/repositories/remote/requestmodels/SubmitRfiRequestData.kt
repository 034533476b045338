/*
 * Pairs optional RfiDetails with optional attachment entries, each joining a name and a file path
 * with "^ ^".
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class SubmitRfiRequestData(

    @field:SerializedName("rfiDetails")
    val rfiDetails: RfiDetails?,

    @field:SerializedName("attachments")
    val attachments: List<String>?
)
