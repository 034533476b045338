/*
 * Backs the cost-share bottom sheet. initViewModel publishes state from the landing-page content
 * and the given item, but only when that content is non-null. dismissBottomSheet emits a close
 * event, and onTapOfViewCostEstimateTool emits navigation to the estimator URL set for the current
 * environment.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingCostShareItemState
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class ReviewAndBookCostEstimateViewModel(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val buildConfiguration: BuildConfiguration
) : BaseViewModel2<EnterpriseBookingCostShareItemState, CostEstimateEvent>() {
    companion object {}

    fun dismissBottomSheet() {
        mutableViewEvents.value = SingleEvent(CostEstimateEvent.DismissCostEstimateSheet)
    }
    fun initViewModel(item: CostEstimateItemResponse?) {
        val aemData = enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()
        aemData?.let {
            mutableViewState.value = EnterpriseBookingCostShareItemState(reviewPageAemContent = it, costEstimateItemData = item)
        }
    }

    fun onTapOfViewCostEstimateTool(){
        val environment = buildConfiguration.environmentConfiguration.cncTruvenUrl
        // Content is fetched again here rather than read from view state, so this works even if
        // initViewModel never ran or found no content.
        val aemData = enterpriseBookingAemUseCase.getDefaultLandingPageCommonContent()
        // Falls back to a fixed label when the content or its medicalCostEstimator is null, so the
        // event always has a title.
        val displayText = aemData?.medicalCostEstimator ?: "Medical Cost Estimator"
        // Arguments follow the event's constructor order: title, then the cncTruvenUrl value, then
        // an empty analytics tag.
        mutableViewEvents.value = SingleEvent(CostEstimateEvent.NavigateToCostEstimateTool(displayText ,environment,""))

    }
}
