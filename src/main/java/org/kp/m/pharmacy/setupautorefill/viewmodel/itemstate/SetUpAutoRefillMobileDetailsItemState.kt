/*
 * Immutable row state for the mobile-number section of the auto-refill setup list. It carries
 * display text with accessibility (ADA) variants, legal text, two hyperlinks, and a flag for
 * whether a number exists.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class SetUpAutoRefillMobileDetailsItemState(
    val mobileNumberSectionHeaderTitle: String?,
    val isMobileNumberAvailable: Boolean,
    val mobileNumberTitleLabel: String?,
    val mobileNumber: String?,
    val mobileNumberAlertLabel: String?,
    val mobileNumberAlertAda: String?,
    val mobileNumberStatusLabel: String?,
    val mobileNumberStatusADALabel: String?,
    val mobileNumberLegalInfo: String?,
    val mobileNumberTermsAndConditionsInfo: String?,
    val mobileNumberLegalInfoADALabel: String?,
    val mobileNumberTermsAndConditionsInfoADALabel: String?,
    val termsAndConditionHyperLink: String?,
    val privacyStatementHyperLink: String?
) : ViewTypeItem {
    /**
     * Fixed per class, so every instance is bound by the MOBILE_NUMBER view holder.
     */
    override val viewType: SetUpAutoRefillSectionType = SetUpAutoRefillSectionType.MOBILE_NUMBER
}
