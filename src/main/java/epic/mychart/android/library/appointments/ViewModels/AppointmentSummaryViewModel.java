/*
 * Builds the patient-instructions section for a composite appointment: a header plus a list of
 * instruction view models. The list holds one entry for the main appointment if it has
 * instructions, then one for each component that has them. The section is filled only when at
 * least one component has instructions, so instructions on the main appointment alone never
 * produce a section.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.utilities.CollectionUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;

import java.util.ArrayList;
import java.util.List;

/**
 * AppointmentSummaryViewModel controls the AppointmentInstructionsViews and their heading.
 */
public class AppointmentSummaryViewModel implements ActionStateHandler {

    @NonNull
    public final ObservableValue header = new ObservableValue<>(null);

    /**
     * Holds a list of AppointmentInstructionsViewModel in main-then-component order, and stays
     * null until a successful update.
     */
    @NonNull
    public final ObservableValue cells = new ObservableValue<>(null);

    @Override
    public void update(@NonNull AppointmentFlagsItem item) {
        // When this check fails nothing is written, so any earlier header and cells remain.
        if(!hasPatientInstructions(item)) return;

        header.setValue(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_patient_instructions_header_title));

        List<Object> instructionsViewModels = new ArrayList<>();

        Appointment mainAppt = item.appointment;
        if(AppointmentInstructionsViewModel.hasAppointmentInstructions(mainAppt)) {
            AppointmentInstructionsViewModel apptInstructionsViewModel = new AppointmentInstructionsViewModel();
            // The main appointment is loaded through setAppointmentInstructions, while components
            // use setInstructions.
            apptInstructionsViewModel.setAppointmentInstructions(mainAppt);
            instructionsViewModels.add(apptInstructionsViewModel);
        }

        List<Appointment> componentAppointments = mainAppt.getComponentAppointments();
        for(Appointment compAppt : componentAppointments) {
            if(AppointmentInstructionsViewModel.hasAppointmentInstructions(compAppt)) {
                AppointmentInstructionsViewModel compApptInstructionsViewModel = new AppointmentInstructionsViewModel();
                compApptInstructionsViewModel.setInstructions(compAppt);
                instructionsViewModels.add(compApptInstructionsViewModel);
            }
        }

        cells.setValue(instructionsViewModels);
    }

    @Override
    public void setListener(@Nullable Object object) {
        // no listener is used
    }


    /**
     * Returns false when there are no components; otherwise returns true if any component passes
     * hasAppointmentInstructions, checked through CollectionUtil.containsWhere.
     */
    public static boolean hasPatientInstructions(@NonNull AppointmentFlagsItem item) {
        Appointment mainAppt = item.appointment;
        if(!mainAppt.hasComponentAppointments()) return false;

        List<Appointment> componentAppointments = mainAppt.getComponentAppointments();
        CollectionUtil.Predicate instructionsPredicate = new CollectionUtil.Predicate<Appointment>() {
            @Override
            public boolean apply(Appointment subject) {
                return AppointmentInstructionsViewModel.hasAppointmentInstructions(subject);
            }
        };

        return CollectionUtil.containsWhere(componentAppointments, instructionsPredicate);
    }
}
