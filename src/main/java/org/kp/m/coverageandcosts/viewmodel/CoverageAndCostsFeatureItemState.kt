/*
 * Immutable state for one feature row in the coverage and costs list. It holds the row's
 * navigation target, its styling (corner radius and separator), optional button and document
 * preference text, a proxy-authorization flag and a sub-header. Three properties have defaults,
 * one of them worked out from viewType. Hand-written equals, hashCode and toString cover every
 * constructor property, private ones included.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.CornerRadiusType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType

/**
 * targetForMedicare, targetLabel and entitlementCodes are private and have no getters here, yet
 * they still decide equality and hashing.
 */
class CoverageAndCostsFeatureItemState(
    val name: String,
    private val position: Int,
    override val viewType: ViewType,
    val iconId: IconType?,
    val description: String,
    val targetType: TargetType?,
    val target: String,
    private val targetForMedicare: String?,
    private val targetLabel: String?,
    val analyticsTag: String,
    private val entitlementCodes: List<Int>,
    val killSwitchCode: String,
    val cornerRadiusType: CornerRadiusType,
    val isSeparatorVisible: Boolean,
    val docPreferencesData: String?,
    val buttonText: String?,
    val isProxyUnAuthorized: Boolean = viewType == ViewType.PROXY_UNAUTHORIZED,
    val showHideSubFeature: Boolean = false,
    val subHeader: CoverageAndCostsSubHeader = CoverageAndCostsSubHeader()
) : PositionAware {
    /**
     * The fixed list slot given at construction.
     */
    override fun getPosition(): Int = position


    /**
     * Includes the private target and entitlement fields, so the output shows more than callers
     * can read.
     */
    override fun toString(): String =
        "CoverageAndCostsFeatureItemState(name=$name, position=$position, viewType=$viewType, iconId=$iconId, " +
                "description=$description, targetType=$targetType, target=$target, " +
                "targetForMedicare=$targetForMedicare, targetLabel=$targetLabel, analyticsTag=$analyticsTag, " +
                "entitlementCodes=$entitlementCodes, killSwitchCode=$killSwitchCode, " +
                "cornerRadiusType=$cornerRadiusType, isSeparatorVisible=$isSeparatorVisible, " +
                "docPreferencesData=$docPreferencesData, buttonText=$buttonText, " +
                "isProxyUnAuthorized=$isProxyUnAuthorized, showHideSubFeature=$showHideSubFeature, " +
                "subHeader=$subHeader)"

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check also smart-casts other, which lets the checks below read its private
        // properties.
        if (other !is CoverageAndCostsFeatureItemState) {
            return false
        }

        if (name != other.name) {
            return false
        }
        if (position != other.position) {
            return false
        }
        if (viewType != other.viewType) {
            return false
        }
        if (iconId != other.iconId) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (targetType != other.targetType) {
            return false
        }
        if (target != other.target) {
            return false
        }
        // A null Medicare target is unequal to any non-null one, including an empty string.
        if (targetForMedicare != other.targetForMedicare) {
            return false
        }
        if (targetLabel != other.targetLabel) {
            return false
        }
        if (analyticsTag != other.analyticsTag) {
            return false
        }
        if (entitlementCodes != other.entitlementCodes) {
            return false
        }
        if (killSwitchCode != other.killSwitchCode) {
            return false
        }
        if (cornerRadiusType != other.cornerRadiusType) {
            return false
        }
        if (isSeparatorVisible != other.isSeparatorVisible) {
            return false
        }
        if (docPreferencesData != other.docPreferencesData) {
            return false
        }
        if (buttonText != other.buttonText) {
            return false
        }
        // Compared as stored, so a state built with an explicit value that disagrees with viewType
        // is unequal to one that used the default.
        if (isProxyUnAuthorized != other.isProxyUnAuthorized) {
            return false
        }
        if (showHideSubFeature != other.showHideSubFeature) {
            return false
        }
        if (subHeader != other.subHeader) {
            return false
        }
        return true
    }

    @Override
    override fun hashCode(): Int {
        // Same 31-multiplier fold, in the same order as equals, with wrapping Int arithmetic.
        var result = name.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (targetType?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + (targetForMedicare?.hashCode() ?: 0)
        result = 31 * result + (targetLabel?.hashCode() ?: 0)
        result = 31 * result + analyticsTag.hashCode()
        result = 31 * result + entitlementCodes.hashCode()
        result = 31 * result + killSwitchCode.hashCode()
        result = 31 * result + cornerRadiusType.hashCode()
        // The non-null flags add 1 or 0 to the running result.
        result = 31 * result + (if (isSeparatorVisible) 1 else 0)
        result = 31 * result + (docPreferencesData?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (if (isProxyUnAuthorized) 1 else 0)
        result = 31 * result + (if (showHideSubFeature) 1 else 0)
        // subHeader is non-null, so its own hashCode is always called, with no fallback to 0.
        result = 31 * result + subHeader.hashCode()
        return result
    }
}
