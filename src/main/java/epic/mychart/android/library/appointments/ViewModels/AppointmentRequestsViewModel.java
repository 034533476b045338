package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.AppointmentRequest;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Communicator between data models for appointment requests, and the UI responsible for displaying those requests.
 */
public class AppointmentRequestsViewModel extends AppointmentListViewModel implements AppointmentRequestViewModel.Listener
{
    // The resource id for the section header
    private final int sectionHeaderResId = R.string.wp_appointments_list_appointment_requests_section_header;

    @Nullable
    private AppointmentRequestsDelegate delegate;
    @NonNull
    private final List<AppointmentRequest> appointmentRequests = new ArrayList<>();

    /**
     * @param delegate A concrete implementation of the {@link ViewModelDelegate} that this view model will use.
     * @param <DelegateType> Defines the passed delegate as a concrete class of a {@link ViewModelDelegate}.
     */
    @Override
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegate)
    {
        // A delegate of any other type, or null, is ignored and the current delegate stays in
        // place.
        if (delegate instanceof AppointmentRequestsDelegate)
        {
            this.delegate = (AppointmentRequestsDelegate) delegate;
        }
    }

    /**
     * Loads the list of requests into the list, preceded by an error item when errorCount is positive.
     *
     * @param requests List of requests.
     * @param errorCount Number of errors to report in the list.
     */
    public void loadRequests(@NonNull List<AppointmentRequest> requests, int errorCount)
    {
        // The contents are copied, so later changes to the caller's list do not reach
        // appointmentRequests.
        appointmentRequests.clear();
        appointmentRequests.addAll(requests);

        List<Object> items = new ArrayList<>();

        // The error item goes first, so it sits above the requests. For example, errorCount 2 with
        // 3 requests gives 4 items; errorCount 0 or below adds none.
        if (errorCount > 0)
        {
            items.add(new AppointmentRequestViewModel(errorCount, this));
        }

        for (AppointmentRequest request : requests)
        {
            items.add(new AppointmentRequestViewModel(request, this));
        }

        this.items.setList(items);
    }

    //region AppointmentRequestViewModel.Listener
    @Override
    public void onRequestSelected(AppointmentRequest request)
    {
        if (this.delegate == null)
        {
            return;
        }

        this.delegate.openAppointmentRequest(request);
    }
    //endregion

    //region AppointmentListViewModel

    /**
     * Resets list to an empty state
     */
    @Override
    public void clearList()
    {
        // This leaves exactly one empty-state item, while reset leaves no items at all. The raw
        // List cast lets the anonymous list pass to setList.
        items.setList((List) new ArrayList<AppointmentBannerListener>()
        {
            {
                add(new EmptyStateItem());
            }
        });
        appointmentRequests.clear();
    }

    @Override
    public void reset()
    {
        items.removeAll();
        appointmentRequests.clear();
    }
//endregion

    /**
     * @return true if appointment requests are available
     */
    @Override
    public boolean hasLoadedData()
    {
        // This reports whether the feature is available for the session, not whether loadRequests
        // has run.
        return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.APPOINTMENT_REQUESTS);
    }

    // ----------------
    // region Constructor
    // ----------------

    public AppointmentRequestsViewModel()
    {
        super();
        // The header is set once here and does not depend on any loaded data.
        sectionHeader.setValue(new SectionHeaderViewModel(new DisplayText.FormattedResourceText(sectionHeaderResId)));
    }

    @Override
    public void onDismissed()
    {
        // Without a delegate a retry request is dropped.
        if (this.delegate == null)
        {
            return;
        }

        this.delegate.retryLoadingRequests();
    }

    // ----------------
    // endregion
    // ----------------

// ----------------
    // region AppointmentRequestsDelegate
    // ----------------
    public interface AppointmentRequestsDelegate extends ViewModelDelegate
    {
        void openAppointmentRequest(AppointmentRequest request);

        void retryLoadingRequests();
    }
    // ----------------
    // endregion

}
