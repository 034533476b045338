package epic.mychart.android.library.prelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.homepage.menu.webservice.MenusLiveModel;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.deeplink.PushNotificationDeepLink;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.BrandingLoader;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.general.MyChartBrandingConfiguration;
import epic.mychart.android.library.pushnotifications.PushNotification;
import epic.mychart.android.library.springboard.DeepLinkHomeActivity;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.timer.SessionIdleTimer;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.XmlRequestBuilder;
import epic.mychart.android.library.webapp.WebSessionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static methods used to perform actions related to logging in to MyChart.
 */
public final class PreloginActions {
    /**
     * Callback interface to return login credentials.
     */
    public interface LoginCredentials {
        /**
         * Returns the username.
         * @return The username.
         */
        String getUsername();

        /**
         * Returns the password.
         * @return The password.
         */
        String getPassword();
    }

    /**
     * Callback interface to return login credentials.
     */
    public interface DeviceTokenCallback {
        /**
         * Returns the LoginCredentials.
         */
        void OnDeviceToken(LoginCredentials loginCredentials);
    }

    /**
     * Callback interface to return terms and conditions after a request.
     */
    public interface TermsConditionsCallback {
        /**
         * Called when the terms and conditions are successfully loaded.
         * @param terms The retrieved terms and conditions.
         */
        void onTermsLoaded(TermsConditions terms);

        /**
         * Called when the terms and conditions can't be loaded.
         */
        void onFailed();
    }

    /**
     * Callback interface to return after accepting terms and conditions.
     */
    public interface AcceptTermsCallback {
        /**
         * Called when accepting the terms and conditions is successful.
         */
        void onSucceeded();

        /**
         * Called when the terms and conditions can't be accepted.
         */
        void onFailed();
    }

    /**
     * Checks the user's passcode against the one saved on this device for the branded Web Server and returns the stored
     * credentials if it matches. Otherwise the result is reported to the listener and null is returned.
     *
     * @param pageListener The page listener that we will call back to when the passcode can't be used.
     * @param passcode     4 digit user passcode entered by the user.
     * @param resultCode   The code that will need to be returned to group's caller.
     */
    public static LoginCredentials passcodeLogin(@NonNull final IWPOnLoginListener pageListener,
                                                 @NonNull final String passcode,
                                                 final int resultCode) {
        // A null server means the app isn't branded. That is treated as a caller error, so it
        // throws instead of reporting a result to the listener.
        Context context = pageListener.getContext();
        WebServer webServer = WebServer.loadServer(context);
        if (webServer == null) {
            throw new AssertionError("The method libraryPasscodeLogin must be called in a branded app.");
        }
        String orgId = webServer.getOrgId();
        final String username = ThisDevice.getUsername(orgId);

        // Each of these means there is nothing saved to log in with: secondary login is off for
        // the server, no passcode is saved, or no username is saved. The listener gets
        // SECONDARY_LOGIN_INVALID_AUTH_TOKEN, null is returned, and the attempt counter is left
        // unchanged.
        if (webServer.isSecondaryLoginDisabled() || !ThisDevice.hasPasscode(orgId) || TextHelper.isEmpty(username)) {
            Intent data = buildLoginResultIntent(LoginResultCode.SECONDARY_LOGIN_INVALID_AUTH_TOKEN);
            pageListener.onActivityResult(resultCode, Activity.RESULT_CANCELED, data, null);
            return null;
        }

        // Verify the supplied passcode matches the saved one. If it does, attempt to log in. Otherwise, increase the passcode attempts and display the error.
        if (passcode.length() != 4 || !TextHelper.equalsIgnoreCaseNullSafe(passcode, ThisDevice.getPasscode(orgId))) {
            // A passcode of any length other than 4 fails without being compared, and it still
            // uses up one of the 5 attempts.
            Intent data;
            CustomStrings.loadStrings(orgId);

            // 5 failed attempts disable the organization's passcode.
            int attempts = ThisDevice.getPasscodeAttempts(orgId) + 1;
            // The count is stored per org, so failures add up across separate calls until a
            // correct passcode resets it to 0.
            ThisDevice.setPasscodeAttempts(attempts, orgId);

            // If they made 5 attempts, we disable the passcode and thus secondary login
            if (attempts == 5) {
                // The check is == rather than >=, so this branch runs only on the fifth failure.
                // Clearing the org's stored data is what disables the passcode.
                data = buildLoginResultIntent(LoginResultCode.SECONDARY_LOGIN_INCORRECT_PASSCODE_DISABLED);
                ThisDevice.clearStoredData(context, orgId);
            } else {
                // If they made less than 5 attempts, display the text error stating the number of passcode attempts remaining.
                data = buildLoginResultIntent(LoginResultCode.SECONDARY_LOGIN_INCORRECT_PASSCODE);
                // For example, after the 2nd failure attempts is 2, so 3 remaining attempts are
                // reported. The 4th failure reports 1.
                data.putExtra("RemainingPasscodeAttemptsKey", 5 - attempts);
            }
            pageListener.onActivityResult(resultCode, Activity.RESULT_CANCELED, data, null);

            return null;
        }

        // User entered their correct passcode, reset attempts and proceed with login
        ThisDevice.setPasscodeAttempts(0, orgId);

        // The password is the stored device token. It is read from ThisDevice each time
        // getPassword is called rather than captured here.
        return new LoginCredentials() {
            @Override
            public String getUsername() {
                return username;
            }

            @Override
            public String getPassword() {
                return ThisDevice.getToken(orgId);
            }
        };

    }

