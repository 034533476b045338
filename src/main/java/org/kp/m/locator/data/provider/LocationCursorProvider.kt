/*
 * Answers search suggestions by querying the locations content provider through the context's
 * content resolver and turning each cursor row into a FacilitySearchOptions. Both lookups escape
 * the term, embed it in a LIKE selection, sort ascending and return an empty list when the
 * resolver gives back no cursor. Each cursor is closed by use once its rows are read, and
 * Factory.create hands out the instance typed as the LocatorDbHandler interface.
 */
package org.kp.m.locator.data.provider

import android.content.Context
import android.database.Cursor
import org.kp.m.commons.provider.locations.FacilityProviderContract
import org.kp.m.locator.alllocations.usecase.model.FacilitySearchOptions
import org.kp.m.core.extensions.getInt
import org.kp.m.core.extensions.getString

/**
 * This class implements [LocatorDbHandler] interface. It looks up city and facility name suggestions
 * from the locations content provider.
 */
class LocationCursorProvider(
    val context: Context
) : LocatorDbHandler {

    companion object Factory {
        fun create(context: Context): LocatorDbHandler {
            return LocationCursorProvider(context)
        }
    }

    // Doubles single quotes so the term can be embedded in a quoted SQL literal
    private fun escapeQuotes(value: String): String {
        return value.replace("'", "''")
    }

    private fun Cursor.toFacilityName(): FacilitySearchOptions {
        val facilityId = getInt("_id")
        val name = getString("name")
        return FacilitySearchOptions(facilityId, name)
    }

    private fun Cursor.toCityItem(): FacilitySearchOptions {
        // Joins the two columns as "city, state", so city "Springfield" and state "IL" give
        // "Springfield, IL".
        val cityState = "${getString("city")}, " +
                getString("state")
        // Only the display name is set here, since the city query does not project "_id".
        return FacilitySearchOptions(facilitySearchName = cityState)
    }

    override fun getAllCitiesStartingWith(searchTerm: String): List<FacilitySearchOptions> {
        // Escaping keeps a term like "O'Brien" from ending the quoted literal early.
        val escapedSearchTerm = escapeQuotes(searchTerm)
        val cursor = context.contentResolver.query(
            FacilityProviderContract.FacilityColumns.CONTENT_URI,
            arrayOf(
                "city",
                "state",
            ),
            "city LIKE '$escapedSearchTerm%'",
            null,
            "city ASC"
        ) ?: return listOf()
        val suggestions = mutableListOf<FacilitySearchOptions>()
        cursor.use {
            // Rows are added in cursor order, so the list keeps the ascending sort from the query.
            while (cursor.moveToNext()) {
                suggestions.add(cursor.toCityItem())
            }
        }
        return suggestions

    }

    /**
     * The term is wrapped in % on both sides, so "Med" matches it anywhere in a name.
     */
    override fun getAllFacilityNameStartingWith(searchTerm: String): List<FacilitySearchOptions> {
        val escapedSearchTerm = escapeQuotes(searchTerm)
        val cursor = context.contentResolver.query(
            FacilityProviderContract.FacilityColumns.CONTENT_URI,
            arrayOf(
                "_id",
                "name"
            ),
            "name LIKE '%$escapedSearchTerm%'",
            null,
            "name ASC"
        ) ?: return listOf()
        val suggestions = mutableListOf<FacilitySearchOptions>()
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (cursor.moveToNext()) {
                suggestions.add(cursor.toFacilityName())
            }
        }
        return suggestions
    }
}
