/*
 * Decides whether the dashboard shows on-premise care gap content and builds the data for it,
 * mostly by delegating to the arrival detection use case, the opt-in prompt use case and a content
 * source. Most paths are gated by onPremEnabledAndEntitled, which needs both the feature switch
 * and the entitlement. userIsEligibleToSeePermissionOnBoardingScreen combines that gate with the
 * saved content timestamp and the opt-in prompt flags. getOnPremCareGapsGreetingsUI turns a
 * positive result into a single greeting card. initOnPremStatus starts observing the arrival
 * notification toggle, and clearOnPremEventObserver is the call that ends that observation.
 */
package org.kp.m.dashboard.caregaps.usecase

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.kp.app.R
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.MediaStoreUtil
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.dashboard.caregaps.onprem.mapper.OnPremGreetingMapper
import org.kp.m.dashboard.caregaps.onprem.mapper.OnPremItemStateMapper
import org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsLocalSource
import org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsData
import org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsModel
import org.kp.m.dashboard.caregaps.repository.local.CareGapsContentSource
import org.kp.m.dashboard.caregaps.repository.local.CareGapsLocalSource
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserSource
import org.kp.m.dashboard.caregaps.repository.remote.CareGapsRemoteSource
import org.kp.m.dashboard.caregaps.util.FluShotSeasonUtil
import org.kp.m.dashboard.getcare.view.OnPremButtonType
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.takeIfNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.mmr.vaccinationrecord.repository.local.ImmunizationLocalDataSource
import org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSource
import org.kp.m.network.NetworkConnectivity
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Every dependency arrives through the constructor and the class keeps no mutable state of its
 * own, so any state lives in the injected sources and use cases.
 */
