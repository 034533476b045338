/*
 * Coordinates an appointment list screen: it builds one child view model per section, makes itself
 * each child's delegate, loads data through AppointmentService and relays child callbacks to the
 * UI as observable events. start() runs four loads in order: the just-scheduled banner,
 * appointment requests, the primary future and wait list sections, and the past sections. Past
 * appointments load either incrementally with per-load trackers, when the session has the
 * H2G_ENABLED feature, or page by page with a token. Initial results go to a section's top and
 * later results to its bottom. The mutable state shared by these loads is trackers, pageToken,
 * hasLoaded and hasPendingRequests, and a failed load resets the sections it feeds.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.mvvmObserver.BiEventObservable;
import com.brivitra.patientengagement.core.mvvmObserver.EventObservable;
import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;

import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AppointmentRequest;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentRequestsResponse;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.Services.AppointmentsResponse;
import epic.mychart.android.library.appointments.Services.RespondToOfferResponse;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.sharedmodel.IncrementalLoadingTracker;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is a ViewModel which manages a list of view models for the sections of a user's appointments.
 * It loads appointments and distributes them to the various appointment list sections (Offers, Past, etc.).
 */
public class AppointmentViewModel extends ViewModel implements AppointmentsListViewModel.AppointmentsListListener, AppointmentRequestsViewModel.AppointmentRequestsDelegate, WaitListOffersViewModel.WaitListEntryListener, FutureAppointmentsViewModel.FutureAppointmentsListener, PastAppointmentsViewModel.PastAppointmentsListener, VisitGuideSectionViewModel.VisitGuideSectionListener, CommunityDataSourceRefreshView.RefreshListener {

    /**
     * An {@link ArrayList} of the {@link AppointmentListViewModel} objects, one per section in display order.
     */
    @NonNull public final List<AppointmentListViewModel> viewModels = new ArrayList<AppointmentListViewModel>() {{
        // One child is created per entry of orderedSections, in that order. getViewModel,
        // resetSections and clearSections all treat sectionType.index() as a position in this
        // list, so a section's index must equal its position in orderedSections or lookups return
        // the wrong child.
        for (AppointmentListSectionType sectionType : AppointmentListSectionType.orderedSections()) {
            Class<? extends AppointmentListViewModel> viewModel = sectionType.getViewModelClass();
            try {
                // getConstructor only finds a public no-argument constructor. Any failure here,
                // such as a missing constructor, an abstract class or a throwing constructor, is
                // turned into an Error, so this ViewModel cannot be created at all.
                add(viewModel.getConstructor().newInstance());
            } catch (Exception exception) {
                throw new Error("View model manager class does not implement the required constructor with no parameters");
            }
        }
    }};

    /**
     * Read once when the ViewModel is created; later changes to the service setting are not seen
     * by this instance.
     */
    public final boolean isSchedulingEnabled = AppointmentService.isAppointmentSchedulingEnabled();

    public @NonNull final BiEventObservable<WaitListEntry> waitListEntrySelected = new BiEventObservable<>();
    /**
     * Fired by onEntryRemoved when a child reports a wait list entry as removed.
     */
    public @NonNull final BiEventObservable<WaitListEntry> waitListDeclined = new BiEventObservable<>();
    /**
     * Fired with the service error when answering a wait list offer fails; the error may be null.
     */
    public @NonNull final BiEventObservable<ServiceError> waitListErrorEvent = new BiEventObservable<>();
    /**
     * Fired after a successful offer response and carries whether the offer was accepted, just
     * before the primary sections reload.
     */
    public @NonNull final BiEventObservable<RespondToOfferEvent> offerResponseEvent = new BiEventObservable<>();
    /**
     * Fired by emitOfferEvent for both check-in and offer requests; the entry inside may be null.
     */
    public @NonNull final BiEventObservable<OfferEvent> offerEvent = new BiEventObservable<>();

