package org.kp.m.finddoctor.kanaempanelement.viewmodel

import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason

/**
 * Provides information to initialize the UI with detail of the selected doctor for switch operation
 */
data class KanaEmpanelmentViewState(val isRTEKanaEmpaneled: Boolean,
                                    val reasonsList: List<TerminationReason> = emptyList(),
                                    val isNewMember: Boolean = true,
                                    val switchDoctorViewOptions: SwitchDoctorViewOptions?,
                                    val selectedReason: Int = -1,
                                    val takingMedicineOption: OptionalAnswer,
                                    val ongoingHealthOption: OptionalAnswer,
                                    val isRegionSCAL: Boolean
                                    )
