/*
 * Decides whether the dashboard shows a Medicaid renewal card. The user's region and purchaser id
 * must match an entry in PurchaseIDs, and the cached content must hold a renewal entry; the first
 * subsection of that entry becomes the card. Every path returns a Success with Section.MEDICAID,
 * and the list is empty when no card applies.
 */
package org.kp.m.dashboard.medicaid.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.killswitch.KillSwitch

class MedicaidDashboardUseCase(private val killSwitch: KillSwitch,
                               private val kpSessionManager: SessionManager,
                               private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
                               private val buildConfiguration: BuildConfiguration) : MedicaidUseCase {

    /**
     * The result is built when this is called, not when the Single is subscribed. A null or empty
     * subsection list gives an empty list rather than an error.
     */
    override fun getMedicaid(): Single<DataResult<Any>> {
        val medicaid = localAemContentPreferenceRepo.getContentFromSharedPreferences().medicaidRenewal
        if (isValidPurchaserId() && localAemContentPreferenceRepo.getContentFromSharedPreferences().medicaidRenewal != null) {
            val medicaidCard = medicaid?.subSections?.takeIf { it.isNotEmpty() }?.let {
                medicaid?.subSections?.first()!!.run {
                    // The image URL joins the base web URL and imageUrl with a slash, so base "b"
                    // and "i.png" give "b/i.png".
                    Pair(Section.MEDICAID, listOf(DashboardUiModel.MedicaidUiModel(subSectionHeader, subSectionSubText, linkTitle,
                            buildConfiguration.environmentConfiguration.webBaseEnglishUrl + "/" + imageUrl, linkInfo, accessLabel, androidLinkTitleAccessLabel, true)))
                }
            } ?: Pair(Section.MEDICAID, listOf<DashboardUiModel>())

            return Single.just(DataResult.Success(medicaidCard))
        } else {
            val medicaidCard = Pair(Section.MEDICAID, listOf<DashboardUiModel>())
            return Single.just(DataResult.Success(medicaidCard))
        }
    }

    private fun isValidPurchaserId(): Boolean =
            validPurchaseId(kpSessionManager.user.region, kpSessionManager.userAccount.purchaserId.toInt())
}
