/*
 * Pairs an ID type with its value; the JSON keys differ in case, placerIdType versus
 * placerIDValue.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

data class PlacerID(@SerializedName("placerIdType")
                    val placerIdType: String?,
                    @SerializedName("placerIDValue")
                    val placerIDValue: String?)
