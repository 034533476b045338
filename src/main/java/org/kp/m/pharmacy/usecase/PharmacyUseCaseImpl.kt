/*
 * Turns entitlement checks and feature access levels into yes/no gates for the pharmacy screens,
 * and runs the RxJava flows behind checkout and auto-refill. Results from the remote sources for
 * member details, trial claims, delivery eligibility, health payment balance and auto-refill
 * enrollment are written into shared state objects: the shopping cart, cart/address state, card
 * selection, order session, cache and local stores. Most public methods return a Single or Maybe
 * of DataResult and turn remote outcomes into Success, Partial, AccessDenied or Error values.
 * Auto-refill enrollment runs as a chain: local preference edits, then a remote preference push,
 * then refill reminder enrollment, then remote auto-refill enrollment, then a local insert. A
 * fallback write runs when the remote step fails.
 */
package org.kp.m.pharmacy.usecase

import android.content.ContentValues
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCase
import org.kp.m.pharmacy.business.PrescriptionsDelegate
import org.kp.m.pharmacy.business.UserProfileManager
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.business.bff.FulfilmentType.Companion.isRapidDelivery
import org.kp.m.pharmacy.cart.usecase.doesNotContainsLegacyCall
import org.kp.m.pharmacy.checkoutflow.usecase.PaymentEntitlement
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.data.model.PharmacySelectionState
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.ProfileDetailsItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.data.model.isOnePrescriptionOrderedForSubscriber
import org.kp.m.pharmacy.data.model.isRARCheckRequired
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepository
import org.kp.m.pharmacy.memberdetails.repository.remote.MemberDetailsRemoteDataSource
import org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel.Card
import org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel.MemberDetailsResponseModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.repository.remote.AutoRefillEnrollmentRemoteDataSource
import org.kp.m.pharmacy.repository.remote.requestmodel.RxAutoRefill
import org.kp.m.pharmacy.repository.remote.responsemodel.AutoRefillEnrollmentResponse
import org.kp.m.pharmacy.repository.remote.responsemodel.RxAutoRefillEnrollmentStatus
import org.kp.m.pharmacy.repository.remote.responsemodel.PharmacyEligibilityResponse
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource
import org.kp.m.pharmacy.revieworder.repository.remote.ReviewOrderRemoteDataSource
import org.kp.m.pharmacy.trialclaims.RequestMode
import org.kp.m.pharmacy.trialclaims.repository.remote.TrialClaimsRemoteDataSource
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse
import org.kp.m.pharmacy.usecase.model.RxAutoRefillStatus
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so code outside the class builds instances through the companion's
 * create. The cart, address, selection and order objects are injected and changed in place by the
 * methods below, not copied, so later reads through these references see those changes.
 */