    /**
     * Fired by onAppointmentAction.
     */
    @NonNull
    public final BiEventObservable<Appointment> appointmentChangedEvent = new BiEventObservable<>();
    /**
     * Fired when an appointment is tapped (onAppointmentTapped), not by onCancelAppointment.
     */
    @NonNull
    public final BiEventObservable<Appointment> appointmentCancelEvent = new BiEventObservable<>();
    /**
     * Fired by onAppointmentSelected with either a linked appointment or the appointment itself.
     */
    @NonNull
    public final BiEventObservable<Appointment> appointmentSelectedEvent = new BiEventObservable<>();
    /**
     * Fired for the DIRECT cancellation type.
     */
    @NonNull
    public final BiEventObservable<Appointment> directCancelEvent = new BiEventObservable<>();
    /**
     * Fired for the REQUEST cancellation type.
     */
    @NonNull
    public final BiEventObservable<Appointment> requestCancelEvent = new BiEventObservable<>();
    /**
     * Fired for the CALL cancellation type, and only when the appointment has a visit title.
     */
    @NonNull
    public final BiEventObservable<Appointment> callCancelEvent = new BiEventObservable<>();
    /**
     * Fired by onLoadMore.
     */
    @NonNull
    public final EventObservable dismissEvent = new EventObservable();
    @NonNull
    public final BiEventObservable<Appointment> appointmentViewEvent = new BiEventObservable<>();
    /**
     * Shared by onEditRequested, onRescheduleAppointment and onAppointmentClicked.
     */
    @NonNull
    public final BiEventObservable<Appointment> appointmentDetailEvent = new BiEventObservable<>();
    /**
     * Carries false when past loading starts or the recent appointments feature is off. It carries
     * true once an incremental load reports that all payloads were returned, and at most once per
     * initial load.
     */
    @NonNull
    public final BiEventObservable<Boolean> loadingEvent = new BiEventObservable<>();
    @NonNull
    public final EventObservable refreshViewEvent = new EventObservable();
    @NonNull
    public final EventObservable actionEvent = new EventObservable();
    @NonNull
    public final BiEventObservable<AppointmentRequest> modelEvent = new BiEventObservable<>();
    @NonNull
    public final EventObservable dataLoadedEvent = new EventObservable();

    public @NonNull final ObservableValue<Boolean> isLoadingState = new ObservableValue<>(false);

    /**
     * Set from outside through setJustScheduledDetails and read only by loadJustScheduled; it is
     * null until set.
     */
    private JustScheduledDetails justScheduledDetails;

    /**
     * Set by start() and never cleared in this class.
     */
    private boolean isStarted = false;

    /**
     * A {@link String} used as the load more token
     */
    private final String defaultToken = "-1";

    /**
     * Holds the token for the next page of past appointments. It starts at defaultToken and is
     * reset to it on each initial load. It is then replaced by the token the service returns, and
     * a null or blank value marks the last page.
     */
    @Nullable
    private String pageToken = defaultToken;

    /**
     * A {@link List} of {@link AppointmentListSectionType} objects for primary sections.
     */
    @NonNull private final List<AppointmentListSectionType> primarySections = new ArrayList<AppointmentListSectionType>() {{
        // These sections are cleared and refilled together by loadPrimaryAppointments, but only
        // children that are WaitListSectionViewModel instances receive data.
        add(AppointmentListSectionType.PVG);
        add(AppointmentListSectionType.OFFERS);
        add(AppointmentListSectionType.UPCOMING);
        add(AppointmentListSectionType.FUTURE);
        add(AppointmentListSectionType.INPROGRESS);
    }};

    /**
     * A {@link List} of {@link AppointmentListSectionType} objects for past sections.
     */
    @NonNull private final List<AppointmentListSectionType> pastSections = new ArrayList<AppointmentListSectionType>() {{
        // The only sections fed by updateSections, and the ones reset when a past load fails.
        add(AppointmentListSectionType.PAST);
    }};

    /**
    * A {@link List} of {@link AppointmentListSectionType} objects for request sections.
    */
    @NonNull private final List<AppointmentListSectionType> requestSections = new ArrayList<AppointmentListSectionType>() {{
        // Cleared by loadAppointmentRequests before a refresh once requests have been seen.
        add(AppointmentListSectionType.APPOINTMENT_REQUESTS);
    }};

    /**
     * Incremental-load progress passed to loadPastAppointments. Each success replaces its contents
     * with the service's updated trackers, so a later non-initial call continues from there; an
     * initial load empties it to start over.
     */
    @NonNull private final List<IncrementalLoadingTracker> trackers = new ArrayList<>();

    /**
     * Whether all payloads of the incremental appointment load have been returned.
     */
    private boolean hasLoaded = false;

