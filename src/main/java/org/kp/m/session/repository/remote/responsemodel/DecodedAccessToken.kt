/*
 * Gson model of the claims in a decoded access token, such as scope, subject, region, an email
 * JSON string and identifiers. exp is read as an Int, so a value outside Int range fails to parse.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DecodedAccessToken(
    @field:SerializedName("scope")
    val scope: String,
    @field:SerializedName("entryUUID")
    val entryUUID: String,
    @field:SerializedName("kpLoginID")
    val kpLoginID: String,
    @field:SerializedName("sub")
    val sub: String,
    @field:SerializedName("kpRegionID")
    val kpRegionID: String,
    @field:SerializedName("kpEmailJSON")
    val kpEmailJSON: String,
    @field:SerializedName("kpGUID")
    val kpGUID: String,
    @field:SerializedName("exp")
    val exp: Int
    )
