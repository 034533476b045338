/*
 * Holds one favorite facility's display title, subtitle and icon drawable together with the
 * facility record it came from.
 */
package org.kp.m.dashboard.facilities.model

import androidx.annotation.DrawableRes
import org.kp.m.locationsprovider.locator.model.FavoriteFacility

data class FavoriteFacilities(
  val title: String,
  val subTitle: String,
  @DrawableRes val icon: Int,
  val favoriteFacility: FavoriteFacility
)
