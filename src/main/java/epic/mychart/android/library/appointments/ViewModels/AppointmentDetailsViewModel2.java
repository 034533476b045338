/*
 * Drives a future-appointment details screen: it loads one appointment through AppointmentService,
 * builds per-section child view models from a display configuration, and turns each action those
 * children report into an observable event for the screen to handle. Callers first store inputs
 * with setLoadParameters, then call refreshAppointment or loadAppointmentByKey. Each load clears
 * prior state and sets isLoading. On success it stores the appointment, fills in the wait list
 * entry, organization and custom feature images, then rebuilds the sections. The nested
 * SectionStateManager owns the section list and gives each child this view model as its listener.
 * Wait list offer responses and arrival link loading later refresh only chosen sections in place.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.mvvmObserver.BiEventObservable;
import com.brivitra.patientengagement.core.mvvmObserver.EventObservable;
import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.mvvmObserver.PEListObservable;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.google.android.gms.maps.model.LatLng;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.Services.RespondToOfferResponse;
import epic.mychart.android.library.custominterfaces.OnCompleteListener;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.ContextDictionaryItem;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.telemedicine.TelemedicineUtil;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.utilities.LocationUtil2;

import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single listener for every section child view model. Most interface methods do
 * nothing but fire one event, and which event each method fires is fixed in its body, so read the
 * body rather than the method name to know which field a subscriber must observe.
 */
