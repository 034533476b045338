package org.kp.m.locator.pharmacylocator

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.TextView
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.AppDatabaseSchema
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locationsprovider.locator.business.LocatorPresenter
import org.kp.m.locator.LocatorIntentFactory
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.LocatorScreenTest
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyLocatorDetailActivity
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyLocatorUseCaseImpl
import org.kp.m.locator.presentation.activity.DepartmentDetailActivity
import org.kp.m.locator.presentation.activity.DepartmentListActivity
import org.kp.m.locator.presentation.activity.PharmacyLocatorSearchOptionActivity
import org.kp.m.locator.usecase.PharmacyLocatorData
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.theDeviceIsAt
import org.kp.testing.answering
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Find a pharmacy, from the start: in the app (KaiserApplication), the stand-in's member signed in on a device
 * near Oakland, the pharmacy home's Find a pharmacy opens the pharmacy list (DepartmentListActivity), which lists the
 * region's pharmacies from the bundled locations database, nearest first, with their distance; its search finds a
 * pharmacy by its city and opens its details. Then a rule: the
 * pharmacy locator lists, for the member's location, the online-refill
 * pharmacies of the member's region from the bundled locations database, nearest first, with the
 * pharmacy the member chose to remember moved to the top, as the list screen asks its use case.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyLocatorListTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        EntitlementStore.getInstance().clearAndSetUser(null)
        server?.stop()
        PharmacyCacheStore.pharmacyConfigurationResponse = null
        PharmacyContentCache.getInstance().clearPharmacyContentJsonResponse()
        LocatorManager.getInstance().aemContent = null
    }

    @Test
    @Config(application = KaiserApplication::class, shadows = [LocatorScreenTest.PlatformFusedLocation::class])
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun thePharmacyHomeFindsThePharmaciesNearTheMember() {
        val pharmacies = thePharmaciesNearTheMember()

        val wanted = listOf("Oakland Pharmacy", "0.4 mi", "Richmond Pharmacy", "9.5 mi")
        waitFor({ texts(pharmacies).containsAll(wanted) }) { "${texts(pharmacies)}" }
        assertTrue(texts(pharmacies).indexOf("Oakland Pharmacy") < texts(pharmacies).indexOf("Richmond Pharmacy"))
    }

    @Test
    @Config(application = KaiserApplication::class, shadows = [LocatorScreenTest.PlatformFusedLocation::class])
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aPharmacyOnTheListOpensItsDetailsWithItsAddressAndHours() {
        val detail = open(PharmacyLocatorDetailActivity::class.java, tap(thePharmaciesNearTheMember(), "Oakland Pharmacy"))

        // the Oakland pharmacy as the bundled locations database has it: its name, medical center, address and hours
        val wanted = listOf("Oakland Pharmacy", "Oakland Medical Center", "3600 Broadway\nOakland, CA 94611", "Mon-Fri 9:00 AM - 6:00 PM")
        waitFor({ texts(detail).containsAll(wanted) }) { "${texts(detail)}" }
    }

    @Test
    @Config(application = KaiserApplication::class, shadows = [LocatorScreenTest.PlatformFusedLocation::class])
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aPharmacySearchedByItsCityOpensItsDetails() {
        val pharmacies = thePharmaciesNearTheMember()
        pharmacies.findViewById<View>(org.kp.m.locator.R.id.facility_search).performClick()
        val search = open(PharmacyLocatorSearchOptionActivity::class.java, shadowOf(pharmacies).nextStartedActivity)
        search.findViewById<TextView>(org.kp.m.locator.R.id.searchEditText).text = "Richmond"
        waitFor({ "Richmond Pharmacy" in texts(search) }) { "${texts(search)}" }
        val detail = open(PharmacyLocatorDetailActivity::class.java, tap(search, "Richmond Pharmacy"))
        waitFor({ texts(detail).contains("Richmond Pharmacy") }) { "${texts(detail)}" }
        // its header: the pharmacy's name above its medical center
        assertTrue(texts(detail).indexOf("Richmond Pharmacy") < texts(detail).indexOf("Richmond Medical Center"))
    }

    @Test
    @Config(application = KaiserApplication::class, shadows = [LocatorScreenTest.PlatformFusedLocation::class])
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aPharmacysDepartmentDetailsShowWithoutTheirProgressOverThem() {
        val pharmacies = thePharmaciesNearTheMember()
        // the details screen that the list opens for a member without the remembered pharmacy feature
        val extras = pharmacies.buildDetailBundle().apply { putSerializable("department", pharmacies.allDepartments.first { it.pharmacyName == "Oakland Pharmacy" }) }
        val detail = open(DepartmentDetailActivity::class.java, LocatorIntentFactory.buildIntentForPharmacyDetailActivity(pharmacies, extras))
        waitFor({ texts(detail).contains("Oakland Medical Center") }) { "${texts(detail)}" }
        assertEquals(View.GONE, detail.findViewById<View>(org.kp.m.locator.R.id.progress_bar_layout).visibility)
    }

    @Test
    fun theRememberedPharmacyComesFirstThenTheNearest() {
        // The app's database helper, with the app schema's tables (the remembered pharmacy's among them).
        KPDatabaseHelper.instance = null // a helper another test opened holds its own tables
        KPDatabaseHelper.setAppModules(listOf(AppDatabaseSchema))
        unzipTheBundledLocationsDatabase(app)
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

    /** The stand-in's member, signed in on a device near Oakland, opens the pharmacy list from the pharmacy home. */
    private fun thePharmaciesNearTheMember(): DepartmentListActivity {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        // the sign-in's own steps: the member's entitlements replace those an earlier test's member left in the store
        loadTheMembersEntitlementsAndKillSwitches(app)
        unzipTheBundledLocationsDatabase(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
        waitFor { "Hi, Test" in texts(home) }
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.LaunchDestination2.LandingScreenRoute())
        val landing = open(LandingScreenActivity::class.java, shadowOf(home).nextStartedActivity)
        // The device's fix, near the Oakland Medical Center (Play services' fused location answers with it).
        theDeviceIsAt(app, 37.82, -122.25)
        return open(DepartmentListActivity::class.java, tap(landing, "Find a pharmacy"))
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }
}
