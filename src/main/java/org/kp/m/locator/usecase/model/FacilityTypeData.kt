/*
 * Pairs all facility types with the selected ones; both lists may be null.
 */
package org.kp.m.locator.usecase.model

import java.io.Serializable

data class FacilityTypeData(val facilityTypeList: List<String>?, val selectedFacilityTypeList: List<String>?) : Serializable
