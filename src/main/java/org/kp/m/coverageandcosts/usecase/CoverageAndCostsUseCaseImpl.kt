/*
 * Gathers and merges the data behind the coverage-and-costs, benefits-and-coverage and
 * billing-and-claims views into one CoverageAndCostInformation per request.
 * fetchCoverageAndCostInformation picks one of three Single.zip pipelines by event. Each zip
 * subscribes to several remote fetches, most of which turn failures into DataResult.Error values
 * so that one failed source only degrades the result; a combiner then lets a single content result
 * choose between Error, Success and Partial. Every combiner ends in filterDisplayableFeatures,
 * which prunes content sections by entitlements, kill switch codes, session flags and the selected
 * proxy. coverageAndCostState is written by the health payment balance fetch and read by the
 * combiners, and the local store keeps the selected proxy, the migration status and the self
 * member's subscriber MRN across calls.
 */
package org.kp.m.coverageandcosts.usecase

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Collections
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.util.DateFormatters.outOfOffice as outOfOfficeFormatter
import org.kp.m.commons.util.DateFormatters.yearMonthDay as yearMonthDayFormatter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.coverageandcosts.CoverageAndCostsContract
import org.kp.m.coverageandcosts.CoverageDocumentTypes
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStore
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi
import org.kp.m.coverageandcosts.repository.remote.CoverageBillingApi
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentApi
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionApi
import org.kp.m.coverageandcosts.repository.remote.PaperlessDocumentsApi
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationApi
import org.kp.m.coverageandcosts.repository.remote.requestmodels.DocumentPreferenceRequestModel
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BenefitsAndCoverageResponseModel
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingDetailsResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingsAndClaimResponseModel
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCost
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostsResponseModel
import org.kp.m.coverageandcosts.repository.remote.responsemodels.DeductibleIndividualMed
import org.kp.m.coverageandcosts.repository.remote.responsemodels.Document
import org.kp.m.coverageandcosts.repository.remote.responsemodels.DtAccumulatorResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GetPaperlessPreferencesResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountBalanceResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountEligibilityResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HypwUserTypeResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MemberCoverage
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MemberTransitionResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MoopIndividualMed
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MyChartAccountSummaryResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MyChartContextResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.PremiumBillingResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.Tier1
import org.kp.m.coverageandcosts.repository.remote.responsemodels.UserMigrationStatusResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.YPIMemberInformation
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GuarantorStatusUtils.isGuarantor
import org.kp.m.coverageandcosts.repository.remote.responsemodels.isMigrated
import org.kp.m.coverageandcosts.repository.remote.responsemodels.isValidResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.getPaperlessPreferencesResponseIsValid
import org.kp.m.coverageandcosts.usecase.models.CoverageAndCostInformation
import org.kp.m.coverageandcosts.usecase.models.DeductibleTrackerData
import org.kp.m.coverageandcosts.usecase.models.HealthPaymentEligibilityBalanceInfo
import org.kp.m.coverageandcosts.usecase.models.PaperlessPreferenceInfo
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.coverageandcosts.usecase.models.YourPlanInformationData
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsEvent
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.entitlements.EntitlementLookup.getEntitlementByEntitlementCode
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.proxy.ProxyPlanInformation
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.domain.toDollarString
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no screen state of its own beyond coverageAndCostState; everything else is read through
 * the injected stores and session on each call, so results follow whatever the session and local
 * store hold at that moment.
 */
