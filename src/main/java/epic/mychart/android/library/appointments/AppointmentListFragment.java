/*
 * Shows the patient's appointment list as sticky-header sections in a RecyclerView, built from the
 * fragment-scoped AppointmentViewModel, and turns the view model's events into dialogs and screen
 * launches. onAttach opens a FutureAppointmentFragment when the host intent carries a CSN.
 * onCreate seeds just-scheduled details from the host intent. onCreateView rebuilds sections and
 * observers, starts the view model once and registers a local broadcast receiver that refreshes
 * parts of the list. Two flags carry state between callbacks: skipNextLoginRefresh (receiver to
 * scheduling result) and hasPendingAlertUpdate (dismiss event to onDestroy).
 */
package epic.mychart.android.library.appointments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.pdfviewer.PdfFragment;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDialogs;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AppointmentRequest;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.appointments.Models.SchedulingType;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.Services.GetVisitGuideResponse;
import epic.mychart.android.library.appointments.ViewModels.AppointmentListViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentViewModel;
import epic.mychart.android.library.appointments.ViewModels.PastAppointmentsViewModel;
import epic.mychart.android.library.community.CommunityManager;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customadapters.StickyHeaderSectionAdapter.StickyHeaderBaseAdapter;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.scheduling.ScheduleStartActivity;
import epic.mychart.android.library.sharedcontrol.OrganizationInfoDialog;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A class that displays the future and recent appointments list
 */
