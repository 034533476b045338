/*
 * Builds the list of questionnaire entries shown for an appointment's check-in and forwards taps
 * on them to a listener. update first asks shouldShowCheckin whether anything should appear at
 * all. If so, it gathers unfinished forms through PendingItems and publishes them into items: one
 * entry for the appointment's pending forms plus one per surgical case with an unfinished
 * questionnaire. PendingItems walks either the single appointment or each component of a composite
 * appointment. Selection callbacks from the entries come back through onQuestionnaireSelected and
 * openNestedQuestionnaires, and they are dropped while no listener is set.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.SurgicalCase;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.messages.HistoryQuestionnaire;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Questionnaire;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.util.ArrayList;
import java.util.List;

public class AppointmentCheckinViewModel implements ActionStateHandler, AppointmentQuestionnaireViewModel.QuestionnaireListener {
    /**
     * Set only through setListener; while it is null, both callbacks below do nothing.
     */
    @Nullable
    private Listener listener;

    /**
     * Starts empty and is replaced with a whole new list on each update; this class never edits
     * the list in place.
     */
    @NonNull
    public final ObservableValue<List<AppointmentQuestionnaireViewModel>> items;

    public AppointmentCheckinViewModel() {
        items = new ObservableValue<>(new ArrayList<AppointmentQuestionnaireViewModel>());
    }

    @Override
    public void setListener(@Nullable Object action) {
        // An argument that is not a Listener, including null, leaves any earlier listener in place
        // rather than clearing it.
        if (action instanceof Listener) {
            listener = (Listener) action;
        }
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem flagsItem) {
        // Hidden check-in publishes an empty list so observers drop any entries from an earlier
        // update.
        if (!shouldShowCheckin(flagsItem)) {
            items.setValue(new ArrayList<AppointmentQuestionnaireViewModel>());
            return;
        }

        Appointment appointment = flagsItem.appointment;

        // Recomputed here even though shouldShowCheckin just built the same PendingItems; no
        // result is carried between the two calls.
        PendingItems pendingItems = PendingItems.forAppointment(appointment);

        List<AppointmentQuestionnaireViewModel> newValue = new ArrayList<>();

        // Add in an option for any HistoryQuestionnaires or Questionnaires as long as any are pending.
        if (pendingItems.getAppointments().size() > 0) {
            // One entry covers all pending appointments and is built from the parent appointment.
            // A composite with three components holding unfinished forms still adds a single entry
            // here.
            newValue.add(new AppointmentQuestionnaireViewModel(appointment, this, false));
        }

        // Add in an option for each of the surgical cases with pending questionnaires.
        List<SurgicalCase> surgicalCases = pendingItems.getSurgicalCases();
        // Entries follow the order of the surgical cases collected by PendingItems, one per case.
        for (SurgicalCase surgicalCase: surgicalCases) {
            newValue.add(new AppointmentQuestionnaireViewModel(surgicalCase, this));
        }

        items.setValue(newValue);
    }

    /**
     * The questionnaire identifier is passed on as the organizationId argument of the listener.
     */
    @Override
    public void onQuestionnaireSelected(@NonNull String questionnaireIdentifier, @Nullable OrganizationInfo sourceOrganization) {
        if (listener != null) {
            listener.onOrganizationSelected(questionnaireIdentifier, sourceOrganization);
        }
    }

    /**
     * Checks run in order, and the first that fails returns false. The first blocks a
     * non-composite appointment whose eCheck-in is showable, available and not completed. The
     * second blocks an external-organization appointment when the MO_HAPPYTOGETHER feature is
     * missing. The third requires mobile-optimized web to be enabled. Only then are pending items
     * counted, giving true when at least one appointment or surgical case has unfinished forms.
     */
    public static boolean shouldShowCheckin(@NonNull AppointmentFlagsItem flagsItem) {
        Appointment appointment = flagsItem.appointment;

        if (!appointment.hasComponentAppointments() && (appointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed && AppointmentDisplayManager.canShowEcheckin(appointment) && AppointmentDisplayManager.isEcheckinAvailable(appointment))) {
            return false;
        }

        if (appointment.isExternalOrganization() && !SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.MO_HAPPYTOGETHER)) {
            return false;
        }

        if (!WebLoginHelper.isMobileOptimizedWebEnabled()) {
            return false;
        }

        PendingItems pendingItems = PendingItems.forAppointment(appointment);

        if (pendingItems.getAppointments().size() > 0 || pendingItems.getSurgicalCases().size() > 0) {
            return true;
        }

        return false;
    }

    public interface Listener {
        void onAppointmentTapped(@NonNull Appointment appointment);

        void onOrganizationSelected(@NonNull String organizationId, @Nullable OrganizationInfo organizationInfo);
    }

    @Override
    public void openNestedQuestionnaires(@NonNull Appointment appointment) {
        if (listener != null) {
            listener.onAppointmentTapped(appointment);
        }
    }

    /**
     * This class is used for organizing the pending items in an appointment (and any component appointments).
     */
    public static class PendingItems {
        /**
         * Appointments that have at least one pending questionnaire or history questionnaire.
         */
        @NonNull
        private List<Appointment> appointments = new ArrayList<>();

        /**
         * Surgical cases that have at least one pending questionnaire.
         */
        @NonNull
        private List<SurgicalCase> surgicalCases = new ArrayList<>();

        @NonNull
        public static PendingItems forAppointment(@NonNull Appointment appointment) {
            // Any appointment with components takes the composite path; its own questionnaires are
            // then not examined, only those of its components.
            if (appointment.hasComponentAppointments()) {
                return forCompositeAppointment(appointment);
            }

            return forSingleAppointment(appointment);
        }

        @NonNull
        public static PendingItems forCompositeAppointment(@NonNull Appointment appointment) {
            PendingItems pendingItems = new PendingItems();

            // Each component is judged on its own. A component with both an unfinished form and an
            // unfinished surgical-case questionnaire lands in both lists. Surgical cases
            // accumulate across all components in component order.
            for (Appointment component: appointment.getComponentAppointments()) {
                // Components whose eCheck-in is available, showable, not completed and not locked
                // are skipped, so their forms are not listed here.
                if (AppointmentDisplayManager.canShowEcheckin(component) && component.getECheckInStatus() != Appointment.ECheckInStatus.Completed && AppointmentDisplayManager.isEcheckinAvailable(component)) {
                    continue;
                }

                // Find if there are any questionnaires that need to be filled out.
                boolean hasPendingQuestionnaire = false;
                // Stops at the first incomplete questionnaire, since one is enough to mark the
                // component pending.
                for (Questionnaire questionnaire: component.getQuestionnaires()) {
                    if (!questionnaire.isComplete()) {
                        hasPendingQuestionnaire = true;
                        break;
                    }
                }

                boolean hasPendingHistoryQuestionnaire = false;
                for (HistoryQuestionnaire historyQuestionnaire: component.getHistoryQuestionnaires()) {
                    if (!historyQuestionnaire.isComplete()) {
                        hasPendingHistoryQuestionnaire = true;
                        break;
                    }
                }

                // Each component is added at most once, whether one or both kinds of form are
                // unfinished.
                if (hasPendingQuestionnaire || hasPendingHistoryQuestionnaire) {
                    pendingItems.appointments.add(component);
                }

                for (SurgicalCase surgicalCase: component.getSurgicalCases()) {
                    // The break adds each surgical case once, however many of its questionnaires
                    // are unfinished.
                    for (Questionnaire questionnaire: surgicalCase.getQuestionnaires()) {
                        if (!questionnaire.isComplete()) {
                            pendingItems.surgicalCases.add(surgicalCase);
                            break;
                        }
                    }
                }
            }

            return pendingItems;
        }

        @NonNull
        public static PendingItems forSingleAppointment(@NonNull Appointment appointment) {
            // This method makes no eCheck-in check itself; an appointment with unfinished forms is
            // listed whatever its eCheck-in state.
            PendingItems pendingItems = new PendingItems();

            // Find if there are any forms that need to be filled out.
            boolean showForms = false;
            for (Questionnaire questionnaire: appointment.getQuestionnaires()) {
                if (!questionnaire.isComplete()) {
                    showForms = true;
                    break;
                }
            }

            // History questionnaires are scanned only when every regular questionnaire is
            // complete, because one unfinished form of either kind already decides the result.
            if (!showForms) {
                for (HistoryQuestionnaire historyQuestionnaire: appointment.getHistoryQuestionnaires()) {
                    if (!historyQuestionnaire.isComplete()) {
                        showForms = true;
                        break;
                    }
                }
            }

            if (showForms) {
                pendingItems.appointments.add(appointment);
            }

            List<SurgicalCase> surgicalCases = appointment.getSurgicalCases();
            for (SurgicalCase surgicalCase: surgicalCases) {
                for (Questionnaire questionnaire: surgicalCase.getQuestionnaires()) {
                    if (!questionnaire.isComplete()) {
                        pendingItems.surgicalCases.add(surgicalCase);
                        break;
                    }
                }
            }

            return pendingItems;
        }

        /**
         * Both getters return the internal lists themselves, so a caller that modifies them
         * changes this object.
         */
        @NonNull
        public List<Appointment> getAppointments() { return appointments; }
        @NonNull
        public List<SurgicalCase> getSurgicalCases() { return surgicalCases; }
    }
}
