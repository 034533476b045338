/*
 * Loads the initial switch-doctor state through the use case and publishes it as a
 * KanaEmpanelmentViewState. Later UI actions copy that state with changed fields. Call initialize
 * first: until it emits, the current value is null and every update is a no-op.
 */
package org.kp.m.finddoctor.kanaempanelement.viewmodel

import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason
import org.kp.m.finddoctor.usecase.KanaEmpanelmentInitialStateUseCase
import org.kp.mdk.log.KaiserDeviceLog

class KanaEmpanelmentViewModel(private val switchDoctorUseCase: KanaEmpanelmentInitialStateUseCase,
                               private val logger: KaiserDeviceLog) : BaseViewModel2<KanaEmpanelmentViewState, Any>() {

    companion object

    /**
     * The caller's answers are used as given, and a null answer becomes NONE. isNewMember keeps
     * its default of true.
     */
    fun initialize(reason: TerminationReason?, _takingMedicineOption: OptionalAnswer?, _ongoingHealthOption: OptionalAnswer?) {
        disposables.add(switchDoctorUseCase.getInitialStateValues(reason).subscribe({
            mutableViewState.value = KanaEmpanelmentViewState(
                isRTEKanaEmpaneled = it.hasRTEKanaEmpanelment,
                reasonsList = it.reasonsList,
                switchDoctorViewOptions = it.switchDoctorViewOptions,
                selectedReason = it.selectedReason,
                takingMedicineOption = _takingMedicineOption ?: OptionalAnswer.NONE,
                ongoingHealthOption = _ongoingHealthOption ?: OptionalAnswer.NONE,
                isRegionSCAL = it.isRegionSCAL
            )
        },
                {
                    // Errors are only logged, so the state stays unset.
                    logger.e("KanaEmpanelmentViewModel", it.toString())
                }

                ))
    }

    fun setIsNewMemberSelected(isNewMemberSelected: Boolean) {
        if (isNewMemberSelected) {
            mutableViewState.value = mutableViewState.value?.copy(isNewMember = isNewMemberSelected)
        } else {
            // Turning new member off resets both answers, so YES/NO becomes NONE/NONE. Turning it
            // on keeps them.
            mutableViewState.value = mutableViewState.value?.copy(isNewMember = isNewMemberSelected, takingMedicineOption = OptionalAnswer.NONE, ongoingHealthOption = OptionalAnswer.NONE)
        }
    }
    /**
     * The position is stored without checking it against reasonsList. The default of -1 means no
     * reason is selected.
     */
    fun updateReasonOfChange(position: Int) {
        mutableViewState.value =
            viewState.value?.copy(selectedReason =position)
    }
}
