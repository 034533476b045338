/*
 * Holds the wait-list offers section. loadWaitList rebuilds the header with any errored
 * organizations, keeps a sorted copy of the entries, turns each entry that has an offer into a row
 * view model, and marks the given entries as viewed through the appointment service. Accept and
 * decline events from active-offer rows come back here and go to an optional
 * WaitListEntryListener. The stored entries back findWaitListEntry, which matches an appointment
 * to its entry by CSN. clearList and reset both empty the rows and the stored entries.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.CollectionUtil;
import com.brivitra.patientengagement.core.utilities.CollectionUtil.Predicate;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AutoWaitListAppointment;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText.FormattedResourceText;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A view model for the wait list offers section.
 */
public class WaitListOffersViewModel extends AppointmentListViewModel.WaitListSectionViewModel
        implements WaitListEntryViewModel.Listener, WaitListViewModel2.Listener
{
    /**
     * Receives accepted offers through onEntryClicked and declined offers through onEntryRemoved.
     */
    public interface WaitListEntryListener
    {
        void onEntryClicked(@NonNull WaitListEntry entry);
        void onEntryRemoved(@NonNull WaitListEntry entry);
    }

    /**
     * Sorted copy of the last loaded entries, kept for findWaitListEntry; the rows are built
     * separately.
     */
    @NonNull
    private final List<WaitListEntry> entries = new ArrayList<>();

    @Nullable
    private WaitListEntryListener listener;

    private final int sectionTitleResId = R.string.wp_appointments_list_offers_section_title;

    public WaitListOffersViewModel()
    {
        SectionHeaderViewModel headerViewModel = new SectionHeaderViewModel(new FormattedResourceText(sectionTitleResId));
        sectionHeader.setValue(headerViewModel);
    }

    @Override
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegate)
    {
        if (delegate instanceof WaitListOffersViewModel.WaitListEntryListener)
        {
            listener = (WaitListOffersViewModel.WaitListEntryListener) delegate;
        }
    }

    @Override
    public void loadWaitList(@NonNull List<Appointment> successfullyScheduled, @NonNull List<Appointment> alreadyScheduled, @NonNull List<WaitListEntry> entries, @NonNull List<OrganizationInfo> erroredOrganizations, @NonNull List<Appointment> hiddenErroredOrganizations)
    {
        FormattedResourceText orgErrorTitle = new FormattedResourceText(R.string.wp_appointments_list_happy_together_failed_organizations_popup_title);
        // Rebuilt on every load, so the errored-organization popup reflects this load's failures.
        SectionHeaderViewModel headerViewModel = new SectionHeaderViewModel(new FormattedResourceText(sectionTitleResId),erroredOrganizations, orgErrorTitle);
        sectionHeader.setValue(headerViewModel);

        this.entries.clear();
        this.entries.addAll(entries);
        Collections.sort(this.entries);

        List<Object> offerViewModels = new ArrayList<>();
        // Rows follow the order of the caller's list, not the sorted copy. Entries without an
        // offer get no row.
        for(WaitListEntry entry : entries)
        {
            Offer offer = entry.getOffer();
            if(offer == null)
            {
                continue;
            }

            // An offer that is no longer active gets a row built without a listener. An active
            // offer gets a row wired to this view model: the extended-entry row when the entry is
            // extended, the other active row otherwise.
            if(offer.getStatus() != Offer.OfferStatus.Active)
            {
                offerViewModels.add(new WaitListEntryViewModel2(entry));
            }
            else if (entry.isExtended())
            {
                offerViewModels.add(new WaitListEntryViewModel(entry, this));
            }
            else
            {
                offerViewModels.add(new WaitListViewModel2(entry, this));
            }
        }
        items.setList(offerViewModels);

        // Marks every entry passed in as viewed, including those that got no row because they have
        // no offer.
        AppointmentService.markWaitListOffersViewed(entries);
    }

    @Override
    public void onAccepted(@NonNull WaitListEntry entry)
    {
        // Accept and decline events are dropped while no listener is set.
        if(listener == null)
        {
            return;
        }

        listener.onEntryClicked(entry);
    }

    @Override
    public void onDeclined(@NonNull WaitListEntry entry)
    {
        if(listener == null)
        {
            return;
        }

        listener.onEntryRemoved(entry);
    }

    @Override
    public void clearList()
    {
        items.removeAll();
        entries.clear();
    }

    @Override
    public void reset()
    {
        items.removeAll();
        entries.clear();
    }

    @Override
    public boolean hasLoadedData()
    {
        return SessionUtil.hasCurrentAccountValue("AUTOWAITLIST");
    }

    /**
     * Attempts to find a wait list offer associated with a given appointment.
     *
     * @param appointment The appointment to look for.
     * @return The wait list entry associated with the appointment, if found, else null.
     */
    @Nullable
    public WaitListEntry findWaitListEntry(@NonNull Appointment appointment)
    {
        final String csn = appointment.getCsn();
        // A null or blank CSN cannot match anything, so the method returns null before scanning.
        if (StringUtils2.isNullOrWhiteSpace(csn))
        {
            return null;
        }

        // Returns the first stored entry, in sorted order, whose wait-list appointment has a
        // non-blank CSN equal to this one. Entries without an appointment or a CSN are skipped.
        return CollectionUtil.firstWhere(entries, new Predicate<WaitListEntry>()
        {
            @Override
            public boolean apply(WaitListEntry t)
            {
                AutoWaitListAppointment autoWaitListAppointment = t.getAppointment();
                if (autoWaitListAppointment == null)
                {
                    return false;
                }

                String autoCsn = autoWaitListAppointment.getCsn();
                if (StringUtils2.isNullOrWhiteSpace(autoCsn))
                {
                    return false;
                }

                return autoCsn.equals(csn);
            }
        });
    }
}
