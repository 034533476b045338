/*
 * Runs a bottom sheet where the user picks how many days of supply a prescription should have.
 * getPrescriptionAmountData loads screen content and hands it to updateViewState, which builds the
 * fill-option sections for the current delivery type and publishes the first view state. Row taps
 * then move the selection and enable save. onSaveButtonClick stores the chosen value through
 * medicationListUseCase while keeping the other delivery type's value, then emits
 * SaveSelectedDaysOfSupply. Row taps and save read viewState.value, so they need updateViewState
 * to have run first.
 */
package org.kp.m.pharmacy.viewmodel.bottomsheet

import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.viewmodel.itemstate.getUpdatedQtySelectedItems
import org.kp.m.pharmacy.viewmodel.itemstate.getPharmacyAmountSections
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.data.model.aem.EditDaysOfSupplyScreenAEMContent
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.medicationlist.usecase.getAllFillOptionByDeliveryMethod
import org.kp.m.pharmacy.medicationlist.usecase.toDoubleOrDefault
import org.kp.m.pharmacy.usecase.bottomsheet.SelectDaysOfSupplyAemContent
import org.kp.m.pharmacy.viewmodel.itemstate.EditDaysOfSupplySource
import org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState
import org.kp.mdk.log.KaiserDeviceLog

class PharmacySelectDaysOfSupplyViewModel(
    val pharmacySelectDaysOfSupplyUseCase: SelectDaysOfSupplyAemContent,
    private val medicationListUseCase: MedicationListUseCase,
    internal val logger: KaiserDeviceLog,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<PharmacySelectDaysOfSupplyViewState, PharmacyInstructionsViewAction>() {
    @Suppress("ComplexMethod")
    fun getPrescriptionAmountData(selectDaysOfSupplyArguments: SelectDaysOfSupplyArguments) {
        disposables.add(
            pharmacySelectDaysOfSupplyUseCase.getSelectDaysOfSupplyAemContent()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        // Only a Success result builds the view state; any other DataResult is
                        // logged and leaves the state unset.
                        if (it is DataResult.Success) {
                            updateViewState(it.data, selectDaysOfSupplyArguments)
                        } else {
                            logger.e(TAG, "Error result for unable to estimate AEM content")
                        }
                    },
                    {
                        // A stream error is also only logged, so in neither failure path is a
                        // state or event posted.
                        logger.e(TAG, "Request failed for unable to estimate AEM content")
                    }
                )
        )
    }

    internal fun updateViewState(
        aemContent: EditDaysOfSupplyScreenAEMContent,
        selectDaysOfSupplyArguments: SelectDaysOfSupplyArguments
    ) {
        // "M" is the mail delivery type, anything else is pick up
        val selectedDaysOfSupply =
            if (selectDaysOfSupplyArguments.selectedDeliveryType == "M") {
                // Mail delivery ("M") uses the mail value; every other type, including null, uses
                // the pick-up value.
                selectDaysOfSupplyArguments.selectedDaysOfSupplyForMailable
            } else {
                selectDaysOfSupplyArguments.selectedDaysOfSupplyForPickUp
            }
        // This flag is passed into the fill-option lookup below, so it changes which options the
        // sheet lists.
        val isPrescriptionEditAllowed =
            isPrescriptionEditAllowed(selectDaysOfSupplyArguments, selectedDaysOfSupply)

        // The fill options are narrowed by delivery type, the edit flag and ocValue, then turned
        // into display sections marked with the current selection.
        val sections = getPharmacyAmountSections(
            selectDaysOfSupplyArguments.fillOptions.getAllFillOptionByDeliveryMethod(
                selectDaysOfSupplyArguments.selectedDeliveryType,
                isPrescriptionEditAllowed,
                selectDaysOfSupplyArguments.ocValue
            ),
            selectedDaysOfSupply,
            aemContent,
            selectDaysOfSupplyArguments.medicineName,
            selectDaysOfSupplyArguments.ocValue,
            selectDaysOfSupplyArguments.prescriptionCopay,
            selectDaysOfSupplyArguments.prescriptionLastDispenseDay,
            selectDaysOfSupplyArguments.prescriptionLastSoldDate
        )
        // If no row starts out selected, this list is empty and save stays disabled until the user
        // taps a row.
        val selectedSection = getSelectedSection(sections)
        // Both delivery types' values and the original arguments are kept in state so that save
        // can send both values.
        mutableViewState.value = PharmacySelectDaysOfSupplyViewState(
            isLoading = false,
            rxNumber = selectDaysOfSupplyArguments.rxNumber,
            selectedDeliveryType = selectDaysOfSupplyArguments.selectedDeliveryType,
            selectedDaysOfSupplyForMailable = selectDaysOfSupplyArguments.selectedDaysOfSupplyForMailable,
            selectedDaysOfSupplyForPickUp = selectDaysOfSupplyArguments.selectedDaysOfSupplyForPickUp,
            screenTitle = aemContent.screenTitleText,
            closeButton = aemContent.close,
            saveButton = aemContent.saveButtonText,
            selectDaysOfSupplyArguments = selectDaysOfSupplyArguments,
            sectionsList = sections,
            editDaysOfSupplySource = selectDaysOfSupplyArguments.editDaysOfSupplySource,
            isSaveButtonEnable = selectedSection.isNotEmpty()
        )
    }

    internal fun isPrescriptionEditAllowed(
        selectDaysOfSupplyArguments: SelectDaysOfSupplyArguments,
        selectedDaysOfSupply: String?
    ): Boolean {
        return (selectDaysOfSupplyArguments.selectedDeliveryType == "L" &&
            selectDaysOfSupplyArguments.editDaysOfSupplySource == EditDaysOfSupplySource.CHECKOUT) ||
            (selectedDaysOfSupply.toDoubleOrDefault() == selectDaysOfSupplyArguments.ocValue.toDoubleOrDefault())
    }

    /**
     * Sections can hold items of other types; only SelectDaysOfSupplyItemState rows carry a
     * selection.
     */
    private fun getSelectedSection(sections: List<Any>): List<SelectDaysOfSupplyItemState> =
        sections.filterIsInstance<SelectDaysOfSupplyItemState>().filter { it.isSelected }

    @Suppress("NestedBlockDepth")
    fun recordSaveAnalytics(selectedDaysOfSupply: String?) {
        // With no state, or any source other than CHECKOUT, the medication-list name is used.
        val analyticsCtaName =
            if (viewState.value?.editDaysOfSupplySource == EditDaysOfSupplySource.CHECKOUT) {
                "pharmacy:review order:change quantities modal:save"
            } else {
                "pharmacy:medication list:edit quantities modal:saved"
            }
        // A selection of "30" gives "rx script quantities: 30 days".
        val analyticsDaysOfSupply = "rx script quantities: $selectedDaysOfSupply days"
        // The CTA name is both the event name and linkInfo_name.
        val fabParams = hashMapOf<String, String>(
            "linkInfo_name" to analyticsCtaName,
            "linkInfo_tap" to "1",
            "adhoc66" to analyticsDaysOfSupply
        )
        analyticsManager.recordEvent(analyticsCtaName, fabParams)
    }

    fun recordCancelAnalytics() {
        val analyticsCtaName =
            if (viewState.value?.editDaysOfSupplySource == EditDaysOfSupplySource.CHECKOUT) {
                "pharmacy:review order:change quantities modal:cancel"
            } else {
                "pharmacy:medication list:edit quantities modal:cancel"
            }

        // Unlike save, the cancel event carries no days-of-supply parameter.
        val fabParams = hashMapOf<String, String>(
            "linkInfo_name" to analyticsCtaName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(analyticsCtaName, fabParams)
    }

    fun onClickOfDaysOfSupplyRow(daysOfSupply: String?) {
        // A null value is replaced by the nonNullValueOrDefault default before matching rows.
        val daysOfSupplyValue = daysOfSupply.nonNullValueOrDefault()
        // Without a state this works on an empty list.
        val updatedSectionItemState =
            getUpdatedQtySelectedItems(
                daysOfSupplyValue,
                viewState.value?.sectionsList.orEmpty()
            )
        // Save is enabled after any tap. If there is no state, copy yields null and the state
        // stays null.
        mutableViewState.value = viewState.value?.copy(
            sectionsList = updatedSectionItemState,
            isSaveButtonEnable = true
        )
    }

    fun onCloseButtonClick() {
        // The NoAction event goes out before the cancel analytics, which still read the current
        // state for the source.
        mutableViewEvents.value = SingleEvent(PharmacyInstructionsViewAction.NoAction)
        recordCancelAnalytics()
    }

    /**
     * Called only when the update succeeds; the caller gets both delivery types' days, not just
     * the edited one.
     */
    private fun onSaveComplete(
        state: PharmacySelectDaysOfSupplyViewState,
        daysOfSupplyForMailable: String,
        daysOfSupplyForPickUp: String
    ) {
        // Copying the click-time snapshot also drops any state changes made while the save was in
        // flight.
        mutableViewState.value = state.copy(isLoading = false)
        val daysOfSupplyArguments = state.selectDaysOfSupplyArguments.copy(
            selectedDaysOfSupplyForMailable = daysOfSupplyForMailable,
            selectedDaysOfSupplyForPickUp = daysOfSupplyForPickUp
        )
        mutableViewEvents.value = SingleEvent(
            PharmacyInstructionsViewAction.SaveSelectedDaysOfSupply(
                daysOfSupplyArguments
            )
        )
    }

    fun onSaveButtonClick() {
        // With no state, or with no selected row, nothing is saved and no analytics are sent.
        viewState.value?.let { state ->
            val selectedDaysOfSupplyForMailable: String
            val selectedDaysOfSupplyForPickUp: String
            // Only the first selected row is used if more than one is marked.
            val selectedSection = getSelectedSection(state.sectionsList).firstOrNull()
            selectedSection?.run {
                val selectedDaysOfSupply = daysOfSupply.nonNullValueOrDefault()
                val selectedRxNumber = state.rxNumber.nonNullValueOrDefault()
                // Save analytics fire before the update runs, so they are recorded even if it
                // fails.
                recordSaveAnalytics(selectedDaysOfSupply)
                // With "M", a selection of "90" and a stored pick-up value of "30", the update
                // sends ("90", "30", rxNumber).
                if (state.selectedDeliveryType == "M") {
                    selectedDaysOfSupplyForMailable = selectedDaysOfSupply
                    selectedDaysOfSupplyForPickUp =
                        state.selectedDaysOfSupplyForPickUp.nonNullValueOrDefault()
                } else {
                    selectedDaysOfSupplyForMailable =
                        state.selectedDaysOfSupplyForMailable.nonNullValueOrDefault()
                    selectedDaysOfSupplyForPickUp = selectedDaysOfSupply
                }
                disposables.add(
                    medicationListUseCase.updateSelectedDaysOfSupply(
                        selectedDaysOfSupplyForMailable,
                        selectedDaysOfSupplyForPickUp,
                        selectedRxNumber
                    )
                        .iOSubscribeMainThreadObserve()
                        .doOnSubscribe {
                            // The loading flag is set when the update subscribes, on the snapshot
                            // taken at click time.
                            mutableViewState.value = state.copy(isLoading = true)
                        }
                        .subscribe(
                            { onSaveComplete(state, selectedDaysOfSupplyForMailable, selectedDaysOfSupplyForPickUp) },
                            {
                                // On failure loading is cleared and the error logged; no save
                                // event is emitted.
                                mutableViewState.value = state.copy(isLoading = false)
                                logger.e(
                                    TAG,
                                    "Error while updating database operation the daysOfSupply"
                                )
                            }
                        )
                )
            }
        }
    }

    companion object {
        /**
         * Tag used for every log line in this view model.
         */
        private const val TAG = "Pharmacy:PharmacySelectDaysOfSupplyViewModel"
    }
}