    /**
     * Shows the biometric prompt and returns the stored credentials through the callback.
     *
     * @param pageListener     The page listener used to handle interactive Biometric.
     * @param resultCode       The code that will need to be returned once the user has finished using our Page. Necessary when the bit of our login
     *                         process is being called by a higher order process, like adding another organization.
     */
    public static void biometricLogin(@NonNull final IWPOnLoginListener pageListener,
                                      final int resultCode, DeviceTokenCallback callback) {
        Context context = pageListener.getContext();
        WebServer webServer = WebServer.loadServer(context);
        if (webServer == null) {
            throw new AssertionError("The method libraryBiometricLogin must be called in a branded app.");
        }
        String orgId = webServer.getOrgId();
        final String username = ThisDevice.getUsername(orgId);
        // These are the same preconditions as passcode login, but checked against the biometric
        // flag. Every failure here is reported as SECONDARY_LOGIN_INCORRECT_BIOMETRIC_DISABLED,
        // and the callback is not invoked on this path.
        if (webServer.isSecondaryLoginDisabled() || !ThisDevice.isFingerprintEnabled(orgId) || TextHelper.isEmpty(username)) {
            Intent data = buildLoginResultIntent(LoginResultCode.SECONDARY_LOGIN_INCORRECT_BIOMETRIC_DISABLED);
            pageListener.onActivityResult(resultCode, Activity.RESULT_CANCELED, data, null);
            return;
        }
        BiometricUtils.IOnBiometricLogin biometricListener = new BiometricUtils.IOnBiometricLogin() {
            @Override
            public void onSuccess(final BiometricPrompt.AuthenticationResult result) {
                callback.OnDeviceToken(new LoginCredentials() {
                    @Override
                    public String getPassword() {
                        // Without a crypto object there is no cipher to decrypt the stored token
                        // with, so the password is null. Callers of getPassword must handle null.
                        if (result.getCryptoObject() == null) {
                            return null;
                        }
                        return ThisDevice.getBiometricTokenWithCipher(orgId, result.getCryptoObject().getCipher());
                    }

                    @Override
                    public String getUsername() {
                        return username;
                    }
                });
            }

            @Override
            public void onCancel() {
                // Each non-success outcome first reports its own result code to the listener and
                // then calls back with null. The callback therefore gets null credentials exactly
                // when a result has already been reported.
                Intent data = buildLoginResultIntent(LoginResultCode.USER_CANCELED);
                pageListener.onActivityResult(resultCode, Activity.RESULT_CANCELED, data, null);
                callback.OnDeviceToken(null);
            }

            @Override
            public void onMaxAttempts() {
                Intent data = buildLoginResultIntent(LoginResultCode.SECONDARY_LOGIN_INCORRECT_BIOMETRIC_DISABLED);
                pageListener.onActivityResult(resultCode, Activity.RESULT_CANCELED, data, null);
                callback.OnDeviceToken(null);
            }

            @Override
            public void onPermanentLockout() {
                Intent data = buildLoginResultIntent(LoginResultCode.SECONDARY_LOGIN_DEVICE_BIOMETRIC_PERMANENT_LOCKOUT);
                pageListener.onActivityResult(resultCode, Activity.RESULT_CANCELED, data, null);
                callback.OnDeviceToken(null);
            }

            @Override
            public void onBiometricsChanged() {
                Intent data = buildLoginResultIntent(LoginResultCode.SECONDARY_LOGIN_DEVICE_BIOMETRIC_CHANGED);
                pageListener.onActivityResult(resultCode, Activity.RESULT_CANCELED, data, null);
                callback.OnDeviceToken(null);
            }
        };
        // The listener's fragment hosts the prompt when there is one; otherwise its activity does.
        if (pageListener.getFragment() != null) {
            BiometricUtils.showBiometricPrompt(pageListener.getFragment(), context.getString(R.string.app_name), biometricListener, orgId);
        } else {
            BiometricUtils.showBiometricPrompt(pageListener.getFragmentActivity(), context.getString(R.string.app_name), biometricListener, orgId);
        }
    }

