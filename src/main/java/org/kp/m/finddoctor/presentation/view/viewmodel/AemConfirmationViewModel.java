/*
 * Fills the shared confirmation fields from AEM content for the confirmation screen, and falls
 * back to a bundled string resource for the title when the content gives none.
 */
package org.kp.m.finddoctor.presentation.view.viewmodel;

import android.content.Context;
import android.text.SpannableStringBuilder;

import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;

public class AemConfirmationViewModel extends DoctorConfirmationViewModel {

    public AemConfirmationViewModel(Context context, EmpanelmentAemContent aemContent, SpannableStringBuilder spannableContactBlock) {
        // The contact block is stored before the null check, so it is kept even when aemContent is
        // null.
        setSpannableContentBlock(spannableContactBlock);
        if (aemContent != null) {
            setDisclaimer1(aemContent.getAemMessageContactUsContentBlock1());
            setDoctorSpecialtyLabel(aemContent.getNewPcpSpecialty());
            setDoctorName(aemContent.getNewPcpOfficialName());
            setTitle(aemContent.getAemMessageConfirmationViewMessageMobile());
        }
        // Runs after the content step, so a null aemContent and a blank AEM title both end with
        // the resource string.
        if (TextUtils2.isKpBlank(getTitle())) {
            setTitle(context.getString(R.string.find_doctor_success_message_rte));
        }
    }
}
