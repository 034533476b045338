/*
 * Builds the text and dollar amounts shown on the deductible card of the cost bottom sheet, from
 * the AEM review page and an optional cost estimate. setDeductablePhrase joins three paragraphs:
 * the first and third have amounts filled into AEM templates through
 * replaceAmountsWithFormatSpecifier, and the second is used as written. The two amount getters
 * route their values through formatDollars.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.replaceAmountsWithFormatSpecifier
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mobile.core.aem.EnterpriseAemPage

data class EnterPriseBookingBottomSheetDeductableCardViewState(
   val reviewPageAemContent: EnterpriseAemPage,
   val costEstimateItem: CostEstimateItemResponse?
) {

   /**
    * Floors the amount and shows whole dollars, e.g. "1234.99" becomes "$1234". A null or blank
    * value gives "".
    */
   fun formatDollars(value: String?): String {
      val amount = if (value?.isNotKpBlank() == true) Math.floor(value.toDouble()) else null

      return amount?.let { "$${it.toLong()}" } ?: ""
   }

   /**
    * Fills value1 and then value2 into the template as floored whole numbers, e.g. 250.75 becomes
    * 250. Returns "" unless both values are non-blank.
    */
   fun formatAmountPhrase(template: String?, value1: String?, value2: String?): String? {
      if (value1.isNotKpBlank() && value2.isNotKpBlank()) {
         return replaceAmountsWithFormatSpecifier(template)?.format(
            value1?.toDouble()?.let { Math.floor(it).toInt() },
            value2?.toDouble()?.let { Math.floor(it).toInt() }
         )
      }

      return ""
   }

   fun setDeductablePhrase(): String {
      val paragraph1 = if (reviewPageAemContent.deductibleFirstPhrase.isNotKpBlank()) {
            // patientLiability is passed to format unchanged, without flooring.
            replaceAmountsWithFormatSpecifier(reviewPageAemContent.deductibleFirstPhrase)?.format(costEstimateItem?.patientLiability)
         } else {
            ""
         }
      val paragraph3 = if (reviewPageAemContent.deductibleThirdPhrase.isNotKpBlank()) {
            formatAmountPhrase(
               template = reviewPageAemContent.deductibleThirdPhrase,
               value1 = costEstimateItem?.indDeductiblePaidYtdAmt,
               value2 = costEstimateItem?.indDeductibleAnnualAmt
            )
         } else {
            ""
         }
      // Separates the paragraphs with a blank line; a missing first or third phrase leaves an
      // empty paragraph.
      return "$paragraph1\n\n${reviewPageAemContent.deductibleSecondPhrase}\n\n$paragraph3"
   }

   fun setIndDeductibleAnnualAmt(): String {
      return formatDollars(costEstimateItem?.indDeductibleAnnualAmt)
   }

   fun setIndDeductiblePaidYtdAmt(): String {
      return formatDollars(costEstimateItem?.indDeductiblePaidYtdAmt)
   }
}