public class AppointmentDetailsViewModel2 extends ViewModel implements
        WaitListViewModel2.Listener,
        AppointmentSectionsViewModel.Listener,
        AppointmentDetailsViewModel3.AppointmentActionListener,
        AppointmentProviderViewModel.LocationActionListener,
        GetReadyViewModel.GetReadyListener,
        WhileYouWaitViewModel.CustomFeatureListener,
        AppointmentListViewModel3.Listener,
        ArrivalBannerViewModel.ArrivalActionListener,
        BannerViewModel.BannerViewModelListener {

    /**
     * Keeps one SectionState per section type, in the configuration's order, including types that
     * are currently hidden (held with a null handler). Because every configured type always has a
     * slot, later refreshes can replace a slot by index without shifting positions. The stored
     * configuration is compared by identity to choose between a full rebuild and an in-place
     * refresh.
     */
    public static class SectionStateManager {
        /**
         * Pairs a section type with its live handler; a null handler marks a section that the last
         * flags said not to display.
         */
        public static class SectionState {
            @NonNull public final FutureDetailsSectionType sectionType;
            @Nullable public final AppointmentStateHandler sectionViewModel;

            private SectionState(@NonNull final FutureDetailsSectionType sectionType, @Nullable AppointmentStateHandler sectionViewModel) {
                this.sectionType = sectionType;
                this.sectionViewModel = sectionViewModel;
            }
        }

        /**
         * Observable list the UI binds to. Its elements are SectionState objects, and the casts in
         * refreshSections and findSectionViewModel rely on that.
         */
        @NonNull
        public final PEListObservable sectionList = new PEListObservable(new ArrayList<>());
        /**
         * Configuration the current list was built from; null after clearSections, which forces
         * the next updateSections to rebuild.
         */
        @Nullable private AppointmentDisplayConfiguration configuration;
        /**
         * Set by the outer constructor and handed to every handler created here, so callbacks from
         * sections reach the outer view model.
         */
        @Nullable private AppointmentDetailsViewModel2 parentViewModel;

        /**
         * Rebuilds the whole list only when given a different configuration object (reference
         * comparison, not equals); the same instance falls through to a refresh over all of its
         * section types. Since resetState calls clearSections before each load, a fresh load
         * normally takes the rebuild branch.
         */
        private void updateSections(@NonNull final AppointmentDisplayConfiguration configuration, @NonNull final AppointmentFlagsItem args) {
            if (this.configuration != configuration) {
                this.configuration = configuration;
                List<SectionState> sectionStates = new ArrayList<>();
                // Every configured type gets a slot whether or not it displays, so list indexes
                // follow the configuration order.
                for (FutureDetailsSectionType sectionType : configuration.getOrderedFutureAppointmentDetailSections()) {
                    if (sectionType.shouldDisplaySection(args)) {
                        final AppointmentStateHandler sectionViewModel;
                        try {
                            // Handlers are created reflectively from the type's class, which needs
                            // a public no-argument constructor; any failure is rethrown as an
                            // Error instead of leaving a gap in the list.
                            sectionViewModel = (AppointmentStateHandler) sectionType.getSectionViewModelClass().newInstance();
                        } catch (Exception e) {
                            throw new Error("Each FutureDetailSectionViewModel should implement a constructor with no parameters");
                        }
                        // Each handler gets its listener and initial flags before it joins the
                        // list, and the list is published only after all slots are built.
                        sectionViewModel.setListener(parentViewModel);
                        sectionViewModel.update(args);
                        sectionStates.add(new SectionState(sectionType, sectionViewModel));
                    }
                    else {
                        sectionStates.add(new SectionState(sectionType, null));
                    }
                }
                sectionList.setList(sectionStates);
            }
            else {
                // Same configuration instance: update the existing slots in place for every
                // configured type.
                refreshSections(configuration.getOrderedFutureAppointmentDetailSections(), args);
            }
        }

        /**
         * Dropping the configuration guarantees the next updateSections rebuilds, even if it is
         * handed the same configuration instance.
         */
        private void clearSections() {
            this.configuration = null;
            sectionList.removeAll();
        }

        /**
         * Walks the existing slots and touches only those whose type is in sectionTypes; others
         * keep their handler and state. A type with no slot is never added, so on an empty list
         * this does nothing. Example: passing WAIT_LIST_OFFER and TIME_AND_WAIT_LIST updates those
         * two slots and leaves GET_READY untouched.
         */
        private void refreshSections(@NonNull final List<FutureDetailsSectionType> sectionTypes, @NonNull final AppointmentFlagsItem args) {
            for (int i = 0; i < sectionList.size(); i++) {
                SectionState sectionState = (SectionState) sectionList.get(i);
                if (sectionState != null) {
                    FutureDetailsSectionType sectionType = sectionState.sectionType;
                    AppointmentStateHandler sectionViewModel = sectionState.sectionViewModel;
                    if (sectionTypes.contains(sectionType)) {
                        if (sectionType.shouldDisplaySection(args)) {
                            // A slot that was hidden gets a freshly created handler; a slot
                            // already showing reuses its handler and only updates it, keeping that
                            // handler's internal state.
                            if (sectionViewModel == null) {
                                final AppointmentStateHandler newSectionViewModel;
                                try {
                                    newSectionViewModel = (AppointmentStateHandler) sectionType.getSectionViewModelClass().newInstance();
                                } catch (Exception e) {
                                    throw new Error("Each FutureDetailSectionViewModel should implement a constructor with no parameters");
                                }
                                newSectionViewModel.setListener(this.parentViewModel);
                                newSectionViewModel.update(args);
                                sectionList.replace(i, new SectionState(sectionType, newSectionViewModel));
                            }
                            else {
                                sectionViewModel.update(args);
                            }
                        }
                        else {
                            // A section that should no longer show loses its handler; if it shows
                            // again later, a new handler is built.
                            sectionList.replace(i, new SectionState(sectionType, null));
                        }
                    }
                }
            }
        }

        /**
         * Returns the handler of the first displayed slot of that type, or null when the type is
         * hidden or absent; callers then check the handler's concrete class before using it.
         */
        @Nullable
        private AppointmentStateHandler findSectionViewModel(@NonNull final FutureDetailsSectionType type) {
            for (SectionState state : (Iterable<SectionState>) sectionList) {
                if (state.sectionType == type && state.sectionViewModel != null) {
                    return state.sectionViewModel;
                }
            }
            return null;
        }

        /**
         * True only after a build that produced at least one slot, hidden slots included;
         * clearSections makes it false.
         */
        private boolean hasSections() {
            return configuration != null && sectionList.size() > 0;
        }
    }

    /**
     * Payload of onMapEvent, fired from both onOpenMap and onMapRequested.
     */
    public static class MapLocation {
        @NonNull public final String name;
        @NonNull public final LatLng latLng;
        public MapLocation(@NonNull final String name, @NonNull final LatLng latLng) {
            this.name = name;
            this.latLng = latLng;
        }
    }

    public static class DialogContent {
        @Nullable public final String title;
        @Nullable public final String message;
        public DialogContent(@Nullable final String title, @Nullable final String message) {
            this.title = title;
            this.message = message;
        }
    }

    /**
     * Payload of onLocationEvent; the organization may be null.
     */
    public static class OrganizationLocation {
        @NonNull public final String locationName;
        @Nullable public final OrganizationInfo organization;
        public OrganizationLocation(@NonNull final String locationName, @Nullable final OrganizationInfo organization) {
            this.locationName = locationName;
            this.organization = organization;
        }
    }

    /**
     * Payload of onLinkEvent built by onUrlSelected.
     */
    public static class TitledLink {
        @NonNull public final String title;
        @NonNull public final String url;
        public TitledLink(@NonNull final String title, @NonNull final String url) {
            this.title = title;
            this.url = url;
        }
    }

    /**
     * Payload shared by onFeatureEvent and onFeatureSelectedEvent.
     */
    public static class FeatureSelection {
        @NonNull public final CustomFeature feature;
        @Nullable public final List<ContextDictionaryItem> options;
        public FeatureSelection(@NonNull final CustomFeature feature, @Nullable final List<ContextDictionaryItem> options) {
            this.feature = feature;
            this.options = options;
        }
    }

    /**
     * Updated after each successful load and hidden by resetState.
     */
    @NonNull public final StartVideoButtonViewModel startVideoButtonViewModel = new StartVideoButtonViewModel();
    @NonNull public final SectionStateManager sectionStateManager = new SectionStateManager();
    /**
     * External-organization banner text written by updateExternalBanner; null means no banner.
     */
    @NonNull public final ObservableValue<DisplayText> bannerState = new ObservableValue<>(null);
    /**
     * True from the start of a load until the service answers with success or error.
     */
    @NonNull public final ObservableValue<Boolean> isLoading = new ObservableValue<>(false);
    /**
     * Reset to false on each load and set true only for non-canceled telemedicine appointments
     * whose eCheck-in is not Completed.
     */
    @NonNull public final ObservableValue<Boolean> showEcheckInPrompt = new ObservableValue<>(false);
    /**
     * EventObservable fields fire without a payload and BiEventObservable fields fire with one.
     */
    @NonNull public final EventObservable onRescheduleRequiredEvent = new EventObservable();
    @NonNull public final EventObservable onRefreshEvent = new EventObservable();
    @NonNull public final BiEventObservable<OrganizationInfo> onOrganizationEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<JustScheduledDetails> onJustScheduledEvent = new BiEventObservable<>();
    /**
     * Fired with the loaded appointment when only incomplete eCheck-in blocks joining;
     * suppressJoinPrompt then blocks it on reloads of the same appointment.
     */
    @NonNull public final BiEventObservable<Appointment> onArrivalEvent = new BiEventObservable<>();
    /**
     * Carries a callback whose onComplete refreshes the Get Ready section if sections and an
     * appointment exist at that moment.
     */
    @NonNull public final BiEventObservable<OnCompleteListener> onArrivalLinksEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<FeatureSelection> onFeatureEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<FeatureSelection> onFeatureSelectedEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<MapLocation> onMapEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onAppointmentEvent = new BiEventObservable<>();
    /**
     * The raw-typed events here receive different payload types depending on the caller (String
     * for onUrlEvent, TitledLink for onLinkEvent, Appointment or null for others), so subscribers
     * must cast.
     */
    @NonNull public final BiEventObservable onUrlEvent = new BiEventObservable();
    @NonNull public final BiEventObservable onLinkEvent = new BiEventObservable();
    @NonNull public final BiEventObservable<ServiceError> onDismissEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<AppointmentViewModel.RespondToOfferEvent> onRespondToOfferEvent = new BiEventObservable<>();
    @NonNull public final EventObservable onWaitListEvent = new EventObservable();
    @NonNull public final BiEventObservable<ServiceError> onCustomObjectEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<ServiceError> onNotificationEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<WaitListEntry> onWaitListEntryEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<WaitListEntry> onWaitListOfferEvent = new BiEventObservable<>();
    @NonNull public final EventObservable onRetryEvent = new EventObservable();
    @NonNull public final BiEventObservable<Appointment> onRescheduleEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onCancelFlowEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onRequestCancelEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onCallCancelEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onNoCancelEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable onCheckInEvent = new BiEventObservable();
    @NonNull public final BiEventObservable<Appointment> onBillingEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<ServiceError> onCustomObjectWithAppointmentEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable onEmailEvent = new BiEventObservable();
    @NonNull public final BiEventObservable<Appointment> onCheckInRequestedEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onTelemedicineEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable onDetailsEvent = new BiEventObservable();
    @NonNull public final EventObservable onRefreshRequestedEvent = new EventObservable();
    @NonNull public final BiEventObservable<DisplayText> onDetailsItemEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<OrganizationLocation> onLocationEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onPrintEvent = new BiEventObservable<>();
    @NonNull public final EventObservable onPhoneEvent = new EventObservable();
    @NonNull public final BiEventObservable<Appointment> onSeeAllEvent = new BiEventObservable<>();
    /**
     * Fired after each successful load, with the appointment when AppointmentDisplayManager says
     * details should show and with null otherwise.
     */
    @NonNull public final BiEventObservable appointmentWithDetails = new BiEventObservable();
    @NonNull public final BiEventObservable<Appointment> onDirectionsEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable onUpdateEvent = new BiEventObservable();
    @NonNull public final BiEventObservable onEditEvent = new BiEventObservable();
    @NonNull public final BiEventObservable<Appointment> onAddToCalendarEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<String> onAddressEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<DialogContent> onDialogEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onScheduleEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onVideoParticipantsEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onPostCheckInEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onMessagesEvent = new BiEventObservable<>();
    @NonNull public final BiEventObservable<Appointment> onQuestionnairePopupEvent = new BiEventObservable<>();
    @NonNull public final EventObservable onArrivalSetupEvent = new EventObservable();
    @NonNull public final EventObservable onPermissionEvent = new EventObservable();

    /**
     * Key stored by setLoadParameters; refreshAppointment uses it only while no appointment is
     * loaded, and after that uses the loaded CSN.
     */
    @Nullable private String appointmentKey;
    /**
     * Fallback organization used while no appointment is loaded; getOrganizationInfo prefers the
     * loaded appointment's own.
     */
    @Nullable private OrganizationInfo organizationInfo;
    /**
     * When non-null, copied onto each loaded appointment; also chooses the navigation event when a
     * load fails.
     */
    @Nullable private JustScheduledDetails justScheduledDetails;
    @Nullable private WaitListEntry waitListEntry;
    @Nullable private Appointment appointment;
    /**
     * Passed as the service refresh flag only by the first load through refreshAppointment;
     * reloads of a loaded appointment pass false.
     */
    private boolean refreshRequested = false;
    /**
     * Set after onArrivalEvent fires so requiresEcheckIn returns false on later loads; cleared
     * when a load targets a CSN different from the current appointment's.
     */
    private boolean suppressJoinPrompt = false;
    /**
     * Asks a successful load to launch the check-in activity.
     */
    private boolean autoStartArrival = false;
    /**
     * Records that arrival was launched, or was reported as already started through
     * setLoadParameters, so the launch happens at most once per view model.
     */
    private boolean arrivalStarted = false;

    /**
     * Prefers the loaded appointment's organization, which loadAppointment may have replaced with
     * a caller-given one; falls back to the stored field before any load succeeds or after a
     * failure.
     */
    @Nullable
    private OrganizationInfo getOrganizationInfo() {
        return (appointment != null) ? appointment.getOrganizationInfo() : organizationInfo;
    }

    @Override
    public void onActionRequested(@Nullable ServiceError err, @NonNull Appointment appointment) {
        // Only the error is passed on; the appointment argument is dropped.
        onCustomObjectWithAppointmentEvent.fire(err);
    }

    @Override
    public void onFeatureSelected(@NonNull CustomFeature feature, @Nullable List<ContextDictionaryItem> options) {
        // Wraps feature and options so subscribers get both in one payload.
        onFeatureEvent.fire(new FeatureSelection(feature, options));
    }

    @Override
    public void onContent(@NonNull DisplayText detailsLink) {
        onDetailsItemEvent.fire(detailsLink);
    }

    @Override
    public void onOrganizationSelected(@NonNull String location, @Nullable OrganizationInfo organizationInfo) {
        onLocationEvent.fire(new OrganizationLocation(location, organizationInfo));
    }

    @Override
    public void onVisitGuideClicked() {
        onPhoneEvent.fire();
    }

    @Override
    public void onOpenMap(@NonNull String locationName, @NonNull LatLng latLng) {
        onMapEvent.fire(new MapLocation(locationName, latLng));
    }

    @Override
    public void onDeclined(@NonNull WaitListEntry waitListEntry) {
        onWaitListEntryEvent.fire(waitListEntry);
    }

    @Override
    public void onCall(@NonNull String url) {
        onUrlEvent.fire(url);
    }

    @Override
    public void onMapRequested(@NonNull String address, @NonNull LatLng location) {
        // Reuses onOpenMap, so map requests from both interfaces arrive on onMapEvent with the
        // address as the location name.
        onOpenMap(address, location);
    }

    @Override
    public void onPhoneCall(@NonNull String number) {
        // Phone numbers go through onCall and reach onUrlEvent subscribers as plain strings, the
        // same way URLs do.
        onCall(number);
    }

    @Override
    public void onItemSelected(@Nullable ServiceError error) {
        onNotificationEvent.fire(error);
    }

    @Override
    public void onUrlSelected(@NonNull String url, @NonNull String title) {
        // TitledLink takes the title first, so the arguments are passed in the reverse of this
        // method's order.
        onLinkEvent.fire(new TitledLink(title, url));
    }

    @Override
    public void onAppointmentSelected(@NonNull Appointment appointment) {
        onAppointmentEvent.fire(appointment);
    }

    /**
     * Sets arguments to load an appointment specified by appointment key.
     *
     * @param appointmentKey The appointment key
     * @param refreshRequested True if refresh requested, false otherwise
     * @param organizationInfo The organization info of the appointment
     * @param waitListEntry The wait list entry, if applicable
     * @param autoStartArrival True if arrival flow should start automatically or not
     * @param arrivalStarted True if arrival flow has already been started
     */
    public void setLoadParameters(@Nullable final String appointmentKey, final boolean refreshRequested,
                                  @Nullable final OrganizationInfo organizationInfo, @Nullable final WaitListEntry waitListEntry,
                                  final JustScheduledDetails justScheduledDetails, final boolean autoStartArrival,
                                  final boolean arrivalStarted) {
        // Only stores values; nothing loads until refreshAppointment or loadAppointmentByKey is
        // called.
        this.appointmentKey = appointmentKey;
        this.refreshRequested = refreshRequested;
        this.organizationInfo = organizationInfo;
        this.justScheduledDetails = justScheduledDetails;
        this.waitListEntry = waitListEntry;
        this.autoStartArrival = autoStartArrival;
        this.arrivalStarted = arrivalStarted;
    }

    /**
     * Loads the appointment with the given key.
     */
    public void loadAppointmentByKey(@NonNull final Context context, @Nullable final String appointmentKey, final boolean autoStartArrival) {
        // Passes its boolean to loadAppointment as the refreshAppointment flag; the auto-start
        // check in the success path reads the autoStartArrival field set by setLoadParameters. No
        // wait list entry is passed.
        loadAppointment(context, appointmentKey, autoStartArrival, null, getOrganizationInfo());
    }

    /**
     * Refreshes the appointment
     */
    public void refreshAppointment(@NonNull final Context context) {
        // Before any successful load, the stored key, refresh flag, wait list entry and
        // organization are used; after one, the reload targets the loaded CSN with that
        // appointment's own wait list entry and organization and no forced refresh.
        if (appointment == null) {
            loadAppointment(context, this.appointmentKey, refreshRequested, waitListEntry, organizationInfo);
        }
        else {
            loadAppointment(context, appointment.getCsn(), false, appointment.getWaitListEntry(), appointment.getOrganizationInfo());
        }
        // Requested without waiting for the load to finish; the callback checks hasSections and
        // the current appointment when it runs, so it does nothing if sections are not built by
        // then.
        subscribeToArrivalLinks(context);
    }

    /**
     * Shows the just scheduled banner for the current appointment
     */
    public void startJustScheduledFlow() {
        // Without a loaded appointment, an empty Appointment carries the details only so the flags
        // can be evaluated. With a loaded one, the details are written onto that shared
        // appointment. Location permission and location services are both passed as false here.
        Appointment tempApp = (appointment != null) ? appointment : new Appointment();
        tempApp.setJustScheduledDetails(justScheduledDetails);
        // Only an existing JUST_SCHEDULED_BANNER slot can be updated, so this has an effect only
        // after sections have been built.
        sectionStateManager.refreshSections(new ArrayList<FutureDetailsSectionType>() {{
            add(FutureDetailsSectionType.JUST_SCHEDULED_BANNER);
        }}, new AppointmentFlagsItem(tempApp, false, false));
    }

    @Override
    public void onDismissed() {
        onWaitListEvent.fire();
    }

    /**
     * Notifies the video visit section and the start video button
     */
    public void onVideoVisitSelected() {
        // The banner call happens only when the Video Visit slot is displayed and has the expected
        // class; the button update runs in every case.
        AppointmentStateHandler handler = sectionStateManager.findSectionViewModel(FutureDetailsSectionType.VIDEO_VISIT);
        if (handler instanceof VideoVisitBannerViewModel2) {
            ((VideoVisitBannerViewModel2)handler).showConferenceFullBanner();
        }
        startVideoButtonViewModel.setTestTitle();
    }

    /**
     * Asks the time and wait list section to refresh
     */
    public void onTimeAndWaitListSelected() {
        // Does nothing when the section is hidden, absent, or its handler is not an
        // AppointmentSectionsViewModel.
        AppointmentStateHandler handler = sectionStateManager.findSectionViewModel(FutureDetailsSectionType.TIME_AND_WAIT_LIST);
        if( !(handler instanceof AppointmentSectionsViewModel)) {
            return;
        }
        ((AppointmentSectionsViewModel)handler).refreshRequest();
    }

    /**
     * Creates the view model and links it to its section manager
     */
    public AppointmentDetailsViewModel2() {
        // Links the manager back to this view model so every section handler it creates reports
        // here.
        sectionStateManager.parentViewModel = this;
    }

    /**
     * Clears the state of all the information about this appointment
     */
    private void resetState() {
        // Leaves the load parameters, suppressJoinPrompt and arrivalStarted untouched, so they
        // carry over across reloads.
        appointment = null;
        sectionStateManager.clearSections();
        startVideoButtonViewModel.hide();
        bannerState.setValue(null);
        isLoading.setValue(false);
        showEcheckInPrompt.setValue(false);
    }

    /**
     * Loads the provided appointment
     * @param context The android context
     * @param appointmentKey The appointment key
     * @param refreshAppointment True if appointment needs to be refreshed, false otherwise
     * @param waitListEntry The wait list entry to attach if the appointment has none
     * @param organizationInfo The organization info to use
     */
    private void loadAppointment(@NonNull final Context context, @Nullable final String appointmentKey,
                                 final boolean refreshAppointment, @Nullable WaitListEntry waitListEntry,
                                 @Nullable final OrganizationInfo organizationInfo) {
        // Null or blank keys are ignored entirely: no reset, no loading state, no navigation.
        if (StringUtils2.isNullOrWhiteSpace(appointmentKey)) {
            return;
        }

        // Compared before resetState clears the appointment; when no appointment is loaded, the
        // suppression flag is kept.
        if (this.appointment != null && !appointmentKey.equals(this.appointment.getCsn())) {
            // unique appointment so reset suppression of join prompt
            suppressJoinPrompt = false;
        }

        // Sections are cleared before the request, so the screen shows no sections while loading
        // and the next updateSections rebuilds.
        resetState();
        isLoading.setValue(true);
        // The callbacks use this call's organizationInfo and waitListEntry arguments, not the
        // fields of the same names.
        AppointmentService.loadAppointmentDetails(appointmentKey, refreshAppointment, organizationInfo, new AppointmentService.AppointmentDetailsListener() {
            @Override
            public void onSuccess(@NonNull final Appointment appointment) {
                isLoading.setValue(false);
                // No appointment identifiers were returned
                if (StringUtils2.isNullOrWhiteSpace(appointment.getCsn()) && StringUtils2.isNullOrWhiteSpace(appointment.getRawDate())) {
                    // Navigation here uses the response's own just-scheduled details, while
                    // onError uses the stored ones.
                    navigateJustScheduled(appointment.getJustScheduledDetails(), organizationInfo);
                    AppointmentDetailsViewModel2.this.appointment = null;
                    resetState();
                    return;
                }

                // Stored before the adjustments below, which change this same object.
                AppointmentDetailsViewModel2.this.appointment = appointment;
                // Stored details replace whatever the server returned.
                if (AppointmentDetailsViewModel2.this.justScheduledDetails != null)
                    appointment.setJustScheduledDetails(AppointmentDetailsViewModel2.this.justScheduledDetails);
                // A caller-supplied entry fills in only when the response has none.
                if (AppointmentDetailsViewModel2.this.appointment.getWaitListEntry() == null) {
                    appointment.setWaitListEntry(waitListEntry);
                }
                // A caller-given organization replaces the server's. If the given one has a blank
                // name, it first takes the server organization's name. Example: a given
                // organization with a blank name, and a server organization named Lakeside, ends
                // up attached with the name Lakeside.
                if (organizationInfo != null) {
                    if (StringUtils2.isNullOrWhiteSpace(organizationInfo.getOrganizationName()) && appointment.getOrganizationInfo() != null) {
                        organizationInfo.setOrganizationName(appointment.getOrganizationInfo().getOrganizationName());
                    }
                    appointment.setOrganizationInfo(organizationInfo);
                }
                // Base path for remote images comes from the session organization and stays null
                // when there is no session context or organization.
                String baseImageUrlPath = null;
                if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
                    baseImageUrlPath = SessionManager.get().getContext().getOrganization().getBaseImageUrlPath();
                }
                // Each custom feature ends with a bitmap and a label. A blank descriptor, or one
                // that resolves to no image, falls back to the built-in descriptor
                // "_emblem_circlewitharrow", and the resolved image is read as a local drawable
                // bitmap. Every feature gets the same label string.
                for (CustomFeature customFeature : appointment.getCustomFeatures()) {
                    if (StringUtils2.isNullOrWhiteSpace(customFeature.getImageUrl())) {
                        customFeature.setImageUrl("_emblem_circlewitharrow");
                    }
                    LocalDrawableImage image = (LocalDrawableImage)UiHelpers.getImageDataSourceFromImageDescriptor(context, customFeature.getImageUrl(), baseImageUrlPath, null, 0);

                    if (image == null) {
                        customFeature.setImageUrl("_emblem_circlewitharrow");
                        image = (LocalDrawableImage)UiHelpers.getImageDataSourceFromImageDescriptor(context, customFeature.getImageUrl(), baseImageUrlPath, null, 0);
                    }

                    customFeature.setImage(image.getLocalImage().getBitmap());
                    customFeature.setImageLabel(context.getString(R.string.wp_future_appointment_arrival_action_image_label));
                }
                // Flags capture location permission and whether location services are on at load
                // time; sections see later changes only on another load or refresh.
                AppointmentFlagsItem appointmentArgs = new AppointmentFlagsItem(appointment, PermissionUtil.hasPermission(context, PermissionGroup.LOCATION), LocationUtil2.isLocationEnabled(context));
                AppointmentDisplayConfiguration configuration = AppointmentDisplayConfiguration.displayConfigurationForAppointment(appointment);
                sectionStateManager.updateSections(configuration, appointmentArgs);
                updateExternalBanner(appointment);
                startVideoButtonViewModel.updateButton(context, appointment);
                // Independent of requiresEcheckIn: this covers any non-canceled telemedicine visit
                // whose eCheck-in is not Completed, even one that can already join.
                if (!appointment.isCanceled() && appointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed && appointment.isTelemedicine()) {
                    showEcheckInPrompt.setValue(true);
                }

                String csn = appointment.getCsn();
                // The two events never fire together. Example: a telemedicine visit blocked only
                // by ECHECK_IN_INCOMPLETE fires onArrivalEvent and sets suppressJoinPrompt, and a
                // reload of it then skips to the on-demand check. A visit that can already join
                // goes straight to that check, which fires onRescheduleRequiredEvent if it is on
                // demand.
                if (requiresEcheckIn(appointment) && !StringUtils2.isNullOrWhiteSpace(csn)) {
                    onArrivalEvent.fire(appointment);
                    suppressJoinPrompt = true;
                } else if (appointment.isOnDemand()) {
                    onRescheduleRequiredEvent.fire();
                }

                if (AppointmentDisplayManager.shouldShowAppointmentDetails(appointment)) {
                    appointmentWithDetails.fire(appointment);
                } else {
                    appointmentWithDetails.fire(null);
                }

                // The flag is set before launching, so a later load never starts the check-in
                // activity again; the intent is started with the context given to this load.
                if (autoStartArrival && !arrivalStarted) {
                    arrivalStarted = true;
                    Intent intent = AppointmentLocationManager.createCheckInIntent(context, appointment.getCsn(),
                            MonitoredForArrivalAppointment.getArrivalStartDate(appointment), SessionUtil.getCurrentPatientAccess(), false, true);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(@Nullable ServiceError error) {
                // On failure it navigates using the stored justScheduledDetails and this call's
                // organization, then clears all state; the error itself is not passed on.
                isLoading.setValue(false);
                navigateJustScheduled(justScheduledDetails, organizationInfo);
                AppointmentDetailsViewModel2.this.appointment = null;
                resetState();
            }
        });
    }

    /**
     * Responds to the provided wait list offer
     * @param context The android context
     * @param waitListEntry The wait list entry containing the offer
     * @param accept True if accepted offer, false if declined offer
     */
    private void respondToWaitListOffer(@NonNull final Context context, @NonNull final WaitListEntry waitListEntry,
                                        final boolean accept) {
        // Each successful response is reported first; the outcome then decides between a full
        // reload, an in-place refresh of the offer and time sections, or no change.
        AppointmentService.respondToOffer(waitListEntry, accept, new AppointmentService.OfferResponseListener() {
            @Override
            public void onSuccess(@NonNull final RespondToOfferResponse response) {
                onRespondToOfferEvent.fire(new AppointmentViewModel.RespondToOfferEvent(response, accept));
                // You were successful and need to load your appointment
                boolean needsFullLoad = (accept && response.getResponseStatus() == RespondToOfferResponse.OfferResponseStatus.Success);
                needsFullLoad |= (response.getResponseStatus() == RespondToOfferResponse.OfferResponseStatus.Failure && response.getOfferStatus() == Offer.OfferStatus.Accepted);
                // Nothing changes while a failed offer is still active
                boolean offerStillActive = (response.getResponseStatus() == RespondToOfferResponse.OfferResponseStatus.Failure && response.getOfferStatus() == Offer.OfferStatus.Active);
                if (needsFullLoad) {
                    Appointment appointment = response.getAppointment();
                    // Reloads by the CSN in the response; without an appointment in the response
                    // the key is null and loadAppointment returns without doing anything.
                    loadAppointment(context, (appointment != null) ? appointment.getCsn() : null, false, null, getOrganizationInfo());
                }
                else if (!offerStillActive && AppointmentDetailsViewModel2.this.appointment != null) {
                    final Appointment appointment = AppointmentDetailsViewModel2.this.appointment;
                    // Clearing the entry on the shared appointment means the refreshed sections
                    // see no wait list entry.
                    appointment.setWaitListEntry((WaitListEntry) null);
                    // Refresh the offer and time sections now that the offer is gone
                    sectionStateManager.refreshSections(new ArrayList<FutureDetailsSectionType>() {{
                        add(FutureDetailsSectionType.WAIT_LIST_OFFER);
                        add(FutureDetailsSectionType.TIME_AND_WAIT_LIST);
                    }}, new AppointmentFlagsItem(appointment, PermissionUtil.hasPermission(context, PermissionGroup.LOCATION), LocationUtil2.isLocationEnabled(context)));
                }
            }

            @Override
            public void onError(@Nullable final ServiceError error) {
                // Service errors go to onDismissEvent; the sections stay as they were.
                onDismissEvent.fire(error);
            }
        });
    }

    /**
     * Requests the appointment links when the feature is available
     * @param context The android context
     */
    private void subscribeToArrivalLinks(@NonNull final Context context) {
        // Only do if they have the feature
        if (!SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.APPOINTMENT_FDI_LINKS)) {
            return;
        }
        // If already loaded then there's nothing to do.
        final String keepAppointmentLink = "keep_appointmentLinksLoaded";
        // Only reads this session key; when it is present, links count as loaded and no event
        // fires.
        if (SessionUtil.containsKey(keepAppointmentLink)) {
            return;
        }
        onArrivalLinksEvent.fire(new OnCompleteListener() {
            @Override
            public void onComplete() {
                // Checked when the callback runs, not when it was created, and refreshes using the
                // appointment loaded at that time.
                if (sectionStateManager.hasSections() && appointment != null) {
                    // Refresh the get ready section
                    final Appointment app = appointment;
                    sectionStateManager.refreshSections(new ArrayList<FutureDetailsSectionType>() {{
                        add(FutureDetailsSectionType.GET_READY);
                    }}, new AppointmentFlagsItem(app, PermissionUtil.hasPermission(context, PermissionGroup.LOCATION), LocationUtil2.isLocationEnabled(context)));
                }
            }
        });
    }

    /**
     * Goes to the just-scheduled flow only when details exist and report just scheduled; otherwise
     * it fires onOrganizationEvent, even with a null organization.
     */
    private void navigateJustScheduled(@Nullable final JustScheduledDetails justScheduledDetails,
                                       @Nullable final OrganizationInfo organizationInfo) {
        if (justScheduledDetails != null && justScheduledDetails.getJustScheduled()) {
            onJustScheduledEvent.fire(justScheduledDetails);
        }
        else {
            onOrganizationEvent.fire(organizationInfo);
        }
    }

    public boolean isArrivalNotified() {
        // True once arrival has been launched by a load or reported as started through
        // setLoadParameters.
        return arrivalStarted;
    }

    public void setJustScheduledDetails(JustScheduledDetails justScheduledDetails) {
        // Affects only later loads and startJustScheduledFlow, not an appointment already loaded.
        this.justScheduledDetails = justScheduledDetails;
    }

    @Nullable
    public Appointment getAppointment() {
        return appointment;
    }

    @Override
    public void onAppointmentTapped(@NonNull final Appointment appointment) {
        onCheckInEvent.fire(appointment);
    }

    @Override
    public void onSelfArrivalRequested(@NonNull final Appointment appointment) {
        onEmailEvent.fire(appointment);
    }

    @Override
    public void onCheckInRequested(@NonNull Appointment appointment) {
        onCheckInRequestedEvent.fire(appointment);
    }

    @Override
    public void onShare(@NonNull final Appointment appointment) {
        onEditEvent.fire(appointment);
    }

    @Override
    public void onAppointmentUpdated(@NonNull final Appointment appointment) {
        onUpdateEvent.fire(appointment);
    }

    @Override
    public void onViewCompleted(@NonNull Appointment appointment) {
        onDetailsEvent.fire(appointment);
    }


    @Override
    public void onAddToCalendar(@NonNull Appointment appointment) {
        // Calendar requests are reported on onRescheduleEvent, the same event that
        // onChangeAppointment fires for RESCHEDULE.
        onRescheduleEvent.fire(appointment);
    }

    public void onDirectionsRequested(@NonNull Appointment appointment) {
        onDirectionsEvent.fire(appointment);
    }

    @Override
    public void onCheckIn(@NonNull Appointment appointment) {
        onRequestCancelEvent.fire(appointment);
    }

    @Override
    public void onViewDetails(@NonNull Appointment appointment) {
        onBillingEvent.fire(appointment);
    }

    @Override
    public void onSinglePayableAppointment(@NonNull Appointment appointment) {
        onPrintEvent.fire(appointment);
    }

    @Override
    public void onAccepted(@NonNull WaitListEntry entry) {
        onWaitListOfferEvent.fire(entry);
    }

    @Override
    public void onReschedule(@NonNull Appointment appointment) {
        // onTelemedicineEvent is fired from onReschedule, onOpenEVisit, onStartCheckin and
        // onMultipleAppointments, so subscribers cannot tell the source from the event alone.
        onTelemedicineEvent.fire(appointment);
    }

    @Override
    public void onReschedule2(@NonNull Appointment appointment) {
        onCancelFlowEvent.fire(appointment);
    }

    @Override
    public void onCancelRequested(@NonNull Appointment appointment) {
        // The appointment is dropped; only a payload-free retry signal fires.
        onRetryEvent.fire();
    }

    @Override
    public void onActionSelected(@Nullable ServiceError error) {
        onCustomObjectEvent.fire(error);
    }

    @Override
    public void onSelectionChanged(@NonNull Appointment appointments) {
        onCallCancelEvent.fire(appointments);
    }

    @Override
    public void onViewDetails2(@NonNull Appointment appointment) {
        onNoCancelEvent.fire(appointment);
    }

    @Override
    public void onFeatureChanged(@NonNull CustomFeature feature, @Nullable List<ContextDictionaryItem> options) {
        onFeatureSelectedEvent.fire(new FeatureSelection(feature, options));
    }

    public void loadWaitListEntry(@NonNull final Context context, @NonNull final WaitListEntry waitListEntry) {
        // Declines the offer (accept false); openWaitListEntry below accepts it, and both share
        // respondToWaitListOffer.
        respondToWaitListOffer(context, waitListEntry, false);
    }

    public void openWaitListEntry(@NonNull final Context context, @NonNull final WaitListEntry waitListEntry) {
        respondToWaitListOffer(context,  waitListEntry, true);
    }

    @Override
    public void onHide() {
        onRefreshRequestedEvent.fire();
    }

    @Override
    public void onOpenEVisit(@NonNull final Appointment appointment) {
        onTelemedicineEvent.fire(appointment);
    }

    @Override
    public void onStartCheckin(@NonNull final Appointment appointment) {
        onTelemedicineEvent.fire(appointment);
    }

    @Override
    public void onMultipleAppointments(@NonNull Appointment appointment) {
        // Several component appointments fire onSeeAllEvent. Otherwise, if there are components,
        // the first one that allows eCheck-in and is not Completed fires onTelemedicineEvent, and
        // nothing fires when none qualifies. With no components, onDetailsEvent fires with the
        // appointment itself. Example: components A (Completed) and B (eligible, pending) give B.
        if (appointment.hasMultipleComponentAppointments()) {
            onSeeAllEvent.fire(appointment);
        } else if (appointment.hasComponentAppointments()) {
            // Use the first linked appointment that can still be checked in
            for (Appointment linkedAppointment : appointment.getComponentAppointments()) {
                if (AppointmentDisplayManager.canShowEcheckin(linkedAppointment)
                        && linkedAppointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed) {
                    onTelemedicineEvent.fire(linkedAppointment);
                    return;
                }
            }
        } else {
            onDetailsEvent.fire(appointment);
        }
    }

    public void onChangeAppointment(AppointmentService.ChangeAppointmentType type) {
        // Ignored while no appointment is loaded; change types other than RESCHEDULE and CANCEL do
        // nothing.
        if (appointment == null) {
            return;
        }
        switch (type) {
            case RESCHEDULE:
                onRescheduleEvent.fire(appointment);
                break;
            case CANCEL:
                showCancelFlow(appointment);
                break;
            default:
                break;
        }
    }

    private void showCancelFlow(@NonNull Appointment appointment) {
        // The service decides the cancellation type. CALL fires onCallCancelEvent only when the
        // appointment has a visit title; without one, nothing fires.
        AppointmentService.AppointmentCancellationType type = AppointmentService.getCancellationType(appointment);
        switch (type) {
            case DIRECT:
                onCancelFlowEvent.fire(appointment);
                break;
            case REQUEST:
                onRequestCancelEvent.fire(appointment);
                break;
            case CALL:
                if (appointment.hasVisitTitle()) {
                    onCallCancelEvent.fire(appointment);
                }
                break;
            case NONE:
                onNoCancelEvent.fire(appointment);
                break;
        }
    }

    /**
     * A banner needs all three: no H2G actions in the session, an external appointment, and a
     * non-blank organization name. Then, if telemedicine is disabled, the unavailable text is
     * used; if enabled and not on demand, the partly-available text; if enabled and on demand, no
     * banner. The value is always written, so an earlier banner is cleared.
     */
    private void updateExternalBanner(@NonNull final Appointment appointment) {
        DisplayText newState = null;
        OrganizationInfo organizationInfo = getOrganizationInfo();
        String orgName = (organizationInfo == null) ? null : organizationInfo.getOrganizationName();
        if (!SessionUtil.hasH2GActions() && appointment.isExternalOrganization() && !StringUtils2.isNullOrWhiteSpace(orgName)) {
            if (!TelemedicineUtil.isTelemedicineEnabled()) {
                newState = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_external_actions_unavailable_banner, orgName);
            }
            else if (!appointment.isOnDemand()) {
                newState = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_some_actions_available_external_banner, orgName);
            }
        }
        bannerState.setValue(newState);
    }

    /**
     * Checks run in order and any failing one returns false: prompts not suppressed, visit is
     * telemedicine, cannot join yet, organization is not external, and the cannot-join reason is
     * exactly ECHECK_IN_INCOMPLETE.
     */
    private boolean requiresEcheckIn(@NonNull final Appointment appointment) {
        if (suppressJoinPrompt) {
            return false;
        }
        if (!appointment.isTelemedicine()) {
            return false;
        }
        if (appointment.canJoinVideoVisit()) {
            return false;
        }
        if (appointment.isExternalOrganization()) {
            return false;
        }
        return appointment.getCannotJoinReason() == Appointment.TelemedicineCannotJoinReason.ECHECK_IN_INCOMPLETE;
    }
}
