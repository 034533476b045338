/*
 * Carries one geocoding outcome: scaled coordinates, the matched address, an error text and the
 * search term.
 */
package org.kp.m.locationsprovider.locator.business

import android.location.Address
import org.kp.m.commons.model.locator.GeoPoint2

data class LocationSearchResult(val geoPoint: GeoPoint2?, private val address: Address?, private val error: String?, val searchTerm: String?)
