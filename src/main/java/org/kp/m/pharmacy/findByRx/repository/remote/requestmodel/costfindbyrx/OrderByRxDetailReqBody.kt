/*
 * Wraps one prescription-detail model so Gson writes it under the JSON key rxDetails.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx

import com.google.gson.annotations.SerializedName

data class OrderByRxDetailReqBody(@SerializedName("rxDetails")
                                  val orderByRxDetails: OrderByRxDetailReqModel?)
