/*
 * Describes the pharmacy chosen for an order, which Gson writes as the pharmacyInfo object inside
 * PlaceOrderReqBody. Every field is optional and has a default, so it can be built with only the
 * named arguments a caller has.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

/**
 * srchInputMiles is a non-null Int that defaults to 0, so unlike the nullable strings it always
 * carries a number, and it is 0 when no search radius was given.
 */
data class PharmacyInfo(@SerializedName("facilityAddress")
                        val facilityAddress: FacilityAddress? = null,
                        @SerializedName("facilityHours")
                        val facilityHours: String? = null,
                        @SerializedName("facilityName")
                        val facilityName: String? = null,
                        @SerializedName("locationSerialNumber")
                        val locationSerialNumber: String? = null,
                        @SerializedName("pharmacyId")
                        val pharmacyId: String? = null,
                        @SerializedName("phoneNumberDetails")
                        val phoneNumberDetails: String? = null,
                        @SerializedName("phoneNumberDetailsMobileView")
                        val phoneNumberDetailsMobileView: String? = null,
                        @SerializedName("srchInputCityOrZip")
                        val srchInputCityOrZip: String? = null,
                        @SerializedName("srchInputMiles")
                        val srchInputMiles: Int = 0

                        )
