/*
 * Runs a sign-in attempt from request to final broadcast. Each public perform*Login entry builds a
 * LoginRequest and hands it to performLogin, which calls the login web service and passes the
 * response to handleAuthResponse. A response that may proceed enters completeFullLogin, a fixed
 * chain of steps. Each step returns true when its work is finished, or false after starting
 * asynchronous work whose LocalBroadcastManager receiver later calls resumeFullLogin to rerun the
 * chain from the top, with done flags on the shared AuthenticateResponse letting reruns skip
 * finished steps. Outcomes go out as LOGIN_EVENT_NOTIFY local broadcasts that listeners decode
 * with the static Intent getters, and separate helpers fill in missing names and icons on
 * LoginFeature entries.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.NotificationPermissionActivity;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.GetPatientAccessesResponse;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.models.PatientAccess;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.model.ReportableIssue;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * All state is static, so only one login flow is tracked per process. The in-progress flag, the
 * launch deep link and the pending step receivers are shared by every call.
 */
public class LoginHelper {
    /**
     * Action of every login event broadcast sent by sendLoginEvent. Receivers must register for
     * this exact string, and because the field is not final, reassigning it changes both the sent
     * action and what listeners compare against.
     */
    public static String LOGIN_EVENT_NOTIFY = "LoginHelper.LoginEventNotify";

    /**
     * Int extra holding LoginEventCode._value. getEventCode reads it back.
     */
    private static final String LOGIN_EVENT_CODE_KEY = "LoginHelper.LoginEventCode";
    /**
     * Extra key read from the async login tasks broadcast. It is not one of the keys this class
     * writes.
     */
    private static final String LAUNCH_DEEP_LINK_KEY = "DeepLinkMainActivity_launchDeepLink";
    /**
     * SharedPreferences file that saveLastLoginOrg writes and getLastLoginOrg reads. Both must use
     * the same file name and key or the stored org id will not be found.
     */
    private static final String LOGIN_LAST_ORG_PREFS = "LoginHelper_Prefs";
    private static final String LOGIN_LAST_ORG_KEY = "LastLoginOrgId";
    private static final String LOGIN_DEEP_LINK_KEY = "LoginHelper.DeepLink";
    private static final String LOGIN_IS_TOKEN_KEY = "LoginHelper.IsTokenLogin";
    private static final String LOGIN_ORG_ID_KEY = "LoginHelper.OrgId";
    private static final String LOGIN_RESULT_CODE_KEY = "LoginHelper.LoginResultCode";
    private static final String LOGIN_REPORTABLE_ISSUE_KEY = "LoginHelper.ReportableIssue";
    /**
     * True from the START_LOGIN event until handleError or the end of completeFullLogin. It spans
     * the whole asynchronous chain, not just the first web call.
     */
    private static boolean _alreadyLoggingIn = false;

    /**
     * Set by setLaunchDeepLink or by the async login tasks receiver, and attached to the
     * LOGIN_SUCCESS event. It is not cleared here, so it persists until setLaunchDeepLink replaces
     * it.
     */
    private static DeepLink _launchDeepLink;

    /**
     * One receiver per waiting step. Keeping it lets a rerun of the same step unregister the old
     * receiver before registering a new one, so a single finish broadcast cannot resume the login
     * twice.
     */
    private static BroadcastReceiver _brandingSettingsBroadcastReceiver;
    private static BroadcastReceiver _mychartRefBroadcastReceiver;
    private static BroadcastReceiver _twoFactorBroadcastReceiver;
    private static BroadcastReceiver _notificationPermissionBroadcastReceiver;
    private static BroadcastReceiver _termsConditionsBroadcastReceiver;
    private static BroadcastReceiver _passwordExpiredBroadcastReceiver;


    /**
     * Event kinds carried in LOGIN_EVENT_CODE_KEY. The int values, not the ordinals, are what
     * travel in the Intent.
     */
    public enum LoginEventCode {
        UNKNOWN(-1),
        START_LOGIN(1),
        LOGIN_ERROR(2),
        LOGIN_SUCCESS(3);

        private final int _value;

        LoginEventCode(int value) {
            _value = value;
        }

        public static int getValue(LoginEventCode code) {
            return code._value;
        }

        /**
         * Linear search over the constants. For example 3 maps to LOGIN_SUCCESS, while 0 or 7
         * match nothing and yield UNKNOWN.
         */
        public static LoginEventCode fromInt(int value) {
            for (LoginEventCode val : LoginEventCode.values()) {
                if (val._value == value) {
                    return val;
                }
            }
            return LoginEventCode.UNKNOWN;
        }
    }

    /**
     * Error without a ReportableIssue. This covers most failure paths, including failLogin.
     */
    private static void handleError(LoginResultCode loginResultCode, final IAuthenticationComponentAPI.LoginRequest loginRequest) {
        handleError(loginResultCode, loginRequest, null);
    }

