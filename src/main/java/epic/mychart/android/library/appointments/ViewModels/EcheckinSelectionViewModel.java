/*
 * Builds the expandable selection row that lists each eCheck-in-enabled session of a composite
 * appointment, and relays taps from those session rows as events. loadForAppointment creates one
 * EcheckinDetailViewModel per enabled component and registers itself as each one's listener. It
 * then publishes the title, subtitle and rows together through the inherited rowState. The
 * navigation callbacks each fire the matching BiEventObservable, except start check-in, which only
 * logs an error. isCompositeInProgress is a standalone check of whether check-in on a composite is
 * partly done.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.mvvmObserver.BiEventObservable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.PushSettings;

import java.util.ArrayList;
import java.util.List;

public class EcheckinSelectionViewModel extends RowListViewModel<EcheckinDetailViewModel> implements EcheckinDetailViewModel.EcheckinNavigationListener {
    @NonNull
    public final BiEventObservable<Appointment> viewDetailsEvent = new BiEventObservable<>();

    @NonNull
    public final BiEventObservable<Appointment> viewCompletedEvent = new BiEventObservable<>();

    @NonNull
    public final BiEventObservable<Appointment> openEVisitEvent = new BiEventObservable<>();

    /**
     * Only components with eCheck-in available are counted, and statuses other than InProgress and
     * NotStarted are ignored. InProgress plus NotStarted gives true, two InProgress gives true,
     * and a single InProgress beside Completed gives false.
     */
    public static boolean isCompositeInProgress(@NonNull Appointment compositeAppt) {
        if (!compositeAppt.hasComponentAppointments()) {
            return false;
        }

        int numInProgress = 0;
        int numNotStarted = 0;

        for (Appointment component: compositeAppt.getComponentAppointments()) {
            if (!AppointmentDisplayManager.isEcheckinAvailable(component)) {
                continue;
            }

            switch (component.getECheckInStatus()) {
                case InProgress:
                    numInProgress += 1;
                    break;
                case NotStarted:
                    numNotStarted += 1;
                    break;
                default:
                    break;
            }
        }

        // && binds tighter than ||, so this reads as more than one in progress, or at least one in
        // progress together with at least one not started.
        return numInProgress > 1 || numInProgress > 0 && numNotStarted > 0;
    }

    @Override
    public void loadForAppointment(@NonNull final Appointment appointment) {
        // A non-composite appointment leaves the current rowState untouched.
        if (!appointment.hasComponentAppointments()) {
            return;
        }

        RowViewState<EcheckinDetailViewModel> newRowState = new RowViewState<>();
        // Each load starts the row collapsed, discarding any earlier expanded state.
        newRowState.setExpanded(false);

        List<Appointment> components = appointment.getComponentAppointments();

        List<EcheckinDetailViewModel> rows = new ArrayList<>();
        int completedCount = 0;
        int totalCount = 0;

        for (Appointment session: components) {
            // Only enabled sessions count toward the total and get a row. Disabled sessions are
            // absent from both the rows and the "completed of total" figures.
            if (EcheckinDetailViewModel.isEcheckinEnabled(session)) {
                totalCount += 1;

                if (session.getECheckInStatus() == Appointment.ECheckInStatus.Completed) {
                    completedCount += 1;
                }

                EcheckinDetailViewModel rowItem = new EcheckinDetailViewModel();
                rowItem.setListener(this);
                // The listener is set before updateStatus, so the row already points back here
                // when it is first populated.
                rowItem.updateStatus(session);

                rows.add(rowItem);
            }
        }

        newRowState.setRows(rows);

        // Set the cell title
        newRowState.setTitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override
            public String provideString(@NonNull Context context) {
                return AppointmentDisplayManager.getEcheckinTitle(context, appointment);
            }
        }));

        // Final copies are needed because the counters are reassigned in the loop and cannot be
        // captured by the anonymous provider.
        final int finalCompletedCount = completedCount;
        final int finalTotalCount = totalCount;

        newRowState.setSubtitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override
            public String provideString(@NonNull Context context) {
                // With 3 enabled sessions, 2 of them completed, the format receives the title, "2"
                // and "3".
                return context.getString(R.string.wp_appointment_echeckin_composite_number_completed_title, AppointmentDisplayManager.getEcheckinTitle(context, appointment), Integer.toString(finalCompletedCount), Integer.toString(finalTotalCount));
            }
        }));

        // A single setValue publishes the rows, title and subtitle at once.
        rowState.setValue(newRowState);
    }

    @Override
    public void onViewCompleted(@NonNull Appointment appointment) {
        viewCompletedEvent.fire(appointment);
    }

    @Override
    public void onViewDetails(@NonNull Appointment appointment) {
        viewDetailsEvent.fire(appointment);
    }

    @Override
    public void onOpenEVisit(@NonNull Appointment appointment) {
        openEVisitEvent.fire(appointment);
    }

    @Override
    public void onStartCheckin(@NonNull final Appointment appointment) {
        // No event fires here, so a start-check-in tap from a session row has no visible effect
        // beyond the log entry.
        PushSettings.getInstance().logError("tappedEcheckinButtonWithCompositeAppointment should never get called in EcheckinSelectionDialogViewModel. We may have a panel appointment containing another panel appointment.");
    }
}
