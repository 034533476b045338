/*
 * Decides whether the dashboard may show pharmacy refill data and, if so, loads the list of
 * prescriptions. getPrescriptionRefillCount checks gates in a fixed order: the API call policy,
 * deprecation, the kill switch, then entitlement. The first gate that fails returns AccessDenied
 * with an empty list, and the killed and deprecated cases also carry content from the local AEM
 * store. When every gate passes, pharmacy AEM content must load before the status picks one of
 * three paths: cached medications, an immediate error, or deleting and refetching prescriptions.
 * The chat observables pass straight through from the chat provider.
 */
package org.kp.m.dashboard.pharmacy.usecase

import io.reactivex.Observable
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.FeatureContentKey
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.exhaustive
import org.kp.m.core.refresh.PharmacyApiCallPolicy
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType as MedicationListState
import org.kp.m.pharmacy.repository.local.PharmacyCache

class PharmacyRefillUseCaseImpl(
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val appRefreshAccess: PharmacyApiCallPolicy,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val memberServiceDataChangeNotifier: MemberChatProvider,
    private val landingScreenUseCase: LandingScreenRepository,
    private val medicationListLocalRepository: MedicationListLocalDataSource,
    private val sessionManager: UserSessionManager,
    private val pharmacyLocalRepository: PharmacyCache
) : PharmacyUseCase {

    /**
     * Neither chat observable is transformed here; subscribers get exactly what the chat provider
     * emits.
     */
    override fun getChatWithPharmacySessionActiveObservable(): Observable<Boolean> =
        memberServiceDataChangeNotifier.chatWithPharmacySessionActiveObservable

    override fun getPharmacyUnReadMessageCountObservable(): Observable<Int> =
        memberServiceDataChangeNotifier.pharmacyChatUnreadMessagesCountObservable

    /**
     * Deprecation must be checked before the kill switch. isPharmacyDeprecated is only true while
     * the kill switch is active, so that case would otherwise fall into the kill-switch branch.
     * For example, an active kill switch with "RX" deprecated for the user's region gives
     * DEPRECATED, while an active kill switch without deprecation gives KILLED.
     */
    override fun getPrescriptionRefillCount(
        status: PrescriptionApiStatus?
    ): Single<DataResult<List<PrescriptionDetails>>> = when {
        // This check comes first, so when the policy disallows calls, nothing else is evaluated
        // and the level is NOT_ENABLED.
        !appRefreshAccess.makePharmacyApiCalls() ->
            Single.just(DataResult.AccessDenied(emptyList(), FeatureAccess(FeatureAccessLevel.NOT_ENABLED)))

        isPharmacyDeprecated() -> deprecatedAemResult()

        !killSwitchAndEntitlementRepository.isPharmacyKillSwitchDisabled() -> killSwitchAemResult()

        // Entitlement is only consulted once the kill switch is known to be off.
        !killSwitchAndEntitlementRepository.isPharmacyEntitlementEnabled() -> Single.just(
            DataResult.AccessDenied(emptyList(), FeatureAccess(FeatureAccessLevel.NOT_ENTITLED))
        )

        else -> {
            // This reset runs when the method is called, before anyone subscribes to the returned
            // Single.
            landingScreenUseCase.resetProxyAndMedListFlow()
            getPrescriptionsForStatus(status)
        }
    }

    /**
     * Both conditions are required: the kill switch is active, and the "RX" feature is deprecated
     * for the current user's region.
     */
    private fun isPharmacyDeprecated(): Boolean =
        !killSwitchAndEntitlementRepository.isPharmacyKillSwitchDisabled() &&
            killSwitchAndEntitlementRepository.isFeatureDeprecated("RX", sessionManager.user.region)

    /**
     * An error from the AEM content Single passes through unchanged. Only a successful load is
     * wrapped as a KILLED denial.
     */
    private fun killSwitchAemResult(): Single<DataResult<List<PrescriptionDetails>>> =
        localAemContentPreferenceRepo.getKillSwitchAemContent(FeatureContentKey.PHARMACY)
            .map<DataResult<List<PrescriptionDetails>>> {
                DataResult.AccessDenied(emptyList(), FeatureAccess(FeatureAccessLevel.KILLED, it))
            }

    /**
     * Mirrors killSwitchAemResult, but reads the deprecation content and uses the DEPRECATED
     * level.
     */
    private fun deprecatedAemResult(): Single<DataResult<List<PrescriptionDetails>>> =
        localAemContentPreferenceRepo.getDeprecatedAemContent(FeatureContentKey.PHARMACY)
            .map<DataResult<List<PrescriptionDetails>>> {
                DataResult.AccessDenied(emptyList(), FeatureAccess(FeatureAccessLevel.DEPRECATED, it))
            }

    /**
     * Any AEM result other than Success becomes an Error, and prescriptions are never touched in
     * that case.
     */
    private fun getPrescriptionsForStatus(
        status: PrescriptionApiStatus?
    ): Single<DataResult<List<PrescriptionDetails>>> = (landingScreenUseCase.getPharmacyAemContentData() as Single<DataResult<*>>)
        .flatMap<DataResult<List<PrescriptionDetails>>> { aemContentResult ->
            when (aemContentResult) {
                is DataResult.Success -> {
                    val sortedProxyList = sessionManager.userSession.sortedProxyList
                    // first throws if no proxy entry is marked as self. Because this runs inside
                    // flatMap, RxJava delivers that exception as an error of the returned Single.
                    val relationshipId = sortedProxyList.first { it.isSelf }.relationshipId
                    // Reuse cached medications after a successful call, otherwise reload them
                    when (status) {
                        PrescriptionApiStatus.SUCCESS -> (medicationListLocalRepository.getMedicationListFromCache(relationshipId) as Single<List<PrescriptionDetails>>)
                            .map<DataResult<List<PrescriptionDetails>>> { DataResult.Success(it) }

                        // A FAILED status reports an error immediately without reading the cache
                        // or the network.
                        PrescriptionApiStatus.FAILED -> Single.just(
                            DataResult.Error(
                                IllegalStateException("Error getting prescriptions")
                            )
                        )

                        else -> {
                            // A null or any other status clears the stored empty-response flag for
                            // this relationship before the refetch.
                            pharmacyLocalRepository.setPrescriptionApiEmptyResponse(false, relationshipId)
                            deleteAndFetchPrescriptions(relationshipId)
                        }
                    }.exhaustive
                }

                else -> Single.just(
                    DataResult.Error(IllegalStateException("Error getting aem content"))
                )
            }
        }

    /**
     * The fetch only starts after the deletion emits, so freshly loaded prescriptions never mix
     * with old stored ones. The value the deletion emits is ignored. Results that are neither
     * Success nor Error map to a generic error.
     */
    private fun deleteAndFetchPrescriptions(
        relationshipId: String
    ): Single<DataResult<List<PrescriptionDetails>>> =
        (medicationListLocalRepository.deletePrescriptions(relationshipId) as Single<Any>).flatMap<DataResult<List<PrescriptionDetails>>> {
            (landingScreenUseCase.getPrescriptionDetailsList() as Single<DataResult<*>>)
                .map<DataResult<List<PrescriptionDetails>>> { prescriptionDetailsResult ->
                    when (prescriptionDetailsResult) {
                        is DataResult.Success -> toPrescriptionDetailsResult(prescriptionDetailsResult.data as MedicationListState?)

                        is DataResult.Error -> DataResult.Error(prescriptionDetailsResult.exception)

                        else -> DataResult.Error(IllegalStateException("Error getting prescriptions"))
                    }.exhaustive
                }
        }

    /**
     * Any state other than MedicationsListData, including null, still yields Success, but with an
     * empty list of zero prescriptions.
     */
    private fun toPrescriptionDetailsResult(
        state: MedicationListState?
    ): DataResult.Success<List<PrescriptionDetails>> {
        val prescriptionList = when (state) {
            is MedicationListState.MedicationsListData -> state.prescriptionDetailsList
            else -> emptyList()
        }
        return DataResult.Success(prescriptionList)
    }
}
