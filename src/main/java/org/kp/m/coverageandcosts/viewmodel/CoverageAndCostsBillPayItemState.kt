/*
 * Immutable state for one bill-pay row in the coverage and costs list, holding its display text,
 * navigation target, bill and HPA amounts, loading and error flags, and billing eligibility flags.
 * It exposes its list slot through PositionAware.getPosition. Hand-written equals, hashCode and
 * toString cover every constructor property, private ones included, so a changed amount or flag
 * makes a new state unequal to the old one. totalBillAmount picks the amount to show from two of
 * the eligibility flags.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType

/**
 * Private properties such as position, target, entitlementCodes and hpaAmount cannot be read
 * outside the class, but they still take part in equality, hashing and toString, so two states
 * that look the same from outside can still compare unequal.
 */
class CoverageAndCostsBillPayItemState(
    val name: String,
    private val position: Int,
    override val viewType: ViewType,
    private val iconId: IconType?,
    val description: String,
    private val targetType: TargetType?,
    private val target: String,
    val targetLabel: String?,
    val analyticsTag: String,
    private val entitlementCodes: List<Int>,
    val killSwitchCode: String,
    val billingAmount: String,
    val isBillPayError: Boolean,
    val isBillPayLoading: Boolean,
    private val hpaAmount: String?,
    val isHPAError: Boolean?,
    val healthPaymentAccountInfo: HealthPaymentAccountInfo?,
    private val isUserEligibleForSBO: Boolean,
    private val isSboBillingSystem: Boolean,
    private val isSingleBillingOfficeEntitled: Boolean,
    val guarantorGuestPayInfo: GuarantorGuestPayInfo?,
    val isHpaLoading: Boolean?,
) : PositionAware {
    /**
     * Comes straight from the constructor and never changes for the life of the object.
     */
    override fun getPosition(): Int = position

    /**
     * Lists every property in constructor order, private ones included, so the log output shows
     * fields that callers cannot read.
     */
    override fun toString(): String =
        "CoverageAndCostsBillPayItemState(name=$name, position=$position, viewType=$viewType, iconId=$iconId, " +
                "description=$description, targetType=$targetType, target=$target, targetLabel=$targetLabel, " +
                "analyticsTag=$analyticsTag, entitlementCodes=$entitlementCodes, killSwitchCode=$killSwitchCode, " +
                "billingAmount=$billingAmount, isBillPayError=$isBillPayError, isBillPayLoading=$isBillPayLoading, " +
                "hpaAmount=$hpaAmount, isHPAError=$isHPAError, healthPaymentAccountInfo=$healthPaymentAccountInfo, " +
                "isUserEligibleForSBO=$isUserEligibleForSBO, isSboBillingSystem=$isSboBillingSystem, " +
                "isSingleBillingOfficeEntitled=$isSingleBillingOfficeEntitled, " +
                "guarantorGuestPayInfo=$guarantorGuestPayInfo, isHpaLoading=$isHpaLoading)"

    @Override
    override fun equals(other: Any?): Boolean {
        // Same reference is equal at once, which skips all of the field checks below.
        if (this === other) return true
        // Rejects null and other types, and smart-casts other, so the checks below can read its
        // private properties, since Kotlin privacy applies per class and not per instance.
        if (other !is CoverageAndCostsBillPayItemState) {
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
        if (targetLabel != other.targetLabel) {
            return false
        }
        if (analyticsTag != other.analyticsTag) {
            return false
        }
        // List equality compares element by element in order, so [1, 2] and [2, 1] are unequal
        // here.
        if (entitlementCodes != other.entitlementCodes) {
            return false
        }
        if (killSwitchCode != other.killSwitchCode) {
            return false
        }
        if (billingAmount != other.billingAmount) {
            return false
        }
        if (isBillPayError != other.isBillPayError) {
            return false
        }
        if (isBillPayLoading != other.isBillPayLoading) {
            return false
        }
        if (hpaAmount != other.hpaAmount) {
            return false
        }
        // Both sides are nullable Booleans, so null is unequal to false and a state still waiting
        // for HPA data differs from one with no error.
        if (isHPAError != other.isHPAError) {
            return false
        }
        if (healthPaymentAccountInfo != other.healthPaymentAccountInfo) {
            return false
        }
        if (isUserEligibleForSBO != other.isUserEligibleForSBO) {
            return false
        }
        if (isSboBillingSystem != other.isSboBillingSystem) {
            return false
        }
        if (isSingleBillingOfficeEntitled != other.isSingleBillingOfficeEntitled) {
            return false
        }
        if (guarantorGuestPayInfo != other.guarantorGuestPayInfo) {
            return false
        }
        if (isHpaLoading != other.isHpaLoading) {
            return false
        }
        return true
    }

    @Override
    override fun hashCode(): Int {
        // Folds the fields in with a multiplier of 31, in the same order as equals, and lets Int
        // overflow wrap. Equal states therefore always hash the same.
        var result = name.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + viewType.hashCode()
        // A null nullable field adds 0, so a null iconId and an icon whose hash is 0 add the same
        // amount.
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (targetType?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + (targetLabel?.hashCode() ?: 0)
        result = 31 * result + analyticsTag.hashCode()
        result = 31 * result + entitlementCodes.hashCode()
        result = 31 * result + killSwitchCode.hashCode()
        result = 31 * result + billingAmount.hashCode()
        // A non-null Boolean adds 1 or 0. For example, a running result of 10 becomes 311 when
        // isBillPayError is true and 310 when it is false.
        result = 31 * result + (if (isBillPayError) 1 else 0)
        result = 31 * result + (if (isBillPayLoading) 1 else 0)
        result = 31 * result + (hpaAmount?.hashCode() ?: 0)
        // A boxed Boolean hashes the way java.lang.Boolean does, 1231 for true and 1237 for false,
        // while null adds 0. This differs from the 1 or 0 used for the non-null flags.
        result = 31 * result + (isHPAError?.hashCode() ?: 0)
        result = 31 * result + (healthPaymentAccountInfo?.hashCode() ?: 0)
        result = 31 * result + (if (isUserEligibleForSBO) 1 else 0)
        result = 31 * result + (if (isSboBillingSystem) 1 else 0)
        result = 31 * result + (if (isSingleBillingOfficeEntitled) 1 else 0)
        result = 31 * result + (guarantorGuestPayInfo?.hashCode() ?: 0)
        result = 31 * result + (isHpaLoading?.hashCode() ?: 0)
        return result
    }

    // SBO billing without a single billing office entitlement shows a zero total
    fun totalBillAmount() =
        if (isSboBillingSystem && isSingleBillingOfficeEntitled.not()) "$0.00"
        else billingAmount
}
