/*
 * Holds the member details from the eligibility reply: name parts, date of birth, gender and a
 * list of additional indicators. The isEligible extension reads only the first entry of that list,
 * which may itself be null.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class HealthPaymentAccountResponse(
          @SerializedName("firstName")
          val firstName: String,
          @SerializedName("middleName")
          val middleName: String? = null,
          @SerializedName("lastName")
          val lastName: String? = null,
          @SerializedName("dateOfBirth")
          val dateOfBirth: String,
          @SerializedName("gender")
          val gender: String,
          @SerializedName("additionalMemberInfoInd")
          val additionalMemberInfoIndArray: List<AdditionalMemberInfoInd?>
  ) {
    /**
     * Lists every field, and prints each indicator through its own data-class text.
     */
    override fun toString(): String {
        return "HealthPaymentAccountResponse(firstName=$firstName, middleName=$middleName, lastName=$lastName, " +
                "dateOfBirth=$dateOfBirth, gender=$gender, additionalMemberInfoIndArray=$additionalMemberInfoIndArray)"
    }
}
