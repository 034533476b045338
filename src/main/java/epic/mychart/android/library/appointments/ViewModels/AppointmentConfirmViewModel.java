package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * A ViewModel for managing interaction to confirm an appointment.
 */
public class AppointmentConfirmViewModel extends FutureDetailItemViewModel implements ActionStateHandler {
    /**
     * Reports a failed confirm request together with the appointment it was sent for.
     */
    public interface ConfirmResultListener {
        void onConfirmError(@Nullable ServiceError error, @NonNull Appointment appointment);
    }

    @Nullable private Appointment appointment;
    @Nullable private ConfirmResultListener confirmListener;

    /**
     * An object that is not a ConfirmResultListener is ignored, and the current listener stays in
     * place.
     */
    @Override
    public void setListener(@Nullable Object confirmListener) {
        if (confirmListener instanceof ConfirmResultListener) {
            this.confirmListener = (ConfirmResultListener) confirmListener;
        }
    }

    /**
     * Sends the confirm request for the current appointment.
     * The view model shows its pending state until the server responds.
     */
    public void confirm() {
        // The appointment is only set by bind, so calling confirm before the first bind does
        // nothing.
        if (appointment == null) {
            // We need an appointment to confirm
            return;
        }

        // Update the view for the pending confirmation
        startLoading();

        // Send the confirm request to the server
        final Appointment confirmingAppointment = appointment;
        AppointmentService.handleConfirmAppointment(confirmingAppointment, new AppointmentService.ConfirmAppointmentListener() {
            // completeAction reads only hasMultipleComponents, so setting the status after it does
            // not change the confirmed text it shows.
            @Override
            public void onSuccess() {
                updateState();
                completeAction();
                // Mark the appointment as confirmed
                confirmingAppointment.setConfirmStatus(Appointment.AppointmentConfirmStatus.Confirmed);
            }

            // The view goes back to the unconfirmed prompt before the listener hears of the error.
            // With no listener set, the failure only restores the prompt.
            @Override
            public void onError(@Nullable ServiceError error) {
                updateState();
                restoreState();
                if (confirmListener != null) {
                    confirmListener.onConfirmError(error, confirmingAppointment);
                }
            }
        });
    }

    /**
     * The appointment is stored even when confirming is not allowed, so getAppointment always
     * returns the last bound item.
     */
    @Override
    public void update(@NonNull final AppointmentFlagsItem item) {
        appointment = item.appointment;
        // When canConfirm is false, no button, title or detail is set here.
        if (!canConfirm(item)) {
            // We cannot currently confirm this appointment
            return;
        }

        // Ensure the constant state is updated
        updateState();

        // Update the button
        setButton(new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_confirm_button_title),
                R.drawable.wp_icon_confirm));

        // Update the state to allow for already confirmed appointments
        if(item.appointment.getConfirmStatus() == Appointment.AppointmentConfirmStatus.Confirmed){
            // An appointment that is already confirmed shows the confirmed wording straight away
            // instead of the confirm prompt.
            completeAction();
        }
        else {
            restoreState();
        }
    }

    /**
     * Check to determine if the passed appointment item can be confirmed or not
     * @param item a flagged item pointing to an appointment
     * @return {@code true} if it can be confirmed; {@code false} otherwise
     */
    public static boolean canConfirm(@NonNull AppointmentFlagsItem item) {
        // We can confirm if the patient has access
        if(!SessionUtil.hasCurrentAccountValue("APPTCONFIRM")) {
            // Every check below must pass. The first failing one returns false, and each one only
            // reads state, so their order does not change the result.
            return false;
        }

        // We can only confirm an external organization appointment if H2G actions are available
        if (item.appointment.isExternalOrganization() && !SessionUtil.hasH2GActions()) {
            return false;
        }

        // We can confirm if the confirm status does not indicate that it cannot
        if (item.appointment.getConfirmStatus() == Appointment.AppointmentConfirmStatus.CannotBeConfirmed) {
            return false;
        }

        // A surgical appointment cannot be confirmed
        if (item.appointment.isUpcomingSurgery()) {
            return false;
        }

        // We can confirm if a cancellation request has not been sent
        if (item.appointment.cancelRequestSent()) {
            return false;
        }

        // Admissions cannot be confirmed.
        if (item.appointment.isAdmission()) {
            return false;
        }

        // Upcoming ED visits cannot be confirmed.
        if (item.appointment.isUpcomingED()) {
            return false;
        }

        // All checks passed
        return true;
    }

    /**
     * Static access to the bound appointment. It is null until bind has run.
     */
    public static Appointment getAppointment(AppointmentConfirmViewModel appointmentConfirmViewModel) {
        return appointmentConfirmViewModel.appointment;
    }

    /**
     * Multi-component appointments get the panel wording. A null appointment falls back to the
     * single-item text.
     */
    @Override
    public void completeAction() {
        super.completeAction();

        // Update the text to say the appointment was confirmed
        if (appointment != null && appointment.hasMultipleComponentAppointments()) {
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_appointment_confirmation_multiple_item_confirmed_title));
            setDetail(new DisplayText.FormattedResourceText(R.string.wp_appointment_confirmation_item_confirmed_message_panels));
        } else {
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_appointment_confirmation_item_confirmed_title));
            setDetail(new DisplayText.FormattedResourceText(R.string.wp_appointment_confirmation_item_confirmed_message));

        }
    }

    /**
     * Shows the unconfirmed prompt. The single-item detail comes from the
     * APPOINTMENT_CONFIRM_DETAILS custom string instead of a fixed resource.
     */
    @Override
    public void restoreState() {
        super.restoreState();

        // Update the text for the confirm request
        if (appointment != null && appointment.hasMultipleComponentAppointments()) {
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_not_confirmed_multiple_detail_title));
            setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_not_confirmed_multiple_detail_message));
        } else {
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_not_confirmed_detail_title));
            setDetail(new DisplayText.ResourceStringText(CustomStrings.StringType.APPOINTMENT_CONFIRM_DETAILS));
        }
    }

    /**
     * Loading keeps the same unconfirmed wording as restoreState; only the base loading state
     * changes.
     */
    @Override
    public void startLoading() {
        super.startLoading();

        // Update the text for the confirm request
        if (appointment != null && appointment.hasMultipleComponentAppointments()) {
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_not_confirmed_multiple_detail_title));
            setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_not_confirmed_multiple_detail_message));
        } else {
            setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_not_confirmed_detail_title));
            setDetail(new DisplayText.ResourceStringText(CustomStrings.StringType.APPOINTMENT_CONFIRM_DETAILS));
        }
    }
}
