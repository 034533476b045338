package org.kp.m.locator

import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.AppDatabaseSchema
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.locationsprovider.locator.business.FavoriteFacilityContract.FavoriteFacilityColumns
import org.kp.m.locationsprovider.locator.business.LocatorDataAccess
import org.kp.m.locator.data.local.FavoriteFacilitiesObserver
import org.kp.m.locator.data.uimodel.FavoriteFacilityUiModel
import org.kp.m.locator.domain.FavoriteFacilitiesInteractor
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Facility locator, favourites: a facility is kept as a favourite the way its details
 * screen stores it, and the favourites use case then lists it under its region's heading, with the
 * facility's details read from the bundled locations database; once removed, the list is empty.
 */
@RunWith(RobolectricTestRunner::class)
class LocatorFavoritesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFavouriteFacilityIsListedUnderItsRegionUntilRemoved() {
        // The app's database helper creates the favourites table from the app schema's script.
        KPDatabaseHelper.instance = null // a helper another test opened holds its own tables
        KPDatabaseHelper.setAppModules(listOf(AppDatabaseSchema))
        assertTrue(unzipTheBundledLocationsDatabase(app))
        LocatorDataAccess.getInstance(KaiserDeviceLogger).insertValuesIntoFavFacilities(
            app, ContentValues().apply { put("facilityId", 101); put("departmentId", -1) }
        )
        val favourites = FavoriteFacilitiesInteractor.create(FavoriteFacilitiesObserver(app, KaiserDeviceLogger), KpSessionManager.getInstance())

        val rows = (favourites.getAllFavoriteFacilities(0f, 0f).blockingGet() as DataResult.Success<FavoriteFacilityUiModel>)
            .data.favoriteFacilities
        assertEquals(listOf("Northern California", "Oakland Medical Center"), rows.map { if (it.isHeaderRow) it.headerTitle else it.facilityName })
        assertEquals("Oakland", rows[1].city)

        app.contentResolver.delete(FavoriteFacilityColumns.CONTENT_URI, "facilityId=? and departmentId=-1", arrayOf("101"))
        val afterRemoval = favourites.getAllFavoriteFacilities(0f, 0f).blockingGet() as DataResult.Success<FavoriteFacilityUiModel>
        assertTrue(afterRemoval.data.favoriteFacilities.isEmpty())
    }
}
