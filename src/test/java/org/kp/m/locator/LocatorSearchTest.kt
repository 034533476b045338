package org.kp.m.locator

import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.provider.locations.FacilityProviderContract.FacilityColumns
import org.kp.m.locationsprovider.locator.business.LocationsHelper
import org.kp.m.locator.repository.local.LocalDepartmentRepository
import org.kp.m.locator.usecase.LocatorDetailsUseCaseImpl
import org.kp.m.locator.usecase.getFilteredList
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Facility locator, search: a search at the device's location is geocoded by the locator's
 * use case into the address the locator centres on; the bundled database's facilities within the
 * radius are then listed through the locator's facility-type filter, all types or only affiliates.
 */
@RunWith(RobolectricTestRunner::class)
class LocatorSearchTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aSearchAtTheDevicesLocationListsTheFacilitiesNearbyByType() {
        unzipTheBundledLocationsDatabase(app)
        val geocoder = Geocoder(app)
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { latitude = 37.8245; longitude = -122.2559; locality = "Oakland" }))
        val locator = LocatorDetailsUseCaseImpl(LocalDepartmentRepository(app, KaiserDeviceLogger), geocoder, KaiserDeviceLogger)

        // The search at the device's location (no typed address) asks the geocoder for the place there.
        val address = locator.getLocation(Location("gps").apply { latitude = 37.82; longitude = -122.25 }, null).blockingGet()
        assertEquals("Oakland", address.locality)

        // The facilities within 5 miles of the address, read and measured as the locator's loader does.
        val bounds = LocationsHelper.getBoundsByCenter(address.latitude.toFloat(), address.longitude.toFloat(), 5)
        val nearby = mutableListOf<Facility2>()
        app.contentResolver.query(FacilityColumns.CONTENT_URI, FacilityColumns.PROJECTIONS, null, null, null)!!.use { rows ->
            while (rows.moveToNext()) {
                if (LocationsHelper.isFacilityInBounds(rows.getFloat(rows.getColumnIndex("latitude")), rows.getFloat(rows.getColumnIndex("longitude")), bounds)) {
                    nearby += Facility2(rows).also { it.calculateDistance(37.8245f, -122.2559f, KaiserDeviceLogger) }
                }
            }
        }
        val filters = DepartmentCache()
        filters.setColoradoSwitchSelected(arrayOf("KP Location", "Preferred Location", "Affiliate Location", "Hospital"))
        assertEquals(
            listOf("Oakland Medical Center" to "Preferred KP Hospital", "Berkeley Affiliated Clinic" to "Affiliate Location"),
            nearby.filter { it.distanceToCurrentLocation < 5 }.getFilteredList(filters).map { it.facilityRow!!.name to it.facilityType }
        )
        filters.setColoradoSwitchSelected(arrayOf("Affiliate Location"))
        assertEquals(listOf("Berkeley Affiliated Clinic"), nearby.getFilteredList(filters).map { it.facilityRow!!.name })
    }
}
