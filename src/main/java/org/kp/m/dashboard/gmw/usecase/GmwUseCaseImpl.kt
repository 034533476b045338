/*
 * Builds the dashboard's guided member welcome card as a reactive result tagged with Section.GMW.
 * getGMW first checks a cookie eligibility value, the kill switch, entitlements and whether the
 * hub was closed. It then zips a pharmacy content call, used only to refresh the stored Rx
 * transfer status, with a task fetch that loads tasks and then remote AEM content, falling back to
 * bundled AEM content. Progress comes from one of two task use cases depending on whether the
 * GMW_HUB feature is granted: the new design sizes its total from five entitlement flags, while
 * the legacy design uses a fixed total of 6. Building a card also saves the task list and the AEM
 * response locally, and a non-success task or AEM result becomes a Partial result with header,
 * error and footer items.
 */
package org.kp.m.dashboard.gmw.usecase

import io.reactivex.Single
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.gmw.GmwCookieStore
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.LoadingType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.gmw.repository.local.GmwLocalDataSource
import org.kp.m.gmw.repository.local.GmwTaskContentStore
import org.kp.m.gmw.repository.remote.GmwRemoteDataSource
import org.kp.m.gmw.repository.remote.GMWRemoteRepo
import org.kp.m.gmw.repository.remote.responsemodel.Dashboard
import org.kp.m.gmw.repository.remote.responsemodel.DashboardButton
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse
import org.kp.m.gmw.repository.remote.responsemodel.GMWTaskResponse
import org.kp.m.gmw.repository.remote.responsemodel.GuidedMemberWelcome
import org.kp.m.gmw.usecase.GmwHubUseCase as GmwProfileSetUpUseCase
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.usecase.GmwTaskUseCase2
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository as LandingScreenUseCase
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements GmwHubUseCase from this package; the injected GmwProfileSetUpUseCase is the gmw
 * module's GmwHubUseCase renamed by the import alias, and LandingScreenUseCase is the pharmacy
 * LandingScreenRepository.
 */
