/*
 * Drives a list section that shows a single visit-guide entry when any appointment qualifies and
 * is empty otherwise. loadWaitList merges the awaiting-approval and scheduled appointments, tests
 * their eligibility and replaces the section's items. A click on the entry comes back through this
 * class, which forwards it to the delegate set by setDelegate if that delegate implements the
 * section listener. The section reports loaded data only when both the visit guide feature and its
 * account value are present, and it never reports a selection.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View model representing the section of patient visit guide content
 */
public class VisitGuideSectionViewModel extends AppointmentListViewModel.WaitListSectionViewModel implements VisitGuideViewModel2.VisitGuideListener
{
    //region - Other interface implementations - VisitGuideSectionListener
    public interface VisitGuideSectionListener
    {
        /**
         * Callback for when the user requests the viewing of the patient visit guide
         **/
        void onVisitGuideSectionClicked();
    }
    //endregion

    //region Members
    @Nullable
    private VisitGuideSectionListener listener;
    //endregion

    //region - PanelViewModel overrides
    @SuppressWarnings("unchecked")
    @Override
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegate)
    {
        // A delegate that does not implement VisitGuideSectionListener is ignored and leaves any
        // earlier listener in place.
        if(delegate instanceof VisitGuideSectionListener) {
            listener = (VisitGuideSectionListener) delegate;
        }
    }

    /**
     * The wait-list entries, unavailable organizations and awaiting-cancellation appointments are
     * not consulted here.
     */
    @Override
    public void loadWaitList(
            @NonNull final List<Appointment> appointments,
            @NonNull final List<Appointment> awaitingApprovalAppointments,
            @NonNull final List<WaitListEntry> waitListEntries,
            @NonNull final List<OrganizationInfo> unavailableOrganizations,
            @NonNull final List<Appointment> awaitingCancellationAppointments)
    {
        // Awaiting-approval appointments are added first, but order does not matter because any
        // single match is enough.
        List<Appointment> allAppointments = new ArrayList<>();
        allAppointments.addAll(awaitingApprovalAppointments);
        allAppointments.addAll(appointments);

        if (hasEligibleAppointment(allAppointments))
        {
            List<Object> appointmentsItem = new ArrayList<>();
            // The entry receives this section as its listener, which routes its clicks to
            // onVisitGuideClicked.
            appointmentsItem.add(new VisitGuideViewModel2(this));
            items.setList(appointmentsItem);
        }
        else
        {
            // Clearing when nothing matches removes any entry left over from an earlier load.
            items.removeAll();
        }
    }
    //endregion

    //region Helpers
    private boolean hasEligibleAppointment(@NonNull final List<Appointment> appointments)
    {
        for (Appointment appointment : appointments)
        {
            // An appointment qualifies only if hasPvg is true, it is not from an external
            // organization and isUpcomingED is false. The first match returns true, and an empty
            // list returns false.
            boolean validAppointment = appointment.hasPvg() && !appointment.isExternalOrganization() && !appointment.isUpcomingED();
            if (validAppointment) {
                return true;
            }
        }
        return false;
    }
    //endregion

    //region - VisitGuideViewModel implementations
    @Override
    public void onVisitGuideClicked() {
        // The field is read once into a local so that the null check and the call use the same
        // reference.
        final VisitGuideSectionListener currentListener = listener;
        if (currentListener == null) {
            return;
        }

        currentListener.onVisitGuideSectionClicked();
    }
    //endregion

    //region - SectionViewModel overrides
    @Override
    public boolean hasLoadedData()
    {
        // Both the 2017 visit guide feature and the PATIENTVISITGUIDE account value must be
        // present.
        return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.VISIT_GUIDE) && SessionUtil.hasCurrentAccountValue("PATIENTVISITGUIDE");
    }

    @Override
    public boolean hasSelection() {
        // Always false; this section has no selectable state.
        return false;
    }
    //endregion
}
