/*
 * Shows the details of one upcoming appointment. It takes the appointment key from a deep link's
 * query parameters or from intent extras and hands it to a fragment-scoped details view model. It
 * then renders the model's section list as views built by reflection inside a vertical layout.
 * Control mostly flows back from the model: the bind methods route each model event to a handler
 * that opens a dialog, web flow or activity, and results return through onActivityResult or
 * onPostLoginActivityResult, usually ending in a refresh. Inner helpers join video visits, load
 * extra links, ask for notification permission and hold the scroll position while sections change.
 */
package epic.mychart.android.library.appointments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.model.IntRange2;
import com.brivitra.patientengagement.core.model.VideoLinkViewModel;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.EventObserver;
import com.brivitra.patientengagement.core.mvvmObserver.ListObserver;
import com.brivitra.patientengagement.core.pdfviewer.PdfFragment;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.VideoCardView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.Device;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDialogs;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.Services.GetVisitGuideResponse;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel2;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel2.DialogContent;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel2.FeatureSelection;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel2.MapLocation;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel2.OrganizationLocation;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel2.SectionStateManager.SectionState;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.AppointmentViewModel;
import epic.mychart.android.library.appointments.Views.AppointmentInfoBindable;
import epic.mychart.android.library.appointments.Views.BaseAppointmentSelectionDialog;
import epic.mychart.android.library.appointments.Views.CopayDetailDialog;
import epic.mychart.android.library.appointments.Views.EcheckinDetailDialog;
import epic.mychart.android.library.appointments.Views.QuestionnaireDetailDialog;
import epic.mychart.android.library.appointments.Views.StartVideoButton;
import epic.mychart.android.library.appointments.Views.VideoConnectingView;
import epic.mychart.android.library.billing.WebBillPaymentActivity;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.custominterfaces.OnCompleteListener;
import epic.mychart.android.library.customobjects.AlertInfo2;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.activities.AppointmentArrivalSetupActivity;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.springboard.ExtensibilityRequests;
import epic.mychart.android.library.telemedicine.GetProviderStatusResponse;
import epic.mychart.android.library.telemedicine.TelehealthWaitingRoomActivity;
import epic.mychart.android.library.telemedicine.TelemedicineUtil;
import epic.mychart.android.library.utilities.Calendar2;
import epic.mychart.android.library.utilities.FeatureLoader;
import epic.mychart.android.library.utilities.MapsUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.webapp.Parameter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the popup and visit-guide listener interfaces so those dialogs can call back here,
 * and Observer of VideoResponse so loadVideoLink can pass this fragment as the observer of the
 * video link result.
 */
