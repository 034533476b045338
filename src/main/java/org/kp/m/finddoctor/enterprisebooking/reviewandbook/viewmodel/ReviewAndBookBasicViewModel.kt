/*
 * Backs a bottom sheet showing a deductible card. initViewModel builds the view state from the
 * shared landing-page content plus the given cost estimate item, and dismissBottomSheet emits a
 * one-shot close event. Call initViewModel before the view reads state. If the use case returns
 * null content, no state is published and any earlier value stays.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel

import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterPriseBookingBottomSheetDeductableCardViewState
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class ReviewAndBookBasicViewModel(private val enterpriseBookingAemUseCase: MyCareTeamUseCase) : BaseViewModel2<EnterPriseBookingBottomSheetDeductableCardViewState, BottomSheetEvent>() {
    companion object {}

    fun dismissBottomSheet() {
        mutableViewEvents.value = SingleEvent(BottomSheetEvent.DismissBottomSheetEvent)
    }
    fun initViewModel(item: CostEstimateItemResponse?) {
        val aemData = enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()
        aemData?.let {
            mutableViewState.value = EnterPriseBookingBottomSheetDeductableCardViewState(reviewPageAemContent = it, costEstimateItem = item)
        }


    }


    }
