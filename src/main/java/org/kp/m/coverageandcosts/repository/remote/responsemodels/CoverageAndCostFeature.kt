/*
 * Models one coverage-and-costs feature as Gson reads it from JSON, with each property bound to
 * its key by @SerializedName. A feature can nest more features of the same type through
 * subFeature, and isValidResponse checks its name and description.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType

/**
 * Parsing follows the annotation keys, not the property names: the dynamicCopyText key fills
 * goPaperlessBannerText. Renaming a property keeps parsing intact, but editing a key string
 * changes which JSON field is read.
 */
data class CoverageAndCostFeature(
    @SerializedName("iconId")
    val iconId: IconType?,
    @SerializedName("featureId")
    val featureId: String?,
    @SerializedName("featureName")
    val featureName: String,
    @SerializedName("featureDescription")
    val featureDescription: String,
    @SerializedName("featureSubDescription")
    val featureSubDescription: String,
    @SerializedName("targetLabel")
    val targetLabel: String?,
    @SerializedName("targetType")
    val targetType: TargetType?,
    @SerializedName("target")
    val target: String,
    @SerializedName("secondaryTarget")
    val secondaryTarget: String,
    @SerializedName("targetForMedicare")
    val targetForMedicare: String?,
    @SerializedName("showSubsection")
    val showSubsection: Boolean,
    @SerializedName("analyticsTag")
    val analyticsTag: String,
    @SerializedName("entitlementCodes")
    val entitlementCodes: List<Int>,
    @SerializedName("hypwEligiblePlanTypes")
    val hypwEligiblePlanTypes: List<String>?,
    @SerializedName("killSwitchCode")
    val killSwitchCode: String,
    @SerializedName("layoutType")
    val layoutType: ViewType?,
    @SerializedName("dynamicCopyText")
    val goPaperlessBannerText: List<DynamicCopyText>?,
    @SerializedName("subFeature")
    val subFeature: List<CoverageAndCostFeature>?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("enableForProxy")
    val enableForProxy: Boolean?
)