public class FutureAppointmentFragment extends MyChartBaseFragment implements VisitGuideLoadingDialogFragment.VisitGuideListener, EcheckinDetailDialog.EcheckinListener, QuestionnaireDetailDialog.QuestionnaireListener, CopayDetailDialog.CopayDetailListener,
        Observer<VideoResponse>, H2GLaunchSupport {
    /**
     * The single feature key checked by isSupported, held in an unmodifiable set because
     * SessionUtil.matchesAny takes a set.
     */
    private static final Set<String> detailsFeatureSet = Collections.unmodifiableSet(new HashSet<>(Collections.singletonList("APPTDETAILS")));
    /**
     * Obtained in onCreate through ViewModelProviders scoped to this fragment, so it survives
     * configuration changes; handlers still null-check it because events and results can arrive
     * around its creation.
     */
    @Nullable
    private AppointmentDetailsViewModel2 viewModel;

    /**
     * Weak reference to the composite popup currently shown, so holding it does not keep a
     * dismissed dialog alive; refreshPopup, updatePopup and clearPopup act only when it still
     * resolves.
     */
    @Nullable
    private WeakReference<BaseAppointmentSelectionDialog> popupRef;
    /**
     * Which composite popup is open, or null for none; saved in instance state so onCreateView can
     * tell whether a dialog restored under the popup tag should be reattached or dismissed.
     */
    @Nullable
    private CompositeAppointmentSelectionPopupType popupType;

    private LinearLayout sectionsLayout;
    private TextView externalActionsLabel;
    private ComponentHost componentHost;
    private StartVideoButton startVideoButton;
    private VideoConnectingView videoConnectingView;
    private NestedScrollView scrollView;
    /**
     * Set from a deep link's startVideoVisit parameter in onCreate and consumed once by
     * updateStartVideo, which clears it before joining so the join happens a single time.
     */
    private boolean startVideoVisit;
    /**
     * True from launching a scheduling or reschedule deep link until handleWebSchedulingResult
     * handles its result; while true, the broadcast receiver and onCreateView skip automatic
     * refreshes so the returned appointment key can drive the reload instead.
     */
    private boolean webSchedulingInFlight;
    @NonNull
    private final AppointmentLinksLoader linksLoader = new AppointmentLinksLoader();
    @NonNull
    private final ScrollToHelper scrollHelper = new ScrollToHelper();
    @NonNull
    private final TelemedicineJoinHelper telemedicineHelper = new TelemedicineJoinHelper(this);
    /**
     * Built during construction, which is when its registerForActivityResult call runs; the
     * Activity Result API requires registration before the fragment reaches the created state.
     */
    @NonNull
    private final NotificationPermissionHelper notificationHelper = new NotificationPermissionHelper();
    private VideoCardView videoCardView;
    /**
     * Once onChanged has set up the video card from a response, later prompts only show the card
     * again instead of reloading the video link.
     */
    private boolean videoResponseReceived = false;

    /**
     * Registered in onCreate for two local broadcast actions and unregistered in onDestroy; only
     * the arrival status change action triggers work here.
     */
    @NonNull
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            //This action was sent by local broadcast
            String action = intent.getAction();
            // A blank action would match no case, so returning early keeps the switch from seeing
            // null, which a switch on a String cannot take.
            if (StringUtils2.isNullOrWhiteSpace(action)) {
                return;
            }
            switch (action) {
                case "APPOINTMENT_ARRIVAL_STATUS_CHANGED":
                    AppointmentDetailsViewModel2 model = viewModel;
                    if (model == null) {
                        return;
                    }

                    // While a scheduling flow started here is open, the refresh is skipped;
                    // handleWebSchedulingResult reloads the appointment when that flow returns.
                    if (!webSchedulingInFlight) {
                        model.refreshAppointment(context);
                    }
                    break;
            }
        }
    };

    /**
     * Identifies which composite selection popup is shown; being an enum it is Serializable, which
     * lets onSaveInstanceState store it directly.
     */
    public enum CompositeAppointmentSelectionPopupType {
        ECHECKIN,
        COPAY,
        QUESTIONNAIRE
    }

    /**
     * Checks the feature key against the current session without a specific version.
     */
    public static boolean isFeatureSupported() {
        return isSupported(null);
    }

    public static FutureAppointmentFragment newInstance() {
        return new FutureAppointmentFragment();
    }

    /**
     * Returns null when the details feature is unavailable, so every caller must handle a null
     * intent before starting it.
     */
    @Nullable
    public static Intent createIntent(@NonNull Context context) {
        if (!isFeatureSupported()) {
            return null;
        }

        return ComponentActivity.createIntent(context, newInstance());
    }

    /**
     * Convenience overload that copies the key fields out of an appointment and always marks the
     * CSN as not encrypted.
     */
    @Nullable
    public static Intent createIntent(@NonNull Context context, @NonNull Appointment appointment) {
        return createIntent(context, appointment.getCsn(),
                false, appointment.getOrganizationInfo(), appointment.getWaitListEntry(), appointment.getJustScheduledDetails());
    }

    /**
     * The extra keys written here are the ones onCreate reads in its non-deep-link branch;
     * renaming one side without the other leaves the view model without a CSN.
     */
    @Nullable
    @SuppressWarnings("SameParameterValue")
    public static Intent createIntent(@NonNull Context context, @Nullable String csn, boolean isCsnEncrypted, @Nullable OrganizationInfo organizationInfo, @Nullable WaitListEntry waitListEntry, JustScheduledDetails justScheduledDetails) {
        if (!isFeatureSupported()) {
            return null;
        }
        Intent intent = ComponentActivity.createIntent(context, newInstance());
        intent.putExtra("extras_csn", csn);
        intent.putExtra("extras_is_encrypted", isCsnEncrypted);
        intent.putExtra("extras_organization_info", organizationInfo);
        intent.putExtra("extras_wait_list_entry", waitListEntry);
        intent.putExtra("justScheduledDetails", justScheduledDetails);
        return intent;
    }

    /**
     * Sets the host activity's title to the appointments list feature's display name rather than a
     * details-specific title.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(BaseFeatureType.APPOINTMENTS_LIST.getName(activity));
        }
    }

    /**
     * Handles results started directly by this fragment; each matching case ends in a refresh of
     * the appointment so its details reflect what the launched screen changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 18420 is the one used when the arrival setup activity is started from
        // onArrivalSetupEvent; location monitoring is updated before the appointment is refreshed.
        if (requestCode == 18420 && resultCode == Activity.RESULT_OK) {
            AppointmentLocationManager.dispatchUpdate(getActivity());
            if (viewModel != null && getContext() != null) {
                viewModel.refreshAppointment(getContext());
            }
        }

        if (requestCode == 15 && resultCode == Activity.RESULT_OK && viewModel != null && getContext() != null) {
            // A questionnaire was just completed
            viewModel.refreshAppointment(getContext());
        }

        // Request code 13 is the code passed when onCheckInClicked launches check-in.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK && viewModel != null && getContext() != null) {
            viewModel.refreshAppointment(getContext());
        }

        // Refresh after returning from the video visit participants page, whether it was completed or canceled.
        if (requestCode == 19 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) && viewModel != null && getContext() != null) {
            viewModel.refreshAppointment(getContext());
        }
    }

    /**
     * The host is kept only when the activity implements ComponentHost; otherwise componentHost
     * stays null and that null is what onCreateView hands to the video card.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            this.componentHost = (ComponentHost) context;
        }
    }

    /**
     * Reads saved state first, then the launch intent, then registers for broadcasts; the view
     * model must exist before setLoadParameters is called in either intent branch.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the view model
        viewModel = ViewModelProviders.of(this).get(AppointmentDetailsViewModel2.class);
        // Initial Load
        boolean arrived = false;
        // Only onSaveInstanceState writes arrived_appointment, and it always writes it, so its
        // presence marks a restored instance; the scheduling flag is written only when true, so
        // getBoolean's default false applies otherwise.
        if (savedInstanceState != null && savedInstanceState.containsKey("arrived_appointment")) {
            arrived = savedInstanceState.getBoolean("arrived_appointment");
            webSchedulingInFlight = savedInstanceState.getBoolean("web_scheduling_activity_in_flight");
        }
        Activity activity = getActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        startVideoVisit = false;
        String organizationId = null;
        // Deep-link launches carry a queryparameters list; any other launch falls through to the
        // plain extras branch below.
        if (intent != null && intent.hasExtra("queryparameters")) {
            // Coming from a deep link... pull out the navigation parameters. Currently, only the
            // parameters shown below are supported, and any additional parameters will be ignored.
            ArrayList<Parameter> params = intent.getParcelableArrayListExtra("queryparameters");

            JustScheduledDetails justScheduledDetails = JustScheduledDetails.Companion.fromParameters(params);

            String csn = null;
            boolean isCsnEncrypted = false;
            boolean shouldArrivalNotify = false;
            // Parameters are read in order and later ones win. For example, ecsn=X followed by
            // isCsnEncrypted=false ends with csn X and isCsnEncrypted false, while the reverse
            // order ends with isCsnEncrypted true.
            for (Parameter p : params) {
                String name = p.getName();
                if ("csn".equalsIgnoreCase(name)) {
                    csn = p.getValue();
                } else if ("isCsnEncrypted".equalsIgnoreCase(name)) {
                    isCsnEncrypted = Boolean.parseBoolean(p.getValue());
                } else if ("ecsn".equalsIgnoreCase(name)) {
                    csn = p.getValue();
                    isCsnEncrypted = true;
                } else if ("h2g_org_id".equalsIgnoreCase(name)) {
                    organizationId = p.getValue();
                } else if ("ArriveAppointment".equalsIgnoreCase(name)) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric value; 1
                    // turns arrival notification on and any other number turns it off.
                    shouldArrivalNotify = (Integer.parseInt(p.getValue()) == 1);
                } else if ("startVideoVisit".equalsIgnoreCase(name)) {
                    // Auto-start is honored only on a fresh launch or when the saved flag is still
                    // true. After updateStartVideo has consumed it, the saved value is false, so
                    // recreating the fragment does not join the visit a second time.
                    if (Boolean.parseBoolean(p.getValue()) && (savedInstanceState == null || !savedInstanceState.containsKey("extras_startVideoVisit") || savedInstanceState.getBoolean("extras_startVideoVisit"))) {
                        startVideoVisit = true;
                    }
                }
            }

            // A deep link without a usable CSN cannot load anything, so the host activity is
            // finished instead.
            if (!StringUtils2.isNullOrWhiteSpace(csn)) {
                OrganizationInfo organizationInfo = null;
                if (!StringUtils2.isNullOrWhiteSpace(organizationId)) {
                    // An organization is attached only when the deep link names one, and it is
                    // built from the id alone.
                    organizationInfo = new OrganizationInfo(organizationId, null, true);
                }
                // Deep links carry no wait list entry, and the restored arrived flag is passed
                // along so a recreated screen does not repeat the arrival notification it already
                // handled.
                viewModel.setLoadParameters(csn, isCsnEncrypted, organizationInfo, null, justScheduledDetails, shouldArrivalNotify, arrived);
            } else {
                getActivity().finish();
            }

        } else {
            Bundle bundle = intent == null ? null : intent.getExtras();

            if (bundle != null) {
                // If any extra has an unexpected type, the cast throws, the exception is
                // swallowed, and setLoadParameters is never called for this launch.
                try {
                    String csn = bundle.getString("extras_csn");
                    OrganizationInfo organizationInfo = (OrganizationInfo) bundle.get("extras_organization_info");
                    WaitListEntry waitListEntry = (WaitListEntry) bundle.get("extras_wait_list_entry");
                    boolean isCsnEncrypted = bundle.getBoolean("extras_is_encrypted");
                    JustScheduledDetails justScheduledDetails = (JustScheduledDetails) bundle.getParcelable("justScheduledDetails");
                    // The extras path never asks for an arrival notification and always passes
                    // arrived as false.
                    viewModel.setLoadParameters(csn, isCsnEncrypted, organizationInfo, waitListEntry, justScheduledDetails, false, false);
                } catch (ClassCastException cce) {
                }

            }
        }

        // Register to receive local broadcast events.
        Context context = getContext();
        // Registration needs a context; the filter includes the refresh-appointments action that
        // sendRefreshBroadcast also sends, though the receiver acts only on arrival changes.
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("APPOINTMENT_ARRIVAL_STATUS_CHANGED");
            filter.addAction("epic.mychart.android.library.AppointmentListFragment.Broadcast_Refresh_Future_Appointments");
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view hierarchy, restores or dismisses a leftover popup, binds all model
        // observers and starts a refresh.
        View baseView = inflater.inflate(R.layout.wp_apt_future_appointment, container, false);

        // The organization's branded background is applied only when a theme is available;
        // otherwise the layout's own background stays.
        IPETheme iPETHeme = SessionManager.getThemeForCurrentOrganization();
        if (iPETHeme != null) {
            baseView.setBackgroundColor(iPETHeme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        scrollView = baseView.findViewById(R.id.wp_future_appointment_scroll_view);
        sectionsLayout = baseView.findViewById(R.id.wp_future_appointment_sections_linear_layout);
        videoCardView = baseView.findViewById(R.id.wp_video_card_container);
        externalActionsLabel = baseView.findViewById(R.id.wp_future_appointment_external_actions_unavailable_label);

        startVideoButton = baseView.findViewById(R.id.wp_start_video_button);
        videoConnectingView = baseView.findViewById(R.id.wp_video_connecting_view);
        final View startVideoSpacer = baseView.findViewById(R.id.wp_scrollview_bottom_spacer);
        // The video card receives whatever onAttach stored, which may be null.
        videoCardView.setComponentHost(componentHost);
        // Runs on every layout pass so the bottom spacer keeps tracking the start button's height
        // as the button appears, disappears or resizes.
        startVideoButton.getViewTreeObserver().addOnGlobalLayoutListener(() -> syncSpacerHeight(startVideoSpacer));
        // Starts from a blank state; the observers bound below immediately fill sections and show
        // whichever controls the model's current values call for.
        resetViews();

        // Bind the views
        if (viewModel != null && getContext() != null) {
            if (savedInstanceState != null) {
                popupType = (CompositeAppointmentSelectionPopupType) savedInstanceState.getSerializable("active component popup type bundle key");
            }

            FragmentManager fragmentManager = getFragmentManager();
            // After recreation the FragmentManager restores dialogs under their tags, so a popup
            // shown before the configuration change can be found here.
            Fragment dialogFragment = fragmentManager == null ? null : fragmentManager.findFragmentByTag("composite appointment popup dialog tag");
            if (dialogFragment instanceof BaseAppointmentSelectionDialog) {
                BaseAppointmentSelectionDialog dialog = (BaseAppointmentSelectionDialog) dialogFragment;
                if (popupType == null) {
                    // A tag exists, but no popup is active.
                    dialog.dismiss();
                } else {
                    // The restored dialog still refers to the listener of an earlier fragment
                    // instance, so the listener is reset to this one when its class matches the
                    // saved popup type.
                    switch (popupType) {
                        case COPAY:
                            if (dialog instanceof CopayDetailDialog) {
                                ((CopayDetailDialog) dialog).setListener(this);
                            }
                            break;
                        case ECHECKIN:
                            if (dialog instanceof EcheckinDetailDialog) {
                                ((EcheckinDetailDialog) dialog).setListener(this);
                            }
                            break;
                        case QUESTIONNAIRE:
                            if (dialog instanceof QuestionnaireDetailDialog) {
                                ((QuestionnaireDetailDialog) dialog).setListener(this);
                            }
                            break;
                    }
                    // Reattached dialogs are tracked again and told to reload from their view
                    // model so their content matches the current appointment.
                    popupRef = new WeakReference<>(dialog);
                    dialog.refreshViewModel();
                }

            }

            // Binding happens on each view creation; bindAllObservers first removes this
            // fragment's old bindings, so repeated calls do not stack duplicates.
            bindAllObservers(viewModel);

            // Skipped while a scheduling flow is open, for the same reason as in the broadcast
            // receiver.
            if (viewModel != null && !webSchedulingInFlight) {
                viewModel.refreshAppointment(getContext());
            }
        }

        return baseView;
    }

    /**
     * Balances the registration made in onCreate so the receiver does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Handles results from launches made by this fragment: 2 for cancel, 11 for copay payment, 16
     * and 18 for reschedule and scheduling, 13 for check-in, 14 for post-check-in and 15 for
     * questionnaires. Results arriving without a context are dropped.
     */
    @Override
    public void onPostLoginActivityResult(int requestCode, int resultCode, Intent data) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        switch (requestCode) {
            case 2: {
                handleFinishResult(resultCode);
                break;
            }

            case 11: {
                handleCopayPaymentResult(data);
                break;
            }

            case 18:
            case 16:
                handleWebSchedulingResult(resultCode, data);
                break;

            // After check-in the appointment list is told to refresh and any open popup reloads
            // its own state.
            case 13:
                sendRefreshBroadcast();
                refreshPopup();
                break;

            case 14:
            case 15:
                refreshPopup();
                break;
        }
    }

    /**
     * Refreshes only when the payment screen reports through its CopayPaymentMade extra that a
     * payment was made; closing it without paying changes nothing.
     */
    private void handleCopayPaymentResult(Intent data) {
        if (data != null && viewModel != null && getContext() != null) {
            Bundle extras = data.getExtras();
            // Check whether a payment was just made.
            if (extras != null && extras.getBoolean("CopayPaymentMade")) {
                refreshPopup();
                viewModel.refreshAppointment(getContext());
            }
        }
    }

    /**
     * Result code 101 from the cancel flow broadcasts a refresh and closes this screen; 102
     * broadcasts and refreshes in place; any other code is ignored.
     */
    private void handleFinishResult(int resultCode) {
        if (resultCode == 101 && getContext() != null) {
            sendRefreshBroadcast();
            finishFragment();
        } else if (resultCode == 102 && getContext() != null) {
            sendRefreshBroadcast();
            viewModel.refreshAppointment(getContext());
        }
    }

    /**
     * Brings the loading dialog back in line with the model's current isLoading value each time
     * the fragment resumes; a null value counts as not loading.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            Boolean isLoading = viewModel.isLoading.getValue();
            if (isLoading != null && isLoading) {
                if (getContext() != null) {
                    showLoadingDialog(getContext().getString(R.string.wp_generic_loading_info_message));
                }
            } else {
                hideLoadingDialog();
            }
        }
    }

    /**
     * Saves the popup type (possibly null), the auto-start flag after any consumption, and whether
     * arrival was already notified, which onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("active component popup type bundle key", popupType);
        outState.putBoolean("extras_startVideoVisit", startVideoVisit);
        outState.putBoolean("arrived_appointment", viewModel.isArrivalNotified());
        // Written only when true; onCreate's getBoolean default supplies false otherwise.
        if (webSchedulingInFlight) {
            outState.putBoolean("web_scheduling_activity_in_flight", true);
        }
    }

    /**
     * Clears built sections and hides every optional control; called from onCreateView before
     * observers fire.
     */
    private void resetViews() {
        sectionsLayout.removeAllViews();
        startVideoButton.setVisibility(View.GONE);
        externalActionsLabel.setVisibility(View.GONE);
        videoConnectingView.setVisibility(View.GONE);
        videoCardView.setVisibility(View.GONE);
    }

    /**
     * A null version checks the feature key against the current session; otherwise the given
     * version is used in the check.
     */
    static public boolean isSupported(@Nullable Integer version) {
        if (version == null) {
            return SessionUtil.matchesAny(detailsFeatureSet);
        }

        return SessionUtil.matchesAny(detailsFeatureSet, version);
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    /**
     * Reserves room at the bottom of the scroll content so the start button does not cover the
     * last section. A height of 0 means the button is not laid out yet. For example, a 48 px
     * button with a 16 px margin gives a spacer of 48 + 16 * 2 = 80 px.
     */
    private void syncSpacerHeight(final View spacerView) {
        if (startVideoButton.getVisibility() != View.VISIBLE || startVideoButton.getHeight() == 0) {
            spacerView.setVisibility(View.GONE);
            return;
        }
        int vPadding = getContext() != null ? Math.round(getContext().getResources().getDimension(R.dimen.wp_general_margin)) : 0;
        spacerView.getLayoutParams().height = startVideoButton.getHeight() + vPadding * 2;
        spacerView.setVisibility(View.VISIBLE);
    }

    /**
     * Launches a custom feature chosen from the model; when the feature builds an intent it is
     * started through the feature, otherwise the feature launches itself with the selection's
     * options. A context that is not an Activity skips the launch.
     */
    private void launchFeature(FutureAppointmentFragment fragment, FeatureSelection selection) {
        Context context = getContext();
        if (selection == null || !(context instanceof Activity)) {
            return;
        }

        Intent intent;
        CustomFeature feature = selection.feature;
        if ((intent = feature.createIntent(context)) != null) {
            feature.startActivityIntentForLaunch((Activity) context, intent);
        } else {
            feature.launch((Activity) context, selection.options, null);
        }
    }

    /**
     * Wires every model event and live value to this fragment; the notification helper binds
     * separately under its own observer identity, so it clears only its own bindings.
     */
    private void bindAllObservers(@NonNull AppointmentDetailsViewModel2 model) {
        BindingRegistry.removeBindingsFromObserver(this);

        bindSectionObservers(model);
        bindStateObservers(model);
        bindDialogEvents(model);
        bindNavigationEvents(model);
        bindScheduleEvents(model);
        bindActionEvents(model);
        bindLinkEvents(model);
        bindVisibilityEvents(model);
        notificationHelper.bindPermissionState(model);
    }

    /**
     * Static handlers receive the fragment explicitly from the binding, so the binding lambdas do
     * not depend on which instance registered them.
     */
    private static void onStartVideoButtonClick(FutureAppointmentFragment fragment, View v) {
        fragment.telemedicineHelper.joinVideoVisit();
    }

    /**
     * Asks for confirmation with the decline dialog and, if confirmed, passes the entry to the
     * model's loadWaitListEntry; a null entry or missing context shows nothing.
     */
    private static void handleWaitListEntry(FutureAppointmentFragment fragment, WaitListEntry entry) {
        Context context = fragment.getContext();
        if (context == null || entry == null) {
            return;
        }

        AppointmentDialogs.showDeclineWaitListOfferDialog(context, entry, () -> loadWaitListEntry(fragment, context, entry));
    }

    /**
     * Reads the view model at confirmation time, since the dialog can outlive the moment it was
     * opened.
     */
    private static void loadWaitListEntry(FutureAppointmentFragment fragment, Context context, WaitListEntry entry) {
        AppointmentDetailsViewModel2 model = fragment.viewModel;
        if (model != null) {
            model.loadWaitListEntry(context, entry);
        }
    }

    /**
     * Confirms with the accept dialog, then asks the model to open the wait list entry.
     */
    private static void handleWaitListOffer(FutureAppointmentFragment fragment, WaitListEntry entry) {
        Context context = fragment.getContext();
        if (context == null || entry == null) {
            return;
        }

        AppointmentDialogs.showAcceptWaitListOfferDialog(context, entry, () -> respondToWaitListOffer(fragment, context, entry));
    }

    private static void respondToWaitListOffer(FutureAppointmentFragment fragment, Context context, WaitListEntry entry) {
        AppointmentDetailsViewModel2 model = fragment.viewModel;
        if (model != null) {
            model.openWaitListEntry(context, entry);
        }
    }

    private static void showQuestionnairePopup(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment != null) {
            fragment.showCompositePopup(appointment, CompositeAppointmentSelectionPopupType.QUESTIONNAIRE);
        }
    }

    /**
     * bindAndFire calls back immediately with the current value, so sections and the banner are
     * drawn as soon as binding happens, not only on the next change.
     */
    private void bindSectionObservers(@NonNull AppointmentDetailsViewModel2 model) {
        model.sectionStateManager.sectionList.bindAndFire(this, new ListObserver<FutureAppointmentFragment, SectionState>() {
            @Override
            public void onChange(@NonNull FutureAppointmentFragment object, @Nullable List<SectionState> oldList, @NonNull List<SectionState> newList) {
                // A full change discards every section view and rebuilds the layout from the new
                // list in order.
                sectionsLayout.removeAllViews();
                // Holds the current scroll position for 100 ms so rebuilding the content does not
                // make the screen jump.
                object.scrollHelper.scheduleScroll(100);
                for (SectionState section : newList) {
                    try {
                        // Each section type names a view class that must extend View, implement
                        // AppointmentInfoBindable and declare a constructor taking only a Context;
                        // if any of that fails, an Error is thrown and the app stops.
                        Constructor<?> constructor = section.sectionType.getSectionViewClass().getDeclaredConstructor(Context.class);
                        View view = (View) constructor.newInstance(getContext());
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(layoutParams);
                        AppointmentStateHandler sectionViewModel = section.sectionViewModel;
                        // A section without a view model is still added, but hidden, so child
                        // index i in the layout always matches list index i, which the insert,
                        // delete and replace callbacks rely on.
                        if (sectionViewModel == null) {
                            view.setVisibility(View.GONE);
                        } else {
                            ((AppointmentInfoBindable) view).setViewModel(sectionViewModel);
                        }
                        sectionsLayout.addView(view);
                    } catch (Exception e) {
                        throw new Error(
                                "FutureAppointmentFragment - The class that is implementing IFutureDetailsSectionView must extend from View. "
                                        + "Also, it must contain the constructor that has Context as its only parameter. "
                                        + "That is not enforced, but we need that constructor to enable abstract instantiation via reflection. "
                                        + "Original exception: " + e.toString() +
                                        " at " + e.getStackTrace()[0].toString());
                    }
                }
            }

            @Override
            public void onInsert(@NonNull FutureAppointmentFragment object, @NonNull List<SectionState> oldList, @NonNull List<SectionState> newList, @NonNull IntRange2 insertedRange) {
                object.scrollHelper.scheduleScroll(100);
                for (int i = insertedRange.getLowerBound(); i < insertedRange.getLowerBound() + insertedRange.getLength(); i++) {
                    try {
                        SectionState section = newList.get(i);
                        Constructor<?> constructor = section.sectionType.getSectionViewClass().getDeclaredConstructor(Context.class);
                        View view = (View) constructor.newInstance(getContext());
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(layoutParams);
                        AppointmentStateHandler sectionViewModel = section.sectionViewModel;
                        if (sectionViewModel == null) {
                            view.setVisibility(View.GONE);
                        } else {
                            ((AppointmentInfoBindable) view).setViewModel(sectionViewModel);
                        }
                        sectionsLayout.addView(view, i);
                    } catch (Exception e) {
                        throw new Error(
                                "FutureAppointmentFragment - The class that is implementing IFutureDetailsSectionView must extend from View. "
                                        + "Also, it must contain the constructor that has Context as its only parameter. "
                                        + "That is not enforced, but we need that constructor to enable abstract instantiation via reflection. "
                                        + "Original exception: " + e.toString() +
                                        " at " + e.getStackTrace()[0].toString());
                    }
                }
            }

            @Override
            public void onDelete(@NonNull FutureAppointmentFragment object, @NonNull List<SectionState> oldList, @NonNull List<SectionState> newList, @NonNull IntRange2 removedRange) {
                // Removes from the highest index down so each removal leaves the lower indices
                // still to be removed unchanged; for example, a range from 2 to exclusive 5
                // removes children 4, 3 and 2. Indices without a child are skipped.
                for (int i = removedRange.getUpperBoundExclusive() - 1; i >= removedRange.getLowerBound(); i--) {
                    if (i >= 0 && sectionsLayout.getChildAt(i) != null) {
                        sectionsLayout.removeViewAt(i);
                    }
                }
            }

            @Override
            public void onReplace(@NonNull FutureAppointmentFragment object, @NonNull List<SectionState> oldList, @NonNull List<SectionState> newList, @NonNull IntRange2 removedRange, @NonNull IntRange2 insertedRange) {
                for (int i = removedRange.getUpperBoundExclusive() - 1; i >= removedRange.getLowerBound(); i--) {
                    sectionsLayout.removeViewAt(i);
                }
                object.scrollHelper.scheduleScroll(100);
                for (int i = insertedRange.getLowerBound(); i < insertedRange.getLowerBound() + insertedRange.getLength(); i++) {
                    try {
                        SectionState section = newList.get(i);
                        Constructor<?> constructor = section.sectionType.getSectionViewClass().getDeclaredConstructor(Context.class);
                        View view = (View) constructor.newInstance(getContext());
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(layoutParams);
                        AppointmentStateHandler sectionViewModel = section.sectionViewModel;
                        if (sectionViewModel == null) {
                            view.setVisibility(View.GONE);
                        } else {
                            ((AppointmentInfoBindable) view).setViewModel(sectionViewModel);
                        }
                        sectionsLayout.addView(view, i);
                    } catch (Exception e) {
                        throw new Error(
                                "FutureAppointmentFragment - The class that is implementing IFutureDetailsSectionView must extend from View. "
                                        + "Also, it must contain the constructor that has Context as its only parameter. "
                                        + "That is not enforced, but we need that constructor to enable abstract instantiation via reflection. "
                                        + "Original exception: " + e.toString() +
                                        " at " + e.getStackTrace()[0].toString());
                    }
                }
            }
        });
        // The banner value decides whether the external-actions label is shown.
        model.bannerState.bindAndFire(this, (object, oldValue, newValue) -> updateExternalActionsLabel(object, oldValue, newValue));
    }

    /**
     * The label is shown only for non-blank text; a null or blank value hides it.
     */
    private static void updateExternalActionsLabel(FutureAppointmentFragment fragment, DisplayText oldValue, DisplayText newValue) {
        if (newValue != null && fragment.getContext() != null && !StringUtils2.isNullOrWhiteSpace(newValue.getText(fragment.getContext()))) {
            fragment.externalActionsLabel.setText(newValue.getText(fragment.getContext()));
            fragment.externalActionsLabel.setVisibility(View.VISIBLE);
        } else {
            fragment.externalActionsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the model reports a wait list event; the screen is closed without a refresh
     * broadcast.
     */
    private static void closeFragment(FutureAppointmentFragment fragment) {
        fragment.finishFragment();
    }

    private static void showCopayPopup(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment != null) {
            fragment.showCompositePopup(appointment, CompositeAppointmentSelectionPopupType.COPAY);
        }
    }

    /**
     * Loading state is bound with an immediate fire; the other three are one-shot events and fire
     * only when the model raises them.
     */
    private void bindStateObservers(@NonNull AppointmentDetailsViewModel2 model) {
        model.isLoading.bindAndFire(this, (object, oldValue, newValue) -> updateLoading(object, oldValue, newValue));
        model.onWaitListEvent.bind(this, (object) -> closeFragment((FutureAppointmentFragment) object));
        model.onOrganizationEvent.bind(this, (object, value) -> handleOrganizationEvent(object, value));
        model.onJustScheduledEvent.bind(this, (object, value) -> handleJustScheduledEvent(object, value));
    }

    /**
     * A true value shows the generic loading dialog; false, null or a missing context hides it.
     */
    private static void updateLoading(FutureAppointmentFragment fragment, Boolean oldValue, Boolean newValue) {
        if (fragment.getContext() != null && newValue != null && newValue) {
            fragment.showLoadingDialog(fragment.getContext().getString(R.string.wp_generic_loading_info_message));
        } else {
            fragment.hideLoadingDialog();
        }
    }

    /**
     * Shows the scheduling dialog; choosing its action calls onTimeAndWaitList.
     */
    private static void promptTimeAndWaitList(FutureAppointmentFragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        AppointmentDialogs.showSchedulingDialog(context, () -> onTimeAndWaitList(fragment));
    }

    /**
     * Ignores the service error's details and always shows the add-wait-list error alert.
     */
    private static void showPrimaryManager(FutureAppointmentFragment fragment, ServiceError serviceError) {
        if (fragment.getContext() != null) {
            AlertInfo2 alert = AppointmentDisplayManager.createAddWaitListErrorAlert(fragment.getContext());
            DialogHelper.showAlert(fragment.getContext(), alert.title, alert.message);
        }
    }

    /**
     * Ignores the service error's details and always shows the confirming error alert.
     */
    private static void showCancelManager(FutureAppointmentFragment fragment, ServiceError serviceError) {
        if (fragment.getContext() != null) {
            AlertInfo2 alert = AppointmentDisplayManager.createConfirmingErrorAlert(fragment.getContext());
            DialogHelper.showAlert(fragment.getContext(), alert.title, alert.message);
        }
    }

    /**
     * Shows the dialog for cancelling by phone when cancellation goes through a call.
     */
    private static void showCancelDialogFor(FutureAppointmentFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context != null && appointment != null) {
            AppointmentDialogs.showCancelPhoneDialog(context, appointment);
        }
    }

    /**
     * Forwards the user's choice to the model, which decides the next step.
     */
    private static void onTimeAndWaitList(FutureAppointmentFragment fragment) {
        AppointmentDetailsViewModel2 model = fragment.viewModel;
        if (model != null) {
            model.onTimeAndWaitListSelected();
        }
    }

    /**
     * Ignores the service error's details and always shows the remove-wait-list error alert.
     */
    private static void showDisplayManagerAlert(FutureAppointmentFragment fragment, ServiceError serviceError) {
        if (fragment.getContext() != null) {
            AlertInfo2 alert = AppointmentDisplayManager.createRemoveWaitListErrorAlert(fragment.getContext());
            DialogHelper.showAlert(fragment.getContext(), alert.title, alert.message);
        }
    }

    /**
     * Shows the text as a short toast only when it resolves to non-blank text in this context.
     */
    private static void showDisplayText(FutureAppointmentFragment fragment, DisplayText text) {
        Context context = fragment.getContext();
        if (context != null && text != null && !StringUtils2.isNullOrWhiteSpace(text.getText(context))) {
            ToastUtils.makeText(context, text.getText(context), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the hardware test launch for the appointment; a null appointment does nothing.
     */
    private static void launchTelemedicineIfPresent(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment == null) {
            return;
        }
        fragment.launchTelemedicineDirect(appointment);
    }

    /**
     * Binds the events that end in alerts or confirmation dialogs about offers, wait lists and
     * rescheduling.
     */
    private void bindDialogEvents(@NonNull AppointmentDetailsViewModel2 model) {
        model.onDismissEvent.bind(this, (object, error) -> clearDisplayAlerts(object, error));
        model.onRespondToOfferEvent.bind(this, (object, value) -> handleRespondToOffer(object, value));
        model.onRescheduleRequiredEvent.bind(this, (object) -> promptTimeAndWaitList((FutureAppointmentFragment) object));
        model.onCustomObjectWithAppointmentEvent.bind(this, (object, error) -> showCancelManager(object, error));
        model.onCustomObjectEvent.bind(this, (object, error) -> showPrimaryManager(object, error));
        model.onWaitListEntryEvent.bind(this, (object, value) -> handleWaitListEntry(object, value));
        model.onWaitListOfferEvent.bind(this, (object, value) -> handleWaitListOffer(object, value));
    }

    private void bindNavigationEvents(@NonNull AppointmentDetailsViewModel2 model) {
        model.onMapEvent.bind(this, (object, value) -> openMapLocation(object, value));
        model.onAddToCalendarEvent.bind(this, (object, value) -> addToCalendar(object, value));
        model.onAddressEvent.bind(this, (object, value) -> openAddress(object, value));
        model.onDialogEvent.bind(this, (object, value) -> showDialogContent(object, value));
    }

    /**
     * Directions need the host to be the library's base activity type; the name and coordinates
     * come from the model's map location.
     */
    private static void openMapLocation(FutureAppointmentFragment fragment, MapLocation location) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof MyChartActivity && location != null) {
            MapsUtil.openDirections((MyChartActivity) activity, location.name, null, location.latLng.latitude, location.latLng.longitude);
        }
    }

    /**
     * Opens the raw address in maps under the same host type condition as openMapLocation.
     */
    private static void openAddress(FutureAppointmentFragment fragment, String address) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof MyChartActivity) {
            MapsUtil.openAddress((MyChartActivity) activity, address);
        }
    }

    /**
     * Shows a model-provided title and message as a plain alert.
     */
    private static void showDialogContent(FutureAppointmentFragment fragment, DialogContent content) {
        if (fragment.getContext() != null && content != null) {
            DialogHelper.showAlert(fragment.getContext(), content.title, content.message);
        }
    }

    /**
     * Shown when the model says the appointment cannot be cancelled.
     */
    private static void showCancelError(FutureAppointmentFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context == null || appointment == null) {
            return;
        }

        AppointmentDialogs.showCancelErrorDialog(context, appointment);
    }

    /**
     * Starts the cancel flow with false as the flag argument, under request code 2, whose result
     * handleFinishResult interprets.
     */
    private static void startCancel(FutureAppointmentFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context == null || appointment == null) {
            return;
        }

        Intent cancelIntent = CancelAppointmentActivity.createIntent(context, appointment, false);
        fragment.startActivityForResult(cancelIntent, 2);
    }

    /**
     * Shows the scheduling-failed dialog, then invalidates the patient's cached alerts so they are
     * fetched again.
     */
    private static void clearDisplayAlerts(FutureAppointmentFragment fragment, ServiceError serviceError) {
        if (fragment.getContext() != null) {
            AppointmentDialogs.showSchedulingFailedDialog(fragment.getContext());
            AlertManager.getInstance().invalidate(fragment.getContext(), SessionUtil.getCurrentPatientAccess());
        }
    }

    /**
     * Shows the outcome of accepting or declining an offer, tells the list to refresh and
     * invalidates cached alerts, since the offer state changed on the server.
     */
    private static void handleRespondToOffer(FutureAppointmentFragment fragment, AppointmentViewModel.RespondToOfferEvent responseValue) {
        if (fragment.getContext() == null || responseValue == null) {
            return;
        }

        AppointmentDialogs.showRespondToOfferResult(fragment.getContext(),
                responseValue.response,
                responseValue.accepted);
        fragment.sendRefreshBroadcast();
        AlertManager.getInstance().invalidate(fragment.getContext(), SessionUtil.getCurrentPatientAccess());
    }

    /**
     * Binds the events that start scheduling, rescheduling, cancellation and directions flows.
     */
    private void bindScheduleEvents(@NonNull AppointmentDetailsViewModel2 model) {
        model.onRetryEvent.bind(this, (object) -> showScheduleDialogFor((FutureAppointmentFragment) object));
        model.onRescheduleEvent.bind(this, (object, value) -> launchRescheduleLink(object, value));
        model.onCancelFlowEvent.bind(this, (object, value) -> startCancelSilently(object, value));
        model.onRequestCancelEvent.bind(this, (object, value) -> startCancel(object, value));
        model.onCallCancelEvent.bind(this, (object, value) -> showCancelDialogFor(object, value));
        model.onNoCancelEvent.bind(this, (object, value) -> showCancelError(object, value));
        model.onDirectionsEvent.bind(this, (object, value) -> launchDirections(object, value));
        model.onScheduleEvent.bind(this, (object, value) -> launchSchedulingLink(object, value));
    }

    /**
     * Lets the user pick how to change the appointment and forwards the chosen type to the model.
     */
    private static void showScheduleDialogFor(FutureAppointmentFragment fragment) {
        if (fragment.getContext() != null) {
            AppointmentDialogs.showChangeAppointmentDialog(fragment.getContext(), changeType -> applyChangeType(fragment, changeType));
        }
    }

    private static void applyChangeType(FutureAppointmentFragment fragment, AppointmentService.ChangeAppointmentType value) {
        AppointmentDetailsViewModel2 model = fragment.viewModel;
        if (model != null) {
            model.onChangeAppointment(value);
        }
    }

    /**
     * Identical to startCancel except that it passes true as the flag argument; both report under
     * request code 2.
     */
    private static void startCancelSilently(FutureAppointmentFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context == null || appointment == null) {
            return;
        }

        Intent cancelIntent = CancelAppointmentActivity.createIntent(context, appointment, true);
        fragment.startActivityForResult(cancelIntent, 2);
    }

    /**
     * Custom features chosen from a link section go through launchFeature.
     */
    private void bindLinkEvents(@NonNull AppointmentDetailsViewModel2 model) {
        model.onFeatureSelectedEvent.bind(this, (object, value) -> launchFeature(object, value));
    }

    /**
     * Same launch logic as launchFeature, reached through onFeatureEvent instead of
     * onFeatureSelectedEvent.
     */
    private void launchFeatureFromSelection(FutureAppointmentFragment fragment, FeatureSelection selection) {
        Context context = getContext();
        if (selection == null || !(context instanceof Activity)) {
            return;
        }

        Intent intent;
        CustomFeature feature = selection.feature;
        if ((intent = feature.createIntent(context)) != null) {
            feature.startActivityIntentForLaunch((Activity) context, intent);
        } else {
            feature.launch((Activity) context, selection.options, null);
        }
    }

    /**
     * The start button's visibility is bound with an immediate fire; the other bindings react to
     * later model changes.
     */
    private void bindVisibilityEvents(@NonNull AppointmentDetailsViewModel2 model) {
        model.startVideoButtonViewModel.getVisible().bindAndFire(this, (object, oldValue, newValue) -> updateStartVideo(object, oldValue, newValue));
        model.onArrivalEvent.bind(this, (object, appointment) -> showEcheckInRequired(object, appointment));
        // The e-check-in prompt value is used here to show or hide the video help card.
        model.showEcheckInPrompt.bind(this, (object, oldValue, newValue) -> updateVideoCard(object, oldValue, newValue));
        model.onVideoParticipantsEvent.bind(this, (object, value) -> startVideoParticipants(object, value));
    }

    /**
     * Delegates to the telemedicine helper, which offers e-check-in for the model's current
     * appointment.
     */
    private static void showEcheckInRequired(FutureAppointmentFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        fragment.telemedicineHelper.promptEcheckIn(context);
    }

    /**
     * Starts the video visit hardware test using the appointment's hardware test id, with the
     * current activity as host.
     */
    private void launchTelemedicineDirect(Appointment a) {
        TelemedicineUtil.launchHardwareTest(a, a.getHardwareTestFdiId(), getActivity());
    }

    /**
     * Binds the events for copay, check-in, questionnaires, messages, arrival setup, visit guide,
     * links, popups and telemedicine.
     */
    private void bindActionEvents(@NonNull AppointmentDetailsViewModel2 model) {
        model.onNotificationEvent.bind(this, (object, value) -> showDisplayManagerAlert(object, value));
        model.onPrintEvent.bind(this, (object, value) -> openCopayDetail(object, value));
        model.onBillingEvent.bind(this, (object, value) -> showCopayPopup(object, value));
        model.onCheckInRequestedEvent.bind(this, (object, value) -> openCheckIn(object, value));
        model.onPostCheckInEvent.bind(this, (object, value) -> openPostCheckIn(object, value));
        model.onSeeAllEvent.bind(this, (object, value) -> showEcheckinPopup(object, value));
        model.onMessagesEvent.bind(this, (object, value) -> openMessagesIfPresent(object, value));
        // Arrival setup needs the session's user context; without one the event is ignored. The
        // activity reports back under 18420, handled in onActivityResult.
        model.onArrivalSetupEvent.bind(this, new EventObserver() {
            @Override
            public void onEvent(@NonNull Object sender) {
                FutureAppointmentFragment object = (FutureAppointmentFragment) sender;
                if (object.getContext() != null) {
                    UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
                    if (userContext != null) {
                        Intent intent = AppointmentArrivalSetupActivity.createIntent(object.getContext(), userContext);
                        object.startActivityForResult(intent, 18420);
                    }
                }
            }
        });
        model.onDetailsItemEvent.bind(this, (object, value) -> showDisplayText(object, value));
        model.onLocationEvent.bind(this, (object, value) -> openQuestionnaire(object, value));
        model.onQuestionnairePopupEvent.bind(this, (object, value) -> showQuestionnairePopup(object, value));
        model.onPhoneEvent.bind(this, (object) -> showVisitGuideLoading((FutureAppointmentFragment) object));
        model.onArrivalLinksEvent.bind(this, (object, value) -> loadAppointmentLinks(object, value));
        model.onFeatureEvent.bind(this, (object, value) -> launchFeatureFromSelection(object, value));
        model.onAppointmentEvent.bind(this, (object, value) -> updatePopup(object, value));
        model.onTelemedicineEvent.bind(this, (object, value) -> launchTelemedicineIfPresent(object, value));
    }

    /**
     * Starts arrival check-in with startActivity, so no result comes back here; the arrival start
     * date is derived from the appointment.
     */
    private static void launchDirections(FutureAppointmentFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context != null && appointment != null) {
            Intent arrivalSetupIntent = AppointmentLocationManager.createCheckInIntent(context, appointment.getCsn(), MonitoredForArrivalAppointment.getArrivalStartDate(
                    appointment), SessionUtil.getCurrentPatientAccess(), false, true);

            context.startActivity(arrivalSetupIntent);
        }
    }

    /**
     * Bound to onPrintEvent and opens the copay payment screen.
     */
    private static void openCopayDetail(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment != null) {
            fragment.onCopayDetailSelected(appointment);
        }
    }

    private static void openCheckIn(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment != null) {
            fragment.onCheckInClicked(appointment);
        }
    }

    /**
     * Opens the post-check-in screen for the appointment.
     */
    private static void openPostCheckIn(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment != null) {
            fragment.onDetailsClicked(appointment);
        }
    }

    /**
     * Ignores requests whose locationName is blank, and forwards locationName and organization to
     * onQuestionnaireSelected.
     */
    private static void openQuestionnaire(FutureAppointmentFragment fragment, OrganizationLocation request) {
        if (request != null && !StringUtils2.isNullOrWhiteSpace(request.locationName)) {
            fragment.onQuestionnaireSelected(request.locationName, request.organization);
        }
    }

    /**
     * The listener is called once links are loaded, or immediately on error or empty data.
     */
    private static void loadAppointmentLinks(FutureAppointmentFragment fragment, OnCompleteListener listener) {
        fragment.linksLoader.loadLinks(listener);
    }

    /**
     * Each time the button becomes visible its click handler and view model are set again. If a
     * deep link asked for auto-start, the flag is cleared before joining so a later visibility
     * change cannot join twice.
     */
    private static void updateStartVideo(FutureAppointmentFragment fragment, Boolean oldValue, Boolean newValue) {
        if (newValue != null && newValue) {
            fragment.startVideoButton.setVisibility(View.VISIBLE);
            fragment.startVideoButton.setOnClickListener(v -> onStartVideoButtonClick(fragment, v));
            if (fragment.viewModel != null) {
                fragment.startVideoButton.setViewModel(fragment.viewModel.startVideoButtonViewModel);
            }
            if (fragment.startVideoVisit) {
                fragment.startVideoVisit = false;
                fragment.telemedicineHelper.joinVideoVisit();
            }
        } else {
            fragment.startVideoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the visit guide loading dialog retained across configuration changes; the guide comes
     * back through onVisitGuideResponse. A missing activity means nothing is shown.
     */
    private static void showVisitGuideLoading(FutureAppointmentFragment fragment) {
        VisitGuideLoadingDialogFragment dialog = VisitGuideLoadingDialogFragment.newInstance();
        dialog.setListener(fragment);
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        dialog.setRetainInstance(true);
        dialog.show(activity.getSupportFragmentManager(), "appointments.pvgloading");
    }

    /**
     * The model raises this when details cannot be shown; the alert text depends on the
     * organization and on who is signed in.
     */
    private void handleOrganizationEvent(FutureAppointmentFragment fragment, OrganizationInfo info) {
        showDetailsNotAvailable(info);
    }

    private void handleJustScheduledEvent(FutureAppointmentFragment fragment, JustScheduledDetails details) {
        showJustScheduledAlert(details);
    }

    /**
     * A true value shows the card, loading the video link first if no response has arrived yet;
     * false or null hides it.
     */
    private void updateVideoCard(FutureAppointmentFragment fragment, Boolean oldValue, Boolean newValue) {
        if (newValue != null && newValue) {
            if (videoResponseReceived) {
                videoCardView.setVisibility(View.VISIBLE);
            } else {
                loadVideoLink();
            }
        } else {
            videoCardView.setVisibility(View.GONE);
        }
    }

    /**
     * The video link model is scoped to the activity and observed with the view lifecycle owner,
     * so updates stop when this view is destroyed; results arrive in onChanged.
     */
    private void loadVideoLink() {
        ViewModelProviders.of(getActivity()).get(VideoLinkViewModel.class)
                .loadVideoLink(SessionUtil.getUserContext(), "VideoVisitHowToMobile").observe(getViewLifecycleOwner(), this);
    }

    private static void showEcheckinPopup(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment != null) {
            fragment.showCompositePopup(appointment, CompositeAppointmentSelectionPopupType.ECHECKIN);
        }
    }

    private static void openMessagesIfPresent(FutureAppointmentFragment fragment, Appointment appointment) {
        if (appointment != null) {
            fragment.openMessages(appointment);
        }
    }

    /**
     * Chooses among four messages. The proxy forms apply when a patient access and user exist and
     * the user is not the patient or is not local user 0, and they name the patient's nickname.
     * The organization forms apply when the organization has a non-blank name. For example, a
     * proxy viewing an unnamed organization gets the proxy-only message.
     */
    private void showDetailsNotAvailable(@Nullable OrganizationInfo info) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (SessionUtil.getCurrentPatientAccess() != null && SessionUtil.getUser() != null && (!SessionUtil.getUser().isPatient() || SessionUtil.getLocalUserIndex() != 0)) {
            if (info != null && !StringUtils2.isNullOrWhiteSpace(info.getOrganizationName())) {
                displayOkAlertForFragment(context.getString(R.string.wp_alert_message_appt_details_not_available_org_proxy,
                        info.getOrganizationName(), SessionUtil.getCurrentPatientAccess().getNickname()),
                        context.getString(R.string.wp_alert_title_details_not_available), true);
            } else {
                displayOkAlertForFragment(context.getString(R.string.wp_alert_message_appt_details_not_available_proxy,
                        SessionUtil.getCurrentPatientAccess().getNickname()), context.getString(R.string.wp_alert_title_details_not_available), true);
            }
        } else if (info != null && !StringUtils2.isNullOrWhiteSpace(info.getOrganizationName())) {
            displayOkAlertForFragment(context.getString(R.string.wp_alert_message_appt_details_not_available_org,
                    info.getOrganizationName()), context.getString(R.string.wp_alert_title_details_not_available), true);
        } else {
            displayOkAlertForFragment(R.string.wp_alert_message_appt_details_not_available,
                    R.string.wp_alert_title_details_not_available, true, new Object[0]);
        }
    }

    /**
     * Shows the just-scheduled alert only when its message resolves to non-empty text.
     */
    private void showJustScheduledAlert(@NonNull JustScheduledDetails details) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AppointmentDisplayManager.DisplayAlert content = AppointmentDisplayManager.createJustScheduledAlert(details, false);
        DisplayText message = content.message;
        if (message != null && !StringUtils2.isNullOrEmpty(message.getText(context))) {
            displayOkAlertForFragment(content.message.getString(context), content.title.getString(context), true);
        }
    }

    /**
     * Tells the appointment list to reload and marks the host activity's result as OK so its
     * caller also sees that something changed.
     */
    private void sendRefreshBroadcast() {
        if (getContext() == null) {
            return;
        }

        Intent intent = new Intent("epic.mychart.android.library.AppointmentListFragment.Broadcast_Refresh_Future_Appointments");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Opens the visit guide bytes in a PDF viewer hosted by a new component activity; a null
     * response shows nothing.
     */
    @Override
    public void onVisitGuideResponse(GetVisitGuideResponse visitGuideResponse) {
        if (visitGuideResponse != null && getContext() != null) {
            PdfFragment pdfFragment = PdfFragment.newInstance(getContext(), visitGuideResponse.getBytes(), null, true);
            startActivity(ComponentActivity.createIntent(getContext(), pdfFragment));
        }
    }

    /**
     * A blank CSN gets a server error toast instead of a launch; otherwise check-in runs as a deep
     * link for result under request code 13.
     */
    @Override
    public void onCheckInClicked(@NonNull Appointment appointment) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            ToastUtils.makeErrorText(context, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            return;
        }

        DeepLinkHandler.executeDeepLinkForResult(context, WebCheckInOnlineActivity.createCheckInRequest(appointment), 13, this);
    }

    /**
     * Request code 14 brings the result to onPostLoginActivityResult, which refreshes any open
     * popup; a null intent gets an error toast.
     */
    @Override
    public void onDetailsClicked(@NonNull Appointment appointment) {
        Context context = getContext();
        if (context == null || StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            return;
        }

        Intent postCheckInIntent = WebPostCheckInOnlineActivity.buildPostCheckInIntent(context, appointment.getCsn(), appointment.getOrganizationInfo());
        if (postCheckInIntent != null) {
            startActivityForResult(postCheckInIntent, 14);
        } else {
            ToastUtils.makeErrorText(context, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 15 returns through onActivityResult, which refreshes the appointment, and
     * onPostLoginActivityResult, which refreshes the popup.
     */
    @Override
    public void onQuestionnaireSelected(@NonNull String csn, @Nullable OrganizationInfo organizationInfo) {
        Context context = getContext();
        if (context == null || StringUtils2.isNullOrWhiteSpace(csn)) {
            return;
        }

        Intent questionnairesIntent = WebAppointmentQuestionnairesActivity.buildQuestionnairesIntent(context, csn, organizationInfo);
        if (questionnairesIntent != null) {
            startActivityForResult(questionnairesIntent, 15);
        } else {
            ToastUtils.makeErrorText(context, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 11 is handled by handleCopayPaymentResult.
     */
    @Override
    public void onCopayDetailSelected(@NonNull Appointment appointment) {
        Context context = getContext();
        if (context == null || StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            return;
        }

        Intent webBillPayIntent = WebBillPaymentActivity.makeIntent(context, appointment.getCsn());
        startActivityForResult(webBillPayIntent, 11);
    }

    /**
     * Called by a popup when it closes, so tracking state matches what is on screen and a later
     * save stores no popup.
     */
    @Override
    public void onDismissed(@NonNull BaseAppointmentSelectionDialog dialog) {
        popupRef = null;
        popupType = null;
    }

    /**
     * Shows the card only when setupContext accepts the response, and remembers that so
     * updateVideoCard can skip reloading.
     */
    @Override
    public void onChanged(VideoResponse videoResponse) {
        if(videoCardView.setupContext(videoResponse)) {
            videoCardView.setVisibility(View.VISIBLE);
            videoResponseReceived = true;
        } else {
            videoCardView.setVisibility(View.GONE);
        }
    }

    /**
     * A cancelled or failed flow reloads the current appointment if this fragment launched it. A
     * successful one broadcasts a refresh, then loads the appointment named by the returned eCSN
     * extra and starts the just-scheduled flow with the returned details.
     */
    private void handleWebSchedulingResult(int resultCode, Intent data) {
        if (getContext() == null) {
            return;
        }

        // The flag is cleared only when a view model exists, so without one it stays true.
        if (resultCode != Activity.RESULT_OK) {
            if (webSchedulingInFlight) {
                if (viewModel != null) {
                    viewModel.refreshAppointment(getContext());
                    webSchedulingInFlight = false;
                }
            }
            return;
        }
        sendRefreshBroadcast();

        // A success that this fragment did not launch, or one without a view model, stops after
        // the broadcast.
        if (viewModel == null || !webSchedulingInFlight) {
            return;
        }
        webSchedulingInFlight = false;
        if (data == null) {
            return;
        }
        String eCSN = data.getStringExtra("eCSN");
        viewModel.loadAppointmentByKey(getContext(), eCSN, true);
        JustScheduledDetails justScheduledDetails = (JustScheduledDetails) data.getParcelableExtra("justScheduledDetails");
        viewModel.setJustScheduledDetails(justScheduledDetails);
        viewModel.startJustScheduledFlow();
    }

    /**
     * At most one composite popup is shown at a time; any current one is dismissed first.
     */
    private void showCompositePopup(@NonNull Appointment appointment, @NonNull CompositeAppointmentSelectionPopupType type) {
        //Clear the existing popup first
        clearPopup();

        DialogFragment dialogFragment = null;
        switch (type) {
            case ECHECKIN:
                dialogFragment = EcheckinDetailDialog.newInstance(appointment, this);
                break;
            case COPAY:
                dialogFragment = CopayDetailDialog.newInstance(appointment, this);
                break;
            case QUESTIONNAIRE:
                dialogFragment = QuestionnaireDetailDialog.newInstance(appointment, this);
                break;
        }

        if (dialogFragment == null) {
            return;
        }
        // Tracking state is set only after the dialog is actually shown, so without a fragment
        // manager nothing is recorded.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "composite appointment popup dialog tag");
            popupRef = new WeakReference<>((BaseAppointmentSelectionDialog) dialogFragment);
            popupType = type;
        }
    }

    /**
     * The flag is set before launching so handleWebSchedulingResult knows the result belongs to
     * this fragment; a blank CSN leaves everything unchanged.
     */
    private void launchRescheduleLink(FutureAppointmentFragment fragment, Appointment appointment) {
        if (fragment.getContext() == null || appointment == null || StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            return;
        }

        DeepLink deepLink = WebSchedulingActivity.buildRescheduleLink(appointment.getCsn(), appointment.getOrganizationInfo(), WebSchedulingActivity.SchedulingLaunchedFrom.VISITDETAILS);
        webSchedulingInFlight = true;
        DeepLinkHandler.executeDeepLinkForResult(fragment.getContext(), deepLink, 16, this);
    }

    /**
     * New scheduling is keyed by the appointment's ticket id rather than its CSN and reports under
     * request code 18.
     */
    private void launchSchedulingLink(FutureAppointmentFragment fragment, Appointment appointment) {
        Context context = fragment.getContext();
        if (context == null || appointment == null) {
            return;
        }

        DeepLink deepLink = WebSchedulingActivity.buildSchedulingLink(appointment.getTicketId(), null, null, appointment.getOrganizationInfo(), WebSchedulingActivity.SchedulingLaunchedFrom.VISITDETAILS);
        webSchedulingInFlight = true;
        DeepLinkHandler.executeDeepLinkForResult(context, deepLink, 18, this);
    }

    /**
     * A null appointment closes the popup; otherwise an open popup switches to the given
     * appointment and no popup is created.
     */
    private void updatePopup(FutureAppointmentFragment fragment, @Nullable Appointment appointment) {
        if (appointment == null) {
            clearPopup();
        } else if (fragment.popupRef != null && fragment.popupRef.get() != null) {
            fragment.popupRef.get().selectAppointment(appointment);
        }
    }

    private void refreshPopup() {
        if (popupRef != null && popupRef.get() != null) {
            popupRef.get().refreshViewModel();
        }
    }

    /**
     * Clears tracking state only when a popup was actually open.
     */
    private void clearPopup() {
        if (popupRef != null && popupRef.get() != null) {
            popupRef.get().dismiss();
            popupRef = null;
            popupType = null;
        }
    }

    /**
     * Opens the general messages deep link; the appointment is not used to choose a conversation.
     */
    public void openMessages(@NonNull Appointment appointment) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        DeepLinkHandler.executeUrl(context, (new WPAPIActivityIdentifier.Messages()).deepLinkUrl());
    }

    /**
     * The user first picks a calendar option; the event intent is then built with that choice, and
     * cancelling leaves the screen as it was.
     */
    private void addToCalendar(final FutureAppointmentFragment fragment, final Appointment appointment) {
        final Activity activity = fragment.getActivity();
        if (activity == null || appointment == null) {
            return;
        }
        Calendar2.chooseCalendar(activity, new Calendar2.CalendarChoiceListener() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void onChosen(boolean isShown) {
                // Configure the calendar event
                final Intent intent = Calendar2.createEventIntent(activity, appointment, isShown);
                // Any exception from starting the intent, such as no app handling it, is turned
                // into a message dialog.
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // No app could handle the calendar intent.
                    DialogHelper.showMessage(activity, R.string.wp_futureappointment_alert_nocalendar_message);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onCancel() {
                // Do nothing, just return to the appointment details
            }
        });
    }

    /**
     * The deep link always carries the CSN; for an external organization it also carries its id,
     * name and logo URL. Request code 19 leads to a refresh on return whether the page was
     * completed or cancelled.
     */
    private void startVideoParticipants(final FutureAppointmentFragment fragment, final Appointment appointment) {
        Context context = fragment.getContext();
        if (context == null || appointment == null || StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
            return;
        }

        HashMap<String, String> extrasMap = new HashMap<>();
        extrasMap.put("csn", appointment.getCsn());
        OrganizationInfo orgInfo = appointment.getOrganizationInfo();
        if (orgInfo != null && orgInfo.isExternal()) {
            extrasMap.put("h2g_org_id", orgInfo.getOrganizationID());
            extrasMap.put("remoteOrgName", orgInfo.getOrganizationName());
            extrasMap.put("remoteOrgLogoUrl", orgInfo.getLogoUrl());
        }

        // The URL is built from the video participants feature id and the extras, then turned into
        // an intent below.
        String url = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.VIDEO_VISIT_PARTICIPANTS, extrasMap);

        Intent intent = DeepLinkHandler.createIntentForUrl(url, context);
        startActivityForResult(intent, 19);
    }

    /**
     * Runs the join-video-visit steps: check the appointment, explain any reason it cannot be
     * joined, check provider status when a waiting room exists, then launch the visit or the
     * waiting room.
     */
    public class TelemedicineJoinHelper {
        @NonNull
        FutureAppointmentFragment fragment;
        /**
         * Limits the conference-full handling to once for the life of this helper, which lasts as
         * long as the fragment instance.
         */
        private boolean promptShown = false;

        private TelemedicineJoinHelper(@NonNull FutureAppointmentFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Does nothing until an appointment is loaded and has an FDI id to launch.
         */
        private void joinVideoVisit() {
            Appointment appointment = fragment.viewModel == null ? null : fragment.viewModel.getAppointment();
            if (appointment == null) {
                return;
            }

            if (!appointment.hasFdiId()) {
                return;
            }

            handleJoinRequest(appointment);
        }

        private void handleJoinRequest(@NonNull Appointment appointment) {
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }

            // In this class handleCannotJoinReason is always called with fromReminder false, so an
            // outside-window reason shows the dialog chosen by the early start duration.
            if (!appointment.canJoinVideoVisit()) {
                handleCannotJoinReason(appointment.getCannotJoinReason(), context, false, appointment.getEarlyStartDuration());
                return;
            }
            checkProviderStatus(appointment);
        }


        /**
         * Maps each cannot-join reason to its dialog; reasons without a branch of their own,
         * including null, get the generic prompt dialog.
         */
        private void handleCannotJoinReason(Appointment.TelemedicineCannotJoinReason cannotJoinReason, Context context, boolean fromReminder, int reminderIdx) {
            if (cannotJoinReason == Appointment.TelemedicineCannotJoinReason.CONFERENCE_FULL) {
                handleConferenceFull();
            } else if (cannotJoinReason == Appointment.TelemedicineCannotJoinReason.ECHECK_IN_INCOMPLETE) {
                promptEcheckIn(context);
            } else if (cannotJoinReason == Appointment.TelemedicineCannotJoinReason.OUTSIDE_WINDOW) {
                if (fromReminder) {
                    AppointmentDialogs.showTertiaryDialog(context);
                } else {
                    AppointmentDialogs.showDialogByIndex(context, reminderIdx);
                }
            } else if (cannotJoinReason == Appointment.TelemedicineCannotJoinReason.HAS_DENY_JOINING_VISIT_SECURITY_POINT) {
                AppointmentDialogs.showSecondaryDialog(context);
            } else if (cannotJoinReason == Appointment.TelemedicineCannotJoinReason.RULE_PREVENTING_JOINING_VIDEO_VISIT) {
                AppointmentDialogs.showPrimaryDialog(context);
            } else {
                AppointmentDialogs.showPromptDialog(context);
            }
        }

        /**
         * With a waiting room id, the connecting view is shown while provider status is fetched. A
         * connected provider means joining directly, a disconnected one opens the waiting room,
         * and a status error still joins directly. Without a waiting room id the visit launches at
         * once.
         */
        private void checkProviderStatus(@NonNull final Appointment appointment) {

            if (appointment.hasWaitingRoomFdiId()) {
                TelemedicineUtil.getProviderStatus(appointment, new TelemedicineUtil.ProviderStatusListener() {
                    @Override
                    public void onProviderStatus(@NonNull GetProviderStatusResponse response) {
                        if (response.isProviderConnected()) {
                            joinDirectly(appointment);
                        } else {
                            openWaitingRoom(appointment);
                        }
                    }

                    @Override
                    public void onProviderStatusError(@Nullable ServiceError error) {
                        joinDirectly(appointment);
                    }

                });
                fragment.videoConnectingView.setVisibility(View.VISIBLE);
            } else {
                joinDirectly(appointment);
            }
        }

        /**
         * Hides the connecting view before starting the waiting room under request code 17.
         */
        private void openWaitingRoom(@NonNull Appointment appointment) {
            fragment.videoConnectingView.setVisibility(View.GONE);
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }

            Intent intent = TelehealthWaitingRoomActivity.createIntent(context, appointment);
            fragment.startActivityForResult(intent, 17);
        }

        private void joinDirectly(@NonNull Appointment appointment) {
            launchTelemedicineWithHide(appointment);
        }

        /**
         * Hides the connecting view, then launches the visit with the appointment's FDI id;
         * without an activity only the hiding happens.
         */
        private void launchTelemedicineWithHide(@NonNull Appointment appointment) {
            fragment.videoConnectingView.setVisibility(View.GONE);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                TelemedicineUtil.launchVideoVisit(appointment, appointment.getFdiId(), activity, true);
            }
        }


        /**
         * Offers e-check-in for the current appointment; confirming calls onCheckInClicked, which
         * starts check-in under request code 13. The connecting view is hidden and loses its click
         * handler.
         */
        private void promptEcheckIn(@NonNull Context context) {
            Appointment appointment = fragment.viewModel == null ? null : fragment.viewModel.getAppointment();
            if (appointment == null || StringUtils2.isNullOrWhiteSpace(appointment.getCsn())) {
                return;
            }

            AppointmentDialogs.showEcheckinDialog(context, appointment, FutureAppointmentFragment.this::onCheckInClicked);

            fragment.videoConnectingView.setVisibility(View.GONE);
            fragment.videoConnectingView.setOnClickListener(null);
        }

        /**
         * On the first conference-full report, tells the model a video visit was selected and
         * shows the default dialog; later reports are ignored.
         */
        private void handleConferenceFull() {
            if (promptShown) {
                return;
            }
            promptShown = true;
            if (fragment.viewModel != null) {
                fragment.viewModel.onVideoVisitSelected();
                if (fragment.getContext() != null) {
                    AppointmentDialogs.showDefaultDialog(fragment.getContext());
                }
            }
        }
    }

    /**
     * Loads the custom links shown for upcoming appointments and calls one completion listener
     * when they are ready or could not be loaded.
     */
    public class AppointmentLinksLoader {

        @NonNull
        private FeatureLoader loader = new FeatureLoader(new FeatureLoader.FeatureLoaderListener() {
            // Reports finishing when detached from an activity, so the feature loader treats a
            // detached fragment as finished.
            @Override
            public boolean isActivityFinishing() {
                return getActivity() != null ? getActivity().isFinishing() : true;
            }

            @Override
            public void onFeaturesReady() {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        /**
         * Replaced on each loadLinks call, so only the most recent caller is notified when
         * features are ready.
         */
        @Nullable
        private OnCompleteListener listener;

        private AppointmentLinksLoader() {
        }

        /**
         * Marks links as loaded in the session before fetching. A null container or a fetch error
         * completes at once. Otherwise the links are stored in the session and passed to the
         * feature loader, whose onFeaturesReady completes later.
         */
        private void loadLinks(@Nullable final OnCompleteListener listener) {
            this.listener = listener;
            SessionUtil.put("keep_appointmentLinksLoaded", Boolean.TRUE);

            ExtensibilityRequests.fetchCustomLinks(new ExtensibilityRequests.CustomLinkListener() {
                @Override
                public void onCustomLinksLoaded(ObjectListContainer<CustomFeature> container) {
                    if (container == null) {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    } else {
                        ArrayList<CustomFeature> features = container.getObjectList();
                        SessionUtil.setUpcomingApptLinks(features);
                        loader.loadFeatures(getContext(), features);
                    }
                }

                @Override
                public void onCustomLinksError(ServiceError error) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Handles the model's permission event by getting video visit notifications working: the
     * system permission, the app's notification settings, then the device's push setting.
     */
    public class NotificationPermissionHelper {

        private final ActivityResultLauncher<String[]> permissionLauncher;

        private NotificationPermissionHelper() {
            // Registration happens in this constructor, which runs while the fragment is being
            // constructed.
            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::handlePermissionResult);
        }

        /**
         * Bound under the helper's own identity, so clearing its bindings does not touch the
         * fragment's bindings.
         */
        private void bindPermissionState(@NonNull AppointmentDetailsViewModel2 model) {
            BindingRegistry.removeBindingsFromObserver(this);
            model.onPermissionEvent.bind(this, (object) -> ((NotificationPermissionHelper) object).requestNotificationPermission());
        }

        /**
         * Expects a loaded appointment; requireNonNull throws if there is none. Nothing happens
         * when the appointment says its notification was already sent.
         */
        private void requestNotificationPermission() {
            Context a = getContext();
            if (a == null) {
                return;
            }

            Appointment appointment = viewModel.getAppointment();
            Objects.requireNonNull(appointment);
            if (appointment.hasNotificationBeenSent()) {
                return;
            }

            // When system notifications are off, a runtime permission is requested if the
            // notification group has any, otherwise the settings dialog opens. When they are on
            // and push is already ON, an informational alert appears; otherwise the user is
            // offered to turn push on.
            if (!NotificationManagerCompat.from(a).areNotificationsEnabled()) {
                if (PermissionGroup.NOTIFICATION.getPermissions().length > 0) {
                    PermissionUtils.PermissionHelper.requestPermission(getContext(), PermissionGroup.NOTIFICATION, permissionLauncher);
                } else {
                    showNotificationSettingsDialog(a);
                }
            } else if (ThisDevice.getDevice().getPnStatus() == Device.PnStatus.ON) {
                DialogHelper.showAlert(a, R.string.wp_videovisit_notificationontitle, R.string.wp_videovisit_notificationontext);
            } else {
                DialogHelper.showActionAlert(a, R.string.wp_videovisit_notificationtitle, R.string.wp_videovisit_notificationtext,
                        R.string.wp_generic_yes, R.string.wp_generic_no, new DialogHelper.AlertDialogActionListener() {
                            @Override
                            public void onPositiveButton(DialogInterface dialog, int which) {
                                // The device's push status is set to ON before the save request,
                                // and the toast reports whether the server accepted it.
                                ThisDevice.getDevice().setPnStatus(Device.PnStatus.ON);
                                AccountSettingsHelper.saveDeviceSettings(ThisDevice.getDevice(), false, new AccountSettingsHelper.AccountSettingsCallback() {
                                    @Override
                                    public void OnServerError(ServiceError error) {
                                    }

                                    @Override
                                    public void onFailSave() {
                                        ToastUtils.makeErrorText(a, R.string.wp_videovisit_saveunsuccessfultoast, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onSave() {
                                        ToastUtils.makeText(a, R.string.wp_videovisit_savesuccessfultoast, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }

                            @Override
                            public void onNegativeButton(DialogInterface dialog, int which) {
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        });
            }
        }

        /**
         * Any granted permission reruns the whole check, which then sees notifications enabled.
         * For example, a result of one permission mapped to true goes back to
         * requestNotificationPermission, while all false shows the settings dialog.
         */
        private void handlePermissionResult(Map<String, Boolean> result) {
            if (result.containsValue(true)) {
                requestNotificationPermission();
            } else {
                showNotificationSettingsDialog(getContext());
            }
        }

        /**
         * The settings intent carries the package under both the older app_package and app_uid
         * extras and the standard APP_PACKAGE extra, so it can open the app's notification
         * settings across platform versions.
         */
        private void showNotificationSettingsDialog(Context a) {
            DialogHelper.showActionAlert(a, R.string.wp_videovisit_notificationtitle, R.string.wp_videovisit_notificationonsblockedtext,
                    R.string.wp_generic_yes, R.string.wp_generic_no, new DialogHelper.AlertDialogActionListener() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

                            intent.putExtra("app_package", a.getPackageName());
                            intent.putExtra("app_uid", a.getApplicationInfo().uid);

                            intent.putExtra("android.provider.extra.APP_PACKAGE", a.getPackageName());
                            startActivity(intent);
                        }

                        @Override
                        public void onNegativeButton(DialogInterface dialog, int which) {

                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
        }
    }

    /**
     * Pins the scroll view at its current offset for a short time after sections are rebuilt, so
     * content changes above the visible part do not move it.
     */
    public class ScrollToHelper {

        @Nullable
        private Timer timer;
        @Nullable
        private TimerTask pendingTask;
        @Nullable
        private ViewTreeObserver.OnScrollChangedListener scrollListener;

        private ScrollToHelper() {
        }

        /**
         * Replaces any earlier pin with one at the current offset. For example, at scroll offset
         * 340, every scroll change during the next 100 ms snaps back to 340, and then the listener
         * is removed.
         */
        private void scheduleScroll(int duration) {
            // Removing the previous listener first keeps two pins from fighting over different
            // offsets.
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);

            final int targetScroll = scrollView.getScrollY();
            // Hold the current scroll position while the sections update.
            scrollListener = () -> scrollTo(targetScroll);
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

            // The task removes only the listener installed here, on the UI thread. An older
            // pending task is still cancelled first, so only the latest pin is timed.
            if (pendingTask != null) {
                pendingTask.cancel();
            }

            final ViewTreeObserver.OnScrollChangedListener listener = scrollListener;
            final NestedScrollView view = scrollView;
            pendingTask = new TimerTask() {
                @Override
                public void run() {
                    // Remove the listener once the timer has expired
                    view.post(() -> view.getViewTreeObserver().removeOnScrollChangedListener(listener));
                }
            };

            // Schedules the removal after duration milliseconds; the timer's thread only posts the
            // removal, which then runs on the view's thread.
            timer = new Timer();
            timer.schedule(pendingTask, duration);
        }

        /**
         * Keeps the horizontal offset and restores only the vertical one.
         */
        private void scrollTo(int targetScroll) {
            scrollView.scrollTo(scrollView.getScrollX(), targetScroll);
        }

    }

}
