package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View model representing the list of upcoming appointments
 */
public class AppointmentsListViewModel extends AppointmentListViewModel.WaitListSectionViewModel implements FutureAppointmentViewModel.AppointmentActionListener
{
    /**
     * Title resource shared by the constructor and updateSections, so the header shows the same
     * title before and after data arrives.
     */
    private final int upcomingSectionTitle = R.string.wp_appointments_list_upcoming_section_title;

    //region - Other interface implementations - AppointmentsListListener
    public interface AppointmentsListListener
    {
        //region User event callbacks
        /**
         * Callback for when a user taps on an appointment item
         *
         * @param appointment the tapped on appointment
         */
        void onAppointmentTapped(Appointment appointment);

        /**
         * Callback for when a user initiates rescheduling of an appointment
         *
         * @param appointment the appointment to be rescheduled
         */
        void onRescheduleAppointment(Appointment appointment);

        /**
         * Callback for when a user initiates cancellation of an appointment
         *
         * @param appointment the appointment to be cancelled
         * @param cancellationType the type of cancellation
         */
        void onCancelAppointment(Appointment appointment, AppointmentService.AppointmentCancellationType cancellationType);

        /**
         * Callback for when a user selects an appointment
         *
         * @param appointment the selected appointment
         */
        void onAppointmentSelected(final Appointment appointment);

        /**
         * Callback for when a user requests an action on an appointment
         *
         * @param appointment the appointment the action applies to
         */
        void onAppointmentAction(Appointment appointment);


    }
    //endregion
    //endregion

    //region Members
    @Nullable
    private AppointmentsListListener listener;
    //endregion

    //region - SectionViewModel overrides
    @SuppressWarnings("unchecked")
    @Override
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegate)
    {
        // A delegate that is not an AppointmentsListListener is ignored, and any listener set
        // earlier is kept rather than cleared.
        if(delegate instanceof AppointmentsListListener) {
            listener = (AppointmentsListListener) delegate;
        }
    }

    @Override
    public boolean hasLoadedData()
    {
        // Loaded state depends only on the session holding the APPTREVIEW access tag, not on
        // whether any appointments have been received.
        return SessionUtil.hasCurrentAccountValue("APPTREVIEW");
    }
    //endregion

    //region - FutureAppointmentViewModel implementations
    @Override
    public void onDetailsClick(@NonNull final Appointment appointment) {
        // Each forwarding callback reads the listener once into a local and drops the event when
        // none is set, so row events before setListener are lost.
        final AppointmentsListListener currentListener = listener;
        if (currentListener == null) {
            return;
        }

        currentListener.onAppointmentTapped(appointment);
    }

    @Override
    public void onCancelClick(@NonNull Appointment appointment) {
        final AppointmentsListListener currentListener = listener;
        if (currentListener == null) {
            return;
        }

        currentListener.onRescheduleAppointment(appointment);
    }

    @Override
    public void cancelAppointment(@NonNull final Appointment appointment, @NonNull final AppointmentService.AppointmentCancellationType cancellationType) {
        final AppointmentsListListener currentListener = listener;
        if (currentListener == null)
        {
            return;
        }

        currentListener.onCancelAppointment(appointment, cancellationType);
    }

    @Override
    public void onActionClick(@NonNull final Appointment appointment) {
        final AppointmentsListListener currentListener = listener;
        if (currentListener == null)
        {
            return;
        }

        currentListener.onAppointmentSelected(appointment);
    }

    @Override
    public void onAppointmentChanged(@NonNull Appointment appointment) {
        final AppointmentsListListener currentListener = listener;
        if (currentListener == null)
        {
            return;
        }

        currentListener.onAppointmentAction(appointment);
    }
    //endregion

    //region - PanelViewModel Overrides

    @Override
    public void loadWaitList(
            @NonNull final List<Appointment> appointments,
            @NonNull final List<Appointment> awaitingApprovalAppointments,
            @NonNull final List<WaitListEntry> waitListEntries,
            @NonNull final List<OrganizationInfo> unavailableOrganizations,
            @NonNull final List<Appointment> awaitingCancellationAppointments)
    {

        // Create header with organization parameters for unavailable organization data.
        SectionHeaderViewModel headerVm = new SectionHeaderViewModel(new DisplayText.FormattedResourceText(upcomingSectionTitle), unavailableOrganizations, new DisplayText.FormattedResourceText(R.string.wp_appointments_list_happy_together_failed_organizations_popup_title));
        // The header is replaced on every update, so only the unavailableOrganizations from the
        // latest call are attached.
        sectionHeader.setValue(headerVm);

        // An empty appointment list clears the rows through removeAll instead of setting an empty
        // list.
        if (appointments.size() == 0)
        {
            items.removeAll();
        }
        else
        {
            final List<Object> itemsList = new ArrayList<>();
            for (Appointment appointment : appointments)
            {
                // One row per appointment, in input order. This object is passed as the action
                // listener, so row events pass through the forwarding methods above. The approval,
                // wait list and cancellation lists are not read here.
                itemsList.add(new FutureAppointmentViewModel(appointment, this));
            }

            items.setList(itemsList);
        }
    }
    //endregion

    public AppointmentsListViewModel()
    {
        // Until the first updateSections call, the header carries only the title, with no
        // unavailable organizations.
        sectionHeader.setValue(new SectionHeaderViewModel(new DisplayText.FormattedResourceText(upcomingSectionTitle)));
    }
}
