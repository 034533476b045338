/*
 * Names a medical group and lists its affiliates as Facility records, parsed by Gson.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MedicalGroup(
    @SerializedName("name")
    val name: String,
    @SerializedName("affiliates")
    val affiliates: List<Facility>
)