    /**
     * Generates and returns a new intent with the given LoginResultCode added as an extra.
     *
     * @param result The result to add to this intent.
     *
     * @return A new intent with the given LoginResultCode as an extra.
     */
    @NonNull
    public static Intent buildLoginResultIntent(LoginResultCode result) {
        Intent data = new Intent();
        // The result is stored as its int value under this fixed key, so code that reads the
        // result must use the same key string.
        data.putExtra("epic.mychart.android.library.prelogin.AuthenticationService#KEY_LOGIN_RESULT", result.getValue());

        return data;
    }

    /**
     * Marks the current user to be re-authenticated and restarts the session timers.
     *
     * @param context The current Context.
     *
     * @return Whether or not there was a user to update.
     */
    public static boolean clearSession(Context context) {
        // With no session user there is nothing to reauthenticate. False is returned and the
        // timers are not restarted.
        if (SessionUtil.getUser() == null) {
            return false;
        }
        // Users restricted to proxy subject access skip the account settings reload and the web
        // session login, but they are still flagged for reauth below.
        if (!SessionUtil.getUser().isRestrictedToProxySubjectAccess()) {
            AccountSettingsHelper.loadAccountSettings(context, false, null);
            WebSessionHelper.onUserLogIn(context, SessionUtil.getLocalUserIndex());
        }
        SessionUtil.getUser().setForceReauth(true);

        // Start the session and idle timers up again
        IdleTimeoutManager.startTimer();
        SessionIdleTimer.startTimer();

        return true;
    }

