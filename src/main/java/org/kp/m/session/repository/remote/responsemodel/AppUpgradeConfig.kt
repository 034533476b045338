/*
 * Gson model of an upgrade prompt with title, message and button text, plus the nullable store URL
 * and status code that isUpgradeAvailable checks.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AppUpgradeConfig (

    @field:SerializedName("appStoreUrl")
    val appStoreUrl : String?,
    @field:SerializedName("buttonText")
    val buttonText : String,
    @field:SerializedName("message")
    val message : String,
    @field:SerializedName("title")
    val title : String,
    @field:SerializedName("statusCode")
    val statusCode : String?

)