    /** {@code true} if a request will be displayed, {@code false} otherwise */
    private boolean hasPendingRequests;

    /**
     * AppointmentPartitioner performs the logic of splitting appointment arrays into their respective sections.
     */
    public class AppointmentPartitioner {

        @NonNull
        public List<Appointment> getUpcoming() {
            return upcoming;
        }

        @NonNull
        public List<Appointment> getPast() {
            return past;
        }

        @NonNull
        public List<Appointment> getInProgress() {
            return inProgress;
        }

        @NonNull private List<Appointment> upcoming = new ArrayList<>();
        @NonNull private List<Appointment> past = new ArrayList<>();
        @NonNull private List<Appointment> inProgress = new ArrayList<>();

        /**
         * Main constructor for partitioner class - it takes in a list of appointments and splits
         * them into their respective sections
         * @param appointments a {@link List} of {@link Appointment} objects for dividing into sections based on their status.
         */
        public AppointmentPartitioner(@Nullable List<Appointment> appointments) {
            // A null or empty input leaves all three lists empty, so the getters never return
            // null.
            if (appointments == null || appointments.size() == 0) {
                return;
            }

            // A single cutoff date from the service is used to classify every appointment in this
            // batch.
            Date weekAheadEnd = AppointmentService.getWeekAheadEndDate();
            for (int i = 0; i < appointments.size(); i++) {
                Appointment appointment = appointments.get(i);
                Date appointmentDate = appointment.getDate();
                // The immediate check comes first, so an e-visit, on-demand or in-progress
                // appointment lands in inProgress whatever its date.
                if (isImmediateAppointment(appointment)) {
                    inProgress.add(appointment);
                } else if (appointmentDate.after(weekAheadEnd)) {
                    upcoming.add(appointment);
                } else {
                    past.add(appointment);
                }
            }
        }

        /**
         * Returns true if any one of the e-visit, on-demand or in-progress flags is set.
         */
        public Boolean isImmediateAppointment(Appointment appointment) {
            if (appointment.isEVisit()) {
                return true;
            } else if (appointment.isOnDemand()) {
                return true;
            } else if (appointment.isInProgress()) {
                return true;
            }

            return false;
        }
    }

    // region Use case methods


    /**
     * Loads appointments
     * @param isInitialLoad indicates this is the initial load of an appointment list
     */
    private void loadAppointments(final boolean isInitialLoad) {
        // Emptying the trackers and clearing hasLoaded makes the service start a fresh incremental
        // load, and lets loadingEvent(true) fire again for this cycle.
        if (isInitialLoad) {
            trackers.clear();
            hasLoaded = false;
        }

        AppointmentService.loadPastAppointments(trackers, new AppointmentService.PastAppointmentsListener() {
            @Override
            public void onSuccess(@NonNull List<Appointment> appointments,
                @NonNull List<IncrementalLoadingTracker> updatedTrackers,
                @NonNull List<OrganizationInfo> errorOrganizations, boolean wereAllPayloadsReturned) {
                // The old trackers are replaced rather than merged, so the list always mirrors the
                // service's latest progress.
                trackers.clear();
                trackers.addAll(updatedTrackers);
                // finished is true only when every tracker is complete; an empty tracker list also
                // counts as finished.
                boolean finished = allTrackersLoaded(trackers);
                // Organizations whose tracker has since completed are dropped from the error list
                // before it is shown.
                errorOrganizations = filterOrganizations(errorOrganizations, trackers);
                updateSections(appointments, errorOrganizations, isInitialLoad, finished);

                // hasLoaded keeps the completion event from firing again on later callbacks of the
                // same load.
                if (!hasLoaded && wereAllPayloadsReturned) {
                    hasLoaded = true;
                    loadingEvent.fire(true);
                }
            }

            @Override
            public void onError(@Nullable ServiceError error) {
                // A failure resets every past section that has loaded data, not only the page that
                // failed.
                resetSections(pastSections);
            }
        });
    }

