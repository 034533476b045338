package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.SurgicalCase;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.Date;

/**
 * View model for a future appointment questionnaire button.
 */
public class AppointmentQuestionnaireViewModel extends FutureDetailItemViewModel {

    /**
     * Null when the appointment is composite and has zero or several pending components, or when a
     * surgical case has no CSN.
     */
    @Nullable
    private String csn;

    @Nullable
    private OrganizationInfo organizationInfo;

    @Nullable
    private Appointment appointment;

    @Nullable
    private QuestionnaireListener listener;

    /**
     * The primary constructor for {@link AppointmentQuestionnaireViewModel}.
     * @param appointment The appointment for which this view model exists.
     * @param listener The listener for when a questionnaire is selected.
     * @param isCompositeChild Tells whether or not the appointment is a child of a composite appointment.
     */
    public AppointmentQuestionnaireViewModel(@NonNull Appointment appointment,
                                             @Nullable QuestionnaireListener listener,
                                             boolean isCompositeChild) {
        this.listener = listener;

        addQuestionnaireButton();

        // A composite child shows its own visit type as the title and no detail text. A standalone
        // appointment shows the generic header and message.
        if (isCompositeChild) {
            setTitle(appointment.getVisitTypeDisplay());
        } else {
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_questionnaires_header_title));
            setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_questionnaires_details_message));
        }

        // A composite appointment is kept so that openQuestionnaires can fall back to the nested
        // questionnaire list when no single CSN is chosen.
        if (appointment.hasComponentAppointments()) {
            this.appointment = appointment;

            // If there is a single appointment, go directly to it.
            AppointmentCheckinViewModel.PendingItems items = AppointmentCheckinViewModel.PendingItems.forCompositeAppointment(appointment);
            // With exactly one pending component the button goes straight to that component's CSN.
            // With zero or several, csn stays null and the nested list is opened instead.
            if (items.getAppointments().size() == 1) {
                csn = items.getAppointments().get(0).getCsn();
                // The organization comes from the component, matching its CSN.
                organizationInfo = items.getAppointments().get(0).getOrganizationInfo();
            }
        } else {
            csn = appointment.getCsn();
            organizationInfo = appointment.getOrganizationInfo();
        }
    }

    /**
     * A constructor for an AppointmentQuestionnaireViewModel which is populated using a SurgicalCase.
     * @param surgicalCase The SurgicalCase associated with this questionnaire.
     * @param listener The listener for when a questionnaire is selected.
     */
    public AppointmentQuestionnaireViewModel(@NonNull final SurgicalCase surgicalCase,
                                             @Nullable QuestionnaireListener listener) {
        this.listener = listener;

        addQuestionnaireButton();

        setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_questionnaires_header_title));

        final Date date = surgicalCase.getDate();
        // Without a date, the detail text is never set for a surgical case.
        if (date != null) {
            setDetail(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                public String provideString(@NonNull Context context) {
                    String dateString = DateUtil.formatDate(context, date, DateUtil.DateFormatType.LONG_WITHOUT_YEAR);
                    return context.getString(R.string.wp_appointment_surgical_questionnaire_details, dateString);
                }
            }));
        }

        // This path never sets organizationInfo or appointment. A blank CSN here therefore makes
        // openQuestionnaires do nothing.
        this.csn = surgicalCase.getCsn();
    }

    /**
     * Adds the questionnaires button to the view.
     */
    private void addQuestionnaireButton() {
        setButton(new IconTextButtonViewModel(
                new DisplayText.FormattedResourceText(R.string.wp_future_appointment_answer_questionnaires_button_title),
                R.drawable.wp_icon_questionnaire
        ));
    }

    /**
     * Calls method on listener to show questionnaires available for the appointment.
     */
    public void openQuestionnaires() {
        if (listener == null) {
            return;
        }

        // A CSN takes precedence over the nested appointment. A CSN that is only whitespace counts
        // as missing.
        if (!StringUtils2.isNullOrWhiteSpace(csn)) {
            listener.onQuestionnaireSelected(csn, organizationInfo);
        } else if (appointment != null) {
            listener.openNestedQuestionnaires(appointment);
        }
    }

    /**
     * Interface to handle selection of questionnaires
     */
    public interface QuestionnaireListener {
        /**
         * Listens for when a questionnaire is selected.
         * @param csn The CSN of the appointment associated with the questionnaires.
         * @param organizationInfo The organization of the appointment.
         */
        void onQuestionnaireSelected(@NonNull String csn, @Nullable OrganizationInfo organizationInfo);

        /**
         * Listens for when a questionnaire which is nested inside another is selected.
         * @param appointment The appointment for which there are multiple composite component appointments.
         * All appointments for the composite appointment should be accessible from the object.
         */
        void openNestedQuestionnaires(@NonNull Appointment appointment);
    }
}
