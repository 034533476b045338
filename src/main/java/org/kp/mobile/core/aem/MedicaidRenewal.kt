/*
 * Gson-mapped wrapper that holds the list of SubSections read from the "subSections" key.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class MedicaidRenewal(
    @SerializedName("subSections")
    val subSections: List<SubSections>
)
