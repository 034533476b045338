/*
 * Holds a fixed set of strings for a medication list screen, each filled from the JSON key named
 * in its Gson SerializedName annotation when a content payload is mapped into the class. Every
 * property is a val, so an instance is an unchanging snapshot of one payload once built. Because
 * this is a plain class rather than a data class, equals, hashCode and toString are written out by
 * hand. All three walk the same properties in constructor order. A property added to the
 * constructor has to be added to all three, or two instances differing only in it would compare
 * equal, hash alike and print the same.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Each of the 114 constructor properties is bound to the JSON key in its SerializedName
 * annotation. The key, not the Kotlin name, decides which field is read, so renaming a property
 * leaves parsing unchanged while editing an annotation string does not. 101 properties are
 * non-null String and 13 are String?, the nullable ones sitting near the end. 13 properties are
 * private, so no code outside the class can read them, yet equals, hashCode and toString below
 * still include them.
 */
class MedicationListContent(

    @SerializedName("availableToFillLabelADA")
    private val availableToFillLabelADA: String,

    @SerializedName("filterLabelADA")
    private val filterLabelADA: String,

    @SerializedName("availableToFillLabel")
    val availableToFillLabel: String,

    @SerializedName("screenTitle")
    val screenTitle: String,

    @SerializedName("viewAll")
    val viewAll: String,

    @SerializedName("viewAllMedicationsTitle")
    val viewAllMedicationsTitle: String,

    @SerializedName("viewAllMedicationsDescription")
    val viewAllMedicationsDescription: String,

    @SerializedName("proxypickerADA")
    val proxypickerADA: String,

    @SerializedName("sortAtoZLabel")
    val sortAtoZLabel: String,

    @SerializedName("sortAtoZLabelADA")
    private val sortAtoZLabelADA: String,

    @SerializedName("sortZtoALabelADA")
    private val sortZtoALabelADA: String,

    @SerializedName("filterLabel")
    val filterLabel: String,

    @SerializedName("noFilterLabel")
    val noFilterLabel: String,

    @SerializedName("sortZtoALabel")
    val sortZtoALabel: String,

    @SerializedName("findByRxHeader")
    val findByRxHeader: String,

    @SerializedName("findByRxTitle")
    val findByRxTitle: String,

    @SerializedName("findByRxDescription")
    val findByRxDescription: String,

    @SerializedName("findByRxADA")
    val findByRxADA: String,

    @SerializedName("recentRxTransfersTitle")
    val recentRxTransfersTitle: String,

    @SerializedName("recentRxTransfersDescription")
    val recentRxTransfersDescription: String,

    @SerializedName("recentRxTransfersADA")
    val recentRxTransfersADA: String,

    @SerializedName("notEntitledLabel")
    val notEntitledLabel: String,

    @SerializedName("goToCart")
    private val goToCart: String,

    @SerializedName("goToCartADA")
    private val goToCartADA: String,

    @SerializedName("goToCheckoutButton")
    val goToCheckoutButton: String,

    @SerializedName("goToCheckoutButtonADA")
    val goToCheckoutButtonADA: String,

    @SerializedName("unableToRetrieve")
    val unableToRetrieve: String,

    @SerializedName("asNeeded")
    val asNeeded: String,

    @SerializedName("refillsRemaining")
    val refillsRemaining: String,

    @SerializedName("rarPrescriptionMessage")
    val rarPrescriptionMessage: String,

    @SerializedName("refillReminderOn")
    val refillReminderOn: String,

    @SerializedName("refillReminderOnADA")
    val refillReminderOnADA: String,

    @SerializedName("reminderToTakeOn")
    val reminderToTakeOn: String,

    @SerializedName("reminderToTakeOnADA")
    val reminderToTakeOnADA: String,

    @SerializedName("drugImageADA")
    val drugImageADA: String,

    @SerializedName("lastRefilledOn")
    val lastRefilledOn: String,

    @SerializedName("lastCopayTitleMedList")
    val lastCopayTitleMedList: String,

    @SerializedName("lastCopayTitleMedListADA")
    val lastCopayTitleMedListADA: String,

    @SerializedName("detailsIconADA")
    val detailsIconADA: String,

    @SerializedName("addToCartButton")
    private val addToCartButton: String,

    @SerializedName("addToOrderButton")
    val addToOrderButton: String,

    @SerializedName("addToOrderButtonADA")
    val addToOrderButtonADA: String,

    @SerializedName("removeFromOrderButton")
    val removeFromOrderButton: String,

    @SerializedName("removeFromOrderButtonADA")
    val removeFromOrderButtonADA: String,

    @SerializedName("addToCartButtonADA")
    private val addToCartButtonADA: String,

    @SerializedName("removeFromCartButton")
    private val removeFromCartButton: String,

    @SerializedName("removeFromCartButtonADA")
    private val removeFromCartButtonADA: String,

    @SerializedName("noPrescriptionLabel")
    val noPrescriptionLabel: String,

    @SerializedName("noPrescriptionDesc")
    val noPrescriptionDesc: String,

    @SerializedName("notEntitledRefillTitle")
    val notEntitledRefillTitle: String,

    @SerializedName("notEntitledRefillMessage")
    val notEntitledRefillMessage: String,

    @SerializedName("availableToFillSelectedADA")
    private val availableToFillSelectedADA: String,

    @SerializedName("availableToFillNotSelectedADA")
    private val availableToFillNotSelectedADA: String,

    @SerializedName("teenLabel")
    val teenLabel: String,

    @SerializedName("teenWarningMessage")
    val teenWarningMessage: String,

    @SerializedName("learnMoreHyperLink")
    val learnMoreHyperLink: String,

    @SerializedName("teenFooter")
    val teenFooter: String,

    @SerializedName("orderByRxButtonTitle")
    val orderByRxButtonTitle: String,

    @SerializedName("orderByRxDescription")
    val orderByRxDescription: String,

    @SerializedName("orderByRxTitleADA")
    val orderByRxTitleADA: String,

    @SerializedName("closeButtonTitle")
    val closeButtonTitle: String,

    @SerializedName("teenPrivacyLawsTitle")
    val teenPrivacyLawsTitle: String,

    @SerializedName("teenPrivacyLawsText")
    val teenPrivacyLawsText: String,

    @SerializedName("teenMinimumAge")
    val teenMinimumAge: String,

    @SerializedName("learnMoreADA")
    val learnMoreADA: String,

    @SerializedName("alternateGuidanceImageADA")
    val alternateGuidanceImageADA: String,

    @SerializedName("teenHintImageADA")
    val teenHintImageADA: String,

    @SerializedName("teenTipLabel")
    private val teenTipLabel: String,

    @SerializedName("defaultSortLabel")
    val defaultSortLabel: String,

    @SerializedName("sortRefillDateLabel")
    val sortRefillDateLabel: String,

    @SerializedName("newPrescriptionLabel")
    val newPrescriptionLabel: String,

    @SerializedName("neverFilledPrescriptionLabel")
    val neverFilledPrescriptionLabel: String,

    @SerializedName("noResultDesc")
    val noResultDesc: String,

    @SerializedName("noResultLabel")
    val noResultLabel: String,

    @SerializedName("fillStatusSelectedADA")
    val fillStatusSelectedADA: String,

    @SerializedName("refillDateSelectedADA")
    val refillDateSelectedADA: String,

    @SerializedName("sortAtoZSelectedADA")
    val sortAtoZSelectedADA: String,

    @SerializedName("sortZtoASelectedADA")
    val sortZtoASelectedADA: String,

    @SerializedName("rttBannerTitle")
    val rttBannerTitle: String,

    @SerializedName("rttBannerSubTitle")
    val rttBannerSubTitle: String,

    @SerializedName("rttBannerChevronAccessLabel")
    val rttBannerChevronAccessLabel: String,

    @SerializedName("rttBannerAccessLabel")
    val rttBannerAccessLabel: String,

    @SerializedName("newAvailableToFillSelectedADA")
    val newAvailableToFillSelectedADA: String,

    @SerializedName("newAvailableToFillNotSelectedADA")
    val newAvailableToFillNotSelectedADA: String,

    @SerializedName("newFilterSelectedADA")
    val newFilterSelectedADA: String,

    @SerializedName("newFilterNotSelectedADA")
    val newFilterNotSelectedADA: String,

    @SerializedName("calculateCopayTitle")
    val calculateCopayTitle: String,

    @SerializedName("calculateCopayTitleADA")
    val calculateCopayTitleADA: String,

    @SerializedName("prescriptionsHeading")
    val prescriptionsHeading: String,

    @SerializedName("badgeTitle")
    val badgeTitle: String,

    @SerializedName("attentionADA")
    val attentionADA: String,

    @SerializedName("transferredRxBadgeLabel")
    val transferredRxBadgeLabel: String,

    @SerializedName("transferredRxBadgeLabelADA")
    val transferredRxBadgeLabelADA: String,

    @SerializedName("newBadgeTitle")
    val newBadgeTitle: String,

    @SerializedName("newBadgeAccessLabel")
    val newBadgeAccessLabel: String,

    @SerializedName("neverFilledBadgeTitle")
    val neverFilledBadgeTitle: String,

    @SerializedName("neverFilledBadgeAccessLabel")
    val neverFilledBadgeAccessLabel: String,

    @SerializedName("eligibleForAutoRefillBadge")
    val eligibleForAutoRefillBadge: String,

    @SerializedName("eligibleForAutoRefillBadgeADA")
    val eligibleForAutoRefillBadgeADA: String,

    @SerializedName("autoRefillTurnOnText")
    val autoRefillTurnOnText: String?,

    @SerializedName("afcErrorTitle")
    val afcErrorTitle: String?,

    @SerializedName("afcRetryMessage")
    val afcRetryMessage: String?,

    @SerializedName("daysOfSupply")
    val daysOfSupply: String?,

    @SerializedName("estimatedCostTitle")
    val estimatedCostTitle: String?,

    @SerializedName("autoRefillOnText")
    val autoRefillOnText: String,

    @SerializedName("manageAutoRefillSettingsLabel")
    val autoRefillSettingsLabel: String,

    @SerializedName("estimatedCostTitleADA")
    val estimatedCostTitleADA: String?,

    @SerializedName("amountHighestDaysOfSupplyValue")
    val amountHighestDaysOfSupplyValue: String?,

    @SerializedName("amountHighestDaysOfSupplyValueADA")
    val amountHighestDaysOfSupplyValueADA: String?,

    @SerializedName("nextFillDateMessage")
    val nextFillDateMessage: String?,

    @SerializedName("editDaysOfSupplyLinkText")
    val editDaysOfSupplyLinkTitle: String?,

    @SerializedName("autoRefillTurnedOnAlertTitle")
    val autoRefillTurnedOnAlertTitle: String?,

    @SerializedName("autoRefillTurnedOnAlertSubtitle")
    val autoRefillTurnedOnAlertSubtitle: String?,

    @SerializedName("fillableRarMessage")
    val fillAbleRarMessage: String?
) {

    // Value equality over the whole property list: two instances are equal only when every one of
    // the 114 properties holds the same string content, or both hold null for the nullable ones.
    // Without this override a plain class falls back to identity, so two parses of identical JSON
    // would compare unequal.
    override fun equals(other: Any?): Boolean {
        // The same reference skips the 114 comparisons below; the result would be true either way,
        // so this only saves work.
        if (this === other) return true
        // The class is final by Kotlin's default, so this check admits only MedicationListContent
        // itself and rejects null. After it other is smart-cast, which is what lets the lines
        // below read other's properties, private ones included.
        if (other !is MedicationListContent) return false

        // Kotlin's != on strings calls equals, so this compares content, case-sensitively and
        // including whitespace: "Filter" and "filter " differ. The checks return at the first
        // mismatch, so their order changes only how soon a difference is found, never the answer.
        // This property is private, and reading other.availableToFillLabelADA is allowed because
        // Kotlin's private is per class, not per instance.
        if (availableToFillLabelADA != other.availableToFillLabelADA) return false
        if (filterLabelADA != other.filterLabelADA) return false
        if (availableToFillLabel != other.availableToFillLabel) return false
        if (screenTitle != other.screenTitle) return false
        if (viewAll != other.viewAll) return false
        if (viewAllMedicationsTitle != other.viewAllMedicationsTitle) return false
        if (viewAllMedicationsDescription != other.viewAllMedicationsDescription) return false
        if (proxypickerADA != other.proxypickerADA) return false
        if (sortAtoZLabel != other.sortAtoZLabel) return false
        if (sortAtoZLabelADA != other.sortAtoZLabelADA) return false
        if (sortZtoALabelADA != other.sortZtoALabelADA) return false
        if (filterLabel != other.filterLabel) return false
        if (noFilterLabel != other.noFilterLabel) return false
        if (sortZtoALabel != other.sortZtoALabel) return false
        if (findByRxHeader != other.findByRxHeader) return false
        if (findByRxTitle != other.findByRxTitle) return false
        if (findByRxDescription != other.findByRxDescription) return false
        if (findByRxADA != other.findByRxADA) return false
        if (recentRxTransfersTitle != other.recentRxTransfersTitle) return false
        if (recentRxTransfersDescription != other.recentRxTransfersDescription) return false
        if (recentRxTransfersADA != other.recentRxTransfersADA) return false
        if (notEntitledLabel != other.notEntitledLabel) return false
        // goToCart and goToCartADA are private like the first two properties, and they count
        // toward equality even though code outside the class cannot read them.
        if (goToCart != other.goToCart) return false
        if (goToCartADA != other.goToCartADA) return false
        if (goToCheckoutButton != other.goToCheckoutButton) return false
        if (goToCheckoutButtonADA != other.goToCheckoutButtonADA) return false
        if (unableToRetrieve != other.unableToRetrieve) return false
        if (asNeeded != other.asNeeded) return false
        if (refillsRemaining != other.refillsRemaining) return false
        if (rarPrescriptionMessage != other.rarPrescriptionMessage) return false
        if (refillReminderOn != other.refillReminderOn) return false
        if (refillReminderOnADA != other.refillReminderOnADA) return false
        if (reminderToTakeOn != other.reminderToTakeOn) return false
        if (reminderToTakeOnADA != other.reminderToTakeOnADA) return false
        if (drugImageADA != other.drugImageADA) return false
        if (lastRefilledOn != other.lastRefilledOn) return false
        if (lastCopayTitleMedList != other.lastCopayTitleMedList) return false
        if (lastCopayTitleMedListADA != other.lastCopayTitleMedListADA) return false
        if (detailsIconADA != other.detailsIconADA) return false
        // addToCartButton is private while addToOrderButton on the next line is public; both are
        // compared, so a change to either string makes two instances unequal.
        if (addToCartButton != other.addToCartButton) return false
        if (addToOrderButton != other.addToOrderButton) return false
        if (addToOrderButtonADA != other.addToOrderButtonADA) return false
        if (removeFromOrderButton != other.removeFromOrderButton) return false
        if (removeFromOrderButtonADA != other.removeFromOrderButtonADA) return false
        if (addToCartButtonADA != other.addToCartButtonADA) return false
        if (removeFromCartButton != other.removeFromCartButton) return false
        if (removeFromCartButtonADA != other.removeFromCartButtonADA) return false
        if (noPrescriptionLabel != other.noPrescriptionLabel) return false
        if (noPrescriptionDesc != other.noPrescriptionDesc) return false
        if (notEntitledRefillTitle != other.notEntitledRefillTitle) return false
        if (notEntitledRefillMessage != other.notEntitledRefillMessage) return false
        // These two private properties are distinct from newAvailableToFillSelectedADA and
        // newAvailableToFillNotSelectedADA, which are compared further down and read from their
        // own JSON keys, so all four must match.
        if (availableToFillSelectedADA != other.availableToFillSelectedADA) return false
        if (availableToFillNotSelectedADA != other.availableToFillNotSelectedADA) return false
        if (teenLabel != other.teenLabel) return false
        if (teenWarningMessage != other.teenWarningMessage) return false
        if (learnMoreHyperLink != other.learnMoreHyperLink) return false
        if (teenFooter != other.teenFooter) return false
        if (orderByRxButtonTitle != other.orderByRxButtonTitle) return false
        if (orderByRxDescription != other.orderByRxDescription) return false
        if (orderByRxTitleADA != other.orderByRxTitleADA) return false
        if (closeButtonTitle != other.closeButtonTitle) return false
        if (teenPrivacyLawsTitle != other.teenPrivacyLawsTitle) return false
        if (teenPrivacyLawsText != other.teenPrivacyLawsText) return false
        if (teenMinimumAge != other.teenMinimumAge) return false
        if (learnMoreADA != other.learnMoreADA) return false
        if (alternateGuidanceImageADA != other.alternateGuidanceImageADA) return false
        if (teenHintImageADA != other.teenHintImageADA) return false
        // teenTipLabel is the last private property in constructor order; every property compared
        // after this line is public.
        if (teenTipLabel != other.teenTipLabel) return false
        if (defaultSortLabel != other.defaultSortLabel) return false
        if (sortRefillDateLabel != other.sortRefillDateLabel) return false
        if (newPrescriptionLabel != other.newPrescriptionLabel) return false
        if (neverFilledPrescriptionLabel != other.neverFilledPrescriptionLabel) return false
        if (noResultDesc != other.noResultDesc) return false
        if (noResultLabel != other.noResultLabel) return false
        if (fillStatusSelectedADA != other.fillStatusSelectedADA) return false
        if (refillDateSelectedADA != other.refillDateSelectedADA) return false
        if (sortAtoZSelectedADA != other.sortAtoZSelectedADA) return false
        if (sortZtoASelectedADA != other.sortZtoASelectedADA) return false
        if (rttBannerTitle != other.rttBannerTitle) return false
        if (rttBannerSubTitle != other.rttBannerSubTitle) return false
        if (rttBannerChevronAccessLabel != other.rttBannerChevronAccessLabel) return false
        if (rttBannerAccessLabel != other.rttBannerAccessLabel) return false
        if (newAvailableToFillSelectedADA != other.newAvailableToFillSelectedADA) return false
        if (newAvailableToFillNotSelectedADA != other.newAvailableToFillNotSelectedADA) return false
        if (newFilterSelectedADA != other.newFilterSelectedADA) return false
        if (newFilterNotSelectedADA != other.newFilterNotSelectedADA) return false
        if (calculateCopayTitle != other.calculateCopayTitle) return false
        if (calculateCopayTitleADA != other.calculateCopayTitleADA) return false
        if (prescriptionsHeading != other.prescriptionsHeading) return false
        if (badgeTitle != other.badgeTitle) return false
        if (attentionADA != other.attentionADA) return false
        if (transferredRxBadgeLabel != other.transferredRxBadgeLabel) return false
        if (transferredRxBadgeLabelADA != other.transferredRxBadgeLabelADA) return false
        if (newBadgeTitle != other.newBadgeTitle) return false
        if (newBadgeAccessLabel != other.newBadgeAccessLabel) return false
        if (neverFilledBadgeTitle != other.neverFilledBadgeTitle) return false
        if (neverFilledBadgeAccessLabel != other.neverFilledBadgeAccessLabel) return false
        if (eligibleForAutoRefillBadge != other.eligibleForAutoRefillBadge) return false
        if (eligibleForAutoRefillBadgeADA != other.eligibleForAutoRefillBadgeADA) return false
        // This is the first nullable property. For String?, Kotlin's != is null-aware: null
        // against null counts as equal, null against any string counts as unequal, and no
        // exception is thrown, so an instance whose payload left this field null can still be
        // compared.
        if (autoRefillTurnOnText != other.autoRefillTurnOnText) return false
        if (afcErrorTitle != other.afcErrorTitle) return false
        if (afcRetryMessage != other.afcRetryMessage) return false
        if (daysOfSupply != other.daysOfSupply) return false
        if (estimatedCostTitle != other.estimatedCostTitle) return false
        // autoRefillOnText is a non-null String even though it sits among the nullable group.
        // Nullability is set per declaration, so each line's handling has to be read from the
        // constructor.
        if (autoRefillOnText != other.autoRefillOnText) return false
        // The property autoRefillSettingsLabel is read from the JSON key
        // manageAutoRefillSettingsLabel. Equality goes by the Kotlin property, so the differing
        // key has no effect here.
        if (autoRefillSettingsLabel != other.autoRefillSettingsLabel) return false
        if (estimatedCostTitleADA != other.estimatedCostTitleADA) return false
        if (amountHighestDaysOfSupplyValue != other.amountHighestDaysOfSupplyValue) return false
        if (amountHighestDaysOfSupplyValueADA != other.amountHighestDaysOfSupplyValueADA) return false
        if (nextFillDateMessage != other.nextFillDateMessage) return false
        // editDaysOfSupplyLinkTitle is filled from the key editDaysOfSupplyLinkText; search by
        // both names when tracing where its value comes from.
        if (editDaysOfSupplyLinkTitle != other.editDaysOfSupplyLinkTitle) return false
        if (autoRefillTurnedOnAlertTitle != other.autoRefillTurnedOnAlertTitle) return false
        if (autoRefillTurnedOnAlertSubtitle != other.autoRefillTurnedOnAlertSubtitle) return false
        // This is read from the key fillableRarMessage; the capital A exists only in the Kotlin
        // name. As the last constructor property it closes the comparison list, so a property
        // appended to the constructor needs its check after this line.
        if (fillAbleRarMessage != other.fillAbleRarMessage) return false

        // Reached only when all 114 comparisons matched.
        return true
    }

    // Silences a static-analysis complexity rule for this one long method; it has no effect on the
    // value returned.
    @Suppress("ComplexMethod")
    override fun hashCode(): Int {
        // Combines the same properties equals checks, in the same order, so any two instances that
        // equals reports as equal get the same hash, as hash-based collections require. The seed
        // is the first property's own hash. Each later step multiplies the running value by 31 and
        // adds the next property's hash.
        var result = availableToFillLabelADA.hashCode()
        // As a worked example, if availableToFillLabelADA hashed to 1 and filterLabelADA to 2,
        // result here becomes 31 * 1 + 2 = 33. After the next line, with a hash of 3, it becomes
        // 31 * 33 + 3 = 1026. Int arithmetic wraps on overflow, which after 114 steps is routine
        // and is not an error.
        result = 31 * result + filterLabelADA.hashCode()
        result = 31 * result + availableToFillLabel.hashCode()
        result = 31 * result + screenTitle.hashCode()
        result = 31 * result + viewAll.hashCode()
        result = 31 * result + viewAllMedicationsTitle.hashCode()
        result = 31 * result + viewAllMedicationsDescription.hashCode()
        result = 31 * result + proxypickerADA.hashCode()
        result = 31 * result + sortAtoZLabel.hashCode()
        result = 31 * result + sortAtoZLabelADA.hashCode()
        result = 31 * result + sortZtoALabelADA.hashCode()
        result = 31 * result + filterLabel.hashCode()
        result = 31 * result + noFilterLabel.hashCode()
        result = 31 * result + sortZtoALabel.hashCode()
        result = 31 * result + findByRxHeader.hashCode()
        result = 31 * result + findByRxTitle.hashCode()
        result = 31 * result + findByRxDescription.hashCode()
        result = 31 * result + findByRxADA.hashCode()
        result = 31 * result + recentRxTransfersTitle.hashCode()
        result = 31 * result + recentRxTransfersDescription.hashCode()
        result = 31 * result + recentRxTransfersADA.hashCode()
        result = 31 * result + notEntitledLabel.hashCode()
        // Each step multiplies everything before it by 31, so position matters. Swapping the
        // values of goToCart and goToCartADA generally gives a different hash even though the same
        // two strings are present.
        result = 31 * result + goToCart.hashCode()
        result = 31 * result + goToCartADA.hashCode()
        result = 31 * result + goToCheckoutButton.hashCode()
        result = 31 * result + goToCheckoutButtonADA.hashCode()
        result = 31 * result + unableToRetrieve.hashCode()
        result = 31 * result + asNeeded.hashCode()
        result = 31 * result + refillsRemaining.hashCode()
        result = 31 * result + rarPrescriptionMessage.hashCode()
        result = 31 * result + refillReminderOn.hashCode()
        result = 31 * result + refillReminderOnADA.hashCode()
        result = 31 * result + reminderToTakeOn.hashCode()
        result = 31 * result + reminderToTakeOnADA.hashCode()
        result = 31 * result + drugImageADA.hashCode()
        result = 31 * result + lastRefilledOn.hashCode()
        result = 31 * result + lastCopayTitleMedList.hashCode()
        result = 31 * result + lastCopayTitleMedListADA.hashCode()
        result = 31 * result + detailsIconADA.hashCode()
        result = 31 * result + addToCartButton.hashCode()
        result = 31 * result + addToOrderButton.hashCode()
        result = 31 * result + addToOrderButtonADA.hashCode()
        result = 31 * result + removeFromOrderButton.hashCode()
        result = 31 * result + removeFromOrderButtonADA.hashCode()
        result = 31 * result + addToCartButtonADA.hashCode()
        result = 31 * result + removeFromCartButton.hashCode()
        result = 31 * result + removeFromCartButtonADA.hashCode()
        // Each term uses String.hashCode, which depends only on the characters, so two separately
        // parsed instances with the same text hash identically in any process.
        result = 31 * result + noPrescriptionLabel.hashCode()
        result = 31 * result + noPrescriptionDesc.hashCode()
        result = 31 * result + notEntitledRefillTitle.hashCode()
        result = 31 * result + notEntitledRefillMessage.hashCode()
        result = 31 * result + availableToFillSelectedADA.hashCode()
        result = 31 * result + availableToFillNotSelectedADA.hashCode()
        result = 31 * result + teenLabel.hashCode()
        result = 31 * result + teenWarningMessage.hashCode()
        result = 31 * result + learnMoreHyperLink.hashCode()
        result = 31 * result + teenFooter.hashCode()
        result = 31 * result + orderByRxButtonTitle.hashCode()
        result = 31 * result + orderByRxDescription.hashCode()
        result = 31 * result + orderByRxTitleADA.hashCode()
        result = 31 * result + closeButtonTitle.hashCode()
        result = 31 * result + teenPrivacyLawsTitle.hashCode()
        result = 31 * result + teenPrivacyLawsText.hashCode()
        result = 31 * result + teenMinimumAge.hashCode()
        result = 31 * result + learnMoreADA.hashCode()
        result = 31 * result + alternateGuidanceImageADA.hashCode()
        result = 31 * result + teenHintImageADA.hashCode()
        // The private teenTipLabel is hashed just as equals compares it. Dropping it from equals
        // while keeping it here would let equal instances produce different hashes.
        result = 31 * result + teenTipLabel.hashCode()
        result = 31 * result + defaultSortLabel.hashCode()
        result = 31 * result + sortRefillDateLabel.hashCode()
        result = 31 * result + newPrescriptionLabel.hashCode()
        result = 31 * result + neverFilledPrescriptionLabel.hashCode()
        result = 31 * result + noResultDesc.hashCode()
        result = 31 * result + noResultLabel.hashCode()
        result = 31 * result + fillStatusSelectedADA.hashCode()
        result = 31 * result + refillDateSelectedADA.hashCode()
        result = 31 * result + sortAtoZSelectedADA.hashCode()
        result = 31 * result + sortZtoASelectedADA.hashCode()
        result = 31 * result + rttBannerTitle.hashCode()
        result = 31 * result + rttBannerSubTitle.hashCode()
        result = 31 * result + rttBannerChevronAccessLabel.hashCode()
        result = 31 * result + rttBannerAccessLabel.hashCode()
        result = 31 * result + newAvailableToFillSelectedADA.hashCode()
        result = 31 * result + newAvailableToFillNotSelectedADA.hashCode()
        result = 31 * result + newFilterSelectedADA.hashCode()
        result = 31 * result + newFilterNotSelectedADA.hashCode()
        result = 31 * result + calculateCopayTitle.hashCode()
        result = 31 * result + calculateCopayTitleADA.hashCode()
        result = 31 * result + prescriptionsHeading.hashCode()
        result = 31 * result + badgeTitle.hashCode()
        result = 31 * result + attentionADA.hashCode()
        result = 31 * result + transferredRxBadgeLabel.hashCode()
        result = 31 * result + transferredRxBadgeLabelADA.hashCode()
        result = 31 * result + newBadgeTitle.hashCode()
        result = 31 * result + newBadgeAccessLabel.hashCode()
        result = 31 * result + neverFilledBadgeTitle.hashCode()
        result = 31 * result + neverFilledBadgeAccessLabel.hashCode()
        result = 31 * result + eligibleForAutoRefillBadge.hashCode()
        result = 31 * result + eligibleForAutoRefillBadgeADA.hashCode()
        // When a nullable property is null, this adds 0 instead of calling hashCode on null. That
        // matches equals, where two nulls count as equal: both instances then contribute 0 at this
        // position.
        result = 31 * result + (autoRefillTurnOnText?.hashCode() ?: 0)
        result = 31 * result + (afcErrorTitle?.hashCode() ?: 0)
        result = 31 * result + (afcRetryMessage?.hashCode() ?: 0)
        result = 31 * result + (daysOfSupply?.hashCode() ?: 0)
        result = 31 * result + (estimatedCostTitle?.hashCode() ?: 0)
        // This property is non-null again, so it is hashed directly like the earlier block.
        result = 31 * result + autoRefillOnText.hashCode()
        result = 31 * result + autoRefillSettingsLabel.hashCode()
        result = 31 * result + (estimatedCostTitleADA?.hashCode() ?: 0)
        result = 31 * result + (amountHighestDaysOfSupplyValue?.hashCode() ?: 0)
        result = 31 * result + (amountHighestDaysOfSupplyValueADA?.hashCode() ?: 0)
        result = 31 * result + (nextFillDateMessage?.hashCode() ?: 0)
        result = 31 * result + (editDaysOfSupplyLinkTitle?.hashCode() ?: 0)
        result = 31 * result + (autoRefillTurnedOnAlertTitle?.hashCode() ?: 0)
        result = 31 * result + (autoRefillTurnedOnAlertSubtitle?.hashCode() ?: 0)
        // This is the last term. A property appended to the constructor needs its own step after
        // this one, guarded with ?: 0 if it is declared String?.
        result = 31 * result + (fillAbleRarMessage?.hashCode() ?: 0)
        // The returned value is the wrapped 32-bit result and may be negative; it carries no
        // ordering meaning.
        return result
    }

    // Renders every property as name=value in constructor order, in the shape a data class would
    // print, so logged instances can be compared field by field. Private properties appear too.
    override fun toString(): String {
        // String templates call toString on each value, so a null property prints as the text
        // null. Values are written raw without quotes or escaping, so a comma or equals sign
        // inside a string cannot be told from a separator. The labels are the Kotlin names, not
        // the JSON keys, for example autoRefillSettingsLabel rather than
        // manageAutoRefillSettingsLabel.
        return "MedicationListContent(" +
                "availableToFillLabelADA=$availableToFillLabelADA, " +
                "filterLabelADA=$filterLabelADA, " +
                "availableToFillLabel=$availableToFillLabel, " +
                "screenTitle=$screenTitle, " +
                "viewAll=$viewAll, " +
                "viewAllMedicationsTitle=$viewAllMedicationsTitle, " +
                "viewAllMedicationsDescription=$viewAllMedicationsDescription, " +
                "proxypickerADA=$proxypickerADA, " +
                "sortAtoZLabel=$sortAtoZLabel, " +
                "sortAtoZLabelADA=$sortAtoZLabelADA, " +
                "sortZtoALabelADA=$sortZtoALabelADA, " +
                "filterLabel=$filterLabel, " +
                "noFilterLabel=$noFilterLabel, " +
                "sortZtoALabel=$sortZtoALabel, " +
                "findByRxHeader=$findByRxHeader, " +
                "findByRxTitle=$findByRxTitle, " +
                "findByRxDescription=$findByRxDescription, " +
                "findByRxADA=$findByRxADA, " +
                "recentRxTransfersTitle=$recentRxTransfersTitle, " +
                "recentRxTransfersDescription=$recentRxTransfersDescription, " +
                "recentRxTransfersADA=$recentRxTransfersADA, " +
                "notEntitledLabel=$notEntitledLabel, " +
                "goToCart=$goToCart, " +
                "goToCartADA=$goToCartADA, " +
                "goToCheckoutButton=$goToCheckoutButton, " +
                "goToCheckoutButtonADA=$goToCheckoutButtonADA, " +
                "unableToRetrieve=$unableToRetrieve, " +
                "asNeeded=$asNeeded, " +
                "refillsRemaining=$refillsRemaining, " +
                "rarPrescriptionMessage=$rarPrescriptionMessage, " +
                "refillReminderOn=$refillReminderOn, " +
                "refillReminderOnADA=$refillReminderOnADA, " +
                "reminderToTakeOn=$reminderToTakeOn, " +
                "reminderToTakeOnADA=$reminderToTakeOnADA, " +
                "drugImageADA=$drugImageADA, " +
                "lastRefilledOn=$lastRefilledOn, " +
                "lastCopayTitleMedList=$lastCopayTitleMedList, " +
                "lastCopayTitleMedListADA=$lastCopayTitleMedListADA, " +
                "detailsIconADA=$detailsIconADA, " +
                "addToCartButton=$addToCartButton, " +
                "addToOrderButton=$addToOrderButton, " +
                "addToOrderButtonADA=$addToOrderButtonADA, " +
                "removeFromOrderButton=$removeFromOrderButton, " +
                "removeFromOrderButtonADA=$removeFromOrderButtonADA, " +
                "addToCartButtonADA=$addToCartButtonADA, " +
                "removeFromCartButton=$removeFromCartButton, " +
                "removeFromCartButtonADA=$removeFromCartButtonADA, " +
                "noPrescriptionLabel=$noPrescriptionLabel, " +
                "noPrescriptionDesc=$noPrescriptionDesc, " +
                "notEntitledRefillTitle=$notEntitledRefillTitle, " +
                "notEntitledRefillMessage=$notEntitledRefillMessage, " +
                "availableToFillSelectedADA=$availableToFillSelectedADA, " +
                "availableToFillNotSelectedADA=$availableToFillNotSelectedADA, " +
                "teenLabel=$teenLabel, " +
                "teenWarningMessage=$teenWarningMessage, " +
                "learnMoreHyperLink=$learnMoreHyperLink, " +
                "teenFooter=$teenFooter, " +
                "orderByRxButtonTitle=$orderByRxButtonTitle, " +
                "orderByRxDescription=$orderByRxDescription, " +
                "orderByRxTitleADA=$orderByRxTitleADA, " +
                "closeButtonTitle=$closeButtonTitle, " +
                "teenPrivacyLawsTitle=$teenPrivacyLawsTitle, " +
                "teenPrivacyLawsText=$teenPrivacyLawsText, " +
                "teenMinimumAge=$teenMinimumAge, " +
                "learnMoreADA=$learnMoreADA, " +
                "alternateGuidanceImageADA=$alternateGuidanceImageADA, " +
                "teenHintImageADA=$teenHintImageADA, " +
                "teenTipLabel=$teenTipLabel, " +
                "defaultSortLabel=$defaultSortLabel, " +
                "sortRefillDateLabel=$sortRefillDateLabel, " +
                "newPrescriptionLabel=$newPrescriptionLabel, " +
                "neverFilledPrescriptionLabel=$neverFilledPrescriptionLabel, " +
                "noResultDesc=$noResultDesc, " +
                "noResultLabel=$noResultLabel, " +
                "fillStatusSelectedADA=$fillStatusSelectedADA, " +
                "refillDateSelectedADA=$refillDateSelectedADA, " +
                "sortAtoZSelectedADA=$sortAtoZSelectedADA, " +
                "sortZtoASelectedADA=$sortZtoASelectedADA, " +
                "rttBannerTitle=$rttBannerTitle, " +
                "rttBannerSubTitle=$rttBannerSubTitle, " +
                "rttBannerChevronAccessLabel=$rttBannerChevronAccessLabel, " +
                "rttBannerAccessLabel=$rttBannerAccessLabel, " +
                "newAvailableToFillSelectedADA=$newAvailableToFillSelectedADA, " +
                "newAvailableToFillNotSelectedADA=$newAvailableToFillNotSelectedADA, " +
                "newFilterSelectedADA=$newFilterSelectedADA, " +
                "newFilterNotSelectedADA=$newFilterNotSelectedADA, " +
                "calculateCopayTitle=$calculateCopayTitle, " +
                "calculateCopayTitleADA=$calculateCopayTitleADA, " +
                "prescriptionsHeading=$prescriptionsHeading, " +
                "badgeTitle=$badgeTitle, " +
                "attentionADA=$attentionADA, " +
                "transferredRxBadgeLabel=$transferredRxBadgeLabel, " +
                "transferredRxBadgeLabelADA=$transferredRxBadgeLabelADA, " +
                "newBadgeTitle=$newBadgeTitle, " +
                "newBadgeAccessLabel=$newBadgeAccessLabel, " +
                "neverFilledBadgeTitle=$neverFilledBadgeTitle, " +
                "neverFilledBadgeAccessLabel=$neverFilledBadgeAccessLabel, " +
                "eligibleForAutoRefillBadge=$eligibleForAutoRefillBadge, " +
                "eligibleForAutoRefillBadgeADA=$eligibleForAutoRefillBadgeADA, " +
                "autoRefillTurnOnText=$autoRefillTurnOnText, " +
                "afcErrorTitle=$afcErrorTitle, " +
                "afcRetryMessage=$afcRetryMessage, " +
                "daysOfSupply=$daysOfSupply, " +
                "estimatedCostTitle=$estimatedCostTitle, " +
                "autoRefillOnText=$autoRefillOnText, " +
                "autoRefillSettingsLabel=$autoRefillSettingsLabel, " +
                "estimatedCostTitleADA=$estimatedCostTitleADA, " +
                "amountHighestDaysOfSupplyValue=$amountHighestDaysOfSupplyValue, " +
                "amountHighestDaysOfSupplyValueADA=$amountHighestDaysOfSupplyValueADA, " +
                "nextFillDateMessage=$nextFillDateMessage, " +
                "editDaysOfSupplyLinkTitle=$editDaysOfSupplyLinkTitle, " +
                "autoRefillTurnedOnAlertTitle=$autoRefillTurnedOnAlertTitle, " +
                "autoRefillTurnedOnAlertSubtitle=$autoRefillTurnedOnAlertSubtitle, " +
                "fillAbleRarMessage=$fillAbleRarMessage" +
                ")"
    }
}
