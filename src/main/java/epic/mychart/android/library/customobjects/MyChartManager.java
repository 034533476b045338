/*
 * Serves as the library's process-wide entry point: initialize creates the single instance, and
 * init registers the feature component APIs, loads preferences, idle timeout, server and locale
 * settings, and hooks up broadcast receivers and activity lifecycle callbacks. Static fields hold
 * the app id, application key, server and redirect URLs and login labels, which the rest of the
 * library reads through static getters. The community receiver turns data-source refresh
 * broadcasts into a banner update, notifications and stored pending-connection keys, and schedules
 * another refresh every five seconds while keys remain. Lifecycle callbacks apply the screenshot
 * setting, re-arm idle-timeout checks and register the arrival receiver on each resumed activity,
 * then unregister it on pause. Static helpers that need the instance catch the "not initialized"
 * exception and fall back to the login or main activity classes.
 */
package epic.mychart.android.library.customobjects;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.AuthenticationComponentAPI;
import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.careteam.CareTeamComponentAPI;
import com.brivitra.patientengagement.continuingcare.ContinuingCareComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI.HomepageOverlayType;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.education.EducationComponentAPI;
import com.brivitra.patientengagement.happeningsoon.HappeningSoonComponent;
import com.brivitra.patientengagement.homepage.HomePageComponentAPI;
import com.brivitra.patientengagement.infectioncontrol.InfectionControlComponentAPI;
import com.brivitra.patientengagement.medications.MedicationsComponentAPI;
import com.brivitra.patientengagement.messaging.MessagingComponentAPI;
import com.brivitra.patientengagement.mychartnow.MyChartNowComponentAPI;
import com.brivitra.patientengagement.mydocuments.MyDocumentsComponentAPI;
import com.brivitra.patientengagement.preventivecare.PreventiveCareComponentAPI;
import com.brivitra.patientengagement.problemlist.ProblemListComponentAPI;
import com.brivitra.patientengagement.questionnaires.QuestionnairesComponentAPI;
import com.brivitra.patientengagement.requests.RequestsComponentAPI;
import com.brivitra.patientengagement.shareeverywhere.ShareEverywhereComponentAPI;
import com.brivitra.patientengagement.testresults.TestResultsComponentAPI;
import com.brivitra.patientengagement.todo.component.ToDoComponentAPI;
import com.brivitra.patientengagement.upcomingorders.UpcomingOrdersComponentAPI;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.classes.WPAPIApplication;
import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.listeners.IWPMonitoredAppointmentArrivalListener;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnIdleTimeoutListener;
import epic.mychart.android.library.community.CommunityConnectionResponse;
import epic.mychart.android.library.community.CommunityManager;
import epic.mychart.android.library.community.CommunityResponse;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.deeplink.DeepLinkComponentImpl;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.springboard.DeepLinkHomeActivity;
import epic.mychart.android.library.springboard.MainActivity;
import epic.mychart.android.library.springboard.SpringboardBroadcastReceiver;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.timer.SessionIdleTimer;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.MyChartRefComponentAPI;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.NullableDateUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.List;

/**
 * Manager for application ID and settings
 */

@SuppressWarnings("UnusedDeclaration")
public class MyChartManager {
    /**
     * Returned by getPrivacyPolicyURL only when the app is neither self-submitted nor branded,
     * that is when appId equals EPIC_MYCHART_APPID.
     */
    public static final String EPIC_PRIVACY_POLICY_URL = "https://www.vendor.example/about/privacypolicies#mobile-policy-patient";
    /**
     * Default app id. setApplicationVariables assigns it for the one package name it checks,
     * getAppId returns it when NullableDateUtil.useDefaultAppId() is true, and isBrandedApp
     * compares the raw appId against it.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String EPIC_MYCHART_APPID = "EpicMyChart-Android";

    /**
     * These start as empty strings so the getters do not return null before anything is set.
     * setServerUrl and setRedirectToHomeUrl map null to "" to keep that rule. The two login labels
     * change only through setters that ignore empty input. applicationKey stays "" if the branding
     * resource is blank.
     */
    private static String
            appId = "",
            serverUrl = "",
            redirectToHomeUrl = "",
            loginIdLabel = "",
            loginPasswordLabel = "",
            applicationKey = "";
    /**
     * Stays null until setOrganization is called. Nothing else in this class assigns it.
     */
    private static WebServer organization;
    /**
     * Assigned at the start of init. getPrivacyPolicyURL, shouldEnableLogoutButton and
     * shouldHideToolBar dereference it, so those calls need init to have run first.
     */
    public static Context applicationContext;