    /**
     * populates appointment request entries
     */
    private void loadAppointmentRequests() {
        // hasPendingRequests is only ever set to true here, so after the first response with
        // requests, every later refresh clears the section first.
        if (hasPendingRequests) {
            clearSections(requestSections);
        }

        AppointmentListViewModel viewModel = getViewModel(AppointmentListSectionType.APPOINTMENT_REQUESTS);
        // getViewModel returns null when the section's index is beyond the list, which the null
        // check below handles.
        final AppointmentRequestsViewModel requestsViewModel = (AppointmentRequestsViewModel)viewModel;
        if (requestsViewModel == null) {
            return;
        }

        // The section is skipped unless it reports hasLoadedData().
        if (!requestsViewModel.hasLoadedData()) {
            return;
        }

        CompleteListener<AppointmentRequestsResponse> appointmentRequestsCompleteListener = new CompleteListener<AppointmentRequestsResponse>() {
            public void handleAppointmentRequests(AppointmentRequestsResponse response) {
                // The response is passed to the section whatever its contents; the flag below only
                // records whether anything is pending.
                requestsViewModel.loadRequests(response.getAppointmentRequests(), response.getNumSchedulableRequest());
                // Requests count as pending when the list is non-null and either the schedulable
                // count is above zero or the list is non-empty. For example, an empty list with a
                // schedulable count of 2 still sets the flag.
                if (response.getAppointmentRequests() != null && (response.getNumSchedulableRequest() > 0 || response.getAppointmentRequests().size() > 0 )) {
                    hasPendingRequests = true;
                }
            }

            @Override
            public void onWebServiceComplete(AppointmentRequestsResponse response) {
                handleAppointmentRequests(response);
            }
        };

        AppointmentService.refreshAppointments(appointmentRequestsCompleteListener);
    }

    /**
     * Loads primary appointments (the PVG, offers, upcoming, future and in-progress sections).
     */
    private void loadPrimaryAppointments() {
        // With the auto wait list setting off, nothing is cleared or loaded, so the primary
        // sections keep whatever they already held.
        if (!AppointmentService.isAutoWaitListEnabled()) {
            return;
        }

        // Clearing happens before the request is sent, so stale rows are gone even if the request
        // later fails.
        clearSections(primarySections);
        AppointmentService.loadFutureAppointments(new AppointmentService.FutureAppointmentsListener() {
            @Override
            public void onSuccess(@NonNull AppointmentsResponse response,
                @NonNull List<OrganizationInfo> organizations) {
                // Future appointments are split once and the same three lists are handed to every
                // eligible primary section.
                AppointmentPartitioner partitioner = new AppointmentPartitioner(response.getAppointments());
                List<Appointment> upcoming = partitioner.getUpcoming();
                List<Appointment> past = partitioner.getPast();
                List<Appointment> inProgress = partitioner.getInProgress();
                for (AppointmentListSectionType sectionType : primarySections) {
                    AppointmentListViewModel viewModel = getViewModel(sectionType);
                    // A section is skipped if it is missing, has no loaded data, or does not
                    // implement WaitListSectionViewModel.
                    if (viewModel == null || !viewModel.hasLoadedData() || !(viewModel instanceof AppointmentListViewModel.WaitListSectionViewModel)) {
                        continue;
                    }

                    ((AppointmentListViewModel.WaitListSectionViewModel)viewModel).loadWaitList(past, upcoming, response.getWaitListEntries(), organizations, inProgress);
                }
            }

            @Override
            public void onError(@Nullable ServiceError error) {
                resetSections(primarySections);
            }
        });
    }

    private void loadJustScheduled() {
        // The cast returns null when the banner section lies beyond the list, and the null check
        // below covers that.
        final JustScheduledListViewModel viewModel = (JustScheduledListViewModel)getViewModel(AppointmentListSectionType.JUST_SCHEDULED_BANNER);
        if (viewModel == null) {
            return;
        }

        if (!viewModel.hasLoadedData()) {
            return;
        }
        // A blank Appointment is used only as a carrier for the stored details, which may still be
        // null if they were never set.
        Appointment appointment = new Appointment();
        appointment.setJustScheduledDetails(justScheduledDetails);
        viewModel.setJustScheduled(appointment);
    }

    // endregion

    // region Event handlers

    public void setJustScheduledDetails(JustScheduledDetails justScheduledDetails) {
        this.justScheduledDetails = justScheduledDetails;
    }

    /**
     * Accepts the given wait list offer.
     * @param entry the {@link WaitListEntry} chosen.
     */
    public void acceptWaitListEntry(@NonNull WaitListEntry entry) {
        // Goes through respondToEntry, which refreshes the primary sections on success.
        respondToEntry(entry, true);
    }