public final class AppointmentListFragment extends MyChartBaseFragment implements VisitGuideLoadingDialogFragment.VisitGuideListener, H2GLaunchSupport {
    /**
     * Fixed set of patient-access filter names the list accepts; hasValidPatientAccess and
     * isSupportedFilter compare against it through SessionUtil.matchesAny, and wrapping it as
     * unmodifiable keeps the set from changing at runtime.
     */
    private static final Set<String> supportedFilters = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("AUTOWAITLIST", "APPTREVIEW", "RECENTAPPTS", "RECENTVISITS", "ADMISSIONS")));

    /**
     * Looked up in onCreateView; setupRecyclerView and showScheduleButton both use it, so it must
     * be assigned before either runs.
     */
    private RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView only when a context is present; updateAppointmentList hands it
     * the rebuilt sections.
     */
    private AppointmentListAdapter adapter;
    /**
     * Obtained in onCreate from ViewModelProviders scoped to this fragment. The receiver and the
     * wait-list helpers copy it to a local and skip their work when it is null.
     */
    @Nullable
    private AppointmentViewModel appointmentsViewModel;
    /**
     * Shown or hidden by updateAppointmentList according to isSchedulingEnabled; its height drives
     * the footer spacer.
     */
    private CoreButton scheduleButton;
    /**
     * Banner view; its state comes from bindBannerObservers, updateCommunityBanner and the banner
     * broadcast cases.
     */
    private CommunityDataSourceRefreshView refreshBanner;
    /**
     * Set by markAlertUpdatePending when dismissEvent fires; onDestroy then invalidates the
     * AlertManager once for the current patient access, so the invalidation waits until the
     * fragment is destroyed.
     */
    private boolean hasPendingAlertUpdate;

    /**
     * Last value pushed through loadingEvent into onCommunityBannerStateChanged. It is false until
     * then, so the banner-update broadcast is ignored before the view model has reported.
     */
    private boolean showCommunityBanner = false;
    /**
     * Set when a refresh broadcast has already reloaded the list; the next request-code-2 result
     * clears it instead of reloading a second time.
     */
    private boolean skipNextLoginRefresh = false;

    /**
     * Receives appointment list and community broadcasts.
     */
    @NonNull
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a blank action returns early, so the switch below never switches on
            // a null String, which would throw a NullPointerException.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringUtils2.isNullOrWhiteSpace(action)) {
                return;
            }

            // Actions not listed here leave the switch with no effect; all actions registered in
            // onCreateView have a case.
            switch (action) {

                //there has been a change to the appointment list caused by other means, so refresh the list
                case "epic.mychart.android.library.AppointmentListFragment.Broadcast_Refresh_Future_Appointments":
                // Both actions share one reload path.
                case "APPOINTMENT_ARRIVAL_MONITORED_APPOINTMENT_UPDATED":
                    // Copied to a local so the null check and the calls below use the same
                    // reference.
                    final AppointmentViewModel refreshViewModel = appointmentsViewModel;
                    if (refreshViewModel == null) {
                        break;
                    }

                    // Reloads the primary sections and the appointment requests; the
                    // just-scheduled section is left as it is.
                    refreshViewModel.refreshPrimary();
                    refreshViewModel.refreshAppointmentRequests();

                    // Returning from scheduling with request code 2 checks this flag and skips its
                    // own reload once.
                    skipNextLoginRefresh = true;

                    // Without a context the alert invalidation is skipped while the list reload
                    // above still happens.
                    if(context != null) {
                        AlertManager.getInstance().invalidate(context, SessionUtil.getCurrentPatientAccess());
                    }
                    break;

                // record the details of the just scheduled appointment
                case "epic.mychart.android.library.WebSchedulingActivity.Broadcast_refresh_just_scheduled":
                    final AppointmentViewModel refreshJustScheduleViewModel = appointmentsViewModel;
                    if (refreshJustScheduleViewModel == null) {
                        break;
                    }

                    // If the extra is missing, null is stored, which is the same call the clear
                    // case below makes.
                    JustScheduledDetails justScheduledDetails = intent.getParcelableExtra("justScheduledDetails");
                    refreshJustScheduleViewModel.setJustScheduledDetails(justScheduledDetails);

                    //only refetch just scheduled section
                    refreshJustScheduleViewModel.refreshJustScheduled();
                    break;

                // Clear the record of the just scheduled appointment
                case "epic.mychart.android.library.CancelAppointmentActivity.Broadcast_clear_just_scheduled":
                    AppointmentViewModel appointmentViewModel = appointmentsViewModel;
                    if (appointmentViewModel == null) {
                        break;
                    }

                    //only refetch just scheduled section
                    appointmentViewModel.setJustScheduledDetails((JustScheduledDetails)null);
                    appointmentViewModel.refreshJustScheduled();
                    break;

                //sharing with data source has changed so refresh list
                case "epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE":
                    final AppointmentViewModel communityStateViewModel = appointmentsViewModel;
                    if (communityStateViewModel == null) {
                        break;
                    }

                    //only refetch recents
                    communityStateViewModel.refreshPast();
                    break;

                //the refresh banner state has changed. this notification indicates whether it is visible and its text
                case "epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE":
                    // The refresh info is applied only while showCommunityBanner is true;
                    // otherwise the broadcast leaves the banner untouched.
                    CommunityDataSourceRefreshView.CommunityDataRefreshInfo refreshInfo = (CommunityDataSourceRefreshView.CommunityDataRefreshInfo)intent.getParcelableExtra("epic.mychart.android.library.utilities.COMMUNITY_NOTIFICATION_REFRESH_BANNER_UPDATE_KEY");
                    if (showCommunityBanner) {
                        refreshBanner.updateBannerText(refreshInfo);
                        refreshBanner.setVisibility(View.VISIBLE);
                    }
                    break;
                case "epic.mychart.android.library.utilities.SHOULD_REFRESH_H2G_DATA":
                    // Reset the banner and recompute its state.
                    refreshBanner.resetBanner();

                    updateCommunityBanner();
                    break;
                // Close this list.
                case "epic.mychart.android.library.AppointmentListFragment.Appointment_List_Close":
                    // Closes this list through finishFragment.
                    finishFragment();
                    break;
            }
        }
    };



    /**
     * Reused section list: updateAppointmentList clears and refills it on each call, one section
     * per view-model section with footerItem always last.
     */
    private final @NonNull List<StickyHeaderBaseAdapter.StickySection> listItems = new ArrayList<>();
    /**
     * Single spacer section kept at the list's end; updateHeaderOffset sets its height from the
     * schedule button and hideScheduleButton sets it to 0, so the last rows can scroll clear of
     * the button.
     */
    private final @NonNull AppointmentListAdapter.FooterSpacerSection footerItem = new AppointmentListAdapter.FooterSpacerSection(0);

    /**
     * Returns an instance of {@link AppointmentListFragment} without any arguments.
     *
     * @return an instance of {@link AppointmentListFragment} wiht no arguments
     */
    public static AppointmentListFragment newInstance() {
        return new AppointmentListFragment();
    }


    /**
     * Determines if the patient-access matches one of the supported filters for appointment lists.
     * @return True if supported patient-access exists. False otherwise or if no patient-access exists.
     */
    public static boolean hasValidPatientAccess() {
        // Without current patient access the answer is false; otherwise the patient index is
        // checked against supportedFilters.
        PatientAccess patientAccess = SessionUtil.getCurrentPatientAccess();
        if (patientAccess == null)
            return false;

        return isSupportedFilter(patientAccess.getPatientIndex());
    }

    /**
     * Determines if list supports this patient access filter value.
     * @param filter  value to test.
     * @return True if supported.
     */
    public static boolean isSupportedFilter(int filter) {
        return SessionUtil.matchesAny(supportedFilters, filter);
    }

    /**
     * Gets the default appointments activity as if it was just launched.
     *
     * @param context A context for the string lookup is needed.
     * @return Creates and returns the default intent. Returns null
     * if no valid patient-access exists.
     */
    @Nullable
    public static Intent createDefaultIntent(Context context) {
        // Passing null for both the CSN and the details means neither extra is added to the
        // intent.
        return createLaunchIntent(context, null, null);
    }

    /**
     * Returns the intent for this list. When a Contact Serial Number is given, the
     * {@link FutureAppointmentFragment} for it is opened once the list is attached.
     *
     * @param context A context for the string lookup is needed.
     * @param csnValue A Contact Serial Number to use.
     * @param justSchedDetails The details of an appointment that was just scheduled if it is available.
     * @return Creates and returns the default intent. Returns null
     * if no valid patient-access exists.
     */
    @Nullable
    public static Intent createLaunchIntent(Context context, String csnValue, JustScheduledDetails justSchedDetails) {
        // Returns null before building anything when the current patient access fails the filter
        // check, so callers must handle a null intent.
        if (!AppointmentListFragment.hasValidPatientAccess()) {
            return null;
        }
        // The extras below go on the host activity's intent, which onCreate and
        // openFutureAppointment later read back through getActivity().getIntent().
        Intent intent = ComponentActivity.createIntent(context, AppointmentListFragment.newInstance());

        // A blank CSN is left out, so openFutureAppointment returns without opening anything.
        if (!StringUtils2.isNullOrWhiteSpace(csnValue)) {
            intent.putExtra("epic.mychart.android.library.AppointmentsActivity.EXTRAS_CSN", csnValue);
        }

        // Stored under the same key that onCreate, openFutureAppointment and the just-scheduled
        // broadcast case read.
        if (justSchedDetails != null) {
            intent.putExtra("justScheduledDetails", justSchedDetails);
        }
        return intent;
    }

    /**
     * Open list or link if that one is specified in the Intent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs on attach, before onCreate, so each attach with a CSN extra in the host intent
        // starts the appointment detail screen.
        openFutureAppointment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before the intent is read, because the details found there are
        // stored on it.
        appointmentsViewModel = ViewModelProviders.of(this).get(AppointmentViewModel.class);

        Activity activity = getActivity();
        // With no activity there is no launch intent and no just-scheduled details are set.
        Intent launchIntent = (activity == null) ? null : activity.getIntent();

        if(launchIntent != null) {

            //check for just scheduled in parcelable format
            JustScheduledDetails justScheduledDetails = launchIntent.getParcelableExtra("justScheduledDetails");

            // Parcelable details take precedence; the query parameters are consulted only when
            // that extra is absent.
            if (justScheduledDetails != null) {
                appointmentsViewModel.setJustScheduledDetails(justScheduledDetails);
            } else if (launchIntent.hasExtra("queryparameters")) {
                //check for just scheduled in query parameters
                ArrayList params = launchIntent.getParcelableArrayListExtra("queryparameters");
                // The raw parameter list is turned into details by
                // JustScheduledDetails.Companion.fromParameters and stored the same way as the
                // parcelable form.
                JustScheduledDetails details = JustScheduledDetails.Companion.fromParameters(params);
                appointmentsViewModel.setJustScheduledDetails(details);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.wp_apt_appointments, container, false);

        // The views are found before setupRecyclerView and updateAppointmentList run, since both
        // use them.
        recyclerView = root.findViewById(R.id.appointments_list_recycler_view);
        scheduleButton = root.findViewById(R.id.wp_appointment_schedule_bottom_button);
        refreshBanner = root.findViewById(R.id.wp_h2g_refresh_banner);

        // Creates the adapter that updateAppointmentList then fills through setSections.
        setupRecyclerView();

        @Nullable AppointmentViewModel viewModel = appointmentsViewModel;
        if (viewModel != null) {
            // Runs on every view creation, so a recreated view gets new sections and observers for
            // the retained view model, while isStarted keeps start from running more than once.
            updateAppointmentList(viewModel);

            if (!appointmentsViewModel.isStarted()) {
                appointmentsViewModel.start();
            }
        }

        Context context = getContext();
        if (context != null) {
            // The eight actions added here are the ones refreshReceiver handles.
            IntentFilter filter = new IntentFilter();
            filter.addAction("APPOINTMENT_ARRIVAL_MONITORED_APPOINTMENT_UPDATED");
            filter.addAction("epic.mychart.android.library.AppointmentListFragment.Broadcast_Refresh_Future_Appointments");
            filter.addAction("epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE");
            filter.addAction("epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE");
            filter.addAction("epic.mychart.android.library.utilities.SHOULD_REFRESH_H2G_DATA");
            filter.addAction("epic.mychart.android.library.WebSchedulingActivity.Broadcast_refresh_just_scheduled");
            filter.addAction("epic.mychart.android.library.CancelAppointmentActivity.Broadcast_clear_just_scheduled");
            filter.addAction("epic.mychart.android.library.AppointmentListFragment.Appointment_List_Close");

            // Registered with the local broadcast manager for this app only; unregistration
            // happens in onDestroy.
            LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, filter);
        }

        // Without a theme for the current organization the layout's own background is kept.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null)
        {
            root.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Both the unregistration and the pending alert invalidation need a context; without one,
        // both are skipped.
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);

            // Flushes the alert update deferred by markAlertUpdatePending.
            if (hasPendingAlertUpdate) {
                AlertManager alertManager = AlertManager.getInstance();
                alertManager.invalidate(context, SessionUtil.getCurrentPatientAccess());
            }
        }

        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        //set ActionBar title.
        Activity activity = getActivity();
        if (activity != null) {
            // The title comes from the appointments-list feature type's display name.
            activity.setTitle(BaseFeatureType.APPOINTMENTS_LIST.getName(activity));
        }
    }

    @Override
    public void onPostLoginActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 2 comes from the scheduling launches in launchScheduling and
        // launchWebScheduling; 4 comes from cancelAppointment and cancelAppointmentSilently.
        switch (requestCode) {
            case 2:
                // Returned from scheduling. Refresh the list unless a broadcast already did.
                if (!skipNextLoginRefresh) {
                    final @Nullable AppointmentViewModel refreshViewModel = appointmentsViewModel;
                    if (refreshViewModel != null) {
                        refreshViewModel.refreshPrimary();
                        refreshViewModel.refreshJustScheduled();
                        refreshViewModel.refreshAppointmentRequests();
                    }
                } else {
                    // Clearing the flag means only the one result right after a refresh broadcast
                    // is skipped.
                    skipNextLoginRefresh = false;
                }
                
                break;
            case 4:
                //Need explicit check to make sure the cancel was successful.
                if (resultCode == 102) {

                    //We need to refresh the data
                    appointmentsViewModel.refreshPrimary();
                    appointmentsViewModel.refreshJustScheduled();
                    appointmentsViewModel.refreshAppointmentRequests();
                } else if (data != null) {
                    // A result other than 102 may carry the direct-cancel flag and the
                    // canceled list in its data.
                    boolean isDirectAppointmentCancel = data.getBooleanExtra("extras_isDirCancel", false);
                    if (isDirectAppointmentCancel) {
                        ArrayList<String> canceledAppointments = data.getStringArrayListExtra("extras_canceled_appts");
                        // The list is reloaded only when at least one canceled appointment is
                        // listed, while setBusy(false) runs whenever the direct-cancel flag is
                        // set, even with an empty list.
                        if (canceledAppointments != null && canceledAppointments.size() > 0) {
                            final @Nullable AppointmentViewModel refreshViewModel = appointmentsViewModel;
                            if (refreshViewModel != null) {
                                refreshViewModel.refreshPrimary();
                                refreshViewModel.refreshJustScheduled();
                                refreshViewModel.refreshAppointmentRequests();
                            }
                        }
                        AppointmentLocationManager.setBusy(false);
                    }
                }
                break;
        }
    }

    /**
     * Chooses the scheduling screen by the service's scheduling type.
     */
    private void launchScheduling() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        final SchedulingType schedulingType = AppointmentService.getSchedulingType();

        // The native flow uses startActivity without a request code, so no request-code-2 result
        // follows it.
        if (schedulingType == SchedulingType.NATIVE) {
            startActivity(ScheduleStartActivity.createIntent(context, ScheduleStartActivity.Origin.APPOINTMENTS_ACTIVITY));
        } else if (schedulingType == SchedulingType.WEB) {
            // The web flow goes through a deep link with request code 2 and this fragment as the
            // result target, which leads back to onPostLoginActivityResult.
            DeepLinkHandler.executeDeepLinkForResult(context, WebSchedulingActivity.buildSchedulingLinkFrom(WebSchedulingActivity.SchedulingLaunchedFrom.VISITSLIST), 2, this);
        }
    }

    /**
     * Runs when dataLoadedEvent fires; it uses the given fragment's context but this fragment as
     * the result target, and builds the launched-from link rather than the scheduling link.
     */
    private void launchWebScheduling(AppointmentListFragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        DeepLinkHandler.executeDeepLinkForResult(context, WebSchedulingActivity.buildLaunchedFromLink(WebSchedulingActivity.SchedulingLaunchedFrom.VISITSLIST), 2, this);
    }

    /**
     * Updates community sharing banner and shows it if necessary
     */
    private void updateCommunityBanner() {
        // When async loading is available, this branch sets the community manager's last status
        // and triggers a community refresh without changing the banner itself; otherwise it fills
        // the banner text and shows it directly.
        if (showCommunityBanner) {
            if (CommunityUtil.isAsyncLoadingAvailable()) {
                CommunityManager.getInstance().setLastStatus("70");
                CommunityManager.refresh(getContext());
            } else {
                refreshBanner.updateBannerText();
                refreshBanner.setVisibility(View.VISIBLE);
            }
        } else {
            // A hidden banner takes no space because GONE is used.
            refreshBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Initializes the components for the {@link RecyclerView}
     * used by {@link AppointmentListFragment}
     */
    private void setupRecyclerView() {
        // Without a context no adapter is created and the recycler view is left unset.
        Context context = getContext();
        if (context == null) {
            return;
        }

        adapter = new AppointmentListAdapter(context);
        RecyclerView.LayoutManager layoutManager = new AppointmentListLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void updateAppointmentList(@Nullable AppointmentViewModel viewModel) {
        if (viewModel == null) {
            return;
        }

        // Removes every binding this fragment holds before binding again, so repeated calls from
        // onCreateView do not stack duplicate observers.
        BindingRegistry.removeBindingsFromObserver(this);
        listItems.clear();

        // One adapter section is created per view-model section, in the view model's order.
        for (AppointmentListViewModel section : viewModel.viewModels) {
            AppointmentListAdapter.AppointmentListSection sectionItem;
            // Past-appointment view models get the refreshing section type; all others get the
            // plain section.
            if (section instanceof PastAppointmentsViewModel) {
                sectionItem = new AppointmentListAdapter.RefreshingAppointmentSection();
            } else {
                sectionItem = new AppointmentListAdapter.AppointmentListSection();
            }

            // attachTo links the section to its view model before it is added to the list.
            sectionItem.attachTo(section);
            listItems.add(sectionItem);
        }

        // Make sure the spacing for the schedule button works as expected.
        listItems.add(footerItem);
        // The adapter receives the shared listItems list, which the next call clears and rebuilds.
        adapter.setSections(listItems);

        // The scheduling flag decides whether the bottom button and its spacer are shown.
        if (viewModel.isSchedulingEnabled) {
            showScheduleButton();
        }
        else {
            hideScheduleButton();
        }

        // Observers are bound after the sections are in place; the handlers they call expect the
        // adapter and views to be ready.
        bindLoadingObservers(viewModel);
        bindCoreObservers(viewModel);
        bindAppointmentObservers(viewModel);
        bindWaitListObservers(viewModel);
        bindBannerObservers(viewModel);
    }

    private void showScheduleButton() {
        this.scheduleButton.setVisibility(View.VISIBLE);
        // A click on the schedule button goes to onRefreshClicked, which calls launchScheduling.
        this.scheduleButton.setOnClickListener(this::onRefreshClicked);
        this.scheduleButton.setRecyclerView(recyclerView);

        // The margin dimension is rounded to whole pixels; without a context it is 0 and the
        // spacer equals the button height.
        @Px final int verticalMargin = getContext() != null ? Math.round(getContext().getResources().getDimension(R.dimen.wp_general_margin)) : 0;

        // The spacer is recomputed on each global layout pass, because the button's height is only
        // known after layout.
        scheduleButton.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateHeaderOffset(verticalMargin));
    }

    /**
     * Spacer height is button height plus a margin above and below; a 48 px button with a 16 px
     * margin gives 48 + 2 × 16 = 80 px.
     */
    private void updateHeaderOffset(@Px int margin) {
        int refreshHeight = this.scheduleButton.getHeight();
        int spacerHeight = refreshHeight + 2 * margin;

        this.footerItem.setSpacerType(spacerHeight);
    }

    private void hideScheduleButton() {
        this.scheduleButton.setVisibility(View.GONE);
        // A hidden button leaves no gap at the end of the list.
        this.footerItem.setSpacerType(0);
    }

    private void bindLoadingObservers(@NonNull AppointmentViewModel viewModel) {
        //bind the visit guide load event to show the loading dialog.
        viewModel.actionEvent.bind(this, object -> showLoadingIndicator((AppointmentListFragment) object));
    }

    //region Appointment List Event Observers
    private void bindCoreObservers(@NonNull AppointmentViewModel viewModel) {
        // modelEvent delivers an AppointmentRequest to launchCustomFeature; dataLoadedEvent starts
        // web scheduling.
        viewModel.modelEvent.bind(this, this::launchCustomFeature);
        viewModel.dataLoadedEvent.bind(this, object -> launchWebScheduling((AppointmentListFragment) object));
    }

    private void bindAppointmentObservers(@NonNull AppointmentViewModel viewModel) {
        // Each handler receives the observer fragment as its first argument, which lets these be
        // static and reach the fragment only through that parameter.
        viewModel.requestCancelEvent.bind(this, AppointmentListFragment::cancelAppointmentSilently);
        viewModel.directCancelEvent.bind(this, AppointmentListFragment::cancelAppointment);
        viewModel.offerEvent.bind(this, AppointmentListFragment::rescheduleAppointment);
        // Dismissals only mark an alert update as pending; the invalidation itself waits for
        // onDestroy.
        viewModel.dismissEvent.bind(this, object -> markAlertUpdatePending((AppointmentListFragment) object));

        // These five events each open a different screen or dialog for the appointment they carry.
        viewModel.appointmentViewEvent.bind(this, AppointmentListFragment::openLocationManager);
        viewModel.appointmentSelectedEvent.bind(this, AppointmentListFragment::openWebCheckIn);
        viewModel.callCancelEvent.bind(this, AppointmentListFragment::openAppointmentDetails);
        viewModel.appointmentCancelEvent.bind(this, AppointmentListFragment::openAvsWebView);
        viewModel.appointmentChangedEvent.bind(this, AppointmentListFragment::openAppointmentAvs);

        // bindAndFire applies the current loading state at once, so a view recreated mid-load
        // shows the dialog right away.
        viewModel.isLoadingState.bindAndFire(this, AppointmentListFragment::updateLoadingDialog);
    }

    private void bindWaitListObservers(@NonNull AppointmentViewModel viewModel) {
        // waitListEntrySelected leads to the accept dialog and waitListDeclined to the decline
        // dialog.
        viewModel.waitListEntrySelected.bind(this, AppointmentListFragment::openWaitListEntry);
        viewModel.waitListDeclined.bind(this, AppointmentListFragment::showWaitListDetails);

        //live cycle for showing a response to the alert when interacting with a wait list entry.
        viewModel.waitListErrorEvent.bind(this, AppointmentListFragment::onWaitListError);
        viewModel.offerResponseEvent.bind(this, AppointmentListFragment::showAppointmentNotification);
    }

    private void bindBannerObservers(@NonNull AppointmentViewModel viewModel) {
        // The banner is wired to the view model before the banner events are bound.
        refreshBanner.setupBanner(viewModel);
        // appointmentDetailEvent opens the organization info dialog, loadingEvent updates the
        // banner state and refreshViewEvent opens the account management screen.
        viewModel.appointmentDetailEvent.bind(this, AppointmentListFragment::showOrganizationInfo);
        viewModel.loadingEvent.bind(this, this::onCommunityBannerStateChanged);
        viewModel.refreshViewEvent.bind(this, object -> openCommunityUpdate((AppointmentListFragment) object));
    }
    //endregion

    private void openFutureAppointment() {
        // Reads the CSN from the host activity's intent, where createLaunchIntent put it.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        String csnValue = intent.getStringExtra("epic.mychart.android.library.AppointmentsActivity.EXTRAS_CSN");
        if (StringUtils2.isNullOrWhiteSpace(csnValue)) {
            return;
        }

        // The detail screen opens only when FutureAppointmentFragment reports the feature as
        // supported; the just-scheduled details travel along with the CSN.
        if (FutureAppointmentFragment.isFeatureSupported()) {
            JustScheduledDetails justSchedDetails = intent.getParcelableExtra("justScheduledDetails");
            startActivity(FutureAppointmentFragment.createIntent(activity, csnValue, false, null, null, justSchedDetails));
        }
    }

    private void onCommunityBannerStateChanged(AppointmentListFragment fragment, @Nullable Boolean showBanner) {
        // A null value is ignored, so the previous banner state stays.
        if (showBanner != null) {
            showCommunityBanner = showBanner;
            fragment.updateCommunityBanner();
        }
    }

    private static void updateLoadingDialog(AppointmentListFragment fragment, @Nullable Boolean isMultiple, @Nullable Boolean isLoading) {
        Context context = fragment.getContext();
        // The dialog is hidden when there is no context or the loading flag is null or false, and
        // shown with the generic loading message only when it is true.
        if (context == null || isLoading == null || !isLoading) {
            fragment.hideLoadingDialog();
        } else {
            fragment.showLoadingDialog(context.getString(R.string.wp_generic_loading_info_message));
        }
    }

    private static void showLoadingIndicator(AppointmentListFragment fragment) {
        // The dialog is built before the activity check, so with no activity it is created but
        // never shown.
        VisitGuideLoadingDialogFragment newDialog = VisitGuideLoadingDialogFragment.newInstance();
        newDialog.setListener(fragment);

        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        // The dialog is not retained across configuration changes.
        newDialog.setRetainInstance(false);
        newDialog.show(activity.getSupportFragmentManager(), "appointments.pvgloading");
    }

    @Override
    public void onVisitGuideResponse(GetVisitGuideResponse visitGuide) {
        // Nothing opens when the response or the context is missing.
        if(visitGuide != null && getContext() != null) {
            // The visit-guide bytes are shown in a PdfFragment hosted in a new ComponentActivity.
            PdfFragment frag = PdfFragment.newInstance(getContext(), visitGuide.getBytes(), null, true);
            Intent intent = ComponentActivity.createIntent(getContext(), frag);
            startActivity(intent);
        }
    }

    /**
     * Bound as the schedule button's click listener; the view argument is not needed.
     */
    private void onRefreshClicked(View view) {
        launchScheduling();
    }

    private void markAlertUpdatePending(AppointmentListFragment fragment) {
        // The flag is only read in onDestroy.
        hasPendingAlertUpdate = true;
    }

    private void launchCustomFeature(AppointmentListFragment fragment, AppointmentRequest request) {
        // Needs an attached activity to launch the feature; without one the request is dropped.
        if (getActivity() == null) {
            return;
        }

        // The feature is built from the request's additional actions and order id and launched
        // with the defaults passed below.
        CustomFeature feature = CustomFeature.createWithTitle(request.getAdditionalActions(), true, request.getOrderId());
        feature.launchWithOptions(getActivity(), null, null, null, true);
    }

    /**
     * Launches the cancel appointment screen.
     * @param fragment  Current view.
     * @param appt      Appointment to cancel; ignored if null.
     */
    private static void cancelAppointment(AppointmentListFragment fragment, Appointment appt) {
        // Both cancel variants start the same activity with request code 4 and differ only in the
        // boolean passed to createIntent.
        Context ctx = fragment.getContext();

        if (ctx != null && appt != null) {
            fragment.startActivityForResult(CancelAppointmentActivity.createIntent(ctx, appt, true), 4);
        }
    }

    private static void cancelAppointmentSilently(AppointmentListFragment fragment, Appointment appt) {
        Context ctx = fragment.getContext();

        // As in cancelAppointment, nothing starts without a context and an appointment.
        if (ctx != null && appt != null) {
            fragment.startActivityForResult(CancelAppointmentActivity.createIntent(ctx, appt, false), 4);
        }
    }

    private static void rescheduleAppointment(AppointmentListFragment fragment, AppointmentViewModel.OfferEvent apptOffer) {
        // A null offer or a missing context ends here without opening anything.
        if (fragment.getContext() == null ||  apptOffer == null) {
            return;
        }

        Appointment appt = apptOffer.appointment;
        // The offer's wait-list entry is set on the appointment object itself before the detail
        // screen receives it.
        appt.setWaitListEntry(apptOffer.entry);
        if (FutureAppointmentFragment.isFeatureSupported()) {
            // Display appt details frag with this appt
            Intent apptDetailsIntent = FutureAppointmentFragment.createIntent(fragment.getContext(), appt);
            // A null intent from createIntent means no screen is started.
            if (apptDetailsIntent == null) {
                return;
            }

            fragment.startActivity(apptDetailsIntent);
        }
    }

    /**
     * Shows the cancel-by-phone dialog for the appointment the event carries.
     */
    private static void openAppointmentDetails(AppointmentListFragment fragment, Appointment event) {
        Context context = fragment.getContext();
        if (context != null && event != null) {
            AppointmentDialogs.showCancelPhoneDialog(context, event);
        }
    }

    private static void showOrganizationInfo(AppointmentListFragment fragment, Appointment appointment) {
        // The dialog needs organization info, so appointments without it open nothing.
        if (fragment.getContext() != null && appointment != null && appointment.getOrganizationInfo() != null) {
            Context context = fragment.getContext();
            // The fragment's context is cast to FragmentActivity to reach its support fragment
            // manager.
            OrganizationInfoDialog.newInstance(appointment.getOrganizationInfo(), appointment.getVisitTypeDisplay().getString(context), true)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "OrganizationInfoPopup");
        }
    }

    /**
     * A null appointment opens nothing.
     */
    private static void openAvsWebView(AppointmentListFragment fragment, Appointment appointment) {
        if (appointment == null) {
            return;
        }
        // The third argument is true for every AVS type other than MobileOptimized, and the fourth
        // is true only for past admissions.
        Intent intent =  AppointmentAvsWebViewActivity.createAvsIntentHideTabs(fragment.getContext(), appointment.getCsn(), appointment.getOrganizationInfo(), appointment.getAvsType() != Appointment.AvsType.MobileOptimized, appointment.getVisitCategory() == Appointment.VisitCategory.PastAdmission);
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    private static void openAppointmentAvs(AppointmentListFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();

        if (appointment == null || context == null) {
            return;
        }

        Intent intent = null;
        // Order of choice: a reference id opens visit details, then a mobile-optimized AVS with a
        // CSN opens the AVS screen, then clinical information runs a deep link; if none applies,
        // nothing opens.
        if (!StringUtils2.isNullOrWhiteSpace(appointment.getReferenceId())) {
            intent = AppointmentAvsWebViewActivity.createVisitDetailsIntent(context, appointment.getReferenceId(), appointment.getOrganizationInfo());
        } else if (appointment.getAvsType() == Appointment.AvsType.MobileOptimized && !StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            intent = AppointmentAvsWebViewActivity.createAvsIntent(context, appointment.getCsn(), appointment.getOrganizationInfo(), appointment.getVisitCategory() == Appointment.VisitCategory.PastAdmission, appointment.isClinicalInformationAvailable(), appointment.isNotesOnly(), null);
        } else if (AppointmentDisplayManager.hasClinicalInformation(appointment)) {
            // The deep link is built from the appointment's raw date and carries its external
            // organization info.
            String appointmentUrl = new WPAPIActivityIdentifier.AppointmentAVS(appointment.getRawDate()).deepLinkUrl();
            DeepLink deepLink = new DeepLink(appointmentUrl);
            deepLink.setExternalOrgInfo(appointment.getOrganizationInfo());
            DeepLinkHandler.executeWPDeepLink(context, deepLink);
            // The deep link is executed directly, so this branch returns instead of reaching the
            // intent check.
            return;
        }

        if (intent == null) {
            return;
        }

        fragment.startActivity(intent);
    }

    private static void openLocationManager(AppointmentListFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();

        if (context == null || appointment == null) {
            return;
        }

        // The check-in intent carries the CSN, the arrival start date and the current patient
        // access; it is started from the context rather than the fragment.
        Intent intent = AppointmentLocationManager.createCheckInIntent(context, appointment.getCsn(), MonitoredForArrivalAppointment.getArrivalStartDate(appointment), SessionUtil.getCurrentPatientAccess(), false, true);
        context.startActivity(intent);
    }

    private static void openWebCheckIn(AppointmentListFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        // A missing appointment or a blank CSN shows the generic server error toast instead of
        // opening check-in.
        if (appointment == null || StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            Toast.makeText(context, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            return;
        }

        DeepLinkHandler.executeWPDeepLink(context, WebCheckInOnlineActivity.createCheckInRequest(appointment));
    }

    private static void openWaitListEntry(AppointmentListFragment fragment, WaitListEntry entry) {
        Context context = fragment.getContext();
        if (context == null || entry == null) {
            return;
        }

        // Confirming the accept dialog calls submitWaitListEntry, which passes the entry to
        // acceptWaitListEntry.
        AppointmentDialogs.showAcceptWaitListOfferDialog(context, entry, () -> submitWaitListEntry(fragment, entry));
    }

    private static void showWaitListDetails(AppointmentListFragment fragment, WaitListEntry entry) {
        Context context = fragment.getContext();
        if (context == null || entry == null) {
            return;
        }

        // Confirming the decline dialog calls selectWaitListEntry, which passes the entry to
        // declineWaitListEntry.
        AppointmentDialogs.showDeclineWaitListOfferDialog(context, entry, () -> selectWaitListEntry(fragment, entry));
    }

    private static void submitWaitListEntry(AppointmentListFragment fragment, WaitListEntry entry) {
        // The view model is read when the dialog is confirmed, not when it opened.
        @Nullable AppointmentViewModel model = fragment.appointmentsViewModel;
        if (model != null) {
            model.acceptWaitListEntry(entry);
        }
    }

    private static void selectWaitListEntry(AppointmentListFragment fragment, WaitListEntry entry) {
        // As in submitWaitListEntry, nothing happens when the view model is null.
        @Nullable AppointmentViewModel model = fragment.appointmentsViewModel;
        if (model != null) {
            model.declineWaitListEntry(entry);
        }
    }

    private static void onWaitListError(AppointmentListFragment fragment, ServiceError error) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // The failure dialog is shown first, then the alerts for the current patient access are
        // invalidated.
        AppointmentDialogs.showSchedulingFailedDialog(context);

        AlertManager alertManager = AlertManager.getInstance();
        alertManager.invalidate(context, SessionUtil.getCurrentPatientAccess());
    }

    private static void showAppointmentNotification(AppointmentListFragment fragment, AppointmentViewModel.RespondToOfferEvent offerEvent) {
        Context context = fragment.getContext();
        if (context == null || offerEvent == null) {
            return;
        }

        // The dialog reports the service response and whether the offer was accepted.
        AppointmentDialogs.showRespondToOfferResult(context, offerEvent.response, offerEvent.accepted);

        AlertManager alertManager = AlertManager.getInstance();
        alertManager.invalidate(context, SessionUtil.getCurrentPatientAccess());
    }

    private static void openCommunityUpdate(AppointmentListFragment fragment) {
        //NOTE: we can have a null intent so ignore it
        Intent intent = CommunityUtil.getManageMyAccountsIntent(fragment.getContext(), IH2GManageMyAccountComponentAPI.CommunityUpdateContext.APPOINTMENTS);

        if (intent != null) {
            fragment.startActivity(intent);
        }
    }

    // region H2G

    @Override
    public boolean supportsH2GLaunchContext() {
        // Declares that this screen supports the H2G launch context.
        return true;
    }

    @Override
    public boolean launchesH2GContextLocally() {
        // Declares that the H2G context is launched locally by this screen.
        return true;
    }

    // endregion
}
