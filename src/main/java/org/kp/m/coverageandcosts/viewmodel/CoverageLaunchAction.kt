/*
 * Defines the closed set of actions the coverage view model can hand to its screen, each naming a
 * destination or a UI change. Singleton objects stand for actions that need no input. Data classes
 * carry the values their destination needs, and they compare by those constructor values. Because
 * the class is sealed, a `when` over it can be checked for exhaustiveness, so adding a subtype
 * flags every such `when` that lacks a branch.
 */
package org.kp.m.coverageandcosts.viewmodel

import androidx.annotation.StringRes
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory
import org.kp.m.domain.models.proxy.Proxy

sealed class CoverageLaunchAction {
    object LaunchBillingStatement : CoverageLaunchAction()
    data class LaunchPaymentHistory(val migrationStatus: Boolean) : CoverageLaunchAction()
    object LaunchPlanDetails : CoverageLaunchAction()
    /**
     * titleRes must be a string resource id, which the annotation lets lint check.
     * isPremiumBillingInfo defaults to false, so callers that set only the two required flags can
     * leave it out.
     */
    data class LaunchPremiumBillPay(@StringRes val titleRes: Int, val isPremiumBilling: Boolean, val isPremiumBillingInfo: Boolean = false) : CoverageLaunchAction()
    object LaunchDigitalWallet : CoverageLaunchAction()
    object LaunchPaymentMethods : CoverageLaunchAction()
    object LaunchAutoPay : CoverageLaunchAction()
    data class LaunchBillingAndPaymentNotificationPref(val category: String) : CoverageLaunchAction()
    data class LaunchProxyPickerBottomSheet(val proxy: Proxy) : CoverageLaunchAction()
    object LaunchCoverageSummary : CoverageLaunchAction()
    object LaunchAccountSettings : CoverageLaunchAction()
    object LaunchFaq : CoverageLaunchAction()
    object LaunchContactUs : CoverageLaunchAction()
    object LaunchHelpCenter : CoverageLaunchAction()
    data class LaunchFssoWebView(val title: String, val targetFssoUrl: String, val analyticsTag: String) : CoverageLaunchAction()
    /**
     * docPrefData and proxyRelationShipId may be null, and isWellnessBenefits is false unless
     * passed.
     */
    data class LaunchSecureWebView(val title: String, val targetUrl: String, val analyticsTag: String, val docPrefData: String?, val featureName: String, val proxyRelationShipId : String?, val isWellnessBenefits: Boolean = false) : CoverageLaunchAction()
    data class LaunchInAppBrowser(val targetUrl: String) : CoverageLaunchAction()
    object LaunchPrivacyNotice : CoverageLaunchAction()
    data class LaunchHealthPaymentAccountInfo(val title: String?, val description: String?) : CoverageLaunchAction()
    object LaunchDeductibles : CoverageLaunchAction()
    data class CollapseDualChoiceDetails(val isNewDesign: Boolean) : CoverageLaunchAction()
    /**
     * webUrl is required while webTitle may be null.
     */
    data class LaunchGenericAEMWebView(val webUrl : String, val webTitle : String?) : CoverageLaunchAction()
    data class LaunchPopularSearches(val searchCategory: SearchCategory) : CoverageLaunchAction()
    object LaunchGuestPay : CoverageLaunchAction()
    object LaunchGuarantorGuestPay : CoverageLaunchAction()
    object LaunchPendingClaims : CoverageLaunchAction()
    object LaunchPremiumBillingResources : CoverageLaunchAction()
}
