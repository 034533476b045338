/*
 * Adapts one app-side object to many shared component interfaces, forwarding each call to static
 * helpers such as SessionUtil, ThisDevice, MyChartManager, LocaleUtil, PhonebookCache and
 * CommunityUtil. The class holds no fields of its own, so all state it reads or changes (the
 * session, device-stored values, the idle timer, locale settings) lives in those helpers. Feature
 * entry points follow one pattern: a hasAccess check runs first, and the intent, fragment or deep
 * link is built only when it returns ACCESS_ALLOWED, with null returned otherwise. Billing and
 * estimates share buildWebArgs, which resolves the session's user context and chooses the patient,
 * and then either build a web view fragment directly or a Bundle through buildWebViewBundle.
 * Authentication workflows act only on phonebook entries that are WebServer instances and are
 * keyed on which recovery or sign-up URLs that server carries.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.authentication.models.LoadPhonebookEntriesResponse;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.AssignedQuestionnaireComponent;
import com.brivitra.patientengagement.core.component.BillingComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.H2gErrorComponent;
import com.brivitra.patientengagement.core.component.HealthIssuesComponent;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.MedicationsComponent;
import com.brivitra.patientengagement.core.component.MessagesComponent;
import com.brivitra.patientengagement.core.component.ProviderMessageComponent;
import com.brivitra.patientengagement.core.component.SchedulingComponent;
import com.brivitra.patientengagement.core.component.TestResultDetailComponent;
import com.brivitra.patientengagement.core.component.TrackMyHealthComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.permissions.PermissionCallback;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.PrintHelpers;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.tooltips.ToolTipManager;
import com.brivitra.patientengagement.core.webservice.CompleteListener;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.PasswordChangeActivity;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.classes.WPAPIActivity;
import epic.mychart.android.library.api.classes.WPAPIApplication;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.interfaces.listeners.IWPProminentDisclosureListener;
import epic.mychart.android.library.appointments.FutureAppointmentFragment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.WebCheckInOnlineActivity;
import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.billing.BillingWebViewHandler;
import epic.mychart.android.library.community.CommunityManager;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.general.AuditLogEntry;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.BrandingLoader;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.general.MyChartTheme;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity;
import epic.mychart.android.library.healthsummary.HealthIssuesFragment;
import epic.mychart.android.library.locales.LanguagePickerFragment;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.medications.MedicationsFragmentFactory;
import epic.mychart.android.library.medications.MedicationsWebViewHandler;
import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.preferences.PreferencesFragmentActivity;
import epic.mychart.android.library.prelogin.AccountManagementWebViewActivity;
import epic.mychart.android.library.prelogin.EulaActivity;
import epic.mychart.android.library.prelogin.PreferredProvidersActivity;
import epic.mychart.android.library.prelogin.PreloginActions;
import epic.mychart.android.library.prelogin.TermsConditionsActivity;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.phonebook.PhonebookCache;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.springboard.ProviderDetailView;
import epic.mychart.android.library.testresults.TestResultDetailActivity;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.todo.PatientAssignedQuestionnaireWebViewActivity;
import epic.mychart.android.library.trackmyhealth.TrackMyHealthActivity;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;

/**
 * Because there are no instance fields, any number of instances share the same behaviour and the
 * same underlying session and device state through the static helpers they call.
 */