    /**
     * Declines the given wait list offer.
     * @param entry the {@link WaitListEntry} chosen.
     */
    public void declineWaitListEntry(@NonNull WaitListEntry entry) {
        respondToEntry(entry, false);
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Called when the data source is started.
     */
    public void start() {
        // The load order is fixed: banner, requests, primary sections, then past sections from the
        // first page.
        isStarted = true;

        loadJustScheduled();
        loadAppointmentRequests();
        loadPrimaryAppointments();
        loadAllAppointments(true);
    }

    /**
     * Reloads the appointment requests section.
     */
    public void refreshAppointmentRequests() {
        // Reruns the request load, which clears the section first once requests have been seen.
        loadAppointmentRequests();
    }

    /**
     * Reloads the primary sections.
     */
    public void refreshPrimary() {
        loadPrimaryAppointments();
    }

    /**
     * Reloads the just scheduled banner.
     */
    public void refreshJustScheduled() {
        loadJustScheduled();
    }

    /**
     * Reloads the past sections from the start.
     */
    public void refreshPast() {
        // Passes true, so the past sections are cleared and the paging token or trackers start
        // over.
        loadAllAppointments(true);
    }

    // endregion

    /**
     * Loads a page of appointments
     */
    private void loadPageOfAppointments(final boolean isInitialLoad) {
        // Resetting the token makes the service return the first page again.
        if (isInitialLoad) {
            pageToken = defaultToken;
        }
        AppointmentService.loadPastAppointmentsPage(pageToken, new AppointmentService.AppointmentListListener() {
            @Override
            public void onSuccess(@NonNull List<Appointment> appointments, @Nullable String token) {
                // Storing the returned token lets onEndOfList fetch the following page.
                pageToken = token;
                // A null or whitespace token means no further pages exist.
                boolean finishedLoading = isNullOrBlank(token);
                // Paged loading has no per-organization errors, so null is passed and
                // updateSections turns it into an empty list.
                updateSections(appointments, null, isInitialLoad, finishedLoading);
            }

            @Override
            public void onError(@Nullable ServiceError error) {
                resetSections(pastSections);
            }
        });
    }

    /**
     * Loads appointments
     */
    private void loadAllAppointments(boolean isInitialLoad) {
        // When the recent appointments feature is off, the UI is told loading has started but no
        // request follows.
        if (!AppointmentService.hasRecentAppointmentsFeature()) {
            loadingEvent.fire(false);
            return;
        }

        // Only an initial load clears the past sections, so later pages are added to what is
        // already shown.
        if (isInitialLoad) {
            clearSections(pastSections);
            loadingEvent.fire(false);
        }

        // The session feature picks incremental loading with trackers; otherwise paging with a
        // token is used.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED)) {
            loadAppointments(isInitialLoad);
        } else {
            loadPageOfAppointments(isInitialLoad);
        }
    }

    /**
     * Fires an offer event for the appointment together with its matching wait list entry, if any.
     * @param appointment the offered appointment
     */
    private void emitOfferEvent(@NonNull Appointment appointment) {
        // The entry stays null when the offers child is not a WaitListOffersViewModel or finds no
        // match for the appointment.
        AppointmentListViewModel viewModel = getViewModel(AppointmentListSectionType.OFFERS);
        WaitListEntry waitListEntry = null;
        if (viewModel instanceof WaitListOffersViewModel) {
            WaitListOffersViewModel offers = (WaitListOffersViewModel)viewModel;
            waitListEntry = offers.findWaitListEntry(appointment);
        }

        offerEvent.fire(new OfferEvent(appointment, waitListEntry));
    }

    @Override
    public void onAppointmentTapped(Appointment appointment) { appointmentCancelEvent.fire(appointment); }

    @Override
    public void onEditRequested(Appointment appointment) { appointmentDetailEvent.fire(appointment); }

    @Override
    public void onEndOfList() { loadAllAppointments(false); }

    @Override
    public void onRescheduleAppointment(Appointment appointment) { appointmentDetailEvent.fire(appointment); }

    // region AppointmentsListener Helpers

