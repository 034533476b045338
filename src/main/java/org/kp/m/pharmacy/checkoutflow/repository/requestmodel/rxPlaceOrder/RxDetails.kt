/*
 * Wraps the prescriptions under rxInfo; the list and each entry are nullable.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

data class RxDetails(@SerializedName("rxInfo")
                     val rxInfo: List<RxInfoPlaceOrder?>?)
