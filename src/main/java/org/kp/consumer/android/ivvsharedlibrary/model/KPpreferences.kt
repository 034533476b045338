/*
 * Reads the JSON key "firstName" into preferredName, together with phoneNumber.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

class KPpreferences(
    @SerializedName("firstName") val preferredName: String,
    @SerializedName("phoneNumber") val phoneNumber: String)