    /**
     * Lets onActivityCreated load the saved screenshot preference only once for each manager
     * instance, instead of on every activity creation.
     */
    private boolean screenshotInitialized;
    /**
     * Cached copy of the custom-server switch. setCustomServerEnabled compares against it so that
     * unchanged values cause no preference write and no broadcast.
     */
    private boolean customServerEnabled;
    private boolean screenshotEnabled;

    /**
     * Static so the static helpers can read it. It is set in init from whether this manager is a
     * WPAPIApplication, and stays false until init runs.
     */
    private static boolean selfSubmitted;

    /**
     * Stops init from adding a second set of activity lifecycle callbacks if it runs again on the
     * same instance.
     */
    private boolean lifecycleCallbacksRegistered = false;
    /**
     * Registered with LocalBroadcastManager in init for the campaign refresh, community connection
     * update and care team widget reload actions.
     */
    private final BroadcastReceiver springboardReceiver = new SpringboardBroadcastReceiver();
    /**
     * Handles COMMUNITY_DATA_UPDATING local broadcasts. It tallies each connection's status, keeps
     * a stored key for every connection that is still loading, publishes a refresh banner,
     * optionally notifies the user, and keeps polling while loading keys remain.
     */
    private final BroadcastReceiver communityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing without a signed-in server and user. The background notification path
            // later calls SessionUtil.getUser().getNickname().
            if (SessionUtil.getServer() == null || SessionUtil.getUser() == null) {
                return;
            }
            Bundle responseBundle = intent.getBundleExtra("epic.mychart.android.library.utilities.COMMUNITY_UPDATING_RESPONSE");
            // A false status flag means the whole update failed. Every stored pending key is
            // cleared, the community manager is reset to state -1 with last status "-1", and no
            // banner or notification is produced.
            if (!responseBundle.getBoolean("epic.mychart.android.library.utilities.COMMUNITY_UPDATING_STATUS")) {
                List<String> prefKeys = CommunityUtil.getStoredPrefsKeys(context);
                for (String prefKey : prefKeys) {
                    CommunityUtil.saveOrRemovePreference(context, false, prefKey, "");
                }
                CommunityManager.getInstance().setState(context, -1);
                CommunityManager.getInstance().setLastStatus("-1");
                return;
            }
            // If the serialized response is missing, the loop below is skipped. All counts stay
            // zero, but the banner is still broadcast.
            CommunityResponse bundledUpdateResponse = (CommunityResponse)responseBundle.getSerializable("epic.mychart.android.library.utilities.ARG_KEY_COMMUNITY_ASYNC_UPDATING_RESPONSE");
            String communityCacheStatusKey = CommunityUtil.getUpdatingPrefsKey();
            // Without an updating-preferences key there is nowhere to read per-connection times
            // from, so the receiver stops before any banner or notification.
            if (communityCacheStatusKey == null) {
                return;
            }
            // Each connection id maps to a string in this file. For the successful connection seen
            // last, that string is read as time and passed to the background notification.
            SharedPreferences prefs = context.getSharedPreferences(communityCacheStatusKey, Context.MODE_PRIVATE);
            // The data-source and organization names are overwritten on each match, so they hold
            // the last connection seen with that status. The id lists collect every name as a
            // comma-separated string.
            int numSuccess = 0, numFail = 0, numLoading = 0;
            boolean isNewFailure = false;
            String successDatasource = "", failDatasource = "", loadingDatasource = "", name = "", time = "";
            String connectionIdList = "";
            String failConnectionIdList = "";
            // A snapshot of the keys stored before this pass. New-failure detection and the
            // loading check compare against this snapshot, not against keys added or removed
            // during the loop.
            List<String> persistedFailConnections = CommunityUtil.getStoredPrefsKeys(context);

