/*
 * Reads the contact directory from SQLite as a three-level tree. getContactRegions queries every
 * region row and calls getCategoriesForRegionId for each one, which in turn calls
 * getContactPhoneNumberForCategory for each category, so building the list runs one query per
 * region and one per category. Rows are read by column name through getInteger and getString, and
 * each cursor is closed once its loop ends. The injected database and log are shared by all calls.
 */
package org.kp.m.contactus.info.repository.local

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.VisibleForTesting
import org.kp.m.contactus.info.repository.local.model.ContactCategory
import org.kp.m.contactus.info.repository.local.model.ContactRegion
import org.kp.m.contactus.info.repository.local.model.PhoneNumber
import org.kp.mdk.log.KaiserDeviceLog

/**
 * methods to read contact information using the database gateway
 */
class ContactLocalDataSource(private val database: SQLiteDatabase, private val kaiserDeviceLog: KaiserDeviceLog) {

    /**
     * Column names used both in the SQL below and for cursor lookups. Several tables share "_id"
     * and "name", so each constant only has meaning against the query that produced its cursor.
     */
    companion object {
        private const val CATEGORY_NAME_COLUMN = "name"
        private const val CATEGORY_HOURS_COLUMN = "hours"
        private const val REGION_NAME_COLUMN = "name"
        private const val CATEGORY_ID_COLUMN = "_id"
        private const val CATEGORY_ID_FOR_REGION_ID_COLUMN = "regionId"
        private const val REGION_ID_COLUMN = "_id"
        private const val PHONE_NUMBER_ID_COLUMN = "_id"
        private const val PHONE_NUMBER_CATEGORY_ID_COLUMN = "contactCategoryId"
        private const val PHONE_NUMBER_COLUMN = "phoneNumber"
        private const val PHONE_NUMBER_LABEL_COLUMN = "label"
        private const val PHONE_NUMBER_TYPE_ID_COLUMN = "typeId"
    }

    /**
     * Methods below query the database for regions, group them into categories and create
     * the appropriate domain objects
     */
    fun getContactRegions(): List<ContactRegion> {
        // The query has no bind arguments, so null is passed; the cast assumes the database
        // returns an SQLiteCursor and throws ClassCastException otherwise.
        val regionsCursor = database.rawQuery(Queries.GET_REGIONS, null) as SQLiteCursor
        val regions = mutableListOf<ContactRegion>()

        while (regionsCursor.moveToNext()) {
            val regionId = getInteger(regionsCursor, REGION_ID_COLUMN)
            val regionName = getString(regionsCursor, REGION_NAME_COLUMN)

            // A region whose id column is NULL gets null categories, not an empty list, and no
            // category query is run.
            val categories = regionId?.let { getCategoriesForRegionId(it, kaiserDeviceLog) }
            val region = ContactRegion(regionId, regionName, categories)

            regions.add(region)
        }

        regionsCursor.close()
        return regions
    }

    @VisibleForTesting
    fun getCategoriesForRegionId(regionId: Int, kaiserDeviceLog: KaiserDeviceLog): List<ContactCategory> {
        // The id is bound as a string into the ? placeholder; for example, 3 becomes "3".
        val categoryCursor = database.rawQuery(Queries.GET_CATEGORIES_FOR_REGION,
            arrayOf("$regionId")) as SQLiteCursor
        val categoryList = mutableListOf<ContactCategory>()

        while (categoryCursor.moveToNext()) {
            val categoryId = getInteger(categoryCursor, CATEGORY_ID_COLUMN)
            val categoryName = getString(categoryCursor, CATEGORY_NAME_COLUMN)
            val categoryHours = getString(categoryCursor, CATEGORY_HOURS_COLUMN)

            // Same rule as for regions: a NULL category id yields null phone numbers, and the id
            // itself is not kept in ContactCategory.
            val phoneNumbers = categoryId?.let { getContactPhoneNumberForCategory(it) }

            val category = ContactCategory(categoryName, categoryHours, phoneNumbers)
            categoryList.add(category)
        }
        categoryCursor.close()
        return categoryList
    }

    @VisibleForTesting
    fun getContactPhoneNumberForCategory(categoryId: Int): List<PhoneNumber> {
        val phoneNumberCursor = database.rawQuery(Queries.GET_PHONE_NUMBERS_FOR_CATEGORY,
            arrayOf("$categoryId")) as SQLiteCursor
        val phoneNumbers = mutableListOf<PhoneNumber>()

        while (phoneNumberCursor.moveToNext()) {
            val phoneNumberId = getInteger(phoneNumberCursor, PHONE_NUMBER_ID_COLUMN)
            val phoneNumberPhoneNumber = getString(phoneNumberCursor, PHONE_NUMBER_COLUMN)
            val phoneNumberLabel = getString(phoneNumberCursor, PHONE_NUMBER_LABEL_COLUMN)
            val typeId = getInteger(phoneNumberCursor, PHONE_NUMBER_TYPE_ID_COLUMN)

            // Every number receives the injected log, which its formattedNumber getter passes to
            // the formatter.
            val phoneNumber =
                PhoneNumber(phoneNumberId, phoneNumberLabel, phoneNumberPhoneNumber, typeId, kaiserDeviceLog)
            phoneNumbers.add(phoneNumber)
        }
        phoneNumberCursor.close()
        return phoneNumbers
    }

    /**
     * Checks isNull before reading, so an SQL NULL comes back as null rather than through getInt.
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
     */
    fun getInteger(cursor: SQLiteCursor, columnName: String): Int? {
        val columnIndex = cursor.getColumnIndexOrThrow(columnName)
        return if (cursor.isNull(columnIndex)) {
            null
        } else {
            cursor.getInt(columnIndex)
        }
    }

    /**
     * Throws IllegalArgumentException when the column is absent from the cursor.
     */
    fun getString(cursor: SQLiteCursor, columnName: String): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName))
    }

    // SQL Queries
    private object Queries {
        /**
         * Regions sort by name, while categories and numbers follow the orderNumber column within
         * their parent.
         */
        const val GET_REGIONS = "SELECT * FROM contactRegion ORDER BY $REGION_NAME_COLUMN"

        const val GET_CATEGORIES_FOR_REGION =
            "SELECT * FROM contactCategory WHERE $CATEGORY_ID_FOR_REGION_ID_COLUMN=? ORDER BY orderNumber"

        const val GET_PHONE_NUMBERS_FOR_CATEGORY =
            "SELECT * FROM contactPhoneNumber WHERE $PHONE_NUMBER_CATEGORY_ID_COLUMN=? ORDER BY orderNumber"
    }
}
