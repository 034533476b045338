/*
 * Holds one immutable snapshot of the coverage and costs screen: sections, list items, banner and
 * link data, HPA balance and flags, proxy, coverage dates and premium billing. The lists and the
 * HPA and billing-office flags have defaults. Every nullable field without a default must still be
 * passed, even when it is null. As a data class it can be updated with copy, which keeps all
 * fields not named.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.AlternateDetails
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CommonlyUsedServiceOpenableLinks
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostOpenableLinks
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.mobile.core.aem.DualChoiceMessageModel

data class CoverageAndCostsViewState(
    val sections: List<CoverageAndCostSection> = listOf(), val
    coverageAndCostsItems: List<PositionAware>?,
    val dualChoiceMessageModel: DualChoiceMessageModel?,
    val isGuarantorAccount: Boolean,
    val loading: Boolean,
    val preferencesData: String?,
    val paperlessBannerTextType: String?,
    val openableLinks: List<CoverageAndCostOpenableLinks>? = listOf(),
    val commonlyUsedServiceOpenableLinks: List<CommonlyUsedServiceOpenableLinks>? = listOf(),
    val alternateDetails: List<AlternateDetails>? = listOf(),
    val hpaBalance: String?,
    val isHpaEligible: Boolean = false,
    val isHpaError: Boolean = false,
    val isHpaLoading: Boolean = false,
    val proxyItem: ProxyPickerInfo?,
    val isSingleBillingOffice: Boolean = false,
    val coverageStartDate: String?,
    val coverageEndDate: String?,
    val coveragePlanName: String?,
    val coveredMembers: String?,
    val premiumBillData: PremiumBillingData?
) {

    /**
     * This hand-written toString lists every constructor property in declaration order. A property
     * added to the constructor must also be added here, or it will not appear in the string.
     */
    override fun toString(): String {
        return "CoverageAndCostsViewState(sections=$sections," +
            " coverageAndCostsItems=$coverageAndCostsItems," +
            " dualChoiceMessageModel=$dualChoiceMessageModel," +
            " isGuarantorAccount=$isGuarantorAccount, loading=$loading," +
            " preferencesData=$preferencesData," +
            " paperlessBannerTextType=$paperlessBannerTextType," +
            " openableLinks=$openableLinks," +
            " commonlyUsedServiceOpenableLinks=$commonlyUsedServiceOpenableLinks," +
            " alternateDetails=$alternateDetails," +
            " hpaBalance=$hpaBalance," +
            " isHpaEligible=$isHpaEligible," +
            " isHpaError=$isHpaError," +
            " isHpaLoading=$isHpaLoading," +
            " proxyItem=$proxyItem," +
            " isSingleBillingOffice=$isSingleBillingOffice," +
            " coverageStartDate=$coverageStartDate," +
            " coverageEndDate=$coverageEndDate," +
            " coveragePlanName=$coveragePlanName," +
            " coveredMembers=$coveredMembers," +
            " premiumBillData=$premiumBillData" + ")"
    }
}
