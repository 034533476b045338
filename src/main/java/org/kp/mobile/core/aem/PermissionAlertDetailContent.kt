/*
 * Carries a permission alert's title, message, button title and button access label as Gson reads
 * them from JSON.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PermissionAlertDetailContent(
  @SerializedName("title") val title: String,
  @SerializedName("message") val message: String,
  @SerializedName("buttonTitle") val buttonTitle: String,
  @SerializedName("buttonAccessLabel") val buttonAccessLabel: String,
)
