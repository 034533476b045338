/*
 * Maps the provider's office details from JSON. All five fields are typed as non-null String, yet
 * Gson leaves a missing key null.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProviderOfficeInfo(

    @SerializedName("langContent")
    val langContent: String,
    @SerializedName("langLabel")
    val langLabel: String,
    @SerializedName("langUrl")
    val langUrl: String,
    @SerializedName("practiceAreaLabel")
    val practiceAreaLabel: String,
    @SerializedName("title")
    val title: String
) {
    /**
     * Prints all five fields in constructor order under the class name.
     */
    override fun toString(): String {
        return "ProviderOfficeInfo(langContent=$langContent, langLabel=$langLabel, langUrl=$langUrl, practiceAreaLabel=$practiceAreaLabel, title=$title)"
    }

}