    private void updateSections(@NonNull List<Appointment> appointments, @Nullable List<OrganizationInfo> errorOrganizations, boolean isInitialLoad, boolean finishedLoading) {
        // A null error list becomes an empty list, so sections always receive a non-null list.
        if (errorOrganizations == null) {
            errorOrganizations = new ArrayList<>();
        }
        int sectionCount = viewModels.size();
        for (AppointmentListSectionType sectionType : pastSections) {
            // Sections whose index is beyond the number of children are skipped.
            if (sectionType.index() >= sectionCount) {
                continue;
            }

            AppointmentListViewModel viewModel = getViewModel(sectionType);
            // Only children that have loaded data and implement AppointmentSectionViewModel
            // receive appointments.
            if (viewModel == null || !viewModel.hasLoadedData() || !(viewModel instanceof AppointmentListViewModel.AppointmentSectionViewModel)) {
                continue;
            }

            AppointmentListViewModel.AppointmentSectionViewModel appointmentSectionViewModel = (AppointmentListViewModel.AppointmentSectionViewModel)viewModel;
            // Initial loads go through loadTopAppointments and later pages through
            // loadBottomAppointments, each with the same finished flag and error list.
            if (isInitialLoad) {
                appointmentSectionViewModel.loadTopAppointments(appointments, finishedLoading, errorOrganizations);
            } else {
                appointmentSectionViewModel.loadBottomAppointments(appointments, finishedLoading, errorOrganizations);
            }
        }
    }

    // endregion

    // region Child View Model Listeners

    /**
     * For an appointment with linked appointments, selects the first linked one that can still be checked in;
     * otherwise selects the appointment itself.
     */
    @Override
    public void onAppointmentSelected(Appointment appointment) {
        // The first linked appointment with e-check-in available and not yet completed is chosen;
        // for example, if the first is completed and the second is not, the second is selected.
        if (appointment.hasComponentAppointments()) {
            for (Appointment linkedAppointment : appointment.getComponentAppointments()) {
                if (AppointmentDisplayManager.isEcheckinAvailable(linkedAppointment)
                        && linkedAppointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed) {
                    appointmentSelectedEvent.fire(linkedAppointment);
                    return;
                }
            }
            // When the appointment has linked appointments but none qualifies, the appointment
            // itself is selected.
            appointmentSelectedEvent.fire(appointment);
            return;
        }
        appointmentSelectedEvent.fire(appointment);
    }

    @Override
    public void onAppointmentAction(Appointment appointment) { appointmentChangedEvent.fire(appointment); }

    /**
     * A check-in request produces the same offer event as onOfferRequested.
     */
    public void onCheckInRequested(Appointment appointment) {
        emitOfferEvent(appointment);
    }

    @Override
    public void onEntryRemoved(@NonNull WaitListEntry entry) {
        waitListDeclined.fire(entry);
    }

    /**
     * Sections without loaded data are left untouched; the others are reset.
     */
    private void resetSections(List<AppointmentListSectionType> sectionTypes) {
        for (AppointmentListSectionType sectionType : sectionTypes) {
            AppointmentListViewModel viewModel = viewModels.get(sectionType.index());
            if (!viewModel.hasLoadedData()) {
                continue;
            }

            viewModel.reset();
        }
    }

    public void onViewDetails(Appointment appointment) { appointmentViewEvent.fire(appointment); }

    /**
     * Asking for more items fires dismissEvent.
     */
    @Override
    public void onLoadMore() {
        dismissEvent.fire();
    }

    public void onOfferRequested(Appointment appointment) {
        emitOfferEvent(appointment);
    }

    /**
     * A retry reruns the full request load.
     */
    @Override
    public void retryLoadingRequests() {
        refreshAppointmentRequests();
    }

    public void onDataLoaded() {
        dataLoadedEvent.fire();
    }

    // end region

    // region Delegation

