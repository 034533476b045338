package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.IntRange2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText.FormattedResourceText;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Section for past appointments. While more pages remain, the list ends with an EmptyStateItem
 * that appendAppointments replaces.
 */
public class PastAppointmentsViewModel extends AppointmentListViewModel.AppointmentSectionViewModel implements AppointmentItemViewModel.Listener
{
    // Define a listener to capture events fired off by children view models.
    public interface PastAppointmentsListener
    {
        void onAppointmentClicked(Appointment appointment);

        void onLoadMore();

        void onEndOfList();

        void onAppointmentTapped(Appointment appointment);

        void onAppointmentAction(Appointment appointment);
    }

    @Nullable
    private PastAppointmentsListener listener;

    private final int sectionTitleResId = R.string.wp_appointments_list_past_section_title;

    public PastAppointmentsViewModel()
    {
        super();
        SectionHeaderViewModel headerViewModel = new SectionHeaderViewModel(new FormattedResourceText(sectionTitleResId));
        sectionHeader.setValue(headerViewModel);
    }

    @Override
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegate)
    {
        // Only a PastAppointmentsListener is kept. Any other delegate leaves the current listener
        // in place.
        if (delegate instanceof PastAppointmentsListener)
        {
            listener = (PastAppointmentsListener) delegate;
        }
    }

    /**
     * Set the appointments to be displayed, replacing any currently displayed appointments.
     *
     * @param appointments  The list of appointments to display.
     * @param isLastPage    If true, this is the last page of results.
     * @param failedOrgInfo Organizations that failed to return appointments
     */
    @Override
    public void loadTopAppointments(List<Appointment> appointments, boolean isLastPage, @NonNull List<OrganizationInfo> failedOrgInfo)
    {
        FormattedResourceText orgErrorTitle = new FormattedResourceText(R.string.wp_appointments_list_happy_together_failed_organizations_popup_title);
        SectionHeaderViewModel sectionHeader = new SectionHeaderViewModel(new FormattedResourceText(sectionTitleResId), failedOrgInfo, orgErrorTitle);
        // The header is rebuilt on every call, so failed organizations from an earlier call are
        // dropped.
        this.sectionHeader.setValue(sectionHeader);

        // An empty first page shows only the no-past-appointments message, so no EmptyStateItem is
        // added even when isLastPage is false.
        if (appointments.size() == 0)
        {
            // Display a simple message indicating no past appointments were fetched.
            List<AppointmentBannerListener> noPastAppointmentsItem = new ArrayList<AppointmentBannerListener>()
            {{
                add(new TextSourceViewModel(new FormattedResourceText(R.string.wp_appointments_list_no_past_appointments_message)));
            }};
            items.setList((List) noPastAppointmentsItem);
        }
        else
        {
            List<AppointmentBannerListener> viewModels = buildAppointmentItems(appointments);
            if (!isLastPage)
            {
                // If this isn't the last page of appointments, show an empty state item.
                viewModels.add(new EmptyStateItem());
            }

            items.setList((List) viewModels);
        }
    }

    /**
     * Appends a page of appointments, replacing a trailing empty state item if there is one.
     *
     * @param appointments  Past appointments to append to the list.
     * @param isLastPage    If true, no empty state item is added after the appointments.
     * @param failedOrgInfo Organizations that failed to return appointments
     */
    @Override
    public void loadBottomAppointments(List<Appointment> appointments, boolean isLastPage, @NonNull List<OrganizationInfo> failedOrgInfo)
    {
        // Unlike setAppointments, this leaves the header alone, so failedOrgInfo does not reach
        // it.
        List viewModels = new ArrayList<>(buildAppointmentItems((appointments)));
        if (!isLastPage)
        {
            // If this isn't the last page of appointments, show an empty state item.
            viewModels.add(new EmptyStateItem());
        }

        // Only a trailing EmptyStateItem is replaced. Any other last item stays, and the page goes
        // after it.
        if (items.last() instanceof EmptyStateItem)
        {
            // Replace the last item (an EmptyStateItem) with the given list.
            IntRange2 replaceRange = new IntRange2(items.size() - 1, 1);
            // With 21 rows the range starts at index 20, the EmptyStateItem, so the 20 appointment
            // rows above it are kept.
            items.replaceRange(replaceRange, viewModels);
        }
        else
        {
            items.appendList(viewModels);
        }
    }

    @NonNull
    private List<AppointmentBannerListener> buildAppointmentItems(List<Appointment> appointments)
    {
        // Map all the given appointments to view models.
        List<AppointmentBannerListener> items = new ArrayList<>();
        for (Appointment appointment : appointments)
        {
            AppointmentItemViewModel bannerViewModel = new AppointmentItemViewModel(appointment, this);
            items.add(bannerViewModel);
        }

        return items;
    }

    /**
     * Shows a single error row rather than an empty list. clearList is the one that shows an
     * EmptyStateItem.
     */
    @Override
    public void reset()
    {
        // Display an error message.
        List<AppointmentBannerListener> genericErrorItem = new ArrayList<AppointmentBannerListener>()
        {{
            add(new TextSourceViewModel(new FormattedResourceText(R.string.wp_generic_data_cannot_be_loaded_message)));
        }};

        items.setList((List) genericErrorItem);
    }

    @Override
    public void clearList()
    {
        // Display an empty state item.
        List<AppointmentBannerListener> emptyStateItem = new ArrayList<AppointmentBannerListener>()
        {{
            add(new EmptyStateItem());
        }};
        // A lone EmptyStateItem means the next appendAppointments replaces it instead of appending
        // after it.
        items.setList((List) emptyStateItem);
    }

    @Override
    public boolean hasLoadedData()
    {
        // Any one of the three access tags is enough.
        return (SessionUtil.hasCurrentAccountValue("RECENTAPPTS")
            || SessionUtil.hasCurrentAccountValue("RECENTVISITS")
            || SessionUtil.hasCurrentAccountValue("ADMISSIONS"));
    }

    /**
     * Notes selection is forwarded as onAppointmentTapped.
     */
    @Override
    public void onNotesSelected(Appointment appointment)
    {
        // Propagate up.
        if (listener == null)
        {
            return;
        }
        listener.onAppointmentTapped(appointment);
    }

    /**
     * Visit summary selection is forwarded as onAppointmentAction.
     */
    @Override
    public void onAvsSelected(Appointment appointment)
    {
        // Propagate up.
        if (listener == null)
        {
            return;
        }
        listener.onAppointmentAction(appointment);
    }

    /**
     * Visit selection is forwarded as onAppointmentClicked.
     */
    @Override
    public void onVisitSelected(Appointment appointment)
    {
        // Propagate up.
        if (listener == null)
        {
            return;
        }
        listener.onAppointmentClicked(appointment);
    }

    /**
     * onAppointmentChanged is forwarded as onLoadMore.
     */
    @Override
    public void onAppointmentChanged()
    {
        // Propagate up.
        if (listener == null)
        {
            return;
        }
        listener.onLoadMore();
    }

    /**
     * notifyRefresh is forwarded as onEndOfList.
     */
    public void notifyRefresh()
    {
        // Propagate up.
        if (listener == null)
        {
            return;
        }
        listener.onEndOfList();
    }
}
