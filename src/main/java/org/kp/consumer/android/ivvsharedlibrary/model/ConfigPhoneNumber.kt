/*
 * Gson model carrying a single flag read from the JSON "enabled" key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class ConfigPhoneNumber(@field:SerializedName(value = "enabled") val enabled: Boolean)
