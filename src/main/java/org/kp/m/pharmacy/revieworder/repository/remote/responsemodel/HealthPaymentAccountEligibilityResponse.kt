/*
 * Wraps the memberInfo JSON object, which holds the member details checked for eligibility.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class HealthPaymentAccountEligibilityResponse(
          @SerializedName("memberInfo")
          val healthPaymentAccountResponse: HealthPaymentAccountResponse

  )