    /**
     * Stops the idle timer that completeFullLogin starts, then broadcasts LOGIN_ERROR with the
     * result code as an int extra under LOGIN_RESULT_CODE_KEY.
     */
    private static void handleError(LoginResultCode loginResultCode, final IAuthenticationComponentAPI.LoginRequest loginRequest, @Nullable ReportableIssue reportableIssue) {
        ApplicationComponent appcomp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appcomp != null) {
            appcomp.stopIdleTimer();
        }
        Map<String, Integer> map = new HashMap<>();
        map.put(LOGIN_RESULT_CODE_KEY, loginResultCode.getValue());
        sendLoginEvent(LoginEventCode.LOGIN_ERROR, map, loginRequest, reportableIssue, null);
        // Cleared only after the broadcast, so a listener that reacts to the error by calling
        // alreadyLoggingIn still sees true.
        _alreadyLoggingIn = false;
    }

    /**
     * Lets callers check whether an attempt is running before starting a new one. performLogin
     * itself rejects overlapping attempts.
     */
    public static boolean alreadyLoggingIn () {
        return _alreadyLoggingIn;
    }
    /**
     * Decides whether an expired password is routed to the in-app change-password screen by
     * performPasswordExpired or is rejected up front in handleAuthResponse.
     */
    private static boolean canHandleExpiredPassword(AuthenticateResponse data) {
        // Bit 64 of the 2017 feature flags marks support for the expired password workflow
        return data.hasAvailableFeaturesHelper(data.getAvailable2017Features(), 64L);
    }

    /**
     * The only check made before a login is an expired test library. When the Application
     * component is not registered, the result is SUCCESS.
     */
    private static LoginResultCode canPerformLogin(){
        ApplicationComponent appcomp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appcomp != null && appcomp.isTestLibraryExpired()) {
            return LoginResultCode.EXPIRED_TEST_LIBRARY;
        }
        return LoginResultCode.SUCCESS;
    }

    public static BroadcastReceiver getBrandingSettingsBroadcastReceiver(){
        return _brandingSettingsBroadcastReceiver;
    }

    public static BroadcastReceiver getMyChartRefBroadcastReceiver(){
        return _mychartRefBroadcastReceiver;
    }

    public static BroadcastReceiver getNotificationPermissionBroadcastReceiver(){
        return _notificationPermissionBroadcastReceiver;
    }

    /**
     * Returns null when no component is registered under ComponentAPIKey.MyChartRef.
     * sendLoginEvent, saveLastLoginOrg and preloadPatientAndUserImages guard against that.
     */
    private static Context getAppContext() {
        Context context = null;
        IMyChartRefComponentAPI appcons = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (appcons != null) {
            context = appcons.getAppContext();
        }
        return context;
    }

    /**
     * Only LOGIN_SUCCESS events whose deep link was non-null carry this extra, so null is the
     * normal result for start and error events.
     */
    public static DeepLink getDeepLink(Intent intent) {
        if (!intent.hasExtra(LOGIN_DEEP_LINK_KEY)) {
            return null;
        }
        return (DeepLink) intent.getSerializableExtra(LOGIN_DEEP_LINK_KEY);
    }

    /**
     * A missing extra falls back to -1, which fromInt turns into UNKNOWN.
     */
    public static LoginEventCode getEventCode(Intent intent) {
        int eventCodeInt = intent.getIntExtra(
                LOGIN_EVENT_CODE_KEY,
                LoginEventCode.getValue(LoginEventCode.UNKNOWN)
        );
        return LoginEventCode.fromInt(eventCodeInt);
    }

    /**
     * Returns the identifier stored by the last successful login. It is null when the context is
     * null or no login has completed yet.
     */
    @Nullable
    public static String getLastLoginOrg(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_LAST_ORG_PREFS, Context.MODE_PRIVATE);
        return prefs.getString(LOGIN_LAST_ORG_KEY, null);
    }

    /**
     * sendLoginEvent always writes this extra from the request's phonebook entry. Null therefore
     * means the Intent did not come from sendLoginEvent, or the entry had no org id.
     */
    public static String getOrgId(Intent intent) {
        if (!intent.hasExtra(LOGIN_ORG_ID_KEY)) {
            return null;
        }
        return intent.getStringExtra(LOGIN_ORG_ID_KEY);
    }

    /**
     * Returns true when the response's patient-access list is ready. It returns false while a
     * proxy-access request is in flight, and its callbacks then either resume the chain or fail
     * the login.
     */
    private static boolean getPatientAccess(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        // A non-null list acts as this step's done flag, so reruns of completeFullLogin skip the
        // load.
        if (data.getPatientAccesses() != null) {
            return true;
        }
        final List<PatientAccess> patientAccessList = new ArrayList<>();
        if (data.isPatient()) {
            // A user who is a patient gets an entry for their own record first, ahead of any proxy
            // entries added later.
            patientAccessList.add(new PatientAccess(data));
        }
        // The PROXYACCESS feature requires a web call for the other patients this user may access.
        // It uses the first user of the current session context.
        if (data.getFeatureInformation().getEnabledFeatures().contains("PROXYACCESS")) {
            OrganizationContext context = SessionManager.get().getContext();
            UserContext userContext = SessionManager.get().getContext(context.getOrganization(), context.getUsers().get(0));
            GeneratedLoginWebServiceAPI.getApi().getPatientAccesses(userContext)
                    .setCompleteListener(new CompleteListener<GetPatientAccessesResponse>() {
                        @Override
                        public void onWebServiceComplete(GetPatientAccessesResponse response) {
                            // The fetched accesses are appended after the self entry. The list is
                            // stored on the response before resuming so the rerun sees a non-null
                            // list and continues.
                            patientAccessList.addAll(response);
                            data.setPatientAccesses(patientAccessList);
                            IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
                            if (authhost != null) {
                                authhost.onPatientsLoaded(patientAccessList);
                            }
                            LoginHelper.resumeFullLogin(data, loginRequest);
                        }
                    })
                    .setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException exception) {
                            // Any failure of the access call ends the whole login with
                            // WEBSERVICE_ERROR.
                            LoginHelper.failLogin(LoginResultCode.WEBSERVICE_ERROR, loginRequest);
                        }
                    })
                    .run();
            // Nothing runs after this until a callback fires, because completeFullLogin returns
            // early on false.
            return false;
        } else {
            // Without proxy access the list holds zero or one entry. For example, a non-patient
            // user without PROXYACCESS gets an empty list, yet the step still counts as done.
            data.setPatientAccesses(patientAccessList);
            IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
            if (authhost != null) {
                authhost.onPatientsLoaded(patientAccessList);
            }
        }
        return true;
    }

    /**
     * Unlike getEventCode, a missing extra is caught here and returns UNKNOWN without going
     * through LoginResultCode.fromInt.
     */
    public static LoginResultCode getResultCode(Intent intent) {
        if (!intent.hasExtra(LOGIN_RESULT_CODE_KEY)) {
            return LoginResultCode.UNKNOWN;
        }
        int loginResultCodeInt = intent.getIntExtra(
                LOGIN_RESULT_CODE_KEY,
                LoginResultCode.UNKNOWN.getValue()
        );
        return LoginResultCode.fromInt(loginResultCodeInt);
    }

    public static BroadcastReceiver getPasswordExpiredBroadcastReceiver(){
        return _passwordExpiredBroadcastReceiver;
    }

    /**
     * Maps the server's login status to an error code, or to entry into completeFullLogin. A
     * read-only server or a missing hosting app ends the attempt before the status is examined.
     */
    private static void handleAuthResponse(AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        if (data.isReadOnlyServer()){
            handleError(LoginResultCode.READ_ONLY_SERVER, loginRequest);
            return;
        }
        LoginResultCode resultCode;
        IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
        if (authhost == null){
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest);
            return;
        }

        // Success and PasswordExpired share one path. An expired password continues only for
        // non-device-token logins when canHandleExpiredPassword is true.
        switch (data.getStatus()) {
            case Success:
            case PasswordExpired:
                if (data.getStatus() == AuthenticateResponse.LoginStatus.PasswordExpired) {
                    boolean canHandlePwdExpired = canHandleExpiredPassword(data);
                    // Device-token example: with the feature bit the user is told to sign in with
                    // a password. Without it the secondary login is removed from the phonebook
                    // entry and SECONDARY_LOGIN_PASSWORD_CHANGED is reported.
                    if (loginRequest.getAuthType() == IAuthenticationComponentAPI.LoginRequest.AuthType.DEVICE_TOKEN) {
                        if (canHandlePwdExpired) {
                            handleError(LoginResultCode.MUST_USE_PASSWORD, loginRequest);
                        } else {
                            loginRequest.getPhonebookEntry().removeSecondaryLogin(getAppContext());
                            handleError(LoginResultCode.SECONDARY_LOGIN_PASSWORD_CHANGED, loginRequest);
                        }
                        return;
                    } else if (!canHandlePwdExpired) {
                        handleError(LoginResultCode.PASSWORD_EXPIRED, loginRequest);
                        return;
                    }
                }
                // Copies the typed username into the response only when the server returned none
                // and the request has one. Token logins with a null username leave the response
                // unchanged.
                if (StringUtils2.isNullOrWhiteSpace(data.getAuthUsername()) && !StringUtils2.isNullOrWhiteSpace(loginRequest.getUsername())){
                    data.setAuthUsername(loginRequest.getUsername());
                }

                // The hosting app receives the raw response before any step of completeFullLogin
                // runs.
                authhost.onInitialLoginCompleted(getAppContext(), data, loginRequest.getPhonebookEntry(), loginRequest.getAuthType());

                completeFullLogin(data, loginRequest);
                break;
            case SecondaryLoginPasswordChanged:
                // Only device-token logins drop the stored secondary login. Other auth types fall
                // back to the generic status mapping.
                if (loginRequest.getAuthType() == IAuthenticationComponentAPI.LoginRequest.AuthType.DEVICE_TOKEN){
                    loginRequest.getPhonebookEntry().removeSecondaryLogin(getAppContext());
                    resultCode = LoginResultCode.SECONDARY_LOGIN_PASSWORD_CHANGED;
                } else {
                    resultCode = LoginResultCode.getCodeForStatus(data.getStatus());
                }
                handleError(resultCode, loginRequest);
                break;
            case Failed:
                // A failed login is checked for the reset-password redirect first, then for the
                // reset-tries limit. Only when neither applies does the status map directly to a
                // code.
                if (data.canRedirectToPasswordReset()) {
                    // The hosting app decides whether the reset workflow can be launched from this
                    // phonebook entry, which selects between the CAN_RESET and CAN_NOT_RESET
                    // codes.
                    resultCode = authhost.canLaunchResetPasswordWorkflow(getAppContext(), loginRequest.getPhonebookEntry())
                            ? LoginResultCode.MAX_PASSWORD_EXCEEDED_CAN_RESET
                            : LoginResultCode.MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET;
                }
                else if (data.isMaxPasswordResetTriesReached()){
                    resultCode = LoginResultCode.MAX_PASSWORD_RESET_TRIES_REACHED;
                } else {
                    resultCode = LoginResultCode.getCodeForStatus(data.getStatus());
                }
                handleError(resultCode, loginRequest);
                break;
            default:
                // Every other status maps straight to an error code through
                // LoginResultCode.getCodeForStatus.
                resultCode = LoginResultCode.getCodeForStatus(data.getStatus());
                handleError(resultCode, loginRequest);
                break;
        }
    }

    public static BroadcastReceiver getTermsConditionsBroadcastReceiver(){
        return _termsConditionsBroadcastReceiver;
    }

    /**
     * True only for TOKEN and OAUTH_TOKEN requests. DEVICE_TOKEN and PASSWORD logins report false,
     * as does an Intent without the extra.
     */
    public static boolean isTokenAuthEvent(Intent intent) {
        return intent.getBooleanExtra(LOGIN_IS_TOKEN_KEY, false);
    }

    public static BroadcastReceiver getTwoFactorBroadcastReceiver(){
        return _twoFactorBroadcastReceiver;
    }

    /**
     * The receiver setters exist so each anonymous receiver can clear its own static slot after it
     * fires.
     */
    public static void setBrandingSettingsBroadcastReceiver(BroadcastReceiver brandingSettingsBroadcastReceiver){
        _brandingSettingsBroadcastReceiver = brandingSettingsBroadcastReceiver;
    }

    /**
     * Lets a caller supply the deep link to open after a successful login. The async login tasks
     * broadcast can overwrite it.
     */
    public static void setLaunchDeepLink(DeepLink deepLink){
        _launchDeepLink = deepLink;
    }

    public static void setMyChartRefBroadcastReceiver(BroadcastReceiver broadcastReceiver){
        _mychartRefBroadcastReceiver = broadcastReceiver;
    }

    public static void setNotificationPermissionBroadcastReceiver(BroadcastReceiver broadcastReceiver){
        _notificationPermissionBroadcastReceiver = broadcastReceiver;
    }

    public static void setPasswordExpiredBroadcastReceiver(BroadcastReceiver broadcastReceiver){
        _passwordExpiredBroadcastReceiver = broadcastReceiver;
    }

    public static void setTermsConditionsBroadcastReceiver(BroadcastReceiver broadcastReceiver){
        _termsConditionsBroadcastReceiver = broadcastReceiver;
    }

    /**
     * A null org returns silently, with no event. The attempt type records whether the device
     * token was unlocked by biometrics or by passcode.
     */
    public static void performDeviceTokenLogin(@Nullable OrganizationLogin org, String username, String deviceToken, boolean useBiometricPrompt) {
        if (org == null){
            return;
        }
        org.setLastAttemptType(useBiometricPrompt ? OrganizationLogin.LoginAttemptType.Biometric : OrganizationLogin.LoginAttemptType.Passcode);
        IAuthenticationComponentAPI.LoginRequest loginRequest = new IAuthenticationComponentAPI.LoginRequest(org.getPhonebookEntry(), username, deviceToken, IAuthenticationComponentAPI.LoginRequest.AuthType.DEVICE_TOKEN, false);
        performLogin(loginRequest);
    }

    /**
     * First step of the chain. It returns false after asking the hosting app to run its branding
     * tasks, and the chain resumes once a "brandingSettingsTasksFinished" broadcast arrives.
     */
    private static boolean performLoadBrandingSettings(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        if (data.isBrandingSettingsLoadedDone()){
            return true;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("brandingSettingsTasksFinished");
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getAppContext());
        // Removes any receiver left by an earlier pass so only one can resume the login.
        if (_brandingSettingsBroadcastReceiver != null){
            localBroadcastManager.unregisterReceiver(_brandingSettingsBroadcastReceiver);
        }
        _brandingSettingsBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver unregisters itself, and it clears the static slot only if the slot
                // still points to it. A newer receiver registered meanwhile is left in place.
                localBroadcastManager.unregisterReceiver(this);
                if (LoginHelper.getBrandingSettingsBroadcastReceiver() == this){
                    LoginHelper.setBrandingSettingsBroadcastReceiver(null);
                }
                // The flag must be set before resuming, or the rerun would start the branding
                // tasks again and wait forever.
                data.setBrandingSettingsLoadedDone(true);
                LoginHelper.resumeFullLogin(data, loginRequest);
            }
        };
        // The receiver is registered before the tasks are triggered, so a finish broadcast sent
        // right away is not missed.
        localBroadcastManager.registerReceiver(_brandingSettingsBroadcastReceiver, intentFilter);
        IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
        authhost.performLoadingBrandingTasks(getAppContext());
        return false;
    }

    /**
     * Starts an attempt. It rejects overlapping attempts and blocked logins, broadcasts
     * START_LOGIN, optionally saves the username, then runs the authenticate call, whose callbacks
     * continue in handleAuthResponse or handleError.
     */
    private static void performLogin(final IAuthenticationComponentAPI.LoginRequest loginRequest) {
        // A second attempt while one is running gets a GENERIC_ERROR event instead of another web
        // call.
        if (_alreadyLoggingIn) {
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest);
            _alreadyLoggingIn = true;
            return;
        }
        LoginResultCode checkCanLogin = canPerformLogin();
        if (checkCanLogin != LoginResultCode.SUCCESS) {
            handleError(checkCanLogin, loginRequest);
            return;
        }
        // The flag is set before START_LOGIN is sent, so listeners of that event already see a
        // login in progress.
        _alreadyLoggingIn = true;
        sendLoginEvent(LoginEventCode.START_LOGIN, null, loginRequest, null, null);
        // Only the username-and-password entry point can set this flag, and it is saved before the
        // server answers, even if the login later fails.
        if (loginRequest.shouldRememberUsername()) {
            loginRequest.getPhonebookEntry().setRememberUsernameSetting(true);
            loginRequest.getPhonebookEntry().saveUsername(loginRequest.getUsername());
        }
        LoginWebServiceAPI api = LoginWebServiceAPI.getApi();
        api.performLogin(loginRequest, new CompleteListener<AuthenticateResponse>() {
            @Override
            public void onWebServiceComplete(AuthenticateResponse result) {
                LoginHelper.handleAuthResponse(result, loginRequest);
            }
        }, new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException exception) {
                LoginResultCode loginResultCode = LoginResultCode.WEBSERVICE_ERROR;
                // No network maps to NETWORK_NOT_AVAILABLE and too many requests maps to
                // SERVER_OVERLOAD. Any other failure type keeps WEBSERVICE_ERROR.
                switch (exception.getType()) {
                    case NoNetworkConnectionError: loginResultCode = LoginResultCode.NETWORK_NOT_AVAILABLE; break;
                    case TooManyRequestsError: loginResultCode = LoginResultCode.SERVER_OVERLOAD; break;
                    default:
                        // Only unexpected failures build a ReportableIssue. It is sent and also
                        // attached to the error broadcast under LOGIN_REPORTABLE_ISSUE_KEY.
                        ReportableIssue reportableIssue = new ReportableIssue(loginRequest.getPhonebookEntry(), exception, getAppContext());
                        reportableIssue.prepareAndSend();
                        handleError(loginResultCode, loginRequest, reportableIssue);
                        // Returning here keeps the shared handleError call below from firing a
                        // second error event.
                        return;
                }

                LoginHelper.handleError(loginResultCode, loginRequest);
            }
        }).run();
    }

    /**
     * Last waiting step. It returns true when notifications are already enabled or no prompt is
     * wanted, and false after opening NotificationPermissionActivity.
     */
    private static boolean performNotificationPermission(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        if (data.isNotificationPermissionDone()){
            return true;
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getAppContext());
        if (notificationManagerCompat.areNotificationsEnabled()){
            // Already-enabled notifications mark the step done so later reruns skip the
            // NotificationManagerCompat check.
            data.setNotificationPermissionDone(true);
            return true;
        }

        IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();

        // Prompt only if a notification permission exists and the hosting app wants to ask for it
        if ( PermissionGroup.NOTIFICATION.getPermissions().length > 0 &&
             authhost != null &&
             authhost.getAndMarkNotificationPermissionPrompt(getAppContext())){


            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_notification_permission");
            final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getAppContext());
            if (_notificationPermissionBroadcastReceiver != null){
                localBroadcastManager.unregisterReceiver(_notificationPermissionBroadcastReceiver);
            }
            _notificationPermissionBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    localBroadcastManager.unregisterReceiver(this);
                    if (LoginHelper.getNotificationPermissionBroadcastReceiver() == this){
                        LoginHelper.setNotificationPermissionBroadcastReceiver(null);
                    }
                    // The receiver reads no extras, so any "action_notification_permission"
                    // broadcast continues the login whether or not permission was granted.
                    data.setNotificationPermissionDone(true);
                    LoginHelper.resumeFullLogin(data, loginRequest);
                }
            };
            localBroadcastManager.registerReceiver(_notificationPermissionBroadcastReceiver, intentFilter);


            Intent notificationActivity = new Intent(getAppContext(), NotificationPermissionActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity.
            notificationActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getAppContext().startActivity(notificationActivity);
            return false;
        }
        // When the hosting app declines the prompt, or the group has no permissions, the step is
        // marked done without asking.
        data.setNotificationPermissionDone(true);
        return true;
    }

    /**
     * OAuth token login carries no username. It is reported as a token event by isTokenAuthEvent.
     */
    public static void performOAuthTokenLogin(@Nullable OrganizationLogin org, String loginToken) {
        if (org == null){
            return;
        }
        org.setLastAttemptType(OrganizationLogin.LoginAttemptType.OAuthToken);
        IAuthenticationComponentAPI.LoginRequest loginRequest = new IAuthenticationComponentAPI.LoginRequest(org.getPhonebookEntry(), null, loginToken, IAuthenticationComponentAPI.LoginRequest.AuthType.OAUTH_TOKEN, false);
        performLogin(loginRequest);
    }

    /**
     * Runs only for PasswordExpired responses the server lets the app handle. Every other response
     * passes straight through.
     */
    private static boolean performPasswordExpired(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        if (data.getStatus() != AuthenticateResponse.LoginStatus.PasswordExpired ||
            !canHandleExpiredPassword(data)){
            return true;
        }

        // Set by the receiver below after a completed change, so the rerun skips the screen.
        if (data.isPasswordExpiredSuccessful()){
            return true;
        }

        Context context = getAppContext();
        IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
        // The hosting app supplies the change-password screen. Its result arrives on
        // "passwordChangeFinished".
        Intent changePwdIntent = authhost.getPasswordChangeExpireActivity(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("passwordChangeFinished");
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        if (_passwordExpiredBroadcastReceiver != null){
            localBroadcastManager.unregisterReceiver(_passwordExpiredBroadcastReceiver);
        }
        _passwordExpiredBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                localBroadcastManager.unregisterReceiver(this);
                if (LoginHelper.getPasswordExpiredBroadcastReceiver() == this){
                    LoginHelper.setPasswordExpiredBroadcastReceiver(null);
                }
                // A missing "passwordChangeWorkflowComplete" extra counts as failure and ends the
                // login with PASSWORD_EXPIRED_FAILED.
                if (intent.getBooleanExtra("passwordChangeWorkflowComplete", false)) {
                    data.setPasswordExpiredSuccessful(true);
                    LoginHelper.resumeFullLogin(data, loginRequest);
                } else {
                    LoginHelper.failLogin(LoginResultCode.PASSWORD_EXPIRED_FAILED, loginRequest);
                }
            }
        };
        localBroadcastManager.registerReceiver(_passwordExpiredBroadcastReceiver, intentFilter);
        changePwdIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(changePwdIntent);
        return false;
    }

    /**
     * Shows the hosting app's terms screen unless the response says DoNotShow or the terms were
     * already accepted in an earlier pass.
     */
    private static boolean performTermsAndConditions(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        if (data.getShowTerms() == AuthenticateResponse.TermsStatus.DoNotShow) {
            return true;
        }
        if (data.isTermsAndConditionsSuccessful()){
            return true;
        }

        Context context = getAppContext();
        IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
        Intent termsIntent = authhost.getTermsAndConditionsActivity(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("termsConditionsFinished");
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        if (_termsConditionsBroadcastReceiver != null){
            localBroadcastManager.unregisterReceiver(_termsConditionsBroadcastReceiver);
        }
        _termsConditionsBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                localBroadcastManager.unregisterReceiver(this);
                if (LoginHelper.getTermsConditionsBroadcastReceiver() == this){
                    LoginHelper.setTermsConditionsBroadcastReceiver(null);
                }
                // Acceptance requires the "termsConditionsWorkflowComplete" extra to be true.
                // Anything else fails the login with TERMS_AND_CONDITION_FAILED.
                if (intent.getBooleanExtra("termsConditionsWorkflowComplete", false)) {
                    data.setTermsAndConditionsSuccessful(true);
                    LoginHelper.resumeFullLogin(data, loginRequest);
                } else {
                    LoginHelper.failLogin(LoginResultCode.TERMS_AND_CONDITION_FAILED, loginRequest);
                }
            }
        };
        localBroadcastManager.registerReceiver(_termsConditionsBroadcastReceiver, intentFilter);
        termsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(termsIntent);
        return false;
    }

    /**
     * The refresh token is sent as the credential. rememberRefreshToken is passed straight into
     * the LoginRequest.
     */
    public static void performTokenLogin(@Nullable OrganizationLogin org, String email, String refreshToken, boolean rememberRefreshToken) {
        if (org == null){
            return;
        }
        org.setLastAttemptType(OrganizationLogin.LoginAttemptType.Token);
        IAuthenticationComponentAPI.LoginRequest loginRequest = new IAuthenticationComponentAPI.LoginRequest(org.getPhonebookEntry(), email, refreshToken, IAuthenticationComponentAPI.LoginRequest.AuthType.TOKEN, rememberRefreshToken);
        performLogin(loginRequest);
    }

    /**
     * Returns true when no second factor is needed or it already succeeded. Otherwise it starts
     * the enrollment or verification workflow and returns false.
     */
    private static boolean performTwoFactor(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        switch (data.getTwoFactorStatus()){
            case Disabled:
            case NotRequired:
                // no additional work needed here
                return true;
            // An Unknown status combined with allowed destinations ends the login with
            // GENERIC_ERROR. Unknown without destinations is treated as not required.
            case Unknown:
                if (data.getTwoFactorAllowedDestinations() != null) {
                    handleError(LoginResultCode.GENERIC_ERROR, loginRequest);
                    return false;
                }
                return true;
            default:
                break;
        }
        // Set by the two-factor receiver before it resumes, so the rerun moves on to the
        // password-expired step.
        if (data.isTwoFactorSuccessful()) {
            return true;
        }

        // EnrollmentRequired opens enrollment. Every other remaining status opens verification.
        boolean isEnrollment =
                data.getTwoFactorStatus() == AuthenticateResponse.TwoFactorAuthenticationStatus.EnrollmentRequired;
        beginTwoFactorWorkflow(data, isEnrollment, false, loginRequest);
        return false;
    }

    /**
     * Obtains the two-factor setup, either from the web service or from the login response, and
     * then opens the matching activity through launchActivityForTwoFactorWorkflow.
     */
    private static void beginTwoFactorWorkflow(final AuthenticateResponse data, boolean isEnrollment, boolean isTestAccount, final IAuthenticationComponentAPI.LoginRequest request) {
        IAuthenticationComponentAPI authcom = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        SessionManager sm = SessionManager.get();
        IPEOrganization org = SessionManager.get().getContext().getOrganization();
        // Uses the first user of the session's organization context, the same user
        // getPatientAccess uses.
        User2 user = SessionManager.get().getContext().getUsers().get(0);
        final UserContext context = sm.getContext(org, user);
        final Context appContext = getAppContext();
        boolean twoFactorReturnedOnLogin = context.getOrganization().isFeatureAvailable(SupportedFeature.TWO_FACTOR_INFO_FOR_LOGIN);
        // Enrollment always loads the opt-in state from the server. Verification does so only when
        // the organization supports TWO_FACTOR_INFO_FOR_LOGIN.
        if (isEnrollment || twoFactorReturnedOnLogin) {
            authcom.loadTwoFactorInformation(context, new CompleteListener<IAuthenticationComponentAPI.TwoFactorOptInState>() {
                @Override
                public void onWebServiceComplete(IAuthenticationComponentAPI.TwoFactorOptInState optInState) {
                    Intent intent;
                    if (isEnrollment) {
                        intent = authcom.getIntentForTwoFactorEnrollment(appContext, context, optInState);
                    } else {
                        intent = authcom.getIntentForTwoFactorAuthentication(appContext, context, optInState);
                    }

                    launchActivityForTwoFactorWorkflow(data, intent, request);
                }
            }, new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException exception) {
                    // A failure to load the opt-in state ends the login with WEBSERVICE_ERROR.
                    LoginHelper.handleError(LoginResultCode.WEBSERVICE_ERROR, request);
                }
            });
        } else {
            // Build the two-factor information from the login response instead of loading it
            Intent intent;
            String destinations = data.getTwoFactorAllowedDestinations();
            // The allowed destinations arrive as one comma-separated string. For example,
            // "email,sms" becomes the two types "email" and "sms".
            String[] types = destinations.split(Pattern.quote(","));
            // The device may be remembered only when the server allows trusted devices and the
            // expired-password case is not pending.
            boolean twoFactorIsAllowedToBeRemembered = data.isAllowTrustedDevices() && !shouldHandleExpiredPassword(data);
            TwoFactorInformation twoFactorInformation = new TwoFactorInformation(types, twoFactorIsAllowedToBeRemembered, data.getMaskedEmail(), data.getMaskedPhone());
            intent = authcom.getIntentForTwoFactorAuthentication(appContext, context, twoFactorInformation);
            launchActivityForTwoFactorWorkflow(data, intent, request);
        }
    }

    /**
     * True only for an expired password that the server gives no in-app workflow for. That is the
     * case that must not continue normally.
     */
    private static boolean shouldHandleExpiredPassword(AuthenticateResponse data) {
        return data.getStatus() == AuthenticateResponse.LoginStatus.PasswordExpired &&
                !canHandleExpiredPassword(data);
    }

    /**
     * The only entry point that passes the remember-username choice. performLogin acts on it
     * before the server answers.
     */
    public static void performUsernamePasswordLogin(@Nullable OrganizationLogin org, String username, String password, boolean rememberUsername) {
        if (org == null){
            return;
        }
        org.setLastAttemptType(OrganizationLogin.LoginAttemptType.UsernamePassword);
        IAuthenticationComponentAPI.LoginRequest loginRequest = new IAuthenticationComponentAPI.LoginRequest(org.getPhonebookEntry(), username, password, IAuthenticationComponentAPI.LoginRequest.AuthType.PASSWORD, false, rememberUsername);
        performLogin(loginRequest);
    }

    /**
     * Runs the hosting app's asynchronous login tasks and waits for "mychartRefTasksFinished". It
     * returns false until those tasks report back.
     */
    private static boolean perfromMyChartRefAsyncLogin(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){

        if (data.isMyChartRefAsyncLoginDone()){
            return true;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mychartRefTasksFinished");
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getAppContext());
        if (_mychartRefBroadcastReceiver != null){
            localBroadcastManager.unregisterReceiver(_mychartRefBroadcastReceiver);
        }
        _mychartRefBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                localBroadcastManager.unregisterReceiver(this);
                if (LoginHelper.getMyChartRefBroadcastReceiver() == this){
                    LoginHelper.setMyChartRefBroadcastReceiver(null);
                }

                // A missing completion extra counts as failure and ends the login with
                // GENERIC_ERROR.
                boolean mychartRefTasksComplete = intent.getBooleanExtra("mychartRefTasksComplete", false);
                // A deep link in the broadcast is stored even when the tasks failed. It is then
                // sent with a later LOGIN_SUCCESS event.
                if (intent.hasExtra(LAUNCH_DEEP_LINK_KEY)) {
                    LoginHelper.setLaunchDeepLink((DeepLink) intent.getSerializableExtra(LAUNCH_DEEP_LINK_KEY));
                }
                if (mychartRefTasksComplete) {
                    data.setMyChartRefAsyncLoginDone(true);
                    LoginHelper.resumeFullLogin(data, loginRequest);
                } else {
                    LoginHelper.failLogin(LoginResultCode.GENERIC_ERROR, loginRequest);
                }
            }
        };
        localBroadcastManager.registerReceiver(_mychartRefBroadcastReceiver, intentFilter);

        IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
        // The hosting app instance is used without a null check here, unlike in handleAuthResponse
        // and completeFullLogin.
        authhost.performAsyncLoginTasks(getAppContext());
        return false;
    }

    /**
     * An icon counts as missing only when both getIcon overloads return null. The fallback is a
     * question-mark drawable tinted white.
     */
    public static LoginFeature populateMissingIcon(Context context, LoginFeature feature){
        if (feature.getIcon(context) == null && feature.getIcon() == null) {
            LocalDrawableImage image = new LocalDrawableImage(context, R.drawable.wp_circle_with_question_mark);
            DrawableCompat.setTint(image.getLocalImage(), Color.WHITE);
            feature.setIcon(image);
        }
        return feature;
    }

    /**
     * Fills a feature's name or icon only when one of them is missing and the feature has a URI.
     * The app URI type then picks the filler, and unknown types get only the fallback icon.
     */
    public static LoginFeature populateMissingInfo(Context context, LoginFeature feature){
        boolean needsToPopulate = StringUtils2.isNullOrEmpty(feature.getName()) ||
                (feature.getIcon(context) == null && feature.getIcon() == null);
        if (!needsToPopulate){
            return feature;
        }

        // Without a URI there is nothing to derive a name or typed icon from, so the feature is
        // returned unchanged.
        if (StringUtils2.isNullOrEmpty(feature.getUri())){
            return feature;
        }

        switch (feature.getAppUriType()){
            case FAQ:
                return populateMissingInfoForFAQ(context, feature);
            case Mail:
                return populateMissingInfoForMail(context, feature);
            case SMS:
            case Phone:
                return populateMissingInfoForPhone(context, feature);
            default:
                return populateMissingIcon(context, feature);
        }

    }

    /**
     * A name that is only whitespace counts as missing here. The mail and phone fillers replace
     * only null or empty names.
     */
    public static LoginFeature populateMissingInfoForFAQ(Context context, LoginFeature feature){
        if (StringUtils2.isNullOrWhiteSpace(feature.getName())){
            feature.setName(context.getResources().getString(R.string.wp_login_faqs));
        }
        return populateMissingIcon(context, feature);
    }

    /**
     * The email icon is set first, so the final populateMissingIcon call finds an icon and leaves
     * it in place. An empty name becomes the native app URI target.
     */
    public static LoginFeature populateMissingInfoForMail(Context context, LoginFeature feature){
        if (feature.getIcon(context) == null && feature.getIcon() == null) {
            LocalDrawableImage image = new LocalDrawableImage(context, R.drawable.wp_email_delivery_method_icon);
            feature.setIcon(image);
        }
        if (StringUtils2.isNullOrEmpty(feature.getName())){
            feature.setName(feature.getNativeAppUriTarget());
        }
        return populateMissingIcon(context, feature);
    }

    public static LoginFeature populateMissingInfoForPhone(Context context, LoginFeature feature){
        if (feature.getIcon(context) == null && feature.getIcon() == null) {
            // The icon is chosen by substring. For example, a URI containing "sms" gets the SMS
            // icon, and any other URI gets the call icon.
            LocalDrawableImage image = new LocalDrawableImage(context, feature.getUri().contains("sms") ? R.drawable.wp_sms_delivery_method_icon : R.drawable.wp_icon_call);
            feature.setIcon(image);
        }
        if (StringUtils2.isNullOrEmpty(feature.getName())){
            feature.setName(feature.getNativeAppUriTarget());
        }
        return populateMissingIcon(context, feature);
    }

    /**
     * Starts photo loads for the current user and their patients with listeners that ignore the
     * result. No login step waits on these loads.
     */
    private static void preloadPatientAndUserImages(){
        Context context = getAppContext();
        ApplicationComponent appcons = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appcons == null || context == null) {
            return;
        }
        UserContext userContext = appcons.getCurrentUserContext();

        // Without a current user context or user nothing is loaded. A null patient list skips only
        // the patient photos.
        if (userContext == null || userContext.getUser() == null) {
            return;
        }
        userContext.getUser().getPhoto(context, false, new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable bitmapDrawable, @Nullable ImageSource imageSource) {
                //no-op
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource imageSource) {
                //no-op
            }
        });
        List<Patient2> patients = userContext.getPatients();
        if (patients == null) {
            return;
        }
        for (Patient2 p: patients)  {
            p.getPhoto(context, false, new ImageLoadListener() {
                @Override
                public void onImageLoaded(@NonNull BitmapDrawable bitmapDrawable, @Nullable ImageSource imageSource) {
                    //no-op
                }

                @Override
                public void onImageLoadFailed(@NonNull ImageSource imageSource) {
                    //no-op
                }
            });
        }

    }

    public static void setTwoFactorBroadcastReceiver(BroadcastReceiver broadcastReceiver){
        _twoFactorBroadcastReceiver = broadcastReceiver;
    }

    /**
     * Reruns the whole chain. Each step's done flag decides where work actually restarts.
     */
    public static void resumeFullLogin(AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        completeFullLogin(data, loginRequest);
    }

    /**
     * Public path for callbacks to end the attempt with a given code. It sends the same error
     * event as internal failures.
     */
    public static void failLogin(LoginResultCode loginResultCode, IAuthenticationComponentAPI.LoginRequest loginRequest){
        handleError(loginResultCode, loginRequest);
    }

    /**
     * Steps run in this fixed order, and each false return stops the pass until a receiver or
     * callback calls resumeFullLogin. After every step passes, the hosting app confirms
     * completion, and then the success side effects and the LOGIN_SUCCESS event follow.
     */
    private static void completeFullLogin(final AuthenticateResponse data, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        ApplicationComponent appcomp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appcomp != null) {
            // The idle timer is restarted on every pass, including each resume. handleError stops
            // it.
            appcomp.startIdleTimer();
        }

        if (!performLoadBrandingSettings(data, loginRequest)) { return; }

        if (!performTwoFactor(data, loginRequest)){ return; }

        if (!performPasswordExpired(data, loginRequest)){ return; }

        if (!getPatientAccess(data, loginRequest)){ return; }

        // Runs on every pass that gets past patient access, so a resume from the terms, async
        // tasks or notification step starts these loads again.
        preloadPatientAndUserImages();

        if (!performTermsAndConditions(data, loginRequest)){ return; }

        if (!perfromMyChartRefAsyncLogin(data, loginRequest)){ return; }

        if (!performNotificationPermission(data, loginRequest)){ return; }

        IAuthenticationComponentHostingApplication authhost = IAuthenticationComponentHostingApplication.getInstance();
        // A missing hosting app, or one that refuses completion, turns the almost-finished login
        // into GENERIC_ERROR.
        if (authhost == null || !authhost.handleLoginCompleted(getAppContext())){
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest);
            return;
        }

        // The org id is saved only after the hosting app accepts the login, so getLastLoginOrg
        // reflects completed logins.
        saveLastLoginOrg(getAppContext());
        if (data.getSamlToken() != null) {
            SamlSessionManager.setSamlToken(data.getSamlToken());
        }
        if (_launchDeepLink != null) {
            // A pending deep link is tagged to switch person context before it is sent with the
            // success event.
            _launchDeepLink.getLaunchOptions().add(DeepLinkOption.SwitchPersonContext);
        }
        IMyChartRefComponentAPI mychartref = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (mychartref != null) {
            mychartref.incrementLoginCounter();
        }

        ApplicationComponent applicationComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // The stored preferred locale is applied only in non-branded apps.
        if (applicationComponentAPI != null && !applicationComponentAPI.isBrandedApp()) {
            applicationComponentAPI.applyStoredPreferredLocale(LoginHelper.getAppContext(), loginRequest.getPhonebookEntry());
        }
        sendLoginEvent(LoginEventCode.LOGIN_SUCCESS, null, loginRequest, null, _launchDeepLink);

        // Cleared after LOGIN_SUCCESS is broadcast, matching the order used in handleError.
        _alreadyLoggingIn = false;
    }

    private static void saveLastLoginOrg(Context context) {
        if (context == null) {
            return;
        }
        OrganizationContext orgContext = SessionManager.get().getContext();
        if (orgContext == null || orgContext.getOrganization() == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_LAST_ORG_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(LOGIN_LAST_ORG_KEY, orgContext.getOrganization().getIdentifier());
        // commit writes synchronously, so the org id is on disk before the success event is sent.
        prefsEditor.commit();
    }

    /**
     * Builds one LOGIN_EVENT_NOTIFY Intent with the event code, org id and token flag, plus any
     * optional extras. When the app context is unavailable the event is dropped without notice.
     */
    private static void sendLoginEvent(LoginEventCode code, @Nullable Map<String, Integer> extraInts, @NonNull IAuthenticationComponentAPI.LoginRequest loginRequest, @Nullable ReportableIssue reportableIssue, @Nullable DeepLink deepLink) {
        Context context = getAppContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(LOGIN_EVENT_NOTIFY);
        intent.putExtra(LOGIN_EVENT_CODE_KEY, LoginEventCode.getValue(code));
        intent.putExtra(LOGIN_ORG_ID_KEY, loginRequest.getPhonebookEntry().getOrgId());
        intent.putExtra(LOGIN_IS_TOKEN_KEY, loginRequest.getAuthType() == IAuthenticationComponentAPI.LoginRequest.AuthType.OAUTH_TOKEN || loginRequest.getAuthType() == IAuthenticationComponentAPI.LoginRequest.AuthType.TOKEN);
        if (extraInts != null) {
            // Each map entry becomes an int extra. handleError uses this to add the result code
            // under LOGIN_RESULT_CODE_KEY.
            for (String key : extraInts.keySet()) {
                intent.putExtra(key, extraInts.get(key));
            }
        }
        if (reportableIssue != null) {
            intent.putExtra(LOGIN_REPORTABLE_ISSUE_KEY, reportableIssue);
        }
        if (deepLink != null) {
            intent.putExtra(LOGIN_DEEP_LINK_KEY, deepLink);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Registers the "twoFactorFinished" receiver, replacing any earlier one, and then starts the
     * supplied two-factor activity in a new task because the context is the application context.
     */
    private static void launchActivityForTwoFactorWorkflow(final AuthenticateResponse data, Intent intent, final IAuthenticationComponentAPI.LoginRequest loginRequest){
        Context context = getAppContext();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("twoFactorFinished");
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        if (_twoFactorBroadcastReceiver != null){
            localBroadcastManager.unregisterReceiver(_twoFactorBroadcastReceiver);
        }
        _twoFactorBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent receivedIntent) {
                localBroadcastManager.unregisterReceiver(this);
                if (LoginHelper.getTwoFactorBroadcastReceiver() == this){
                    LoginHelper.setTwoFactorBroadcastReceiver(null);
                }
                boolean twoFactorComplete = receivedIntent.getBooleanExtra("twoFactorWorkflowComplete", false);
                // A result without "twoFactorWorkflowComplete" fails the login. The canceled flag
                // only chooses between the USER_CANCELED and TWO_FACTOR_FAILED codes.
                boolean userCanceled = receivedIntent.getBooleanExtra("twoFactorUserCanceled", false);
                if (twoFactorComplete) {
                    data.setTwoFactorSuccessful(true);

                    LoginHelper.resumeFullLogin(data, loginRequest);
                } else {
                    LoginHelper.failLogin(userCanceled ? LoginResultCode.USER_CANCELED : LoginResultCode.TWO_FACTOR_FAILED, loginRequest);
                }
            }
        };
        // The receiver is registered before the activity starts, so an immediate finish broadcast
        // still reaches it.
        localBroadcastManager.registerReceiver(_twoFactorBroadcastReceiver, intentFilter);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
