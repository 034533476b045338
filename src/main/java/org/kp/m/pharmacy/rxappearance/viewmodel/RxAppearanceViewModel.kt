/*
 * Builds the screen state for a prescription's appearance view from its prescription details. Each
 * call to the initializer first records a screen-view analytics event, then publishes one
 * RxAppearanceViewState through viewState. Nothing is published when the details have no
 * last-dispensed info, so observers keep whatever value they already had.
 */
package org.kp.m.pharmacy.rxappearance.viewmodel

import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.utils.ContentValuesUtil

class RxAppearanceViewModel(private val analyticsManager: AnalyticsManager2) : DisposableViewModel() {
    /**
     * Only the initializer writes this, and viewState exposes it read-only so observers cannot set
     * state.
     */
    private val mutableViewState = MutableLiveData<RxAppearanceViewState>()
    val viewState: LiveData<RxAppearanceViewState>
        get() = mutableViewState

    private fun joinImprintColors(prescriptionDetails: PrescriptionDetails): String {
        val imprintColors = prescriptionDetails.lastDispensedRxInfo?.imprintColors
        // A null or empty colour list gives an empty string rather than null. For example, [WHITE,
        // BLUE] becomes "WHITE, BLUE".
        return if (!imprintColors.isNullOrEmpty()) imprintColors.joinToString(", ") else ""
    }

    fun initializeViewStateWithPrescriptionDetail(details: PrescriptionDetails) {
        // This is recorded on every call, including when the let block below is skipped.
        analyticsManager.recordScreenView(
            "pharmacy",
            "rx appearance"
        )
        // If lastDispensedRxInfo is null, the method ends here and viewState stays unchanged.
        details.lastDispensedRxInfo?.let { lastDispensedRxInfo ->
            val contentModel = ContentValuesUtil
                .getPharmacyRxAppearanceScreenResponse()
                .getRxAppearanceContentModelData(details)
            val drugName = getDrugName(details)
            // Each has/boolean flag records whether its source text passes isNotKpBlank. Imprint
            // sides also pass their text through nonNullValueOrDefault. Form, coating and shape
            // carry only flags here, and the view can read their text from lastDispensedRxInfo.
            mutableViewState.value = RxAppearanceViewState(
                isLoading = false,
                rxAppearanceContentModel = contentModel,
                lastDispensedRxInfo = lastDispensedRxInfo,
                imprintColor = !lastDispensedRxInfo.imprintColors.isNullOrEmpty(),
                hasDrugImage = lastDispensedRxInfo.imageUrl.isNotKpBlank(),
                drugName = drugName,
                drugImage = lastDispensedRxInfo.imageUrl,
                drugForm = lastDispensedRxInfo.imprintDoseFormDesc.isNotKpBlank(),
                drugColor = joinImprintColors(details),
                hasCoating = lastDispensedRxInfo.imprintCoatingDesc.isNotKpBlank(),
                imprintOne = lastDispensedRxInfo.imprintSide1.nonNullValueOrDefault(),
                hasImprintOne = lastDispensedRxInfo.imprintSide1.isNotKpBlank(),
                imprintTwo = lastDispensedRxInfo.imprintSide2.nonNullValueOrDefault(),
                hasImprintTwo = lastDispensedRxInfo.imprintSide2.isNotKpBlank(),
                shape = lastDispensedRxInfo.imprintShapeDesc.isNotKpBlank()
            )
        }
    }
}