class CoverageAndCostsUseCaseImpl(private val aemContentRepository: AemContentRepository,
                                  private val billPayRepository: CoverageBillingApi,
                                  private val memberTransitionRepository: MemberTransitionApi,
                                  private val yourPlanWorksRepository: YourPlanInformationApi,
                                  private val claimsRepository: PendingClaimsApi,
                                  private val gson: Gson,
                                  private val coverageAndCostsModule: CoverageAndCostsContract,
                                  private val contentPreferenceLocal: LocalAemContentPreferenceRepo,
                                  private val entitlementsManager: EntitlementRepository,
                                  private val kpSessionManager: SessionManager,
                                  private val remotePaperlessPreferencesRepository: PaperlessDocumentsApi,
                                  private val healthPaymentAccountRepository: HealthPaymentApi,
                                  private val howYourPlanWorksRepository: AccumulatorApi,
                                  private val settingsManager: AppSettingsStore,
                                  private val coverageAndCostLocalRepository: CoverageLocalStore,
                                  private val featureAccessManager: AccessLevelProvider,
                                  private val kaiserDeviceLog: KaiserDeviceLog) : CoverageAndCostsUseCase {
    // Last health payment eligibility and balance seen. fetchHealthPaymentBalance replaces it on
    // each successful parse, and the combiners read it after their zip has emitted. A failed
    // balance call leaves the earlier value in place.
    private var coverageAndCostState: HealthPaymentEligibilityBalanceInfo

    // Starts from the default instance, so a combiner that runs before any balance has loaded
    // reads the defaults of HealthPaymentEligibilityBalanceInfo().
    init {
        coverageAndCostState = HealthPaymentEligibilityBalanceInfo()
    }

    // Backs RefreshEvent. All seven sources are built first and zipped, so their requests run
    // together and the combiner waits for all of them. Only the coverage content result can turn
    // the whole answer into an Error; the others become flags or blank fields. A source that
    // signals onError instead of emitting an Error value, as fetchCoverageAndCostDetails and
    // fetchHealthPaymentData can, fails the whole zip.
    private fun fetchCoverageWithBilling(): Single<out DataResult<Any?>> {
        val paperlessPreferences: Single<out DataResult<Any?>> = fetchPaperlessPreferencesLandingData()
        val coverageAndCostDetail: Single<out DataResult<Any?>> = fetchCoverageAndCostDetails()
        val billPayDetails: Single<out DataResult<Any?>> = fetchBillPayDetails()
        val healthPaymentData: Single<out DataResult<Any?>> = fetchHealthPaymentData()
        val tieredUserStatus: Single<out DataResult<Any?>> = fetchTieredUserStatus()
        val memberTransitionDetails: Single<out DataResult<Any?>> = fetchMemberTransitionInformation()
        val pendingClaimsSummaryResponse: Single<out DataResult<Any?>> = fetchPendingClaimSummary()

        // zip calls this lambda only after every source has emitted once, so the health payment
        // fetch, and any state update it made, has already finished when coverageAndCostState is
        // read below.
        return Single.zip(
                paperlessPreferences, coverageAndCostDetail, billPayDetails, healthPaymentData, tieredUserStatus, memberTransitionDetails, pendingClaimsSummaryResponse
        ) { paperlessResponse: DataResult<*>, coverageAndCosts: DataResult<*>,
            billingResponse: DataResult<*>, healthPaymentResponse: DataResult<*>,
            tieredStatusResponse: DataResult<*>, transitionResponse: DataResult<*>,
            pendingClaimsSummaryResponse: DataResult<*> ->
            when (coverageAndCosts) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "fetchCoverageInformationWithBilling(): CoverageAndCost information Success")
                    // Read from shared state rather than from healthPaymentResponse. It reflects
                    // the last successful balance parse, which may come from an earlier request if
                    // this one failed.
                    val isEligibleForHealthPayment = coverageAndCostState.isHealthPaymentAccountEligibility
                    // False unless the tiered-status call succeeded and reported isTieredPlan ==
                    // false; it gates the MMC_HYPW feature.
                    val isNonTieredPlanFlag = isNonTieredPlan(tieredStatusResponse)
                    // A null code, as on a failed transition call, hides MMC_MT features in
                    // handleMemberTransition.
                    val transitionCode = getTransitionCodeFromResult(transitionResponse)
                    // True only when the first patient has a claim with an open RFI; it gates
                    // CC_PC features.
                    val hasRfiPendingClaims = handlePendingClaimsResponse(pendingClaimsSummaryResponse)
                    // Returns the no-banner defaults when the paperless result is not a Success,
                    // so a failed preference call hides the Go Paperless feature rather than
                    // failing the screen.
                    val goPaperlessPreference = processGoPaperlessPreference(paperlessResponse)
                    buildCoverageWithBillingResult(
                        goPaperlessPreference,
                        coverageAndCosts,
                        healthPaymentResponse,
                        billingResponse,
                        isEligibleForHealthPayment,
                        isNonTieredPlanFlag,
                        transitionCode,
                        hasRfiPendingClaims
                    )
                }

                is DataResult.Error -> {
                    kaiserDeviceLog.e(
                            TAG,
                            "fetchCoverageInformationWithBilling():" +
                                    " CoverageAndCost information error ${coverageAndCosts.exception?.message}"
                    )
                    // Passes the content fetch's own exception on so the caller sees the original
                    // cause.
                    DataResult.Error(coverageAndCosts.exception)
                }
                else -> {
                    // Reached for DataResult types other than Success and Error, such as Partial
                    // or AccessDenied from the content repository.
                    kaiserDeviceLog.e(
                            TAG,
                            "fetchCoverageInformationWithBilling():" +
                                    " CoverageAndCost information error Error while fetching Coverage information with billing."
                    )
                    DataResult.Error(Exception("Error while fetching Coverage information with billing."))
                }
            }
        }
    }

    // The unchecked cast assumes a Success from fetchMemberTransitionInformation carries a
    // MemberTransitionResponse.
    private fun getTransitionCodeFromResult(transitionResponse: DataResult<*>?): String? {
        return if (transitionResponse is DataResult.Success)
            (transitionResponse.data as MemberTransitionResponse).transitionCode
        else null
    }

    // Example: isTieredPlan == false gives true, isTieredPlan == true gives false, and a null flag
    // or an Error gives false. The flag is therefore true only when the plan is known to be
    // non-tiered.
    private fun isNonTieredPlan(tieredPlanResponse: DataResult<*>?): Boolean {
        return if (tieredPlanResponse is DataResult.Success) {
            val isTiered = (tieredPlanResponse.data as HypwUserTypeResponse).isTieredPlan
            // The elvis returns false from the whole function when isTieredPlan is null, instead
            // of negating a default.
            !(isTiered ?: return false)
        } else {
            false
        }
    }

    // Backs RetryEvent. The selected proxy decides two of the sources: fetchProxyCoverageStatus
    // picks tiered status or accumulator data, and fetchSelectedProxyPlanInfo picks the
    // relationship id. Both read getSelectedProxyUser while the Single is being built, so a
    // missing self proxy throws here, before anything is subscribed.
    fun fetchCoverageAndBenefitsInfo(): Single<out DataResult<Any?>> {
        val aemContent = getBenefitsAndCoverageAemContent()
        val selectedProxyInfo = fetchProxyCoverageStatus()
        val memberTransitionDetails = fetchMemberTransitionInformation()
        val goPaperlessPreferences = fetchPaperlessPreferencesLandingData()
        val yourPlanInformation: Single<out DataResult<Any?>> = fetchSelectedProxyPlanInfo()

        // processCoverageAndBenefits lets the benefits content result decide Error against Success
        // or Partial; the other four only shape the fields.
        return Single.zip(aemContent, selectedProxyInfo, memberTransitionDetails, goPaperlessPreferences, yourPlanInformation) {
            benefitsAemResponse: DataResult<*>,
            benefitsResponse: DataResult<*>,
            memberTransitionResponse: DataResult<*>,
            goPaperlessResponse: DataResult<*>,
            yourPlanInfoResponse: DataResult<*> ->
            processCoverageAndBenefits(benefitsAemResponse, benefitsResponse, memberTransitionResponse, goPaperlessResponse, yourPlanInfoResponse)
        }
    }

    // Proxy-side entitlement check used by filterProxySections. Every code in the list must map to
    // an entitlement that the proxy's relId holds. Unlike hasEntitlementsForUser, an empty list
    // gives false here.
    fun isProxyEntitledToFeature(entitlementCodes: List<Int>, relId: String, killSwitchCode: String): Boolean {
        // MMC_CAB features skip the proxy entitlement check entirely and pass for every proxy.
        if (killSwitchCode == "MMC_CAB") return true
        // A proxy feature with no entitlement codes is hidden, whereas the self path treats an
        // empty list as entitled.
        if (entitlementCodes.isEmpty()) {
            return false
        }
        // Stops at the first code the proxy lacks; order of codes does not change the result.
        entitlementCodes.forEach {
            val entitlement = getEntitlementByEntitlementCode(it)
            if (!entitlementsManager.hasEntitlement(relId, entitlement)) {
                return false
            }
        }
        return true
    }

    // Both this and isPremiumBillingEntitled must hold before
    // fetchUserMigrationAndPremiumBillingData calls the migration service.
    fun isUserEntitledForPremiumBillInfo(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.FINANCIAL_FUNDING_MANAGEMENT)
    }

    // Checked first in fetchUserMigrationAndPremiumBillingData, together with
    // isUserEntitledForPremiumBillInfo.
    fun isPremiumBillingEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.FINANCIAL_STATEMENT_VIEW)
    }

    // Stored in the local store, so the value outlives this instance;
    // fetchUserMigrationAndPremiumBillingData also sets it to true when the service reports a
    // migrated user.
    override fun setUserMigrationStatus(status: Boolean) {
        coverageAndCostLocalRepository.userMigrationStatus = status
    }

    override fun getUserMigrationStatus(): Boolean = coverageAndCostLocalRepository.userMigrationStatus

    // Loads coverage content as CoverageAndCostsResponseModel. A Success counts only when
    // coverageAndCost is present and passes isValidResponse; otherwise it becomes an Error
    // carrying the model's toString. There is no onErrorReturn, so a stream error reaches the
    // subscriber or fails the zip that uses it.
    override fun fetchCoverageAndCostDetails(): Single<out DataResult<Any?>> {
        // The anonymous TypeToken subclass keeps the generic type at runtime so Gson can
        // deserialize into the right model.
        val aemContentTypeToken: Type = object : TypeToken<CoverageAndCostsResponseModel>() {}.type
        val coverageAemContent = aemContentRepository.fetchTypedAemContent<CoverageAndCostsResponseModel>(AEMContentType.COVERAGE_AND_COSTS, aemContentTypeToken)
        return coverageAemContent.map {
            return@map when (it) {
                is DataResult.Success -> {
                    val coverageAndCost: CoverageAndCost? = (it.data as CoverageAndCostsResponseModel).coverageAndCost
                    // Both checks are needed: a parsed model can still lack coverageAndCost or
                    // hold an incomplete one.
                    if (coverageAndCost != null && coverageAndCost.isValidResponse()) {
                        kaiserDeviceLog.i(TAG, "fetchCoverageAndCostDetails(): Success response on coverageCost")
                        DataResult.Success(coverageAndCost).exhaustive
                    } else {
                        kaiserDeviceLog.e(TAG, "fetchCoverageAndCostDetails(): Error while parsing coverage and costs AEM content: ${it.data}")
                        // The message is the whole parsed model, so the log and exception show
                        // what content arrived.
                        DataResult.Error(IllegalArgumentException((it.data as CoverageAndCostsResponseModel).toString())).exhaustive
                    }
                }

                is DataResult.Error -> {
                    kaiserDeviceLog.e(TAG, "fetchCoverageAndCostDetails(): Error while fetching coverage and costs")
                    DataResult.Error(it.exception).exhaustive
                }
                else -> {
                    kaiserDeviceLog.e(TAG, "fetchCoverageAndCostDetails(): Error while fetching coverage and costs")
                    // An Error with no exception; callers that log exception?.message will print
                    // null for this case.
                    DataResult.Error().exhaustive
                }
            }
        }
    }

    // Wraps the raw bill details in Success; a stream error becomes an Error value, so this source
    // cannot fail a zip.
    fun fetchBillPayDetails(): Single<out DataResult<Any?>> {
        return billPayRepository.getBillDetails().map {
            kaiserDeviceLog.i(TAG, "fetchBillPayDetails(): Success On CurrentBalance $it")
            // The cast widens the type so the Error produced by onErrorReturn fits the same
            // Single.
            DataResult.Success(it) as DataResult<Any?>
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "fetchBillPayDetails(): Error On CurrentBalance $it")
            DataResult.Error(it)
        }
    }

    // Validity only decides which log line is written. Callers must still check the payload
    // themselves, as processGoPaperlessPreference does with its null checks.
    override fun fetchPaperlessPreferencesLandingData(): Single<DataResult<GetPaperlessPreferencesResponse>> {
        return remotePaperlessPreferencesRepository.getAllPaperlessDocumentPreferences().map {
            when (it) {
                is DataResult.Success -> {
                    if ((it.data as GetPaperlessPreferencesResponse).getPaperlessPreferencesResponseIsValid()) {
                        kaiserDeviceLog.i(TAG, "fetchPaperlessPreferencesLandingData(): PaperLess Preference is successful")
                        DataResult.Success(it.data)
                    } else {
                        kaiserDeviceLog.e(TAG, "fetchPaperlessPreferencesLandingData(): Error while fetching Paperless Preferences data.")
                        DataResult.Error(Exception("Error while fetching Paperless Preferences data."))
                    }
                }

                else -> {
                    kaiserDeviceLog.e(TAG, "fetchPaperlessPreferencesLandingData(): Api call failed")
                    DataResult.Error(Throwable("Api call failed"))
                }
            }.exhaustive
            // The original result is passed on; the mapped result above only drives logging
            it
        }.onErrorReturn {
            // A stream error is turned into an Error value here, so the paperless source never
            // fails the zips that include it.
            kaiserDeviceLog.e(TAG, "fetchPaperlessPreferencesLandingData(): Api call failed")
            DataResult.Error(it)
        }
    }

    // Chains two calls: eligibility first, then the balance for the returned date of birth. The
    // balance call also updates coverageAndCostState. Eligibility failure or a blank date of birth
    // gives an Error without calling the balance, and no onErrorReturn is attached.
    fun fetchHealthPaymentData(): Single<out DataResult<Any?>> {
        return healthPaymentAccountRepository.getHealthPaymentAccountEligibilityCheck().flatMap {
            if (it is DataResult.Success) {
                val eligibility = it.data as HealthPaymentAccountEligibilityResponse
                // The balance call needs the date of birth, so a blank one ends the chain here.
                if (eligibility.healthPaymentAccountResponse.dateOfBirth.isNotKpBlank()) {
                    kaiserDeviceLog.i(TAG, "fetchHealthPaymentData(): Success on HealthPayment balance eligible response")
                    // fetchHealthPaymentBalance reformats the date before sending it.
                    eligibility.healthPaymentAccountResponse.dateOfBirth?.let { dateOfBirth -> fetchHealthPaymentBalance(dateOfBirth) }
                } else {
                    kaiserDeviceLog.e(TAG, "fetchHealthPaymentData(): Health Payment Eligibility API Call doesn't have date of birth")
                    // Error values rather than stream errors keep the zip alive, and the combiners
                    // then show the balance error flag.
                    Single.just<DataResult<Any?>>(DataResult.Error(Throwable("Health Payment Eligibility API Call doesn't have date of birth")))
                }
            } else {
                kaiserDeviceLog.e(TAG, "fetchHealthPaymentData(): Health Payment Eligibility API Call failed")
                Single.just<DataResult<Any?>>(DataResult.Error(Throwable("Health Payment Eligibility API Call failed")))
            }
        }
    }

    // Same checks as the first step of fetchHealthPaymentData, but stops at eligibility: it
    // neither calls the balance nor touches coverageAndCostState.
    override fun fetchHealthPaymentAccountEligibility(): Single<DataResult<HealthPaymentAccountEligibilityResponse>> {
        return healthPaymentAccountRepository.getHealthPaymentAccountEligibilityCheck().map {
            if (it is DataResult.Success) {
                if ((it.data as HealthPaymentAccountEligibilityResponse).healthPaymentAccountResponse.dateOfBirth.isNotKpBlank()) {
                    kaiserDeviceLog.i(TAG, "fetchHealthPaymentAccountEligibility(): Successfully fetched Health Payment Account eligibility response")
                    DataResult.Success(it.data)
                } else {
                    kaiserDeviceLog.e(TAG, "fetchHealthPaymentAccountEligibility(): Health Payment Eligibility API Call doesn't have date of birth")
                    DataResult.Error(Throwable("Health Payment Eligibility API Call doesn't have date of birth"))
                }
            } else {
                kaiserDeviceLog.e(TAG, "fetchHealthPaymentAccountEligibility(): Health Payment Eligibility API Call failed")
                DataResult.Error(Throwable("Health Payment Eligibility API Call failed"))
            }
        }
    }

    override fun fetchHealthPaymentBalance(dateOfBirth: String): Single<DataResult<HealthPaymentEligibilityBalanceInfo>> {
        // The service receives the date converted by formatDateOfBirth, not the date from the
        // eligibility response.
        return healthPaymentAccountRepository.getHealthPaymentAccountBalance(formatDateOfBirth(dateOfBirth)).map {
            when (it) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "fetchHealthPaymentBalance(): Success response Health Payment Balance amount")
                    val balanceResponse = it.data as HealthPaymentAccountBalanceResponse
                    // The let runs only for a non-null balance; the elvis after it handles a null
                    // one.
                    balanceResponse.eligibleBalance?.let { eligibilityBalance ->
                        try {
                            val eligibleBalance = eligibilityBalance.toDouble().toDollarString()
                            // copy keeps the other fields of the state and sets the service's
                            // operation flag (false when absent) and the formatted balance.
                            coverageAndCostState =
                                coverageAndCostState.copy(balanceResponse.wexOperationSucceeded ?: false, eligibleBalance)
                            kaiserDeviceLog.i(TAG, "fetchHealthPaymentBalance(): Fetch Health Payment balance amount")
                            DataResult.Success(coverageAndCostState)
                        } catch (ex: NumberFormatException) {
                            kaiserDeviceLog.e(TAG, "fetchHealthPaymentBalance(): Failure ${ex.message}")
                            kaiserDeviceLog.e(TAG, ex.message)
                            DataResult.Error(NumberFormatException(balanceResponse.eligibleBalance))
                        }
                    } ?: DataResult.Error(NullPointerException("Eligibility balance is null"))
                }
                is DataResult.Error -> {
                    kaiserDeviceLog.e(TAG, "fetchHealthPaymentBalance(): Error while fetching health payment balance ${it.exception}")
                    DataResult.Error(it.exception)
                }
                else -> {
                    kaiserDeviceLog.e(TAG, "fetchHealthPaymentBalance(): Error while fetching health payment balance")
                    DataResult.Error(IllegalStateException("Fetch balance api called failed due to unknown error"))
                }
            }
        }
    }

    // Converts the date from the outOfOffice format to the yearMonthDay format. A null input gives
    // an empty string, and input that cannot be parsed is passed on unchanged rather than failing
    // the request.
    private fun formatDateOfBirth(dateOfBirth: String?): String {
        return if (dateOfBirth == null) {
            ""
        } else {
            // Starts as the raw input so a failed parse still returns something.
            var formattedDate: String = dateOfBirth
            try {
                val date = outOfOfficeFormatter.get().parse(dateOfBirth)
                if (date != null) {
                    formattedDate = yearMonthDayFormatter.get().format(date)
                }
            } catch (e: ParseException) {
                // Only the log records the failure; the caller still gets the unconverted date.
                kaiserDeviceLog.e(TAG, e.toString())
            }
            formattedDate
        }
    }

    // Passes the relationship id straight to the service; fetchSelectedProxyPlanInfo passes the
    // literal "self" for the signed-in member. Any non-success, or a stream error, becomes an
    // Error so the plan-info source cannot fail its zip.
    fun fetchYourPlanInformation(relationshipId: String): Single<out DataResult<Any?>> {
        return yourPlanWorksRepository.getYourPlanInformationData(relationshipId).map {
            val result = when (it) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "fetchYourPlanInformation(): Your Plan Information is successful")
                    DataResult.Success(it.data)
                }
                else -> {
                    kaiserDeviceLog.e(TAG, "fetchYourPlanInformation(): Your Plan Information is response error $it")
                    DataResult.Error(IllegalArgumentException(it.toString()))
                }
            }
            result.exhaustive
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "fetchYourPlanInformation(): Your Plan Information is API error ${it.message}")
            DataResult.Error(it)
        }
    }

    // Non-success results keep their text in an IllegalArgumentException. Both those and stream
    // errors reach callers as Error, which leaves the transition code null.
    override fun fetchMemberTransitionInformation(): Single<out DataResult<Any?>> {
        return memberTransitionRepository.getMemberTransitionDetails().map {
            val result = when (it) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "fetchMemberTransitionInformation(): Member Transition Information is successful")
                    DataResult.Success(it.data)
                }
                else -> {
                    kaiserDeviceLog.e(TAG, "fetchMemberTransitionInformation(): Member Transition Information is failed $it")
                    DataResult.Error(IllegalArgumentException(it.toString()))
                }
            }
            result.exhaustive
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "fetchMemberTransitionInformation(): Member Transition Information is API error ${it.message}")
            DataResult.Error(it)
        }
    }

    // Maps each event to one pipeline: RetryEvent to benefits and coverage, DismissEvent to
    // billing and claims, RefreshEvent to coverage with billing. The when has no else branch, so a
    // new event subtype must be handled here before this compiles. The final cast is unchecked, so
    // the payload type is not verified at runtime.
    override fun fetchCoverageAndCostInformation(viewType: CoverageAndCostsEvent): Single<DataResult<CoverageAndCostInformation>> {
        kaiserDeviceLog.i(TAG, "fetchCoverageAndCostInformation(): Fetch information for $viewType")
        return when (viewType) {
            is CoverageAndCostsEvent.RetryEvent -> {
                fetchCoverageAndBenefitsInfo()
            }
            is CoverageAndCostsEvent.DismissEvent -> {
                fetchBillingsAndClaimsInfo()
            }
            is CoverageAndCostsEvent.RefreshEvent -> {
                fetchCoverageWithBillingData()
            }
        } as Single<DataResult<CoverageAndCostInformation>>
    }

    // Backs DismissEvent. The premium billing source reports Partial or AccessDenied instead of
    // failing when the user is not eligible or not migrated.
    fun fetchBillingsAndClaimsInfo(): Single<out DataResult<Any?>> {
        val aemContentUseCase = getBillingAndClaimsAemContent()
        val currentBalanceInformation = fetchCurrentBalanceInfo()
        val healthPaymentData = fetchHealthPaymentData()
        val pendingClaimSummary = fetchPendingClaimSummary()
        val paperlessPreferencesLanding = fetchPaperlessPreferencesLandingData()
        val premiumBillingData = fetchUserMigrationAndPremiumBillingData()

        // processBillsAndClaims lets the billing-and-claims content decide Error against Success
        // or Partial.
        return Single.zip(
            aemContentUseCase,
            currentBalanceInformation,
            healthPaymentData,
            pendingClaimSummary,
            paperlessPreferencesLanding,
            premiumBillingData
        ) {
            bcAemResponse: DataResult<*>,
            currBalanceResponse: DataResult<*>,
            healthPaymentAccount: DataResult<*>,
            pendingClaimResponse: DataResult<*>,
            paperLessPrefResponse: DataResult<*>,
            premiumBillResponse: DataResult<*> ->
            processBillsAndClaims(bcAemResponse, currBalanceResponse, healthPaymentAccount, pendingClaimResponse, paperLessPrefResponse, premiumBillResponse)
        }
    }

    // Kept as the RefreshEvent entry point used by fetchCoverageAndCostInformation.
    private fun fetchCoverageWithBillingData(): Single<out DataResult<Any?>> {
        return fetchCoverageWithBilling()
    }

    // Returns null whenever the module reports the dual choice feature off, without reading stored
    // content.
    override fun getDualChoiceContent(viewType: CoverageAndCostsEvent): DualChoiceMessageModel? {
        return if (isDualChoiceFeatureEnabled()) {
            getDualChoiceContentFor(viewType)
        } else null
    }

    // RetryEvent reads the benefits-and-coverage message and every other event reads the coverage
    // cost center message. Stored content that fails to parse gives null instead of throwing.
    private fun getDualChoiceContentFor(viewType: CoverageAndCostsEvent): DualChoiceMessageModel? {
        return try {
            if (viewType == CoverageAndCostsEvent.RetryEvent) contentPreferenceLocal.getContentFromSharedPreferences().dualChoiceContent.benefitsAndCoverage
            else contentPreferenceLocal.getContentFromSharedPreferences().dualChoiceContent.coverageCostCenter
        } catch (exception: com.google.gson.JsonSyntaxException) {
            kaiserDeviceLog.e(TAG, "parseStoredContent(): Error in parsing AEM response: ${exception.message}")
            null
        }
    }

    override fun isDualChoiceFeatureEnabled(): Boolean {
        return coverageAndCostsModule.isDualChoiceFeatureEnabled()
    }

    // Both premium billing entitlements are required, otherwise the result is AccessDenied. For
    // entitled users the migration status decides: a migrated user gets the premium bill fetch,
    // and a user who is not migrated, or whose status call fails, gets Partial with no bill info.
    // processPremiumBillingResponse turns both Partial and AccessDenied into default billing data.
    override fun fetchUserMigrationAndPremiumBillingData(): Single<DataResult<PremiumBillingResponse>> {
        return if ((isPremiumBillingEntitled() && isUserEntitledForPremiumBillInfo())) {
            billPayRepository.getUserMigrationStatus().flatMap {
                if (it is DataResult.Success) {
                    if ((it.data as UserMigrationStatusResponse).isMigrated()) {
                        // Only set to true here; this method never resets the stored migration
                        // flag to false.
                        coverageAndCostLocalRepository.userMigrationStatus = true
                        // The cast is unchecked; the Success carries whatever
                        // getPremiumBillDetails emitted.
                        fetchPremiumBillInfo() as Single<DataResult<PremiumBillingResponse>>
                    } else {
                        Single.just<DataResult<PremiumBillingResponse>>(DataResult.Partial(PremiumBillingResponse(null)))
                    }
                } else {
                    kaiserDeviceLog.e(TAG, "fetchUserMigrationAndPremiumBillingData(): Error while fetching user migration status")
                    Single.just<DataResult<PremiumBillingResponse>>(DataResult.Partial(PremiumBillingResponse(null)))
                }
            }
        } else {
            kaiserDeviceLog.i(TAG, "fetchUserMigrationAndPremiumBillingData(): User is ineligible for Premium Bill Info")
            Single.just<DataResult<PremiumBillingResponse>>(DataResult.AccessDenied(PremiumBillingResponse(null)))
        }
    }

    // Success with bill info gives eligible data with a formatted balance and due date, and
    // Success without bill info gives defaults. Error gives eligible data with errorLoadingData
    // set, so the view can show a load error instead of hiding premium billing. Partial,
    // AccessDenied and any other type give defaults.
    override fun processPremiumBillingResponse(premiumBillResult: DataResult<*>): PremiumBillingData {
        return when (premiumBillResult) {
            is DataResult.Success -> {
                val billInfo = (premiumBillResult.data as PremiumBillingResponse).billInfo
                if (billInfo != null) {
                    PremiumBillingData(
                        isEligibleForPremiumBillInfo = true,
                        premiumBillBalance = billInfo.summarizedCurrentBal?.let { it.toDollarString() },
                        premiumBillDueDate = billInfo.paymentDueDate
                    )
                } else {
                    PremiumBillingData()
                }
            }
            is DataResult.Error -> {
                PremiumBillingData(isEligibleForPremiumBillInfo = true, errorLoadingData = true)
            }
            else -> {
                PremiumBillingData()
            }
        }
    }

    // Wraps the raw premium bill details in Success; a stream error becomes an Error value, which
    // processPremiumBillingResponse shows as a load error.
    fun fetchPremiumBillInfo(): Single<out DataResult<Any?>> {
        return billPayRepository.getPremiumBillDetails().map {
            kaiserDeviceLog.i(TAG, "fetchPremiumBillInfo(): Premium Billing response is fetched successfully $it")
            DataResult.Success(it) as DataResult<Any?>
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "fetchPremiumBillInfo(): Premium Billing response fetch is failed $it")
            DataResult.Error(it)
        }
    }

    // The stored proxy is read back by getSelectedProxyUser; storing null makes the next read fall
    // back to the self entry.
    override fun saveSelectedProxy(proxy: Proxy?) {
        coverageAndCostLocalRepository.selectedProxy = proxy
    }

    // When nothing is stored, the first self entry of the sorted proxy list is stored and
    // returned. If there is none, the null is stored and IllegalStateException is thrown. Many
    // methods call this on each request, so the stored proxy decides proxy-specific behavior
    // throughout.
    override fun getSelectedProxyUser(): Proxy {
        val selectedProxy = coverageAndCostLocalRepository.selectedProxy
        return if (selectedProxy == null) {
            val proxyDefault: Proxy? = fetchProxyList().firstOrNull { it.isSelf }
            coverageAndCostLocalRepository.selectedProxy = proxyDefault
            proxyDefault ?: throw IllegalStateException("Invalid proxy selected")
        } else {
            selectedProxy
        }
    }

    // Clears the selection so the next getSelectedProxyUser falls back to the self entry again.
    override fun resetProxy() {
        coverageAndCostLocalRepository.selectedProxy = null
    }

    // Stream errors become Error values, which processCoverageAndBenefits returns as the overall
    // Error.
    fun getBenefitsAndCoverageAemContent(): Single<out DataResult<Any?>> {
        return aemContentRepository.fetchTypedAemContent<BenefitsAndCoverageResponseModel>(
            AEMContentType.BENEFITS_AND_COVERAGE, object : TypeToken<BenefitsAndCoverageResponseModel>() {}.type).onErrorReturn {
            kaiserDeviceLog.e(TAG, "getBenefitsAndCoverageAemContent(): Error processing BenefitsAndCoverage AEM data $it")
            DataResult.Error(it)
        }
    }

    // Stream errors become Error values, which processBillsAndClaims returns as the overall Error.
    override fun getBillingAndClaimsAemContent(): Single<DataResult<BillingsAndClaimResponseModel>> {
        return aemContentRepository.fetchTypedAemContent<BillingsAndClaimResponseModel>(
            AEMContentType.BILLINGS_AND_CLAIMS, object : TypeToken<BillingsAndClaimResponseModel>() {}.type).
            onErrorReturn {
            kaiserDeviceLog.e(TAG, "getBillingAndClaimsAemContent(): Error processing BillingsAndClaim AEM data $it")
            DataResult.Error(it)
        }
    }

    // Self-funded accounts never see the picker, even when they have other active proxies.
    override fun isShowProxyPicker(): Boolean {
        return !kpSessionManager.userAccount.isSelfFunded && hasActiveProxy()
    }

    // Non-success results and stream errors both become Error values, which isNonTieredPlan reads
    // as false.
    fun fetchTieredUserStatus(): Single<out DataResult<Any?>> {
        return howYourPlanWorksRepository.getTieredUserStatus().map {
            when (it) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "fetchTieredUserStatus(): Success response for How Plan works")
                    DataResult.Success(it.data)
                }
                else -> {
                    kaiserDeviceLog.e(TAG, "fetchTieredUserStatus(): Error while parsing benefit data api response: $it")
                    DataResult.Error(IllegalArgumentException(it.toString()))
                }
            }.exhaustive
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "fetchTieredUserStatus(): Error on api response: $it")
            DataResult.Error(it)
        }
    }

    // A Success is reshaped by buildCoverageDetails inside map. If that throws, for example when
    // an amount does not parse as a number, the exception travels down the stream and
    // onErrorReturn turns it into an Error.
    fun fetchAccumulatorData(relationshipId: String): Single<out DataResult<Any?>> {
        return howYourPlanWorksRepository.fetchAccumulatorData(relationshipId).map {
            val result = when (it) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "fetchAccumulatorData(): Success response for Accumulator BFF")
                    DataResult.Success(buildCoverageDetails(it))
                }
                else -> {
                    kaiserDeviceLog.e(TAG, "fetchAccumulatorData(): Error while parsing Accumulator api response: $it")
                    DataResult.Error(IllegalArgumentException(it.toString()))
                }
            }
            result.exhaustive
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "fetchAccumulatorData(): Error on api response: $it")
            DataResult.Error(it)
        }
    }

    // Reshapes proxy accumulator data into the HypwUserTypeResponse that buildAccumulatorModel also reads
    // for self, so both views share the tracker logic.
    private fun buildCoverageDetails(it: DataResult.Success<*>): HypwUserTypeResponse {
        // The unchecked cast assumes the accumulator service's Success carries a
        // DtAccumulatorResponse.
        val accumulatorResponse = it.data as DtAccumulatorResponse
        // Patient-level rows marked "Out of Pocket" feed the MOOP tier; only the first matching
        // row is used below.
        val individualDeductible = accumulatorResponse.coverage?.tiers?.tier1?.filter { tier1 -> tier1.deductibleOOP == "Out of Pocket" && tier1.accumulateBy == "Patient" }
        // Patient-level rows marked "Deductible" feed the deductible tier; their presence alone
        // decides the product code.
        val cosurance = accumulatorResponse.coverage?.tiers?.tier1?.filter { tier1 -> tier1.deductibleOOP == "Deductible" && tier1.accumulateBy == "Patient" }
        // An all-null tier is the fallback for either figure when its rows are missing.
        var individualOpp = Tier1(null, null, null, null)
        val coInsurance: Tier1
        val productCode: String
        // Any Deductible row makes the product DHMO, which calculatePhase treats as a supported
        // code with a deductible phase.
        if (!cosurance.isNullOrEmpty()) {
            val accAmount = cosurance[0].accumAmount
            val formatAccumAmount = accAmount?.replace("$", "")
            val balanceLimit = cosurance[0].bucketLimitAmount
            val formatLimitAmount = balanceLimit?.replace("$", "")
            // The difference is limit minus accumulated, after "$" is removed, with a missing
            // amount read as 0. Example: "$1500" and "$300" give 1500.0 - 300.0 = 1200.0, stored
            // as "1200.0".
            val limitMet = (formatLimitAmount?.toFloat() ?: 0.0f) - (formatAccumAmount?.toFloat() ?: 0.0f)
            coInsurance = Tier1(null, formatLimitAmount, formatAccumAmount, limitMet.toString())
            productCode = "DHMO"
        } else {
            // Without deductible rows the product is HMO, whose phase depends only on the MOOP.
            productCode = "HMO"
            // Shares the empty fallback instance; reassigning individualOpp below does not change
            // coInsurance.
            coInsurance = individualOpp
        }
        // If there is no Out of Pocket row, the MOOP stays the all-null tier, and
        // applyLimitsAndPhase then reports the OOP limit as not met.
        if (!individualDeductible.isNullOrEmpty()) {
            val accAmount = individualDeductible[0].accumAmount
            val formatAccumAmount = accAmount?.replace("$", "")
            val balanceLimit = individualDeductible[0].bucketLimitAmount
            val formatLimitAmount = balanceLimit?.replace("$", "")
            val limitMet = (formatLimitAmount?.toFloat() ?: 0.0f) - (formatAccumAmount?.toFloat() ?: 0.0f)
            individualOpp = Tier1(null, formatLimitAmount, formatAccumAmount, limitMet.toString())
        }
        val deductibleIndividualMed = DeductibleIndividualMed(coInsurance)
        val moopIndividualMed = MoopIndividualMed(individualOpp)
        // The individual MOOP is always given a non-null tier here, so populateMoopForPlan never
        // takes its family-only branch for proxy data. DHMO and HMO both count as tiered in
        // buildAccumulatorModel.
        return HypwUserTypeResponse(true, productCode, null, true, deductibleIndividualMed, moopIndividualMed = moopIndividualMed, deductibleFamilyMed = null)
    }

    // Care-away-from-home users get AccessDenied with a zero-balance placeholder and no remote
    // call; everyone else gets the bill pay fetch.
    override fun fetchCurrentBalanceInfo(): Single<DataResult<BillingDetailsResponse>> {
        return when {
            !kpSessionManager.user.isCareAwayFromHome() -> {
                fetchBillPayDetails() as Single<DataResult<BillingDetailsResponse>>
            }
            else -> {
                kaiserDeviceLog.e(TAG, "fetchCurrentBalanceInfo(): AccessDenied for CurrentBalance details")
                // processBillsAndClaims has a dedicated AccessDenied branch that blanks all
                // billing and health payment fields, so the placeholder values are never shown.
                Single.just<DataResult<BillingDetailsResponse>>(DataResult.AccessDenied(BillingDetailsResponse(MyChartAccountSummaryResponse(0.0), MyChartContextResponse(0, "", ""), emptyList())))
            }
        }
    }

    // Keeps documents whose type is in CoverageDocumentTypes.DOCUMENT_TYPE_IDS and whose channel
    // is Direct Mail. The banner shows when at least one remains. Example: kept types "2" and "54"
    // fall under groups EOB and PB, giving banner text "EOB_PB". first() below requires each kept
    // type id to belong to some group in documentTypeCodes.
    override fun processGoPaperlessPreference(preferencesResult: DataResult<*>): PaperlessPreferenceInfo {
        var goPaperlessBannerTextType: String? = null
        var isShowGoPaperless = false
        val docPreferencesData: String
        // Any non-success result gives the no-banner defaults below.
        val preferencesResponse = if (preferencesResult is DataResult.Success) {
            (preferencesResult.data as GetPaperlessPreferencesResponse).preferencesResponse
        } else {
            null
        }
        if (preferencesResponse != null) {
            // A null documents list gives no banner, a null banner type, and "null" from Gson as
            // the request data.
            val directMailDocuments = preferencesResponse.documentPreferences?.documents
                ?.filter { document ->
                    CoverageDocumentTypes.DOCUMENT_TYPE_IDS.contains(document.documentTypeId) &&
                            document.getCommunicationChannel() == COMMUNICATION_CHANNEL_TYPE
                }
            // An empty list hides the banner; its banner type becomes an empty string from
            // joinToString.
            isShowGoPaperless = !directMailDocuments.isNullOrEmpty()

            // Banner text type is built from the keys of the document type groups found
            goPaperlessBannerTextType = directMailDocuments?.map { document ->
                documentTypeCodes.filter { it.value.contains(document.documentTypeId) }.keys.first()
            }?.distinct()?.sorted()?.joinToString("_")
            // The same filtered documents drive both the banner and the request JSON that is later
            // sent back with docPreferencesData.
            docPreferencesData = toDocumentRequestJson(directMailDocuments)
        } else {
            // With no preference payload the request data is an empty string instead of JSON.
            docPreferencesData = ""
        }

        return PaperlessPreferenceInfo(
                isShowGoPaperless,
                docPreferencesData,
                goPaperlessBannerTextType
        )
    }

    // Serializes a JSON array of request models built from the filtered documents; missing type
    // ids and display names become empty strings. A null list serializes as "null".
    private fun toDocumentRequestJson(documentPreferences: List<Document>?): String =
            gson.toJson(documentPreferences?.map {
                DocumentPreferenceRequestModel(
                        it.getGroupGuid(),
                        it.getCommunicationChannel(),
                        it.documentTypeId.orEmpty(),
                        it.displayName.orEmpty(),
                        it.getShowNewLabel(),
                        it.communicationChannels
                )
            })

    // Only the first patient's claims are checked, and an empty patient list gives false;
    // the result is true when any claim has an open RFI. Non-success gives false, which hides
    // CC_PC features.
    override fun handlePendingClaimsResponse(claimSummaryResult: DataResult<*>): Boolean {
        if (claimSummaryResult is DataResult.Success) {
            return (claimSummaryResult.data as PendingClaimSummaryResponse).patient.firstOrNull()?.claims?.any {
                it.isRFIOpen
            } == true
        }
        return false
    }

    // Non-success results become Errors and stream errors are caught without logging.
    // handlePendingClaimsResponse reads every Error as no open RFI.
    override fun fetchPendingClaimSummary(): Single<DataResult<PendingClaimSummaryResponse>> {
        return claimsRepository.getClaimSummaryDetails().map {
            when (it) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "fetchPendingClaimSummary(): Success response on Pending claims.")
                    DataResult.Success(it.data)
                }
                is DataResult.Error -> {
                    kaiserDeviceLog.e(TAG, "fetchPendingClaimSummary(): Error while fetching PendingClaimSummary ${it.exception}")
                    DataResult.Error(it.exception)
                }
                else -> {
                    kaiserDeviceLog.e(TAG, "fetchPendingClaimSummary(): Error while fetching PendingClaimSummary data.")
                    DataResult.Error(IllegalStateException(it.toString()))
                }
            }.exhaustive
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    // The benefits content alone decides Error. With content present, a successful transition call
    // gives Success with MRN and region code. Any other transition result gives Partial without
    // those two fields and with a null transition code, which hides MMC_MT features. The proxy
    // coverage result is either tiered status for self or reshaped accumulator data for a proxy.
    private fun processCoverageAndBenefits(
        benefitsAemResponse: DataResult<*>,
        hypwUserTypeResponse: DataResult<*>,
        transitionResponse: DataResult<*>,
        goPaperlessResponse: DataResult<*>,
        yourPlanInformationResponse: DataResult<*>
    ): DataResult<Any?> {
        return if (benefitsAemResponse is DataResult.Success) {
            kaiserDeviceLog.i(TAG, "processCoverageAndBenefitsResponses(): Fetching Coverage and benefits information Success")
            val benefitsAndCoverageData = benefitsAemResponse.data as BenefitsAndCoverageResponseModel
            // Missing sections become an empty list, so the content still yields a result with no
            // sections.
            val sections = benefitsAndCoverageData.benefitsAndCoverage?.sections.orEmpty()
            val isNonTieredPlanFlag = isNonTieredPlan(hypwUserTypeResponse)
            val goPaperlessPreference = processGoPaperlessPreference(goPaperlessResponse)
            // Also refreshes or compares the stored subscriber MRN, which can hide plan
            // information for a proxy.
            val coverageInformation = buildCoverageInfo(yourPlanInformationResponse)
            // The resulting isShowDT is what lets MMC_DT features through
            // filterDisplayableFeatures.
            val accumulatorModel = buildAccumulatorModel(
                hypwUserTypeResponse, isNonTieredPlanFlag || !getSelectedProxyUser().isSelf
            )
            when (transitionResponse) {
                is DataResult.Success -> {
                    // The unchecked cast assumes the transition Success carries a
                    // MemberTransitionResponse.
                    val transitionCode = (transitionResponse.data as MemberTransitionResponse).transitionCode
                    DataResult.Success(
                        CoverageAndCostInformation(
                            sections = filterDisplayableFeatures(
                                goPaperlessPreference.isShowGoPaperless,
                                sections,
                                isNonTieredPlanFlag,
                                transitionCode,
                                false,
                                coverageInformation.isShowYPI,
                                benefitsAndCoverageData.benefitsAndCoverage?.proxyViews,
                                accumulatorModel.isShowDT
                            ),
                            docPreferencesData = goPaperlessPreference.docPreferencesData,
                            goPaperlessBannerTextType = goPaperlessPreference.goPaperlessBannerTextType,
                            commonlyUsedServiceOpenableLinks = benefitsAndCoverageData.benefitsAndCoverage?.commonlyUsedServiceOpenableLinks,
                            coverageStartDate = coverageInformation.coverageStartDate,
                            coverageEndDate = coverageInformation.coverageEndDate,
                            coveragePlanName = coverageInformation.coveragePlanName,
                            coveredMembers = coverageInformation.coveredMembers,
                            upcomingPlanStartDate = coverageInformation.upcomingPlanStartDate,
                            deductibleTrackerData = accumulatorModel,
                            mrn = coverageInformation.mrn,
                            regionCode = coverageInformation.regionCode,
                            subscriberInfo = coverageInformation.subscriber,
                            subscriberRelation = coverageInformation.subscriberRelation
                        )
                    )
                }
                else -> {
                    kaiserDeviceLog.i(TAG, "processCoverageAndBenefitsResponses(): Fetching Coverage and benefits information Partial")
                    // Same as the Success branch except that mrn and regionCode are left at their
                    // defaults and the transition code is null.
                    DataResult.Partial(
                        CoverageAndCostInformation(
                            sections = filterDisplayableFeatures(
                                goPaperlessPreference.isShowGoPaperless,
                                sections,
                                isNonTieredPlanFlag,
                                null,
                                false,
                                coverageInformation.isShowYPI,
                                benefitsAndCoverageData.benefitsAndCoverage?.proxyViews,
                                accumulatorModel.isShowDT
                            ),
                            docPreferencesData = goPaperlessPreference.docPreferencesData,
                            goPaperlessBannerTextType = goPaperlessPreference.goPaperlessBannerTextType,
                            commonlyUsedServiceOpenableLinks = benefitsAndCoverageData.benefitsAndCoverage?.commonlyUsedServiceOpenableLinks,
                            coverageStartDate = coverageInformation.coverageStartDate,
                            coverageEndDate = coverageInformation.coverageEndDate,
                            coveragePlanName = coverageInformation.coveragePlanName,
                            coveredMembers = coverageInformation.coveredMembers,
                            upcomingPlanStartDate = coverageInformation.upcomingPlanStartDate,
                            deductibleTrackerData = accumulatorModel,
                            subscriberInfo = coverageInformation.subscriber,
                            subscriberRelation = coverageInformation.subscriberRelation
                        )
                    )
                }
            }
        } else if (benefitsAemResponse is DataResult.Error) {
            kaiserDeviceLog.e(TAG, "processCoverageAndBenefitsResponses(): ${benefitsAemResponse.exception?.message}")
            // Keeps the content fetch's own exception.
            DataResult.Error(benefitsAemResponse.exception)
        } else {
            kaiserDeviceLog.e(TAG, "processCoverageAndBenefitsResponses(): Error while fetching Coverage And Benefits information")
            // Reached for Partial, AccessDenied or any other non-Success, non-Error content
            // result.
            DataResult.Error(Exception("Error while fetching Coverage And Benefits information"))
        }
    }

    // The billing-and-claims content alone decides Error. The current-balance result then picks
    // Success with billing fields, Success with blanks for AccessDenied, or Partial. Every branch
    // passes a non-tiered flag of false, no transition code, no plan info and no tracker, so
    // MMC_HYPW, MMC_MT and MMC_DT features are hidden and CC_EAB is kept only for the
    // benefitSummary feature.
    private fun processBillsAndClaims(
        bcAemResponse: DataResult<*>,
        costBalanceResponse: DataResult<*>,
        healthPaymentAccount: DataResult<*>,
        pendingClaimResponse: DataResult<*>,
        paperLessPrefResponse: DataResult<*>,
        premiumBillDetail: DataResult<*>
    ): DataResult<Any?> {
        return if (bcAemResponse is DataResult.Success) {
            kaiserDeviceLog.i(TAG, "processBillsAndClaimResponses(): Fetching Bills and Claims information Success")
            // Any Error from the claims fetch gives false, which hides CC_PC features.
            val requireRFIPendingClaims = handlePendingClaimsResponse(pendingClaimResponse)
            val goPaperlessPreference = processGoPaperlessPreference(paperLessPrefResponse)
            // Read after the zip completed, so it includes any update from this request's balance
            // fetch.
            val isEligibleForHealthPayment = coverageAndCostState.isHealthPaymentAccountEligibility
            // first is the error flag and second the balance text. Example: a balance Success with
            // text X gives (false, X); any other result gives (true, "").
            val accruedBalanceResponse = when (healthPaymentAccount) {
                is DataResult.Success -> Pair<Boolean, String?>(false, (healthPaymentAccount.data as HealthPaymentEligibilityBalanceInfo).healthPaymentAccountBalance)
                else -> Pair<Boolean, String?>(true, "")
            }
            // Computed once and reused by all three branches, so premium billing shows even when
            // the current balance failed.
            val premiumBillingResult = processPremiumBillingResponse(premiumBillDetail)
            val billingsAndClaimData = bcAemResponse.data as BillingsAndClaimResponseModel
            // The three branches differ only in the billing and health payment fields; the section
            // filtering is identical.
            when (costBalanceResponse) {
                is DataResult.Success -> {
                    kaiserDeviceLog.i(TAG, "processBillsAndClaimResponses(): Billing information Success")
                    val billingDetails = costBalanceResponse.data as BillingDetailsResponse
                    DataResult.Success(
                        CoverageAndCostInformation(
                            sections = filterDisplayableFeatures(
                                goPaperlessPreference.isShowGoPaperless,
                                billingsAndClaimData.billingAndClaims?.sections.orEmpty(),
                                false,
                                null,
                                requireRFIPendingClaims,
                                false,
                                billingsAndClaimData.billingAndClaims?.proxyViews,
                                false
                            ),
                            isUserGuarantor = isGuarantor(billingDetails.myChartContextResponse.code),
                            totalBillAmount = billingDetails.accountSummary.totalAmountDue.toDollarString(),
                            healthPaymentAccountBalance = accruedBalanceResponse.second,
                            isHealthPaymentAccountEligibility = isEligibleForHealthPayment,
                            isHealthPaymentAccountError = accruedBalanceResponse.first,
                            docPreferencesData = goPaperlessPreference.docPreferencesData,
                            goPaperlessBannerTextType = goPaperlessPreference.goPaperlessBannerTextType,
                            openableLinks = billingsAndClaimData.billingAndClaims?.openableLinks,
                            isSingleBillingOffice = billingDetails.guarantorAccount.any { it.billingSystem == "SBO" },
                            premiumBillingData = premiumBillingResult
                        )
                    )
                }
                is DataResult.AccessDenied -> {
                    // Care-away-from-home users land here; the result is still Success, but
                    // billing and health payment fields are blanked and the error flag is false,
                    // so no error is shown.
                    kaiserDeviceLog.i(TAG, "processBillsAndClaimResponses(): Access denied for Current Balance")
                    DataResult.Success(
                        CoverageAndCostInformation(
                            sections = filterDisplayableFeatures(
                                goPaperlessPreference.isShowGoPaperless,
                                billingsAndClaimData.billingAndClaims?.sections.orEmpty(),
                                false,
                                null,
                                requireRFIPendingClaims,
                                false,
                                billingsAndClaimData.billingAndClaims?.proxyViews,
                                false
                            ),
                            isUserGuarantor = false,
                            totalBillAmount = "",
                            healthPaymentAccountBalance = "",
                            isHealthPaymentAccountEligibility = false,
                            isHealthPaymentAccountError = false,
                            docPreferencesData = goPaperlessPreference.docPreferencesData,
                            goPaperlessBannerTextType = goPaperlessPreference.goPaperlessBannerTextType,
                            openableLinks = billingsAndClaimData.billingAndClaims?.openableLinks,
                            premiumBillingData = premiumBillingResult
                        )
                    )
                }
                else -> {
                    kaiserDeviceLog.i(TAG, "processBillsAndClaimResponses(): Fetching Bills and Claims information Partial")
                    // A failed current-balance call keeps health payment values but blanks the
                    // guarantor flag and total.
                    DataResult.Partial(
                        CoverageAndCostInformation(
                            sections = filterDisplayableFeatures(
                                goPaperlessPreference.isShowGoPaperless,
                                billingsAndClaimData.billingAndClaims?.sections.orEmpty(),
                                false,
                                null,
                                requireRFIPendingClaims,
                                false,
                                billingsAndClaimData.billingAndClaims?.proxyViews,
                                false
                            ),
                            isUserGuarantor = false,
                            totalBillAmount = "",
                            healthPaymentAccountBalance = accruedBalanceResponse.second,
                            isHealthPaymentAccountEligibility = isEligibleForHealthPayment,
                            isHealthPaymentAccountError = accruedBalanceResponse.first,
                            docPreferencesData = goPaperlessPreference.docPreferencesData,
                            goPaperlessBannerTextType = goPaperlessPreference.goPaperlessBannerTextType,
                            openableLinks = billingsAndClaimData.billingAndClaims?.openableLinks,
                            premiumBillingData = premiumBillingResult
                        )
                    )
                }
            }
        } else if (bcAemResponse is DataResult.Error) {
            kaiserDeviceLog.e(TAG, "processBillsAndClaimResponses(): ${bcAemResponse.exception?.message}")
            DataResult.Error(bcAemResponse.exception)
        } else {
            kaiserDeviceLog.e(TAG, "processBillsAndClaimResponses(): Error while fetching Bills and claims information")
            DataResult.Error(Exception("Error while fetching Bills and claims information"))
        }
    }

    // The signed-in member is requested with the literal id "self" instead of a relationship id.
    private fun fetchSelectedProxyPlanInfo(): Single<out DataResult<Any?>> {
        return if (getSelectedProxyUser().isSelf) fetchYourPlanInformation("self")
        else fetchYourPlanInformation(getSelectedProxyUser().relationshipId)
    }

    // Self reads the tiered status. A proxy reads accumulator data, reshaped by
    // buildCoverageDetails into the same HypwUserTypeResponse.
    private fun fetchProxyCoverageStatus(): Single<out DataResult<Any?>> =
        if (getSelectedProxyUser().isSelf) {
            fetchTieredUserStatus()
        } else {
            fetchAccumulatorData(getSelectedProxyUser().relationshipId)
        }

    // Builds the RefreshEvent result with positional constructor arguments. Success adds the
    // guarantor flag, the formatted total due, commonly used links and the single-billing-office
    // flag from the billing response. Partial, for any other billing result, leaves the guarantor
    // flag false and the total empty and omits the last two. Plan info and the tracker are off in
    // both.
    private fun buildCoverageWithBillingResult(
        goPaperlessPreference: PaperlessPreferenceInfo,
        coverageAndCostResult: DataResult.Success<*>,
        healthPaymentBalance: DataResult<*>,
        billingResponse: DataResult<*>,
        isEligibleForHealthPayment: Boolean,
        isNonTieredPlanFlag: Boolean,
        transitionCode: String?,
        requireRFIPendingClaims: Boolean
    ): DataResult<Any?> {
        // Same pair rule as processBillsAndClaims: (error flag, balance text), with a failed
        // balance giving (true, "").
        val accruedBalanceResponse = when (healthPaymentBalance) {
            is DataResult.Success -> Pair<Boolean, String?>(false, (healthPaymentBalance.data as HealthPaymentEligibilityBalanceInfo).healthPaymentAccountBalance)
            else -> Pair<Boolean, String?>(true, "")
        }
        // The unchecked cast relies on fetchCoverageAndCostDetails putting a validated
        // CoverageAndCost into its Success.
        val coverageAndCost = coverageAndCostResult.data as CoverageAndCost
        return if (billingResponse is DataResult.Success) {
            kaiserDeviceLog.i(TAG, "returnResult(): Fetching CoverageAndCost information with billing is Successful")
            val billingDetails = billingResponse.data as BillingDetailsResponse
            DataResult.Success(
                CoverageAndCostInformation(
                    filterDisplayableFeatures(
                        goPaperlessPreference.isShowGoPaperless,
                        coverageAndCost.sections,
                        isNonTieredPlanFlag,
                        transitionCode,
                        requireRFIPendingClaims,
                        false,
                        coverageAndCost.proxyViews,
                        false
                    ),
                    coverageAndCost.alternateDetails,
                    isGuarantor(billingDetails.myChartContextResponse.code),
                    billingDetails.accountSummary.totalAmountDue.toDollarString(),
                    accruedBalanceResponse.second,
                    isEligibleForHealthPayment,
                    accruedBalanceResponse.first,
                    goPaperlessPreference.docPreferencesData,
                    goPaperlessPreference.goPaperlessBannerTextType,
                    coverageAndCost.openableLinks,
                    coverageAndCost.commonlyUsedServiceOpenableLinks,
                    billingDetails.guarantorAccount.any { it.billingSystem == "SBO" }
                )
            )
        } else {
            kaiserDeviceLog.i(TAG, "returnResult(): Fetching CoverageAndCost information with billing is Partial")
            DataResult.Partial(
                CoverageAndCostInformation(
                    filterDisplayableFeatures(
                        goPaperlessPreference.isShowGoPaperless,
                        coverageAndCost.sections,
                        isNonTieredPlanFlag,
                        transitionCode,
                        requireRFIPendingClaims,
                        false,
                        coverageAndCost.proxyViews,
                        false
                    ),
                    coverageAndCost.alternateDetails,
                    false,
                    "",
                    accruedBalanceResponse.second,
                    isEligibleForHealthPayment,
                    accruedBalanceResponse.first,
                    goPaperlessPreference.docPreferencesData,
                    goPaperlessPreference.goPaperlessBannerTextType,
                    coverageAndCost.openableLinks
                )
            )
        }
    }

    // Any date containing "/4000" is treated as having no end. Example: "01/01/4000" gives "", and
    // null or empty also gives "".
    private fun sanitizeCoverageDate(endDate: String?): String {
        return if (endDate.isNullOrEmpty() || endDate.contains("/4000")) "" else endDate
    }

    // Fills plan fields from the first current coverage only, and isShowYPI becomes true only when
    // a current coverage exists. The first future coverage supplies the upcoming start date. Any
    // non-success leaves every field at its default, and updateSubscriberMrn may then turn
    // isShowYPI back off for a proxy.
    private fun buildCoverageInfo(yourPlanInfoResponse: DataResult<*>): YourPlanInformationData {
        val yourPlanInformationData = YourPlanInformationData()
        if (yourPlanInfoResponse is DataResult.Success) {
            val memberCoverage = (yourPlanInfoResponse.data as YPIMemberInformation).memberCoverage
            if (!memberCoverage.currentCoverages.isNullOrEmpty()) {
                val presentCoverage = memberCoverage.currentCoverages.first()
                yourPlanInformationData.coverageStartDate = presentCoverage.coverageInfo?.coverageStartDate
                // The end date passes through sanitizeCoverageDate while the start date is kept as
                // sent.
                yourPlanInformationData.coverageEndDate = sanitizeCoverageDate(presentCoverage.coverageInfo?.coverageThruDate)
                yourPlanInformationData.coveragePlanName = presentCoverage.coverageInfo?.planName
                yourPlanInformationData.regionCode = presentCoverage.coverageInfo?.regionCode
                yourPlanInformationData.mrn = presentCoverage.coverageInfo?.mrn

                //subscriber mrn for YPI
                yourPlanInformationData.subscriberMrn = presentCoverage.coverageInfo?.subscriberMrn

                // Gives null when any future coverage exists, so covered members are listed only
                // without an upcoming plan.
                yourPlanInformationData.coveredMembers = getFamilyMemberNames(memberCoverage)
                // Safe to call here because the branch already knows currentCoverages is
                // non-empty.
                yourPlanInformationData.subscriber = buildSubscriberName(memberCoverage)
                yourPlanInformationData.isShowYPI = true
            }
            if (!memberCoverage.futureCoverages.isNullOrEmpty()) {
                yourPlanInformationData.upcomingPlanStartDate = memberCoverage.futureCoverages.first().coverageInfo?.coverageStartDate
            }
            // Must run after subscriberMrn is filled above, because the proxy branch compares
            // against it.
            updateSubscriberMrn(yourPlanInfoResponse, yourPlanInformationData)
        }
        return yourPlanInformationData
    }

    // For self, stores the subscriber MRN of the first current coverage, or an empty string. For a
    // proxy, once a self MRN has been stored, plan information is hidden when the proxy's
    // subscriber MRN differs from it. A proxy viewed before any self load has stored an MRN keeps
    // isShowYPI unchanged.
    private fun updateSubscriberMrn(yourPlanInfoResponse: DataResult.Success<*>, yourPlanInformationData: YourPlanInformationData) {
        val ypiSubscriberMrn = coverageAndCostLocalRepository.loggedInUserSubscriberMrn
        when {
            getSelectedProxyUser().isSelf -> {
                coverageAndCostLocalRepository.loggedInUserSubscriberMrn = (yourPlanInfoResponse.data as YPIMemberInformation).memberCoverage.currentCoverages.firstOrNull()?.coverageInfo?.subscriberMrn?.toString().orEmpty() //subscriber mrn for YPI
            }
            !ypiSubscriberMrn.isNullOrEmpty() && !getSelectedProxyUser().isSelf -> {
                if (ypiSubscriberMrn != yourPlanInformationData.subscriberMrn) {
                    yourPlanInformationData.isShowYPI = false
                }
            }
        }
    }

    // Only called with at least one current coverage. When the relation is SUBSCRIBER and there is
    // no family list, or the family list is empty, the session user's name is used. Otherwise
    // family members whose relation is "subscriber", in any case, are joined with ", ". Example: a
    // null family list with relation "SPOUSE" passes the size check and returns null.
    private fun buildSubscriberName(it: MemberCoverage): String? {
        val family = it.currentCoverages.first().family
        // SUBSCRIBER is compared case-sensitively here, while family relations below ignore case.
        val isSubscriberWithoutFamily = (it.currentCoverages.first().coverageInfo?.subscriberRelation ?: "") == SUBSCRIBER && family == null
        if (!isSubscriberWithoutFamily && family?.size != 0) {
            return family?.filter { pr -> pr.relation.equals("subscriber", ignoreCase = true) }?.joinToString(", ") { pr -> "${pr.fName} ${pr.lName}" }
        }
        // Missing session names become empty strings, so the result can be a single space.
        return "${kpSessionManager.user?.firstName.orEmpty()} ${kpSessionManager.user?.lastName.orEmpty()}"
    }

    // Example: family [subscriber A B, spouse C D, child E F] with no future coverage gives "C D,
    // E F"; with any future coverage the result is null.
    private fun getFamilyMemberNames(it: MemberCoverage): String? {
        return if (!it.currentCoverages.isNullOrEmpty() && it.futureCoverages.isNullOrEmpty()) {
            it.currentCoverages.first().family?.filter { pr -> !pr.relation.equals("subscriber", ignoreCase = true) }?.map { pr -> "${pr.fName} ${pr.lName}" }
                    ?.joinToString(", ")
        } else {
            null
        }
    }

    // Counts only proxies other than self; a null list counts as none.
    fun hasActiveProxy(): Boolean = !(kpSessionManager.userSession.activeProxyListWithoutSelf.isNullOrEmpty())

    // getSelectedProxyUser takes its default self entry from the front of this order.
    fun fetchProxyList(): List<Proxy> {
        return kpSessionManager.userSession.sortedProxyList
    }

    // Non-success returns an all-default tracker. With &&, which binds tighter than ||, a Success
    // is dropped when its data is null, or when the product is not tiered and the self member is
    // selected; proxy data skips the tiered check. Otherwise family OOP status and the show flag
    // are computed, and the self-only or plan route fills the rest.
    private fun buildAccumulatorModel(it: DataResult<*>, isTieredPlanFlag: Boolean): DeductibleTrackerData {
        val amendedDeductibleData = DeductibleTrackerData()
        if (it is DataResult.Success) {
            // Example: self with productCode "HMO" passes because the isTieredPlan extension
            // accepts HMO; self with a code outside the supported list and not HMO returns with
            // isShowDT false.
            if (it.data == null || !(it.data as HypwUserTypeResponse).isTieredPlan() && getSelectedProxyUser().isSelf) {
                amendedDeductibleData.isShowDT = false
                return amendedDeductibleData
            }
            val hypwData = it.data as HypwUserTypeResponse
            // toBigDecimal().toInt() drops any fraction, so "1200.75" becomes 1200; text that is
            // not a number throws NumberFormatException.
            val familyAccumulated = hypwData.moopFamilyMed?.tier1?.accumulatedAmount?.toBigDecimal()?.toInt()
            val familyThreshold = hypwData.moopFamilyMed?.tier1?.thresholdAmount?.toBigDecimal()?.toInt()
            // A null threshold counts as 0. Example: 6000 accumulated against a 6000 threshold
            // gives true, and a null accumulated amount gives false.
            amendedDeductibleData.isFamilyOopLimitMet = familyAccumulated != null && familyAccumulated >= (familyThreshold ?: 0)

            val individualThreshold = hypwData.moopIndividualMed?.tier1?.thresholdAmount
            val selfOnlyThreshold = hypwData.moopSelfOnlyMed?.tier1?.thresholdAmount
            val familyThresholdAmount = hypwData.moopFamilyMed?.tier1?.thresholdAmount
            // The tracker is hidden only when all three MOOP thresholds are null or empty.
            val showDT = !(individualThreshold.isNullOrEmpty() && selfOnlyThreshold.isNullOrEmpty() && familyThresholdAmount.isNullOrEmpty())

            // The self-only figures are used only when the response says self-only and carries a
            // self-only MOOP; otherwise the plan route chooses between family and individual.
            if (hypwData.isSelfOnly == true && hypwData.moopSelfOnlyMed != null) {
                populateSelfOnlyMoop(hypwData, amendedDeductibleData, showDT)
            } else {
                populateMoopForPlan(it, amendedDeductibleData, hypwData, showDT, individualThreshold)
            }
        }
        return amendedDeductibleData
    }

    //Populate MOOP for 1) Self Only
    private fun populateSelfOnlyMoop(hypwDatatype: HypwUserTypeResponse, amended_deductible_data: DeductibleTrackerData, showDT: Boolean) {
        // Each populate function fills the same tracker fields from its own MOOP and deductible
        // tier and then calls applyLimitsAndPhase, which reads those fields back, so the call must
        // stay last.
        amended_deductible_data.productCode = hypwDatatype.productCode
        amended_deductible_data.thresholdAmount = hypwDatatype.moopSelfOnlyMed?.tier1?.thresholdAmount
        amended_deductible_data.accumulatedAmount = hypwDatatype.moopSelfOnlyMed?.tier1?.accumulatedAmount
        amended_deductible_data.remainingAmount = hypwDatatype.moopSelfOnlyMed?.tier1?.remainingAmount
        amended_deductible_data.deductibleLimit = hypwDatatype.deductibleSelfOnlyMed?.tier1?.thresholdAmount
        amended_deductible_data.deductibleRemaining = hypwDatatype.deductibleSelfOnlyMed?.tier1?.remainingAmount
        amended_deductible_data.deductibleAccumulated = hypwDatatype.deductibleSelfOnlyMed?.tier1?.accumulatedAmount
        applyLimitsAndPhase(amended_deductible_data, hypwDatatype, showDT)
    }

    //Populate MOOP for 2) Individual Moop
    private fun populateIndividualMoop(amended_deductible_data: DeductibleTrackerData, hypwDatatype: HypwUserTypeResponse, showDT: Boolean) {
        amended_deductible_data.productCode = hypwDatatype.productCode
        amended_deductible_data.thresholdAmount = hypwDatatype.moopIndividualMed?.tier1?.thresholdAmount
        amended_deductible_data.accumulatedAmount = hypwDatatype.moopIndividualMed?.tier1?.accumulatedAmount
        amended_deductible_data.remainingAmount = hypwDatatype.moopIndividualMed?.tier1?.remainingAmount
        amended_deductible_data.deductibleLimit = hypwDatatype.deductibleIndividualMed?.tier1?.thresholdAmount
        amended_deductible_data.deductibleRemaining = hypwDatatype.deductibleIndividualMed?.tier1?.remainingAmount
        amended_deductible_data.deductibleAccumulated = hypwDatatype.deductibleIndividualMed?.tier1?.accumulatedAmount
        applyLimitsAndPhase(amended_deductible_data, hypwDatatype, showDT)
    }

    //Populate MOOP for 3) Family Moop
    private fun populateFamilyMoop(amended_deductible_data: DeductibleTrackerData, hypwDatatype: HypwUserTypeResponse, showDT: Boolean) {
        amended_deductible_data.isFamilyPlan = true
        amended_deductible_data.productCode = hypwDatatype.productCode
        amended_deductible_data.thresholdAmount = hypwDatatype.moopFamilyMed?.tier1?.thresholdAmount
        amended_deductible_data.accumulatedAmount = hypwDatatype.moopFamilyMed?.tier1?.accumulatedAmount
        amended_deductible_data.remainingAmount = hypwDatatype.moopFamilyMed?.tier1?.remainingAmount
        amended_deductible_data.deductibleLimit = hypwDatatype.deductibleFamilyMed?.tier1?.thresholdAmount
        amended_deductible_data.deductibleRemaining = hypwDatatype.deductibleFamilyMed?.tier1?.remainingAmount
        amended_deductible_data.deductibleAccumulated = hypwDatatype.deductibleFamilyMed?.tier1?.accumulatedAmount
        applyLimitsAndPhase(amended_deductible_data, hypwDatatype, showDT)
    }

    private fun isFamilyWithoutTransitionCode(
        it: DataResult.Success<*>,
        individualThreshold: String?
    ): Boolean {
        // isSelfOnly == false is false for a null flag, unlike a negation.
        val isSelfOnlyFalse = (it.data as HypwUserTypeResponse).isSelfOnly == false
        return isSelfOnlyFalse && !individualThreshold.isNullOrEmpty()
    }

    private fun populateMoopForPlan(
        it: DataResult.Success<*>,
        amended_deductible_data: DeductibleTrackerData,
        hypwDatatype: HypwUserTypeResponse,
        showDT: Boolean,
        individualThreshold: String?
    ) {
        // True when only a family MOOP tier exists; proxy data from buildCoverageDetails never
        // gets here.
        val hasOnlyFamilyMoop = (it.data as HypwUserTypeResponse).moopIndividualMed?.tier1 == null &&
                (it.data as HypwUserTypeResponse).moopFamilyMed?.tier1 != null

        // Checked in order: family-only, then family OOP limit met, then an individual threshold.
        // If none holds, only isFamilyOopLimitMet is set and the other tracker fields, isShowDT
        // included, keep their defaults.
        when {
            hasOnlyFamilyMoop -> {
                populateFamilyMoop(amended_deductible_data, hypwDatatype, showDT)
            }
            // Example: family accumulated 6000 against threshold 6000 shows family figures even
            // when an individual tier exists.
            amended_deductible_data.isFamilyOopLimitMet == true -> {
                populateFamilyMoop(amended_deductible_data, hypwDatatype, showDT)
            }
            // Holds exactly when individualThreshold is non-empty, since the first part already
            // requires that.
            isFamilyWithoutTransitionCode(it, individualThreshold) || !individualThreshold.isNullOrEmpty() -> {
                populateIndividualMoop(amended_deductible_data, hypwDatatype, showDT)
            }
        }
    }

    // Derives the limit-met flags and the phase from the fields just filled. The deductible counts
    // as met only for supported product codes, so HMO never reports it. The OOP limit applies to
    // every code. Amounts are truncated to whole numbers for the flags, while calculatePhase
    // compares floats.
    private fun applyLimitsAndPhase(
        amendedDeductibleData: DeductibleTrackerData, hypwDatatype: HypwUserTypeResponse, showDT: Boolean) {
        val amendedDeductibleAmtInt = amendedDeductibleData.deductibleAccumulated?.toBigDecimal()?.toInt()
        val amendedDeductibleLimitInt = amendedDeductibleData.deductibleLimit?.toBigDecimal()?.toInt()
        val amendedMoopAmtInt = amendedDeductibleData.accumulatedAmount?.toBigDecimal()?.toInt()
        val amendedMoopLimitInt = amendedDeductibleData.thresholdAmount?.toBigDecimal()?.toInt()

        // A null limit counts as 0. Example: DHMO with deductibleAccumulated "1500.9" becomes 1500
        // against limit "1500", so the deductible is met.
        amendedDeductibleData.isDeductibleLimitMet = (amendedDeductibleAmtInt!=null && amendedDeductibleData.productCode in getSupportedProductCodes() && amendedDeductibleAmtInt >= (amendedDeductibleLimitInt?:0))
        amendedDeductibleData.isOopLimitMet = (amendedMoopAmtInt!=null && amendedMoopAmtInt >= (amendedMoopLimitInt?:0))
        // Uses the raw strings, so fractions count here though they are dropped in the flags
        // above.
        amendedDeductibleData.phase = calculatePhase(amendedDeductibleData.accumulatedAmount,
                amendedDeductibleData.thresholdAmount,
                amendedDeductibleData.deductibleLimit,
                amendedDeductibleData.deductibleAccumulated,
                amendedDeductibleData.productCode)

        // Set only on the populate routes; the early return in buildAccumulatorModel sets it false
        // directly.
        amendedDeductibleData.isShowDT = showDT
        //Flag for DT view
        amendedDeductibleData.isTieredPlan = hypwDatatype.isTieredPlan
    }

    // HMO has two phases: phase2 once the MOOP is met, else phase1. Supported codes have three:
    // phase3 when MOOP and deductible are both met, phase2 when only the deductible is, else
    // phase1. Any other code gives null. A null amount counts as not met, and text that is not a
    // number throws NumberFormatException.
    fun calculatePhase(
        accumulatedAmount: String?,
        thresholdAmount: String?,
        deductibleLimit: String?,
        deductibleAccumulated: String?,
        productCode: String?
    ): String? {
        val metMoop = thresholdAmount != null && accumulatedAmount != null && accumulatedAmount.toFloat() >= thresholdAmount.toFloat()
        val metDedThreshold = deductibleLimit != null && deductibleAccumulated != null && deductibleAccumulated.toFloat() >= deductibleLimit.toFloat()
        // Order matters: for supported codes, a met MOOP with an unmet deductible still falls
        // through to phase1.
        return when {
            productCode == "HMO" && metMoop -> "phase2"
            productCode == "HMO" -> "phase1"
            (productCode in getSupportedProductCodes()) && (metMoop && metDedThreshold) -> "phase3"
            (productCode in getSupportedProductCodes()) && metDedThreshold -> "phase2"
            (productCode in getSupportedProductCodes()) -> "phase1"
            else -> null
        }
    }

    // Adds HMO to the supported codes; this extension, not the isTieredPlan property, decides the
    // early exit in buildAccumulatorModel.
    private fun HypwUserTypeResponse.isTieredPlan(): Boolean = this.productCode in getSupportedProductCodes() || this.productCode == "HMO"

    // HMO is deliberately absent here, which keeps it out of the deductible rules and the
    // three-phase path.
    private fun getSupportedProductCodes() = listOf("DHMO", "HDHP", "PPO", "POS")

    // MMC_MT features need a non-self-funded account and a non-empty transition code; every other
    // code passes.
    @VisibleForTesting
    fun handleMemberTransition(killSwitchCode: String, transitionCode: String?): Boolean {
        return when (killSwitchCode) {
            "MMC_MT" -> {
                !kpSessionManager.userAccount.isSelfFunded && !transitionCode.isNullOrEmpty()
            }
            else -> true
        }
    }

    // First keeps sections that are shown, qualify by type, header or a GO_PL, MMC_MT or MMC_SUBC
    // feature, and have at least one shown subsection. Each kept section's features must then pass
    // every handler, and sections left empty are dropped. Self gets the self-funded reordering,
    // while a proxy goes through filterProxySections.
    override fun filterDisplayableFeatures(
        showPaperLess: Boolean,
        sections: List<CoverageAndCostSection>,
        isNonTieredPlanFlag: Boolean,
        coverageInfoResponse: String?,
        showPendingClaimInfo: Boolean,
        showYourPlanInfo: Boolean,
        proxyList: List<CoverageAndCostFeature>?,
        showDTView: Boolean
    ): List<CoverageAndCostSection> {
        // Read once so the whole filter uses one selection; this throws when no self proxy can be
        // found.
        val selectedProxyUser = getSelectedProxyUser()
        // The section test looks at features before they are filtered, so a section can qualify on
        // a feature that a handler later removes; the empty-section filter then drops it.
        return sections.filter { section ->
            // Check conditions for including the section based on various criteria
            (section.showSection &&
                    (section.sectionType == ViewType.INFO_SECTION ||
                            section.sectionType == ViewType.DT_SECTION ||
                            section.sectionHeader.isNotEmpty() ||
                            (showPaperLess && shouldDisplayFeature(section.features, "GO_PL")) ||
                            (!coverageInfoResponse.isNullOrEmpty() && shouldDisplayFeature(section.features, "MMC_MT")) ||
                            shouldDisplayFeature(section.features, "MMC_SUBC")) &&
                    section.features.any { it.showSubsection })
        }.map { section ->
            // Filter and transform each section
            section.copy(features = section.features.filter { feature ->
                feature.showSubsection &&
                        hasEntitlementsForUser(feature.entitlementCodes) &&
                        handleHowYourPlanWorksFeature(isNonTieredPlanFlag, feature.killSwitchCode) &&
                        handleMemberTransition(feature.killSwitchCode, coverageInfoResponse) &&
                        handleSelfFundedFeature(feature) &&
                        handleMedicareNonPartDFeature(feature.killSwitchCode) &&
                        handlePendingClaimsFeature(feature.killSwitchCode, showPendingClaimInfo) &&
                        handleEstimatedAnnualBenefitsFeature(feature, showYourPlanInfo) &&
                        handleCareAwayFromHomeFeature(feature) &&
                        handleDTViewFeature(feature.killSwitchCode, showDTView) &&
                        handleMedicationHistory(feature.killSwitchCode)
            })
        }.filter { it.features.isNotEmpty() } // Remove empty sections after filtering
            .let { updatedSections ->
                // Handle different logic based on whether the user is "self"
                if (selectedProxyUser.isSelf) {
                    kaiserDeviceLog.i(TAG, "filterDisplayableFeatures(): filtered CoverageAndCost SectionList for self")
                    // Runs on the freshly filtered list, so the in-place swap only affects this
                    // result.
                    updatedSections.reOrderSectionsForSelfFunded()
                } else {
                    kaiserDeviceLog.i(TAG, "filterDisplayableFeatures(): filtered CoverageAndCost SectionList for proxy")
                    // Proxy filtering works on sections already filtered for the signed-in user,
                    // so self entitlements still apply first.
                    filterProxySections(updatedSections, proxyList, selectedProxyUser)
                }
            }
    }

    // The alternate header is used only when it passes isNotKpBlank; the elvis covers a null that
    // slips past that check.
    private fun getProxySectionHeader(section: CoverageAndCostSection): String {
        return if (section.altSectionHeader.isNotKpBlank()) {
            section.altSectionHeader ?: section.sectionHeader
        } else {
            section.sectionHeader
        }
    }

    // Keeps features marked enableForProxy == true that the proxy is entitled to, with a null flag
    // counting as false. Sections are shown only when a non-info section remains and the proxy
    // holds HCO_FEATURES. A proxy header section always comes first. Its features come from
    // proxyList by layout: PROXY_ERROR for self-funded, PROXY_UNAUTHORIZED when sections are not
    // shown, else PROXY_INFO.
    private fun filterProxySections(
        sections: List<CoverageAndCostSection>,
        proxyList: List<CoverageAndCostFeature>?,
        proxy: Proxy
    ): List<CoverageAndCostSection> {
        // Only the first plan info decides the self-funded case.
        val planInformation: ProxyPlanInformation = proxy.getPlanInfos()[0]
        val isSelfFunded = planInformation.selfFunded
        val proxySections = sections.map { section ->
            section.copy(
                sectionHeader = getProxySectionHeader(section),
                features = section.features.filter { feature ->
                    feature.enableForProxy == true &&
                            isProxyEntitledToFeature(feature.entitlementCodes, proxy.relationshipId, feature.killSwitchCode)
                }
            )
        }.filter { it.features.isNotEmpty() }
        // Example: a proxy left with only INFO sections gets false here, so only the unauthorized
        // header section is returned.
        val hasNonInfoSection = proxySections.any { it.sectionType != ViewType.INFO_SECTION }
        val showProxySections = hasNonInfoSection && entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.HCO_FEATURES)
        // Without proxy views from content, the header section has no features but is still
        // returned.
        val proxyFeatures = if (proxyList != null) {
            when {
                isSelfFunded == true -> proxyList.filter { it.layoutType == ViewType.PROXY_ERROR }
                !showProxySections -> proxyList.filter { it.layoutType == ViewType.PROXY_UNAUTHORIZED }
                else -> proxyList.filter { it.layoutType == ViewType.PROXY_INFO }
            }
        } else {
            emptyList()
        }
        val proxyHeaderSection = CoverageAndCostSection(
            sectionHeader = "",
            showSection = true,
            sectionType = ViewType.PROXY_SECTION,
            features = proxyFeatures
        )
        // A self-funded proxy gets the header section alone even when it holds every entitlement.
        return if (isSelfFunded != true && showProxySections) {
            listOf(proxyHeaderSection) + proxySections
        } else {
            listOf(proxyHeaderSection)
        }
    }

    // Entitlements are checked against the session guId. An empty list passes, and a code with no
    // known entitlement fails.
    private fun hasEntitlementsForUser(entitlementCodes: List<Int>): Boolean {
        entitlementCodes.forEach {
            val entitlement = getEntitlementByEntitlementCode(it)
            if (entitlement == null || !entitlementsManager.hasEntitlement(kpSessionManager.guId, entitlement)) {
                return false
            }
        }
        return true
    }

    // MMC_HYPW appears only for non-self-funded accounts whose plan is known to be non-tiered.
    private fun handleHowYourPlanWorksFeature(isNonTieredPlanFlag: Boolean, killSwitchCode: String): Boolean {
        return when (killSwitchCode) {
            "MMC_HYPW" -> {
                !kpSessionManager.userAccount.isSelfFunded && isNonTieredPlanFlag
            }
            else -> true
        }
    }

    // Self-funded accounts keep only the listed kill switch codes and benefit summary features.
    // Everyone else loses the two submit-claim-info features.
    private fun handleSelfFundedFeature(feature: CoverageAndCostFeature): Boolean {
        return if (kpSessionManager.userAccount.isSelfFunded) {
            SELF_FUNDED_KILL_SWITCH_CODES.contains(feature.killSwitchCode) || feature.iconId == IconType.BENEFIT_SUMMARY
        } else {
            feature.iconId != IconType.SUBMIT_CLAIM_INFO && feature.iconId != IconType.PS_SUBMIT_CLAIM_INFO
        }
    }

    private fun handleMedicareNonPartDFeature(killSwitchCode: String): Boolean {
        if (killSwitchCode == "MMC_DCE") {
            val consumerPlanType = kpSessionManager.userAccount?.consumerPlanType
            // String?.equals is null-safe in Kotlin, so a missing plan type keeps the feature.
            if (consumerPlanType.equals("KFHP_MEDICARE_NON_PART_D")) {
                return false
            }
        }
        return true
    }

    // MMC_CAB is hidden for care-away-from-home users here, even though isProxyEntitledToFeature
    // passes it for proxies.
    private fun handleCareAwayFromHomeFeature(feature: CoverageAndCostFeature): Boolean {
        if (feature.killSwitchCode == "MMC_CAB" && kpSessionManager.user.isCareAwayFromHome()) {
            return false
        }
        return true
    }

    // MMC_DT appears only for non-self-funded accounts when the tracker model's isShowDT is true.
    private fun handleDTViewFeature(killSwitchCode: String, showDTView: Boolean): Boolean {
        return when (killSwitchCode) {
            "MMC_DT" -> !kpSessionManager.userAccount.isSelfFunded && showDTView
            else -> true
        }
    }

    // MMC_MPH requires a GRANTED access level; any other level hides it.
    private fun handleMedicationHistory(killSwitchCode: String): Boolean {
        return when (killSwitchCode) {
            "MMC_MPH" -> featureAccessManager.getAccessLevel(Feature.MEDICAL_PAYMENT_HISTORY) == FeatureAccessLevel.GRANTED
            else -> true
        }
    }

    // CC_PC features follow the open-RFI flag from handlePendingClaimsResponse; every other code
    // passes.
    fun handlePendingClaimsFeature(killSwitchCode: String, showPendingClaimInfo: Boolean): Boolean {
        return when (killSwitchCode) {
            KILL_SWITCH_CODE_CC_PC -> showPendingClaimInfo
            else -> true
        }
    }

    // CC_EAB is kept either as the plan information layout when plan information is shown, or as
    // the benefitSummary feature regardless of that flag.
    private fun handleEstimatedAnnualBenefitsFeature(feature: CoverageAndCostFeature, showYourPlanInformation: Boolean): Boolean {
        return when (feature.killSwitchCode) {
            "CC_EAB" -> (showYourPlanInformation && feature.layoutType == ViewType.YOUR_PLAN_INFORMATION) || feature.featureId == "benefitSummary"
            else -> true
        }
    }

    // Looks only at kill switch codes, not showSubsection, so hidden features still count.
    @VisibleForTesting
    fun shouldDisplayFeature(features: List<CoverageAndCostFeature>, killSwitchCode: String): Boolean {
        return features.any { it.killSwitchCode == killSwitchCode }
    }

    // Only for self-funded accounts with more than one section. The first section holding an info
    // banner or due date reminder trades places with the first holding PS_SUBMIT_CLAIM_INFO, in
    // place. If either is missing, or both are the same section, the order is unchanged.
    private fun List<CoverageAndCostSection>.reOrderSectionsForSelfFunded(): List<CoverageAndCostSection> {
        if (kpSessionManager.userAccount.isSelfFunded && this.size > 1) {
            val infoBannerSectionIndex = this.indexOfFirst { section -> section.features.any { it.iconId == IconType.INFO_BANNER || it.iconId == IconType.DUE_DATE_REMINDER } }
            val pendingClaimSectionIndex = this.indexOfFirst { section -> section.features.any { it.iconId == IconType.PS_SUBMIT_CLAIM_INFO } }

            if (infoBannerSectionIndex != -1 && pendingClaimSectionIndex != -1) {
                Collections.swap(this, infoBannerSectionIndex, pendingClaimSectionIndex)
            }
        }
        return this
    }

    companion object {
        private const val TAG = "Coverage & Costs:CoverageAndCostsUseCaseImpl"

        /**
         * Keys become the parts of the banner text type, joined sorted. mapOf keeps insertion
         * order, so a type id listed under two keys would take the first.
         */
        private val documentTypeCodes = mapOf(
                "EOB" to arrayOf("2", "12", "13"),
                "MB" to arrayOf("5"),
                "PB" to arrayOf("54")
        )

        // Kill switch codes of the features shown to self-funded members
        private val SELF_FUNDED_KILL_SWITCH_CODES = listOf(
                "MMC_SUBC", "MC_MBP", "MC_GBP", "MMC_CAB", "MMC_BAC", "MMC_FMCE", "MMC_MCE",
                "MMC_DCE", "MMC_MPH", "MMC_PS", "MMC_MFA", "MMC_DDR", "MMC_HPB", "MMC_WBC"
        )
    }
}

/**
 * Only documents whose channel equals this text count toward the Go Paperless banner and request
 * data.
 */
internal const val COMMUNICATION_CHANNEL_TYPE = "Direct Mail"

/**
 * The kill switch code that handlePendingClaimsFeature gates on the open-RFI flag.
 */
internal const val KILL_SWITCH_CODE_CC_PC = "CC_PC"

/**
 * Compared case-sensitively with the coverage's subscriberRelation in buildSubscriberName.
 */
private const val SUBSCRIBER = "SUBSCRIBER"
