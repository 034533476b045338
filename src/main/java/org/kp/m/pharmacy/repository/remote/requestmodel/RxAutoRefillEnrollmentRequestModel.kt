/*
 * Holds the body of the auto-refill PUT. It carries a phone number plus the prescriptions to
 * enroll and to unenroll, and both lists go out in a single request.
 */
package org.kp.m.pharmacy.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class RxAutoRefillEnrollmentRequestModel(@field:SerializedName("phoneNumber")
                                              val phoneNumber: String,
                                              @field:SerializedName("enrollList")
                                              val enrollList: List<RxAutoRefill>,
                                              @field:SerializedName("unenrollList")
                                              val unenrollList: List<RxAutoRefill>)
