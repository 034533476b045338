package org.kp.m.finddoctor.kanasummary.viewmodel

import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm

/**
 * View State for Kana Summary page.
 *
 * Contains values for [isEntitled], [aemContent] of type [SwitchDoctorViewOptions],
 * [proxyEmpanelmentInfo] and [isRegionSCAL].
 */
data class KanaSummaryViewState(val isEntitled: Boolean,
                                val aemContent: SwitchDoctorViewOptions?,
                                val proxyEmpanelmentInfo: ProxyEmpanelmentForm,
                                val isRegionSCAL : Boolean
)