class PharmacyUseCaseImpl private constructor(
    private val pharmacyRemoteRepository: AutoRefillEnrollmentRemoteDataSource,
    private val memberDetailsRemoteRepository: MemberDetailsRemoteDataSource,
    private val pharmacyLocalRepository: PharmacyCache,
    private val trialClaimsRemoteRepository: TrialClaimsRemoteDataSource,
    private val findByRxRemoteRepository: FindByRxRemoteRepository,
    private val shoppingCart: ShoppingCartState,
    private val userAddress: PharmacyCartState,
    private val pharmacyModule: PharmacyModule,
    private val entitlementsManager: EntitlementRepository,
    private val profileDetails: PharmacySelectionState,
    private val profileDetailsItem: ProfileDetailsItem,
    private val sessionManager: SessionManager,
    private val pharmacyPrescriptionDelegate: PrescriptionsDelegate,
    private val pharmacyOrder: PharmacyOrderSession,
    private val featureAccessManager: AccessLevelProvider,
    private val healthPaymentAccountRemoteRepository: ReviewOrderRemoteDataSource,
    private val healthPaymentAccountLocalRepository: ReviewOrderLocalDataSource,
    private val pharmacyUserProfileDelegate: UserProfileManager,
    private val pharmacyDetailLocalRepository: AutoRefillLocalDataSource,
    private val rxRefillReminderLocalRepository: RefillReminderLocalDataSource,
    private val addUpdateDeliveryAddressUseCase: AddressUseCase,
    val pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow,
) : PharmacyUseCases {

    override fun entitledToSeeLandingScreen(): Boolean {
        // Only the self entitlement is checked; no feature access level is involved.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_LANDING_SCREEN)
    }

    // Both PHARMACY_NATIVE and HCO_FEATURES must be held for self; if either is missing the result
    // is false.
    override fun entitledToPharmacyNativeFeature(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_NATIVE) &&
                entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES)
    }

    // Delegates to fetchMemberDetails, naming only includeAR, so the forced card update flag keeps
    // its declared default.
    override fun fetchAddressDetails(includeAR: Boolean): Single<DataResult<List<UserAddressItem>>> {
        return fetchMemberDetails(includeAR = includeAR)
    }

    override fun setSpecialInstructionsForRapidDeliveryMethod(instructions: String) {
        // Overwrites any earlier instructions in the cache; nothing here validates or trims the
        // text.
        pharmacyLocalRepository.deliveryInstructions = instructions
    }

    override fun getAutoRefillEnrollmentStatusList(): Single<List<AutoRefillLocalModel>> {
        // Reads stored enrollment rows straight from the local source, with no remote call.
        return pharmacyDetailLocalRepository.getAutoRefillEnrollmentStatusList()
    }

    // Loads auto-refill enrollment from the server at most when nothing is known locally. With
    // auto-refill disabled, it only records a false response status for the current guId.
    override fun fetchAutoRefillEnrollmentStatus(): Single<Unit> {
        if (!isAutoRefillEnabled()) {
            // The Single from saveAutoRefillStatus does the upsert only when subscribed, so the
            // caller must subscribe for the false status to be stored.
            return saveAutoRefillStatus(false)
        }
        return pharmacyDetailLocalRepository.getAutoRefillEnrollmentStatusList().flatMap { autoRefillList ->
            val hasAutoRefillResponse = hasAutoRefillResponse()
            // The remote fetch happens only when both are true: the local list is empty and no
            // response status was saved for this user. Example: empty list with saved flag true
            // skips the network. A non-empty list also skips it, whatever the flag.
            if (autoRefillList.isEmpty() && !hasAutoRefillResponse) {
                // On Success the enrollment statuses go through updateAutoRefillEnrollment, which
                // may unenroll excluded drugs before storing. Any other result ends the flow with
                // Unit and stores nothing.
                pharmacyRemoteRepository.fetchAutoRefillEnrollmentStatus().flatMap { result ->
                    when (result) {
                        is DataResult.Success -> updateAutoRefillEnrollment((result.data as AutoRefillEnrollmentResponse).autoRefillEnrollmentStatus)
                        else -> Single.just(Unit)
                    }
                }
            } else {
                // Local data already exists, so the Single completes with Unit without touching
                // the server.
                Single.just(Unit)
            }
        }
    }

    override fun isEntitledForAutoRefill(): Boolean {
        // Auto-refill needs both the auto-refill and refill reminder entitlements for self.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_AUTO_REFILL) &&
                entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REFILL_REMINDERS)
    }

    override fun isEntitledForCostQtyModel(): Single<DataResult<Boolean>> {
        // Computed synchronously and wrapped, so this Single never emits Error or AccessDenied.
        return Single.just(DataResult.Success(hasCostQtyModelAccess()))
    }

    override fun isEntitledForTempusWebview(): Boolean {
        // The entitlement alone is not enough; the TEMPUS_WEBVIEW_PAYMENT_CHANGE access level must
        // also be GRANTED.
        val isEntitled =
            entitlementsManager.hasEntitlementForSelf(Entitlement.FEATURES_TEMPUS_MPM_EWALLET)
        return isEntitled && isTempusFeatureEnabledThroughFeatureFlag()
    }

    override fun isEntitledPharmacyLocatorInventory(): Boolean {
        // Needs both the self entitlement and a GRANTED access level for the same locator
        // inventory feature.
        val hasEntitlement =
            entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_LOCATOR_INVENTORY)
        return hasEntitlement && isFeatureAccessManagerEnabledForPharmacyLocatorInventory()
    }

    override fun isEntitledRememberMyPharmacy(): Boolean {
        // Needs the REMEMBER_MY_PHARMACY entitlement and a GRANTED access level for the matching
        // feature.
        val hasEntitlement =
            entitlementsManager.hasEntitlementForSelf(Entitlement.REMEMBER_MY_PHARMACY)
        return hasEntitlement && isFeatureAccessManagerEnabledForRememberMyPharmacy()
    }

    override fun isGetProfileAPISuccess(): Boolean {
        // Reads the flag held by the pharmacy notification use case, not the one held by the
        // settings provider used in getSuccessfullyOrderedAutoRefillEligiblePrescriptions.
        return pharmacyNotificationPreferencesUseCase.isGetProfileAPISuccess
    }

    override fun isEntitledForAFCCostNPMOO(): Single<DataResult<Boolean>> {
        // Like isEntitledForCostQtyModel, the value is computed at once and always wrapped in
        // Success.
        return Single.just(DataResult.Success(hasAfcCostNpmooAccess()))
    }

    override fun getSuccessfullyOrderedAutoRefillEligiblePrescriptions():
            Single<List<PrescriptionDetails>> {
        // All four checks must pass. Because && short-circuits, later checks, including the cart
        // scan in hasEligibleCartItems, are skipped once one fails.
        val isSuccessfullyOrderedAutoRefillEligible =
            shouldShowAutoRefillBanner() && notificationSettingsProviderUseCase.isGetProfileAPISuccess() &&
                    hasAutoRefillResponse() && hasEligibleCartItems()
        // When the conditions hold, the list is built from the current cart by
        // getAutoRefillEligiblePrescriptions; otherwise an empty list is emitted.
        return if (isSuccessfullyOrderedAutoRefillEligible) {
            getAutoRefillEligiblePrescriptions()
        } else {
            Single.just(listOf())
        }
    }

    // Runs two calls in sequence, eligibility and then balance, and records the eligibility
    // outcome in the review order local source.
    override fun fetchHealthPaymentDataForOrderDetails(): Single<DataResult<Boolean>> {
        // Without the entitlement, or when the cart fails isOnePrescriptionOrderedForSubscriber,
        // no network call is made and the local flag is cleared.
        if (!isEligibleToShowHealthPaymentData()) {
            healthPaymentAccountLocalRepository.isEligibleForHealthPaymentAccount = false
            return Single.just(DataResult.AccessDenied(false))
        }

        // Errors raised by the eligibility Single itself are not caught here and reach the
        // subscriber as stream errors.
        return healthPaymentAccountRemoteRepository.getEligibilityCheck().flatMap {
            when (it) {
                is DataResult.Success -> {
                    // The flag is set before the balance call, so it stays true even if the
                    // balance request later fails.
                    healthPaymentAccountLocalRepository.isEligibleForHealthPaymentAccount = true
                    // The date of birth from the eligibility response is needed as input to the
                    // balance request.
                    fetchHealthPaymentBalance(it.data.healthPaymentAccountResponse.dateOfBirth)
                }

                else -> {
                    // Any non-Success result, including Partial or AccessDenied, marks the account
                    // ineligible and yields a generic Error.
                    healthPaymentAccountLocalRepository.isEligibleForHealthPaymentAccount = false
                    Single.just<DataResult<Boolean>>(
                        DataResult.Error(
                            IllegalStateException("Health payment API Call failed")
                        )
                    )
                }
            }.exhaustive
        }
    }

    // Picks the enrollment route in priority order. An existing profile phone wins, then the
    // preferences-screen path, else an error.
    override fun turnOnAutoRefill(
        isShowAutoRefillPreferencesEnabled: Boolean,
        newMobileNumber: String,
        autoRefillEligibleRxList: List<PrescriptionDetails>,
    ): Single<DataResult<Unit>> {
        // A profile phone that is not blank lets enrollment go ahead at once; in that case
        // newMobileNumber is ignored.
        val hasProfilePhoneNumber =
            pharmacyNotificationPreferencesUseCase.getProfilePhone().isNotKpBlank()
        return when {
            // Null is passed as the initial status, so a failed remote auto-refill step writes no
            // local fallback rows.
            hasProfilePhoneNumber -> enrollPrescriptions(autoRefillEligibleRxList, null)
            // With no profile phone, the new number is first saved to the profile and only then
            // are the prescriptions enrolled.
            isShowAutoRefillPreferencesEnabled -> updateProfilePhoneAndEnroll(
                newMobileNumber,
                autoRefillEligibleRxList
            )

            else -> Single.just(
                DataResult.Error(RemoteApiException(RemoteApiError.PARTIAL_RESPONSE))
            )
        }
    }

    override fun getDefaultState(): String {
        // Returns the cached default address state as it stands; nothing here refreshes it.
        return pharmacyLocalRepository.defaultAddressState
    }

    override fun getDefaultStateStatus(): Single<DataResult<Boolean>> {
        // Wraps the cached state-updated flag, so the Single always emits Success.
        return Single.just(DataResult.Success(pharmacyLocalRepository.isStateUpdated))
    }

    // Fetches delivery eligibility for the selected address. It returns true only if every cart
    // item suits the current fulfilment type.
    override fun getEligibility(): Single<DataResult<Boolean>> {
        // Without rapid delivery entitlement or a selected address with a non-blank zip, an Error
        // with no exception is returned and nothing is cached.
        if (!isEligibilityApiRequired()) {
            return Single.just(DataResult.Error())
        }

        return pharmacyRemoteRepository.requestEligibility()
            .map {
                when (it) {
                    is DataResult.Success -> {
                        with(pharmacyLocalRepository) {
                            // The response is stored first because setRxEligibilityStatus reads it
                            // back from the cache.
                            pharmacyEligibilityResponse = it.data as PharmacyEligibilityResponse?
                            updateDeliveryInfoStatus(false)
                        }

                        // This pass and the one at the start of updateRxEligibilityStatus both
                        // apply the cached response to the cart flags before the per-item check.
                        setRxEligibilityStatus()
                        // The returned boolean is false as soon as any item fails its same-day or
                        // next-day check.
                        val shoppingCartEligible = updateRxEligibilityStatus()
                        DataResult.Success(shoppingCartEligible)
                    }

                    is DataResult.Error ->
                        DataResult.Error(it.exception)

                    else ->
                        DataResult.Error(Throwable("Cart Eligibility Service failed"))
                }.exhaustive
            }
            .onErrorReturn {
                // Turns stream errors from the request, or from the mapping above, into an Error
                // value so the Single itself does not fail.
                DataResult.Error(it)
            }
    }

    // Runs a trial claims request that fills each cart item's estimatedCost. Several early exits
    // emit an empty response without a network call.
    override fun getTrialClaimsDetails(
        isInitCall: Boolean,
        overrideFulfilmentType: FulfilmentType?,
        ignoreEntitlementCheck: Boolean,
    ): Single<DataResult<TrialClaimsResponse>> {
        // Only the new shopping cart path sends a fulfilment type; the other path clears it
        // further down.
        var requestFulfilmentType = overrideFulfilmentType
        if (isNewShoppingCartScreenEnabled()) {
            // On the new cart path the mode depends only on isInitCall. Example: isInitCall false
            // gives FETCH even if no earlier init succeeded.
            pharmacyLocalRepository.trialClaimRequestMode =
                if (isInitCall) RequestMode.INIT else RequestMode.FETCH

        } else {
            // The legacy path also forces INIT when no earlier init has succeeded, as tracked by
            // isInitSuccess.
            setTrialClaimRequestMode(isInitCall)

            // && binds tighter than ||, so this reads as: empty cart, or (ignoreEntitlementCheck
            // and (no BFF entitlement or skipped fetch)). Example: cart of two items,
            // ignoreEntitlementCheck true, entitled, override MAIL equal to the current MAIL type
            // gives the skip.
            if (
                shoppingCart.shoppingCartList.isEmpty() ||
                ignoreEntitlementCheck &&
                (
                        !pharmacyModule.hasBFFTrialClaimsEntitled() ||
                                isFetchApiCallSkipped(overrideFulfilmentType)
                        )
            ) {
                // An empty response counts as Success, so callers cannot tell a skip from a real
                // reply that priced nothing.
                return Single.just(DataResult.Success(TrialClaimsResponse()))
            }

            val hasBFFTrialClaimsEntitled = pharmacyModule.hasBFFTrialClaimsEntitled()
            // Without the new shopping cart the request is sent without a fulfilment type
            requestFulfilmentType = null
            // Reached only when the short-circuit above did not apply, for instance with
            // ignoreEntitlementCheck false and no BFF entitlement.
            if (!hasBFFTrialClaimsEntitled) {
                return Single.just(DataResult.AccessDenied(TrialClaimsResponse()))
            }
        }

        // This applies to both paths: with AFC cost NPMOO access and no legacy-call item in the
        // cart, no request is made.
        if (hasAfcCostNpmooAccess()) {
            if (shoppingCart.shoppingCartList.doesNotContainsLegacyCall()) {
                return Single.just(DataResult.Success(TrialClaimsResponse()))
            }
        }

        // The access flag is re-evaluated here and sent with the request alongside the fulfilment
        // type, which may be null.
        return trialClaimsRemoteRepository.requestTrialClaims(
            requestFulfilmentType,
            hasAfcCostNpmooAccess(),
        ).doOnSuccess {
            // Only Success values update cart costs and the cache; Error values inside the Maybe
            // pass through untouched.
            if (it is DataResult.Success) {
                applyTrialClaimsResponse(it)
            }
        }.doOnComplete {
            // A Maybe completes empty or succeeds, never both, so this runs only when the request
            // completes without a value.
            userAddress.isInitSuccess = true
        }.onErrorReturn {
            // The result is then converted with toSingle; an empty Maybe becomes Success with an
            // empty response.
            DataResult.Error(it)
        }.toSingle(DataResult.Success(TrialClaimsResponse()))
    }

    override fun isPharmacyPaymentEntitledForBff(): Boolean {
        // This one entitlement gates both member details and payment details.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_PAYMENT_AND_ADDRESS)
    }

    override fun isEntitledCostOptimisation(): Boolean {
        // Reports only the cost optimisation entitlement; no feature access level is checked.
        return entitlementsManager.hasEntitlementForSelf(
            Entitlement.APPLICATION_FEATURE_COST_OPTIMIZATION
        )
    }

    // Builds both payment flags synchronously and always emits Success.
    override fun getPaymentEntitlements(): Single<DataResult<PaymentEntitlement>> {
        // Unlike most checks here, this one looks up the entitlement for the session guId through
        // hasEntitlement rather than hasEntitlementForSelf.
        val hasBffTrialClaimsEntitlement =
            entitlementsManager.hasEntitlement(
                sessionManager.guId, Entitlement.PHARMACY_BFF_TRIAL_CLAIMS)
        // Same rule as isEntitledForTempusWebview: entitlement plus a GRANTED access level for the
        // Tempus payment feature.
        val hasTempusPaymentEntitlement =
            entitlementsManager.hasEntitlementForSelf(Entitlement.FEATURES_TEMPUS_MPM_EWALLET) &&
                    isTempusFeatureEnabledThroughFeatureFlag()

        val entitlementObj = PaymentEntitlement(
            hasBffTrialClaimsEntitlement,
            hasTempusPaymentEntitlement
        )
        return Single.just(DataResult.Success(entitlementObj))
    }

    override fun makeAddressDefault(address: UserAddressItem):
            Single<DataResult<*>> {
        // Sends the address through the address use case as an UPDATE with fixed boolean arguments
        // and returns that use case's Single unchanged.
        return addUpdateDeliveryAddressUseCase.addUpdateAddress(
            false,
            address,
            AddressCrudType.UPDATE,
            true
        )
    }

    // Loads member addresses, cards and MRN, and returns the shared address list. Every
    // non-Success path clears the stored card data.
    override fun fetchMemberDetails(
        forceUpdateCardDetails: Boolean,
        includeAR: Boolean
    ): Single<DataResult<List<UserAddressItem>>> {
        // Without the payment entitlement nothing is requested and an empty list comes back as
        // AccessDenied.
        if (!isPharmacyPaymentEntitledForBff()) {
            return Single.just(DataResult.AccessDenied(emptyList()))
        }
        // The Tempus check is passed to the request as a flag, so the entitlement and feature flag
        // affect what is asked for.
        return memberDetailsRemoteRepository.requestMemberDetails(isEntitledForTempusWebview()).map {
            when (it) {
                is DataResult.Success -> {
                    appFlow.recordFlow(
                        "PaymentApi", "PaymentApi",
                        "Api: payment-> Success"
                    )
                    // Addresses are replaced only when forceUpdateCardDetails is false; cards and
                    // MRN are always refreshed.
                    updateMemberDetails(it.data as MemberDetailsResponseModel, forceUpdateCardDetails)
                    // Must follow updateMemberDetails, because it reads the card list that
                    // updateCreditCards has just set.
                    updateDefaultCreditCard()
                    // Returns the live list held by the cart state. With forceUpdateCardDetails
                    // true it still holds the previous addresses.
                    DataResult.Success(userAddress.userAddressesList)
                }

                is DataResult.Partial -> {
                    appFlow.recordFlow(
                        "PaymentApi", "PaymentApi",
                        "Api: payment-> Partial"
                    )
                    // Card data is cleared on Partial, but the address list is returned as it is,
                    // possibly still holding earlier addresses.
                    clearMemberData()
                    // This flag makes fetchPaymentDetails call the API again instead of serving
                    // the cached list.
                    pharmacyLocalRepository.isMemberApiPartialResponse = true
                    DataResult.Partial(userAddress.userAddressesList)
                }

                is DataResult.Error -> {
                    appFlow.recordFlow(
                        "PaymentApi", "PaymentApi",
                        "Api: payment-> Failure"
                    )
                    clearMemberData()
                    DataResult.Error(it.exception)
                }

                else -> {
                    clearMemberData()
                    // Any result type not handled above is reported with a fixed message after the
                    // card data is cleared.
                    DataResult.Error(
                        IllegalStateException("Unknown error while fetching Member details")
                    )
                }
            }.exhaustive
        }.onErrorReturn {
            // Stream errors also clear card data before being turned into an Error value.
            clearMemberData()
            DataResult.Error(it)
        }
    }

    // Serves addresses from memory when possible and otherwise calls fetchMemberDetails.
    override fun fetchPaymentDetails(
        forceCardUpdate: Boolean
    ): Single<DataResult<List<UserAddressItem>>> {
        val isNotEntitled = !isPharmacyPaymentEntitledForBff()
        val memberApiPartialResponse = pharmacyLocalRepository.isMemberApiPartialResponse

        // The cache is used only when all three hold: entitled, no forced refresh and no earlier
        // Partial. Example: entitled, forceCardUpdate false, partial false returns the list with
        // no call.
        if (!isNotEntitled && !forceCardUpdate && !memberApiPartialResponse) {
            return Single.just(DataResult.Success(userAddress.userAddressesList))
        }
        // An unentitled user also reaches this line, and fetchMemberDetails then returns
        // AccessDenied with an empty list.
        return fetchMemberDetails(forceCardUpdate)
    }

    override fun isEntitledAndFeatureEnabledForNewOrderByRx(): Single<DataResult<Boolean>> {
        val isRxEntitled = entitlementsManager.hasEntitlementForSelf(Entitlement.NEW_ORDER_BY_RX)
        // The entitlement and the SHOW_NEW_ORDER_BY_RX access level must both pass; the result is
        // always wrapped in Success.
        return Single.just(DataResult.Success(isRxEntitled && hasNewOrderByRxAccess()))
    }

    override fun hasOneOrMoreCartItemCostEstimationError(shoppingCartItems: List<PrescriptionItem>): Boolean {
        // An item counts when its cost is missing, empty or "N/A" and shouldDisplayCopayAmount
        // returns false for its copay and last sold date. "N/A" is what applyTrialClaimsResponse
        // writes for unmatched items. An empty list gives false.
        return shoppingCartItems.any { shoppingCartItem ->
            val estimatedCost = shoppingCartItem.estimatedCost.nonNullValueOrDefault()
            (estimatedCost.isEmpty() || shoppingCartItem.estimatedCost == "N/A") &&
                    !shouldDisplayCopayAmount(
                        shoppingCartItem.coPayAmount,
                        shoppingCartItem.lastSoldDate
                    )
        }
    }

    override fun setAutoRefillEnrollmentStatus(
        prescriptionDetails: List<PrescriptionDetails>,
        enrollAll: Boolean,
        initialAutoRefillStatus: Boolean?
    ): Single<DataResult<Unit>> {
        // The enrollAll path enrolls every item and sets preferences and reminders. The other path
        // unenrolls only the first item.
        return if (enrollAll) {
            enrollPrescriptions(prescriptionDetails, initialAutoRefillStatus)
        } else {
            // first() throws NoSuchElementException on an empty list, so callers must pass at
            // least one item here.
            enrollPrescription(prescriptionDetails.first(), initialAutoRefillStatus)
        }
    }

    // Runs the two init trial claim calls, mail and standard pickup, only for the new shopping
    // cart.
    override fun startTrailClaimsInitCallIfRequired(): Single<DataResult<Boolean>> {
        return if (isNewShoppingCartScreenEnabled()) {
            // zip subscribes to both calls and emits true only if both return Success. An
            // AccessDenied or Error from either gives Success(false).
            Single.zip(
                getTrialClaimsDetails(true, FulfilmentType.MAIL, false),
                getTrialClaimsDetails(true, FulfilmentType.STANDARD_PICKUP, false),
                BiFunction<DataResult<TrialClaimsResponse>, DataResult<TrialClaimsResponse>, DataResult<Boolean>> { mailResult, pickupResult ->
                    DataResult.Success(mailResult is DataResult.Success && pickupResult is DataResult.Success)
                }
            )
        } else {
            // The legacy cart skips the init calls and always reports Success(false).
            Single.create { emitter ->
                emitter.onSuccess(DataResult.Success(false))
            }
        }
    }

    // Every check must pass: no pending notification banner, auto-refill entitlements, device
    // owner and not a teen user, and a successful preference fetch.
    private fun shouldShowAutoRefillBanner(): Boolean {
        return !pharmacyNotificationPreferencesUseCase.shouldShowPharmacyNotificationBanner() &&
                isEntitledForAutoRefill() &&
                pharmacyNotificationPreferencesUseCase.checkDeviceOwnerAndNotTeenUser() &&
                notificationSettingsProviderUseCase.isGetPreferenceAPISuccess()
    }

    // Reads the per-user flag written by saveAutoRefillStatus, keyed by the session guId.
    fun hasAutoRefillResponse(): Boolean {
        return rxRefillReminderLocalRepository
            .retrieveAutoRefillResponseStatus(sessionManager.guId)
    }

    // Refreshes the eligibility flags, then marks each cart item as eligible or not for the
    // current fulfilment type, and returns whether every item passed.
    fun updateRxEligibilityStatus(): Boolean {
        // Eligibility flags must be current before they are compared against the fulfilment type
        // below.
        setRxEligibilityStatus()
        val fulfilmentType = userAddress.fulfilmentType
        var shoppingCartEligible = true

        shoppingCart.shoppingCartList.forEach { shoppingCartItem ->

            when {
                // && binds tighter than ||, so an item fails when same-day is chosen and it lacks
                // same-day eligibility, or when next-day is chosen and it lacks next-day
                // eligibility.
                fulfilmentType == FulfilmentType.SAME_DAY_DELIVERY
                        && !shoppingCartItem.isRxEligibleForSameDay ||

                        fulfilmentType == FulfilmentType.NEXT_DAY_DELIVERY
                        && !shoppingCartItem.isRxEligibleForNextDay -> {
                    shoppingCartItem.setRxEligibleForDeliveryType(false)
                    // Once false the flag stays false, and the loop goes on marking the other
                    // items.
                    shoppingCartEligible = false
                }

                fulfilmentType.isRapidDelivery() -> {
                    // For other rapid delivery types, eligibility follows the RAR check alone and
                    // does not change the returned value.
                    shoppingCartItem.setRxEligibleForDeliveryType(!shoppingCartItem.isRARCheckRequired())
                }

                else -> {
                    // Non-rapid fulfilment types mark every item eligible.
                    shoppingCartItem.setRxEligibleForDeliveryType(true)
                }
            }.exhaustive
        }

        return shoppingCartEligible
    }

    // Needs the auto-refill entitlements, a logged-in user who is not a teen, and a successful
    // preference fetch.
    private fun isAutoRefillEnabled(): Boolean {
        return isEntitledForAutoRefill() &&
                !pharmacyNotificationPreferencesUseCase.isLoggedInUserATeen() &&
                pharmacyNotificationPreferencesUseCase.isGetPreferenceAPISuccess
    }

    // Builds fresh PrescriptionDetails copies of the cart items that may be offered auto-refill.
    private fun getAutoRefillEligiblePrescriptions(): Single<List<PrescriptionDetails>> {
        // Reads the singleton order session, not the injected pharmacyOrder reference.
        val rejectedRxList = PharmacyOrderSession.getInstance().rejectedRxList
        // When a rejected list exists, self items whose trimmed rx number is not rejected are
        // kept, whether mailable or not. Without it, only self items that are mailable are kept.
        val eligibleCartItems = if (rejectedRxList != null) {
            shoppingCart.shoppingCartList.filter {
                !rejectedRxList.contains(it.rxNumber.trim()) && it.isSelf
            }
        } else {
            shoppingCart.shoppingCartList.filter { it.isSelf && it.isMailable }
        }
        val autoRefillEligibleRxList = eligibleCartItems
            .map { prescriptionDetails ->

                PrescriptionDetails().apply {
                    setCoPayAmount(prescriptionDetails.coPayAmount)
                    setLastSoldDate(prescriptionDetails.lastSoldDate)
                    setLastRefillDate(prescriptionDetails.lastRefillDate)
                    setProxyName(prescriptionDetails.proxyName)
                    setMedicineName(prescriptionDetails.medicineName)
                    setQuantity(prescriptionDetails.quantity)
                    setRxNumber(prescriptionDetails.rxNumber)
                    setRxName(prescriptionDetails.medicineName)
                    setRelID(prescriptionDetails.relID)
                    setMrnValue(prescriptionDetails.mrnValue)
                    setNhinId(prescriptionDetails.nhinId)
                    setConsumerResponseCodeTypeForCart(prescriptionDetails.consumerResponseCodeTypeForCart)
                    setConsumerResponseCodeType(prescriptionDetails.consumerResponseCodeType)
                    setConsumerResponseCodeOne(prescriptionDetails.consumerResponseCodeOne)
                    setConsumerResponseCodeTwoType(prescriptionDetails.consumerResponseCodeTwoType)
                    setConsumerResponseCodeTwo(prescriptionDetails.consumerResponseCodeTwo)
                    setRxDetailResponseCode(prescriptionDetails.rxDetailResponseCode)
                    setDispenseLocationCode(prescriptionDetails.dispenseLocationCode)
                    setFillOptions(prescriptionDetails.fillOptions)
                    setAfcCostEnabled(prescriptionDetails.isAfcCostEnabled)
                    setDaysSupplyThreshold(prescriptionDetails.daysSupplyThreshold)
                    setDispensedDaysSupply(prescriptionDetails.dispensedDaysOfSupply)
                    setUseLastCopay(prescriptionDetails.isUseLastCopay)
                    setLegacyTrailClaims(prescriptionDetails.isLegacyTrailClaims)
                    setCostSavings(prescriptionDetails.isCostSavings)
                    setCostNextFillDate(prescriptionDetails.costNextFillDate)
                    setRarStatus(prescriptionDetails.isRarStatus)
                    setNextFillDate(prescriptionDetails.nextFillDate)
                    setChangeQtyEnable(prescriptionDetails.isChangeQtyEnabled)
                    // Mailable items get delivery type "M", all others "L"; the mailable flag is
                    // also copied just below.
                    setSelectedDeliveryType(if (prescriptionDetails.isMailable) "M" else "L")
                    setIsMailable(prescriptionDetails.isMailable)
                }
            }
        // The copies are returned at once in a Single, so later changes to them do not touch the
        // cart items.
        return Single.just(autoRefillEligibleRxList)
    }

    fun isEligibilityApiRequired(): Boolean {
        // All three must hold; the null check on the selected address comes before its zip code is
        // read.
        return pharmacyModule.hasRapidDeliveryEntitled() &&
                userAddress.selectedUserAddress != null &&
                userAddress.selectedUserAddress.zipCode.isNotKpBlank()
    }

    // Chooses how to store the server's enrollment list after a remote unenroll attempt.
    private fun processRefillReminderResult(
        prescriptionData: List<RxAutoRefillEnrollmentStatus>,
        prescriptionDetailsToUnEnroll: List<RxAutoRefillStatus>,
        refillReminderResult: DataResult<*>
    ): Single<Unit> {
        // Only on Success are the unenrolled prescriptions marked not enrolled before saving.
        if (refillReminderResult is DataResult.Success) {
            return updateDataForRefillReminderSuccess(
                prescriptionData,
                prescriptionDetailsToUnEnroll
            )
        }
        // On failure the server's list is stored unchanged, and the response status is still saved
        // as true.
        return pharmacyDetailLocalRepository.insertAutoRefillEnrollmentData(prescriptionData).flatMap {
            saveAutoRefillStatus(true)
        }
    }

    private fun updateDataForRefillReminderSuccess(
        prescriptionData: List<RxAutoRefillEnrollmentStatus>,
        prescriptionDetailsToUnEnroll: List<RxAutoRefillStatus>
    ): Single<Unit> {
        // Changes the elements of prescriptionData in place. For each unenrolled rx number, only
        // the first entry with that number is flipped.
        for (removedRxDetails in prescriptionDetailsToUnEnroll) {
            val list =
                prescriptionData.find { it.rxNumber == removedRxDetails.rxNumber }
            list?.apply {
                isEnrolled = false
            }
        }
        // The changed list is saved locally, and after that the response status is recorded as
        // true.
        return pharmacyDetailLocalRepository.insertAutoRefillEnrollmentData(
            prescriptionData
        ).flatMap {
            saveAutoRefillStatus(true)
        }
    }

    private fun clearCreditCards() {
        // Clears the chosen card, then drops non-default cards from the selection's item, if one
        // is set.
        profileDetails.clearSelectedCard()
        profileDetails.profileDetailsItem?.removeNonDefaultCardsFromList()
    }

    // Order matters: addresses, then cards, then MRN, then the copy of the session's LTPA2 token
    // into the module.
    private fun updateMemberDetails(data: MemberDetailsResponseModel, forceCardUpdate: Boolean) {
        if (!forceCardUpdate) {
            populateAddressFromResponse(data)
        }
        updateCreditCards(data.paymentResponse.cards)
        updateMrn(data.paymentResponse.member.mrn)
        pharmacyModule.userProfileLTPA2Token = sessionManager.formattedLTPATwoToken
    }

    private fun updateMrn(mrn: String?) {
        // The MRN is passed to the module only when the drug image BFF entitlement is held;
        // otherwise the value is dropped.
        if (pharmacyModule.hasBFFEntitlementForPharmacyDrugImage()) {
            pharmacyModule.setMrnSub(mrn)
        }
    }

    // Replaces the contents of the shared address list from the response. A null address list from
    // the server leaves it empty.
    private fun populateAddressFromResponse(data: MemberDetailsResponseModel) {
        val userAddressList = mutableListOf<UserAddressItem>()
        data.paymentResponse.addressInfos?.forEach { userAddressInfo ->
            userAddressList.add(
                UserAddressItem(
                    userAddressInfo.street1,
                    userAddressInfo.city,
                    userAddressInfo.postalCode,
                    userAddressInfo.state,
                    userAddressInfo.country,
                    userAddressInfo.type,
                    userAddressInfo.sourceSystem,
                    userAddressInfo.careOfFirstName,
                    userAddressInfo.careOfLastName,
                    userAddressInfo.careOfMiddleName,
                    userAddressInfo.label,
                    userAddressInfo.preferredIn
                )
            )
        }
        if (userAddress.userAddressesList != null) {
            // Clearing and refilling keeps the same list object, so holders of that reference see
            // the new addresses.
            userAddress.userAddressesList.clear()
        }
        userAddress.userAddressesList.addAll(userAddressList)
    }

    private fun updateCreditCards(cardsList: List<Card>?) {
        // Existing selections are cleared before the new card list replaces them.
        clearCreditCards()
        val cards = cardsList?.map {
            CreditCardDetails(
                it.lastName,
                it.firstName,
                it.cardType,
                it.ccNumber,
                it.middleInitial,
                it.paymentToken,
                it.expDate,
                it.defaultCard,
                it.expired,
                it.zipCode
            )
        }
        // Attaches the injected item to the selection state before its card list is written, so
        // updateDefaultCreditCard can read it afterwards.
        profileDetails.profileDetailsItem = profileDetailsItem
        // A null card list from the server becomes an empty list, never null.
        profileDetails.profileDetailsItem.creditCardList = cards ?: listOf()
    }

    // Clears the card held by the order session and the delegate's card list; addresses are not
    // touched.
    private fun clearMemberData() {
        logger.d(LOG_TAG, "Clearing data for member api calls")
        pharmacyOrder.creditCardDetails = null
        pharmacyUserProfileDelegate.getCreditCardDetailsList()?.clear()
    }

    // Copies the cached eligibility response onto the cart items' same-day and next-day flags.
    fun setRxEligibilityStatus() {
        val pharmacyEligibilityResponse =
            pharmacyLocalRepository.pharmacyEligibilityResponse ?: return
        val eligibilityShoppingCartItems = pharmacyEligibilityResponse.rxInfo ?: return

        eligibilityShoppingCartItems.forEach { rxInfo ->
            val rxNumber = rxInfo.rxNumber

            // Only the first cart item with the same rx number is updated; rxInfo entries with no
            // cart match are ignored.
            shoppingCart.shoppingCartList.firstOrNull { it.rxNumber == rxNumber }?.let { shoppingCartItem ->

                rxInfo.availableDeliveryTypeId?.forEach { deliveryTypeId ->
                    val availableDeliveryType =
                        pharmacyEligibilityResponse.deliveryTypeInfo.firstOrNull {
                            // find the delivery type info which matches the delivery type ID
                            it.deliveryTypeId == deliveryTypeId
                        }?.deliveryMethod

                    // The delivery method string is compared with the type values of the
                    // FulfilmentType entries. A null method from an unmatched ID falls into else.
                    when (availableDeliveryType) {

                        // A same-day match sets only the same-day flag to true; the next-day flag
                        // keeps its current value.
                        FulfilmentType.SAME_DAY_DELIVERY.type -> {
                            shoppingCartItem.isRxEligibleForSameDay = true
                        }

                        FulfilmentType.NEXT_DAY_DELIVERY.type -> {
                            shoppingCartItem.isRxEligibleForNextDay = true
                        }

                        else -> with(shoppingCartItem) {
                            // A method that is neither same-day nor next-day resets both flags to
                            // false for this item.
                            isRxEligibleForNextDay = false
                            isRxEligibleForSameDay = false
                        }
                    }.exhaustive
                }
            }
        }
    }

    // Records, per session guId, whether an auto-refill response has been handled.
    // hasAutoRefillResponse reads this back.
    fun saveAutoRefillStatus(autoRefillResponseStatus: Boolean): Single<Unit> {
        val rxRefillReminderResponseContentValues = ContentValues()
        rxRefillReminderResponseContentValues.put("relId", sessionManager.guId)
        rxRefillReminderResponseContentValues.put("autoRefillResponseStatus", autoRefillResponseStatus)
        // fromCallable defers the upsert until subscription, and any exception from it becomes an
        // error of this Single.
        return Single.fromCallable {
            rxRefillReminderLocalRepository.upsertData(rxRefillReminderResponseContentValues)
        }
    }

    // Unenrolls one prescription from auto-refill, and on success may turn the auto-refill
    // preference off.
    private fun enrollPrescription(
        prescriptionDetails: PrescriptionDetails,
        initialAutoRefillStatus: Boolean?
    ): Single<DataResult<Unit>> {
        val rxNumber = prescriptionDetails.rxNumber
        val drugName = getDrugName(prescriptionDetails)
        // The single status is built with isEnrolled false, so this path always sends an unenroll.
        return enrollAutoRefillList(
            listOf(RxAutoRefillStatus(rxNumber, drugName, false)),
            initialAutoRefillStatus
        ).flatMap {
            // Unlike most flows here, failures come out as stream errors, not as DataResult.Error
            // values.
            when (it) {
                is DataResult.Success -> putAutoRefillPreference()
                is DataResult.Error -> Single.create<DataResult<Unit>> { emitter ->
                    val exception = it.exception
                    if (exception != null) {
                        emitter.onError(exception)
                    } else {
                        // An Error with no exception still fails the stream, with
                        // FAILED_DEPENDENCY.
                        emitter.onError(RemoteApiException(RemoteApiError.FAILED_DEPENDENCY))
                    }
                }
                else -> Single.create<DataResult<Unit>> { emitter ->
                    emitter.onError(
                        RemoteApiException(
                            RemoteApiError.FAILED_DEPENDENCY
                        )
                    )
                }
            }.exhaustive
        }
    }

    // Enrolls a list of prescriptions. Preferences are turned on first, then refill reminders,
    // then auto-refill.
    private fun enrollPrescriptions(
        prescriptionDetails: List<PrescriptionDetails>,
        initialAutoRefillStatus: Boolean?,
    ): Single<DataResult<Unit>> {
        // Runs at once when this method is called, before the returned Single is subscribed, and
        // edits the local preference list.
        updateNotificationPreferences(
            listOf(
                NotificationPreferenceType.REFILL_REMINDER_PREFERENCE.communicationCode,
                NotificationPreferenceType.AUTO_REFILL_PREFERENCE.communicationCode
            )
        )
        // Pushes the edited preferences. Only Success goes on to enrollment; anything else ends
        // with FAILED_DEPENDENCY.
        return updatePreferenceForAutoRefillAndRefillReminder().flatMap {
            when (it) {
                is DataResult.Success -> {
                    updateRefillReminders(prescriptionDetails, initialAutoRefillStatus)
                }
                else -> {
                    Single.just<DataResult<Unit>>(
                        DataResult.Error(
                            RemoteApiException(
                                RemoteApiError.FAILED_DEPENDENCY
                            )
                        )
                    )
                }
            }.exhaustive
        }
    }

    // Sends enrollment changes using the profile phone. On success it stores them locally; on
    // failure it falls back to the initial status.
    fun enrollAutoRefillList(
        autoRefillEnrollmentList: List<RxAutoRefillStatus>,
        initialAutoRefillStatus: Boolean?
    ): Single<DataResult<Unit>> {
        return setRxAutoRefillEnrollment(
            pharmacyNotificationPreferencesUseCase.getProfilePhone(),
            autoRefillEnrollmentList
        ).flatMap { result ->
            when (result) {
                is DataResult.Success ->
                    pharmacyDetailLocalRepository.insertAutoRefill(
                        autoRefillEnrollmentList.map {
                            // Each row keeps the rx number and the enrolled flag exactly as sent
                            // to the server.
                            AutoRefillLocalModel(
                                it.rxNumber,
                                it.isEnrolled
                            )
                        }
                    ).map<DataResult<Unit>> {
                        // The local insert's result is replaced by Success; errors from the insert
                        // still fail the Single.
                        DataResult.Success(Unit)
                    }
                is DataResult.Error ->
                    insertAutoRefillFallback(
                        initialAutoRefillStatus,
                        autoRefillEnrollmentList.map { it.rxNumber },
                        result.exception
                    )
                else -> {
                    // Results other than Success or Error use the same fallback, with SYSTEM_ERROR
                    // as the reported exception.
                    insertAutoRefillFallback(
                        initialAutoRefillStatus,
                        autoRefillEnrollmentList.map { it.rxNumber },
                        RemoteApiException(
                            RemoteApiError.SYSTEM_ERROR
                        )
                    )
                }
            }.exhaustive
        }
    }

    // Turns the text message auto-refill preference off once no stored prescription is enrolled.
    private fun putAutoRefillPreference(): Single<DataResult<Unit>> {
        // Reads the local enrollment rows, which enrollAutoRefillList has just updated, when
        // called from enrollPrescription.
        return getAutoRefillEnrollmentStatusList().flatMap { list ->
            // Auto refill preference is turned off when no prescription is enrolled
            val isNoPrescriptionEnrolled =
                list.isNotEmpty() && list.none { it.isEnrolled }
            // An empty list does not count as "none enrolled" here, so the preference is left
            // alone when nothing is stored.
            if (isNoPrescriptionEnrolled) {
                notificationSettingsProviderUseCase.updatePreferenceList(
                    NotificationPreferenceType.AUTO_REFILL_PREFERENCE.communicationCode,
                    false,
                    NotificationChannelType.TEXT_MESSAGE.type
                )
                // The preference push result is discarded and Success is always emitted, so a
                // failed push is not reported.
                updatePreferenceForAutoRefillAndRefillReminder().map<DataResult<Unit>> {
                    DataResult.Success(Unit)
                }
            } else {
                // Nothing to change, so Success is emitted without any remote call.
                Single.create<DataResult<Unit>> { emitter ->
                    emitter.onSuccess(DataResult.Success(Unit))
                }
            }
        }
    }

    // Splits the statuses into enroll and unenroll lists of rx number and name, and sends both in
    // one remote call. Example: [A enrolled, B not] sends enrolled [A] and unenrolled [B].
    fun setRxAutoRefillEnrollment(
        phoneNumber: String,
        rxList: List<RxAutoRefillStatus>,
    ): Single<DataResult<Unit>> {
        val enrolledStatus = rxList.filter {
            it.isEnrolled
        }.map {
            RxAutoRefill(it.rxNumber, it.rxName)
        }

        val unEnrolledList = rxList.filter {
            it.isEnrolled.not()
        }.map {
            RxAutoRefill(it.rxNumber, it.rxName)
        }

        // Only Error results are passed through; Success, Partial and any other result become
        // Success(Unit).
        return pharmacyRemoteRepository.setAutoRefillEnrollmentStatus(
            phoneNumber,
            enrolledStatus,
            unEnrolledList
        ).map { if (it is DataResult.Error) it else DataResult.Success(Unit) }
    }

    // Always ends in an Error carrying the given exception. When setAutoRefill is non-null, the
    // local rows are first reset to that flag.
    fun insertAutoRefillFallback(
        setAutoRefill: Boolean?,
        rxNumbers: List<String>,
        exception: Throwable?,
    ): Single<DataResult<Unit>> {
        // Example: setAutoRefill true with rxNumbers ["1", "2"] builds two rows, each with
        // enrolled true. A null flag builds nothing.
        val insertAutoRefillLocalModel =
            setAutoRefill?.let { setAutoRefillFlag ->
                rxNumbers.map {
                    AutoRefillLocalModel(it, setAutoRefillFlag)
                }
            }

        return insertAutoRefillLocalModel?.let {
            // The insert must finish before the Error is emitted; a failed insert turns into a
            // stream error instead.
            pharmacyDetailLocalRepository.insertAutoRefill(insertAutoRefillLocalModel).map<DataResult<Unit>> { _ ->
                DataResult.Error(exception)
            }
        } ?: Single.just(DataResult.Error(exception))
    }

    fun updatePreferenceForAutoRefillAndRefillReminder(): Single<out DataResult<Any?>> {
        // Pending preference changes are sent to the server; otherwise no call is made.
        return if (notificationSettingsProviderUseCase.getPrefList().isNotEmpty()) {
            notificationSettingsProviderUseCase.updatedRemotePreference()
        } else {
            // The Success value holds the current text message preference category, read when the
            // Single is subscribed.
            Single.create<DataResult<Any?>> { emitter ->
                emitter.onSuccess(
                    DataResult.Success(
                        notificationSettingsProviderUseCase.getPrefCategory(
                            NotificationChannelType.TEXT_MESSAGE.type
                        )
                    )
                )
            }
        }
    }

    // Turns refill reminders on for the session guId and, on success, enrolls the same
    // prescriptions in auto-refill.
    fun updateRefillReminders(
        prescriptionDetails: List<PrescriptionDetails>,
        initialAutoRefillStatus: Boolean?
    ): Single<DataResult<Unit>> {
        val refillReminderDetails = prescriptionDetails.map {
            // The reminder uses the item's rxName, while the auto-refill status below uses
            // getDrugName.
            PrescriptionRefillReminder(it.rxNumber, it.rxName, true)
        }
        return pharmacyNotificationPreferencesUseCase.updateRefillReminderEnrollment(
            sessionManager.guId, true, refillReminderDetails
        ).flatMap {
            when (it) {
                is DataResult.Success -> {
                    // Every prescription is sent as enrolled. initialAutoRefillStatus only matters
                    // if the remote auto-refill call fails.
                    enrollAutoRefillList(
                        prescriptionDetails.map { details ->
                            RxAutoRefillStatus(details.rxNumber, getDrugName(details), true)
                        },
                        initialAutoRefillStatus
                    )
                }

                is DataResult.Error -> {
                    // A reminder failure stops the chain, so auto-refill is never attempted.
                    Single.just<DataResult<Unit>>(DataResult.Error(it.exception))
                }
                else -> {
                    Single.just<DataResult<Unit>>(
                        DataResult.Error(
                            RemoteApiException(
                                RemoteApiError.FAILED_DEPENDENCY
                            )
                        )
                    )
                }
            }.exhaustive
        }
    }

    // Saves a new profile phone and then enrolls the prescriptions.
    private fun updateProfilePhoneAndEnroll(
        phoneNumber: String,
        prescriptionDetails: List<PrescriptionDetails>
    ): Single<DataResult<Unit>> {
        // Keeps digits only. Example: "(555) 123-4567" becomes "5551234567".
        val numericMobileNumber = phoneNumber.filter { it.isDigit() }
        return pharmacyNotificationPreferencesUseCase.updateProfilePhone(
            numericMobileNumber
        ).flatMap {
            when (it) {
                is DataResult.Success -> {
                    enrollPrescriptions(
                        prescriptionDetails,
                        null
                    )
                }
                is DataResult.Error -> Single.just<DataResult<Unit>>(
                    DataResult.Error(it.exception)
                )
                else -> Single.just<DataResult<Unit>>(DataResult.Success(Unit))
            }.exhaustive
        }
    }

    // Fetches the health payment balance and stores it as formatted text. On the new cart,
    // failures clear the stored balance.
    private fun fetchHealthPaymentBalance(dateOfBirth: String?): Single<DataResult<Boolean>> {
        // The date of birth is reformatted before the request; the formatter is also given the
        // logger.
        val formattedDOB = StringUtils2.getFormattedDOB(dateOfBirth, logger)
        return healthPaymentAccountRemoteRepository.getBalance(formattedDOB).map { result ->
            when (result) {
                is DataResult.Success -> {
                    // With the new cart the stored balance is cleared when no balance came back;
                    // the legacy cart keeps the earlier value.
                    if (result.data.eligibleBalance == null && isNewShoppingCartScreenEnabled()) {
                        healthPaymentAccountLocalRepository.healthPaymentAccountBalance = ""
                    }
                    val eligibleBalance = result.data.eligibleBalance
                    if (eligibleBalance != null) {
                        try {
                            // Example: "12.5" parses to 12.5, which formatEstimatedCost turns into
                            // the stored string. Text that does not parse goes to the catch.
                            val balance = eligibleBalance.toDouble()
                            healthPaymentAccountLocalRepository.healthPaymentAccountBalance =
                                StringUtils2.formatEstimatedCost(balance)
                            DataResult.Success(true)
                        } catch (e: NumberFormatException) {
                            logger.e(LOG_TAG, e.message)
                            if (isNewShoppingCartScreenEnabled()) {
                                healthPaymentAccountLocalRepository.healthPaymentAccountBalance = ""
                            }
                            // The raw balance text becomes the exception message.
                            DataResult.Error(IllegalStateException(result.data.eligibleBalance))
                        }
                    } else {
                        DataResult.Error(IllegalStateException("Eligibility balance is null"))
                    }
                }

                is DataResult.Error -> {
                    // Same clearing rule as above: only the new cart resets the balance on
                    // failure.
                    if (isNewShoppingCartScreenEnabled()) {
                        healthPaymentAccountLocalRepository.healthPaymentAccountBalance = ""
                    }
                    DataResult.Error(result.exception)
                }

                else -> {
                    if (isNewShoppingCartScreenEnabled()) {
                        healthPaymentAccountLocalRepository.healthPaymentAccountBalance = ""
                    }
                    logger.e(LOG_TAG, "Error while fetching health payment balance")
                    DataResult.Error(
                        IllegalStateException("Fetch balance api called failed due to unknown error")
                    )
                }
            }.exhaustive
        }
    }

    // Switches the text message channel on for each given code that has no active preference.
    private fun updateNotificationPreferences(communicationCodes: List<String>) {
        val preferenceList = notificationSettingsProviderUseCase.getNotificationPreferences()
        val list = arrayListOf<PreferencesItem>()
        // Flattens every category's preferences into one list so they can be searched by
        // communication code.
        preferenceList.forEach { category ->
            list.addAll(category.preferences)
        }

        // A preference counts as active when its group ID is non-empty, its code is one of those
        // asked for, and it is not unsubscribed. Duplicates by code are dropped.
        val arNotificationPreference = list.filter {
            !it.groupId.isNullOrEmpty()
                    && communicationCodes.contains(it.communicationCode)
                    && !it.unsubscribe
        }.distinctBy {
            it.communicationCode
        }

        // Both branches end up enabling exactly the codes that have no active preference. Example:
        // codes [reminder, auto-refill] with only reminder active enables auto-refill alone.
        if (arNotificationPreference.isEmpty()) {
            communicationCodes.forEach {
                notificationSettingsProviderUseCase.updatePreferenceList(
                    it,
                    true,
                    NotificationChannelType.TEXT_MESSAGE.type
                )
            }
        } else {
            communicationCodes.forEach {
                val isNotEligibleForAutoRefillOrRefillReminder =
                    arNotificationPreference.find { notificationPreferences ->
                        notificationPreferences.communicationCode == it
                    } == null
                if (isNotEligibleForAutoRefillOrRefillReminder) {
                    notificationSettingsProviderUseCase.updatePreferenceList(
                        it,
                        true,
                        NotificationChannelType.TEXT_MESSAGE.type
                    )
                }
            }
        }
    }

    // Needs the health payment entitlement and a cart that meets
    // isOnePrescriptionOrderedForSubscriber.
    fun isEligibleToShowHealthPaymentData(): Boolean =
        entitlementsManager.hasEntitlementForSelf(
            Entitlement.PHARMACY_HEALTH_PAYMENT_ACCOUNT
        ) && shoppingCart.shoppingCartList.isOnePrescriptionOrderedForSubscriber()

    private fun setTrialClaimRequestMode(isInitCall: Boolean) {
        // INIT is used for explicit init calls and whenever no earlier init has succeeded. FETCH
        // is used only after a successful init.
        pharmacyLocalRepository.trialClaimRequestMode =
            if (isInitCall || !userAddress.isInitSuccess) {
                RequestMode.INIT

            } else {
                RequestMode.FETCH
            }
    }

    // Condition where fetch trial claim api call is skipped
    private fun isFetchApiCallSkipped(
        overrideFulfilmentType: FulfilmentType?
    ): Boolean {
        // Example: override MAIL while the cart state's fulfilment type is also MAIL gives true; a
        // null override always gives false.
        return overrideFulfilmentType != null &&
                overrideFulfilmentType == userAddress.fulfilmentType
    }

    // Writes each cart item's estimated cost from the response, then caches the whole response.
    private fun applyTrialClaimsResponse(result: DataResult.Success<TrialClaimsResponse>) {
        shoppingCart.shoppingCartList.forEach { shoppingCartItem ->
            val rxResponse = result.data.rxList.firstOrNull {
                it.rxNumber == shoppingCartItem.rxNumber
            }
            // Cart items with no matching rx number in the response get "N/A", which
            // hasOneOrMoreCartItemCostEstimationError counts as an error.
            shoppingCartItem.estimatedCost = rxResponse?.memberLiability ?: "N/A"
        }
        // The cache is written after the cart, so both hold the same response once this returns.
        pharmacyLocalRepository.setTrailClaimsResponse(result.data)
    }

    fun isNewShoppingCartScreenEnabled(): Boolean {
        val evineHcoAccessLevel =
            featureAccessManager.getAccessLevel(Feature.NEW_SHOPPING_CART_SCREEN)

        // Only GRANTED enables the new cart. Every other access level gives false, which changes
        // the trial claims, init and balance paths.
        return evineHcoAccessLevel == FeatureAccessLevel.GRANTED
    }

    fun isTempusFeatureEnabledThroughFeatureFlag(): Boolean {
        val featureEnabled = featureAccessManager.getAccessLevel(Feature.TEMPUS_WEBVIEW_PAYMENT_CHANGE)
        // Only GRANTED counts; this flag is combined with the Tempus entitlement in two places
        // above.
        return featureEnabled == FeatureAccessLevel.GRANTED
    }

    private fun isFeatureAccessManagerEnabledForPharmacyLocatorInventory(): Boolean {
        val featureAccessLevel =
            featureAccessManager.getAccessLevel(Feature.PHARMACY_LOCATOR_INVENTORY)
        // Only GRANTED counts; any other access level disables locator inventory, even for
        // entitled users.
        return featureAccessLevel == FeatureAccessLevel.GRANTED
    }

    private fun isFeatureAccessManagerEnabledForRememberMyPharmacy(): Boolean {
        val featureAccessLevel =
            featureAccessManager.getAccessLevel(Feature.REMEMBER_MY_PHARMACY)
        // Only GRANTED counts; used together with the REMEMBER_MY_PHARMACY entitlement.
        return featureAccessLevel == FeatureAccessLevel.GRANTED
    }

    private fun hasNewOrderByRxAccess(): Boolean {
        // Only GRANTED counts; used together with the NEW_ORDER_BY_RX entitlement.
        return featureAccessManager.getAccessLevel(Feature.SHOW_NEW_ORDER_BY_RX) ==
                FeatureAccessLevel.GRANTED
    }

    override fun getOrderByRxDetail(
        rxNumber: String,
        refillNumber: String?,
        selectedProxy: PharmacyProxy,
    ): Maybe<*> {
        // Returns the repository's Maybe as it is, with no result mapping or error handling here.
        return findPrescriptionByRx(
            rxNumber,
            refillNumber,
            selectedProxy
        )
    }

    private fun findPrescriptionByRx(
        rxNumber: String,
        refillNumber: String?,
        selectedProxy: PharmacyProxy
    ): Maybe<*> {
        // Self lookups send a null relationship ID; proxy lookups send the proxy's relId, which
        // may itself be null or empty.
        val relId: String? = if (selectedProxy.isSelf) null else selectedProxy.relId
        var refillNo: String? = refillNumber
        // A proxy with a relationship id is looked up without the refill number
        if (!selectedProxy.isSelf && !selectedProxy.relId.isNullOrEmpty()) {
            refillNo = null
        }
        return findByRxRemoteRepository.findByRx(
            rxNumber, relId, refillNo
        )
    }

    private fun isValidRefillsRemaining(refillsRemaining: String?): Boolean {
        // Null gives false. Digit-only values must be zero or more. Otherwise only "PRN" or "P",
        // in any case, is valid. Example: "3" and "prn" pass, "x" fails.
        if (refillsRemaining != null) {
            return if (StringUtils2.containsOnlyNumbers(refillsRemaining)) {
                val refillsRemainingInt = refillsRemaining.toInt()
                (refillsRemainingInt >= 0)
            } else {
                (refillsRemaining.equals("PRN", ignoreCase = true) ||
                        refillsRemaining.equals("P", ignoreCase = true))
            }
        }
        return false
    }

    private fun hasEligibleCartItems(): Boolean {
        // An item qualifies only if it is self, mailable, not a first fill, not excluded from
        // auto-refill, and has valid refills remaining.
        val eligibleCartItems =
            shoppingCart.shoppingCartList.filter {
                it.isSelf
                        && it.isMailable
                        && !it.isFirstFill
                        && !it.isExcludedForAR
                        && isValidRefillsRemaining(it.refillsRemaining)
            }
        return eligibleCartItems.isNotEmpty()
    }

    private fun updateDefaultCreditCard() {
        // Reads the list set by updateCreditCards, so this must run after it.
        val creditCardListItem = profileDetails.profileDetailsItem.creditCardList
        val creditCardDetails =
            if (creditCardListItem.size == 1) {
                // With exactly one card, that card object is used as it is, whether or not it is
                // marked default.
                creditCardListItem[0]

            } else {
                // With zero or several cards, a copy of the first default card is used, or null
                // when none is marked default.
                creditCardListItem.find { card -> card.isDefaultCard }
                    ?.let { creditCard ->
                        CreditCardDetails(
                            creditCard.lastName,
                            creditCard.firstName,
                            creditCard.cardType,
                            creditCard.ccNumber,
                            creditCard.middleInitial,
                            creditCard.paymentToken,
                            creditCard.expDate,
                            creditCard.isDefaultCard,
                            creditCard.isExpired,
                            creditCard.zipCode
                        )
                    }
            }
        // Example: an empty card list leaves the order session with no card.
        pharmacyOrder.creditCardDetails = creditCardDetails
    }

    private fun hasAfcCostNpmooAccess(): Boolean {
        // Needs both the AFC_COST_NPMOO entitlement and a GRANTED access level for the matching
        // pharmacy feature.
        return  entitlementsManager.hasEntitlementForSelf(Entitlement.AFC_COST_NPMOO) &&
            featureAccessManager.getAccessLevel(Feature.PHARMACY_AFC_COST_NPMOO) ==
            FeatureAccessLevel.GRANTED
    }

    private fun hasCostQtyModelAccess(): Boolean {
        // Needs both the COST_QTY_MODEL entitlement and a GRANTED access level for the matching
        // pharmacy feature.
        return  entitlementsManager.hasEntitlementForSelf(Entitlement.COST_QTY_MODEL) &&
            featureAccessManager.getAccessLevel(Feature.PHARMACY_COST_QTY_MODEL) ==
            FeatureAccessLevel.GRANTED
    }

    // Stores the server's enrollment list, first unenrolling any enrolled prescriptions whose drug
    // is excluded.
    fun updateAutoRefillEnrollment(
        prescriptionData: List<RxAutoRefillEnrollmentStatus>
    ): Single<Unit> {
        val prescriptionDetailsToUnEnroll =
            collectAutoRefillExclusions(prescriptionData)

        // With exclusions, the remote unenroll result decides whether the stored list marks them
        // as not enrolled.
        return if (prescriptionDetailsToUnEnroll.isNotEmpty()) {
            setRxAutoRefillEnrollment(
                pharmacyNotificationPreferencesUseCase.getProfilePhone(),
                prescriptionDetailsToUnEnroll
            ).flatMap { updatedAREnrollmentResponse ->
                processRefillReminderResult(
                    prescriptionData,
                    prescriptionDetailsToUnEnroll,
                    updatedAREnrollmentResponse
                )
            }
        } else {
            // With no exclusions, the list is stored as received and the response status is saved
            // as true.
            pharmacyDetailLocalRepository.insertAutoRefillEnrollmentData(
                prescriptionData
            ).flatMap {
                saveAutoRefillStatus(true)
            }
        }
    }

    // Gathers enrolled prescriptions whose last dispensed NDC is flagged as excluded. A selected
    // proxy and a non-empty exclusion list are required; otherwise the result is empty.
    private fun collectAutoRefillExclusions(
        prescriptionData: List<RxAutoRefillEnrollmentStatus>
    ): List<RxAutoRefillStatus> {
        val selectedProxy = pharmacyLocalRepository.selectedProxy
        val prescriptionDetailsToUnEnroll = arrayListOf<RxAutoRefillStatus>()

        if (selectedProxy != null) {
            val autoRefillExclusionResponse = pharmacyLocalRepository.autoRefillExclusionResponse
            if (autoRefillExclusionResponse != null && autoRefillExclusionResponse.ndcList.isNotEmpty()) {
                // Each enrolled entry's local details are looked up using the selected proxy's
                // relationship ID.
                prescriptionData.filter { it.isEnrolled }.forEach { cacheValue ->
                    pharmacyDetailLocalRepository.getPrescriptionDetails(
                        cacheValue.rxNumber,
                        selectedProxy.relationshipId
                    ).map { prescriptionDetails ->
                        // Enrolled prescriptions whose drug is on the exclusion list get unenrolled
                        if (autoRefillExclusionResponse.ndcList.any { it.ndcId == prescriptionDetails.lastDispensedNDC && it.isExcluded }) {
                            // Each lookup is subscribed on the spot and adds its entry to the
                            // returned list from inside its callback.
                            prescriptionDetailsToUnEnroll.add(
                                RxAutoRefillStatus(cacheValue.rxNumber, prescriptionDetails.rxName, false)
                            )
                        }
                    }.onErrorReturn {
                        // A failed lookup is logged and that prescription is skipped; the other
                        // lookups go on.
                        logger.d(
                            LOG_TAG,
                            "error while fetching PrescriptionDetails :: ${it.message}"
                        )
                    }.subscribe()
                }
            }
        }

        return prescriptionDetailsToUnEnroll
    }

    // Updates refill reminders and then syncs auto-refill enrollment for the same prescriptions.
    // Any stream error becomes an Error value.
    override fun updateAutoRefillAndRefillReminderEnrollment(
        defaultGuId: String?,
        autoRefillEnrollmentStatus: Boolean?,
        prescriptionRefillReminderList: List<PrescriptionRefillReminder>
    ): Single<DataResult<Unit>> {
        return pharmacyNotificationPreferencesUseCase
            .updateRefillReminderEnrollment(
                defaultGuId,
                autoRefillEnrollmentStatus,
                prescriptionRefillReminderList
            ).flatMap {
                // A null status counts as not enrolled. It is also passed on as the fallback
                // status, so a null status writes no fallback rows.
                when (it) {
                    is DataResult.Success -> enrollAutoRefillList(
                        prescriptionRefillReminderList.map { reminder ->
                            RxAutoRefillStatus(
                                reminder.rxNumber,
                                reminder.rxName,
                                autoRefillEnrollmentStatus == true
                            )
                        },
                        autoRefillEnrollmentStatus
                    )
                    is DataResult.Error -> Single.just<DataResult<Unit>>(DataResult.Error(it.exception))
                    else -> Single.just<DataResult<Unit>>(
                        DataResult.Error(RemoteApiException(RemoteApiError.FAILED_DEPENDENCY))
                    )
                }.exhaustive
            }.onErrorReturn { DataResult.Error(it) }
    }

    companion object {
        /**
         * Tag used for this class's debug and error log lines.
         */
        private const val LOG_TAG = "Pharmacy:PharmacyUseCaseImpl"

        /**
         * The only way to build an instance from outside, and it returns the result as
         * PharmacyUseCases.
         */
        fun create(
            pharmacyRemoteRepository: AutoRefillEnrollmentRemoteDataSource,
            memberDetailsRemoteRepository: MemberDetailsRemoteDataSource,
            pharmacyLocalRepository: PharmacyCache,
            trialClaimsRemoteRepository: TrialClaimsRemoteDataSource,
            findByRxRemoteRepository: FindByRxRemoteRepository,
            shoppingCart: ShoppingCartState,
            userAddress: PharmacyCartState,
            pharmacyModule: PharmacyModule,
            entitlementsManager: EntitlementRepository,
            profileDetails: PharmacySelectionState,
            profileDetailsItem: ProfileDetailsItem,
            sessionManager: SessionManager,
            pharmacyPrescriptionDelegate: PrescriptionsDelegate,
            pharmacyOrder: PharmacyOrderSession,
            featureAccessManager: AccessLevelProvider,
            healthPaymentAccountRemoteRepository: ReviewOrderRemoteDataSource,
            healthPaymentAccountLocalRepository: ReviewOrderLocalDataSource,
            pharmacyUserProfileDelegate: UserProfileManager,
            pharmacyDetailLocalRepository: AutoRefillLocalDataSource,
            rxRefillReminderLocalRepository: RefillReminderLocalDataSource,
            addUpdateDeliveryAddressUseCase: AddressUseCase,
            pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            logger: KaiserDeviceLog,
            appFLow: AppFlow,
        ): PharmacyUseCases {
            // Arguments are passed by position, so their order must match the constructor's
            // parameter list.
            return PharmacyUseCaseImpl(
                pharmacyRemoteRepository,
                memberDetailsRemoteRepository,
                pharmacyLocalRepository,
                trialClaimsRemoteRepository,
                findByRxRemoteRepository,
                shoppingCart,
                userAddress,
                pharmacyModule,
                entitlementsManager,
                profileDetails,
                profileDetailsItem,
                sessionManager,
                pharmacyPrescriptionDelegate,
                pharmacyOrder,
                featureAccessManager,
                healthPaymentAccountRemoteRepository,
                healthPaymentAccountLocalRepository,
                pharmacyUserProfileDelegate,
                pharmacyDetailLocalRepository,
                rxRefillReminderLocalRepository,
                addUpdateDeliveryAddressUseCase,
                pharmacyNotificationPreferencesUseCase,
                notificationSettingsProviderUseCase,
                logger,
                appFLow,
            )
        }
    }
}
