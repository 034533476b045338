/*
 * Serves the get-care dashboard by fetching the advice nurse content and by pruning care
 * sub-sections before passing them to the injected mapper. The fetch prefers a locally stored copy
 * and caches a successful remote result. Pruning goes by entitlements, kill switches, app language
 * and region. Funnel progress of the fetch is recorded through AppFlow, and chat navigation is
 * delegated to the member chat provider. The local repository is the shared state: a remote
 * Success writes into it, so later calls can be served from it.
 */
package org.kp.m.dashboard.getcareoption.usecase

import io.reactivex.Single
import org.kp.m.commons.Transformer2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.appflow.AppFlow
import org.kp.m.configuration.isAppLanguageSpanish
import org.kp.m.dashboard.getcareoption.repository.local.GetCareOptionLocalRepository
import org.kp.m.dashboard.getcareoption.repository.remote.GetCareOptionRemoteRepository
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.findurgentcare.GetCareTargets
import org.kp.m.getadvice.data.model.GetAdviceContentResponse
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.app.navigation.NavigationDestination
import org.kp.mobile.core.DataResult

class GetCareInteractor(
        val dataMapper: Transformer2<Triple<GetCareModel, Int?, GetAdviceContentResponse?>, DataResult<*>>,
        val killSwitchAndEntitlementRepository: EntitlementChecker,
        val memberServicesChatUnreadChangeNotifier: MemberChatProvider,
        val commonsConfig: UserFeatureConfig,
        val entitlementsManager: EntitlementRepository,
        val sessionManager: SessionManager,
        val getCareAdviceRemoteRepository: GetCareOptionRemoteRepository,
        val getCareAdviceLocalRepository: GetCareOptionLocalRepository,
        val appFlow: AppFlow
) : GetCareOptionUseCase {

    override fun getCareAdviceNurse(): Single<DataResult<GetAdviceContentResponse>> {
        appFlow.recordFlow("GetCare Funnel", "GetCare Funnel", "GetCareRepository:getCareAdviceNurse API:Started")
        // Once the local repository reports an advice number, no network call is made; otherwise
        // the remote result is cached below.
        return if(getCareAdviceLocalRepository.isAdviceNumberAvailable()){
            getCareAdviceLocalRepository.getCareAdviceNurse()
        }else {
            getCareAdviceRemoteRepository.getCareAdviceNurse()
                .doOnSuccess {
                    if (it is DataResult.Success) {
                        appFlow.recordFlow("GetCare Funnel", "GetCare Funnel", "GetCareRepository:getCareAdviceNurse API:Success")
                        // The cast expects a Success from this repository to carry a
                        // GetAdviceContentResponse.
                        getCareAdviceLocalRepository.setCareAdviceNurse(it.data as GetAdviceContentResponse)
                    }else{
                        appFlow.recordFlow("GetCare Funnel", "GetCare Funnel", "GetCareRepository:getCareAdviceNurse API:ERROR")
                    }
                }
        }
    }

    override fun getGetActionItems(
        careModel: GetCareModel,
        immunizationAge: Int?,
        adviceModel:  GetAdviceContentResponse?
    ): DataResult<*> {
        // Returning true keeps the sub-section; targets not listed below are always kept.
        val filteredSubSections = careModel.subSection.filter { subSection ->
            when (subSection.target) {
                GetCareTargets.EVISIT.id -> {
                    if (!killSwitchAndEntitlementRepository.isEntitledForEVisits()) {
                        true
                    } else {
                        false
                    }
                }
                // Chat with a doctor is dropped when the app language is Spanish, member services
                // are off, or isChatEnabled returns false.
                GetCareTargets.CHAT_WITH_DOCTOR.id -> {
                    if (isAppLanguageSpanish || !killSwitchAndEntitlementRepository.isMemberServiceEnabled()||
                        !isChatEnabled()) {
                        false
                    } else {
                        true
                    }
                }
                GetCareTargets.GET_CARE.id -> {
                    if (killSwitchAndEntitlementRepository.isSmartCareAssessmentEntitled()) {
                        true
                    } else {
                        false
                    }
                }
                GetCareTargets.VIDEO_VISIT_NOW.id -> {
                    if (killSwitchAndEntitlementRepository.isEntitledForVideoVisitNow()) {
                        true
                    } else {
                        false
                    }
                }
                else -> true
            }
        }

        // copy leaves the passed model untouched; the filtered list is wrapped in a new ArrayList
        // for the copied model.
        val updatedCareModel = careModel.copy(subSection = ArrayList(filteredSubSections))

        // The age and advice content pass through as given; only the sub-section list changes.
        return dataMapper.transform(Triple(updatedCareModel, immunizationAge, adviceModel))
    }

    private fun isChatEnabled(): Boolean {
        // Only users whose region is exactly "GGA" get the teen check on their guId; every other
        // region allows chat.
        return if (sessionManager.user.region == "GGA")
            killSwitchAndEntitlementRepository.isChatWithDocEnabledForTeen(
                sessionManager.guId
            ) else true
    }

    /**
     * Both navigation methods ask the provider for the same CHAT_WITH_A_DOCTOR key with the given
     * entry type.
     */
    override fun getMemberServiceChatNavigation(chatWithKPEntryTypes: ChatWithKPEntryTypes): NavigationDestination? {
        return memberServicesChatUnreadChangeNotifier.getNavigationKey(
            MemberChatRouting.CHAT_WITH_A_DOCTOR, chatWithKPEntryTypes
        )
    }

    override fun getChatNavigationKey(chatWithKPEntryTypes: ChatWithKPEntryTypes): NavigationDestination? {
        return memberServicesChatUnreadChangeNotifier.getNavigationKey(MemberChatRouting.CHAT_WITH_A_DOCTOR, chatWithKPEntryTypes)
    }
}
