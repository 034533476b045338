/*
 * Holds the ready-to-display state for one medication card in the pharmacy medication list:
 * labels, accessibility text, visibility flags, image references and the underlying
 * PrescriptionDetails. The class does no computation of its own. Whatever builds it decides each
 * string and flag, and the view reads them as given. As a data class, two instances are equal when
 * every property matches, and copy can change a few fields while keeping the rest.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails

data class MedicationCardDetail(
    val medicineName: String,
    val statusMessage: String,
    val statusMessageVisible: Boolean,
    val lastRefilledOn: String?,
    val refillsRemaining: String?,
    val reminderToTakeOnLabel: String?,
    val reminderToTakeOnAda: String?,
    val refillReminderOnLabel: String?,
    val refillReminderOnAda: String?,
    val isRefillablePrescription: Boolean,
    val isAutoRefillEnrolled: Boolean,
    val autoRefillIndicateText: String?,
    val presentInCart: Boolean,
    val addOrRemoveCartButtonText: String?,
    val addOrRemoveCartButtonAda: String?,
    val drugImageUrl: String?,
    val drugImageAda: String?,
    @DrawableRes val defaultDrugImage: Int = R.drawable.ic_pharmacy_drug_image_placeholder,
    val dispenseLocationCode: String,
    val prescriptionDetails: PrescriptionDetails,
    val trackingText: String,
    val trackingLinkVisible: Boolean,
    val orderTrackingLink: String?,
    val detailsIconAda: String?,
    val isFirstFillPrescription: Boolean,
    val firstFillPrescriptionMessage: String?,
    val copayAmount: String?,
    val copayAmountTitle: String?,
    val copayAmountADA: String?,
    val copayAmountVisibility: Boolean,
    val howCopayCalculatedLink: String?,
    val howCopayCalculatedLinkAda: String?,
    val howCopayCalculatedLinkVisibility: Boolean?,
    val isNotMailable: Boolean,
    val badgeTitle: String?,
    val shouldShowAddToCartButton: Boolean = true,
    val isNewPrescriptionBadgeVisible: Boolean = false,
    val newPrescriptionBadgeLabel: String?,
    val newPrescriptionBadgeADA: String?,
    @ColorRes val newPrescriptionBackgroundColor: Int,
    @ColorRes val newPrescriptionTextColor: Int,
    val forLabel: String? = null,
    val memberName: String? = null,
    val isShowMemberName: Boolean = false,
    val showEligibleForAutoRefillLabel: Boolean = false,
    val eligibleForAutoRefillBadge: String? = null,
    val eligibleForAutoRefillBadgeADA: String? = null,
    val shouldShowDetailPageNavArrow: Boolean = true,
    val daysOfSupply: String?,
    val daysOfSupplyADA: String?,
    val isDaysOfSupplyAvailable: Boolean,
    val autoRefillOnText: String? = null,
    val autoRefillSettingsLabel: String? = null,
    val editDaysOfSupplyLinkText: String?,
    val editDaysOfSupplyLinkVisibility: Boolean,
    val statusMessageTitleADA: String?,
    val canShowRefillRemaining: Boolean = true,
    val canShowLastRefilledDate: Boolean = true
)
