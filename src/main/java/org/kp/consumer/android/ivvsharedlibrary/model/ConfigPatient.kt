/*
 * Gson model listing the role names found under the JSON "roles" key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class ConfigPatient(@field:SerializedName(value = "roles") val roles: List<String>)
