/*
 * Decides whether a pharmacy can be chosen automatically for an Rx transfer and, when it can,
 * stores the nearest one in the shared transfer session. The zip code comes from the cart's
 * addresses first and from the cached profile's preferred address second. A separate check
 * combines entitlement and feature access for inventory lookup.
 */
package org.kp.m.rxtransfer.rxtransfersteps.usecase

import io.reactivex.Completable
import org.kp.m.commons.SessionManager
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.user.Region
import org.kp.m.locationsprovider.searchpharmacy.usecase.PharmacySearchUseCase
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.AddressInfosItem
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.m.rxtransfer.data.RxTransferSession

class RxTransferStepsUseCaseImpl(
    private val featureAccessManager: AccessLevelProvider,
    private val entitlementsManager: EntitlementRepository,
    private val kpSessionManager: SessionManager,
    private val rxTransferFormSingleton: RxTransferSession,
    private val userAddress: PharmacyCartState,
    private val searchPharmacyUsecase: PharmacySearchUseCase,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase
) : RxTransferStepsUseCase {

    companion object {}

    /**
     * The checks run on each subscription, not when this method is called.
     */
    override fun autoSelectPharmacy(): Completable = Completable.create { emitter ->
        val kpRegionCode = kpSessionManager.getLoggedInUserRegion().kpRegionCode
        val pharmacyConfig = PharmacyFieldValidator.pharmacyConfigurationResponse()
        val rxtransferSupportedRegionsForSimplifiedForm = pharmacyConfig?.rxtransferSupportedRegionsForSimplifiedForm
            ?: emptyList()
        // Branches are tried in order, so a user without the entitlement gets that error even when
        // the region is also unsupported. Without configuration the supported list is empty and
        // every region fails.
        when (true) {
            !autoSelectPharmacyEntitled() -> {
                emitter.onError(IllegalStateException("Auto select pharmacy feature is not enabled"))
            }

            !rxtransferSupportedRegionsForSimplifiedForm.contains(kpRegionCode) -> {
                emitter.onError(IllegalStateException("User is not in supported region"))
            }

            else -> {
                // Finding no zip code or no pharmacy still completes normally, and
                // pharmacyDepartment keeps its previous value.
                findNearestPharmacy(kpSessionManager.getLoggedInUserRegion())?.let {
                    rxTransferFormSingleton.pharmacyDepartment = it
                }
                emitter.onComplete()
            }
        }.exhaustive
    }

    override fun autoSelectPharmacyEntitled(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.RX_TRANSFER_SIMPLIFY_FORM)
    /**
     * Returns null without a cached profile or address list. Otherwise it picks by type in the
     * order SHIPPING, HOME, MAILING, skipping null entries, and returns null if none match.
     */
    fun findPreferredAddress(): AddressInfosItem? {
        val profileResponse =
            notificationSettingsProviderUseCase.getCachedProfileResponse() ?: return null
        val addressList = profileResponse.addressInfos ?: return null

        // Find the preferred address based on the given conditions
        return addressList.find { it?.type == "SHIPPING" }
            ?: addressList.find { it?.type == "HOME" }
            ?: addressList.find { it?.type == "MAILING" }
    }
    /**
     * Returns the postal code of the preferred profile address, cut to its first 5 digits.
     */
    fun getFiveDigitZipCode(): String? {
        val currentAddress = findPreferredAddress() ?: return null
        val zipCode = currentAddress.postalCode ?: return null
        // For example, 12345-6789 becomes 12345, while 1234 is returned unchanged.
        return if (zipCode.length <= 5) zipCode else zipCode.substring(0, 5)
    }

    /**
     * A cart address marked isPreferredIn wins, otherwise the first cart address is used. The
     * profile zip applies only when there is no cart address or its zipCode is null.
     */
    fun findNearestPharmacy(userRegion: Region): FacilityDetails? {
        val currentAddress =
            userAddress.userAddressesList.firstOrNull { it.isPreferredIn }
                ?: userAddress.userAddressesList.firstOrNull()
        val zipCode = currentAddress?.zipCode ?: getFiveDigitZipCode()
        if (zipCode != null) {
            // The cart zip is passed unshortened, and only the first search result is used.
            return searchPharmacyUsecase.searchNearestPharmacy(zipCode, DepartmentType.Pharmacies, userRegion, false).firstOrNull()
        } else {
            return null
        }
    }

    /**
     * True only when the user is entitled and the access level is exactly GRANTED.
     */
    override fun inventoryPharmacyLocatorEntitled() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_LOCATOR_INVENTORY) &&
                featureAccessManager.getAccessLevel(Feature.PHARMACY_LOCATOR_INVENTORY) == FeatureAccessLevel.GRANTED
}
