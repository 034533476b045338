/*
 * Top-level request object, producing JSON shaped like {"placeOrderReq": {...PlaceOrderReqBody
 * fields}}.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

data class RxPlaceOrderRequestModel(@SerializedName("placeOrderReq")
                                    val placeOrderReqBody: PlaceOrderReqBody?)
