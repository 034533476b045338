/*
 * One care companion feature: the JSON "featureType" is read straight into a
 * CareCompanionFeatureIcon, along with its title and access label.
 */
package org.kp.m.carecompanion.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.carecompanion.view.viewholder.CareCompanionFeatureIcon

data class CareCompanionFeature(
    @SerializedName("featureType")
    val featureIconFromType: CareCompanionFeatureIcon,

    @SerializedName("featureTitle")
    val featureTitle: String,

    @SerializedName("featureAccessLabel")
    val featureAccessLabel: String
)
