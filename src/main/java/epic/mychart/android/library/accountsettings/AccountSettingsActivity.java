/*
 * Runs an account settings screen built from two fragments: a loader fragment, added with no
 * container view, that fetches devices, contact preferences and two-factor state, and a display
 * fragment that is rebuilt from that data each time the loader reports ready. Clicks in the
 * display fragment come back here and open deep links, confirmation dialogs or other activities
 * for a result, and onActivityResult routes those results by request code. Passcode, biometric and
 * COVID prelogin token flows share per-organization device state, and each can overwrite the
 * others when they belong to another user. An AtomicBoolean lets only one device network action
 * run at a time, and a local broadcast receiver reloads data when preferences change elsewhere.
 */
package epic.mychart.android.library.accountsettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.CovidStatusComponent;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;

import epic.mychart.android.library.R;
import epic.mychart.android.library.community.WebCommunityManageMyAccountsActivity;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.familyaccess.WebFamilyAccessActivity;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.activities.AppointmentArrivalSetupActivity;
import epic.mychart.android.library.passcode.PasscodeSettingActivity;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.phonebook.PhonebookCache;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.MyChartRefComponentAPI;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.RsaKeyStoreHelper;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.XmlParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AccountSettingsActivity extends TitledMyChartActivity implements DeviceSettingsFragment.DeviceSettingsListener, AccountSettingsFragment.Callbacks {
    /**
     * Extra key that createPasswordIntent writes and onActivityResult reads to get the verified
     * password for the request that asked for it.
     */
    private static final String PASSWORD_VALUE = ".device.AccountSettingsActivity#PASSWORD";
    /**
     * Extra key set to true by createIntent and read once in onCreate, so the passcode flow opens
     * as soon as content is first shown.
     */
    private static final String PASSCODE_IMMEDIATELY = ".device.AccountSettingsActivity#PASSCODE_IMMEDAITELY";
    /**
     * Tag used to find the existing loader fragment in the fragment manager after the activity is
     * recreated.
     */
    private static final String LOADING_FRAGMENT_TAG = ".device.AccountSettingsActivity#_loadingFragment";
    /**
     * Tag for the display fragment, so restoreState2 can find and remove a restored copy before a
     * fresh one is added.
     */
    private static final String DISPLAY_FRAGMENT_TAG = ".device.AccountSettingsActivity#_displayFragment";
    /**
     * Holds the fetched devices, preferences and two-factor state; most getters and refresh steps
     * in this class delegate to it.
     */
    private DeviceSettingsFragment loadingFragment;
    /**
     * Replaced with a new instance each time onContentAvailable runs, so any reference to it is
     * only valid until the next reload.
     */
    private AccountSettingsFragment displayFragment;
    /**
     * Patient username captured in restoreState2, compared case-insensitively with the username
     * stored on the device and the one on the COVID token.
     */
    private String userIdentifier;
    /**
     * Set with getAndSet(true) before a device network action starts; every callback path must set
     * it back to false, or later clicks only show the talk-to-server toast.
     */
    private final AtomicBoolean actionInProgress = new AtomicBoolean();
    private BroadcastReceiver preferencesReceiver;
    /**
     * Local user index captured in restoreState2 and handed back to SessionUtil.switchContext in
     * onDestroy.
     */
    private int savedFlags;
    /**
     * True while a push registration started by registerPhonebook is pending; cleared by the
     * play-services failure callback or by the broadcast receiver.
     */
    private final AtomicBoolean phonebookInProgress = new AtomicBoolean();
    private View loadingView;
    private View contentView;
    /**
     * One-shot flag from the launch intent; onContentAvailable clears it before opening the
     * passcode flow.
     */
    private boolean showPasscodeOnStart;

    // <editor-fold desc="Contact Preferences">

    @Override
    public GetPatientPreferencesResponse getPreferences() {
        // Returns null until the loader fragment exists, so callers must handle a missing
        // response.
        return loadingFragment == null ? null : loadingFragment.getPreferences();
    }

    @Override
    public void onPreferencesLoaded(GetPatientPreferencesResponse response) {
        // The response argument is ignored: onContentAvailable reads the data back from the loader
        // and does nothing until the loader is ready.
        onContentAvailable();
    }

    @Override
    public void onContactInfoClick() {
        // When the server supports the personal information feature, the deep link handles
        // editing; otherwise the native preferences screen opens with request code 100, which
        // onActivityResult handles.
        if (SessionUtil.getServer().isFeatureAvailable(SupportedFeature.MO_PERSONAL_INFORMATION)) {
            String fullLinkUrl = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.PERSONAL_INFORMATION, null);
            DeepLinkHandler.executeUrl(this, fullLinkUrl);
        } else {
            GetPatientPreferencesResponse preferencesResponse = getPreferences();
            // If preferences have not loaded yet, the click does nothing.
            if (preferencesResponse != null) {
                Intent intent = NotificationPreferencesActivity.createIntentFromEmailPhone(this, preferencesResponse.getEmail(), preferencesResponse.getPhone());
                startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public void onCommunicationPreferencesClick() {
        String fullUrl = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.COMMUNICATION_PREFERENCES, null);
        DeepLinkHandler.executeUrl(this, fullUrl);
    }
    // </editor-fold>

    // <editor-fold desc="2FA">

    @Override
    public IAuthenticationComponentAPI.TwoFactorOptInState getTwoFactorStatus() {
        // Null until the loader fragment exists; the two-factor fragments below receive this value
        // as is.
        return loadingFragment == null ? null : loadingFragment.getTwoFactorInfo();
    }

    @Override
    public void onTwoFactorLoaded(IAuthenticationComponentAPI.TwoFactorOptInState response) {
        onContentAvailable();
    }

    @Override
    public void onTwoFactorToggleClick() {
        // The authentication component may be missing from the registry, in which case the click
        // does nothing.
        IAuthenticationComponentAPI authenticationComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        if (authenticationComponentAPI == null) {
            return;
        }

        Fragment fragment = authenticationComponentAPI.getFragmentForTwoFactorOptIn(SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser()), getTwoFactorStatus());
        // Request code 101 shares the result handling of 100: it may launch a verification screen
        // or reload the loader.
        Intent intent = ComponentActivity.createIntentWithFlags(this, fragment, true, false, false);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onTwoFactorDescriptionClick() {
        IAuthenticationComponentAPI authenticationComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        if (authenticationComponentAPI == null) {
            return;
        }

        Fragment fragment = authenticationComponentAPI.getFragmentForTwoFactorOnboarding(SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser()), getTwoFactorStatus());
        Intent intent = ComponentActivity.createIntentWithFlags(this, fragment, true, false, false);
        // Onboarding is started without a request code, so its result does not reach
        // onActivityResult.
        startActivity(intent);
    }
    // </editor-fold>

    // <editor-fold desc="Manage Accounts">

    @Override
    @Nullable
    public Person getDefaultPerson() {
        // Reads the stored default person id for the current user and returns the matching person
        // from the session's person list; it returns null when the component, context or user is
        // missing, or no person matches. Example: persons A and B with stored id B returns B.
        IMyChartRefComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (componentAPI == null) {
            return null;
        }

        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        if (userContext == null || userContext.getUser() == null) {
            return null;
        }

        String defaultWprId = componentAPI.getDefaultPersonWprId(userContext.getUser().getIdentifier(), false);
        if (userContext.getPersonList() != null) {
            for (Person person : userContext.getPersonList()) {
                // A null stored id never equals a person identifier, so the method falls through
                // to null.
                if (person.getIdentifier().equals(defaultWprId)) {
                    return person;
                }
            }
        }

        return null;
    }

    @Override
    public void setDefaultPersonId(@Nullable String personId) {
        IMyChartRefComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (componentAPI == null) {
            return;
        }

        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        if (userContext == null || userContext.getUser() == null) {
            return;
        }

        // A null personId is passed through to the component unchanged, as the annotation allows.
        componentAPI.setDefaultPersonWprId(userContext.getUser().getIdentifier(), personId);
    }

    @Override
    public void onManageAccountsClick() {
        Intent intent = WebCommunityManageMyAccountsActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    public void onFamilyAccessClick() {
        // The intent builder may return null, so it is checked before starting the activity.
        if (BaseFeatureType.FAMILY_ACCESS.isFeatureEnabled()) {
            Intent intent = WebFamilyAccessActivity.createIntent(this);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Push">

    public static boolean isPushEnabledForThisDevice(List<Device> devices) {
        // Finds the first entry equal to this device and reports whether its push status is ON; an
        // empty list or no match gives false. Example: [other device ON, this device OFF] returns
        // false.
        Device thisDevice = ThisDevice.getDevice();
        for (Device device : devices) {
            if (device.equals(thisDevice)) {
                return device.getPnStatus() == Device.PnStatus.ON;
            }
        }
        return false;
    }

    @Override
    public void onPushToggleClick() {
        // A second tap while an action is running only shows a toast; getAndSet makes the check
        // and the claim a single step.
        if (actionInProgress.getAndSet(true)) {
            ThemeUtils.showTalkToServerToast(this);
            return;
        }

        // With system notifications allowed, registration starts and holds the guard; otherwise
        // the guard is released at once because no network call follows.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            registerPhonebook();
        } else {
            actionInProgress.set(false);

            PermissionGroup permissions = PermissionGroup.NOTIFICATION;
            // When the notification group lists no runtime permissions, no request is made and the
            // settings dialog is shown directly.
            if (permissions.getPermissions().length > 0) {
                PermissionUtil.requestPermission(this, permissions, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // Grant, denial and permanent denial all show the same dialog that points
                        // to the app's system settings.
                        showNotificationSettingsDialog(AccountSettingsActivity.this);
                    }

                    @Override
                    public void onPermissionDenied() {
                        showNotificationSettingsDialog(AccountSettingsActivity.this);
                    }

                    @Override
                    public void onPermissionPermanentlyDenied() {
                        showNotificationSettingsDialog(AccountSettingsActivity.this);
                    }

                    @Override
                    public void onPermissionRequestCancelled() {
                        // A cancelled request re-enters this method, which claims the guard again
                        // and re-checks whether notifications are enabled.
                        onPushToggleClick();
                    }
                });
            } else {
                showNotificationSettingsDialog(AccountSettingsActivity.this);
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Passcode">

    @Override
    public void onPasscodeContainerClick() {
        // If the device's secondary login or COVID token belongs to another user, a dialog offers
        // to overwrite them; otherwise an existing passcode is offered for removal, or password
        // verification starts for a new one.
        boolean hasCovidToken = hasCovidTokenForOtherUser();

        if (isBiometricInUseByOtherUser() || hasCovidToken) {
            showInUseDialog(true, hasCovidToken);
        } else {

            if (ThisDevice.hasPasscodeForCurrentOrg()) {
                String title = getString(R.string.wp_passcode_remove_title);
                String message = getString(R.string.wp_passcode_remove_message);
                AlertFragments.AlertFragment deletePasscodeConfirmationDialog = AlertFragments.makeAlertFragment(this, SessionManager.getThemeForCurrentOrganization(), title, message, Boolean.TRUE);
                // Confirming clears the passcode for the current organization and refreshes the
                // device list.
                deletePasscodeConfirmationDialog.addPositiveButton(getString(R.string.wp_passcode_remove_messageposbutton), (dialog, which) -> onPasscodeRemoveConfirmed(dialog, which));
                deletePasscodeConfirmationDialog.addNegativeButton(getString(R.string.wp_passcode_remove_messagenegbutton), null);
                deletePasscodeConfirmationDialog.show(getSupportFragmentManager(), null);
            } else {
                // Request 4 returns the verified password, and onActivityResult then opens
                // passcode setup as NEW under request code 1.
                verifyPasswordThen(4, getString(R.string.wp_passcode_new_title));
            }
        }
    }

    /**
     * Builds a launch intent that opens the passcode flow as soon as the screen has content.
     */
    public static Intent createIntent(Context context) {
        Intent passcodeIntent = new Intent(context, AccountSettingsActivity.class);
        passcodeIntent.putExtra(AccountSettingsActivity.PASSCODE_IMMEDIATELY, true);
        return passcodeIntent;
    }

    /**
     * Both secondary logins are cleared before the new passcode is set up; when the other user's
     * COVID token is also in the way, it is removed from this device only.
     */
    private void onPasscodeSetConfirmed(boolean hasCovid, DialogInterface dialogInterface, int which) {
        clearBiometricAndPasscode();

        if (hasCovid) {
            removeCovidToken(false);
        }

        verifyPasswordThen(4, getString(R.string.wp_passcode_new_title));
    }

    /**
     * Clears the passcode for the current organization, then makes the loader pick its device
     * again so the redrawn list shows the change.
     */
    private void onPasscodeRemoveConfirmed(DialogInterface dialogInterface, int which) {
        ThisDevice.clearPasscode(this, SessionUtil.getServer().getOrgId());
        loadingFragment.ensureSelectedDevice();
        displayFragment.refreshDevices();
    }

    /**
     * Reached for request code 1; null checks allow for a result arriving before the fragments are
     * in place.
     */
    private void onPasscodeSetSuccess() {
        if (loadingFragment != null) {
            loadingFragment.ensureSelectedDevice();
        }

        if (displayFragment != null) {
            displayFragment.refreshDevices();
        }

        ToastUtils.makeText(this, R.string.wp_account_settings_secondary_login_passcode_successfully_set_message, Toast.LENGTH_SHORT).show();

        // Moves accessibility focus to the passcode row so screen readers announce the change.
        announcePasscodeContainer();
    }

    /**
     * Reached for request code 2 after the passcode has been updated.
     */
    private void onPasscodeUpdateSuccess() {
        ToastUtils.makeText(this, R.string.wp_account_settings_secondary_login_passcode_successfully_updated_message, Toast.LENGTH_SHORT).show();
        announcePasscodeContainer();
    }
    // </editor-fold>

    // <editor-fold desc="Biometric">

    @Override
    public void onBiometricClick() {
        // Follows the same decision order as the passcode click: in-use dialog first, then removal
        // of the existing biometric login, then an offer to set one up.
        boolean hasCovidToken = hasCovidTokenForOtherUser();

        if (isBiometricInUseByOtherUser() || hasCovidToken) {
            showInUseDialog(false, hasCovidToken);
        } else {

            if (ThisDevice.isFingerprintEnabledForCurrentOrg()) {
                String title = getString(R.string.wp_biometric_remove_title);
                String message = getString(R.string.wp_biometric_remove_message);
                AlertFragments.AlertFragment deleteBiometricConfirmationDialog = AlertFragments.makeAlertFragment(this, SessionManager.getThemeForCurrentOrganization(), title, message, Boolean.TRUE);
                deleteBiometricConfirmationDialog.addPositiveButton(getString(R.string.wp_biometric_remove_messageposbutton), (dialog, which) -> onBiometricRemoveConfirmed(dialog, which));
                deleteBiometricConfirmationDialog.addNegativeButton(getString(R.string.wp_biometric_remove_messagenegbutton), null);
                deleteBiometricConfirmationDialog.show(getSupportFragmentManager(), null);
            } else {

                String title = getString(R.string.wp_biometric_add_title);
                String message = getString(R.string.wp_biometric_add_message);
                AlertFragments.AlertFragment newBiometricDialog = AlertFragments.makeAlertFragment(this, SessionManager.getThemeForCurrentOrganization(), title, message, Boolean.TRUE);
                // Accepting only starts password verification; nothing on the device changes until
                // addBiometricDevice succeeds.
                newBiometricDialog.addPositiveButton(getString(R.string.wp_biometric_new_title), (dialog, which) -> onBiometricSetupConfirmed(dialog, which));
                newBiometricDialog.addNegativeButton(getString(R.string.wp_biometric_add_messagenegbutton), null);
                newBiometricDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Disables fingerprint login for the current organization, then re-selects the device and
     * redraws the list.
     */
    private void onBiometricRemoveConfirmed(DialogInterface dialog, int which) {
        ThisDevice.disableFingerprintForCurrentOrg(this);
        loadingFragment.ensureSelectedDevice();
        displayFragment.refreshDevices();
    }

    private void onBiometricSetupConfirmed(DialogInterface dialogInterface, int which) {
        // Request code 3 brings the verified password back to onActivityResult, which calls
        // addBiometricDevice.
        verifyPasswordThen(3, getString(R.string.wp_biometric_new_title));
    }

    /**
     * Clears both secondary logins so the device no longer holds the other user's; the flag
     * decides whether the other user's COVID token is also removed from this device.
     */
    private void onBiometricOverwriteConfirmed(boolean removeExistingCovidToken, DialogInterface dialogInterface, int i) {
        clearBiometricAndPasscode();

        if (removeExistingCovidToken) {
            removeCovidToken(false);
        }

        verifyPasswordThen(3, getString(R.string.wp_biometric_new_title));
    }

    /**
     * Passcode and fingerprint are both cleared because the device holds a single username per
     * organization; the loader and display are refreshed afterward.
     */
    private void clearBiometricAndPasscode() {
        ThisDevice.clearPasscode(this, SessionUtil.getServer().getOrgId());
        ThisDevice.disableFingerprintForCurrentOrg(this);

        loadingFragment.ensureSelectedDevice();
        displayFragment.refreshDevices();
    }

    private void announceBiometricEnabled() {
        ToastUtils.makeText(this, R.string.wp_account_settings_secondary_login_biometric_login_successfully_enabled_message, Toast.LENGTH_SHORT).show();
        // Sends focus to the biometric row so accessibility services announce the new state.
        findViewById(R.id.wp_biometric_row).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Shows the loading view, registers this device with the server under the user's password and,
     * on success, creates the key pairs and stores the username, fingerprint flag and token. Every
     * path returns to the content view.
     */
    private void addBiometricDevice(String password) {
        showLoadingView();
        AccountSettingsHelper.addDevice(userIdentifier, password, ThisDevice.getDevice(), new AccountSettingsHelper.AddDeviceCallback() {
            @Override
            public void onError(ServiceError error) {
                showDevicesContentForActivity(AccountSettingsActivity.this);
                onDeviceError(error, true);
            }

            @Override
            public void onResponse(String xml) {
                // An empty response skips parsing and only returns to the content view, with no
                // message.
                if (!TextHelper.isEmpty(xml)) {
                    AddDeviceResponse response = XmlParser.parseResponse(xml, "AddDeviceResponse", AddDeviceResponse.class);

                    //noinspection ConstantConditions
                    if (response.getStatus() == AddDeviceResponse.Status.ADD_DEVICE_SUCCEEDED) {

                        try {
                            // If either key pair cannot be created, an error dialog is shown and
                            // the method returns before the username, flag or token are stored, so
                            // the device is not marked as biometric-enabled.
                            RsaKeyStoreHelper.createKeyPair("MyChart_BiometricTokenKey", true);
                            RsaKeyStoreHelper.createKeyPair("MyChart_TokenKey", false);
                        } catch (Throwable t) {
                            showErrorDialog(R.string.wp_generic_badbiometricsecurityerror_report, R.string.wp_generic_badsecurityerrortitle, false);
                            showDevicesContentForActivity(AccountSettingsActivity.this);
                            return;
                        }

                        // The username is stored first, so isBiometricInUseByOtherUser afterward
                        // sees this user as the owner.
                        ThisDevice.setUsernameForCurrentOrg(userIdentifier);
                        ThisDevice.enableFingerprintForCurrentOrg(AccountSettingsActivity.this);
                        ThisDevice.setToken(response.getToken());
                        loadingFragment.ensureSelectedDevice();
                        displayFragment.refreshDevices();
                        announceBiometricEnabled();


                    } else {
                        // Any status other than success shows the failure message and stores
                        // nothing.
                        showMessage(R.string.wp_add_biometric_failed);
                    }

                }
                // Reached after success, after a failed status and on an empty response, so the
                // loading view never stays up on these paths.
                showDevicesContentForActivity(AccountSettingsActivity.this);
            }
        });
    }

    /**
     * Static helper so the anonymous callbacks can switch views through an explicit activity
     * reference.
     */
    private static void showDevicesContentForActivity(AccountSettingsActivity activity) {
        activity.showDevicesContent();
    }

    /**
     * Static counterpart used by the broadcast receiver to show the loading view.
     */
    private static void showLoadingViewFor(AccountSettingsActivity activity) {
        activity.showLoadingView();
    }
    // </editor-fold>

    // <editor-fold desc="COVID">


    @Override
    public void onCovidClick() {
        // Without an existing token and without another user's secondary login, onboarding starts
        // directly. A token for this organization and user leads to a turn-off prompt; anything
        // else leads to an overwrite prompt.
        IAuthenticationComponentAPI authenticationAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        WebServer currentServer = SessionUtil.getServer();
        if (authenticationAPI == null || currentServer == null) {
            return;
        }

        String currentServerId = currentServer.getOrgId();
        IAuthenticationComponentAPI.RestrictedAccessToken2 existingToken = authenticationAPI.getRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);

        // A token that exists but has no values counts as no token.
        boolean hasExisting = existingToken != null && existingToken.hasValues();

        boolean hasInUseToken = isBiometricInUseByOtherUser();

        if (!hasExisting && !hasInUseToken) {
            startCovidOnboarding();
            return;
        }

        // The existing token belongs to the current org and user
        boolean hasCovidForCurrentUser = hasExisting && StringUtils2.isEqual(existingToken.getOrgId(), currentServerId) && StringUtils2.isEqual(existingToken.getUsername(), SessionUtil.getPatientUsername());

        String title;
        String message;
        String positiveButtonText;
        String negativeButtonText;
        DialogInterface.OnClickListener positiveButtonAction;

        // Example: a token with this organization's id but another username gives false here, so
        // the overwrite dialog is shown.
        if (!hasCovidForCurrentUser) {
            title = getString(R.string.wp_infection_control_prelogincovid_overwrite_alert_title);

            // Show a different message if a secondary login is also in use on this device
            if (hasInUseToken) {

                // The wording names biometrics when the hardware supports them and otherwise
                // refers to the passcode.
                if (BiometricUtils.isBiometricAvailable(this)) {
                    message = getString(R.string.wp_infection_control_prelogincovid_inuse_message_and_secondarylogin, getString(R.string.wp_core_biometrics_label), SessionUtil.getBrandName());
                } else {
                    message = getString(R.string.wp_infection_control_prelogincovid_inuse_message_and_passcode, SessionUtil.getBrandName());
                }

            } else {
                message = getString(R.string.wp_infection_control_prelogincovid_overwrite_alert_message);
            }

            positiveButtonText = getString(R.string.wp_infection_control_prelogincovid_overwrite_alert_replace_button);
            negativeButtonText = getString(R.string.wp_generic_button_title_cancel);
            // The lambda captures hasInUseToken, so confirming also clears the other user's
            // secondary logins before onboarding.
            positiveButtonAction = (d, i) -> onCovidOverwriteConfirmed(hasInUseToken, d, i);
        } else {
            title = getString(R.string.wp_infection_control_prelogincovid_toggle_off_alert_title);
            message = getString(R.string.wp_infection_control_prelogincovid_toggle_off_alert_message);
            positiveButtonText = getString(R.string.wp_generic_yes);
            negativeButtonText = getString(R.string.wp_generic_no);
            // Turning the feature off removes this user's token from both device and server.
            positiveButtonAction = (d, i) -> onBiometricRemoveConfirmedAction(d, i);
        }

        AlertFragments.AlertFragment overWriteConfirmation = AlertFragments.makeAlertFragment(this, currentServer, title, message, Boolean.TRUE);
        overWriteConfirmation.addPositiveButton(positiveButtonText, positiveButtonAction);
        overWriteConfirmation.addNegativeButton(negativeButtonText, null);
        overWriteConfirmation.show(getSupportFragmentManager(), null);
    }

    /**
     * Removes the existing token from this device only, clears the secondary logins when another
     * user held them, and then starts onboarding under request code 103.
     */
    private void onCovidOverwriteConfirmed(boolean hasBiometric, DialogInterface dialog, int which) {
        removeCovidToken(false);

        if (hasBiometric) {
            clearBiometricAndPasscode();
        }

        // Transition to Covid prelogin status
        startCovidOnboarding();
    }

    /**
     * Removes this user's token from device and server and unchecks the toggle.
     */
    private void onBiometricRemoveConfirmedAction(DialogInterface dialogInterface, int i) {
        // remove Covid token for this user
        removeCovidToken(true);
        displayFragment.setCovidChecked(false);
    }

    /**
     * With removeFromServer true, the token is removed from device and server using the current
     * user context; with false, from the device only. If the authentication component is missing,
     * nothing is removed and the toggle keeps its state.
     */
    private void removeCovidToken(boolean removeFromServer) {
        IAuthenticationComponentAPI authenticationAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        if (authenticationAPI == null) {
            return;
        }

        if (removeFromServer) {
            UserContext context = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
            authenticationAPI.removeRestrictedAccessTokenFromDeviceAndServer(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, context);
        } else {
            authenticationAPI.removeRestrictedAccessTokenFromDevice(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);
        }

        displayFragment.setCovidChecked(false);
    }
    // </editor-fold>

    private void performRemoveAllDevices() {
        // Callers claim actionInProgress first, and each callback releases it; onError does so
        // through onDeviceError. On success push status is saved as OFF, the loader is emptied and
        // the display reloads.
        AccountSettingsHelper.removeAllDevices(new AccountSettingsHelper.DeviceRemovalCallback() {
            @Override
            public void onError(ServiceError error) {
                onDeviceError(error, true);
            }

            @Override
            public void onFailure() {
                showMessage(R.string.wp_device_allloginsfailedremoving);
                actionInProgress.set(false);
            }

            @Override
            public void onSuccess() {
                Device.savePnStatus(Device.PnStatus.OFF);
                loadingFragment.clearAll();
                displayFragment.reloadDevices();
                actionInProgress.set(false);
            }
        });
    }

    private void removeDevice(final Device device) {
        // The server call needs both the device id and its device token; on success the device is
        // dropped from the loader and the display is told its id.
        AccountSettingsHelper.removeDevice(device.id(), device.getDeviceToken(), new AccountSettingsHelper.DeviceRemovalCallback() {
            @Override
            public void onError(ServiceError error) {
                onDeviceError(error, true);
            }

            @Override
            public void onFailure() {
                //noinspection ConstantConditions
                showMessage(R.string.wp_device_removedevicefailed);
                actionInProgress.set(false);
            }

            @Override
            public void onSuccess() {
                loadingFragment.removeDevice(device);
                displayFragment.onDeviceRemoved(device.id());
                actionInProgress.set(false);
            }
        });
    }

    private void syncDeviceWithServer() {
        // Sends the loader's selected device to the server. On save, push is marked enabled and
        // the list refreshes; a server error and a failed save both show a toast, call
        // toggleNotifications through showLoadingState and release the guard.
        AccountSettingsHelper.syncDevice(loadingFragment.getSelectedDevice(), false, new AccountSettingsHelper.AccountSettingsCallback() {
            @Override
            public void OnServerError(ServiceError error) {
                ThemeUtils.showServerErrorToast(AccountSettingsActivity.this);
                showLoadingState();
                actionInProgress.set(false);
            }

            @Override
            public void onSave() {
                Device.setPushEnabled(true);
                loadingFragment.ensureSelectedDevice();
                displayFragment.refreshDevices();
                actionInProgress.set(false);
            }

            @Override
            public void onFailSave() {
                ThemeUtils.showServerErrorToast(AccountSettingsActivity.this);
                showLoadingState();
                actionInProgress.set(false);
            }
        });
    }

    private void registerPhonebook() {
        // toggleNotifications is called before any branch, and the failure paths call it again.
        this.showLoadingState();
        //Ensure that the device is already registered, and if not, register it over the network
        String token = ThisDevice.getDevice().getPushToken();
        String name = ThisDevice.getDevice().getName();
        // A device with no push token or no name is not yet registered, so registration starts;
        // otherwise the existing registration is synced with the server.
        if (TextHelper.isEmpty(token) || TextHelper.isEmpty(name)) {
            // Only one registration may be pending. A second attempt calls toggleNotifications and
            // releases both flags instead of starting another.
            if (!phonebookInProgress.getAndSet(true)) {
                // Only the not-found case is reported here; a registration that does not succeed
                // is caught by the broadcast receiver, which clears phonebookInProgress.
                AccountSettingsHelper.checkPlayServices(this, true, new AccountSettingsHelper.PlayServicesCallback() {
                    @Override
                    public void onPlayServicesNotFound() {
                        showLoadingState();
                        phonebookInProgress.set(false);
                        actionInProgress.set(false);
                    }
                });

                if (ThisDevice.getDevice().getPnStatus() == Device.PnStatus.ON) {
                    // Remembers the organization id only when this device's push status is already
                    // ON.
                    PhonebookCache.rememberOrganizationId();
                }

            } else {
                showLoadingState();
                phonebookInProgress.set(false);
                actionInProgress.set(false);
            }
        } else {
            syncDeviceWithServer();

            if (ThisDevice.getDevice().getPnStatus() == Device.PnStatus.ON) {
                PhonebookCache.rememberOrganizationId();
            }
        }
    }

    private void showLoadingState() {
        // Delegates entirely to the loader fragment's toggleNotifications.
        loadingFragment.toggleNotifications();
    }

    private void showDevicesContent() {
        // Relies on the views cached in onFirstLoad, so it must not run before that.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public Device getCurrentDevice() {
        // Null until the loader fragment exists.
        return loadingFragment != null ? loadingFragment.getSelectedDevice() : null;
    }

    @Override
    public List<Device> getDeviceList() {
        // Returns an empty list rather than null before the loader exists, so callers can iterate
        // without a check.
        return loadingFragment != null ? loadingFragment.getDevices() : new ArrayList<>();
    }

    @Override
    public void onDeviceError(ServiceError error, boolean show) {
        // A failed device load, registration or removal ends the running action.
        actionInProgress.set(false);
        // With show false the running action is only released and no error is displayed.
        if (show) {
            handleErrorResponse(error, false);
        }
    }

    @Override
    public void onDevicesLoaded(Device currentDevice, List<Device> devices) {
        // The arguments are ignored; the data is read back from the loader once it reports ready.
        onContentAvailable();
    }

    private void showLoadingView() {
        // Hides the content frame behind the loading container; the views come from onFirstLoad.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoveAllLoginsClick() {
        //noinspection ConstantConditions
        DialogHelper.showActionAlert(this, R.string.wp_device_removealltitle, R.string.wp_device_removeallbody, R.string.wp_device_removeallyes, R.string.wp_generic_goback, new DialogHelper.AlertDialogActionListener() {
            @Override
            public void onNegativeButton(DialogInterface dialog, int which) {
                //No implementation needed here since negative just dismisses the dialog
            }

            @Override
            public void onPositiveButton(DialogInterface dialog, int which) {
                // The guard is checked only when the user confirms, so the dialog can open while
                // another action runs.
                if (!actionInProgress.getAndSet(true)) {
                    performRemoveAllDevices();
                } else {
                    ThemeUtils.showTalkToServerToast(AccountSettingsActivity.this);
                }
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                //Nothing to do here
            }
        });
    }

    @Override
    public void onRemoveDeviceClick(final Device device) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The device's display name is formatted into the message, so the user sees which device
        // will be removed.
        builder.setTitle(R.string.wp_device_removetitle)
                .setMessage(String.format(getString(R.string.wp_device_removemessage), device.getDisplayName()))
                .setPositiveButton(R.string.wp_generic_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // As with remove-all, the guard is claimed on confirmation; if it is
                        // already held, only the toast is shown.
                        if (!actionInProgress.getAndSet(true)) {
                            removeDevice(device);
                        } else {
                            ThemeUtils.showTalkToServerToast(AccountSettingsActivity.this);
                        }
                    }
                })
                .setNegativeButton(R.string.wp_generic_no, null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean shouldHandleResult(Object o) {
        // Accepts every result object.
        return true;
    }

    @Override
    public void saveCustomState(Bundle bundle) {
        //No state is saved
    }

    @Override
    public void restoreCustomState(Bundle bundle) {
        //No state is restored
    }

    /**
     * The passed context hosts the dialog, while strings and the settings launch use this
     * activity.
     */
    public void showNotificationSettingsDialog(Context context) {
        //noinspection ConstantConditions
        DialogHelper.showActionAlert(context, "", getString(R.string.wp_pn_not_allowed_message, getString(R.string.app_name)),
                getString(R.string.wp_pn_go_to_settings_button), getString(R.string.wp_pn_nevermind_button),
                new DialogHelper.AlertDialogActionListener() {
                    @Override
                    public void onNegativeButton(DialogInterface dialog, int which) {
                        //Nothing happens here. The AlertDialog is just dismissed.
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveButton(DialogInterface dialog, int which) {
                        //Redirects user to Android Settings App so user can toggle notification permission on
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package URI targets this app's details page, where the notification
                        // permission can be turned on.
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        // Starts the settings screen in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
    }

    // <editor-fold desc="Password Verification">

    private void verifyPasswordThen(int requestCode, String titleText) {
        // When password verification can be skipped, report success right away
        if (AccountSettingsHelper.shouldSkipPasswordVerification()) {
            // onActivityResult is called synchronously with an empty Intent, so the password extra
            // is missing and becomes an empty string. Example: request 3 then calls
            // addBiometricDevice with "".
            onActivityResult(requestCode, RESULT_OK, new Intent());
        } else {
            // The request code passes through unchanged, so the verified password returns to
            // onActivityResult under the same code.
            startActivityForResult(VerifyPasswordActivity.createIntent(this, titleText), requestCode);
        }
    }

    private void announcePasscodeContainer() {
        // Gives the passcode row accessibility focus so the update is announced.
        findViewById(R.id.wp_passcode_container).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Builds the result intent that carries a verified password back to onActivityResult under
     * PASSWORD_VALUE.
     */
    public static Intent createPasswordIntent(String password) {
        Intent passwordIntent = new Intent();
        passwordIntent.putExtra(AccountSettingsActivity.PASSWORD_VALUE, password);
        return passwordIntent;
    }

    /**
     * The message depends on biometric support and on whether a COVID token is also in the way.
     * The positive button routes to the passcode or biometric overwrite handler, passing
     * stopCovidFlow so the other user's token is removed as well.
     */
    private void showInUseDialog(boolean isPasscodeContainer, boolean stopCovidFlow) {

        String message;
        String positiveButtonText;
        DialogInterface.OnClickListener positiveButtonAction;

        if (BiometricUtils.isBiometricAvailable(this)) {
            message = stopCovidFlow ? getString(R.string.wp_secondarylogin_inuse_message_and_covid_rat, getString(R.string.wp_core_biometrics_label), SessionUtil.getBrandName()) : getString(R.string.wp_secondarylogin_inuse_message, SessionUtil.getBrandName());
        } else {
            message = stopCovidFlow ? getString(R.string.wp_passcode_login_inuse_message_and_covid_rat, SessionUtil.getBrandName()) : getString(R.string.wp_passcode_login_inuse_message, SessionUtil.getBrandName());
        }

        if (isPasscodeContainer) {
            positiveButtonText = getString(R.string.wp_secondarylogin_inuse_setnew_passcode);
            positiveButtonAction = (dialog, which) -> onPasscodeSetConfirmed(stopCovidFlow, dialog, which);
        } else {
            positiveButtonText = getString(R.string.wp_secondarylogin_inuse_setnew_biometric);
            positiveButtonAction = (dialog, which) -> onBiometricOverwriteConfirmed(stopCovidFlow, dialog, which);
        }

        String title = getString(R.string.wp_secondarylogin_inuse_title);
        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(this, SessionManager.getThemeForCurrentOrganization(), title, message, Boolean.TRUE);
        alertFragment.addPositiveButton(positiveButtonText, positiveButtonAction);
        alertFragment.addNegativeButton(getString(R.string.wp_secondarylogin_inuse_cancel), null);
        alertFragment.show(getSupportFragmentManager(), null);
    }

    private boolean isBiometricInUseByOtherUser() {
        // True only when the device stores a non-empty username for this organization that differs
        // from the current user ignoring case. Example: stored "ABC" against current "abc" gives
        // false.
        return !TextHelper.isEmpty(ThisDevice.getUsernameForCurrentOrg()) && !TextHelper.equalsIgnoreCaseNullSafe(userIdentifier, ThisDevice.getUsernameForCurrentOrg());
    }

    /**
     * Returns false when the component or server is missing or no token exists for this
     * organization; otherwise compares the token's username with the current user ignoring case.
     */
    private boolean hasCovidTokenForOtherUser() {

        IAuthenticationComponentAPI authenticationAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        WebServer currentServer = SessionUtil.getServer();

        if (authenticationAPI == null || currentServer == null) {
            return false;
        }

        IAuthenticationComponentAPI.RestrictedAccessTokenType prelogin = IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus;

        boolean hasPrelogin = authenticationAPI.hasRestrictedAccessToken(prelogin, currentServer.getOrgId());
        if (!hasPrelogin) {
            return false;
        }

        IAuthenticationComponentAPI.RestrictedAccessToken2 preloginToken = authenticationAPI.getRestrictedAccessToken(prelogin);

        return !TextHelper.equalsIgnoreCaseNullSafe(userIdentifier, preloginToken.getUsername());
    }


    // </editor-fold>

    public void openPasscodeSetting(String password, int requestCode) {
        //Launch the Passcode Activity
        PasscodeSettingActivity.PasscodeSettingType passcodeType = requestCode == 2 ? PasscodeSettingActivity.PasscodeSettingType.UPDATE : PasscodeSettingActivity.PasscodeSettingType.NEW;
        // Request code 2 opens passcode setup as UPDATE, any other as NEW; the result returns
        // under the same code, where 1 and 2 trigger the success messages.
        startActivityForResult(PasscodeSettingActivity.createIntent(this, passcodeType, password), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10001 logs out whatever the request was; every other non-OK result stops
        // here. Request codes are then checked in turn, and the password step runs last and needs
        // result data.
        super.onActivityResult(requestCode, resultCode, data);

        // Check this regardless of the result code
        if (resultCode == 10001) {
            logout();
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        // The verification extras are checked in order (contact, email, mobile), and the first
        // that is true wins; with none set, the loader is reset and the screen goes back to
        // loading.
        if (requestCode == 100 || requestCode == 101) {
            if (data != null && data.getBooleanExtra("launch_contact_verification", false)) {
                PatientContext pc = WebSessionManager.getSessionPatientContext();
                startActivity(BaseFeatureType.CONTACT_VERIFICATION.getComponentIntent(this, pc));
            } else if (data != null && data.getBooleanExtra("launch_email_verification", false)) {
                PatientContext pc = WebSessionManager.getSessionPatientContext();
                startActivity(BaseFeatureType.EMAIL_VERIFICATION.getComponentIntent(this, pc));
            } else if (data != null && data.getBooleanExtra("launch_mobile_verification", false)) {
                PatientContext pc = WebSessionManager.getSessionPatientContext();
                startActivity(BaseFeatureType.MOBILE_VERIFICATION.getComponentIntent(this, pc));
            } else if (loadingFragment != null) {
                showLoadingView();
                loadingFragment.reset();
            }
        }

        if (requestCode == 102) {
            // After setup returns OK the toggle shows checked and an appointment location update
            // is dispatched.
            if (displayFragment != null) {
                displayFragment.setArrivalChecked(true);
            }

            if (resultCode == RESULT_OK) {
                AppointmentLocationManager.dispatchUpdate(this);
            }
        }

        // Onboarding succeeded
        if (requestCode == 103 && resultCode == RESULT_OK) {
            // A token is requested only when onboarding reports that it completed; the loading
            // view stays up until the token callback answers.
            if (data.getBooleanExtra("ONBOARDING_ACTION_COMPLETE", false)) {
                showLoadingView();
                requestCovidPreloginToken();
            }
        }

        // Passcode set success
        if (requestCode == 1) {
            // Request 1 comes from passcode setup opened as NEW.
            onPasscodeSetSuccess();
        }

        // Passcode updated success
        if (requestCode == 2) {
            // Request 2 comes from passcode setup opened as UPDATE.
            onPasscodeUpdateSuccess();
        }

        if (data == null) {
            return;
        }

        String password = data.getStringExtra(PASSWORD_VALUE);
        // A missing or empty password becomes "", which happens whenever verification was skipped.
        if (TextHelper.isEmpty(password)) {
            password = "";
        }

        // Code 3 adds the biometric device, 4 opens a new passcode setup returning under 1, and 5
        // opens an update returning under 2.
        switch (requestCode) {
            case 3: {
                addBiometricDevice(password);
                break;
            }
            case 4: {
                openPasscodeSetting(password, 1);
                break;
            }
            case 5: {
                openPasscodeSetting(password, 2);
            }
        }
    }

    @Override
    public void restoreState2(Bundle savedInstanceState) {
        // Captures the local user index for onDestroy, selects the account, registers the
        // receiver, reuses or creates the loader, and removes any restored display fragment so
        // onContentAvailable adds a fresh one.
        super.restoreState2(savedInstanceState);
        savedFlags = SessionUtil.getLocalUserIndex();
        MyChartRefComponentAPI.selectAccount(getApplicationContext(), SessionUtil.getAccountId());

        // Each received intent first has its registration result checked, with a missing extra
        // counting as false, before the action is examined.
        preferencesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                // Show an error if a registration was in progress and did not succeed
                if (!intent.getBooleanExtra("WPRegistrationCompleteResult", false)) {
                    // compareAndSet makes the error show once per pending registration and only
                    // when one was pending.
                    if (phonebookInProgress.compareAndSet(true, false)) {
                        actionInProgress.set(false);
                        ThemeUtils.showServerErrorToast(AccountSettingsActivity.this);
                        showLoadingState();
                        onContentAvailable();
                    }
                }

                String action = intent.getAction();

                if (StringUtils2.isNullOrWhiteSpace(action)) {
                    return;
                }

                // Contact preference changes send the screen back to loading and reset the loader;
                // personal preference changes call updateCurrentAccess.
                if (action.equals("epic.mychart.android.library.accountsettings.AccountSettingsActivity#contactPreferencesUpdated")) {
                    if (loadingFragment != null) {
                        showLoadingViewFor(AccountSettingsActivity.this);
                        loadingFragment.reset();
                    }
                } else if (action.equals("personalPreferencesUpdated")) {
                    refreshDeviceList(AccountSettingsActivity.this);
                }
            }
        };
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("epic.mychart.android.library.accountsettings.AccountSettingsActivity#contactPreferencesUpdated");
        // Only listen for registration completion if the device is push enabled
        if (Device.isPushEnabled()) {
            broadcastFilter.addAction("WPRegistrationComplete");
        }

        broadcastFilter.addAction("personalPreferencesUpdated");
        // Paired with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(preferencesReceiver, broadcastFilter);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the existing loader is found by tag; a new one is created otherwise but
        // not added until onContentUnavailable.
        loadingFragment = (DeviceSettingsFragment) fragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG);
        if (loadingFragment == null) {
            loadingFragment = DeviceSettingsFragment.newInstance();
        }

        displayFragment = (AccountSettingsFragment) fragmentManager.findFragmentByTag(DISPLAY_FRAGMENT_TAG);
        // commitNow removes the restored display fragment synchronously, before any later
        // transaction adds a new one.
        if (displayFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(displayFragment);
            transaction.commitNow();
        }

        userIdentifier = SessionUtil.getPatientUsername();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation showPasscodeOnStart keeps its false default, so the passcode flow does not
        // reopen.
        if (savedInstanceState != null) {
            return;
        }

        showPasscodeOnStart = getIntent().getBooleanExtra(PASSCODE_IMMEDIATELY, false);
    }

    @Override
    public void onDestroy() {
        // Switches back to the user index captured in restoreState2 before the receiver is
        // removed.
        SessionUtil.switchContext(getApplicationContext(), savedFlags);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(preferencesReceiver);
        super.onDestroy();
    }


    private void startCovidOnboarding() {
        // Wire up the COVID onboarding flow
        CovidStatusComponent covidComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.InfectionControl, CovidStatusComponent.class);
        if (covidComponent != null) {
            // If the component or its fragment is missing, nothing starts; otherwise the result
            // comes back under request code 103.
            Fragment fragment = covidComponent.makeCovidPreloginOnboardingFragment(SessionUtil.getPatientContext());

            if (fragment != null) {
                // Onboarding completion result
                Intent covidOnboardingActivity = ComponentActivity.createIntentWithFlags(this, fragment, true, false, false);
                startActivityForResult(covidOnboardingActivity, 103);
            }
        }
    }

    private void requestCovidPreloginToken() {
        // Without the authentication component the content view is shown again so the loading view
        // does not stay up.
        IAuthenticationComponentAPI authenticationComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        if (authenticationComponentAPI == null) {
            showDevicesContent();
            return;
        }

        // Make the webserver request for a covid prelogin secret
        IAuthenticationComponentAPI.RestrictedAccessTokenCallback tokenCallback = new IAuthenticationComponentAPI.RestrictedAccessTokenCallback() {
            @Override
            public void onSuccess() {

                showDevicesContentForActivity(AccountSettingsActivity.this);

                // Display a confirmation message and refresh the screen
                ToastUtils.makeText(AccountSettingsActivity.this, AccountSettingsActivity.this.getString(R.string.wp_infection_control_prelogin_covid_enabled), Toast.LENGTH_SHORT).show();
                // On success the toggle is checked and the device list redrawn; on error only a
                // toast is shown.
                displayFragment.setCovidChecked(true);
                loadingFragment.ensureSelectedDevice();
                displayFragment.refreshDevices();
            }

            @Override
            public void onError(String errorMsg) {

                showDevicesContentForActivity(AccountSettingsActivity.this);

                ToastUtils.makeText(AccountSettingsActivity.this, AccountSettingsActivity.this.getString(R.string.wp_infection_control_prelogincovid_toggle_error), Toast.LENGTH_SHORT).show();
            }
        };


        // The token is created for userIdentifier, so hasCovidTokenForOtherUser later treats it as
        // this user's.
        authenticationComponentAPI.createRestrictedAccessToken(this, SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser()), IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, this.userIdentifier, tokenCallback);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_act_devices;
    }

    @Override
    public void onFirstLoad() {
        // Sets the title and branded background, caches the content and loading views used by the
        // show methods, and starts in the loading view.
        String title = BaseFeatureType.ACCOUNT_SETTINGS.getName(this);
        setTitle(title);
        final View rootView = findViewById(R.id.wp_devices_root);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (rootView != null && theme != null) {
            int backgroundColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR);
            rootView.setBackgroundColor(backgroundColor);
        }
        contentView = findViewById(R.id.wp_devices_frame);
        loadingView = findViewById(R.id.Loading_Container);
        showLoadingView();
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public boolean shouldAppendRefusalTitle() {
        return false;
    }

    @Override
    public void onContentAvailable() {
        if (!isDataPresent()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (isReloadNeeded()) {
            ft.remove(displayFragment);
        }

        showDevicesContent();

        displayFragment = AccountSettingsFragment.newInstance();
        ft.add(R.id.wp_devices_frame, displayFragment, DISPLAY_FRAGMENT_TAG);
        ft.commitAllowingStateLoss();

        if (showPasscodeOnStart) {
            // The flag is cleared before the click handler runs, so later reloads do not reopen
            // the passcode flow.
            showPasscodeOnStart = false;
            onPasscodeContainerClick();
        }
    }

    @Override
    public boolean isDataPresent() {
        // Ready means the loader exists and reports that its data is loaded.
        return loadingFragment != null && loadingFragment.isReady();
    }

    @Override
    public boolean isReloadNeeded() {
        // A reload is needed only when a display fragment is currently added.
        return displayFragment != null && displayFragment.isAdded();
    }

    @Override
    public void onContentUnavailable() {
        // The loader is added without a container view, and only once, while it is not already
        // added.
        if (loadingFragment != null && !loadingFragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(loadingFragment, LOADING_FRAGMENT_TAG);
            ft.commit();
        }
    }

    @Override
    public boolean allowPopUpInterruptions() {
        return false;
    }


    // <editor-fold desc="Location">
    @Override
    public void onArrivalSettingClick() {
        // If arrival monitoring is ready, turn it off
        if (LocationUtil.isArrivalReady(this)) {
            // When arrival monitoring is ready, it is turned off locally, monitoring stops,
            // listeners get a broadcast and the device is synced with the server.
            displayFragment.setArrivalChecked(false);
            // Update our caches
            LocationUtil.setArrivalMonitoringEnabled(false);
            AppointmentArrivalMonitoringManager.stopMonitoring(this);

            Intent intent = new Intent("APPOINTMENT_ARRIVAL_SETTING_CHANGED");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            syncDeviceWithServer();
            return;
        }

        // Start the setup flow
        Intent intent = AppointmentArrivalSetupActivity.createIntent(this, SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser()));
        // Setup returns under request code 102, where an OK result checks the toggle and
        // dispatches a location update.
        startActivityForResult(intent, 102);
    }

    private static void refreshDeviceList(AccountSettingsActivity activity) {
        // Runs updateCurrentAccess on the given activity; used by the receiver for personal
        // preference changes.
        activity.updateCurrentAccess();
    }

    // </editor-fold>

    @Override
    public boolean usesSinglePatientAccess() {
        // Reports single patient access for this screen.
        return true;
    }

    @Override
    public void onDeactivateClick() {
        // Like the other deep link handlers here, it builds an epichttp URL for the feature and
        // executes it from this activity.
        String fullUrl = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.ACCOUNT_DEACTIVATION, null);
        DeepLinkHandler.executeUrl(this, fullUrl);
    }

    @Override
    public void onCopyrightClick() {
        String fullUrl = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.COPYRIGHT, null);
        DeepLinkHandler.executeUrl(this, fullUrl);
    }

    @Override
    public void onLanguageClick() {
        // With no deep link component registered, the click does nothing.
        DeepLinkComponent mPathComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        if (mPathComponent == null) {
            return; //no deep link component
        }

        DeepLink webUrl = mPathComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.LANGUAGE_PICKER, null);
        mPathComponent.execute(this, webUrl);
    }

    @Override
    public void onPasswordChangeClick() {
        // The password change screen opens without a request code, so its result does not reach
        // onActivityResult.
        Intent intent = PasswordChangeActivity.createIntent(this, PasswordChangeActivity.PasswordChangeType.PasswordReset);
        startActivity(intent);
    }

    @Override
    public void onPersonalizeClick() {
        String fullUrl = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.PERSONALIZE, null);
        DeepLinkHandler.executeUrl(this, fullUrl);
    }

    @Override
    public void onPasscodeChangeClick() {
        // If there's no passcode, there's nothing to change
        if (!ThisDevice.hasPasscodeForCurrentOrg()) {
            return;
        }

        boolean hasCovidToken = hasCovidTokenForOtherUser();

        if (isBiometricInUseByOtherUser() || hasCovidToken) {
            showInUseDialog(true, hasCovidToken);
        } else {
            // Request 5 returns the verified password, which opens passcode setup as UPDATE under
            // request code 2.
            verifyPasswordThen(5, getString(R.string.wp_passcode_update_title));
        }
    }

    @NonNull
    public static Intent createLaunchIntent(Context context) {
        // Unlike createIntent, this intent carries no passcode extra, so the screen opens
        // normally.
        return new Intent(context, AccountSettingsActivity.class);
    }
}
