package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.SurgicalCase;
import epic.mychart.android.library.customobjects.DisplayText;
import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * A ViewModel for displaying patient instructions about an appointment.
 */
public class AppointmentInstructionsViewModel implements ActionStateHandler {

    // We have patient instructions if upcoming surgery or patient instructions are received
    public static boolean hasAppointmentInstructions(@NonNull Appointment appointment) {
        // Checks the same three sources as InstructionsContent.create, so create returns non-null
        // whenever this is true for the same appointment.
        return  (appointment.isUpcomingSurgery() ||
                !StringUtils2.isNullOrWhiteSpace(appointment.getHtmlPatientInstructions()) ||
                !StringUtils2.isNullOrWhiteSpace(appointment.getSurgicalSummary()));
    }

    /**
     * @param sc the surgical case to pass in
     * @return true if the view model has any text that would be displayed
     */
    public static boolean hasSurgicalInstructions(@NonNull SurgicalCase sc) {
        // Either field being non-blank is enough. Whitespace-only strings count as missing.
        return !StringUtils2.isNullOrWhiteSpace(sc.getPatientInstructions()) || !StringUtils2.isNullOrWhiteSpace(sc.getSummary());
    }

    /**
     * A struct that represents text to be displayed as instructions
     */
    public static class InstructionsContent {
        /**
         * @param appointment The appointment to generate the instructions for
         * @return The instructions text for the appointment
         */
        @Nullable
        public static InstructionsContent create(@NonNull Appointment appointment) {
            // Do we have patient instructions for this appointment?
            if (appointment.isUpcomingSurgery()) {
                // An upcoming surgery always gets the default surgery text, even when HTML
                // instructions or a summary are present.
                return new InstructionsContent(
                        new DisplayText.FormattedResourceText(R.string.wp_future_appointment_default_surgery_patient_instructions),
                        false);
            }

            if (!StringUtils2.isNullOrWhiteSpace(appointment.getHtmlPatientInstructions())) {
                // HTML patient instructions are marked as a note; the surgical summary below is
                // not.
                return new InstructionsContent(new DisplayText.LiteralText(appointment.getHtmlPatientInstructions()), true);
            }

            if (!StringUtils2.isNullOrWhiteSpace(appointment.getSurgicalSummary())) {
                return new InstructionsContent(new DisplayText.LiteralText(appointment.getSurgicalSummary()), false);
            }

            // No instructions for this appointment
            return null;
        }

        /**
         * create never passes null text; only the private constructor sets these fields.
         */
        @Nullable
        public final DisplayText text;
        /**
         * True only for patient instructions text. It is false for the default surgery text and
         * for summaries.
         */
        public final boolean isNote;

        // Create with both text and an is note flag
        private InstructionsContent(@Nullable DisplayText text, boolean isNote) {
            this.text = text;
            this.isNote = isNote;
        }
    }

    // The header shown above the instructions
    public final @NonNull ObservableValue<DisplayText> instructionsHeader = new ObservableValue<>(null);

    // The instructions content (may be null)
    public final @NonNull ObservableValue<InstructionsContent> instructionsText = new ObservableValue<>(null);

    /**
     * Creates a new instance of the AppointmentInstructionsViewModel
     */
    public AppointmentInstructionsViewModel() {

    }

    /**
     * Patient instructions win over the summary. With neither, the content is cleared but the
     * header stays set.
     */
    public AppointmentInstructionsViewModel(@NonNull SurgicalCase sc) {
        // Set our header text
        instructionsHeader.setValue(new DisplayText.FormattedResourceText(R.string.wp_appointment_surgical_instructions));

        if (!StringUtils2.isNullOrWhiteSpace(sc.getPatientInstructions())) {
            // Show the patient instructions
            instructionsText.setValue(new InstructionsContent(new DisplayText.LiteralText(sc.getPatientInstructions()), true));
        } else if (!StringUtils2.isNullOrWhiteSpace(sc.getSummary())) {
            // Show the surgical summary
            instructionsText.setValue(new InstructionsContent(new DisplayText.LiteralText(sc.getSummary()), false));
        } else {
            instructionsText.setValue(null);
        }
    }

    /**
     * Sets the instructions for the given appointment
     * @param appointment The appointment to generate the instructions for
     */
    public void setAppointmentInstructions(@NonNull Appointment appointment) {
        // Unlike create, this skips the upcoming-surgery check, so a surgery appointment shows its
        // own text or nothing.
        if (!StringUtils2.isNullOrWhiteSpace(appointment.getHtmlPatientInstructions())) {
            // Show the patient instructions if they are received
            instructionsText.setValue(new InstructionsContent(new DisplayText.LiteralText(appointment.getHtmlPatientInstructions()), true));
        } else if (!StringUtils2.isNullOrWhiteSpace(appointment.getSurgicalSummary())) {
            // Show the surgical summary
            instructionsText.setValue(new InstructionsContent(new DisplayText.LiteralText(appointment.getSurgicalSummary()), false));
        } else {
            // Otherwise show no instructions
            instructionsText.setValue(null);
        }
    }

    /**
     * Listeners are ignored; this view model raises no callbacks.
     */
    @Override
    public void setListener(@Nullable Object listener) {
        // Not used here
    }

    @Override
    public void update(@NonNull final AppointmentFlagsItem item) {
        // Without instructions, the header and content keep whatever values they held before.
        if (!isInstructionsVisible(item)) {
            // We do not have instructions
            return;
        }

        // Set our header text
        instructionsHeader.setValue(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_patient_instructions_header_title));
        // Not null here, because isInstructionsVisible uses the same checks as create.
        instructionsText.setValue(InstructionsContent.create(item.appointment));
    }

    /**
     * Sets the instructions for the given appointment
     * @param appointment The appointment to generate the instructions for
     */
    public void setInstructions(@NonNull Appointment appointment) {
        // Set our header text
        instructionsHeader.setValue(appointment.getVisitTypeDisplay());
        // The header is the visit type display instead of a fixed title. The content may be null
        // when there are no instructions.
        instructionsText.setValue(InstructionsContent.create(appointment));
    }

    /**
     * @param item The flagged item containing the appointment to check instructions on
     * @return Whether or not the instructions are visible for the given appointment
     */
    public static boolean isInstructionsVisible(@NonNull AppointmentFlagsItem item) {
        return hasAppointmentInstructions(item.appointment);
    }
}
