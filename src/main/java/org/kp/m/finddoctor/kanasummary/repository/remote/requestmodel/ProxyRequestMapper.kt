/*
 * Maps proxy empanelment form values to nullable request strings: the selected value of the
 * optional answer passes through unchanged, and the reason text is merged with the termination
 * reason label.
 */
package org.kp.m.finddoctor.kanasummary.repository.remote.requestmodel

import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.kanaempanelement.viewmodel.OptionalAnswer
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm

fun setOptionalQuestionAnswer(answer: OptionalAnswer?): String? {
    return answer?.selectedValue
}

/**
 * If the reason passes isNotKpBlank and a termination reason exists, "Moving" with label
 * "Relocated" gives "Moving, Relocated"; otherwise the one present is used, or null if neither is.
 */
fun setReasonParameter(proxyEmpanelmentInfo: ProxyEmpanelmentForm): String? {
    return when {
        (proxyEmpanelmentInfo.reason.isNotKpBlank() && proxyEmpanelmentInfo.terminationReason != null) -> "${proxyEmpanelmentInfo.reason}, ${proxyEmpanelmentInfo.terminationReason.reasonLabel}"
        proxyEmpanelmentInfo.reason.isNotKpBlank() -> proxyEmpanelmentInfo.reason
        proxyEmpanelmentInfo.terminationReason != null -> proxyEmpanelmentInfo.terminationReason.reasonLabel

        else -> null
    }.exhaustive
}