    /**
     * Fetch's the terms & conditions for this server, depending on the given boolean flag (do we need the proxy terms?), and calls back to the given
     * listener once a response has been received.
     * This runs asynchronously.
     *
     * @param callback The listener to call when a response has been received.
     */
    public static AsyncTask fetchTermsConditions(boolean isProxy, final TermsConditionsCallback callback) {
        // Build the request
        CustomAsyncTask request = new CustomAsyncTask<TermsConditions>(new ResponseCallback<TermsConditions>() {
            @Override
            public void onSuccess(TermsConditions response) {
                // Check if a parsed Terms & Conditions response contains the required value
                if (response != null && !TextHelper.isEmpty(response.getText())) {
                    // A null response or empty text counts as failure, so onTermsLoaded only ever
                    // receives terms with non-empty text. The callback may be null, in which case
                    // the result is dropped.
                    if (callback != null) {
                        callback.onTermsLoaded(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
        // Set Service Agent to MyChart 2011 for terms/conditions call
        request.setNamespace(CustomAsyncTask.Namespace.MyChart_2011_Service);
        // Use proper identifier for request call
        request.fetchSingle(isProxy ? "proxyDisclaimer" : "termsConditions", new String[]{LocaleUtil.getDisplayLocale().getCommandCode()},
                TermsConditions.class, "string", -1);

        // The returned task is already executing. The callback runs when the server responds or
        // fails.
        return request;
    }

    /**
     * Sends the acceptance of the terms & conditions and calls back once a response has been received.
     */
    public static AsyncTask acceptTermsConditions(final AcceptTermsCallback callback) {
        // Build the request
        CustomAsyncTask request = new CustomAsyncTask<String>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success is detected only by the raw body containing ">true<". Any other body,
                // including ">false<", is reported as failure.
                if (response.contains(">true<")) {
                    if (callback != null) {
                        callback.onSucceeded();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
        // Use proper identifier for request call
        request.executeCommand("acceptTermsConditions", -1);

        return request;
    }

    /**
     * Executes a deep link with a callback listener.
     * If the deep link did not execute and is not pending, the provided listener will be invoked.
     *
     * @param context  The Activity context.
     * @param listener The listener used if the deep link did not execute.
     */
    public static void executeDeepLinkWithCallback(final Context context, final PushNotificationDeepLink.ResponseCallback listener) {
        WPAPIDeepLinkExecuteResult result = DeepLinkHandler.executeWithDetailsListener(context, listener);
        // If the deep link neither executed nor is pending, the listener is called here directly,
        // with a null notification and the handler's pendingDeepLink.
        if (result != WPAPIDeepLinkExecuteResult.ExecuteSuccess && result != WPAPIDeepLinkExecuteResult.ExecutePendingRetrievingData) {
            if (listener != null) {
                listener.onResponse(null, DeepLinkHandler.pendingDeepLink);
            }
        }
    }

    /**
     * Saves the given WebServer for the objects that reference it.
     *
     * @param context The current Context.
     * @param server  The WebServer to save.
     */
    @SuppressWarnings("WeakerAccess")
    public static void saveWebServer(@NonNull Context context, @Nullable WebServer server) {
        //The server can only be updated if it's non-null
        if (server == null) {
            return;
        }

        //Store the values that are kept across log out/in.
        SessionUtil.put("keep_defaultcolor", server.getDefaultColor());
        // These keep_ values are stored in the session separately from the server object.
        SessionUtil.put("keep_mychartbrandname", server.getMyChartBrandName());
        SessionUtil.put("keep_websitename", server.getWebsiteName());
        SessionUtil.put("keep_secondarylogindisabled", server.isSecondaryLoginDisabled());

        //Save the updated server object
        SessionUtil.setServer(context, server);
        // The library session and the shared SessionManager both get the same server, so they
        // agree on the current organization.
        SessionManager.get().updateOrganization(server);
    }

    /**
     * Starts a request asynchronously to refresh the home page menus if needed.
     */
    public static void refreshHomeMenus(final Context context) {
        loadHomeMenus(context);
    }

    private static void loadHomeMenus(final Context context) {
        // Menus load only when all three hold: the server allows homepage menus, the app is
        // self-submitted, and the user has home page access. A missing home page component counts
        // as no access. Otherwise org settings load directly.
        boolean isNotDisabledOnWebServer = SessionUtil.getServer() != null && SessionUtil.getServer().isLoadHomepageMenus();
        boolean isSelfSubmittedApp = MyChartManager.isSelfSubmittedApp();
        UserContext userContext = SessionUtil.getUserContext();
        IHomePageComponentAPI homePageComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage,
                IHomePageComponentAPI.class);
        boolean hasAccessToHomePage = false;
        if (homePageComponentAPI != null) {
            hasAccessToHomePage = homePageComponentAPI.hasAccessForHomePage(userContext) == ComponentAccessResult.ACCESS_ALLOWED;
        }
        if (isSelfSubmittedApp && hasAccessToHomePage && isNotDisabledOnWebServer) {
            // The chain runs menus, then org settings, then the pending deep link, then the
            // finished broadcast. A menu failure broadcasts failure and skips org settings.
            MenusLiveModel model = new MenusLiveModel() {
                @Override
                public void onMenuLoadSucceeded() {
                    proceedAfterMenus(context);
                }

                @Override
                public void onMenuLoadFailed() {
                    failRefTasks(context);
                }
            };
            model.getMenus(context, userContext);
        } else {
            loadOrgSettings(context);
        }
    }

    /**
     * Called after the menus are loaded
     */
    @SuppressWarnings("WeakerAccess")
    public static void proceedAfterMenus(Context context) {
        loadOrgSettings(context);
    }

    /**
     * Triggers the org settings request for the current server and calls the appropriate success/failure result on completion -
     * see resumeDeepLinkAfterRefresh and failRefTasks for more details.
     *
     * @param context The current Context.
     */
    private static void loadOrgSettings(final Context context) {
        // Precondition: a server must be set in the session, since getOrgId is called on it
        // directly.
        WebServer knownServer = SessionUtil.getServer();
        String orgId = knownServer.getOrgId();

        CustomAsyncTask<String> orgSettingsTask = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The response body is not inspected. Any response counts as success, and only
                // onError leads to the failure broadcast.
                resumeDeepLinkAfterRefresh(context);
            }

            @Override
            public void onError(ServiceError error) {
                failRefTasks(context);
            }
        });

        orgSettingsTask.loadOrganizationSettings(orgId);
    }

    /**
     * Called after the org settings are loaded; resumes any pending deep link.
     */
    @SuppressWarnings("WeakerAccess")
    public static void resumeDeepLinkAfterRefresh(Context context) {
        runPendingDeepLink(context);
    }

    /**
     * Runs any deep link that is queued up.
     */
    private static void runPendingDeepLink(final Context context) {
        // Get and execute pending deep link, when it's received then sendRefTasksFinished
        executeDeepLinkWithCallback(context, new PushNotificationDeepLink.ResponseCallback() {
            @Override
            public void onResponse(PushNotification notification,
                                 DeepLink restoredFrom) {
                // Whatever happened with the deep link, the reference tasks are reported as
                // finished successfully, with restoredFrom attached.
                dispatchDeepLinkResult(context, restoredFrom);
            }
        });
    }

    /**
     * There were no failures in the beginning reference tasks. Let all listeners know that they can continue.
     */
    private static void sendRefTasksFinished(final Context context, final DeepLink restoredFrom) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        Intent resumeIntent = new Intent();
        resumeIntent.setAction("mychartRefTasksFinished");
        // Success and failure share the action "mychartRefTasksFinished". Receivers tell them
        // apart by the mychartRefTasksComplete extra, and only the success intent carries a deep
        // link.
        resumeIntent.putExtra("mychartRefTasksComplete", true);
        resumeIntent.putExtra(DeepLinkHomeActivity.EXTRA_DEEP_LINK, restoredFrom);
        instance.sendBroadcast(resumeIntent);
    }

    /**
     * Broadcasts that the reference tasks finished, passing along the given deep link.
     *
     * @param context  The Activity context.
     * @param deepLink Deep link being executed.
     */
    public static void dispatchDeepLinkResult(Context context, DeepLink deepLink) {
        //There were no failures in the beginning reference tasks.
        sendRefTasksFinished(context, deepLink);
    }

    /**
     * This sends the session's website name to the server. Both the response and any exception
     * thrown while building or sending the request are ignored.
     */
    public static void setAffiliateBranding() {
        //The response of this call is ignored.
        CustomAsyncTask setAffiliateBrandingWebsiteRequest = new CustomAsyncTask<String>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                //Don't take action
            }

            @Override
            public void onError(ServiceError error) {
                //Don't take action
            }
        });
        try {
            //The xml of our request.
            final XmlRequestBuilder xml = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            xml.startDocument();
            xml.startElement("SetAffiliateBrandingWebsiteRequest");

            xml.addElement("WebsiteName", SessionUtil.getWebsiteName());

            xml.endElement("SetAffiliateBrandingWebsiteRequest");
            xml.endDocument();

            String xmlString = xml.toString();

            // This matches the 2019 namespace the XML body was built with.
            setAffiliateBrandingWebsiteRequest.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
            setAffiliateBrandingWebsiteRequest.execute("setaffiliatebranding", xmlString);
        } catch (Exception ex) {
            //Don't take action
        }
    }

