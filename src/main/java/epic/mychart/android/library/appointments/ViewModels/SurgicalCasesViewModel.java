/*
 * Publishes one SurgicalCaseViewModel per surgical case of an appointment through casesObservable,
 * or null when the appointment has none. Each case view model receives the appointment's time zone
 * for its header text. Listeners are not used.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.SurgicalCase;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model class used to manage cases related to an appointment
 */
public class SurgicalCasesViewModel implements AppointmentStateHandler {
    @NonNull public final ObservableValue casesObservable;

    public SurgicalCasesViewModel() {
        casesObservable = new ObservableValue(null);
    }

    /**
     * A null or empty case list both count as having no surgical cases.
     */
    public static boolean hasSurgicalCases(@NonNull AppointmentFlagsItem args) {
        Appointment appointment = args.appointment;
        List<SurgicalCase> sCases = appointment.getSurgicalCases();
        return sCases != null && sCases.size() > 0;
    }

    // AppointmentStateHandler interface Overrides
    @Override
    public void setListener(@Nullable Object listener) {
        // Do Nothing.  This isn't used currently
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        Appointment appointment = args.appointment;
        List<SurgicalCase> sCases = appointment.getSurgicalCases();
        // Clearing the observable here stops cases from an earlier appointment from remaining on
        // screen.
        if (!hasSurgicalCases(args)) {
            casesObservable.setValue(null);
            return;
        }

        List<SurgicalCaseViewModel> vmCases = null;
        // The list is non-empty at this point, so the published list has one entry per case in the
        // same order.
        if (sCases != null && sCases.size() != 0) {
            vmCases = new ArrayList<>();
            for (SurgicalCase aCase : sCases) {
                vmCases.add(new SurgicalCaseViewModel(aCase, appointment.getAppointmentTimeZone()));
            }
        }
        casesObservable.setValue(vmCases);

    }
}
