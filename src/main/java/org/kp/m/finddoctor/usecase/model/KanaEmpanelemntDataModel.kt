package org.kp.m.finddoctor.usecase.model

import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason

/**
 * Holds the immutable state for the switch-doctor reasons screen. It carries the content options,
 * whether the questionnaire feature is granted, the reasons, the index of the preselected reason
 * (-1 for none) and whether the user is in the "SCA" region.
 */
data class KanaEmpanelemntDataModel(
    val switchDoctorViewOptions: SwitchDoctorViewOptions?,
    val hasRTEKanaEmpanelment: Boolean,
    val reasonsList: List<TerminationReason>,
    val selectedReason: Int,
    val isRegionSCAL: Boolean
)