    /**
     * Updates the saved App branding details for the current server. If those settings are no longer valid, then load the branding configuration
     * from the user's branding configuration URL. Otherwise, skip the request and fire the finished broadcast.
     */
    public static void refreshBranding(final Context context) {
        //If we already have a valid branding configuration, we don't need to refresh.
        if (SessionUtil.getServer() != null && SessionUtil.getServer().getBrandingConfiguration() != null
                && SessionUtil.getServer().getBrandingConfiguration().isValid()) {
            // Three checks run in order: a valid saved configuration, a session user, and a
            // branding URL. Each one that ends the method sends the finished broadcast without
            // making a request.
            sendBrandingTasksFinished(context);
            return;
        }

        if (SessionUtil.getUser() == null) {
            sendBrandingTasksFinished(context);
            return; //Without a user object the default colors are used
        }

        //Make sure there is a valid URL to download a branding configuration from
        final String brandingUrl = SessionUtil.getUser().getMyChartBrandingConfigurationUrl();
        if (StringUtils2.isNullOrWhiteSpace(brandingUrl)) {
            sendBrandingTasksFinished(context);
            return; //The server does not support branding configurations (as far as we can tell)
        }

        boolean hasBrandingPathsLookup = SessionUtil.hasFeature2020(AuthenticateResponse.Available2020Features.BRANDING_PATHS_LOOKUP);

        BrandingLoader.loadBrandingAsync(brandingUrl, hasBrandingPathsLookup, LocaleUtil.getDisplayLocale().getCommandCode(), false, new BrandingLoader.BrandingCallback() {
            @Override
            public void onSuccess(MyChartBrandingConfiguration brandingConfig) {
                // The session server may be gone by the time the load finishes. In that case the
                // result is dropped, but listeners are still notified.
                if (SessionUtil.getServer() == null) {
                    notifyBrandingFinished(context);
                    return;
                }

                SessionUtil.getServer().setBrandingConfiguration(brandingConfig);
                notifyBrandingFinished(context);
            }

            @Override
            public void onFailure() {
                if (SessionUtil.getServer() == null) {
                    notifyBrandingFinished(context);
                    return;
                }

                //Wrap the URL with an object that holds our defaults
                MyChartBrandingConfiguration defaults =
                        new MyChartBrandingConfiguration(brandingUrl, LocaleUtil.getDisplayLocale().getCommandCode(), null, null);
                SessionUtil.getServer().setBrandingConfiguration(defaults);
                notifyBrandingFinished(context);
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public static void failRefTasks(Context context) {
        sendRefTasksFailed(context);
    }

    /**
     * There was a failure in the beginning reference tasks. Let all listeners know.
     */
    private static void sendRefTasksFailed(Context context) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        Intent resumeIntent = new Intent();
        resumeIntent.setAction("mychartRefTasksFinished");
        // The failure intent carries no deep link extra.
        resumeIntent.putExtra("mychartRefTasksComplete", false);
        instance.sendBroadcast(resumeIntent);
    }

    @SuppressWarnings("WeakerAccess")
    public static void notifyBrandingFinished(Context context) {
        sendBrandingTasksFinished(context);
    }

    /**
     * The branding has changed and any branding listeners need to be notified.
     */
    private static void sendBrandingTasksFinished(Context context) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        Intent resumeIntent = new Intent();
        // This broadcast carries no extras, so listeners learn only that branding work ended, not
        // whether it succeeded.
        resumeIntent.setAction("brandingSettingsTasksFinished");
        instance.sendBroadcast(resumeIntent);
    }

    public static void updateInterconnectUrl() {
        String interconnectUrl = MyChartManager.getUrlForWebServices();
        // The library's web service URL is copied into the shared UrlConfig as the Interconnect
        // URL.
        UrlConfig.getInstance().setUrl(UrlType.Interconnect, interconnectUrl);
    }

    /**
     * Updates the organization and current user if they are not null.
     *
     * @param organization The updated organization.
     * @param user The updated user.
     *
     * @see SessionManager#updateOrganization(IPEOrganization)
     * @see SessionManager#updateUser(IPEOrganization, List)
     */
    public static void updateOrganizationAndUser(@Nullable IPEOrganization organization, @Nullable User2 user) {
        // A null organization skips everything, including the user. A null user still updates the
        // organization.
        if (organization == null) {
            return;
        }

        SessionManager.get().updateOrganization(organization);
        if (user == null) {
            return;
        }

        // SessionManager takes a list, and here it is given one containing only this user.
        List<User2> currentUsers = new ArrayList<>();
        currentUsers.add(user);
        SessionManager.get().updateUser(organization, currentUsers);

        IMyChartNowComponentAPI myChartNowComponentAPI =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        if (myChartNowComponentAPI != null) {
            // MyChart Now is only notified when a user was given. Its shown flag is reset for the
            // current patient.
            myChartNowComponentAPI.onPatientContextChanged();
            myChartNowComponentAPI.setMyChartNowHasShownForCurrPatient(false);
        }
    }
}
