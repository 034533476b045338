/*
 * Builds the facility details view model by hand from the real repositories over the unzipped
 * locations database, then reads what it produces from its viewEvents and viewState. RxJava's io
 * and main schedulers are swapped for trampoline before any work starts, so initialize and the
 * cost check run synchronously on the test thread and their events are already recorded when the
 * assertions read them. The teardown resets both plugins so later tests get the usual schedulers
 * back.
 */
package org.kp.m.locator

import android.location.Geocoder
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.locator.repository.local.LocalDataRepository
import org.kp.m.locator.repository.local.LocalDepartmentRepository
import org.kp.m.locator.repository.local.LocatorDatabase
import org.kp.m.locator.usecase.LocatorDetailsUseCaseImpl
import org.kp.m.locator.usecase.ServiceAtGlanceUseCaseImpl
import org.kp.m.locator.utils.ColoradoFilterHolder
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel
import org.kp.m.locator.viewmodel.LocatorViewEvent
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Facility locator, details: the details screen's view model opens a facility of the bundled
 * database with its hours, and a hospital that is neither preferred nor affiliated shows the
 * hospital's additional-costs notice.
 */
@RunWith(RobolectricTestRunner::class)
class LocatorFacilityDetailsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aFacilityOpensInItsDetailsWithItsHoursAndCostNotice() {
        // Must come before initialize; otherwise the events could arrive after the assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        unzipTheBundledLocationsDatabase(app)
        val db = LocatorDatabase.getDatabase(app)
        val details = LocatorFacilityDetailsViewModel(
            AnalyticsManager,
            LocatorDetailsUseCaseImpl(LocalDepartmentRepository(app, KaiserDeviceLogger), Geocoder(app), KaiserDeviceLogger),
            ServiceAtGlanceUseCaseImpl(LocalDataRepository(db.getServiceAtGlanceDao(), db.getFacilityDao(), db.getRegionDao(), db.getPlanTypeDao()), KaiserDeviceLogger),
            KaiserDeviceLogger, ColoradoFilterHolder
        )
        val events = mutableListOf<LocatorViewEvent>()
        // observeForever is used because the test has no lifecycle owner; each event's content is
        // unwrapped and recorded in order.
        details.viewEvents.observeForever { events += it.content }

        // Opens facility 101 with every other argument null.
        details.initialize(null, app, 101, null)
        // single() also fails if more than one details event was sent.
        val facility = events.filterIsInstance<LocatorViewEvent.FacilityDetailsData>().single().facilityDetails!!
        assertEquals("Oakland Medical Center", facility.name)
        val state = details.viewState.value!!
        assertEquals(101, state.facilityId)
        assertTrue(state.isOnFacilityDetailsScreen)
        assertEquals("Mon-Fri 8:00 AM - 5:00 PM", state.generalHoursDescription)

        // Feeds the opened facility's own flags back in; for this hospital the last event recorded
        // must be the additional-costs notice.
        details.facilityHasPreferredFacilityOrAffiliateHospital(facility.isPreferredFacility, facility.affiliateIndicator, facility.isHospital)
        assertEquals(LocatorViewEvent.HospitalAdditionalCosts, events.last())
    }
}
