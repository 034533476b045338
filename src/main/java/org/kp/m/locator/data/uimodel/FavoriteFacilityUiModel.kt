/*
 * Holds the favorite facilities list for display.
 */
package org.kp.m.locator.data.uimodel

import org.kp.m.locationsprovider.locator.model.FavoriteFacility

data class FavoriteFacilityUiModel(
    val favoriteFacilities: List<FavoriteFacility>
)
