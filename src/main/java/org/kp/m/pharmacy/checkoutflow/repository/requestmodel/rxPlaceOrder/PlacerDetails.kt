/*
 * Identifies who places the order, pairing a PlacerID with a MemberNameDetails name under the
 * placerID and placerName keys.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

data class PlacerDetails(@SerializedName("placerID")
                         val placerID: PlacerID?,
                         @SerializedName("placerName")
                         val placerName: MemberNameDetails?)