            if (bundledUpdateResponse != null) {
                for (CommunityConnectionResponse response : bundledUpdateResponse.getConnectionResponses()) {
                    // Status 1 is success: count it, keep its names and time, remove its stored
                    // key and append its data source. Status -1 is failure: it is new if its key
                    // was not already stored, and its key is removed. Status 0 is loading: store
                    // the key if it is not already there. Any other status is ignored.
                    if (response.getStatus() == 1) {
                        numSuccess++;
                        successDatasource = response.getDataSourceName();
                        time = prefs.getString(response.getConnectionId(), "");
                        name = response.getOrganizationName();
                        CommunityUtil.saveOrRemovePreference(context, false, response.getConnectionId(), "");
                        connectionIdList += response.getDataSourceName() + ",";
                    } else if (response.getStatus() == -1) {
                        numFail++;
                        failDatasource = response.getDataSourceName();
                        // Example: responses A success, B failure with no stored key, C loading.
                        // This gives numSuccess 1, numFail 1, numLoading 1 and isNewFailure true.
                        // The lists become "A" and "B", no notification is shown, and C's key is
                        // stored, so a refresh is scheduled.
                        if (!persistedFailConnections.contains(response.getConnectionId())) {
                            isNewFailure = true;
                        }
                        CommunityUtil.saveOrRemovePreference(context, false, response.getConnectionId(), "");
                        failConnectionIdList += response.getDataSourceName() + ",";
                    } else if (response.getStatus() == 0) {
                        numLoading++;
                        loadingDatasource = response.getDataSourceName();
                        if (!persistedFailConnections.contains(response.getConnectionId())) {
                            CommunityUtil.saveOrRemovePreference(context, true, response.getConnectionId(), "");
                        }
                    }
                }
            }

            // Drops the trailing comma left by the loop, for example "A,B," becomes "A,B". Empty
            // lists stay empty.
            if (connectionIdList.length() > 0) {
                connectionIdList = connectionIdList.substring(0, connectionIdList.length() - 1);
            }
            if (failConnectionIdList.length() > 0) {
                failConnectionIdList = failConnectionIdList.substring(0, failConnectionIdList.length() - 1);
            }

            // Sent on every pass that gets this far, even when every count is zero, so the banner
            // always reflects the latest tally.
            CommunityUtil.broadcastRefreshBannerUpdate(context, new CommunityDataSourceRefreshView.CommunityDataRefreshInfo(numSuccess, successDatasource, numFail, failDatasource, numLoading, loadingDatasource, CommunityUtil.isWorkflowUpdateAvailable()));

