/*
 * Wraps the IDType JSON array as IdType values.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class Ids(
    @SerializedName("IDType")
    val idType: List<IdType>
) {
    /**
     * Each entry prints through IdType.toString.
     */
    override fun toString(): String = "IDs(idType=$idType)"
}
