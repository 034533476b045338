package org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.finddoctor.model.EmpanelmentAemContent
import org.kp.m.finddoctor.model.EmpanelmentContent

/**
 * provides  details of selected doctor switch doctor operation
 */
data class SelectedDoctorAEMResponse(
        @SerializedName("EmpanelmentContent") var empanelmentContent: EmpanelmentContent,
        @SerializedName("switchDoctorViewOptions") var switchDoctorViewOptions: SwitchDoctorViewOptions?,
        @SerializedName("RTEConfirmationContent") var rteConfirmationContent: EmpanelmentAemContent?)
