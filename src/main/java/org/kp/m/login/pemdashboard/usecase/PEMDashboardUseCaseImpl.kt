/*
 * Builds the pre-effective member dashboard model from AEM content and session data, and decides
 * how the guided welcome (GMW) card is shown. getPEMDashboardItems has to run first. It fetches
 * the AEM response, stores it in the lateinit field, caches the welcome content locally and
 * returns a dashboard with access rules applied. getGMWTask and getGMWLoadingItem then read that
 * stored response, so calling them before a successful fetch throws. A GMW hub access check
 * chooses between V2 and original welcome content, and the kill switch plus entitlements decide
 * whether the task list is fetched.
 */
package org.kp.m.login.pemdashboard.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.takeIfNotKpBlank
import org.kp.m.gmw.repository.local.GmwLocalDataSource
import org.kp.m.gmw.repository.local.GmwTaskContentStore
import org.kp.m.gmw.repository.remote.GMWRemoteRepo
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.usecase.GmwTaskUseCase2
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.login.data.model.getFormattedCoverageStartDate
import org.kp.m.login.pemdashboard.repository.remote.PEMDashboardRemoteRepository
import org.kp.m.login.pemdashboard.repository.remote.responsemodel.PEMAemResponse
import org.kp.m.login.pemdashboard.usecase.models.CoverageModel
import org.kp.m.login.pemdashboard.usecase.models.ErrorModel
import org.kp.m.login.pemdashboard.usecase.models.GMWCompleteModel
import org.kp.m.login.pemdashboard.usecase.models.GMWIncompleteModel
import org.kp.m.login.pemdashboard.usecase.models.GreetingModel
import org.kp.m.login.pemdashboard.usecase.models.MedicalRecordModel
import org.kp.m.login.pemdashboard.usecase.models.PEMDashboardModel
import org.kp.mdk.log.KaiserDeviceLog

