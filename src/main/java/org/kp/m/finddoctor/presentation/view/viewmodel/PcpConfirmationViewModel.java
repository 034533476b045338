/*
 * Builds the confirmation view model from empanelment content (the title and three disclaimers)
 * and empanelment details (the doctor's specialty and name). Either source may be null, and the
 * fields it would fill then stay null.
 */
package org.kp.m.finddoctor.presentation.view.viewmodel;

import android.content.Context;

import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;

public class PcpConfirmationViewModel extends DoctorConfirmationViewModel {

    public PcpConfirmationViewModel(Context context, EmpanelmentContent empanelmentContent, EmpanelmentDetails empanelmentDetails) {
        if (empanelmentContent != null) {
            setTitle(empanelmentContent.getConfirmationViewMessageMobile());
            setDisclaimer1(empanelmentContent.getReqConfirmMsg1());
            setDisclaimer2(empanelmentContent.getReqConfirmMsg2());
            setDisclaimer3(empanelmentContent.getReqConfirmMsg3());
        }
        if (empanelmentDetails != null) {
            setDoctorSpecialtyLabel(empanelmentDetails.getNewPcpAssociatedSpeciality());
            setDoctorName(empanelmentDetails.getNewPcpProviderExternalName());
        }
        // Checked after both sources are read, so a missing or blank content title falls back to
        // the string resource; the address, image, member name and contact block are left unset
        // here.
        if (TextUtils2.isKpBlank(getTitle())) {
            setTitle(context.getString(R.string.find_doctor_success_message_kana));
        }
    }
}
