/*
 * Events from ReviewAndBookCostEstimateViewModel: close the cost-estimate sheet, or open the
 * estimator tool with a title, URL and analytics tag.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class CostEstimateEvent : ViewModelMarker{
    object DismissCostEstimateSheet : CostEstimateEvent()
    data class NavigateToCostEstimateTool(
        val title: String,
        val url: String,
        val analyticsTag: String
    ) : CostEstimateEvent()
}