class GmwUseCaseImpl(
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val gmwAemRemoteRepo: GmwRemoteDataSource,
    private val gmwAemLocalRepo: GmwLocalDataSource,
    private val gmwHubTaskUseCase: GmwTaskUseCase2,
    private val gmwTaskUseCase: GmwTaskUseCase,
    private val gmwRemoteRepo: GMWRemoteRepo,
    private val gmwLocalRepo: GmwTaskContentStore,
    private val settingsManager: AppSettingsStore,
    private val landingScreenUseCase: LandingScreenUseCase,
    private val entitlementsManager: EntitlementRepository,
    private val kpSessionManager: SessionManager,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val gmwProfileSetUpUseCase: GmwProfileSetUpUseCase,
    private val featureAccessManager: AccessLevelProvider
) : GmwHubUseCase {

    companion object {
        /**
         * Log tag used by the three error helpers below.
         */
        private const val TAG = "App:GMWUseCaseImpl"
    }

    /**
     * Eligibility here rests only on the cookie value; kill switch and entitlements are checked
     * later in getGMW.
     */
    override fun isGMWEnabled(): Boolean {
        return isGMWProfileSetupEligibility()
    }

    override fun setGmwTaskUpdated() {
        settingsManager.setGmwTaskUpdated()
    }

    override fun closeGMWHub() {
        settingsManager.closeGMWHub()
    }

    override fun getCurrentProgress(): Int {
        // The new design passes five flags that are recomputed and re-read from the session on
        // every call: region "MRN" counts as schedule appointment killed, and the child PCP task
        // counts only outside region "COL".
        return if (isGMWNewDesignActive()) {
            gmwHubTaskUseCase.getCurrentProgress(
                isBenefitSummaryEntitled = gmwProfileSetUpUseCase.isSelfFundedMemberEntitledBenefitSummary(),
                isScheduleAppointmentKilled = kpSessionManager.getUser().region == "MRN",
                isMemberIdEntitled = isMemberIdEntitled(),
                isRxTransferEntitled = isRxTransferEntitled(),
                isPcpChildEntitled = kpSessionManager.getUser().region != "COL" && gmwProfileSetUpUseCase.checkUserRelationPcpForChild()
            )
        } else {
            gmwTaskUseCase.getCurrentProgress()
        }
    }

    private fun getMaxListSize(): Int {
        // Takes the same five flags as getCurrentProgress so that the equality checks between the
        // two (hiding the card, the completed text, the close button) compare like with like;
        // changing the flags in only one place would break those checks.
        return gmwHubTaskUseCase.getMaxListSize(
            isBenefitSummaryEntitled = gmwProfileSetUpUseCase.isSelfFundedMemberEntitledBenefitSummary(),
            isScheduleAppointmentKilled = kpSessionManager.getUser().region == "MRN",
            isMemberIdEntitled = isMemberIdEntitled(),
            isRxTransferEntitled = isRxTransferEntitled(),
            isPcpChildEntitled = kpSessionManager.getUser().region != "COL" && gmwProfileSetUpUseCase.checkUserRelationPcpForChild()
        )
    }

    override fun getGMW(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Branch order matters: the kill switch gives AccessDenied with a kill switch item, both
        // entitlement denials give AccessDenied with an empty list, and a closed hub or an
        // ineligible cookie gives an empty Success.
        return if (isGMWEnabled()) {
            when {
                killSwitchAndEntitlementRepository.isGMW2Killed() -> {
                    killSwitchResult()
                }
                !killSwitchAndEntitlementRepository.isGMW2Entitled() -> {
                    accessDeniedResult()
                }
                !killSwitchAndEntitlementRepository.isMemberEntitledToMyCareTeam() -> {
                    accessDeniedResult()
                }
                settingsManager.isGMWHubClosed() -> {
                    emptyGmwResult()
                }
                else -> {
                    // The stored Rx transfer status is cleared first and written again only when
                    // the pharmacy call emits, so it stays cleared if that call fails.
                    gmwAemLocalRepo.deleteGmwRxTransferEntitlementStatus()
                    // The pharmacy result only refreshes the stored Rx transfer status; the AEM result decides the output
                    Single.zip(
                        fetchPharmacyEntitlement(), fetchAndParseTasks()
                    ) { _: DataResult<*>,
                        gmwAemInfo: DataResult<Pair<Section, List<DashboardUiModel>>> ->
                        if (gmwAemInfo !is DataResult.Success) {
                            // Any non-Success value, including Error and AccessDenied, is replaced
                            // by the Partial header, error and footer list.
                            errorResult()
                        } else {
                            gmwAemInfo
                        }
                    }
                }
            }
        } else {
            emptyGmwResult()
        }
    }

    override fun getLoadingItem(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Placeholder list shown while getGMW runs: header, loading subheader, shimmer and footer,
        // emitted at once as Success.
        val listOfItems = listOf(
            DashboardUiModel.HeaderUiModel(headerType = if (isGMWNewDesignActive()) HeaderType.GMW_HUB else HeaderType.GMW),
            DashboardUiModel.SubHeaderUiModel(SubHeaderType.LOADING),
            DashboardUiModel.ShimmerUiModel(loadingType = LoadingType.GMW),
            DashboardUiModel.ViewMoreUiModel(type = ViewMoreType.VIEW_FOOTER)
        )
        return Single.just(DataResult.Success(Pair(Section.GMW, listOfItems)))
    }

    private fun emptyGmwResult(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return Single.just(DataResult.Success(Pair(Section.GMW, emptyList())))
    }

    private fun fetchAndParseTasks(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Order is tasks, then remote AEM, then the local AEM only if remote AEM is not Success;
        // onErrorReturn turns any error thrown along this chain into a logged Error.
        return gmwRemoteRepo.getTaskGMW().flatMap { gmwTaskResult ->
            when (gmwTaskResult) {
                is DataResult.Success -> callRemoteAem(gmwTaskResult)
                    .flatMap { gmwAemInfo ->
                        when (gmwAemInfo) {
                            is DataResult.Success -> {
                                Single.just(gmwAemInfo)
                            }
                            else -> {
                                // Remote AEM failed, fall back to the bundled AEM content
                                callLocalAem(gmwTaskResult)
                            }
                        }
                    }
                else -> {
                    // A task result that is not Success skips both AEM calls.
                    Single.just(DataResult.Error(Throwable("GMW API Call Error")))
                }
            }
        }.onErrorReturn { apiCallError(it) }
    }

    private fun apiCallError(throwable: Throwable): DataResult.Error {
        kaiserDeviceLog.e(TAG, "GMW API Call Error $throwable")
        return DataResult.Error(throwable)
    }

    private fun callRemoteAem(gmwTaskResult: DataResult.Success<GMWTaskResponse>): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // onErrorReturn sits after map, so an exception from processAemResponse also becomes an
        // Error here and leads fetchAndParseTasks to the local fallback.
        return gmwAemRemoteRepo.getGMWAem()
            .map { gmwAemResult ->
                processAemResponse(gmwAemResult, gmwTaskResult)
            }
            .onErrorReturn { remoteAemError(it) }
    }

    private fun remoteAemError(throwable: Throwable): DataResult.Error {
        kaiserDeviceLog.e(TAG, "GMW Remote AEM Parsing Error $throwable")
        return DataResult.Error(throwable)
    }

    private fun callLocalAem(gmwTaskResult: DataResult.Success<GMWTaskResponse>): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // No further fallback exists: an error from this local call is the final result.
        return gmwAemLocalRepo.getGMWAemFallback()
            .map { gmwAemResult ->
                processAemResponse(gmwAemResult, gmwTaskResult)
            }
            .onErrorReturn { localAemError(it) }
    }

    private fun localAemError(throwable: Throwable): DataResult.Error {
        kaiserDeviceLog.e(TAG, "GMW Local AEM Parsing Error $throwable")
        return DataResult.Error(throwable)
    }

    private fun processAemResponse(
        gmwAemResult: DataResult<GMWAemResponse>,
        gmwTaskResult: DataResult.Success<GMWTaskResponse>
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val response = when (gmwAemResult) {
            is DataResult.Success -> {
                // Tasks are saved before any progress value is read below; a null task list is
                // saved as empty.
                gmwLocalRepo.saveLocalGMWTaskContent(gmwTaskResult.data.tasks ?: emptyList())
                // Hides the card when all tasks are done and the task updated flag is unset. For
                // example, legacy at progress 6, or the new design at 4 of a maximum of 4, gives
                // an empty list; with the flag set, the same progress still builds the card.
                when {
                    // All tasks are done and nothing changed since, so the card is hidden
                    (getCurrentProgress() == 6 && settingsManager.getGmwTaskUpdated().not() && isGMWNewDesignActive()
                        .not()) || (getCurrentProgress() == getMaxListSize() && settingsManager.getGmwTaskUpdated()
                        .not() && isGMWNewDesignActive()) -> DataResult.Success(Pair(Section.GMW, emptyList()))
                    else -> {
                        // The survey flag is reset only while progress is short of the maximum; at
                        // full progress it is left as stored.
                        if (getCurrentProgress() != getMaxListSize()) {
                            settingsManager.setGmwSurveyFlag(false)
                        }
                        buildSuccessResult(gmwAemResult)
                    }
                }
            }
            else -> {
                DataResult.Error(Throwable("GMW AEM is not Result.Success"))
            }
        }
        return response
    }

    private fun buildSuccessResult(
        gmwAemResponse: DataResult.Success<GMWAemResponse>
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // The AEM response is saved only when a card is built, not when the hide branch above
        // returns an empty list.
        gmwAemLocalRepo.saveGMWAEMResponse(gmwAemResponse.data)
        return if (isGMWNewDesignActive()) {
            val uiModel = buildNewDesignCard(gmwAemResponse.data.guidedMemberWelcomeV2)
            DataResult.Success(Pair(Section.GMW, listOf(uiModel)))
        } else {
            val dashboard = gmwAemResponse.data.guidedMemberWelcome.dashboard
            // The legacy design reads guidedMemberWelcome, while the new design reads
            // guidedMemberWelcomeV2.
            val progressContent = selectProgressContent(getCurrentProgress(), dashboard)
            val uiModel = buildLegacyCard(dashboard, progressContent)
            DataResult.Success(Pair(Section.GMW, listOf(uiModel)))
        }
    }

    private fun fetchPharmacyEntitlement(): Single<DataResult<*>> {
        // Emits the pharmacy result unchanged, and the cast only widens its type for the zip. The
        // status saved comes from entitlements and region, not from the content of aemResult.
        return landingScreenUseCase.getPharmacyAemContentData().map { aemResult ->
            gmwAemLocalRepo.saveGmwRxTransferEntitlementStatus(isRxTransferEntitled())
            aemResult as DataResult<*>
        }
    }

    fun isRxTransferEntitled(): Boolean {
        // The self entitlement decides alone outside the supported regions; inside them the member
        // must also be new or returning new. For example, an entitled member in a listed region
        // who is neither gets false.
        var entitlementCheck =
            entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_RX_TRANSFER)

        if (PharmacyFieldValidator.getRxTransferSupportedRegionsForNewOrReturningMember().contains(
                kpSessionManager.getUser().region
            )
        ) {
            val userAccount = kpSessionManager.getUserAccount()
            entitlementCheck =
                entitlementCheck && (userAccount.isReturningNewMember || userAccount.isNewMember)
        }

        return entitlementCheck
    }

    fun isMemberIdEntitled(): Boolean {
        return gmwProfileSetUpUseCase.isMemberIdEntitled()
    }

    /**
     * Only GRANTED selects the new design; every other access level uses the legacy path.
     */
    fun isGMWNewDesignActive() =
        featureAccessManager.getAccessLevel(Feature.GMW_HUB) == FeatureAccessLevel.GRANTED

    fun isGMWProfileSetupEligibility(): Boolean {
        // Cookie values "1" and "2" are eligible; any other value gives false. The store is read
        // up to twice.
        return GmwCookieStore.getGmwEligibility() == "1" || GmwCookieStore.getGmwEligibility() == "2"
    }

    private fun selectProgressContent(
        currentProgress: Int,
        dashboard: Dashboard
    ): DashboardButton {
        // The check for 6 comes first, so full progress shows complete content even if the profile
        // task page index were also 6.
        return when {
            currentProgress == 6 -> dashboard.complete
            currentProgress == GMWTask.TASK_PROFILE_INFORMATION.pageIndex -> dashboard.inComplete
            else -> dashboard.inProgress
        }
    }

    private fun buildLegacyCard(
        dashboard: Dashboard,
        dashboardButton: DashboardButton
    ): DashboardUiModel.GmwUiModel {
        // The legacy card uses a fixed maxListSize of 6 and an empty benefits summary URL.
        return DashboardUiModel.GmwUiModel(
            header = dashboard.profileSetupCardTitle,
            description = dashboardButton.profileSetupCardIntro,
            taskHeader = dashboard.progressBar,
            benefitsSummaryUrl = "",
            currentProgress = getCurrentProgress(),
            maxListSize = 6,
            buttonText = dashboardButton.buttonTitle,
            buttonContentDescription = dashboardButton.access,
            closeButtonVisibility = isCardActionable(),
            profileSetupCardStatus = dashboardButton.profileSetupCardStatus,
            dismissButtonTitle = dashboardButton.dismissButtonTitle,
            accessDismissButtonTitle = dashboardButton.accessDismissButtonTitle,
            accessCardStatusImage = dashboardButton.accessCardStatusImage,
            linkToSurveyDescription = dashboardButton.linkToSurveyDescription
        )
    }

    private fun buildNewDesignCard(guidedMemberWelcomeV2: GuidedMemberWelcome): DashboardUiModel.GmwUiModel {
        val cardTitle = guidedMemberWelcomeV2.dashboard.profileSetupCardTitle
        // When progress equals the maximum, the status and intro are joined with a newline, e.g.
        // "status\nintro". Zero uses inComplete, and anything else uses inProgress. If the maximum
        // is 0, progress 0 matches the complete branch first.
        val proSetupcardIntro = when (getCurrentProgress()) {
            getMaxListSize() -> "${guidedMemberWelcomeV2.dashboard.complete.profileSetupCardStatus}\n" +
                    guidedMemberWelcomeV2.dashboard.complete.profileSetupCardIntro
            0 -> guidedMemberWelcomeV2.dashboard.inComplete.profileSetupCardIntro
            else -> guidedMemberWelcomeV2.dashboard.inProgress.profileSetupCardIntro
        }
        val progressText = when (getCurrentProgress()) {
            getMaxListSize() -> guidedMemberWelcomeV2.dashboard.complete.progressText
            0 -> guidedMemberWelcomeV2.dashboard.inComplete.progressText
            else -> guidedMemberWelcomeV2.dashboard.inProgress.progressText
        }
        // Legacy-only text fields are left empty, and isGMWHubActivate marks the card as the new
        // design.
        return DashboardUiModel.GmwUiModel(
            header = cardTitle,
            description = proSetupcardIntro,
            taskHeader = progressText,
            currentProgress = getCurrentProgress(),
            maxListSize = getMaxListSize(),
            closeButtonVisibility = isCardActionable(),
            benefitsSummaryUrl = guidedMemberWelcomeV2.landingScreen.benefitsSummaryDetails.target,
            buttonText = "",
            buttonContentDescription = "",
            profileSetupCardStatus = "",
            dismissButtonTitle = "",
            accessDismissButtonTitle = "",
            accessCardStatusImage = "",
            linkToSurveyDescription = "",
            isGMWHubActivate = true
        )
    }

    private fun isCardActionable(): Boolean {
        // The close button shows only at full progress while the hub is not closed; the full count
        // is getMaxListSize in the new design and 6 in the legacy one.
        return if (isGMWNewDesignActive()) {
            getCurrentProgress() == getMaxListSize() && settingsManager.isGMWHubClosed().not()
        } else {
            getCurrentProgress() == 6 && settingsManager.isGMWHubClosed().not()
        }
    }

    private fun killSwitchResult(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // The kill switch item names the hub or the legacy feature, depending on which design is
        // active.
        val entitlement = if (isGMWNewDesignActive()) {
            KillSwitchOrDeniedEntitlement.GMW_HUB_KILL_SWITCH
        } else {
            KillSwitchOrDeniedEntitlement.GMW_KILL_SWITCH
        }
        return Single.just(DataResult.AccessDenied(
                data = Pair(Section.GMW,
                listOf(DashboardUiModel.KillSwitchDeniedEntitlementUiModel(entitlement)
                )))
        )
    }

    private fun accessDeniedResult(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return Single.just(DataResult.AccessDenied(Pair(Section.GMW, emptyList())))
    }

    private fun errorResult(): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val items: List<DashboardUiModel> =
            listOf(
                DashboardUiModel.HeaderUiModel(if (isGMWNewDesignActive()) HeaderType.GMW_HUB else HeaderType.GMW),
                DashboardUiModel.ErrorUiModel(if (isGMWNewDesignActive()) ErrorType.GMW_HUB else ErrorType.GMW),
                DashboardUiModel.ViewMoreUiModel(type = ViewMoreType.VIEW_FOOTER)
            )
        // Partial rather than Error, so the caller still receives header, error and footer items
        // to render.
        return DataResult.Partial(Pair(Section.GMW, items))
    }
}
