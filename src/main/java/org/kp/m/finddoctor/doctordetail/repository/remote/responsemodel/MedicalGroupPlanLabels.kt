/*
 * Holds two non-null strings from Gson: an error message and a plan content URL.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MedicalGroupPlanLabels(
        @SerializedName("errorMessage")
        val errorMessage:String,
        @SerializedName("planContentUrl")
        val planContentUrl: String
)