class PEMDashboardUseCaseImpl(
    private val kpSessionManager: SessionManager,
    private val pemAemRemoteRepo: PEMDashboardRemoteRepository,
    private val killSwitch: KillSwitch,
    private val entitlementsManager: EntitlementRepository,
    private val gmwRemoteRepo: GMWRemoteRepo,
    private val gmwLocalRepo: GmwTaskContentStore,
    private val gmwTaskUseCase: GmwTaskUseCase,
    private val gmwHubTaskUseCase: GmwTaskUseCase2,
    private val gmwAemLocalRepo: GmwLocalDataSource,
    private val logger: KaiserDeviceLog,
    private val featureAccessManager: AccessLevelProvider
) : PEMDashboardUseCase {
    /**
     * Assigned only when getPEMDashboardItems gets a Success result. getGMWTask, getGMWLoadingItem
     * and buildGmwItem read it, and they throw UninitializedPropertyAccessException if no
     * successful fetch has happened yet.
     */
    private lateinit var pemAemResponse: PEMAemResponse

    /**
     * Yields an empty string when there is no user account, no start date, or the formatter
     * returns null. mapCoverageSection treats that empty string as an error.
     */
    private fun getCoverageStartDate(): String {
        val coverageStartDate = kpSessionManager.userAccount?.coverageStartDate
        return coverageStartDate?.run {
            getFormattedCoverageStartDate(this, logger)
        } ?: ""
    }

    override fun checkIsEntitlementForSelfRequestFailed() =
        kpSessionManager.isEntitlementForSelfRequestFailed

    /**
     * True only when HCO and MMR are both enabled and at least one listed record sub-feature is
     * enabled. For example, HCO and MMR on with every sub-feature off gives false.
     */
    override fun checkKillSwitchForMedicalRecords(): Boolean {
        return (killSwitch.getFeatureEnabled("HCO") &&
                killSwitch.getFeatureEnabled("MMR") &&
                (killSwitch.getFeatureEnabled("TRES") ||
                        killSwitch.getFeatureEnabled("REM") ||
                        killSwitch.getFeatureEnabled("ALL") ||
                        killSwitch.getFeatureEnabled("IMM") ||
                        killSwitch.getFeatureEnabled("MMR_LETTERS") ||
                        killSwitch.getFeatureEnabled("HCON") ||
                        killSwitch.getFeatureEnabled("PVIS") ||
                        killSwitch.getFeatureEnabled("PAP") ||
                        killSwitch.getFeatureEnabled("EQUE") ||
                        killSwitch.getFeatureEnabled("MMR_EYEW") ||
                        killSwitch.getFeatureEnabled("MMR_UCT") ||
                        killSwitch.getFeatureEnabled("ROMI") ||
                        killSwitch.getFeatureEnabled("MMR_SHREC")))
    }

    /**
     * With hub access, the card uses V2 content: the title comes from the dashboard level and the
     * button text and description stay empty. Without it, every field, including the button, comes
     * from the original welcome's complete block.
     */
    private fun mapProfileSetupCard(aemResponse: PEMAemResponse): GMWCompleteModel {
        val isFeatureAccessGranted = isGmwHubAccessGranted()
        when (isFeatureAccessGranted) {
            true -> {
                val complete = aemResponse.peGuidedMemberWelcomeV2.dashboard.complete
                return GMWCompleteModel(
                    taskHeader = aemResponse.peGuidedMemberWelcomeV2.dashboard.profileSetupCardTitle,
                    description = complete.profileSetupCardIntro,
                    progressDetail = complete.profileSetupCardStatus,
                    buttonText = "",
                    buttonContentDescription = ""
                )
            }
            else -> {
                val complete = aemResponse.peGuidedMemberWelcome.dashboard.complete
                return GMWCompleteModel(
                    taskHeader = complete.profileSetupCardTitle,
                    description = complete.profileSetupCardIntro,
                    progressDetail = complete.profileSetupCardStatus,
                    buttonText = complete.buttonTitle,
                    buttonContentDescription = complete.access
                )
            }
        }
    }

    /**
     * The progress text source differs by branch. V2 reads it from the incomplete block's
     * progressText, while the original reads the dashboard-level progressBar.
     */
    private fun mapProfileSetupIncomplete(aemResponse: PEMAemResponse): GMWIncompleteModel {
        val isFeatureAccessGranted = isGmwHubAccessGranted()
        when (isFeatureAccessGranted) {
            true -> {
                val inComplete =
                    aemResponse.peGuidedMemberWelcomeV2.dashboard.inComplete
                return GMWIncompleteModel(
                    taskHeader = aemResponse.peGuidedMemberWelcomeV2.dashboard.profileSetupCardTitle,
                    taskIntro = inComplete.profileSetupCardIntro,
                    buttonText = "",
                    buttonContentDescription = "",
                    progressDetail = inComplete.progressText
                )
            }
            else -> {
                val inComplete =
                    aemResponse.peGuidedMemberWelcome.dashboard.inComplete
                return GMWIncompleteModel(
                    taskHeader = inComplete.profileSetupCardTitle,
                    taskIntro = inComplete.profileSetupCardIntro,
                    progressDetail = aemResponse.peGuidedMemberWelcome.dashboard.progressBar,
                    buttonText = inComplete.buttonTitle,
                    buttonContentDescription = inComplete.access
                )
            }
        }
    }

    /**
     * Rebuilds the dashboard from the stored response with the same kill-switch and entitlement
     * rules, without fetching tasks.
     */
    override fun getGMWLoadingItem(): PEMDashboardModel {
        return applyAccessRestrictions(pemAemResponse)
    }

    override fun getGMWTask(): Single<PEMDashboardModel> {
        // When GMW is killed or the user lacks either entitlement, no network call is made. The
        // restricted dashboard is returned instead, marked KILLED or left without loading.
        return when (isGmwKillSwitched() || !isGmwEntitled()) {
            // The argument to onErrorReturnItem is built as soon as this chain is assembled, not
            // when an error occurs, so it reads pemAemResponse right away. A non-Success result
            // and a stream error both end in the GMW error card.
            false -> gmwRemoteRepo.getTaskGMW(true)
                .map { dataResult ->
                    if (dataResult is DataResult.Success) {
                        val tasksResponse = dataResult.data.tasks
                        // A null task list is saved as an empty list. Saving happens before the
                        // card is built.
                        gmwLocalRepo.saveLocalGMWTaskContent(tasksResponse ?: listOf())
                        buildGmwItem(true)
                    } else buildGmwItem(false)
                }
                .onErrorReturnItem(buildGmwItem(false))
            true -> Single.just(applyAccessRestrictions(pemAemResponse))
        }
    }

    override fun getPEMDashboardItems(): Single<PEMDashboardModel> {
        return pemAemRemoteRepo.getPEMDashboardAem()
            .map { result ->
                (result as? DataResult.Success<PEMAemResponse>)?.let {
                    // Only a Success result overwrites the stored response. Any other result
                    // returns defaultItem and leaves the earlier response, or none, in place.
                    pemAemResponse = it.data
                    // Both welcome content versions are cached locally before the dashboard is
                    // built from the same data.
                    gmwAemLocalRepo.saveGMWAEMResponse(
                        GMWAemResponse(
                            pemAemResponse.peGuidedMemberWelcome,
                            pemAemResponse.peGuidedMemberWelcomeV2
                        )
                    )
                    applyAccessRestrictions(it.data)
                } ?: defaultItem()
            }
    }

    /**
     * Deprecation of medical records is checked against the signed-in user's region.
     */
    override fun isMedicalRecordDeprecated() =
        killSwitch.isFeatureDeprecated(
            "MMR",
            kpSessionManager.user.region
        )

    /**
     * A blank or missing start date becomes an Error. extractData then logs it, and the
     * dashboard's coverageModel stays null while the other sections still show.
     */
    private fun mapCoverageSection(aemResponse: PEMAemResponse): DataResult<CoverageModel> {
        val coverageDate = getCoverageStartDate()
        return if (coverageDate.isKpBlank()) {
            DataResult.Error(IllegalStateException("Login:PEMDashboardUseCaseImpl Coverage Date is null"))
        } else {
            DataResult.Success(
                CoverageModel(
                    aemResponse.preEffectiveV2.coverageSection.header,
                    coverageDate
                )
            )
        }
    }

    private fun mapGreeting(response: PEMAemResponse): DataResult<GreetingModel> {
        val header = response.preEffectiveV2.greetingHeader
        // A null first name becomes an empty string, so the greeting is always a Success with the
        // header and possibly no name.
        val name = displayFirstName() ?: ""

        return DataResult.Success(GreetingModel(header, name))
    }

    /**
     * Both branches map the same four fields in the same order; only the content source, V2 or
     * original, depends on hub access.
     */
    private fun mapMedicalRecord(response: PEMAemResponse): DataResult<MedicalRecordModel> {
        val isFeatureAccessGranted = isGmwHubAccessGranted()
        when (isFeatureAccessGranted) {
            true -> {
                val medicalRecord = response.peGuidedMemberWelcomeV2.dashboard.medicalRecord
                return DataResult.Success(
                    MedicalRecordModel(
                        medicalRecord.access,
                        medicalRecord.buttonTitle,
                        medicalRecord.cardTitle,
                        medicalRecord.cardIntro
                    )
                )
            }
            else -> {
                val medicalRecord = response.peGuidedMemberWelcome.dashboard.medicalRecord
                return DataResult.Success(
                    MedicalRecordModel(
                        medicalRecord.access,
                        medicalRecord.buttonTitle,
                        medicalRecord.cardTitle,
                        medicalRecord.cardIntro
                    )
                )
            }
        }
    }

    /**
     * Returned when the AEM fetch is not a Success. It carries only an error model and the hub
     * design flag, with no sections.
     */
    private fun defaultItem() = PEMDashboardModel(
        errorModel = ErrorModel(),
        isNewGMWHubDesignActive = isGmwHubAccessGranted()
    )

    /**
     * Returns the payload of AccessDenied, Partial or Success. Error logs its exception and
     * returns null, and a null input or any other subtype also logs and returns null. The casts in
     * buildDashboard expect the payload to be the matching model type.
     */
    private fun extractData(result: DataResult<*>?): Any? {
        return when (result) {
            is DataResult.AccessDenied<*> -> result.data
            is DataResult.Partial<*> -> result.data
            is DataResult.Success<*> -> result.data
            is DataResult.Error -> null.also {
                logger.e(
                    "Login:PEMDashboardUseCaseImpl",
                    "Error while parsing PEM dashboard item ${result.exception}"
                )
            }
            else -> {
                logger.e("Login:PEMDashboardUseCaseImpl", "Cannot parse null value")
                null
            }
        }
    }

    /**
     * Each section is mapped separately, so one failing section leaves only its own field null
     * instead of failing the whole dashboard.
     */
    private fun buildDashboard(aemResponse: PEMAemResponse): PEMDashboardModel {
        return PEMDashboardModel(
            greetingModel = extractData(mapGreeting(aemResponse)) as GreetingModel?,
            coverageModel = extractData(mapCoverageSection(aemResponse)) as CoverageModel?,
            medicalRecordModel = extractData(mapMedicalRecord(aemResponse)) as MedicalRecordModel?,
            isNewGMWHubDesignActive = isGmwHubAccessGranted()
        )
    }

    /**
     * The preferred first name wins unless it is blank. Otherwise the plain first name is used,
     * which may be null.
     */
    private fun displayFirstName(): String? =
        kpSessionManager.user.preferredFirstName.takeIfNotKpBlank()
            ?: kpSessionManager.user.firstName

    /**
     * Both HCO_FEATURES and KP_GMW2 must be held for self; either one missing means GMW is not
     * entitled.
     */
    private fun isGmwEntitled(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES) && entitlementsManager.hasEntitlementForSelf(
            Entitlement.KP_GMW2
        )

    /**
     * GMW counts as killed whenever its GMW feature flag is disabled.
     */
    private fun isGmwKillSwitched(): Boolean =
        !killSwitch.getFeatureEnabled("GMW")

    private fun isGmwHubAccessGranted(): Boolean =
        featureAccessManager.getAccessLevel(Feature.GMW_HUB) == FeatureAccessLevel.GRANTED

    /**
     * Hub access decides which task use case reports whether the profile-information task is done.
     * This matches the content version the cards read.
     */
    private fun isProfileInformationComplete(): Boolean =
        when (isGmwHubAccessGranted()) {
            true -> gmwHubTaskUseCase.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION)
            false -> gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION)
        }

    /**
     * The kill switch is checked first, so it overrides entitlement. For example, killed and
     * entitled gives showGmwLoading false with KILLED. Entitled alone sets the loading flag until
     * getGMWTask replaces it, and neither returns the base model unchanged.
     */
    private fun applyAccessRestrictions(response: PEMAemResponse): PEMDashboardModel {
        return buildDashboard(response).let { baseDashboardModel ->
            when {
                isGmwKillSwitched() -> baseDashboardModel.copy(
                    showGmwLoading = false,
                    featureAccessLevel = FeatureAccessLevel.KILLED
                )
                isGmwEntitled() -> baseDashboardModel.copy(showGmwLoading = true)
                else -> baseDashboardModel
            }
        }
    }

    /**
     * The loading flag is always cleared here. A valid task result adds the complete or incomplete
     * card according to the profile task, and an invalid one adds only gmwErrorModel.
     */
    private fun buildGmwItem(isGmwTaskValid: Boolean): PEMDashboardModel {
        val gmw = buildDashboard(pemAemResponse).copy(showGmwLoading = false)
        return when (isGmwTaskValid) {
            true -> when (isProfileInformationComplete()) {
                true -> gmw.copy(
                    gmwCompleteModel = mapProfileSetupCard(pemAemResponse)
                )
                else -> gmw.copy(
                    gmwIncompleteModel = mapProfileSetupIncomplete(pemAemResponse)
                )
            }
            else -> {
                gmw.copy(gmwErrorModel = ErrorModel())
            }
        }
    }

    companion object
}
