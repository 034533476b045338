/*
 * Gson-mapped title and button title, both nullable, so either can be absent.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ProxyPicker(
    @SerializedName("buttonTitle")
    val buttonTitle: String?,
    @SerializedName("title")
    val title: String?
)
