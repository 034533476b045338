/*
 * Builds one appointments list section: a header titled from a fixed string resource and a list of
 * FutureAppointmentViewModel rows, one for each appointment in the last argument of loadWaitList.
 * The section is the action listener of every row it creates, so row clicks come back here. They
 * are then forwarded to the AppointmentsListListener received through setDelegate, and dropped
 * while no such listener has arrived. The constructor shows a header with only the title;
 * loadWaitList replaces it with one that also carries the organizations whose requests failed.
 */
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
 * ViewModel for appointments list
 */

public class AppointmentListViewModel2 extends AppointmentListViewModel.WaitListSectionViewModel implements FutureAppointmentViewModel.AppointmentActionListener {
    /**
     * Set only by setDelegate; each forwarding method below returns early while it is still null.
     */
    private @Nullable AppointmentsListViewModel.AppointmentsListListener listener;
    private final int sectionTitleResId = R.string.wp_appointments_list_in_progress_section_title;

    @Override
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegate) {
        // A delegate of any other type, or null, fails this check and leaves the current listener
        // in place rather than clearing it.
        if (delegate instanceof AppointmentsListViewModel.AppointmentsListListener){
            listener = (AppointmentsListViewModel.AppointmentsListListener)delegate;
        }
    }

    @Override
    public void loadWaitList(@NonNull List<Appointment> allPossibleAppointments, @NonNull List<Appointment> matchedAppointments, @NonNull List<WaitListEntry> entries, @NonNull List<OrganizationInfo> requestFailedOrgs, @NonNull List<Appointment> lastAppointment) {
        // create section header
        DisplayText.FormattedResourceText sectionTitle = new DisplayText.FormattedResourceText(sectionTitleResId);
        DisplayText.FormattedResourceText sectionPopupTitle = new DisplayText.FormattedResourceText(R.string.wp_appointments_list_happy_together_failed_organizations_popup_title);
        SectionHeaderViewModel header = new SectionHeaderViewModel(sectionTitle, requestFailedOrgs, sectionPopupTitle);
        // The header is replaced before the empty check, so the failed-organization list is shown
        // even when there are no rows.
        sectionHeader.setValue(header);

        // populate the list
        if (lastAppointment.size() == 0) {
            // No appointments clears the rows instead of keeping rows from an earlier load.
            this.items.removeAll();
            return;
        }
        List<Object> list = new ArrayList<>();
        // Rows keep the order of the given list, one view model per appointment, and the whole
        // list replaces any earlier rows at once.
        for (Appointment appointment : lastAppointment) {
            FutureAppointmentViewModel viewModel = new FutureAppointmentViewModel(appointment, this);
            list.add(viewModel);
        }

        this.items.setList(list);
    }

    @Override
    public boolean hasLoadedData() {
        // The loaded state depends only on the "APPTREVIEW" value of the current session account,
        // not on whether loadWaitList has run.
        return SessionUtil.hasCurrentAccountValue("APPTREVIEW");
    }

    public AppointmentListViewModel2() {
        DisplayText.FormattedResourceText sectionTitle = new DisplayText.FormattedResourceText(sectionTitleResId);
        sectionHeader.setValue(new SectionHeaderViewModel(sectionTitle));
    }

    @Override
    public void onAppointmentChanged(@NonNull Appointment appointment) {
        if (this.listener == null)
            return;

        this.listener.onAppointmentAction(appointment);
    }

    @Override
    public void onDetailsClick(@NonNull Appointment appointment) {
        if (this.listener == null)
            return;

        listener.onAppointmentTapped(appointment);
    }

    @Override
    public void onActionClick(@NonNull Appointment appointment) {
        if (this.listener == null)
            return;

        listener.onAppointmentSelected(appointment);
    }

    @Override
    public void onCancelClick(@NonNull Appointment appointment) {
        if (this.listener == null)
            return;

        // A row's cancel click reaches the delegate as onRescheduleAppointment; the cancellation
        // request itself arrives through cancelAppointment below.
        this.listener.onRescheduleAppointment(appointment);
    }

    @Override
    public void cancelAppointment(@NonNull Appointment appointment, @NonNull AppointmentService.AppointmentCancellationType cancelType) {
        if (this.listener == null)
            return;

        // cancelType was worked out by the row from AppointmentService and is passed through
        // unchanged.
        listener.onCancelAppointment(appointment, cancelType);
    }
}
