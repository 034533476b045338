/*
 * Contract for building the content of the appointment confirmation screen. One call takes the
 * appointment data, several texts and a confidentiality flag, and yields an AemConfirmationPage
 * paired with the list of view-type items to show.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase;

import io.reactivex.Single;
import java.util.List;
import kotlin.Pair;
import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

/**
 * The result is a Single, so a subscriber gets one DataResult or an error. The many String
 * parameters are positional and interchangeable to the compiler.
 */
public interface ConfirmationViewTypesUseCase  {

    /**
     * isConfidential is a boxed Boolean and can carry null.
     */
    Single<DataResult<Pair<AemConfirmationPage, List<ViewTypeItem>>>> getConfirmationAppointmentViewTypes(
            AppointmentData careTeamMemberItem,
            String officeAddress,
            String additionalComments,
            String appointmentReminderTxt,
            String patientInstructions,
            AppointmentConfirmationData appointmentConfirmationData,
            Boolean isConfidential, String confirmationAdaLabel, String confirmationTitle, String confirmationDesc
    );
}
