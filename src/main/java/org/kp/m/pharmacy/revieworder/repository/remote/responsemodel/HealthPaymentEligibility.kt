package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import org.kp.m.domain.isNotKpBlank

// Eligible only when the first indicator is of type "RX-PTP" and set to "YES".
fun HealthPaymentAccountEligibilityResponse.isEligible(): Boolean {
  val additionalIndList = healthPaymentAccountResponse?.additionalMemberInfoIndArray
  if (!additionalIndList.isNullOrEmpty()) {
    // A null first entry gives false, and later entries are never checked, so [null, {RX-PTP,
    // YES}] is not eligible. Matching is case-sensitive, so "yes" fails.
    additionalIndList[0]?.let {
      val additionalNationalIndTypeCode = it.additionalNationalIndTypeCode
      val additionalInd = it.additionalInd
      return (additionalNationalIndTypeCode.isNotKpBlank() &&
          additionalNationalIndTypeCode == "RX-PTP" && additionalInd.isNotKpBlank() && additionalInd == "YES")
    }
  }
  return false
}
