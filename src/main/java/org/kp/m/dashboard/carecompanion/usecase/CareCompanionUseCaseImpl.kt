/*
 * Supplies the care-companion dashboard section, which is gated only by entitlement.
 * getCareCompanion returns a completed Single with a Success that holds either a fixed header,
 * sub-header and view-detail row or an empty list. The kill-switch check is exposed separately,
 * and getCareCompanion does not consult it.
 */
package org.kp.m.dashboard.carecompanion.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel

class CareCompanionUseCaseImpl(
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val kpSessionManager: SessionManager
) : CareCompanionUseCase {

    private fun isCareCompanionEnabled(): Boolean {
        return hasCareCompanionEntitlement()
    }

    // Entitled when the user or any of the user's proxies is entitled
    private fun hasCareCompanionEntitlement(): Boolean =
        killSwitchAndEntitlementRepository.isEntitledForCareCompanion(kpSessionManager.guId) ||
                kpSessionManager.userSession.proxyList.values
            .any {
                // The proxy scan runs only when the user is not entitled, because ||
                // short-circuits. any() stops at the first entitled proxy, and an empty proxy map
                // gives false.
                killSwitchAndEntitlementRepository.isEntitledForCareCompanion(it.relationshipId)
            }

    override fun checkKillSwitchForCareCompanion(): Boolean =
        killSwitchAndEntitlementRepository.checkKillSwitchForCareCompanion()

    override fun getCareCompanion(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return if(isCareCompanionEnabled())
            Single.just(DataResult.Success(Pair(Section.CARE_COMPANION, buildCareCompanionItems())))
        else {
            Single.just(DataResult.Success(Pair(Section.CARE_COMPANION, listOf())))
        }
    }

    /**
     * Each row sets only its type, so every other field of each model keeps its default value.
     */
    private fun buildCareCompanionItems(): List<DashboardUiModel> {
        return listOf(
            DashboardUiModel.HeaderUiModel(headerType = HeaderType.CARE_COMPANION),
            DashboardUiModel.SubHeaderUiModel(subHeaderType = SubHeaderType.CARE_COMPANION),
            DashboardUiModel.ViewDetailUiModel(type = ViewMoreType.CARE_COMPANION)
        )
    }
}
