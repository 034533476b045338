/*
 * Holds three observable child view models for a single appointment and relays their callbacks to
 * one optional Listener. update rebuilds the action view model on every call. It creates the
 * wait-list and participants view models only when the appointment qualifies and sets them to null
 * otherwise, so observers see the removal. Each callback method forwards its argument to exactly
 * one Listener method when a listener is set and drops it otherwise. Admissions are skipped
 * entirely.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.ServiceError;

public class AppointmentSectionsViewModel implements AppointmentStateHandler,
                                                     AppointmentActionViewModel.AppointmentActionListener,
                                                     WaitListViewModel.WaitListListener,
                                                     AppointmentParticipantsViewModel.AppointmentSelectionListener {

    /**
     * Returns false for admissions, which makes update a no-op for them.
     */
    public static boolean shouldShow(@NonNull AppointmentFlagsItem state) {
        // we only want appointments that are not admissions
        return !state.appointment.isAdmission();
    }

    @NonNull
    public final ObservableValue<AppointmentActionViewModel> requestState = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue<WaitListViewModel> reminderState = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue<AppointmentParticipantsViewModel> checkInState = new ObservableValue<>(null);

    @Nullable
    private Listener listener;

    /**
     * Only a Listener instance is stored. Any other object, including null, is ignored and leaves
     * the previous listener in place.
     */
    @Override
    public void setListener(@Nullable Object listener) {
        if (listener instanceof Listener) {
            this.listener = (Listener) listener;
        }
    }

    @Override
    public void onAddError(@Nullable ServiceError error) {
        if (listener != null) {
            listener.onActionSelected(error);
        }
    }

    @Override
    public void onAppointmentTapped(@NonNull Appointment appointment) {
        if (listener != null) {
            listener.onAppointmentSelected(appointment);
        }
    }

    /**
     * The cookie is passed as the listener's second argument.
     */
    @Override
    public void addToCalendar(@NonNull String calendarUrl, @NonNull String httpCookie) {
        if (listener != null) {
            listener.onUrlSelected(calendarUrl, httpCookie);
        }
    }

    @Override
    public void onRemoveError(@Nullable ServiceError error) {
        if (listener != null) {
            listener.onItemSelected(error);
        }
    }

    /**
     * Asks the current wait-list view model to remove the appointment from the wait list; does
     * nothing when reminderState holds null.
     */
    public void refreshRequest() {
        WaitListViewModel remindable = reminderState.getValue();
        if (remindable == null) return;
        remindable.removeFromWaitList();
    }

    @Override
    public void onManualRemoveRequested() {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void cancelDirect(@NonNull Appointment appointment) {
        if (listener != null) {
            listener.onCancelRequested(appointment);
        }
    }

    @Override
    public void reschedule(@NonNull Appointment appointmentItem) {
        if (listener != null) {
            listener.onReschedule2(appointmentItem);
        }
    }

    @Override
    public void requestCancellation(@NonNull Appointment appointmentItem) {
        if (listener != null) {
            listener.onCheckIn(appointmentItem);
        }
    }

    @Override
    public void showCancelHelp(@NonNull Appointment appointmentItem) {
        if (listener != null) {
            listener.onViewDetails2(appointmentItem);
        }
    }

    @Override
    public void onAppointmentSelected(@NonNull Appointment appointment) {
        if (listener != null) {
            listener.onShare(appointment);
        }
    }

    @Override
    public void showCancelReschedule(@NonNull Appointment appointment) {
        if (listener != null) {
            listener.onAddToCalendar(appointment);
        }
    }

    @Override
    public void callToCancel(@NonNull Appointment appointment) {
        if (listener != null) {
            listener.onSelectionChanged(appointment);
        }
    }

    /**
     * For admissions this returns before touching the observables, so they keep whatever values an
     * earlier update left in them. Otherwise a new action view model replaces the old one on every
     * call. This object is its listener, so child callbacks route back here.
     */
    @Override
    public void update(@NonNull AppointmentFlagsItem state) {
        if (!shouldShow(state)) return;
        Appointment appointment = state.appointment;
        requestState.setValue(new AppointmentActionViewModel(appointment, this));

        // Set to null rather than left stale when the wait-list action is not available, for
        // example on a later update with an appointment that does not qualify.
        if (WaitListViewModel.isWaitListActionAvailable(appointment)) {
            reminderState.setValue(new WaitListViewModel(appointment, this));
        } else {
            reminderState.setValue(null);
        }

        // Same pattern for the participants view model: it is created only when the appointment
        // has video participants and set to null otherwise.
        if (AppointmentParticipantsViewModel.hasVideoParticipants(appointment)) {
            checkInState.setValue(new AppointmentParticipantsViewModel(appointment, this));
        } else {
            checkInState.setValue(null);
        }
    }

    /**
     * Receives the relayed callbacks; each method here is called from a single forwarding method
     * above.
     */
    public interface Listener {
        void onAppointmentSelected(@NonNull Appointment item);
        void onUrlSelected(@NonNull String url, @NonNull String appointmentID);
        void onItemSelected(@Nullable ServiceError serviceError);
        void onActionSelected(@Nullable ServiceError serviceError);
        void onDismissed();
        void onCancelRequested(@NonNull Appointment item);
        void onReschedule2(@NonNull Appointment item);
        void onCheckIn(@NonNull Appointment item);
        void onViewDetails2(@NonNull Appointment item);
        void onShare(@NonNull Appointment item);
        void onAddToCalendar(@NonNull Appointment item);
        void onSelectionChanged(@NonNull Appointment item);
    }
}
