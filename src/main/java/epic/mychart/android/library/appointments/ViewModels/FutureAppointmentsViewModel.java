package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.IntRange2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View model class for the future appointments section.
 */
public class FutureAppointmentsViewModel extends AppointmentListViewModel.WaitListSectionViewModel implements AppointmentViewModel2.Listener, SelectableViewModel.Listener {
    private final int maxVisibleCount;
    private final int sectionHeaderResId;
    @Nullable
    private FutureAppointmentsViewModel.FutureAppointmentsListener listener;
    @NonNull
    private final List<Appointment> appointments = new ArrayList<>();

    @Override
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegate) {
        // A delegate of any other type is ignored and the previous listener stays in place.
        if (delegate instanceof FutureAppointmentsViewModel.FutureAppointmentsListener) {
            listener = (FutureAppointmentsListener)delegate;
        }
    }

    /**
     * Shows the error state.
     */
    public void showErrorState() {
        // The whole list is replaced by the single error message. The hidden appointments are
        // dropped with it.
        items.setList((List) new ArrayList<AppointmentBannerListener>() {{
            // Shows error state.
            add(new TextSourceViewModel(
                    new DisplayText.FormattedResourceText(R.string.wp_generic_data_cannot_be_loaded_message)));
        }});
        appointments.clear();
    }

    @Override
    public void loadWaitList(@NonNull List<Appointment> pendingAppointments,
                               @NonNull List<Appointment> futureAppointments,
                               @NonNull List<WaitListEntry> waitListEntries,
                               @NonNull List<OrganizationInfo> organizationInfo,
                               @NonNull List<Appointment> pastAppointments) {
        // Show header
        DisplayText.FormattedResourceText headerText = new DisplayText.FormattedResourceText(sectionHeaderResId);
        DisplayText.FormattedResourceText failedOrgIds = new DisplayText.FormattedResourceText(R.string.wp_appointments_list_happy_together_failed_organizations_popup_title);
        SectionHeaderViewModel headerViewModel = new SectionHeaderViewModel(headerText, organizationInfo, failedOrgIds);
        sectionHeader.setValue(headerViewModel);
        // It is cleared before refilling, so repeated updates do not pile up hidden appointments.
        appointments.clear();

        // Separates the appointments.
        List<Object> appointmentCells = new ArrayList<>();
        // If there are no future appointments but some pending ones, this section gets no items at
        // all.
        if (futureAppointments.size() > 0) {
            for (int i = 0; i < futureAppointments.size(); i++) {
                // With 4 appointments all 4 are shown and there is no 'See all'. With 5, three are
                // shown and two are hidden behind 'See all'. A 'See all' for a single hidden item
                // is never produced.
                if (i < 3 || i == 3 && futureAppointments.size() == 4) {
                    // Show the first 3 appointments by default, or all 4 if there are exactly 4.
                    appointmentCells.add(new AppointmentViewModel2(futureAppointments.get(i), this));
                } else {
                    // Hide the rest appointments, only show the count of them.
                    appointments.add(futureAppointments.get(i));
                }
            }

            // Show 'See all' button if there are hidden appointments.
            if (appointments.size() > 0) {
                // Selecting this item calls onSelected, which expands the hidden appointments.
                appointmentCells.add(new SelectableViewModel(this));
            }
        } else {
            // Shows empty state if there are no future and no pending appointments.
            if (pendingAppointments.size() == 0) {
                appointmentCells.add(new TextSourceViewModel(new DisplayText.FormattedResourceText(R.string.wp_appointments_list_future_list_no_appointments_message)));
            }
        }

        // Notify the new items to observers.
        items.setList(appointmentCells);
    }

    /**
     * Callback from observed {@link AppointmentViewModel2}.
     * Forward the edit request to the delegate.
     *
     * @param appointment The appointment that the edit was requested for.
     */
    @Override
    public void onEditRequested(Appointment appointment) {
        // Without a delegate the edit request is dropped.
        if (listener == null) {
            return;
        }

        listener.onEditRequested(appointment);
    }

    /**
     * Callback from observed {@link AppointmentViewModel2}.
     * Forward the selection of appointment to the delegate.
     *
     * @param listItemViewModel The view model for the item that was selected.
     * @param appointment       The appointment view of interaction.
     */
    @Override
    public void onItemSelected(AppointmentBannerListener listItemViewModel, Appointment appointment) {
        // Without a delegate the selection is dropped.
        if (listener == null) {
            return;
        }

        listener.onAppointmentClicked(appointment);
    }

    /**
     * Callback from observed {@link SelectableViewModel}.
     * Handles the 'See all' selection.
     *
     * @param selectableViewModel The view model for the item that was selected.
     */
    @Override
    public void onSelected(SelectableViewModel selectableViewModel) {
        appendItems();
    }

    /**
     * View model class constructor.
     */
    public FutureAppointmentsViewModel() {
        super();
        // updateSections uses its own limits of 3 and 4, not this field.
        maxVisibleCount = 4;
        sectionHeaderResId = R.string.wp_appointments_list_future_section_title;
        // The initial header has no organization info. updateSections replaces it with one that
        // lists organizations and the failed-organizations title.
        sectionHeader.setValue(new SectionHeaderViewModel(new DisplayText.FormattedResourceText(sectionHeaderResId)));
    }

    /**
     * Appends the rest of the appointments using {@link IntRange2} & replaces them.
     */
    private void appendItems() {
        List<Object> tmp = new ArrayList<>();
        for (Appointment appointment : appointments) {
            tmp.add(new AppointmentViewModel2(appointment, this));
        }
        // Swap list items.
        if (items.last() instanceof SelectableViewModel) {
            // When the list ends with the 'See all' item, the range at that last index is replaced
            // by the hidden appointment cells. Otherwise they are appended after the existing
            // items.
            IntRange2 range = new IntRange2(items.size() - 1, 1);
            items.replaceRange(range, tmp);
        } else {
            items.appendList(tmp);
        }
        // Clearing makes a repeated 'See all' selection add nothing.
        appointments.clear();
    }

    /**
     * Shows empty state.
     */
    public void showEmptyState() {
        items.setList((List) new ArrayList<AppointmentBannerListener>() {{
            add(new EmptyStateItem());
        }});
        appointments.clear();
    }

    @Override
    public boolean hasLoadedData() {
        // Appointment review is offered only to sessions holding the APPTREVIEW access tag.
        return SessionUtil.hasCurrentAccountValue("APPTREVIEW");
    }


    /**
     * Listener interface that the delegate will need to implement in order to respond to events from this view model.
     */
    public interface FutureAppointmentsListener extends ViewModelDelegate {

        /**
         * Called when the appointment was being requested to be edited.
         *
         * @param appointment Appointment to edit
         */
        void onEditRequested(Appointment appointment);

        /**
         * Called when the user clicks on an appointment.
         *
         * @param appointment Appointment to show details for
         */
        void onAppointmentClicked(Appointment appointment);
    }
}
