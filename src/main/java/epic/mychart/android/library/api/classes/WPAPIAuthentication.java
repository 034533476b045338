package epic.mychart.android.library.api.classes;

import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.core.deeplink.DeepLink;

import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.api.enums.WPAPILoginResult;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLogoutListener;
import epic.mychart.android.library.prelogin.PreloginActions;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A class containing functionalities relating to authentication in MyChart.
 *
 */
@SuppressWarnings("unused")
public final class WPAPIAuthentication {

    // Private members
    private static IWPOnLogoutListener logoutListener;

    //Keys
    public static final String REMAINING_PASSCODE_ATTEMPTS_KEY = "RemainingPasscodeAttemptsKey";

    /**
     * The result code indicating that the login flow is not finished.
     */
    public static int WP_RESULT_CONTINUE_LOGIN = 10000;

    /**
     * Holds the receiver for the login in progress, or null once a success or error event has been
     * handled.
     */
    private static BroadcastReceiver loginReceiver;

    /**
     * Returns the receiver that is currently registered for login events, or null if none is
     * pending.
     */
    public static BroadcastReceiver getLoginReceiver() {
        return loginReceiver;
    }

    /**
     * Listens only for LOGIN_EVENT_NOTIFY on the listener's context. Each login method registers
     * first and then starts the request, so the result event already has a receiver. The
     * requestCode is handed back to the listener's onActivityResult unchanged.
     */
    private static void registerLoginReceiver(@NonNull final IWPOnLoginListener listener, final int requestCode) {
        final LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(listener.getContext());
        BroadcastReceiver previousReceiver = getLoginReceiver();
        if (previousReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(previousReceiver);
        }

        IntentFilter mLoginFilter = new IntentFilter();
        mLoginFilter.addAction(LoginHelper.LOGIN_EVENT_NOTIFY);

        setLoginReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent is ignored. Event codes other than success or error fall through
                // the switch and leave the receiver registered, so only those two events end it.
                if (intent != null) {
                    LoginHelper.LoginEventCode eventCode = LoginHelper.getEventCode(intent);
                    switch (eventCode) {
                        case LOGIN_SUCCESS:
                            // Get the DeepLink URI from the Intent's extras.
                            DeepLink deepLink = LoginHelper.getDeepLink(intent);
                            Intent i = new Intent();
                            // This is the same extra key that getLoginResult reads, so the
                            // listener can pass this Intent straight to getLoginResult.
                            i.putExtra("epic.mychart.android.library.prelogin.AuthenticationService#KEY_LOGIN_RESULT", LoginResultCode.SUCCESS.getValue());
                            listener.onActivityResult(requestCode, Activity.RESULT_OK, i, (IWPDeepLink) deepLink);
                            // Unregistering after delivery means each registered receiver reports
                            // at most one login outcome.
                            mLocalBroadcastManager.unregisterReceiver(this);
                            if (getLoginReceiver() == this) {
                                setLoginReceiver(null);
                            }
                            break;
                        case LOGIN_ERROR:
                            LoginResultCode code = LoginHelper.getResultCode(intent);
                            Intent errorIntent = new Intent();
                            errorIntent.putExtra("epic.mychart.android.library.prelogin.AuthenticationService#KEY_LOGIN_RESULT", code.getValue());
                            // Errors are reported as RESULT_CANCELED with no deep link. The
                            // specific LoginResultCode value is carried in the extra.
                            listener.onActivityResult(requestCode, Activity.RESULT_CANCELED, errorIntent, null);
                            mLocalBroadcastManager.unregisterReceiver(this);
                            if (getLoginReceiver() == this) {
                                setLoginReceiver(null);
                            }
                            break;
                    }
                }
            }
        });

        mLocalBroadcastManager.registerReceiver(getLoginReceiver(), mLoginFilter);
    }

    /**
     * Private default constructor
     */
    private WPAPIAuthentication() {
    }

    public static void setLoginReceiver(BroadcastReceiver receiver) {
        loginReceiver = receiver;
    }

    /**
     * This is a public entry to the same registration the login methods use. The value given as
     * resultCode comes back as the requestCode in onActivityResult.
     */
    public static void registerLoginListener(IWPOnLoginListener loginListener, int resultCode){
        registerLoginReceiver(loginListener, resultCode);
    }

    /**
     * Returns the WPAPILoginResult based on the data passed from the result of the login.
     *
     * @param data The data passed from the result of the login.
     * @return The result of the log in attempt
     */
    public static WPAPILoginResult getLoginResult(Intent data) {
        // A missing extra is read as -1 before being mapped by LoginResultCode.fromInt.
        return WPAPILoginResult.getLoginResult(LoginResultCode.fromInt(
                data.getIntExtra("epic.mychart.android.library.prelogin.AuthenticationService#KEY_LOGIN_RESULT", -1)));
    }

    /**
     * The log out listener that was set.
     *
     * @return The log out listener
     */
    public static IWPOnLogoutListener getOnLogoutListener() {
        return logoutListener;
    }

    /**
     * Returns the saved username for passcode or biometric log in.
     *
     * @param context The application context.
     * @return The username, or an empty string if neither passcode nor biometric is enabled.
     */
    public static String getUsernameForSecondaryLogin(@NonNull Context context) {
        WebServer webServer = WebServer.loadServer(context);
        // The username is looked up by the org ID of the saved server. The empty string is
        // returned only when neither passcode nor biometric is enabled.
        return isPasscodeEnabled(context) || isBiometricEnabled(context) ? ThisDevice.getUsername(webServer.getOrgId()) : "";
    }

    /**
     * Returns true if biometric is enabled for the app; otherwise, false.
     *
     * @param context The context from which to check if biometric is enabled.
     * @return true if biometric is enabled for the app; otherwise, false.
     */
    public static boolean isBiometricEnabled(@NonNull Context context) {
        return AccountSettingsHelper.isBiometricEnabled(context, WebServer.loadServer(context));
    }

    /**
     * Returns true if passcode is enabled for the app; otherwise, false.
     *
     * @param context The context from which to check if passcode is enabled.
     * @return true if passcode is enabled for the app; otherwise, false.
     */
    public static boolean isPasscodeEnabled(@NonNull Context context) {
        return AccountSettingsHelper.isPasscodeEnabled(WebServer.loadServer(context));
    }

    /**
     * Returns true if SAML logout was completed, otherwise false
     *
     * @return true if SAML logout was completed, otherwise false
     */
    public static boolean isSAMLLogoutComplete() {
        return !SamlSessionManager.hasSessionToClear();
    }

    /**
     * Performs log in for the user with the username and password provided. When the log in is finished, the listener
     * gets the result in onActivityResult with the code provided.
     *
     * @param loginListener The listener that will get the result from the log in.
     * @param username      The user name of the user that wants to log in.
     * @param password      The password of the user that wants to log in.
     * @param resultCode    The code passed back to the listener's onActivityResult.
     */
    public static void login(@NonNull final IWPOnLoginListener loginListener, @NonNull String username, @NonNull String password, int resultCode) {
        registerLoginReceiver(loginListener, resultCode);
        // The final flag is false here and on the passcode and token paths; only the biometric
        // path passes true.
        LoginHelper.performUsernamePasswordLogin(OrganizationLogin.getSelfSubmittedInstance(WebServer.loadServer(loginListener.getContext())), username, password, false);
    }

    /**
     * Starts the log in process that uses biometric to log the user in. When the log in is finished, the listener
     * gets the result in onActivityResult with the code provided.
     *
     * @param loginListener The listener that will get the result from the biometric log in.
     * @param resultCode    The code passed back to the listener's onActivityResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void loginWithBiometric(@NonNull final IWPOnLoginListener loginListener, final int resultCode) {
        PreloginActions.biometricLogin(loginListener, resultCode, new PreloginActions.DeviceTokenCallback() {
            @Override
            public void OnDeviceToken(PreloginActions.LoginCredentials loginCredentials) {
                // Null credentials stop here, before any receiver is registered, so no
                // device-token login starts and no receiver is left behind.
                if (loginCredentials == null) {
                    return;
                }

                // Registration is deferred to this callback so that it happens only once
                // credentials exist.
                registerLoginListener(loginListener, resultCode);
                LoginHelper.performDeviceTokenLogin(OrganizationLogin.getSelfSubmittedInstance(WebServer.loadServer(loginListener.getContext())), loginCredentials.getUsername(), loginCredentials.getPassword(), true);
            }
        });
    }

/**
 * Starts the passcode log in process that will use the passcode provided by the user. When the log in is finished, the listener
 * gets the result in onActivityResult with the code provided.
 *
 * @param loginListener The listener that will get the result from the passcode log in.
 * @param passcode      The passcode used for log in.
 * @param resultCode    The code passed back to the listener's onActivityResult.
 */
    public static void loginWithPasscode(@NonNull final IWPOnLoginListener loginListener, @NonNull String passcode, final int resultCode) {
        // Unlike the biometric path, credentials are returned directly here. A null result ends
        // the method before the receiver is registered.
        PreloginActions.LoginCredentials loginCredentials = PreloginActions.passcodeLogin(
                loginListener, passcode, resultCode);

        if (loginCredentials == null) {
            return;
        }

        registerLoginReceiver(loginListener, resultCode);
        LoginHelper.performDeviceTokenLogin(OrganizationLogin.getSelfSubmittedInstance(WebServer.loadServer(loginListener.getContext())), loginCredentials.getUsername(), loginCredentials.getPassword(), false);
    }

    /**
     * Starts the log in process but uses the token to log in. When the log in is finished, the listener
     * gets the result in onActivityResult with the code provided.
     *
     * @param loginListener The listener that will get the result from the Log In.
     * @param org           The organization ID that the user wants to log into.
     * @param token         The authentication token.
     * @param resultCode    The code passed back to the listener's onActivityResult.
     */
    public static void loginWithToken(@NonNull final IWPOnLoginListener loginListener, String org, @NonNull String token, int resultCode) {
        // The org parameter is not marked @NonNull and is forwarded as given.
        registerLoginReceiver(loginListener, resultCode);
        LoginHelper.performTokenLogin(OrganizationLogin.getSelfSubmittedInstance(WebServer.loadServer(loginListener.getContext())), org, token, false);
    }

    /**
     * Performs log out for the user.
     *
     * @param activity The Activity performing the log out.
     */
    public static void logout(Activity activity) {
        ViewUtils.logout(activity, false, false);
    }

    /**
     * Makes the MyChart Login intent.
     *
     * @param context The context used for the intent.
     * @return The MyChart Login intent.
     */
    public static Intent makeLoginIntent(@NonNull Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Removes the log out listener.
     */
    public static void removeOnLogoutListener() {
        logoutListener = null;
    }

    /**
     * Sets the log out listener.
     *
     * @param logoutListener The new log out listener.
     */
    public static void setOnLogoutListener(@NonNull IWPOnLogoutListener logoutListener) {
        // Only one logout listener is held; setting a new one replaces the previous one.
        WPAPIAuthentication.logoutListener = logoutListener;
    }

}
