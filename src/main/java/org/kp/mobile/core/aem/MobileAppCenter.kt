/*
 * Describes an app center by id and name, with optional descriptions and two optional InAppFeature
 * lists, one for dashboard features and one for features inside the center.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class MobileAppCenter(
    @SerializedName("centerId") var centerId: String,
    @SerializedName("centerName") var centerName: String,
    @SerializedName("centerDescription") var centerDescription: String?,
    @SerializedName("centerAltDescription") private var centerAltDescription: String?,
    @SerializedName("featuresOnDashboard") var featuresOnDashboard: List<InAppFeature>?,
    @SerializedName("featuresInCenter") var featuresInCenter: List<InAppFeature>?
)