    @NonNull
    private List<OrganizationInfo> filterOrganizations(List<OrganizationInfo> trackerErrors, List<IncrementalLoadingTracker> trackers){
        // With errors for organizations A and B and trackers where A is complete and B is not,
        // only B is returned. A null or empty error list gives an empty list, and an empty tracker
        // list returns the errors unchanged.
        List<OrganizationInfo> filteredList = new ArrayList<>();
        List<String> successfulOrganizations = new ArrayList<>();

        if (trackerErrors != null && trackerErrors.size() != 0) {
            if (trackers.size() == 0) {
                return trackerErrors;
            } else {
                for (IncrementalLoadingTracker tracker : trackers) {
                    if (tracker.isComplete()) {
                        successfulOrganizations.add(tracker.getOrganizationInfo().getOrganizationID());
                    }
                }

                for (OrganizationInfo info : trackerErrors) {
                    if (!successfulOrganizations.contains(info.getOrganizationID())) {
                        filteredList.add(info);
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * Returns true for an empty list, because there is then no tracker left incomplete.
     */
    private boolean allTrackersLoaded(@NonNull List<IncrementalLoadingTracker> trackers) {
        for (IncrementalLoadingTracker tracker : trackers) {
            if (!tracker.isComplete()) {
                return false;
            }
        }

        return true;
    }

    private boolean isNullOrBlank(@Nullable String string) {
        return StringUtils2.isNullOrWhiteSpace(string);
    }

    @Nullable
    private AppointmentListViewModel getViewModel(@NonNull AppointmentListSectionType sectionType) {
        // Returns null instead of throwing when the section lies beyond the list.
        if (sectionType.index() >= viewModels.size()) {
            return null;
        }
        return viewModels.get(sectionType.index());
    }

    @Override
    public void onEntryClicked(@NonNull WaitListEntry entry) {
        waitListEntrySelected.fire(entry);
    }

    @Override
    public void onCancelAppointment(Appointment appointment, AppointmentService.AppointmentCancellationType type) {
        // CALL without a visit title fires nothing, and so does any type not listed here.
        switch(type) {
            case DIRECT:
                directCancelEvent.fire(appointment);
                break;
            case REQUEST:
                requestCancelEvent.fire(appointment);
                break;
            case CALL:
                if (appointment.hasVisitTitle()) {
                    callCancelEvent.fire(appointment);
                }
                break;
        }
    }

    @Override
    public void onVisitGuideSectionClicked() {
        actionEvent.fire();
    }

    @Override
    public void onAppointmentClicked(Appointment appointment) {
        appointmentDetailEvent.fire(appointment);
    }

    @Override
    public void openAppointmentRequest(AppointmentRequest request) {
        modelEvent.fire(request);
    }


    // endregion

    private void respondToEntry(@NonNull WaitListEntry entry, final boolean accept) {
        // On success the result event is fired first and then the primary sections reload to show
        // the changed wait list; on failure only the error event fires.
        AppointmentService.respondToOffer(entry, accept, new AppointmentService.OfferResponseListener() {
            @Override
            public void onSuccess(@NonNull RespondToOfferResponse response) {
                offerResponseEvent.fire(new RespondToOfferEvent(response, accept));
                refreshPrimary();
            }

            @Override
            public void onError(@Nullable ServiceError error) {
                waitListErrorEvent.fire(error);
            }
        });
    }

    /**
     * Clears a list of section view models of their data.
     */
    private void clearSections(List<AppointmentListSectionType> sectionTypes) {
        // Only children with loaded data are cleared, using clearList() instead of reset().
        for (AppointmentListSectionType sectionType : sectionTypes) {
            AppointmentListViewModel viewModel = viewModels.get(sectionType.index());
            if (!viewModel.hasLoadedData()) {
                continue;
            }

            viewModel.clearList();
        }
    }

    public AppointmentViewModel() {
        // Field initializers run before this body, so every child already exists and each one gets
        // this object as its delegate.
        for (AppointmentListViewModel viewModel : viewModels) {
            viewModel.setDelegate(this);
        }
    }

    @Override
    public void launchRefreshView() {
        refreshViewEvent.fire();
    }

    /**
     * Payload of offerResponseEvent: the service response together with whether the offer was
     * accepted.
     */
    public static class RespondToOfferEvent {
        public @NonNull RespondToOfferResponse response;
        public boolean accepted;

        public RespondToOfferEvent(@NonNull RespondToOfferResponse response, boolean accepted) {
            this.response = response;
            this.accepted = accepted;
        }
    }

    /**
     * Payload of offerEvent: the appointment together with its wait list entry, or null when none
     * was found.
     */
    public static class OfferEvent {
        public @NonNull Appointment appointment;
        public @Nullable WaitListEntry entry;

        public OfferEvent(@NonNull Appointment appointment, @Nullable WaitListEntry entry) {
            this.appointment = appointment;
            this.entry = entry;
        }
    }
}
