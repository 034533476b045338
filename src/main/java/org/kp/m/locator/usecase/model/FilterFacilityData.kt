package org.kp.m.locator.usecase.model

import androidx.annotation.DrawableRes
import org.kp.m.commons.model.Facility2

/**
     * This data class serves as the model to holds the Facility and it's corresponding preferred, affiliate and other facility list
     */
    data class FilterFacilityData(val facilityRow: Facility2? = null,
                                  @DrawableRes val mapPinIcon: Int = 0,
                                  val facilityType: String? = null,
                                  val preferredFacilitiesList: List<Facility2> = emptyList(),
                                  val affiliateFacilitiesList: List<Facility2> = emptyList(),
                                  val otherFacilitiesList: List<Facility2> = emptyList(),
                                  val isFilterDataAvailable: Boolean = false)
