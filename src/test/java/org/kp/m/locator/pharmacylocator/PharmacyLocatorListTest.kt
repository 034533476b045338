package org.kp.m.locator.pharmacylocator

import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.AppDatabaseSchema
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locationsprovider.locator.business.LocatorPresenter
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyLocatorUseCaseImpl
import org.kp.m.locator.usecase.PharmacyLocatorData
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.testing.answering
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 37 (find a pharmacy): the pharmacy locator lists, for the member's location, the online-refill
 * pharmacies of the member's region from the bundled locations database, nearest first, with the
 * pharmacy the member chose to remember moved to the top, as the list screen asks its use case.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyLocatorListTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theRememberedPharmacyComesFirstThenTheNearest() {
        // The app's database helper, with the app schema's tables (the remembered pharmacy's among them).
        KPDatabaseHelper.instance = null // a helper another test opened holds its own tables
        KPDatabaseHelper.setAppModules(listOf(AppDatabaseSchema))
        app.getDatabasePath("kp-locations-6.1.db").parentFile!!.mkdirs()
        LocationDbLocalRepositoryImpl(app, LocationDatabaseHelper(app, KaiserDeviceLogger), KaiserDeviceLogger).performUnzipping()
        val member = UserProfile2().apply { guid = "1000000001"; region = "MRN" }
        KpSessionManager.getInstance().setUser(member)
        val defaultPharmacies = DefaultPickupPharmacyManager(KaiserDeviceLogger)
        // The member remembered the Richmond pharmacy on its details screen.
        defaultPharmacies.addDefaultPickupPharmacy(app, FacilityIdentifiers().apply {
            guId = "1000000001"; departmentId = 1008; pharmacyId = "PH1008"
        })
        val useCase = PharmacyLocatorUseCaseImpl(
            answering<UserSessionManager>("getUser" to member), answering<EntitlementRepository>(), LocatorPresenter(KaiserDeviceLogger),
            answering<AccessLevelProvider>(), answering<PharmacyListLocalStore>(), answering<PharmacyRemoteDataSource>(),
            defaultPharmacies, answering<AemContentRepository>(), KaiserDeviceLogger, LocatorManager(), answering<UpdateDefaultPharmacyUseCase>()
        )

        // The member is at the Oakland Medical Center.
        val here = Location("gps").apply { latitude = 37.8245; longitude = -122.2559 }
        val list = (useCase.fetchPharmacyListBasedOnLocation(app, here, false).blockingGet() as DataResult.Success<PharmacyLocatorData>).data

        assertEquals(listOf("Richmond Pharmacy", "Oakland Pharmacy", "Geary Pharmacy"), list.departmentList.map { it.pharmacyName })
        assertEquals(1008, list.defaultPharmacy!!.departmentId)
    }
}
