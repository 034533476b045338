package org.kp.m.locator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl
import org.kp.m.locator.repository.local.LocalDepartmentRepository
import org.kp.mdk.log.KaiserDeviceLogger
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Facility locator: the locations database the app ships is unpacked the way the splash
 * does it, and the locator's own store then opens a facility, lists its departments and their phone
 * numbers, and lists the region's health plans and the department categories the search offers.
 */
@RunWith(RobolectricTestRunner::class)
class LocatorFacilityDataTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: LocalDepartmentRepository

    @Before
    fun unpackTheBundledLocations() {
        // The databases folder exists on a device once the app has opened any database.
        app.getDatabasePath("kp-locations-6.1.db").parentFile!!.mkdirs()
        val bundled = LocationDbLocalRepositoryImpl(app, LocationDatabaseHelper(app, KaiserDeviceLogger), KaiserDeviceLogger)
        assertTrue(bundled.isNewAssetsDatabaseAvailable())
        assertTrue(bundled.performUnzipping())
        store = LocalDepartmentRepository(app, KaiserDeviceLogger)
    }

    @Test
    fun aFacilityOpensWithItsDepartmentsAndTheirPhoneNumbers() {
        val facility = store.getFacilityDetailsBasedOnFacilityId(101)!!
        assertEquals("Oakland Medical Center", facility.name)
        assertTrue(facility.isHospital)

        val departments = store.getDepartmentBasedOnFacilityId(101)
        assertEquals(
            listOf("Adult Primary Care", "Emergency Department", "Laboratory", "Oakland Pharmacy"),
            departments.map { it.departmentName }.sorted()
        )
        val pharmacy = departments.first { it.departmentName == "Oakland Pharmacy" }
        val phones = store.getPhoneNumbersBasedOnDeptId(pharmacy.id.toString())
        assertEquals(1, phones.size)
    }

    @Test
    fun searchFiltersComeFromTheRegionsPlansAndTheDepartmentCategories() {
        assertEquals(listOf("HMO"), store.getHealthPlansList("MRN"))
        assertTrue(store.getHealthPlansList("GGA").isEmpty())
        assertEquals(listOf("Pharmacy", "Clinical", "Services", "Emergency Services", "Urgent Care"), store.getDepartmentCategories().map { it.depName })
    }

    @Test
    fun anUnknownFacilityHasNoDetails() {
        assertNull(store.getFacilityDetailsBasedOnFacilityId(999))
        assertTrue(store.getDepartmentBasedOnFacilityId(999).isEmpty())
    }
}
