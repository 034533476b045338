/*
 * Builds pharmacy lists and pharmacy-locator content by combining department searches, a stored
 * default pharmacy and content fetched on demand. The location path searches pharmacies in the
 * user's region, drops distant entries and moves the default pharmacy to the head of the list. The
 * content path caches the department list in the local store and pairs it with locator content,
 * which is read from the local store first and fetched from the content repository only when
 * missing. Default-pharmacy responses pass through the local store on their way back. Migration
 * reads the stored default department and hands it to the shared update use case.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.usecase

import android.content.Context
import android.location.Location
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.locationsprovider.locator.provider.ProviderConstants
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource
import org.kp.m.locator.usecase.PharmacyLocatorData
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Results are mostly DataResult values wrapped in Single; a few members return plain values or
 * delegate straight to the local store.
 */
class PharmacyLocatorUseCaseImpl(
    private val userSessionUseCase: UserSessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val locationSearchManager: DepartmentLocator,
    private val featureAccessManager: AccessLevelProvider,
    private val localRepository: PharmacyListLocalStore,
    private val remoteRepository: PharmacyRemoteDataSource,
    private val defaultPharmacyDataAccess: DefaultPickupPharmacyManager,
    private val aemContentRepository: AemContentRepository,
    private val deviceLog: KaiserDeviceLog,
    private val locatorModule: LocatorManager,
    private val defaultPharmacyUseCase: UpdateDefaultPharmacyUseCase
) : PharmacyListUseCase {

    companion object {
        /**
         * Tag for the device log entry written when locator content cannot be fetched.
         */
        private const val TAG = "Locator:PharmacyLocatorUseCaseImpl"
    }

    override fun fetchPharmacyListBasedOnLocation(
        context: Context,
        location: Location?,
        refresh: Boolean
    ): Single<DataResult<PharmacyLocatorData>> {
        // The location is handed to the locator before the search runs, and a null location is
        // passed through unchanged.
        locationSearchManager.setCurrentLocation(location)
        // Searches the "pharmacies" type in the current user's region; refresh is passed straight
        // to the locator.
        val filteredDepartmentList = locationSearchManager.findDepartments(
            context,
            "pharmacies",
            userSessionUseCase.user.region,
            refresh
        ).filter {
            // Departments with no distance are kept; the others are kept only when their distance,
            // as a Double, is at most ProviderConstants.pageSize.
            val distance = it.distance?.toDouble()
            if (distance != null) {
                distance <= ProviderConstants.pageSize
            } else {
                true
            }
        }.toMutableList()
        // The list is mutable because the next method reorders it in place.
        return getDepartmentListWithDefaultPharmacy(context, filteredDepartmentList)
    }

    override fun getDefaultPharmacyFromLocalDB(context: Context): FacilityIdentifiers? {
        return retrieveDefaultPharmacy(context)
    }

    override fun getDefaultPharmacyFromSharedData(context: Context)
            : Single<DataResult<DefaultPharmacyResponse>> {
        // Each Success response is written to the local store inside map, so it is saved only when
        // the Single is subscribed.
        return remoteRepository.getDefaultPharmacy().map { defaultPharmacyResponse ->
            storeDefaultPharmacyResponse(context, defaultPharmacyResponse)
        }
    }

    override fun getDepartmentListWithDefaultPharmacy(context: Context, filteredDepartmentList: MutableList<FacilityDetails>)
            : Single<DataResult<PharmacyLocatorData>> {
        var pharmacyLocatorData: PharmacyLocatorData
        // The default pharmacy is read from storage on every call, so it is never cached here.
        val defaultPharmacy = retrieveDefaultPharmacy(context)

        if (defaultPharmacy != null) {
            // Move the default pharmacy to the top of the pharmacy location list
            val defaultPharmacyIndex =
                filteredDepartmentList.indexOfFirst { it.id == (defaultPharmacy.departmentId) }

            // For example, with departments [A, B, C] where C's id matches the default's
            // departmentId, removeAt(2) then add(0) gives [C, A, B]. When no id matches, the order
            // is unchanged but the default is still attached.
            if (defaultPharmacyIndex != -1) {
                val defaultFacility = filteredDepartmentList.removeAt(defaultPharmacyIndex)
                filteredDepartmentList.add(0, defaultFacility)
            }

            pharmacyLocatorData =
                PharmacyLocatorData(departmentList = filteredDepartmentList, defaultPharmacy = defaultPharmacy)
        } else {
            pharmacyLocatorData = PharmacyLocatorData(departmentList = filteredDepartmentList)
        }
        // No error result is produced here; the data is wrapped in Single.just and built before
        // any subscription.
        return Single.just(DataResult.Success(pharmacyLocatorData))
    }

    private fun getDepartments(
        context: Context,
        searchType: String?,
        refresh: Boolean
    ): List<FacilityDetails> {
        // The locator is queried only while the stored list is empty, so refresh has effect only
        // then. An empty search result is stored as empty, and the next call searches again.
        if (localRepository.getDepartmentList().isEmpty()) {
            val departments = locationSearchManager.findDepartments(
                context,
                searchType,
                userSessionUseCase.user.region,
                refresh
            )
            localRepository.setDepartmentList(departments)
        }
        return localRepository.getDepartmentList()
    }

    private fun retrieveDefaultPharmacy(context: Context)  = defaultPharmacyDataAccess.retrieveDefaultPharmacyFromStorage(context)

    private fun getAemFromRepository(): Single<DataResult<PharmacyLocatorAemContent>> {
        // The TypeToken supplies the full type for Gson deserialization of the content.
        return aemContentRepository.fetchTypedAemContent<PharmacyLocatorAemContent>(
            AEMContentType.PHARMACY_LOCATOR, object : TypeToken<PharmacyLocatorAemContent>() {}.type)
            .map { result ->
                when(result) {
                    is DataResult.Success -> {
                        // Storing the content lets getPharmacyLocatorAemContentData answer later
                        // calls from the local store.
                        localRepository.setPharmacyLocatorAem(result.data)
                        DataResult.Success(result.data)
                    }
                    else -> {
                        // Any non-success result is logged, and its own exception is replaced with
                        // an IllegalStateException.
                        deviceLog.e(TAG, "Unable to fetch AEM Content for pharmacy locator")
                        DataResult.Error(exception = IllegalStateException("Unable to fetch AEM Content for pharmacy locator"))
                    }
                }
            }
    }

    override fun getDefaultAddress(context: Context): Single<DataResult<FacilityDetails>> {
        // Returns Success with the stored pickup pharmacy, or an Error that carries no exception
        // when none is stored.
        val defaultPickupPharmacy = defaultPharmacyDataAccess.getDefaultPickupPharmacy(context)
        return if (defaultPickupPharmacy != null) {
            Single.just(DataResult.Success(defaultPickupPharmacy))
        } else {
            Single.just(DataResult.Error())
        }
    }

    override fun getPharmacyListWithContent(context: Context, searchType: String?, refresh: Boolean): Single<DataResult<PharmacyLocatorData>> {
        // Only the content lookup is deferred. getDepartments runs right away on the calling
        // thread, while the default pharmacy is read inside map when the content emits.
        val pharmacyLocatorAemContentSingle = getPharmacyLocatorAemContentData()
        val facilityDetailList = getDepartments(context, searchType, refresh)
        return pharmacyLocatorAemContentSingle.map { pharmacyLocatorAemContentResult ->
            when(pharmacyLocatorAemContentResult) {
                is DataResult.Success -> {
                    DataResult.Success(PharmacyLocatorData(
                        aemContent = pharmacyLocatorAemContentResult.data,
                        departmentList = facilityDetailList,
                        defaultPharmacy = retrieveDefaultPharmacy(context),
                        isDualChoiceFeatureEnabled = locatorModule.isDualChoiceFeatureEnabled
                    ))
                }
                else -> {
                    // A content failure discards the department list, even when it is not empty.
                    DataResult.Error(exception = IllegalStateException("Unable to render the pharmacy department list"))
                }
            }
        }
    }

    override fun getPharmacyLocatorAemContentData(): Single<DataResult<PharmacyLocatorAemContent>> {
        // Local-first: stored content is emitted immediately and the repository is contacted only
        // when nothing is stored.
        val pharmacyListAemFromDb = localRepository.getPharmacyLocatorAem()
        return if (pharmacyListAemFromDb != null) {
            Single.just(DataResult.Success(pharmacyListAemFromDb))
        } else {
            getAemFromRepository()
        }
    }

    /**
     * Delegates to the local store.
     */
    override fun isDefaultPharmacyMigrationRequired() = localRepository.isDefaultPharmacyMigrationRequired()
    /**
     * Both the self entitlement and a GRANTED access level are required. Because of &&, the access
     * level is not checked when the entitlement is missing.
     */
    override fun isEntitledRememberMyPharmacy() =
            entitlementsManager.hasEntitlementForSelf(Entitlement.REMEMBER_MY_PHARMACY) &&
                    featureAccessManager.getAccessLevel(Feature.REMEMBER_MY_PHARMACY) == FeatureAccessLevel.GRANTED

    private fun storeDefaultPharmacyResponse(context: Context, defaultPharmacyResponse: DataResult<DefaultPharmacyResponse>)
            : DataResult<DefaultPharmacyResponse> {
        // A Success is saved to the local store and then rewrapped, an Error keeps its exception,
        // and any other DataResult becomes an Error with a generic Throwable.
        val updatedResult = when (defaultPharmacyResponse) {
            is DataResult.Success -> {
                localRepository.setDefaultPharmacyResponse(context, defaultPharmacyResponse.data)
                DataResult.Success(defaultPharmacyResponse.data)
            }
            is DataResult.Error -> {
                DataResult.Error(defaultPharmacyResponse.exception)
            }
            else -> {
                DataResult.Error(Throwable("Unable to fetch default pharmacy data from shared data store"))
            }
        }
        return ExhaustiveHelper.getExhaustive(updatedResult)
    }

    override fun migrateDefaultPharmacyToCommonDataStore(context: Context): Single<Any> {
        val facilityDetail = localRepository.getDefaultDepartment(context)

        // The department's own isDefault flag is forwarded. A missing department fails the Single
        // with an IllegalStateException instead of returning a DataResult.
        return if (facilityDetail != null) {
            updateDefaultPharmacyToCommonDataStore(facilityDetail.isDefault, facilityDetail)
        } else {
            Single.error(IllegalStateException("Department is Null"))
        }
    }

    /**
     * Delegates unchanged to the shared default-pharmacy use case.
     */
    override fun updateDefaultPharmacyToCommonDataStore(isDefault: Boolean, department: FacilityDetails?)
    = defaultPharmacyUseCase.updateDefaultPharmacyToCommonDataStore(isDefault, department)

    /**
     * Delegates to the local store to record whether migration has happened.
     */
    override fun updateMigratedStatusInSharedPref(isMigrated: Boolean) =
        localRepository.updateMigratedStatusInSharedPref(isMigrated)
}
