package epic.mychart.android.library.pushnotifications;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkContext;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.google.firebase.messaging.RemoteMessage;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.deeplink.PushNotificationDeepLink;
import epic.mychart.android.library.deeplink.WrongOrgAlert;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.fragments.ProgressDialogFragment;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.WebServerPreferences;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An activity to handle the result of a user tapping a push notification from the notification center.
 */
public class NotificationActivity extends MyChartActivity implements ProgressDialogFragment.DialogDismissListener {
    /**
     * Set to true in onCreate so the activity closes on its first resume. Paths that leave a
     * dialog or alert on screen set it to false, and the activity then finishes through onDismiss
     * instead.
     */
    private boolean finishOnResume;

    @Override
    public void saveCustomState(Bundle savedInstanceState) {}

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {}

    /**
     * Checks whether or not we received an "Arrived Appointment" notification, and acts on it if so.
     *
     * @param intent The intent that launched this activity.
     * @return True if this was an arrived appointment notification, or false otherwise.
     */
    private boolean handleArrivedAppointment(Intent intent) {
        // A non-empty ID stops onCreate here, so the async, remote message and deep link paths are
        // not tried.
        String uniqueID = intent.getStringExtra("epic.mychart.android.library.device.notificationactivity#arrivedappt");
        if (!TextHelper.isEmpty(uniqueID)) {
            AppointmentLocationManager.setMonitoredAppointment(new MonitoredForArrivalAppointment(uniqueID));
            return true;
        }

        return false;
    }

    @Override
    public boolean shouldHandleResult(Object o) {
        return false;
    }

    @Override
    public void onContentAvailable() {
        // Do nothing
    }

