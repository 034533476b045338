/*
 * Holds optional id, system and type strings for a request body, and each of them defaults to
 * null.
 */
package org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class Identifier(@SerializedName("id") private var id: String? = null, @SerializedName("system") private var system: String? = null, @SerializedName("type") private var type: String? = null) {

}
