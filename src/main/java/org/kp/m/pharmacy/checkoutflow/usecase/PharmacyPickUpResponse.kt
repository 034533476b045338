/*
 * Holds a pharmacy pickup result: default and selected facilities (either may be null), validity
 * and default flags, a pickup-types flag, region, optional disclaimer text and shipping method.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.checkoutflow.viewmodel.ShippingMethodType

data class PharmacyPickUpResponse(
    val defaultPharmacy: FacilityDetails?,
    val selectedPharmacy: FacilityDetails?,
    val isValidPharmacy: Boolean,
    val isDefaultPharmacy: Boolean,
    val canShowPickUpTypes: Boolean,
    val region: String,
    val spduTimeDisclaimerText: String?,
    val shippingMethodType: ShippingMethodType
)
