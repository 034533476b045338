/*
 * Carries the AEM review page and an optional cost estimate for the bottom sheet's disclaimer
 * card.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mobile.core.aem.EnterpriseAemPage

data class EnterPriseBookingBottomSheetDisclaimerCardViewState(
   val reviewPageAemContent: EnterpriseAemPage,
   val costEstimateItem: CostEstimateItemResponse?
)
