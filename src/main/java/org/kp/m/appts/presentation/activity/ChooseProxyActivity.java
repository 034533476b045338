/*
 * Shows a single-choice list of proxies filtered by appointment type, then sends the chosen person
 * into the flow for that type. onCreate injects dependencies and reads the appointment type and
 * origin flags from the launching intent. It then subscribes to view-model navigation events and
 * binds views, which builds the list and checks a default row. onResume may switch the type to
 * e-visit from a one-shot session flag and rebuild the list, then sets the title and analytics for
 * the type. The Next button calls proceedToNextScreen, which validates the selection, resolves a
 * deployment descriptor and branches on the type; several branches close this picker only when the
 * intent asked for it.
 */
package org.kp.m.appts.presentation.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.lifecycle.ViewModelProviders;

import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.IWPPerson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.AppointmentDetailEvent;
import org.kp.m.appts.presentation.AppointmentBaseActivity;
import org.kp.m.appts.util.AppointmentsAnalytics;
import org.kp.m.appts.viewmodel.ProxySelectionViewModel;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.DialogUtils;
import org.kp.mobile.core.IntentExtras;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.epicmychart.feature.DeepLinkHandler;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public class ChooseProxyActivity extends AppointmentBaseActivity {

    private final String logTag = "ChooseProxyActivity";

    @Inject
    public KaiserDeviceLog deviceLog;


    /**
     * Created in onCreate; supplies the filtered proxy list and the navigation events observed
     * below.
     */
    public ProxySelectionViewModel viewModel;
    /**
     * Replaced on every setupProxyList call; an empty adapter makes proceedToNextScreen show the
     * entitlement-denied dialog instead of navigating.
     */
    public ArrayAdapter proxyAdapter;
    /**
     * Drives the list filter, the title and the branch taken on Next. It stays null unless the
     * intent carries a non-null string extra or onResume forces "apptevisit".
     */
    public String appointmentType;
    private static final String VIDEO_VISIT_NOW = "videoVisitNow";


    @Inject
    public ProxyManager proxyManager;

    @Inject
    public FeatureLoader featureManager;

    @Inject
    public Navigator navigator;
    private Boolean isFromRefreshedAppts;

    @Inject
    public AnalyticsManager2 analyticsManager;

    private final String ANALYTICS_SOURCE = "Appointments:ChooseProxyActivity";
    private final String MYCHART_PREFIX = "KPMyChart:";

    /**
     * Read from IS_FROM_GET_CARE. It changes the e-visit finish order and the find-care analytics
     * labels, and it is passed on to the e-visit and find-care targets.
     */
    private boolean isFromGetCare = false;
    private TextView titleTextView;
    private FrameLayout visitInfoContainer;
    private ListView proxyListView;
    /**
     * Current choice: set on row tap, defaulted or reconciled against a rebuilt list by
     * setupProxyList, and read by proceedToNextScreen.
     */
    private Proxy selectedProxy;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs first so that deviceLog, navigator and the other fields are set before
        // bindViews or any later callback reads them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_choose_proxy_activity);

        // Reads the type before bindViews, because setupProxyList filters proxies by it.
        if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.is.appointment.type")) {
            appointmentType = getIntent().getExtras().getString("kp.intent.is.appointment.type", "");
        }

        // Must exist before observeNavigationEvents and bindViews, both of which call into it.
        viewModel = ViewModelProviders.of(this).get(ProxySelectionViewModel.class);
        if (IntentExtras.hasNonNullExtras(getIntent())) {
            isFromGetCare = getIntent().getBooleanExtra("IS_FROM_GET_CARE", false);
        }
        if (IntentExtras.hasNonNullExtras(getIntent())) {
            isFromRefreshedAppts = getIntent().getBooleanExtra("kp.intent.is.from.refreshed.appts.center", false);
        }
        observeNavigationEvents();

        bindViews();

    }

    @Override
    public void onResume() {
        // One-shot session flag: it is cleared immediately so that later resumes do not rebuild
        // the list again. The rebuild keeps the previous selection if that proxy is still listed.
        if (KpSessionManager.getInstance().getIsevisit20RequestfromKpath()) {
            appointmentType = "apptevisit";
            KpSessionManager.getInstance().setevisit20RequestfromKpath(false);
            setupProxyList();
        }
        // Runs on every resume, after any type override, so the header and analytics match the
        // current type.
        updateTitleForType(appointmentType);
        super.onResume();
    }

    private void injectDependencies() {

        getAppointmentsComponent().inject(this);

    }

    private void observeNavigationEvents() {
        // The observer is tied to this activity's lifecycle, so events are delivered only while it
        // is active.
        viewModel.getNavigationEventLiveData().observe(this, singleEvent -> handleNavigationEvent(singleEvent));
    }

    private void handleNavigationEvent(SingleEvent singleEvent) {
        // Only LaunchMyChartEVisit content acts; any other content, including null, fails the
        // instanceof check and is ignored.
        AppointmentDetailEvent event = (AppointmentDetailEvent) singleEvent.getContentIfNotHandled();
        if (event instanceof AppointmentDetailEvent.LaunchMyChartEVisit) {
            launchSymptomChecker(((AppointmentDetailEvent.LaunchMyChartEVisit) event).getProxy());
            finish();
        }
    }

    /**
     * Once user selected one of the proxy proceed to original activities
     */
    public void proceedToNextScreen(View v) {

        // No proxy is available for this type, so the user sees the entitlement-denied dialog
        // rather than a navigation.
        if (proxyAdapter.getCount() == 0) {
            DialogUtils.showEntitlementDeniedDialog(ChooseProxyActivity.this);
            return;
        }
        if (selectedProxy == null) {
            return;
        }

        // Every branch below needs a relationship id, so a proxy without one gets the killswitch
        // dialog.
        if (selectedProxy.getRelationshipId() == null) {
            createAndShowKillswitchDialog();
            return;
        }

        String depId;
        Intent i = null;
        boolean isFromDashboard = false;
        boolean isFromGmw = false;
        // Both origin flags stay false when the intent has no extras.
        if (IntentExtras.hasNonNullExtras(getIntent())) {

            isFromDashboard = getIntent().getBooleanExtra("kp.intent.extra.navigating.from.dashboard", false);
            isFromGmw = getIntent().getBooleanExtra("IS_FROM_GMW", false);

        }
        // Example: if the chosen proxy's descriptor is blank, the signed-in user's own self-proxy
        // descriptor is used for every target that takes depId.
        if (TextUtils2.isKpBlank(selectedProxy.getDeploymentDescriptor())) {
            depId = KpSessionManager.getInstance().getUserSession().getSelfProxy().getDeploymentDescriptor();
        } else {
            depId = selectedProxy.getDeploymentDescriptor();
        }

        // Throughout, the user's own row passes null as the relationship id and any other proxy
        // passes its id. Only some branches call finishIfRequested, so the others leave this
        // picker on the back stack.
        switch (appointmentType) {
            case "referralHistory":

                i = AppointmentIntents.buildIntentForAEMReferralAppointmentsPage(this, selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId());
                startActivity(i);

                break;

            case "pastVisit":
                i = AppointmentIntents.buildIntentForAEMPastAppointmentsPage(this, selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId());
                startActivity(i);
                finishIfRequested();
                break;

            case "kpathscheduleahealthclass":

                i = AppointmentIntents.buildIntentForHealthClassAppointmentsPage(this, depId, selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId(), true);
                startActivity(i);
                finishIfRequested();
                break;

            case "waitlist":

                i = AppointmentIntents.buildIntentForWaitListAEMPage(this, selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId());
                startActivity(i);
                break;

            // Tried in order: e-visit 3.0 with the in-app symptom checker; e-visit 3.0 in a web
            // view when the proxy is also entitled to HCO_FEATURES; e-visit 1.0 in a web view;
            // otherwise the killswitch dialog.
            case "apptevisit":

                if (AppointmentsModule.getInstance(deviceLog).getIsEVisit30Enabled() && AppointmentsModule.getInstance(deviceLog).isMyChartEVisitEnabled(selectedProxy.getRelationshipId())) {

                    launchSymptomChecker(selectedProxy);
                    finish();
                } else if (AppointmentsModule.getInstance(deviceLog).getIsEVisit30Enabled() && AppointmentsModule.getInstance(deviceLog).isEVisit30Entitled(selectedProxy.getRelationshipId()) &&
                        (EntitlementStore.getInstance().hasEntitlement(selectedProxy.getRelationshipId(), Entitlement.HCO_FEATURES))) {
                    // From Get Care the picker finishes before the web view starts, so going back
                    // skips it.
                    if(isFromGetCare) {
                        finish();
                    }
                    startActivity(AppointmentIntents.buildIntentForMyChartEvisitWebView(
                            this,
                            depId,
                            selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId(),
                            "eVisit30",
                            isFromGetCare));
                    finishIfRequested();
                } else if (AppointmentsModule.getInstance(deviceLog).shouldNavigateToEVisit10()) {
                    if(isFromGetCare) {
                        finish();
                    }
                    startActivity(AppointmentIntents.buildIntentForMyChartEvisitWebView(
                            this,
                            depId,
                            selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId(),
                            "eVisit10",
                            isFromGetCare));
                    finishIfRequested();
                } else {
                    createAndShowKillswitchDialog();
                }
                break;

            case "kpathmakeanappointment":

                // A MULTIPLE_APPT row is the multiple-appointments option rather than a person. It
                // opens the multi flow with a null relationship id when enabled; otherwise the
                // dialog shows and i stays null, so nothing starts.
                if (!"MULTIPLE_APPT".equals(selectedProxy.getType())) {
                    i = AppointmentIntents.buildIntentForEpicAppointmentsPageModified(this, depId, selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId(), false, isFromGmw);
                } else if (AppointmentsModule.getInstance(deviceLog).getIsMultipleAppointmentsEnabled()) {
                    i = AppointmentIntents.buildIntentForMultipleAppointments(this, depId, null, isFromGmw);
                } else {
                    createAndShowKillswitchDialog();
                }

                if (i != null) {
                    i.putExtra("kp.intent.extra.navigating.from.dashboard", isFromDashboard);
                    // Request code 1003 is matched in onActivityResult to decide whether to close
                    // the picker.
                    startActivityForResult(i, 1003);
                }
                break;

            case "directScheduling":
                i = AppointmentIntents.buildIntentForDirectSchedulingAEMPage(this, selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId());
                i.putExtra("kp.intent.extra.navigating.from.dashboard", isFromDashboard);
                i.putExtra("IS_FROM_GMW", isFromGmw);
                startActivityForResult(i, 1004);
                break;

            case VIDEO_VISIT_NOW:

                // When the proxy is not entitled, Next does nothing for this type.
                if (AppointmentsModule.getInstance(deviceLog).isVideoVisitNowEntitled()) {
                    startActivity(AppointmentIntents.buildIntentForVideoVisitNow(
                            this,
                            selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId()));

                    finishIfRequested();
                }
                break;

            case "kpathfindcarenow":
                // The analytics labels depend on the entry point. This branch always finishes,
                // whatever the close extra says.
                if (isFromGetCare) {
                    recordClickEvent("in person care:find care now:continue", "in person care:find care now:next");
                } else {
                    recordClickEvent("new appointment:find care now:continue", "new appointment:find care now:next");
                }
                navigator.performNavigation(this, new NavigationDestination.BillingCommand.LaunchFindCareNowScreen(depId, selectedProxy.isSelf() ? null : selectedProxy.getRelationshipId(), isFromGetCare));
                finish();
                break;

            default:
                // Any unrecognised type shows the killswitch dialog.
                createAndShowKillswitchDialog();
                break;
        }
    }

    /**
     * Closes the picker only when the launcher set close_choose_proxy_after_action to true; with
     * no extras it stays open.
     */
    private void finishIfRequested() {
        if (IntentExtras.hasNonNullExtras(getIntent()) && getIntent().getBooleanExtra("kp.intent.generic.action.close_choose_proxy_after_action", false)) {
            finish();
        }
    }


    private void recordClickEvent(String value, String funnelStep) {
        AppointmentsAnalytics.recordClickEvent(value, funnelStep);
    }

    /**
     * Builds a new adapter each call. Selection rule: with no prior choice the first row is
     * chosen. Otherwise the prior proxy is found with indexOf, using Proxy.equals. Example: the
     * prior choice is missing from the new list, so indexOf gives -1, position becomes 0 and
     * selectedProxy becomes the first proxy. An empty list checks nothing and keeps selectedProxy
     * unchanged.
     */
    private void setupProxyList() {

        List<Proxy> proxies = viewModel.getProxiesByAppointmentType(appointmentType);


        proxyAdapter = new ArrayAdapter<Proxy>(this, R.layout.appts_multiple_appt_option, R.id.proxy_picker_row, proxies) {
            // Shows the multiple-option group only on MULTIPLE_APPT rows, and bolds the row whose
            // proxy id equals the session's getGuId value.
            private void bindProxyRow(Proxy proxy, View row) {
                if (proxy.getType() != null && proxy.getType().equals("MULTIPLE_APPT")) {
                    row.findViewById(R.id.multiple_option_group).setVisibility(View.VISIBLE);
                } else {
                    row.findViewById(R.id.multiple_option_group).setVisibility(View.GONE);
                }
                AppCompatCheckedTextView appCompatCheckedTextView = row.findViewById(R.id.proxy_picker_row);
                appCompatCheckedTextView.setText(proxy.getName());

                if (proxy.getProxyId().equals(KpSessionManager.getInstance().getGuId())) {
                    appCompatCheckedTextView.setTypeface(null, Typeface.BOLD);
                } else {
                    appCompatCheckedTextView.setTypeface(null, Typeface.NORMAL);
                }

            }

            @Override
            @NonNull
            public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
                Proxy proxy = getItem(position);
                // ArrayAdapter inflates or reuses the row and fills proxy_picker_row from the
                // item's toString; bindProxyRow then overwrites that text with the proxy name.
                View row = super.getView(position, convertView, parent);
                // A null item keeps the default binding.
                if (proxy != null) {
                    bindProxyRow(proxy, row);
                }
                return row;
            }

        };
        proxyListView.setAdapter(proxyAdapter);
        proxyListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (!proxies.isEmpty()) {
            int position;
            if (selectedProxy == null) {
                selectedProxy = proxies.get(0);
                position = 0;
            } else {
                int indexOfSelectedPatient = proxies.indexOf(selectedProxy);
                position = indexOfSelectedPatient >= 0 ? indexOfSelectedPatient : 0;
                selectedProxy = proxies.get(position);
            }
            proxyListView.setItemChecked(position, true);
        }
    }

    /**
     * Called from the e-visit branch and from view-model events, and the caller finishes right
     * after. Setting the proxy and loading the feature each catch and log any exception, so a
     * failed proxy switch still attempts the launch.
     */
    private void launchSymptomChecker(Proxy proxy) {
        String destination = MYCHART_PREFIX + "SymptomChecker";

        try {
            proxyManager.setProxy(this, "", proxy.getName());
        } catch (Exception e) {
            deviceLog.e(ANALYTICS_SOURCE, e.getMessage());
        }

        // The handler only identifies the destination and source; both callbacks return false, so
        // it never executes or consumes a deep link itself.
        DeepLinkHandler deepLinkHandler = new DeepLinkHandler() {
            @Override
            public String destination() {
                return destination;
            }

            @Override
            public boolean shouldExecuteDeepLink(IWPDeepLink iwpDeepLink, IWPPerson iwpPerson) {
                return false;
            }

            @Override
            public String source() {
                return ANALYTICS_SOURCE;
            }

            @Override
            public boolean onDeepLinkInvoked(IWPDeepLink iwpDeepLink, Map<String, String> map) {
                return false;
            }
        };

        WPAPIActivityIdentifier symptomCheckerIdentifier = new WPAPIActivityIdentifier.SymptomChecker();
        String deepLinkUrl = symptomCheckerIdentifier.deepLinkUrl();
        // A null deep-link URL is replaced with an empty string before it is handed to the loader.
        if (deepLinkUrl == null) {
            deepLinkUrl = "";
        }

        try {
            featureManager.load(this, deepLinkUrl, deepLinkHandler);
        } catch (Exception e) {
            deviceLog.e(ANALYTICS_SOURCE, e.getMessage());
        }
    }

    /**
     * Must run after setContentView. proxyListView is assigned before setupProxyList uses it, and
     * visitInfoContainer is assigned before onResume's title update can show it.
     */
    private void bindViews() {
        titleTextView = findViewById(R.id.new_appointment_title_text_view);
        proxyListView = findViewById(R.id.new_appointment_choose_patient_list_view);
        proxyListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        proxyListView.setOnItemClickListener(this::onProxyItemClick);

        // Tapping the risk-mitigation copy opens the medical-emergency screen and records its
        // analytics screen.
        findViewById(R.id.appts_schedule_chooseproxy_layout).setOnClickListener(this::onRiskMitigationClick);
        setupProxyList();

        Button nextButton = findViewById(R.id.next_button);
        nextButton.setOnClickListener(this::onNextClick);

        visitInfoContainer = findViewById(R.id.vv_now_info_container);
    }

    private void onProxyItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        storeSelectedProxy(adapterView, view, i, l);
    }

    private void storeSelectedProxy(AdapterView<?> adapterView, View view, int i, long l) {
        // Looks the item up in the list's adapter by clicked position; the other parameters are
        // not used.
        selectedProxy = (Proxy) proxyListView.getAdapter().getItem(i);
    }

    private void onRiskMitigationClick(View v) {
        openMedicalEmergency(v);
    }

    private void onNextClick(View v) {
        proceedToNextScreen(v);
    }

    private void openMedicalEmergency(View v) {
        // when user tap on the risk mitigation copy
        startActivity(AppointmentIntents.buildIntentForMedicalEmergency(this));
        AppointmentsAnalytics.setAnalyticsScreen("appointments: risk mitigation");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the make-appointment (1003) and direct-scheduling (1004) flows, any result other
        // than RESULT_OK, such as the user backing out, closes the picker if requested. A
        // successful result leaves it open.
        if ((requestCode == 1003 || requestCode == 1004) && resultCode != RESULT_OK) {
            finishIfRequested();
        }

    }


    /**
     * Marks the start of the e-visit funnel at the proxy-choice step.
     */
    private void recordEvisitScreenView() {

        Map<String, String> funnelParameters = new HashMap<>();
        funnelParameters.put("funnel_step", "choose proxy");
        funnelParameters.put("evisit_event_start", "1");
        AppointmentsAnalytics.recordScreenView("proxy picker", funnelParameters);
    }

    private void recordScreenView(String fromScreen, String toScreen) {
        // Passes both screen names through without a category name being added.
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(fromScreen, toScreen);
    }

    /**
     * Sets the action-bar title, the header text and analytics for the type. Video Visit Now also
     * reveals its info container and records no analytics, and unrecognised types reuse the
     * make-appointment texts.
     */
    private void updateTitleForType(String appointmentType) {


        switch (appointmentType) {

            case "kpathmakeanappointment":
                getSupportActionBar().setTitle(getString(R.string.appts_epic_appointment_create_appointment_choose_patient_title));
                titleTextView.setText(getString(R.string.appts_scheduleappointment_choose_proxy_for));
                AppointmentsAnalytics.setAnalyticsScreen("appointments:proxy selector");
                break;

            case "kpathscheduleahealthclass":
                getSupportActionBar().setTitle(getString(R.string.appts_epic_appointment_create_appointment_choose_patient_title));
                titleTextView.setText(getString(R.string.appts_schedulehealthappointment_choose_proxy_for));
                AppointmentsAnalytics.setAnalyticsScreen("appointments:proxy selector");
                break;


            case "referralHistory":
                getSupportActionBar().setTitle(getString(R.string.appts_referral_appointments_title));
                titleTextView.setText(getString(R.string.appts_referral_history_choose_proxy_for));
                AppointmentsAnalytics.setAnalyticsScreen("appointments:proxy selector");
                break;


            case "pastVisit":
                getSupportActionBar().setTitle(getString(R.string.appts_past_appointments_title));
                titleTextView.setText(getString(R.string.appts_past_visit_choose_proxy_for));
                AppointmentsAnalytics.setAnalyticsScreen("appointments:proxy selector");
                break;

            case "waitlist":
                getSupportActionBar().setTitle(getString(R.string.appts_waitlist_appointments_title));
                titleTextView.setText(getString(R.string.appts_waitlist_choose_proxy_for));
                AppointmentsAnalytics.setAnalyticsScreen("appointments:proxy selector");
                break;

            case VIDEO_VISIT_NOW:
                getSupportActionBar().setTitle(getString(R.string.appts_video_visit_now));
                titleTextView.setText(getString(R.string.appts_video_visit_now_for));
                visitInfoContainer.setVisibility(View.VISIBLE);

                break;
            case "kpathfindcarenow":
                getSupportActionBar().setTitle(getString(R.string.appts_find_care_now));
                titleTextView.setText(getString(R.string.appts_find_care_for));
                if (isFromGetCare) {
                    recordScreenView("get care:find care now", "get care:find care now");

                } else {
                    recordScreenView("yml appointments:new appointment", "yml appointments:new appointment:find care now");
                }
                break;

            case "apptevisit":
                getSupportActionBar().setTitle(getString(R.string.appts_new_appointment_evisit));
                titleTextView.setText(getString(R.string.appts_evisit_for));
                recordEvisitScreenView();
                break;

            default:
                getSupportActionBar().setTitle(getString(R.string.appts_epic_appointment_create_appointment_choose_patient_title));
                titleTextView.setText(getString(R.string.appts_scheduleappointment_choose_proxy_for));
                AppointmentsAnalytics.setAnalyticsScreen("appointments:proxy selector");
                break;
        }
    }
}