class CareGapsUseCaseImpl(
    private val onPremCareGapsLocalRepository: OnPremCareGapsLocalSource,
    private val onPremCareGapDataMapper: OnPremGreetingMapper,
    private val onPremCareGapsListDataMapper: OnPremItemStateMapper,
    private val context: Context,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val config: UserFeatureConfig,
    private val careGapsAemLocalRepo: CareGapsContentSource,
    private val kpSessionManager: SessionManager,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val rxReadyForPickupLocalRepository: CareGapsLocalSource,
    private val rxReadyForPickupBFFRepository: CareGapsRemoteSource,
    private val connectivityService: NetworkConnectivity,
    private val vaccinationRecordRemoteRepository: RemoteDataSource,
    private val vaccinationRecordLocalRepository: ImmunizationLocalDataSource,
    private val careGapZonedDateTimeUtil: FluShotSeasonUtil,
    private val influenzaDetailLocalRepository: FluShotDismissedUserSource,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val dashboardOptInPromptUseCase: DashboardOptInPromptUseCase,
    private val pharmacyUseCase: PharmacyUseCases,
    private val entitlementsManager: EntitlementRepository
) : DashboardCareGapsUseCase {

    companion object {
        /**
         * Tag passed to kaiserDeviceLog when arrival services are cleared in initOnPremStatus.
         */
        private const val APP_TAG = "App:CareGapsUsecaseImpl"
    }

    /**
     * Observation starts and GUID and region are saved on every call, whatever the gate says. When
     * the gate holds, detection starts and GUID and region are saved a second time after the
     * start; otherwise detection is ended and the on-prem status is cleared.
     */
    override fun initOnPremStatus() {
        arrivalNotificationsUseCase.startObservingArrivalNotificationToggleValue()
        arrivalNotificationsUseCase.saveGuidAndRegion()
        if (onPremEnabledAndEntitled() && arrivalNotificationsUseCase.canStartArrivalDetection()) {
            arrivalNotificationsUseCase.startArrivalDetection()
            arrivalNotificationsUseCase.saveGuidAndRegion()
        } else {
            kaiserDeviceLog.i(APP_TAG, "Clearing Arrival Notification Services")
            arrivalNotificationsUseCase.endArrivalDetection()
            arrivalNotificationsUseCase.clearOnPremStatus()
        }
    }

    /**
     * True only when the feature is enabled, the user is entitled, and arrival notification setup
     * has not been completed.
     */
    override fun canShowPermissionOnboardingSetupScreen() =
        onPremEnabledAndEntitled() && !arrivalNotificationsUseCase.isArrivalNotificationSetupCompleted()

    override fun clearOnPremEventObserver() {
        arrivalNotificationsUseCase.endObservingArrivalNotificationToggleValue()
    }

    override fun fetchAEMContentForDashboardBedsideContent() = careGapsAemLocalRepo.getAEMContentForDashboardBedsideContent()

    override fun fetchAemItineraryCopy() = careGapsAemLocalRepo.getItineraryGapsAEM()

    /**
     * Builds the model locally and emits it straight away, with no network call. A null locationId
     * becomes 0, the second field is always 0 and the item list is empty, so locationId null and
     * facilityName "Main" give data (0, 0, "Main") with no items.
     */
    fun fetchItineraryOnPremCareGapFromRemote(
        locationId: Int?,
        facilityName: String
    ): Maybe<OnPremCareGapsModel> =
        Maybe.just(OnPremCareGapsModel(OnPremCareGapsData(locationId ?: 0, 0, facilityName), emptyList()))

    override fun fetchPVIAemContent() = careGapsAemLocalRepo.getPVIContentAEM()

    override fun fetchWayfindingAemContent() = careGapsAemLocalRepo.getWayfindingContent()

    override fun getCurrentFontSize() = MediaStoreUtil.getFontScaleOrDefault(context)

    /**
     * The non-short-circuit and runs canStartArrivalDetection even when the feature gate is false.
     * Facilities without an id are filtered out, so the Maybe completes empty rather than
     * emitting. A missing facility name is passed on as an empty string.
     */
    override fun getItineraryCareGaps(): Maybe<OnPremCareGapsModel> {
        return if (onPremEnabledAndEntitled() and arrivalNotificationsUseCase.canStartArrivalDetection()) {
            arrivalNotificationsUseCase.isUserAtOnPrem().filter { it.id != null }
                .flatMap { facility ->
                    facility.id?.toInt()?.let { locationId -> fetchItineraryOnPremCareGapFromRemote(locationId, facility.name ?: "") }
                }
        } else {
            // Failing the gate produces an error rather than an empty Maybe, so subscribers must
            // handle onError.
            Maybe.error(Throwable("User was not at facility"))
        }
    }

    /**
     * Completes empty when the user is not eligible. Otherwise it fetches the permission content
     * and emits one GREETING section with one card: the hi string followed by the user's name, an
     * empty location, a count of 0, and buttons typed GET_STARTED and NO_THANKS.
     */
    override fun getOnPremCareGapsGreetingsUI(): Maybe<DataResult<Pair<Section, List<DashboardUiModel.OnPremCareGapUiModel>>>> {
        return userIsEligibleToSeePermissionOnBoardingScreen().filter { it }
            .flatMap {
                arrivalNotificationsUseCase.getPermissionAEMContent().flatMapMaybe {
                    Maybe.just<DataResult<Pair<Section, List<DashboardUiModel.OnPremCareGapUiModel>>>>(
                        DataResult.Success(
                            Pair<Section, List<DashboardUiModel.OnPremCareGapUiModel>>(
                                Section.GREETING,
                                listOf(
                                    DashboardUiModel.OnPremCareGapUiModel(
                                        name = context.getString(R.string.hi) + getUserNameString(),
                                        header = it.onPremiseOnboardingDefaultWelcomeHeader,
                                        location = "",
                                        subheader = it.onPremiseOnboardingDescriptionMessage,
                                        count = 0,
                                        buttonOneText = it.onPremiseOnboardingGetStartedButton,
                                        buttonTwoText = it.onPremiseOnboardingTurnOnLaterButton,
                                        buttonOneType = OnPremButtonType.GET_STARTED,
                                        buttonTwoType = OnPremButtonType.NO_THANKS
                                    )
                                )
                            )
                        )
                    )
                }
            }
    }

    override fun getOnPremDashboardContent() = careGapsAemLocalRepo.getOnPremCareGapsAEM()
        .map { it.dashboardOnPremCareGapModel }

    /**
     * Uses the preferred first name unless takeIfNotKpBlank rejects it, and otherwise falls back
     * to the first name.
     */
    override fun getUserNameString(): String {
        return kpSessionManager.user.preferredFirstName.takeIfNotKpBlank()
            ?: kpSessionManager.user.firstName
    }

    override fun isFakeOnPremIsEnabled() = killSwitchAndEntitlementRepository.isFakeOnPremIsEnabled()

    override fun isSetUpDroppedByUser(): Boolean = arrivalNotificationsUseCase.isSetUpDroppedByUser()

    /**
     * A saved timestamp of 0 is treated as never saved and always yields false. Otherwise the
     * current content version is parsed as an Int: saved 5 with version "5" gives false, while
     * version "6" or a non-numeric "abc" gives true.
     */
    private fun hasAemTimeStampChanged(): Single<Boolean> {
        return arrivalNotificationsUseCase.getGeoLocationPermissionsAEMContent().map {
            var hasTimeStampChanged = false
            val startingTimeStamp = arrivalNotificationsUseCase.getSavedAemTimeStamp()
            if (startingTimeStamp != 0) {
                val currentAemTimeStamp = it.currentVersion.toIntOrNull()
                if (currentAemTimeStamp == null || startingTimeStamp != currentAemTimeStamp) {
                    hasTimeStampChanged = true
                }
            }
            hasTimeStampChanged
        }
    }

    /**
     * Both checks are evaluated on every call because and does not short-circuit.
     */
    fun onPremEnabledAndEntitled(): Boolean {
        val featureEnabled = killSwitchAndEntitlementRepository.isOnPremCareGapsFeatureEnabled()
        val isEntitled = killSwitchAndEntitlementRepository.isOnPremCareGapsEntitled()
        return featureEnabled and isEntitled
    }

    override fun saveAemTimeStamp(): Completable = arrivalNotificationsUseCase.saveAemTimeStamp()

    override fun userDeniedOnPremOnBoarding() {
        arrivalNotificationsUseCase.userDeniedOnPremOnBoarding()
    }

    /**
     * When the setup screen cannot be shown, this returns false without reading the timestamp or
     * any prompt flags.
     */
    fun userIsEligibleToSeePermissionOnBoardingScreen(): Single<Boolean> =
        if (canShowPermissionOnboardingSetupScreen()) {
            // Eligible means not permanently disabled and either a changed timestamp or a showable
            // prompt. For example, disabled false, changed false and canShow true gives true,
            // while disabled true always gives false. When eligible, the prompt values are reset
            // first, and a failed reset is swallowed by onErrorComplete, so the result is still
            // true.
            Single.zip(
                hasAemTimeStampChanged(),
                dashboardOptInPromptUseCase.canShowDashboardOptInPrompt(),
                dashboardOptInPromptUseCase.isDashboardOptInPromptPermanentlyDisabled(),
                { hasAemChanged, canShowDashboardOptInPrompt, isPermanentlyDisabled ->
                    !isPermanentlyDisabled && (hasAemChanged || canShowDashboardOptInPrompt)
                }
            ).flatMap { isUserEligible ->
                if (isUserEligible) {
                    //Reset dashboard opt-in prompt related values
                    dashboardOptInPromptUseCase.resetDashboardOptInPromptValues()
                        .onErrorComplete()
                        .andThen(
                            Single.just(true)
                        )
                } else {
                    // A false result leaves the opt-in prompt values untouched.
                    Single.just(false)
                }
            }
        } else Single.just(false)
}
