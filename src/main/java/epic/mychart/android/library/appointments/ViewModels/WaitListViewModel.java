/*
 * Builds the wait-list detail item for one appointment and sends add or remove requests to
 * AppointmentService. buildItems sets the title, detail and button from the appointment's
 * wait-list flags. After a successful request the flag is changed on the stored appointment and
 * buildItems runs again. startLoading is called before each request and updateState in every
 * callback, and errors and manual-removal requests go to the optional listener. Static helpers
 * expose the private listener and appointment to the anonymous callback and decide whether the
 * action is offered at all.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * View model representing the wait list call to action
 */
public class WaitListViewModel extends FutureDetailItemViewModel
{
/**
 * Optional; when it is null, errors and manual-removal requests are dropped.
 */
@Nullable
private WaitListViewModel.WaitListListener listener;
/**
 * This is the same object that the success callbacks change through setOnWaitList.
 */
@NonNull
private Appointment appointment;
//region - Other interface implementations - WaitListListener
public interface WaitListListener
{
    void onAddError(@Nullable final ServiceError error);

    void onRemoveError(@Nullable final ServiceError error);

    void onManualRemoveRequested();
}
//endregion

//region Wait list actions
public void removeFromWaitList()
{
    // A null or blank getCsn value returns before any request or loading starts.
    if (StringUtils2.isNullOrWhiteSpace(appointment.getCsn()))
    {
        return;
    }

    updateWaitList(appointment, AppointmentService.WaitListUpdateAction.REMOVE);
}

public void joinWaitList()
{
    // Joining is gated on the 2014 AutoWaitList feature; removeFromWaitList has no such check.
    if (!SessionUtil.hasFeature2014(AuthenticateResponse.Available2014Features.AutoWaitList))
    {
        return;
    }

    if (StringUtils2.isNullOrWhiteSpace(appointment.getCsn()))
    {
        return;
    }
    // The cases are as follows. If the appointment is on the list and canAddToWaitList is true, a
    // REMOVE request is sent. If it is on the list and canAddToWaitList is false, the listener is
    // asked to handle manual removal. If it is off the list, an ADD request is sent.
    if(appointment.isOnWaitList())
    {
        if(appointment.canAddToWaitList())
        {
            updateWaitList(appointment, AppointmentService.WaitListUpdateAction.REMOVE);
        }
        else
        {
            final WaitListListener addWaitListener = listener;
            if(addWaitListener != null) {
                addWaitListener.onManualRemoveRequested();
            }
        }
    }
    else
    {
        updateWaitList(appointment, AppointmentService.WaitListUpdateAction.ADD);
    }
}
//endregion
private void updateWaitList(@NonNull final Appointment appointment, @NonNull final AppointmentService.WaitListUpdateAction action)
{
    // Loading begins before the service call, and each of the four callbacks calls updateState
    // first.
    startLoading();

    AppointmentService.updateWaitList(appointment, action, new AppointmentService.WaitListUpdateListener()
    {
        @Override
        public void onAddSuccess()
        {
            updateState();
            // The flag is set locally rather than re-fetched, then refreshItems rebuilds the texts
            // to match it.
            getAppointment(WaitListViewModel.this).setOnWaitList(true);
            refreshItems(WaitListViewModel.this, getAppointment(WaitListViewModel.this));
        }

        @Override
        public void onRemoveSuccess()
        {
            updateState();
            getAppointment(WaitListViewModel.this).setOnWaitList(false);
            refreshItems(WaitListViewModel.this, getAppointment(WaitListViewModel.this));
        }

        @Override
        public void onAddError(@Nullable final ServiceError error)
        {
            updateState();

            // The listener is read when the callback fires, so a null listener simply skips the
            // error report.
            final WaitListListener addWaitListener = getListener(WaitListViewModel.this);
            if (addWaitListener != null)
            {
                addWaitListener.onAddError(error);
            }
        }

        @Override
        public void onRemoveError(@Nullable final ServiceError error)
        {
            updateState();

            final WaitListListener addWaitListener = getListener(WaitListViewModel.this);
            if (addWaitListener != null)
            {
                addWaitListener.onRemoveError(error);
            }
        }
    });
}
//region Helpers
public static boolean isWaitListActionAvailable(@NonNull final Appointment appointment)
{
    // Appointments from external organizations need Happy Together actions
    if (appointment.isExternalOrganization() && !SessionUtil.hasH2GActions())
    {
        // An external-organization appointment is offered the action only when hasH2GActions is
        // true.
        return false;
    }

    // An appointment with component appointments is never offered the action.
    if(appointment.hasComponentAppointments())
    {
        return false;
    }


    if (appointment.isUpcomingED())
    {
        return false;
    }

    WaitListEntry entry = appointment.getWaitListEntry();
    Offer offer = entry == null ? null : entry.getOffer();

    // An active offer on the wait-list entry hides the action; a missing entry or offer does not.
    if (offer != null && offer.getStatus() == Offer.OfferStatus.Active)
    {
        return false;
    }

    // Otherwise the appointment needs either wait-list flag plus both account values. For example,
    // an appointment on the list with AUTOWAITLIST and UPDATEWAITLIST present returns true.
    return (appointment.isOnWaitList() || appointment.canAddToWaitList()) &&
            SessionUtil.hasCurrentAccountValue("AUTOWAITLIST") &&
            SessionUtil.hasCurrentAccountValue("UPDATEWAITLIST");
}
//endregion
public WaitListViewModel(@NonNull Appointment appt, @Nullable WaitListListener waitListListener)
{
    listener = waitListListener;
    appointment = appt;
    // buildItems runs before updateState and restoreState, so the title, detail and button are
    // already set when those calls run.
    buildItems(appt);
    updateState();
    restoreState();
}
public static WaitListListener getListener(WaitListViewModel viewModel)
{
    return viewModel.listener;
}

public static Appointment getAppointment(WaitListViewModel viewModel)
{
    return viewModel.appointment;
}

private void buildItems(@NonNull Appointment appt)
{
    // Wait List Action
    if(appt.isOnWaitList())
    {
        setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_on_waitlist_detail_header));
        setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_on_waitlist_detail_message));
        setButton(new IconTextButtonViewModel(
                new DisplayText.FormattedResourceText(R.string.wp_future_appointment_remove_from_wait_list_button_title),
                R.drawable.wp_icon_wait_list_remove));
    }
    else if(appt.canAddToWaitList())
    {
        // This branch is reached only when the appointment is off the list. If canAddToWaitList is
        // also false, the earlier title, detail and button stay unchanged.
        setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_off_waitlist_detail_header));
        setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_off_waitlist_detail_message));
        setButton(new IconTextButtonViewModel(
                new DisplayText.FormattedResourceText(R.string.wp_future_appointment_get_on_wait_list_button_title),
                R.drawable.wp_icon_wait_list_add));
    }
}

/**
 * Static entry point that the service callbacks use to rerun buildItems with the given
 * appointment.
 */
public static void refreshItems(WaitListViewModel viewModel, Appointment appointment) {
    viewModel.buildItems(appointment);
}
}
