package org.kp.m.locationsprovider

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.provider.locations.FacilityProviderContract.FacilityColumns as columns
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl
import org.kp.m.locationsprovider.locator.business.LocatorDataAccess
import org.kp.mdk.log.KaiserLogComponentProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The launch, find a pharmacy and the facility locator read the locations database the app ships: the app unzips it from its assets
 * into its databases folder, and the locations content provider and the locator's data access
 * answer from it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationsProviderTest {

    private lateinit var app: Application
    private val log = KaiserLogComponentProvider.getKaiserDeviceLog()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // On a device the app's databases folder exists once its first database has been opened.
        app.getDatabasePath("kp-locations-6.1.db").parentFile!!.mkdirs()
        val unzipped = LocationDbLocalRepositoryImpl(app, LocationDatabaseHelper(app, log), log).performUnzipping()
        assertTrue(unzipped)
    }

    @Test
    fun facilityProviderAnswersAQueryFromTheBundledDatabase() {
        val cursor = app.contentResolver.query(
            columns.CONTENT_URI, arrayOf(columns.NAME, columns.CITY), "${columns.HOSPITAL_INDICATOR} = ?", arrayOf("1"), columns.NAME
        )!!
        val hospitals = cursor.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) + ", " + c.getString(1) else null }.toList() }

        assertEquals(listOf("Oakland Medical Center, Oakland", "Richmond Medical Center, Richmond"), hospitals)
    }

    @Test
    fun pharmacySearchGivesTheRegionsOnlineRefillPharmaciesWithTheirPhoneLines() {
        val pharmacies = LocatorDataAccess.getInstance(log).findDepartments(app, "Pharmacies", "MRN", false)

        // Ordered by city; each department once, carrying its phone lines.
        assertEquals(listOf("Oakland Pharmacy", "Richmond Pharmacy", "Geary Pharmacy"), pharmacies.map { it.pharmacyName })
        assertEquals(listOf("510-555-1001"), pharmacies[0].phoneNumbersWithLabels.map { it.number })
        assertEquals("PH1001", pharmacies[0].pharmacyId)
    }

    @Test
    fun pharmacySearchInAnotherRegionFindsNothing() {
        assertTrue(LocatorDataAccess.getInstance(log).findDepartments(app, "Pharmacies", "SCA", true).isEmpty())
    }
}
