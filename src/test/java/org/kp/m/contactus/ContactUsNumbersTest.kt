package org.kp.m.contactus

import android.database.sqlite.SQLiteDatabase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.contactus.info.repository.local.ContactLocalDataSource
import org.kp.mdk.log.KaiserDeviceLogger
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 55 (contact us): the screen's regions, categories and phone numbers come from the contact
 * tables of the downloaded locations database, read through the app's location database helper.
 * Regions come sorted by name, categories and numbers in their order, and ten-digit numbers are
 * shown in US form while others are shown as stored.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsNumbersTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun writeLocationsDatabase() {
        // The database arrives as a file (the locations download); written here in the same form.
        val helper = LocationDatabaseHelper(context, KaiserDeviceLogger)
        val file = File(helper.DATABASE_PATH, "kp-locations-6.1.db")
        file.parentFile!!.mkdirs()
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE contactRegion (_id INTEGER PRIMARY KEY, name TEXT)")
            db.execSQL("CREATE TABLE contactCategory (_id INTEGER PRIMARY KEY, regionId INTEGER, name TEXT, hours TEXT, orderNumber INTEGER)")
            db.execSQL("CREATE TABLE contactPhoneNumber (_id INTEGER PRIMARY KEY, contactCategoryId INTEGER, phoneNumber TEXT, label TEXT, typeId INTEGER, orderNumber INTEGER)")
            db.execSQL("INSERT INTO contactRegion VALUES (1, 'Northern California'), (2, 'Colorado')")
            db.execSQL("INSERT INTO contactCategory VALUES (10, 1, 'Member Services', '24/7', 2), (11, 1, 'Advice Nurse', 'Mon-Fri', 1), (20, 2, 'Member Services', '8-6', 1)")
            db.execSQL(
                "INSERT INTO contactPhoneNumber VALUES " +
                    "(100, 10, '8004644000', 'Toll free', 0, 1), (101, 10, '711', 'TTY', 1, 2), " +
                    "(110, 11, '8662220000', 'Advice', 0, 1), (200, 20, '3033383800', 'Denver', 0, 1)"
            )
        }
    }

    @Test
    fun regionsShowTheirCategoriesAndNumbers() {
        val db = LocationDatabaseHelper(context, KaiserDeviceLogger).openReadableDataBase()
        val regions = ContactLocalDataSource(db, KaiserDeviceLogger).getContactRegions()
        db.close()

        assertEquals(listOf("Colorado", "Northern California"), regions.map { it.name })
        val california = regions[1]
        assertEquals(listOf("Advice Nurse", "Member Services"), california.categories!!.map { it.name })

        val memberServices = california.categories!![1]
        assertEquals("24/7", memberServices.hours)
        assertEquals(listOf("Toll free", "TTY"), memberServices.phoneNumbers!!.map { it.name })
        assertEquals(listOf("(800) 464-4000", "711"), memberServices.phoneNumbers!!.map { it.formattedNumber })
        assertEquals(listOf(0, 1), memberServices.phoneNumbers!!.map { it.typeId })
        assertEquals("(303) 338-3800", regions[0].categories!!.single().phoneNumbers!!.single().formattedNumber)
    }

    @Test
    fun aRegionWithoutCategoriesIsStillListed() {
        val db = LocationDatabaseHelper(context, KaiserDeviceLogger).openWritableBase()
        db.execSQL("INSERT INTO contactRegion VALUES (3, 'Hawaii')")
        val regions = ContactLocalDataSource(db, KaiserDeviceLogger).getContactRegions()
        db.close()

        val hawaii = regions.single { it.name == "Hawaii" }
        assertTrue(hawaii.categories!!.isEmpty())
    }
}