            // A failure that was not already among the stored keys suppresses the notification for
            // this pass. Otherwise a foreground app gets the in-app completion notice, and a
            // background app gets a system notification with the brand name, nickname, last
            // organization name and time.
            if (!isNewFailure) {
                if (isAppInForeground()) {
                    CommunityUtil.showUpdateCompleteNotification(context, connectionIdList, failConnectionIdList);
                } else {
                    NotificationUtil.showCommunityUpdateNotification(context, SessionUtil.getBrandName(), connectionIdList, failConnectionIdList, SessionUtil.getUser().getNickname(), name, time);
                }
            }
            // Keys that remain belong to connections still loading. After 5000 ms the state is set
            // to 0 and a refresh is requested, which produces another broadcast. The loop ends
            // when no keys remain and the state is reset to -1.
            if (CommunityUtil.getStoredPrefsKeys(context).size() > 0) {
                // The no-argument Handler binds to the calling thread's looper.
                // LocalBroadcastManager delivers on the main looper, so the delayed refresh runs
                // there.
                new Handler().postDelayed(
                    () -> refreshCommunityState(context),
                    5000L);
            } else {
                CommunityManager.getInstance().setState(context, -1);
                CommunityManager.getInstance().setLastStatus("-1");
            }
        }

        // Sets the state to 0 before calling refresh, so the manager is marked as updating while
        // the refresh runs.
        private static void refreshCommunityState(Context context) {
            CommunityManager.getInstance().setState(context, 0);
            CommunityManager.refresh(context);
        }
    };

    /**
     * Self-submitted apps get null. Branded apps that are not self-submitted get their branding
     * resource URL. Unbranded apps get EPIC_PRIVACY_POLICY_URL. This needs applicationContext, so
     * init must have run.
     */
    public static String getPrivacyPolicyURL() {
        // No privacy policy if self submitted
        if (isSelfSubmittedApp()) {
            return null;
        }

        if (MyChartManager.isEpicSubmittedApp()) {
            return applicationContext.getResources().getString(R.string.Branding_Privacy_Policy_URL);
        } else {
            // default MyChart policy
            return EPIC_PRIVACY_POLICY_URL;
        }
    }

    // Preference Strings
    @SuppressWarnings("SpellCheckingInspection")
    public static String sPrefKeyCustomServerSwitch;
    /**
     * All five keys are null until init resolves them from string resources. The lifecycle
     * callbacks and setCustomServerEnabled read the custom-server switch and URL keys.
     */
    public static String sPrefKeyCustomServerUrl;
    public static String sPrefKeyPhoneBook;
    public static String sPrefKeyGFitLogs;
    public static String sPrefKeyAllowAllLocales;

    /**
     * The single instance, set by initialize. getMyChartManager throws while it is null, and the
     * *Internal helpers catch that exception.
     */
    protected static MyChartManager sMyChartManager;

    /**
     * The order matters. The context is stored first, then components are registered, then app
     * variables are set before PrefsStore and the server load. Preference keys are resolved before
     * the lifecycle callbacks that read them can fire for a new activity.
     */
    public void init(Application application) {
        applicationContext = application.getApplicationContext();

        // register the provider
        try {
            // One instance serves many keys, including bridging, appointment, billing and
            // application, so those lookups share its state.
            MyChartRefComponentAPI mychartRefAPI = new MyChartRefComponentAPI();
            // An exception from any register call skips every registration after it. It is only
            // printed, and init continues with the rest of setup.
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartRef, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ShareEverywhere, new ShareEverywhereComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TestResults, new TestResultsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ToDo, new ToDoComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartNow, new MyChartNowComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HomePage, new HomePageComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.CareTeam, new CareTeamComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ContinuingCare, new ContinuingCareComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Medications, new MedicationsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MedicationsBridging, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.QuestionnairesBridging, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Appointment, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TrackMyHealth, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TestResultDetail, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ProblemList, new ProblemListComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Education, new EducationComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Authentication, new AuthenticationComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappeningSoon, new HappeningSoonComponent());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappyTogether, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HealthSummaryBridging, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.PreventiveCare, new PreventiveCareComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyDocuments, new MyDocumentsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Questionnaires, new QuestionnairesComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Requests, new RequestsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Application, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.DeepLinkManager, new DeepLinkComponentImpl());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappyTogetherOrgPopup, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.UpcomingOrders, new UpcomingOrdersComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Messages, new MessagingComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.InfectionControl, new InfectionControlComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.NativeMessages, mychartRefAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Billing, mychartRefAPI);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This system property turns off HTTP connection reuse for the whole process, not only for
        // this library.
        System.setProperty("http.keepAlive", "false");

        // Determine whether this is a self-submitted app.
        selfSubmitted = (this instanceof WPAPIApplication);

        // Set up application variables, preferences, idle timeout and server info.
        setApplicationVariables(application);
        // PrefsStore must be ready before onActivityCreated calls PrefsStore.getBoolean and before
        // setCustomServerEnabled writes to it.
        PrefsStore.init(application);
        IdleTimeoutManager.init(application);
        WebServer.loadServer(application);

        // Sync the locale with the system.
        LocaleUtil.trySyncSystemLocale(application);
        // First tries to align the app locale with the system, then applies any resulting change.
        LocaleUtil.updateLocaleIfChanged(application);

        sPrefKeyCustomServerSwitch = application.getString(R.string.wp_key_preferences_custom_server_switch);
        sPrefKeyCustomServerUrl = application.getString(R.string.wp_key_preferences_custom_server);
        sPrefKeyPhoneBook = application.getString(R.string.wp_key_preferences_custom_phone_book);
        sPrefKeyGFitLogs = application.getString(R.string.wp_key_preferences_google_fit_debug_switch);
        sPrefKeyAllowAllLocales = application.getString(R.string.wp_key_preferences_allow_all_locales);

        //Set up location callback
        AppointmentLocationManager.setArrivalHandler(createArrivalListener());

        // These actions go to the springboard receiver. Both receivers are local broadcasts, so
        // only intents sent through LocalBroadcastManager in this process reach them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WPCampaigns.PatientCampaignsRefresh");
        filter.addAction("epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE");
        filter.addAction("epic.mychart.android.library.utilities.CARE_TEAM_WIDGET_NEED_RELOADED");
        LocalBroadcastManager.getInstance(application).registerReceiver(springboardReceiver, filter);

        // Only the data-updating action reaches the community receiver above.
        IntentFilter communityFilter = new IntentFilter();
        communityFilter.addAction("epic.mychart.android.library.utilities.COMMUNITY_DATA_UPDATING");
        LocalBroadcastManager.getInstance(application).registerReceiver(communityReceiver, communityFilter);

        // Set up the User-Agent header.
        UserAgentInfo.getInstance().setUserAgentPrefix(MyChartManager.getAppId());

        // The callbacks capture this instance through MyChartManager.this, so they read its
        // screenshot and custom-server state.
        if (!lifecycleCallbacksRegistered) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Idle timeout is checked both on start and on resume, so returning to any
                    // activity can trigger logout.
                    checkIdleTimeout(activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // The screenshot setting is reapplied on every resume. The arrival receiver is
                    // registered per activity as not exported, and it stays registered only while
                    // that activity is resumed.
                    ViewUtils.applyScreenshotSetting(activity, isScreenshotEnabledInternal());
                    checkIdleTimeout(activity);

                    ContextCompat.registerReceiver(activity, getArrivalReceiver(), getArrivalIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Clearing the listener on pause means a paused activity's logout callback is
                    // not invoked later. The next resumed activity installs its own listener.
                    IdleTimeoutManager.clearIdleTimeoutListener();

                    try {
                        // unregisterReceiver throws IllegalArgumentException when this receiver is
                        // not registered on the activity, so that case is swallowed.
                        activity.unregisterReceiver(getArrivalReceiver());
                    } catch (IllegalArgumentException ex) {
                        //do nothing
                        //This just means the receiver wasn't registered
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // The saved screenshot preference is loaded only the first time an activity is
                    // created. setScreenshotEnabledInternal then writes the value back and applies
                    // it to that activity.
                    if (!isScreenshotInitialized(MyChartManager.this)) {
                        setScreenshotEnabledInternal(activity, PrefsStore.getBoolean(getScreenshotPrefKey(MyChartManager.this, activity), false));
                        setScreenshotInitialized(MyChartManager.this, true);
                    }
                    // Runs on every activity creation. setCustomServerEnabled returns early when
                    // the stored switch matches the cached value, so usually nothing is broadcast.
                    setCustomServerEnabled(activity.getBaseContext(), PrefsStore.getBoolean(sPrefKeyCustomServerSwitch, false));
                }

                // Installs a listener that logs out from this activity.
                // SessionIdleTimer.checkTimeout is consulted only when
                // IdleTimeoutManager.checkAndTimeout returns false.
                private void checkIdleTimeout(final Activity activity) {
                    IWPOnIdleTimeoutListener internalIdleTimeoutListener = new IWPOnIdleTimeoutListener() {
                        @Override
                        public void onIdleTimeout() {
                            ViewUtils.logout(activity, true, false);
                        }

                        @Override
                        public void onIdleTimeoutComplete() { /* do nothing */ }
                    };

                    IdleTimeoutManager.setIdleTimeoutListener(internalIdleTimeoutListener);

                    if (!IdleTimeoutManager.checkAndTimeout()) {
                        SessionIdleTimer.checkTimeout(internalIdleTimeoutListener);
                    }
                }
            });
            lifecycleCallbacksRegistered = true;
        }
    }

    /**
     * Hook for subclasses. getIdleTimeoutActivityClassInternal calls it on the singleton.
     */
    public Class<?  extends Activity> getIdleTimeoutActivityClass() {
        return LoginActivity.class;
    }

    private static void clearRedirectToHomeUrl() {
        redirectToHomeUrl = "";
    }

    /**
     * Returns null in this class, so createArrivalListener passes null to setArrivalHandler unless
     * a subclass overrides this method.
     */
    public IWPMonitoredAppointmentArrivalListener getAppointmentArrivalListener() {
        return null;
    }

    /**
     * The listener is fetched only to decide whether to install a handler. notifyArrival fetches
     * it again on each arrival.
     */
    private AppointmentLocationManager.ArrivalHandler createArrivalListener() {
        final IWPMonitoredAppointmentArrivalListener checker = getAppointmentArrivalListener();
        if (checker == null) {
            return null;
        }

        return this::notifyArrival;
    }

    /**
     * A null appointment is ignored. The listener is looked up on every call rather than captured.
     */
    private void notifyArrival(Context context, MonitoredForArrivalAppointment appt) {
        if (appt != null) {
            getAppointmentArrivalListener().didArriveForMonitoredAppointment(context, appt);
        }
    }

    /**
     * One static filter and one static receiver are shared by all activities that the lifecycle
     * callbacks register them on.
     */
    private static final IntentFilter arrivalIntentFilter = new IntentFilter("epic.mychart.android.library.location.ARRIVED");
    public static IntentFilter getArrivalIntentFilter() { return arrivalIntentFilter; }

    /**
     * Reacts to arrival broadcasts only when a user is logged in, the action is non-empty, and the
     * "appt" extra holds non-empty JSON. It then builds a check-in intent and starts it if one is
     * returned.
     */
    private static final BroadcastReceiver arrivalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ViewUtils.isLoggedIn()) {
                return;
            }

            if (TextHelper.isEmpty(intent.getAction())) {
                return;
            }

            //Get from serialization of appointment
            String appointmentJSON = intent.getStringExtra("appt");
            if (TextHelper.isEmpty(appointmentJSON)) {
                return;
            }

            MonitoredForArrivalAppointment appt = new MonitoredForArrivalAppointment(appointmentJSON);
            // The appointment's arrival mechanism sets the two flags: Bluetooth beacons for the
            // first, user-initiated for the second. The third flag is always true.
            WPAPIAppointmentSelfArrivalMechanism mechanism = appt.getSelfArrivalMechanism();

            Intent checkInIntent = AppointmentLocationManager.createCheckInIntent(context,
                    appt.getCsn(),
                    appt.getDisplayTime(),
                    appt.getPatient(),
                    mechanism == WPAPIAppointmentSelfArrivalMechanism.BLUETOOTH_BEACONS,
                    mechanism == WPAPIAppointmentSelfArrivalMechanism.USER_INITIATED,
                    true,
                    appt);

            if (checkInIntent != null) {
                context.startActivity(checkInIntent);
            }
        }
    };
    public static BroadcastReceiver getArrivalReceiver() { return arrivalReceiver; }

    /**
     * These static accessors take the instance explicitly so the anonymous lifecycle callbacks can
     * reach private instance state.
     */
    public static boolean isScreenshotInitialized(MyChartManager instance) {
        return instance.screenshotInitialized;
    }

    public static void setScreenshotInitialized(MyChartManager instance, boolean screenshot) {
        instance.screenshotInitialized = screenshot;
    }

    /**
     * Produces the package name followed by "#screenshot", for example
     * "com.example.app#screenshot".
     */
    public static String getScreenshotPrefKey(MyChartManager instance, Context context) {
        return instance.buildScreenshotPrefKey(context);
    }

    /**
     * PackageManager returns null here when the package has no launcher activity.
     */
    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Get the application id.
     * Note: MyChartManager.EPIC_MYCHART_APPID is used when the default app id is forced or the package is the
     * first party package. Otherwise the id is built from the actual package name.
     */
    public static String getAppId() {
        // The shared-flag check wins over the package-derived value. Before
        // setApplicationVariables runs, appId is "".
        return NullableDateUtil.useDefaultAppId() ? EPIC_MYCHART_APPID : appId;
    }

    public static String getApplicationKey() {
        return applicationKey;
    }

    public static String getApplicationName(Context context) {
        // Resolves the label through its resource id, so the label must be defined as a string
        // resource.
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    /**
     * Falls back to LoginActivity when the library has not been initialized or the override
     * throws.
     */
    public static Class<? extends Activity> getIdleTimeoutActivityClassInternal() {
        try {
            return getMyChartManager().getIdleTimeoutActivityClass();
        } catch (Exception e) {
            e.printStackTrace();
            return LoginActivity.class;
        }
    }

    /**
     * Every overload forwards with checkIfHomeComponentEnabled set to true and default overlay
     * logic unless one is given.
     */
    public static Intent getMainActivityIntentInternal(Context context) {
        return getMainActivityIntentInternal(context, true, HomepageOverlayType.USE_DEFAULT_LOGIC, null, null);
    }

    public static Intent getMainActivityIntentInternal(Context context,
                                                       HomepageOverlayType mDisplayWidgetType,
                                                       @Nullable Person person) {
        return getMainActivityIntentInternal(context, true, mDisplayWidgetType, person, null);
    }

    public static Intent getMainActivityIntentInternal(Context context, IWPDeepLink sourceDeepLink) {
        // The public deep link is converted before forwarding. The conversion helper is the one
        // meant for a nullable link.
        return getMainActivityIntentInternal(context, true, HomepageOverlayType.USE_DEFAULT_LOGIC, null, DeepLink.fromNullableLink(sourceDeepLink));
    }

    public static Intent getMainActivityIntentInternal(Context context, com.brivitra.patientengagement.core.deeplink.DeepLink deepLink) {
        return getMainActivityIntentInternal(context, true, HomepageOverlayType.USE_DEFAULT_LOGIC, null, deepLink);
    }

    public static Intent getMainActivityIntentInternal(
            Context context,
            boolean checkIfHomeComponentEnabled,
            HomepageOverlayType mDisplayWidgetType,
            @Nullable Person person,
            @Nullable com.brivitra.patientengagement.core.deeplink.DeepLink deepLink) {
        // If the library is not initialized or building the intent throws, a plain MainActivity
        // intent is returned instead.
        try {
            return getMyChartManager().getMainActivityIntent(context, checkIfHomeComponentEnabled, mDisplayWidgetType, person, deepLink);
        } catch (Exception e) {
            e.printStackTrace();
            return new Intent(context, MainActivity.class);
        }
    }

    public static String getLoginIdLabel() {
        return loginIdLabel;
    }

    public static String getLoginPasswordLabel() {
        return loginPasswordLabel;
    }


    /**
     * Throws a checked exception rather than returning null, so callers must handle the
     * uninitialized case.
     */
    public static MyChartManager getMyChartManager() throws Exception {
        if (sMyChartManager == null) {
            throw new Exception("You must initialize the MyChart Library.");
        }

        return sMyChartManager;
    }


    public static WebServer getOrganization() {
        return organization;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /**
     * A non-blank home URL on the patient access wins. Otherwise this falls back to the
     * redirect-or-server rule.
     */
    public static String getUrlForWebServices(PatientAccess patientAccess){
        if (patientAccess != null && !StringUtils2.isNullOrWhiteSpace(patientAccess.getHomeUrl())) {
            return patientAccess.getHomeUrl();
        } else
            return getUrlForWebServices();
    }


    public static String getUrlForWebServices() {
        if (!TextHelper.isEmpty(redirectToHomeUrl)) {
            return redirectToHomeUrl;
        } else {
            return serverUrl;
        }
    }

    /**
     * Only one initialization is allowed, and a second call throws. The instance is assigned
     * before init, so getMyChartManager already works for code that init triggers.
     */
    public static void initialize(Application application) throws Exception {
        if (sMyChartManager != null) {
            throw new Exception("The MyChart Library is already initialized");
        }

        sMyChartManager = new MyChartManager();
        sMyChartManager.init(application);
    }

    /**
     * Determines if the app is in the foreground. This does not include the PAUSED lifecycle state.
     *
     * @return true, if the app is in the foreground, the app will be in the STARTED or RESUMED lifecycle state
     */
    public static boolean isAppInForeground() {
        // Uses the process-wide lifecycle, so it reflects the whole app rather than any single
        // activity.
        Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        return (state == Lifecycle.State.STARTED || state == Lifecycle.State.RESUMED);
    }

    public static boolean isBrandedApp() {
        // Compares the raw appId, not getAppId. It is true for any package-derived id and also for
        // "" before setApplicationVariables runs.
        return !EPIC_MYCHART_APPID.equals(appId);
    }

    /**
     * Checks for branded apps that are not self submitted
     *
     * @return true if application is a branded app that is not self submitted, false otherwise
     */
    @Keep
    public static boolean isEpicSubmittedApp() {
        // True only for branded apps when selfSubmitted is false.
        return !isSelfSubmittedApp() && isBrandedApp();
    }

    public static boolean isSelfSubmittedApp() {
        return selfSubmitted;
    }

    public boolean isCustomServerEnabled() {
        return this.customServerEnabled;
    }

    public boolean isScreenshotEnabledInternal() {
        return this.screenshotEnabled;
    }

    public static void setApplicationVariables(Context context) {
        // The one matching package name gets the default id. Any other package gets "-Android"
        // appended, for example "com.example.app" becomes "com.example.app-Android".
        String packageName = context.getPackageName();
        if (packageName.equals("epic.mychart.android")) {
            appId = EPIC_MYCHART_APPID;
        } else {
            appId = packageName.concat("-Android");
        }

        // The application key is stored in uppercase.
        String key = context.getResources().getString(R.string.Branding_MenuApplicationKey);
        // A blank branding key leaves applicationKey at its previous value, which is "" at first.
        if (!StringUtils2.isNullOrWhiteSpace(key)) {
            applicationKey = key.toUpperCase();
        }
    }

    public static void setLoginIdLabel(String label) {
        // Empty labels are ignored, so a label once set cannot be cleared to empty through this
        // setter.
        if (!TextHelper.isEmpty(label)) {
            loginIdLabel = label;
        }
    }

    public static void setLoginPasswordLabel(String label) {
        if (!TextHelper.isEmpty(label)) {
            loginPasswordLabel = label;
        }
    }

    public static void setOrganization(WebServer org) {
        organization = org;
    }

    public static void setRedirectToHomeUrl(String url) {
        // Null is stored as "", so getUrlForWebServices falls back to serverUrl.
        if (url == null) {
            redirectToHomeUrl = "";
        } else {
            redirectToHomeUrl = url;
        }
    }

    public static void setServerUrl(String url) {
        if (url == null) {
            serverUrl = "";
        } else {
            serverUrl = url;
        }
        // Changing the server always clears the redirect. A redirect must therefore be set after
        // the server URL, or it is lost.
        clearRedirectToHomeUrl();
    }

    /**
     * Self-submitted apps read the logout button setting from their branding config; all others enable it.
     */
    public static boolean shouldEnableLogoutButton() {
        // Needs applicationContext, so init must have run. Non-self-submitted apps always show the
        // button.
        if (MyChartManager.isSelfSubmittedApp()) {
            Resources r = applicationContext.getResources();
            return r.getBoolean(R.bool.Branding_Enable_Logout_Button);
        } else {
            return true;
        }
    }

    /**
     * For self-submitted branded apps, says whether the toolbar should be hidden.
     *
     * @return true if application is self-submitted and its branding does not show the logo
     */
    public static boolean shouldHideToolBar() {
        if (MyChartManager.isSelfSubmittedApp()) {
            Resources r = applicationContext.getResources();
            // Self-submitted apps hide the toolbar when their branding turns the logo off. All
            // other apps keep it.
            return !r.getBoolean(R.bool.Branding_ShowEpicLogo);
        }

        return false;
    }

    public void broadcastCustomServerStatusChanged(Context context, boolean en) {
        // A null context is skipped silently, and nothing is broadcast.
        if (context == null) {
            return;
        }
        Intent intent = new Intent("MyChart.Preferences.CustomServerStatusChanged");
        intent.putExtra("MyChart.Preferences.CustomServerStatus", en);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void broadcastInternalPhonebookChanged(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent("MyChart.Preferences.InternalPhonebookChanged");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void setCustomServerEnabled(Context context, boolean en) {
        // Returning on an unchanged value keeps repeated calls, such as those from
        // onActivityCreated, from rewriting the preference or rebroadcasting.
        if (en == this.customServerEnabled) {
            return;
        }

        this.customServerEnabled = en;
        PrefsStore.putBoolean(sPrefKeyCustomServerSwitch, en);

        // The stored custom URL's server type decides which broadcast goes out. The phonebook type
        // sends the phonebook-changed intent without the flag, and every other type sends the
        // status intent carrying en.
        WebServer.CustomServerType serverType = WebServer.getServerTypeForUrl(PrefsStore.getDefaultString(sPrefKeyCustomServerUrl));
        if (serverType == WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
            broadcastInternalPhonebookChanged(context);
        } else {
            broadcastCustomServerStatusChanged(context, en);
        }
    }

    public Intent getMainActivityIntent(Context context, boolean checkIfHomeComponentEnabled, @Nullable Person person) {
        return getMainActivityIntent(context, checkIfHomeComponentEnabled, HomepageOverlayType.USE_DEFAULT_LOGIC, person, null);
    }


    public Intent getMainActivityIntent(Context context, boolean checkIfHomeComponentEnabled, HomepageOverlayType mDisplayWidgetType, @Nullable Person person, @Nullable com.brivitra.patientengagement.core.deeplink.DeepLink deepLink) {

        // A deep link takes priority over everything else, including the home-component check.
        if (deepLink != null){
            Intent intent = new Intent(context, DeepLinkHomeActivity.class);
            intent.putExtra(DeepLinkHomeActivity.EXTRA_DEEP_LINK, deepLink);
            return intent;
        }

        IHomePageComponentAPI homePageAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        // The home page fragment is used only when checking is requested, the component and user
        // context exist, and access is allowed. Every other case opens MainActivity.
        if (checkIfHomeComponentEnabled && homePageAPI != null && userContext != null && homePageAPI.hasAccessForHomePage(userContext) == ComponentAccessResult.ACCESS_ALLOWED) {
            return ComponentActivity.createIntent(context, homePageAPI.getHomePageFragment(userContext, mDisplayWidgetType, person));
        } else {
            return new Intent(context, MainActivity.class);
        }
    }

    private String buildScreenshotPrefKey(Context context) {
        return context.getPackageName() + "#screenshot";
    }

    /**
     * Updates the cached flag, persists it under the package-based key, and applies it to this
     * activity at once. Other activities pick it up on their next resume.
     */
    public void setScreenshotEnabledInternal(@NonNull final Activity activity, final boolean en) {
        this.screenshotEnabled = en;
        PrefsStore.putBoolean(buildScreenshotPrefKey(activity), en);
        ViewUtils.applyScreenshotSetting(activity, en);
    }

}