    @Override
    public void onContentUnavailable() {
        // Do nothing
    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    /**
     * Opens a deep link in a logged-in profile based on the WPR ID using the DeepLinkHandler.
     *
     * @param wprId The WPR ID
     * @param deepLinkUrl The full deep link URL
     * @param organizationId The organization ID
     */
    public void openDeepLink(String wprId, String deepLinkUrl, String organizationId) {
        Map<DeepLinkParam, Object> paramMap = new HashMap<>();
        paramMap.put(DeepLinkParam.WprId, wprId);
        paramMap.put(DeepLinkParam.OrgId, organizationId);
        DeepLinkHandler.executeUrlWithParams(this, deepLinkUrl, paramMap);
    }

    /**
     * Determines if the notification is an async notification.
     *
     * @param intent The intent
     * @return True if the notification is an async notification, false otherwise
     */
    private boolean isAsyncNotification(Intent intent) {
        //If its an async notification
        return intent.getBooleanExtra("H2GPPAsynNotifications", false);
    }


    /**
     * The hyphen keeps partial matches out: prefix "123" matches "123-4" but not "1234".
     */
    private static boolean matchesOrgPrefix(String orgIdPrefix, String c) {
        return c.startsWith(orgIdPrefix + '-');
    }

    /**
     * Maps an org ID to one of the preferred org IDs, or returns it unchanged when none fits. Null
     * or empty input is returned as is.
     */
    public static String resolveOrgId(String orgId) {
        if (TextHelper.isEmpty(orgId)) {
            return orgId;
        }
        // This is the text before the first hyphen. For example, "123-4" becomes "123", and an ID
        // with no hyphen stays whole.
        final String orgIdPrefix = orgId.split("-")[0];
        if (WebServerPreferences.getPreferredOrgIds().contains(orgIdPrefix)) {
            return orgIdPrefix;
        }

        String potentialFullOrgId = orgId;
        // The reverse case looks for a preferred ID that extends the full input with a hyphen, so
        // "123" can resolve to "123-4". An empty string means no match, and the input is returned.
        final String possibleOrgId = WebServerPreferences.getPreferredOrgIds().stream()
                .filter(c -> matchesOrgPrefix(potentialFullOrgId, c))
                .findFirst().orElseGet(String::new);

        return TextHelper.isEmpty(possibleOrgId) ? orgId : possibleOrgId;
    }

    /**
     * Opens the organization of a group summary notification, prompting the user if they are already logged in.
     *
     */
    private void handleOrgNotification(String orgId) {
        // With no usable org, there is nothing to switch to. finishOnResume stays true, so the
        // activity closes once home is in place.
        if (TextHelper.isEmpty((orgId)) || orgId.equals("epic.mychart") || MyChartManager.isSelfSubmittedApp()) {
            // Launch the home activity if this is the first activity on the task stack
            launchHomeIfTaskRoot();
            return;
        }

        // Drops any deep link waiting for login and the pre-login org cache before routing to this
        // org.
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        if (deepLinkComponent != null) {
            deepLinkComponent.clearDeepLinkPendedForLogin();
            deepLinkComponent.clearOrgIdCachePreLogin();
        }

        // Each branch below either shows a dialog that finishes through onDismiss or starts
        // another activity, so the resume-time finish is turned off.
        finishOnResume = false;

        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
            // We are logged in, but is this the org?
            if (MyChartManager.isEpicSubmittedApp()) {
                // In the Epic-submitted app, the main activity restarts in a cleared task and the
                // feed is invalidated, with no prompt.
                Intent intentWrongEpicOrg = MyChartManager.getMainActivityIntentInternal(this);
                if (intentWrongEpicOrg != null) {
                    intentWrongEpicOrg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentWrongEpicOrg);
                }

                IHomePageComponentAPI feedComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
                if (feedComponent != null) {
                    feedComponent.notifyFeedInvalidated(this);
                }
            } else if (WebServer.isOrgIdMatch(orgId)) {
                IHomePageComponentAPI feedComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
                if (feedComponent != null) {
                    feedComponent.notifyFeedInvalidated(this);
                }
                // Already logged in to this org. Only the positive button restarts the main
                // activity; every way out ends in onDismiss.
                DialogHelper.showDialog(this, 0, R.string.wp_notification_already_logged_in, 0, 0, false, new DialogHelper.AlertDialogActionListener() {
                    @Override
                    public void onPositiveButton(DialogInterface dialog, int id) {
                        Intent intent = MyChartManager.getMainActivityIntentInternal(NotificationActivity.this);
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNegativeButton(DialogInterface dialog, int id) {
                        // Do nothing
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        NotificationActivity.this.onDismiss(dialog);
                    }
                });
            } else {
                // User doesn't match, alert to Log out
                DialogHelper.showDialog(this, 0, R.string.wp_pn_wrong_org_logout_android, 0, 0, false, new DialogHelper.AlertDialogActionListener() {
                    @Override
                    public void onPositiveButton(DialogInterface dialog, int id) {
                        // Stores the resolved org as pending before logging out.
                        PendingNotificationOrg.getInstance().setOrgId(resolveOrgId(orgId));
                        ViewUtils.logout(NotificationActivity.this, false, false);
                    }

                    @Override
                    public void onNegativeButton(DialogInterface dialog, int id) {
                        // Do nothing
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        NotificationActivity.this.onDismiss(dialog);
                    }
                });
            }
        } else {
            // We need to log in to the other org
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK starts login in a fresh task, and "OrgSelected" carries the
            // resolved org.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("OrgSelected", NotificationActivity.resolveOrgId(orgId));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFirstLoad() {
        // Do nothing
    }

    /**
     * Called when the activity is first created.
     * Determines if the intent contains a deep link or not and takes action.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The checks below run in a fixed order, and the first one that matches returns. Launch
        // intent, group summary, arrived appointment, async, remote message, then push deep link.
        finishOnResume = true;
        setContentView(R.layout.wp_web_view);

        // Handle the intent respectively
        Intent intent = getIntent();

        // Launch the home activity if this is the first activity on the task stack
        launchHomeIfTaskRoot();

        // First, check for the launch intent extra
        if (intent.hasExtra("epic.mychart.android.library.utilities.NotificationUtil#launchintent")) {
            // Group summaries are refreshed before forwarding to the wrapped intent. This activity
            // does not stay open.
            NotificationUtil.updateGroupSummaries(this);
            // Launch the child intent
            Intent launchIntent = intent.getParcelableExtra("epic.mychart.android.library.utilities.NotificationUtil#launchintent");
            // finish only marks the activity to close, so the launch that follows still goes out.
            finish();
            startActivity(launchIntent);
            return;
        }

        // Second, check for group summary notification
        if (intent.getBooleanExtra("epic.mychart.android.library.utilities.NotificationUtil#isGroupSummary", false)) {
            String orgId = intent.getStringExtra("epic.mychart.android.library.utilities.NotificationUtil#orgid");
            handleOrgNotification(orgId);
            return;
        }

        // Handle arrived appt
        if (handleArrivedAppointment(intent)) {
            return;
        }

        // Handle async push notification
        if (isAsyncNotification(intent)) {
            // Unlike the group summary and push deep link paths, this org ID is passed without
            // resolveOrgId.
            String wprId = intent.getStringExtra("epic.mychart.android.library.utilities.NotificationUtil#wprid");
            String deepLinkUrl = intent.getStringExtra("epic.mychart.android.library.utilities.NotificationUtil#deeplinkurl");
            String orgId = intent.getStringExtra("epic.mychart.android.library.utilities.NotificationUtil#orgid");
            openDeepLink(wprId, deepLinkUrl, orgId);
            return;
        }

        // Try to handle the remote message
        if (!handleRemoteMessage(intent)) {
            // Otherwise handle it as a deep link
            handlePushDeepLink(intent);
        }

    }

    private void launchHomeIfTaskRoot() {
        // When the notification started this activity into an empty task, the launch activity is
        // started so it remains after this one finishes.
        if (isTaskRoot()) {
            Intent intent = MyChartManager.getLaunchIntent(this);
            startActivity(intent);
        }
    }

    /**
     * Creates a context for the push notification ID on the server and then executes it
     */
    private void handlePushDeepLink(Intent intent) {
        String pushNotificationIdServer = intent.getStringExtra("epic.mychart.android.library.utilities.NotificationUtil#pnidserver");
        String orgId = resolveOrgId(intent.getStringExtra("epic.mychart.android.library.utilities.NotificationUtil#orgid"));

        Map<DeepLinkParam, Object> paramMap = new HashMap<>();

        // Assign the push notification id as the deep link context
        if (!TextHelper.isEmpty(pushNotificationIdServer)) {
            // The push notification context and data loader are added only when a server
            // notification ID exists. The alert provider and org ID are always added.
            DeepLinkContext context = DeepLinkContext.PushNotification;
            context.setId(pushNotificationIdServer);
            paramMap.put(DeepLinkParam.Context, context);

            paramMap.put(DeepLinkParam.DataLoader, new PushNotificationDeepLink(pushNotificationIdServer, null, null));
        }

        paramMap.put(DeepLinkParam.AlertProvider, new WrongOrgAlert(orgId));
        paramMap.put(DeepLinkParam.OrgId, orgId);

        Set<DeepLinkOption> options = new HashSet<>();
        options.add(DeepLinkOption.PreventSwitchOrgsOnLoginPage);
        options.add(DeepLinkOption.RetrieveExtraDataFromServer);
        options.add(DeepLinkOption.ShowAlertForMismatchedOrg);
        options.add(DeepLinkOption.ExternalDeepLink);

        // No URL is passed, only the params and options.
        DeepLinkHandler.executeUrlWithOptions(this, null, paramMap, options);
    }

    private boolean handleRemoteMessage(Intent intent) {
        // An application error received before full authentication remembers its organization as pending
        if (intent.getBooleanExtra("ApplicationError", false) && WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
            String orgId = intent.getStringExtra("epic.mychart.android.library.utilities.NotificationUtil#orgid");
            if (!TextHelper.isEmpty(orgId)) {
                // Only a non-empty org is stored, after resolveOrgId.
                PendingNotificationOrg.getInstance().setOrgId(resolveOrgId(orgId));
            }
        }

        RemoteMessage remoteMessage = intent.getParcelableExtra("epic.mychart.android.library.utilities.NotificationUtil#remotemessage");
        // With no remote message extra, the caller falls back to handlePushDeepLink.
        if (remoteMessage == null) {
            return false;
        }

        WPAPIDeepLinkExecuteResult result = DeepLinkHandler.executePushMessage(this, remoteMessage);
        // On an org mismatch, the activity stays open instead of finishing on resume.
        if (result == WPAPIDeepLinkExecuteResult.ExecuteFailedMismatchedOrganization) {
            finishOnResume = false;
        }

        // Return true as we should not do anything extra when a remote message is processed.
        return true;
    }

    /**
     * Wraps up the activity.
     *
     * @param dialog The dialog that was dismissed
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Guards against finishing twice, since several dialog paths and onResume can all reach
        // finish.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped when a branch cleared the flag to keep a dialog or alert on screen.
        if (!isFinishing() && finishOnResume) {
            finish();
        }
    }
}