public class MyChartRefComponentAPI implements IMyChartRefComponentAPI,
        AssignedQuestionnaireComponent,
        SchedulingComponent,
        TrackMyHealthComponent,
        HealthIssuesComponent,
        TestResultDetailComponent,
        MedicationsComponent,
        IH2GManageMyAccountComponentAPI,
        ApplicationComponent,
        H2gErrorComponent,
        ProviderMessageComponent,
        BillingComponent,
        IAuthenticationComponentHostingApplication {

    //region BillingComponent

    @Override
    public MyChartWebViewFragment getBillingFragment(@NonNull Context context) {
        // Passing a null patient context makes buildWebArgs use the session's current patient
        // context, or no patient at all when the server lacks the home page feature and the login
        // is a proxy login.
        return getBillingFragment(context, null);
    }

    @Override
    public MyChartWebViewFragment getEstimatesFragment(@NonNull Context context) {
        // Same delegation as getBillingFragment: a null patient context lets buildWebArgs choose
        // the patient from the session, and a null result means no user context exists yet.
        return getEstimatesFragment(context, null);
    }

    @Override
    public Bundle getFragmentArgumentsForBilling(@NonNull Context context, String resourceID, List<Parameter> params) {
        // Forwards with a null PatientContext, so the patient chosen for the billing web view
        // comes from the session rather than from the caller.
        return getFragmentArgumentsForBilling(context, resourceID, null, params);
    }

    //endregion

    //region H2gErrorComponent

    @Override
    public DialogFragment getH2gErrorPopup(List<PEOrganizationInfo> orgInfos, String message) {
        // Defaults isDialog to true, so this overload always asks H2GDataSourceFragment for the
        // dialog presentation.
        return getH2gErrorPopup(orgInfos, message, true);
    }

    @Override
    public DialogFragment getH2gErrorPopup(List<PEOrganizationInfo> orgInfos, String message, boolean isDialog) {
        // Only isDialog is caller-controlled here; the two fixed boolean arguments before it are
        // always false and true for every popup this class creates.
        return H2GDataSourceFragment.newInstance(orgInfos, message, false, true, isDialog);
    }

    //endregion

    //region IAuthenticationComponentHostingApplication

    /**
     * Start the UI sequence of actions to reset the user's password.
     * @param context The context.
     * @param phonebookEntry The phonebook entry.
     * @param theme The theme.
     */
    @Override
    public void launchResetPasswordWorkflow(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, IPETheme theme){
        // Only WebServer entries carry the account-management URLs used below; any other
        // PhonebookEntry type, and null (instanceof is false for null), makes the method return
        // without starting anything.
        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return;

        // No URL is checked on this path, unlike the forgot-password and forgot-username launches;
        // canLaunchResetPasswordWorkflow is the place that tests the password recovery URL before
        // this is called.
        Intent intent = AccountManagementWebViewActivity.createIntent(context, serverInfo, AccountManagementWebViewActivity.AcctManagementType.ResetPasswordOnMaxPasswordAttemptsExceeded, theme);
        context.startActivity(intent);
    }

    /**
     * Start the UI sequence of actions to recover a user's password.
     * @param context The context.
     * @param phonebookEntry The phonebook entry.
     * @param theme The theme.
     */
    @Override
    public void launchForgotPasswordWorkflow(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, IPETheme theme){
        // Same WebServer narrowing as the reset flow: a non-WebServer or null entry ends the call
        // silently.
        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return;

        // A null, empty or whitespace-only password recovery URL makes the call a silent no-op;
        // canLaunchForgotPasswordWorkflow applies the identical test, so a UI that checks it first
        // never reaches this dead end.
        if (!StringUtils2.isNullOrWhiteSpace(serverInfo.getPasswordRecoveryUrl())) {
            startPasswordRecovery(context, serverInfo, theme);
        }
    }

    /**
     * Shared by launchForgotPasswordWorkflow; the PasswordRecovery management type selects which
     * server page the account management web view opens.
     */
    private void startPasswordRecovery(Context context, WebServer serverInfo, IPETheme theme) {
        // The activity is started from whatever Context the caller passed, so launching from a
        // non-Activity context depends on the flags that
        // AccountManagementWebViewActivity.createIntent puts on the intent.
        Intent intent = AccountManagementWebViewActivity.createIntent(context, serverInfo,
                AccountManagementWebViewActivity.AcctManagementType.PasswordRecovery, theme);
        context.startActivity(intent);
    }

    /**
     * Start the UI sequence to recover a forgotten username.
     * @param context The context.
     * @param phonebookEntry The phonebook entry.
     * @param theme The theme.
     */
    @Override
    public void launchForgotUsernameWorkflow(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, IPETheme theme){
        // Non-WebServer or null entries return immediately, exactly as in the password workflows.
        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return;

        // Blank or missing username recovery URL means nothing is launched;
        // canLaunchForgotUsernameWorkflow returns false for the same entries.
        if (!StringUtils2.isNullOrWhiteSpace(serverInfo.getUsernameRecoveryUrl())) {
            startUsernameRecovery(context, serverInfo, theme);
        }
    }

    /**
     * Shared by launchForgotUsernameWorkflow; only the UsernameRecovery management type differs
     * from startPasswordRecovery.
     */
    private void startUsernameRecovery(Context context, WebServer serverInfo, IPETheme theme) {
        Intent intent = AccountManagementWebViewActivity.createIntent(context, serverInfo,
                AccountManagementWebViewActivity.AcctManagementType.UsernameRecovery, theme);
        context.startActivity(intent);
    }

    /**
     * Start the UI sequence for sign up.
     * @param context The context.
     * @param phonebookEntry The phonebook entry.
     * @param theme The theme.
     */
    @Override
    public void launchSignUpWorkflow(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, IPETheme theme){
        // This is the only launch method with a null-context guard, and it runs before the
        // phonebook entry is inspected.
        if (context == null) { return; }

        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return;

        // The sign-up URL is not tested here; canLaunchSignUpWorkflow performs that check, so
        // callers should consult it before offering sign-up.
        Intent intent = AccountManagementWebViewActivity.createIntent(context, serverInfo, AccountManagementWebViewActivity.AcctManagementType.SignUp, theme);
        context.startActivity(intent);

    }

    /**
     * Returns whether the sign up workflow can be launched for the given phonebook entry.
     * @param phonebookEntry The phonebook entry.
     * @return True if the server has a sign up URL.
     */
    @Override
    public boolean canLaunchSignUpWorkflow(IAuthenticationComponentAPI.PhonebookEntry phonebookEntry){
        // Returns false both for entries that are not WebServer instances and for servers whose
        // sign-up URL is null, empty or whitespace.
        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return false;
        return !StringUtils2.isNullOrWhiteSpace(serverInfo.getSignupUrl());
    }

    /**
     * Returns whether the forgot password workflow can be launched for the given phonebook entry.
     * @param phonebookEntry The phonebook entry.
     * @return True if the server has a password recovery URL.
     */
    @Override
    public boolean canLaunchForgotPasswordWorkflow(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry){
        // The context parameter is unused; the answer depends only on the entry being a WebServer
        // with a non-blank password recovery URL.
        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return false;
        return !StringUtils2.isNullOrWhiteSpace(serverInfo.getPasswordRecoveryUrl());
    }

    /**
     * Returns whether the forgot username workflow can be launched for the given phonebook entry.
     * @param phonebookEntry The phonebook entry.
     * @return True if the server has a username recovery URL.
     */
    @Override
    public boolean canLaunchForgotUsernameWorkflow(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry){
        // Context is unused; true only for a WebServer whose username recovery URL has visible
        // text.
        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return false;
        return !StringUtils2.isNullOrWhiteSpace(serverInfo.getUsernameRecoveryUrl());
    }

    /**
     * Returns whether the reset password workflow can be launched for the given phonebook entry.
     * @param phonebookEntry The phonebook entry.
     * @return True if the server has a password recovery URL.
     */
    @Override
    public boolean canLaunchResetPasswordWorkflow(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry){
        // Uses the same password recovery URL test as the forgot-password check, so both workflows
        // become available or unavailable together for a given server.
        WebServer serverInfo = phonebookEntry instanceof WebServer ? (WebServer)phonebookEntry : null;
        if (serverInfo == null) return false;
        return !StringUtils2.isNullOrWhiteSpace(serverInfo.getPasswordRecoveryUrl());
    }

    @Override
    public void resetIdleTimer() {
        // The three idle-timer methods forward to static IdleTimeoutManager calls, so every caller
        // in the process drives one shared timer, and isTimeout reads that same timer's state.
        IdleTimeoutManager.resetIdleTimer();
    }

    @Override
    public void stopIdleTimer() {
        // Stopping affects the shared static timer; a later startIdleTimer call is needed before
        // timeouts are tracked again.
        IdleTimeoutManager.stopTimer();
    }

    @Override
    public void startIdleTimer() {
        IdleTimeoutManager.startTimer();
    }

    /**
     * Return if the application supports the Community workflow update.
     * @return True if Community workflow is supported, False otherwise.
     */
    public boolean canSupportH2GPPWorkflowUpdate() {
        // Answers from CommunityUtil alone; no session or patient state is consulted.
        return CommunityUtil.isWorkflowUpdateAvailable();
    }

    /**
     * Create and return a complete intent used for perfoming a community refresh.
     * @param context Patient context of the associated x-id.
     * @param feature Feature updating, if this is not populated Manage MyAccounts will open by default.
     * @return Intent capable of staring a request for an update.
     */
    @Override
    public Intent getCommunityRefreshActivityIntent(@Nullable PatientContext context, @Nullable Context applicationContext, IH2GManageMyAccountComponentAPI.CommunityUpdateContext feature) {
        // The patient context is only a gate: a missing context, patient or organization returns
        // null, and callers must null-check the intent before starting it.
        if(context == null || context.getPatient() == null || context.getOrganization() == null) {
            return null;
        }

        // A null feature defaults to MANAGEMYACCOUNT, so a caller passing (patientContext,
        // appContext, null) gets the same intent as one asking explicitly for the manage-accounts
        // screen.
        if(feature == null) {
            feature = IH2GManageMyAccountComponentAPI.CommunityUpdateContext.MANAGEMYACCOUNT;
        }

        // Only applicationContext and the feature reach CommunityUtil; the validated patient
        // context is not forwarded.
        return CommunityUtil.getManageMyAccountsIntent(applicationContext, feature);
    }

    /**
     * Retrieve fragment argument for Billing
     *
     * @param context        The context.
     * @param resourceID     The webview URI-encoded value specifying the secured resource to authorize.
     * @param patientContext The current PatientContext, for which billing is retrieved; optional.
     * @param params         The parameters.
     * @return Fragment arguments for billing
     */
    public Bundle getFragmentArgumentsForBilling(@NonNull Context context, String resourceID, @Nullable PatientContext patientContext, List<Parameter> params) {
        // A null result from buildWebArgs means the session has no user context (not logged in),
        // and that null is returned to the caller instead of a half-filled bundle.
        MyChartWebArgs webArgs = buildWebArgs(resourceID, patientContext, params);
        if (webArgs == null) {
            return null;
        }
        // BILLING_ACCOUNTS_LIST both supplies the localized title and makes buildWebViewBundle
        // pick BillingWebViewHandler as the page handler.
        BaseFeatureType feature = BaseFeatureType.BILLING_ACCOUNTS_LIST;
        return buildWebViewBundle(feature.getName(context), webArgs, feature);
    }

    /**
     * Retrieve fragment arguments for estimates.
     * @param context        The context
     * @param resourceID     The webview URI-encoded value specifying the secured resource to authorize.
     * @param patientContext The current PatientContext, for which estimates are retrieved; optional.
     * @param params         The parameters.
     * @return Fragment arguments for estimates
     */
    @Override
    public Bundle getFragmentArgumentsForEstimates(@NonNull Context context, String resourceID, @Nullable PatientContext patientContext, List<Parameter> params) {
        // Same flow as the billing arguments; null is returned when there is no logged-in user
        // context.
        MyChartWebArgs webArgs = buildWebArgs(resourceID, patientContext, params);
        if (webArgs == null) {
            return null;
        }
        // PATIENT_ESTIMATES is not the billing feature, so buildWebViewBundle stores
        // MyChartWebFragmentDefaultHandler for this bundle.
        BaseFeatureType feature = BaseFeatureType.PATIENT_ESTIMATES;
        return buildWebViewBundle(feature.getName(context), webArgs, feature);
    }

    /**
     * See {@link BillingComponent#getBillingFragment(Context, PatientContext)}
     */
    @Override
    public MyChartWebViewFragment getBillingFragment(@NonNull Context context, @Nullable PatientContext patientContext) {
        // The fixed resource id "accounts" and null parameters are sent to buildWebArgs; a null
        // result means no user context exists yet.
        MyChartWebArgs webArgs = buildWebArgs("accounts", patientContext, null);
        if (webArgs == null) {
            return null;
        }
        // Builds the fragment directly with a live BillingWebViewHandler instance, a CLOSE button
        // and the billing feature's localized title, instead of going through the argument bundle.
        return MyChartWebViewFragment.newInstance(webArgs, new BillingWebViewHandler(), BaseFeatureType.BILLING_ACCOUNTS_LIST.getName(context), MyChartWebViewFragment.ButtonStyle.CLOSE, true);
    }

    /**
     * See {@link BillingComponent#getEstimatesFragment(Context)}
     */
    @Override
    public MyChartWebViewFragment getEstimatesFragment(@NonNull Context context, @Nullable PatientContext patientContext) {
        // Uses the resource id "patientestimates"; like billing, a null user context yields a null
        // fragment.
        MyChartWebArgs webArgs = buildWebArgs("patientestimates", patientContext, null);
        if (webArgs == null) {
            return null;
        }
        // No page handler is passed here, whereas the bundle route for estimates stores
        // MyChartWebFragmentDefaultHandler explicitly.
        return MyChartWebViewFragment.newInstance(webArgs, null, BaseFeatureType.PATIENT_ESTIMATES.getName(context), MyChartWebViewFragment.ButtonStyle.CLOSE, true);
    }

    /**
     * Resolves which user and patient the web view acts for, and returns null only when the
     * session has no user context for the current server and user.
     */
    private MyChartWebArgs buildWebArgs(String resourceID, @Nullable PatientContext patientContext, @Nullable List<Parameter> params) {
        // The user context is looked up by the current server and logged-in user from SessionUtil;
        // both must be set for a non-null result.
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        if (userContext == null) {
            return null;
        }
        MyChartWebArgs webArgs;
        // only do ProxyLogins when Home is not available or not supported
        if (!SessionUtil.getServer().isFeatureAvailable(SupportedFeature.HOME_PAGE) &&
                SessionUtil.isProxyLogin()) {
            // On this branch any caller-supplied patient context is ignored and null is passed, so
            // the page runs in the logged-in user's own context rather than for a specific
            // patient.
            webArgs = new MyChartWebArgs(userContext, null, resourceID, params);
        } else if (patientContext != null) {
            // With the home page available, or without a proxy login, an explicit patient context
            // from the caller wins over the session's.
            webArgs = new MyChartWebArgs(userContext, patientContext, resourceID, params);
        } else {
            // Fallback when the caller gave no patient: the session's current patient context is
            // used, which may itself be whichever patient was last switched to.
            webArgs = new MyChartWebArgs(userContext, SessionUtil.getPatientContext(), resourceID, params);
        }
        return webArgs;
    }

    /**
     * Builds arguments keyed by literal strings that must match the keys MyChartWebViewFragment
     * reads; renaming any key here would leave the fragment missing that value.
     */
    private Bundle buildWebViewBundle(String title, MyChartWebArgs webArgs, BaseFeatureType feature) {
        final Bundle args = new Bundle();
        args.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webArgs);
        args.putString("MyChartWebViewFragment.KEY_TITLE", title);
        MyChartWebFragmentDefaultHandler handler;
        // Only the billing feature gets BillingWebViewHandler; estimates and any other feature
        // passed in get the default handler.
        if (feature == BaseFeatureType.BILLING_ACCOUNTS_LIST) {
            handler = new BillingWebViewHandler();
        } else {
            handler = new MyChartWebFragmentDefaultHandler();
        }
        // The handler is stored as its Class plus its own argument bundle rather than as an
        // instance, so the fragment can recreate it from saved arguments.
        args.putSerializable("MyChartWebViewFragment.KEY_MANAGER_CLASS", handler.getClass());
        args.putBundle("MyChartWebViewFragment.KEY_MANAGER_ARGS", handler.getArgs());
        // ButtonStyle is stored as its int value, so the reader must convert back through the same
        // getValue mapping.
        args.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        // Always requests an alerts and home page feed refresh for bundles built here, matching
        // the true flag the direct fragment builders pass.
        args.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);
        return args;
    }

    /**
     * Unwraps the response for listeners that want the plain entry list; a null response (the load
     * failed) is passed on as null rather than as an empty list.
     */
    private static void notifyPhonebookEntriesLoaded(CompleteListener listener, LoadPhonebookEntriesResponse response) {
        listener.onWebServiceComplete(response == null ? null : response.getPhonebookEntries());
    }

    /**
     * Maps the disclosure outcome to exactly one callback: onCompleted when permitted, onDismissed
     * otherwise.
     */
    private static void notifyPermissionResult(PermissionCallback callback, boolean permitted) {
        if (permitted) {
            callback.onCompleted();
        } else {
            callback.onDismissed();
        }
    }

    /**
     * Switches the session to the account with the given id and reports whether a switch happened;
     * with no logged-in user it returns false without switching.
     */
    public static boolean selectAccount(Context context, String accountId) {
        AuthenticateResponse user = SessionUtil.getUser();
        if (user == null) {
            return false;
        }

        // "-1" selects the logged in user's own record
        if ("-1".equals(accountId) ||
                (user.getAccountId().equals(accountId) && !user.isRestrictedToProxySubjectAccess())) {
            // Reached for "-1", or for the user's own account id when the user is not restricted
            // to proxy-subject access; a restricted user whose own id is passed falls through to
            // the proxy list below.
            SessionUtil.switchContext(context, -1);
            return true;
        }

        // The index is the position in getPatientAccesses order, which switchContext expects; for
        // example, a match on the third access switches to index 2.
        int index = 0;
        for (PatientAccess access : SessionUtil.getPatientAccesses()) {
            if (accountId.equals(access.getAccountId())) {
                SessionUtil.switchContext(context, index);
                return true;
            }
            index++;
        }
        // An id matching neither the user nor any patient access returns false and leaves the
        // current context unchanged.
        return false;
    }

    private static void clearFavoriteOrgBiometricTokens(Context context, IAuthenticationComponentAPI authenticationComponentAPI) {
        // Clears the biometric token for every org the authentication component lists as
        // favorited, one removeBiometricTokenForOrg call per entry.
        authenticationComponentAPI.getFavoritedOrgs().forEach(phonebookEntry -> removeBiometricTokenForOrg(context, phonebookEntry));
    }

    private static void removeBiometricTokenForOrg(Context context, IAuthenticationComponentAPI.PhonebookEntry phonebookEntry) {
        // Uses the entry's org id, so this is the same per-org removal as
        // removeBiometricLoginToken.
        ThisDevice.disableBiometrics(context, phonebookEntry.getOrgId());
    }

    //endregion

    //region Idle timer

    public boolean isTimeout() {
        // Reads the same static IdleTimeoutManager state that resetIdleTimer, startIdleTimer and
        // stopIdleTimer change.
        return IdleTimeoutManager.isTimedOut();
    }

    //endregion

    //region IMyChartRefComponentAPI

    @Override
    public boolean isSelfSubmittedCustomerUsingHomepage() {
        // True for any app that is not self-submitted; a self-submitted app answers true only when
        // the current server has the home page enabled.
        WebServer server = SessionUtil.getServer();
        return !MyChartManager.isSelfSubmittedApp() || server.isHomePageEnabled();
    }

    @Override
    public boolean shouldDisableOutpatientMeds() {
        // Reflects a session flag; when native medications are the only option, outpatient
        // medications are reported as disabled.
        return SessionUtil.isNativeMedicationsOnly();
    }

    @Override
    public Fragment getMedicationsFragment() {
        // The web list is used only when the session has MO medications and the web app enabled,
        // and only if a user context exists; anything else falls through to the native fragment.
        if (SessionUtil.hasMoMedications() && SessionUtil.isWebAppEnabled()) {
            UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
            // The patient context comes from the access at the local user index and may be null;
            // it is passed to MyChartWebArgs as is.
            PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getPatientAccess(SessionUtil.getLocalUserIndex()));
            if (userContext != null) {
                // Use web
                return MyChartWebViewFragment.newInstance(new MyChartWebArgs(userContext, patientContext, "medslist", null), new MedicationsWebViewHandler(), null, MyChartWebViewFragment.ButtonStyle.NONE);
            }
        }
        // Use native
        return MedicationsFragmentFactory.create();
    }

    @Override
    public boolean handleLoginCompleted(Context context) {
        // The boolean from PreloginActions.clearSession is returned unchanged as the result of
        // login completion handling.
        return PreloginActions.clearSession(context);
    }

    @Override
    public boolean isCustomServerEnabled() {
        // Any exception from the manager is printed and treated as custom servers being enabled,
        // so a failing lookup returns true rather than false.
        try {
            return MyChartManager.getMyChartManager().isCustomServerEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public boolean isEULAAccepted(Context context) {
        return EulaActivity.isEulaAccepted(context);
    }

    @Override
    public Intent getEULAIntent(Context context) {
        // Builds an explicit intent for the EULA screen; whether the EULA is already accepted is a
        // separate question answered by isEULAAccepted.
        return new Intent(context, EulaActivity.class);
    }

    @Override
    public Intent getTermsAndConditionsActivity(Context context) {
        return new Intent(context, TermsConditionsActivity.class);
    }

    @Override
    public String getPrivacyPolicyURL() {
        return MyChartManager.getPrivacyPolicyURL();
    }

    @Override
    public Intent getOrgSelectionIntent(Context context, boolean fromSettings) {
        return PreferredProvidersActivity.createIntent(context, fromSettings);
    }

    @Override
    public boolean shouldHideOrgSelection(Context context) {
        // The context is unused; hiding depends only on whether a custom server is unavailable.
        return PreferredProvidersActivity.isCustomServerUnavailable();
    }

    @Override
    public String getDeviceLoginToken(String encryptionAlgorithm) {
        // The algorithm name is forwarded to ThisDevice, which produces the token value for that
        // algorithm.
        return ThisDevice.getTokenValue(encryptionAlgorithm);
    }

    @Override
    public void setupDeviceForEncryption(Context context) throws Exception {
        // The context is unused and only the key pair under the alias "MyChart_TokenKey" is
        // created; any exception from the key store propagates to the caller, as the throws clause
        // allows.
        RsaKeyStoreHelper.createKeyPair("MyChart_TokenKey", false);
    }

    @Override
    public int tryPasscodeLogin(Context context, String username, String passcode) {
        // Returns the int result of ThisDevice.verifyPasscodeAttempt unchanged; the meaning of
        // each value is defined there.
        return ThisDevice.verifyPasscodeAttempt(context, username, passcode);
    }

    @Override
    public void invalidateAlertsForPatient(Context context) {
        // Only the currently selected patient access is invalidated, so alerts for other patients
        // stay cached.
        AlertManager.getInstance().invalidate(context, SessionUtil.getCurrentPatientAccess());
    }

    @Override
    public void auditToWpr(@NonNull AuditUtil.LogType logType, @NonNull AuditUtil.CommandActionType actionType, @NonNull String dateTime, @NonNull boolean isAudited) {
        // Packs the four audit values into one AuditLogEntry and hands it to ViewUtils for
        // submission.
        AuditLogEntry entry = new AuditLogEntry(logType, actionType, dateTime, isAudited);
        ViewUtils.submitAuditLog(entry);
    }

    @Override
    public String getDeviceStoredString(String key, boolean compress) {
        // The compress flag must match the one used when the value was stored through
        // setDeviceStoredString.
        return ThisDevice.getValueOrEmpty(key, compress);
    }

    @Override
    public void setDeviceStoredString(String key, String value, boolean compress) {
        ThisDevice.storeValue(key, value, compress);
    }

    @Override
    public void removeDeviceStoredString(String key) {
        ThisDevice.removeStoredValue(key);
    }

    @Override
    public void removeBiometricLoginToken(@NonNull Context context, @NonNull String orgId) {
        // Removes the biometric token for a single org; removeBiometricLoginTokenForFavoriteOrgs
        // repeats this for every favorited org.
        ThisDevice.disableBiometrics(context, orgId);
    }

    @Override
    public void removeBiometricLoginTokenForFavoriteOrgs(@NonNull Context context) {
        // Optional.ofNullable turns a missing authentication component into a no-op, so nothing is
        // removed and no exception is thrown when that component is not registered.
        Optional.ofNullable((IAuthenticationComponentAPI)ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class))
                .ifPresent(api -> clearFavoriteOrgBiometricTokens(context, api));
    }

    @Override
    public void performAsyncLoginTasks(Context context) {
        // Login follow-up work here consists of refreshing the home menus through PreloginActions.
        PreloginActions.refreshHomeMenus(context);
    }

    @Override
    public void performLoadingBrandingTasks(Context context) {
        PreloginActions.refreshBranding(context);
    }

    @Override
    public void loadAllPhonebookEntries(Context context, CompleteListener listener) {
        // Wraps loadPhonebookEntries so the listener receives the entry list instead of the
        // response object; on a load error it receives null.
        loadPhonebookEntries(context, response -> notifyPhonebookEntriesLoaded(listener, (LoadPhonebookEntriesResponse)response));
    }

    @Override
    public void loadPhonebookEntries(Context context, CompleteListener listener) {
        // Results arrive through the PhonebookListener callbacks, so the CompleteListener is
        // called later and exactly once, on either the loaded or the error path.
        PhonebookCache.loadPhonebook(context, new PhonebookCache.PhonebookListener() {
            @Override
            public void onPhonebookLoaded(ObjectListContainer<WebServer> phonebookEntries, boolean isCacheUsed) {
                // Copies the WebServer objects into a list typed as PhonebookEntry so the custom
                // server entry can be appended to it.
                List<IAuthenticationComponentAPI.PhonebookEntry> list = new ArrayList<IAuthenticationComponentAPI.PhonebookEntry>(phonebookEntries.getObjectList());
                LoadPhonebookEntriesResponse mcResponse = new LoadPhonebookEntriesResponse(list, isCacheUsed);
                // The custom-server entry is appended to the same list object given to
                // LoadPhonebookEntriesResponse; it is null for branded apps or when no custom web
                // server is configured.
                IAuthenticationComponentAPI.PhonebookEntry customServer = getCustomServerPhonebookEntry(context);
                if (customServer != null) {
                    list.add(customServer);
                }
                listener.onWebServiceComplete(mcResponse);
            }

            @Override
            public void onPhonebookError(ServiceError error) {
                // The ServiceError is dropped; the listener only learns of failure through a null
                // result.
                listener.onWebServiceComplete(null);
            }
        });
    }

    @Override
    public void onPatientsLoaded(List<com.brivitra.patientengagement.authentication.login.models.PatientAccess> patients) {
        // Replaces the session's patient access list, which selectAccount and
        // getDefaultPersonWprId later iterate by position and id.
        SessionUtil.setPatientAccesses(patients);
    }

    //endregion

    //region AssignedQuestionnaireComponent

    @Override
    public Intent getPatientAssignedQuestionnaireActivityIntent(@Nullable PatientContext patientContext,
                                                                Context activityContext,
                                                                String transactionId,
                                                                String questionnaireName,
                                                                String canReturnLaterOverrideMessage) {
        // The questionnaire gate checks only that patient, patient record and organization are
        // present; no security point or server feature is required.
        if(hasAccessForQuestionnaireActivity(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return PatientAssignedQuestionnaireWebViewActivity.createIntent(activityContext, transactionId, questionnaireName, canReturnLaterOverrideMessage);
    }

    public ComponentAccessResult hasAccessForQuestionnaireActivity(@Nullable PatientContext patientContext) {
        if(patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    //endregion

    //region SchedulingComponent

    @Override
    public Intent getFutureAppointmentActivityIntent(@Nullable PatientContext patientContext,
                                                     Context activityContext,
                                                     String appointmentId,
                                                     String orgId) {
        // Requires an authenticated patient with either APPTDETAILS or PREADMISSION security
        // before any intent is built.
        if(hasAccessForFutureAppointmentActivity(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        // The organization is rebuilt from the bare org id and marked as not encrypted, so the
        // appointment screen receives that id as plain text.
        OrganizationInfo org = new OrganizationInfo();
        org.setOrgId(orgId);
        org.setIdEncrypted(false);

        return FutureAppointmentFragment.createIntent(activityContext, appointmentId, false, org, null, null);
    }

    @Override
    public Intent getHealthAdvisoryActivityIntent(@Nullable PatientContext patientContext,
                                                  Context activityContext,
                                                  String canOrUnableMarkCompleteHref,
                                                  String unableMarkCompleteErrorText,
                                                  String unableMarkCompleteImageUrl,
                                                  String healthAdvisoryMarkCompleteReasonDialogTitle) {
        // Uses the health-advisory gate: authentication, the HEALTHREMINDERS security point and
        // the MARK_HMTOPIC_COMPLETE server feature must all pass.
        if(hasAccessForHealthAdvisoryActivity(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return HealthAdvisoryMarkCompleteActivity.createIntent(activityContext, canOrUnableMarkCompleteHref, unableMarkCompleteErrorText, unableMarkCompleteImageUrl, healthAdvisoryMarkCompleteReasonDialogTitle);
    }

    @Override
    public com.brivitra.patientengagement.core.deeplink.DeepLink getTicketSchedulingActivityDeepLink(@Nullable PatientContext patientContext,
                                                                                                 String scheduleTicketHref) {
        // The patient context is not consulted; only the global web scheduling flag gates the
        // ticket link.
        if(hasAccessForWebScheduling() != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        return WebSchedulingActivity.buildTicketLink(scheduleTicketHref);
    }

    @Override
    public com.brivitra.patientengagement.core.deeplink.DeepLink getHealthAdvisoryScheduleAppointmentActivityDeepLink(@Nullable PatientContext patientContext, String orgId, String scheduleAppointmentHref, boolean specialtyFiltering) {

        // Procedure scheduling for a health advisory is gated by the advisory checks, not by
        // hasAccessForWebScheduling.
        if (hasAccessForHealthAdvisoryActivity(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        return WebSchedulingActivity.buildProcedureLink(orgId, scheduleAppointmentHref, specialtyFiltering);
    }

    @Override
    public Intent getCareTeamSchedulingIntent(Context activityContext, CareTeamSchedulingTarget careTeamSchedulingTarget) {
        // Care team scheduling depends only on web scheduling being enabled, with no patient-level
        // check.
        if(hasAccessForWebScheduling() != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        return WebSchedulingActivity.createCareTeamIntent(activityContext, careTeamSchedulingTarget);
    }

    @Override
    public Intent getVideoVisitSchedulingIntent(@Nullable PatientContext patientContext, Context activityContext, String scheduleVideoVisitHref) {
        // The video visit gate checks deep-link access for the current user; the patient context
        // argument does not affect it.
        if(hasAccessForVideoVisitScheduling(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        // The caller's href is wrapped in an OnDemandVideoVisit identifier and WPAPIActivity
        // builds the intent from it.
        WPAPIActivityIdentifier activityIdentifier = new WPAPIActivityIdentifier.OnDemandVideoVisit(scheduleVideoVisitHref);
        return WPAPIActivity.makeIntentForActivity(activityIdentifier, activityContext);
    }

    @Override
    public Intent getEcheckinActivityIntent(@Nullable PatientContext patientContext,
                                            Context activityContext,
                                            String checkInOnlineHref) {
        if(hasAccessForEcheckinActivity(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        // An OrganizationInfo built with false is passed with the check-in href; the remaining
        // arguments are fixed null and false values.
        OrganizationInfo orgInfo = new OrganizationInfo(false);

        return WebCheckInOnlineActivity.buildCheckInIntent(activityContext, checkInOnlineHref, orgInfo, null, false, null);
    }

    /**
     * Checks run in order and the first failure wins: a null patient or organization gives
     * NOT_AUTHENTICATED, then a missing HEALTHREMINDERS point gives MISSING_SECURITY, and only
     * then is the server feature tested.
     */
    public ComponentAccessResult hasAccessForHealthAdvisoryActivity(@Nullable PatientContext patientContext) {
        if(patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if(!patientContext.getPatient().hasSecurityPoint("HEALTHREMINDERS"))
        {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        // A patient with the security point on a server without MARK_HMTOPIC_COMPLETE gets
        // MISSING_SERVER_UPDATE, not MISSING_SECURITY.
        if(!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MARK_HMTOPIC_COMPLETE)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public ComponentAccessResult hasAccessForEstimates(@Nullable PatientContext patientContext) {

        // Authentication comes from the session's user context, not from the patient context
        // argument, so a caller passing a patient while logged out still gets NOT_AUTHENTICATED.
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());

        if (userContext == null)
            return ComponentAccessResult.NOT_AUTHENTICATED;

        final User2 user = userContext.getUser();
        final IPEOrganization org = userContext.getOrganization();

        if (user == null || org == null)
            return ComponentAccessResult.NOT_AUTHENTICATED;

        // Server capability is checked before any security point: both the 2017 estimates feature
        // and mobile-optimized web must be on.
        if (!SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.PATIENT_ESTIMATES) || !WebLoginHelper.isMobileOptimizedWebEnabled()) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        Patient2 patient = patientContext != null ? patientContext.getPatient(): null;

        boolean homePageAvailable = SessionUtil.getServer().isFeatureAvailable(SupportedFeature.HOME_PAGE);
        // The patient's PATIENTESTIMATES point is checked when a patient is given and either the
        // home page is available or the login is not a proxy login; for a proxy login on a server
        // without the home page, or with no patient, the user's own point is checked instead.
        if (patient != null && (homePageAvailable || !SessionUtil.isProxyLogin())) {
            if (!patient.hasSecurityPoint("PATIENTESTIMATES"))
                return ComponentAccessResult.MISSING_SECURITY;
        } else if (!user.hasSecurityPoint("PATIENTESTIMATES")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public ComponentAccessResult hasAccessForBilling(@Nullable PatientContext patientContext) {
        // Same authentication steps as hasAccessForEstimates, but billing has no server feature
        // check.
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());

        if (userContext == null)
            return ComponentAccessResult.NOT_AUTHENTICATED;

        final User2 user = userContext.getUser();
        final IPEOrganization org = userContext.getOrganization();

        if (user == null || org == null)
            return ComponentAccessResult.NOT_AUTHENTICATED;

        boolean homePageAvailable = SessionUtil.getServer().isFeatureAvailable(SupportedFeature.HOME_PAGE);
        Patient2 patient = patientContext != null ? patientContext.getPatient(): null;
        // Access needs any one of ACCOUNTINQUIRY, HBACCOUNTINQUIRY or SBOACCOUNTINQUIRY; for
        // example, a patient holding only HBACCOUNTINQUIRY is allowed.
        if (patient != null && (homePageAvailable || !SessionUtil.isProxyLogin())) {
            if (!patient.hasSecurityPoint("ACCOUNTINQUIRY") && !patient.hasSecurityPoint("HBACCOUNTINQUIRY")
                    && !patient.hasSecurityPoint("SBOACCOUNTINQUIRY")) {
                return ComponentAccessResult.MISSING_SECURITY;
            }
        } else if (!user.hasSecurityPoint("ACCOUNTINQUIRY") && !user.hasSecurityPoint("HBACCOUNTINQUIRY")
                && !user.hasSecurityPoint("SBOACCOUNTINQUIRY")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    public ComponentAccessResult hasAccessForFutureAppointmentActivity(@Nullable PatientContext patientContext) {
        if(patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // Either APPTDETAILS or PREADMISSION is enough; MISSING_SECURITY is returned only when the
        // patient has neither.
        if(!patientContext.getPatient().hasSecurityPoint("APPTDETAILS") &&
                !patientContext.getPatient().hasSecurityPoint("PREADMISSION")) {

            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Returns whether the user has access to the web scheduling activity
     * @return  ACCESS_ALLOWED if the user has access, MISSING_SECURITY otherwise
     */
    public ComponentAccessResult hasAccessForWebScheduling() {
        // Both outcomes come from the single AppointmentService flag; NOT_AUTHENTICATED is never
        // returned here.
        if(!AppointmentService.isWebSchedulingEnabled()) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    public ComponentAccessResult hasAccessForVideoVisitScheduling(@Nullable PatientContext patientContext) {
        // A throwaway identifier with a null href is built only to obtain its deep-link URL; a
        // null URL becomes the empty string before the access check.
        WPAPIActivityIdentifier activityIdentifier = new WPAPIActivityIdentifier.OnDemandVideoVisit(null);
        String partialUrl = activityIdentifier.deepLinkUrl() == null ? "" : activityIdentifier.deepLinkUrl();
        AccessResult accessResult = DeepLinkHandler.checkAccess(partialUrl, SessionUtil.getUser());
        // Every non-allowed deep-link result, whatever its kind, is reported as NOT_AUTHENTICATED.
        if(accessResult != AccessResult.ACCESS_ALLOWED) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    public ComponentAccessResult hasAccessForEcheckinActivity(@Nullable PatientContext patientContext) {

        if(patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // Only the ECHECKIN security point is required after the presence checks; no server
        // feature is tested.
        if (!patientContext.getPatient().hasSecurityPoint("ECHECKIN")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    //endregion

    //region TrackMyHealthComponent

    @Override
    public Intent getTrackMyHealthActivityIntent(@Nullable PatientContext patientContext, Context activityContext) {
        // A null return means one of the three Track My Health checks failed; the caller can run
        // hasAccessForTrackMyHealthActivity to see which.
        if(hasAccessForTrackMyHealthActivity(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        return TrackMyHealthActivity.createIntent(activityContext);
    }

    public ComponentAccessResult hasAccessForTrackMyHealthActivity(@Nullable PatientContext patientContext) {
        // Checks run in order: presence of patient and organization, the PTENTDFLSH security
        // point, then the PATIENT_ENTERED_FLOWSHEETS server feature.
        if(patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if(!patientContext.getPatient().hasSecurityPoint("PTENTDFLSH")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        if(!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.PATIENT_ENTERED_FLOWSHEETS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    //endregion

    //region HealthIssuesComponent

    @Override
    public Fragment getHealthIssuesFragment(Context context) {
        // Fragment.instantiate creates the fragment by reflection with no arguments, so
        // HealthIssuesFragment needs a public no-argument constructor.
        return Fragment.instantiate(context, HealthIssuesFragment.class.getName());
    }

    //endregion

    //region TestResultDetailComponent

    @Override
    public Intent getTestResultDetailIntent(@NonNull PatientContext patientContext,
                                            @Nullable EncounterContext encounterContext,
                                            @NonNull Context activityContext,
                                            @NonNull String componentId,
                                            @NonNull String componentName,
                                            OrganizationDetails fromOrg,
                                            String uri,
                                            String sourceLabel,
                                            boolean logEncounterCsn) {
        // The access check runs first; external (Dxr) organizations pass it even without the
        // LABDETAILS point.
        if(hasAccessToTestResultDetails(patientContext, fromOrg) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        // A result counts as external only when a source org is given and its link type equals the
        // Dxr value; a null fromOrg is treated as local.
        boolean external = fromOrg != null && (fromOrg.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue());
        if(patientContext.getPatient() == null) {
            return null;
        }

        // The patient is cast to PatientIndex to read its index, so a patient object not
        // implementing PatientIndex would throw ClassCastException here.
        Intent intent = TestResultDetailActivity.createIntentWithUri(activityContext, ((PatientIndex) patientContext.getPatient()).getPatientIndex(), componentId, uri, external);
        // Extras are attached only when createIntentWithUri returns an intent; a null intent is
        // returned as is.
        if (intent != null) {
            intent.putExtra("patientContext", patientContext);
            intent.putExtra("encounterContext", encounterContext);
            intent.putExtra("id", componentId);
            // With no source org an empty OrganizationInfo is still sent, so the detail screen
            // always finds a fromOrganization extra.
            intent.putExtra("fromOrganization", fromOrg != null ? new OrganizationInfo(fromOrg) : new OrganizationInfo());
            intent.putExtra("testResultName", componentName);
            intent.putExtra("activityTitle", sourceLabel);
            intent.putExtra("logencountercsn", logEncounterCsn);
        }
        return intent;
    }

    @Override
    public ComponentAccessResult hasAccessToTestResultDetails(@Nullable PatientContext patientContext, @Nullable OrganizationDetails organization) {
        if(patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // LABDETAILS is waived only for Dxr-linked organizations: a patient without it viewing a
        // Dxr result is allowed, while the same patient with a null or non-Dxr organization gets
        // MISSING_SECURITY.
        if(!patientContext.getPatient().hasSecurityPoint("LABDETAILS") &&
                (organization == null || organization.getOrganizationLinkType() != PEOrganizationInfo.OrganizationLinkType.Dxr.getValue())) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    //endregion

    //region ProviderMessageComponent

    /**
     * Create normal in-app messaging intent
     */
    @Override
    public Intent getNativeProviderMessageIntent(PatientContext patientContext, Context context, MessagesComponent.MessageRecipient provider) {
        // Patient context is not used; the compose intent is built from the recipient alone.
        return ComposeActivity.newIntent(context, provider);
    }

    //endregion

    //region IMyChartRefComponentAPI

    @Override
    public boolean isSelfSubmittedApp() {
        return MyChartManager.isSelfSubmittedApp();
    }

    @Override
    public boolean isEpicSubmittedApp() {
        return MyChartManager.isEpicSubmittedApp();
    }

    @Override
    public boolean isBrandedApp() {
        return MyChartManager.isBrandedApp();
    }

    @Override
    public boolean isTestLibraryExpired() {
        // Only branded apps that carry a server date can expire; all other apps always return
        // false.
        if (MyChartManager.isBrandedApp() && NullableDateUtil.hasDateValue()) {
            Date expirationDate = DateUtil.parseServerDate(NullableDateUtil.getServerDate());

            Date now = new Date();
            // The library counts as expired once the parsed date is earlier than now; for example,
            // a date yesterday returns true and one tomorrow returns false.
            return expirationDate.before(now);
        } else {
            return false;
        }
    }

    @Override
    public boolean isInternalBuild() {
        // Fixed false in this class regardless of build configuration.
        return false;
    }

    @Override
    public void incrementLoginCounter() {
        ThisDevice.incrementNumberOfLogins();
    }

    @Override
    public boolean getAndMarkNotificationPermissionPrompt(Context context) {
        // One-shot flag: the first call reads false, stores true and returns true; every later
        // call reads true and returns false.
        String PREFERENCE_SHOW_NOTIFICATION_PROMPT = "Preference_Show_Notification_Prompt";
        boolean shouldDisplayPrompt = !PrefsStore.getBoolean(
                PREFERENCE_SHOW_NOTIFICATION_PROMPT, false);
        PrefsStore.putBoolean(PREFERENCE_SHOW_NOTIFICATION_PROMPT, true);
        return shouldDisplayPrompt;
    }

    @Override
    @Nullable
    public List<IAuthenticationComponentAPI.PhonebookEntry> getCachedPhonebookEntries() {
        // Wraps the cached web servers in a new list typed as PhonebookEntry, so adding to or
        // removing from the result leaves the cache's own list unchanged.
        return new ArrayList<IAuthenticationComponentAPI.PhonebookEntry>(PhonebookCache.getCachedWebServers().getObjectList());
    }

    @Override
    public String getMonitoredAppointmentCSN(Context context) {
        final MonitoredForArrivalAppointment appt = AppointmentArrivalMonitoringManager.getMonitoredAppointment(context);
        // With no monitored appointment the CSN is the empty string rather than null.
        return (appt != null) ? appt.getCsn() : "";
    }

    @Nullable
    @Override
    public UserContext getCurrentUserContext() {
        return SessionUtil.getUserContext();
    }

    @Nullable
    @Override
    public PatientContext getCurrentPatientContext() {
        return SessionUtil.getPatientContext();
    }

    @Override
    public Intent getMainActivityIntent(Context context, DeepLink postLoginActionDeepLink) {
        // The deep link is passed through so the main activity can run that action after login.
        return MyChartManager.getMainActivityIntentInternal(context, postLoginActionDeepLink);
    }

    @Override
    public Intent getPasswordChangeExpireActivity(Context context) {
        return PasswordChangeActivity.createIntent(context, PasswordChangeActivity.PasswordChangeType.PasswordExpiryRef);
    }

    @Override
    public View getProviderDetailedView(Context context, String providerId, String name, String photoUrl, String specialty,
            String department, boolean isPcp, boolean canMessage, boolean canSchedule, boolean isExternal, String orgId,
            boolean showPhoto, String phoneNumber, String address) {
        // The fourteen values are passed positionally into Provider, with the final constructor
        // flag fixed to false.
        Provider provider = new Provider(providerId, name, photoUrl, specialty, department, isPcp, canMessage, canSchedule,
                isExternal, orgId, showPhoto, phoneNumber, address, false);
        // Only the built view is returned; the ProviderDetailView wrapper is not kept.
        return new ProviderDetailView(context, provider, false, false).getView();
    }

    @Override
    public boolean shouldDisplayAppReviewCard() {
        return ThisDevice.shouldShowAppReviewCard();
    }

    @Override
    public void setAppReviewCardDismiss(boolean doNotShowAgain){
        ThisDevice.setAppReviewCardDismissed(doNotShowAgain);
    }

    @Override
    public boolean isWebSessionToolOn() {
        // Reads only the first flag of the active tooltips array.
        return ToolTipManager.getActiveToolTips()[0];
    }

    @Override
    public String getBrandingLaunchScheme(Context context) {
        // The launch scheme comes from branding string resources, so it changes with the app's
        // resource configuration.
        return context.getResources().getString(R.string.Branding_Launch_Scheme);
    }

    @Override
    public boolean isFullyAuthenticated() {
        // Any authentication status other than FULLY_AUTHENTICATED yields false.
        return WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
    }

    @Override
    public boolean hasPreloginCovidStatusToken() {
        // Without a registered authentication component there can be no token, so false is
        // returned.
        IAuthenticationComponentAPI authenticationComponentAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        if (authenticationComponentAPI == null) {
            return false;
        }
        IAuthenticationComponentAPI.RestrictedAccessToken2 restrictedAccessToken = authenticationComponentAPI
                .getRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);
        // All four conditions must hold: a token exists, it has values, its org id matches the
        // current server's, and its username matches the logged-in patient's.
        return restrictedAccessToken != null && restrictedAccessToken.hasValues()
                && StringUtils2.isEqual(restrictedAccessToken.getOrgId(), SessionUtil.getServer().getOrgId())
                && StringUtils2.isEqual(restrictedAccessToken.getUsername(), SessionUtil.getPatientUsername());
    }

    @Override
    public boolean canAsynLoadingExternalData() {
        // Decided by CommunityUtil alone; no session state is consulted.
        return CommunityUtil.isAsyncLoadingAvailable();
    }

    //endregion

    //region ApplicationComponent

    @Override
    public List<String> getApplicationKeys() {
        // Keys are built in a fixed order: the two base keys always come first, then the
        // main-app-only key, then the native application key when present.
        List<String> applicationKeys = new ArrayList<>();

        applicationKeys.add("MYCHART");
        applicationKeys.add("MYCHART ANDROID");

        // The application component is fetched from the registry rather than read from this
        // instance, and may be null.
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        // The main-app-only key is added only when a component exists and reports neither
        // self-submitted nor Epic-submitted status; a missing component skips it.
        if (applicationComponent != null && !applicationComponent.isSelfSubmittedApp() && !applicationComponent.isEpicSubmittedApp()) {
            applicationKeys.add("MYCHART ANDROID MAIN APP ONLY");
        }

        String nativeAppKey = applicationComponent != null ? applicationComponent.getApplicationKey() : null;

        // Blank or missing native keys are skipped; for example, a main app with key "X" yields
        // four entries, while a self-submitted app without a key yields two.
        if (!StringUtils2.isNullOrWhiteSpace(nativeAppKey)) {
            applicationKeys.add(nativeAppKey);
        }

        return applicationKeys;
    }

    @Override
    public String getApplicationId() {
        // Branded apps return their own app id; every other app returns the fixed id "2".
        return MyChartManager.isBrandedApp() ? MyChartManager.getAppId() : "2";
    }

    @Override
    public String getApplicationKey() {
        return MyChartManager.getApplicationKey();
    }

    @NonNull
    @Override
    public com.brivitra.patientengagement.core.locales.AppLocale getCommandLocale() {
        return LocaleUtil.getDisplayLocale();
    }

    @Override
    public void updateResourcesForCurrentLocale(Context context) {
        LocaleUtil.updateLocaleIfChanged(context);
    }

    @Override
    public void applyStoredPreferredLocale(@NonNull Context context, @NonNull IAuthenticationComponentAPI.PhonebookEntry phonebookEntry) {
        LocaleUtil.applyStoredLocale(context, phonebookEntry);
    }

    @Override
    public boolean shouldEnableLogoutButton() {
        return MyChartManager.shouldEnableLogoutButton();
    }

    @Nullable
    @Override
    public Intent getAppPreferencesIntent(Context context) {
        // Returns null when the branding resource disables app preferences, so callers must
        // null-check before starting the intent.
        if (!hasAppPreferencesIntent(context)) {
            return null;
        }
        return new Intent(context, PreferencesFragmentActivity.class);
    }

    @Override
    public String getAppDisplayName(Context context) {
        // A null context gives an empty name instead of throwing.
        return context == null ? "" : context.getString(R.string.app_name);
    }

    @Override
    public Boolean isLanguagePickerAvailable(@NonNull Context context) {
        return LocaleUtil.shouldShowLanguagePicker(context);
    }

    @Override
    public Intent getLanguagePickerIntent(Context context, UserContext currentUserContext) {
        // The language picker fragment is wrapped in the generic ComponentActivity host.
        return ComponentActivity.createIntent(context, LanguagePickerFragment.newInstance(currentUserContext));
    }

    @Override
    public void onInitialLoginCompleted(Context context, com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse authResponse, IAuthenticationComponentAPI.PhonebookEntry targetEntry, IAuthenticationComponentAPI.LoginRequest.AuthType authType) {
        // Persists the login session from the authentication response, target entry and auth type
        // through SessionUtil.
        SessionUtil.storeLoginSession(context, authResponse, targetEntry, authType);
    }

    @Override
    public boolean shouldHideToolBar() {
        return MyChartManager.shouldHideToolBar();
    }

    @Override
    public void handlePreferredOrganizationsChanged() {
        // Uses this class's own getAppContext, so notification groups refresh against the
        // application context stored in MyChartManager.
        NotificationUtil.refreshGroups(getAppContext());
    }

    @Override
    public boolean hasAppPreferencesIntent(Context context) {
        // Read from branding resources; getAppPreferencesIntent calls this first and returns null
        // when it is false.
        return context.getResources().getBoolean(R.bool.Branding_Enable_App_Preferences);
    }

    //endregion

    //region IH2GManageMyAccountComponentAPI

    @Override
    public void launchCommunityLoadingStatusRequest(Context context) {
        CommunityManager.refresh(context);
    }

    @Override
    public void setFeatureIsCurrentlyCheckingStatus(String orgId) {
        // Records the org id as the community manager's last status target.
        CommunityManager.getInstance().setLastStatus(orgId);
    }

    @Override
    public boolean isCommunityManageMyAccountsFeatureAvailable() {
        return CommunityUtil.isManageExternalAccountsAvailable();
    }

    //endregion

    //region Device and session

    @Override
    public Date getDateFromServerDateFormat(String date){
        // Parses with the server date format type; the format itself is defined in DateUtil.
        return DateUtil.parseDate(date, DateUtil.DateFormatType.SERVER_DATE);
    }

    @Override
    public Context getAppContext() {
        // Returns the static field set on MyChartManager, so it holds whatever context that field
        // was last given.
        return MyChartManager.applicationContext;
    }

    @Override
    public IPETheme getDefaultTheme() {
        return MyChartTheme.getInstance();
    }

    @Override
    public String getBrandedAppOrgId(Context context) {
        // Loads the stored server through WebServer and reads its org id.
        return WebServer.loadServer(context).getOrgId();
    }

    @Override
    public boolean handleProminentDisclosure(Context context, String[] permissions, PermissionCallback callback) {
        // False tells the caller the disclosure was not handled because no application or no
        // listener is registered.
        if (WPAPIApplication.getApplication() == null) {
            return false;
        }

        IWPProminentDisclosureListener listener = WPAPIApplication.getApplication().getProminentDisclosureListener();
        if (listener == null) {
            return false;
        }

        // The listener's boolean result is bridged to the PermissionCallback through
        // notifyPermissionResult, so the callback gets onCompleted or onDismissed.
        return listener.handleProminentDisclosure(context, permissions, passed -> notifyPermissionResult(callback, passed));
    }

    @Override
    public void setDefaultPersonWprId(String WPRIDs, @Nullable String personPrimaryKey) {
        ThisDevice.setDefaultPerson(WPRIDs, personPrimaryKey);
    }

    @Nullable
    @Override
    public String getDefaultPersonWprId(String orgId, Boolean fallbackToCurrentContext) {
        // With fallback on, the launched context wins: the user's own account id if launched for
        // the user, else the first patient access marked as launched; if neither matches, the
        // device default for the org is used.
        if (fallbackToCurrentContext) {
            if (SessionUtil.getUser().isLaunchedForTheUserContext()) {
                return SessionUtil.getAccountId();
            } else {
                for (PatientAccess access : SessionUtil.getPatientAccesses()) {
                    if (access.isLaunchedForThisContext()) {
                        return access.getAccountId();
                    }
                }
            }
        }

        // Reached when fallback is off or no launched context is found; orgId is used only here.
        return ThisDevice.getDefaultPerson(orgId);
    }

    @Override
    public boolean isOrderMonthWeekday() {
        return LocaleUtil.isMonthFirstLocale();
    }

    @Override
    public boolean biometricTokenExists(String orgId) {
        return ThisDevice.hasBiometricToken(orgId);
    }

    @Override
    public String getDeviceId() {
        return ThisDevice.getOrCreateId();
    }

    @Override
    public String getDeviceName() {
        return ThisDevice.getDeviceDisplayName();
    }

    @Nullable
    @Override
    public IAuthenticationComponentAPI.PhonebookEntry getCustomServerPhonebookEntry(Context context) {
        // Null for branded apps and for any custom server type other than CUSTOM_SERVER_WEBSERVER.
        if (MyChartManager.isBrandedApp() || WebServer.getCustomServerType() != WebServer.CustomServerType.CUSTOM_SERVER_WEBSERVER) {
            return null;
        }

        // The entry is built with fixed labels for its display name, username and password fields.
        return WebServer.createCustomServer(context, "Custom Server", "Username", "Password");
    }

    @Override
    public Cipher getBiometricLoginCipher() {
        // A cipher that can't be set up (no key, key invalidated) is reported as none.
        try {
            return RsaKeyStoreHelper.getBiometricCipher();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getDeviceBiometricLoginToken(String orgId, Cipher loginCipher) {
        // The cipher is passed through to ThisDevice, which reads the org's biometric token with
        // it.
        return ThisDevice.getBiometricTokenWithCipher(orgId, loginCipher);
    }

    @Override
    public boolean shouldInvalidateBiometricTokenOnError(String orgId) {
        // Records a failure for the org and returns ThisDevice's answer on whether the token
        // should now be invalidated.
        return ThisDevice.recordBiometricFailure(orgId);
    }

    @Override
    public void didSucceedBiometricLogin(String orgId) {
        // Clears the recorded failures so the invalidation count starts over after a successful
        // biometric login.
        ThisDevice.resetBiometricFailures(orgId);
    }

    @Override
    public void updateBiometricTokenAndSyncWithPasscodeToken(String orgId) {
        ThisDevice.refreshBiometricToken(orgId);
    }

    @Override
    public void clearCookiesInDomain(String orgId, boolean resetSession) {
        UrlHelper.clearCookies(orgId,true);
    }

    @Override
    public boolean isSecondaryLoginEnabledForOtherUser() {
        // For example, a stored device username "a" and a logged-in patient "b" give true; the
        // same name, or no stored name, gives false.
        return !TextHelper.isEmpty(ThisDevice.getUsernameForCurrentOrg()) && !StringUtils2.isEqual(SessionUtil.getPatientUsername(), ThisDevice.getUsernameForCurrentOrg()); //If not the same user names on the device
    }

    @Override
    public String getDeviceTokenLoginUsername(String orgId) {
        return ThisDevice.getUsernameValue(orgId);
    }

    @Override
    public List<SecondaryLoginMethod> getAvailableSecondaryLoginMethodsToSetUp(Context context) {
        List<SecondaryLoginMethod> secondaryLoginMethods = new ArrayList<SecondaryLoginMethod>();
        // Passcode support is a prerequisite: biometric is offered only inside this branch, so a
        // device without passcode support gets an empty list even if biometrics are available.
        if (AccountSettingsHelper.isPasscodeSupported()) {
            secondaryLoginMethods.add(SecondaryLoginMethod.PASSCODE);

            if (BiometricUtils.isBiometricAvailable(context)) {
                secondaryLoginMethods.add(SecondaryLoginMethod.BIOMETRIC);
            }
        }
        return secondaryLoginMethods;
    }

    @Override
    public void setPreventSecondaryLoginAlert() {
        // Suppresses the alert for the current org under the logged-in account id.
        ThisDevice.setNoAlertForCurrentOrg(SessionUtil.getAccountId());
    }

    @Override
    public void switchCurrentPerson(Context context, Person person) {
        // A Patient2 selects by its WPRID; any other Person, including null, selects "-1", the
        // logged-in user's own record.
        selectAccount(context, person instanceof Patient2 ? ((Patient2) person).getWPRID() : "-1");

        IMyChartNowComponentAPI myChartNowComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        if(myChartNowComponentAPI != null){
            myChartNowComponentAPI.setMyChartNowHasShownForCurrPatient(false); // Allow MyChart Now to show again for the new patient
        }

    }

    @Override
    public void switchOrg(Context context) {
        // Same logout helper as logout, but the third flag is true and no error message or
        // session-failure flag is passed.
        ViewUtils.logout(context, false, true, null, false);
    }

    @Override
    public void logout(Context context, @Nullable String errorMsg, boolean dueToSessionFailure) {
        ViewUtils.logout(context, false, false, errorMsg, dueToSessionFailure);
    }

    @Override
    public void removeExistingSecondaryLoginToken(Context context) {
        // Clears the stored data for the current org, then disables fingerprint login for it, so
        // no secondary login token remains for that org.
        ThisDevice.clearStoredDataForCurrentOrg(context);
        ThisDevice.disableFingerprintForCurrentOrg(context);
    }

    @Override
    public void loadThemeForServer(IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, boolean createIfNotExists, String caller, IThemeListener listener) {
        // Branding is loaded asynchronously by BrandingLoader and reported to the listener.
        BrandingLoader.loadBranding(phonebookEntry, createIfNotExists, caller, listener);
    }

    @NonNull
    @Override
    public com.brivitra.patientengagement.core.locales.AppLocale getCurrencyFormatterLocale() {
        // Currency formatting uses the same locale as getFormatterLocale.
        return LocaleUtil.getFormatterLocale();
    }

    @NonNull
    @Override
    public com.brivitra.patientengagement.core.locales.AppLocale getFormatterLocale() {
        return LocaleUtil.getFormatterLocale();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.AppLocale getCurrentLocale() {
        // Returns the resolved locale, while getCurrentLocaleOverride returns the app's stored
        // locale setting.
        return LocaleUtil.resolveLocale();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.AppLocale getCurrentLocaleOverride() {
        return LocaleUtil.getAppLocale();
    }

    @Nullable
    @Override
    public String getLocaleSettingsDebugDescription(Context context, boolean forceRefresh) {
        com.brivitra.patientengagement.core.locales.LocaleManager2 localeManager = LocaleUtil.getLocaleSettings();
        // Without server locale settings a fixed explanatory string is returned instead of null.
        return  localeManager != null ? localeManager.getDebugDescription(context, forceRefresh) : "Server locale settings not available";
    }

    @Override
    public boolean isPrintingSupported() {
        // No logged-in user means no printing, which also keeps a null user out of
        // userHasAccessToPrinting.
        if (SessionUtil.getUser() == null) {
            return false;
        }
        return PrintHelpers.Companion.userHasAccessToPrinting(SessionUtil.getUser());
    }

    @Override
    public AsyncTask saveNotificationPreferences(String username, String prefs) {
        // The cast on null selects the listener overload; with no listener, the returned AsyncTask
        // is the caller's only handle on the save.
        return AccountSettingsHelper.saveNotificationSettings(username, prefs, (AccountSettingsHelper.NotificationSettingsListener) null);
    }
    //endregion
}
