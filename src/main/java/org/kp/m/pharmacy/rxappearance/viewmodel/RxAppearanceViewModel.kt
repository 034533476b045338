package org.kp.m.pharmacy.rxappearance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.TextUtils2
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionDetailsItemStateMapper
import org.kp.m.pharmacy.utils.ContentValuesUtil

class RxAppearanceViewModel(private val analyticsManager: AnalyticsManager2) : DisposableViewModel() {
    private val mutableViewState = MutableLiveData<RxAppearanceViewState>()
    val viewState: LiveData<RxAppearanceViewState>
        get() = mutableViewState

    /**
     * Joins the last dispensed imprint colors with a comma and space, e.g. ["white", "blue"] gives
     * "white, blue"; a null or empty list gives "".
     */
    private fun joinImprintColors(prescriptionDetails: PrescriptionDetails): String {
        val imprintColors = prescriptionDetails.lastDispensedRxInfo?.imprintColors
        return if (!imprintColors.isNullOrEmpty()) imprintColors.joinToString(", ") else ""
    }

    fun initializeViewStateWithPrescriptionDetail(details: PrescriptionDetails) {
        // Recorded on every call before the null check, so a screen view is logged even when no
        // state is emitted.
        analyticsManager.recordScreenView(
            "pharmacy",
            "rx appearance"
        )
        // Without last dispensed info no state is set, so observers keep whatever value they
        // already had.
        details.lastDispensedRxInfo?.let { lastDispensedRxInfo ->
            val contentModel = ContentValuesUtil
                .getPharmacyRxAppearanceScreenResponse()
                .getRxAppearanceContentModelData(details)
            val drugName = PrescriptionDetailsItemStateMapper.getDrugName(details)
            // Each has* flag and its text come from the same field, which keeps visibility and
            // content in step.
            mutableViewState.value = RxAppearanceViewState(
                isLoading = false,
                rxAppearanceContentModel = contentModel,
                lastDispensedRxInfo = lastDispensedRxInfo,
                imprintColor = !lastDispensedRxInfo.imprintColors.isNullOrEmpty(),
                hasDrugImage = TextUtils2.isNotKpBlank(lastDispensedRxInfo.imageUrl),
                drugName = drugName,
                drugImage = lastDispensedRxInfo.imageUrl,
                drugForm = TextUtils2.isNotKpBlank(lastDispensedRxInfo.imprintDoseFormDesc),
                drugColor = joinImprintColors(details),
                hasCoating = TextUtils2.isNotKpBlank(lastDispensedRxInfo.imprintCoatingDesc),
                imprintOne = TextUtils2.nonNullValueOrDefault(lastDispensedRxInfo.imprintSide1),
                hasImprintOne = TextUtils2.isNotKpBlank(lastDispensedRxInfo.imprintSide1),
                imprintTwo = TextUtils2.nonNullValueOrDefault(lastDispensedRxInfo.imprintSide2),
                hasImprintTwo = TextUtils2.isNotKpBlank(lastDispensedRxInfo.imprintSide2),
                shape = TextUtils2.isNotKpBlank(lastDispensedRxInfo.imprintShapeDesc)
            )
        }
    }
}
