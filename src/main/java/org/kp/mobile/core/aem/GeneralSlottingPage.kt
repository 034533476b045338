/*
 * Gson model pairing the JSON "common" object, held as enterpriseAemPage, with its filter section.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class GeneralSlottingPage(
    @SerializedName("common")
    var enterpriseAemPage: EnterpriseAemPage?,
    @SerializedName("filter")
    var filter: FilterAemPage?
)
