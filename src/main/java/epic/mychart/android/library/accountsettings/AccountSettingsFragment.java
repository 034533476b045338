package epic.mychart.android.library.accountsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.infectioncontrol.InfectionControlComponentAPI;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.fragments.ProgressDialogFragment;
import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.personalize.PersonalizeUpdater;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A Fragment which displays information related to the current web server and the current authenticated
 * user. This includes their current set of logged-in devices, whether push notifications are enabled,
 * language picker, password change, personalize, and the ability to remove all logins.
 */
public class AccountSettingsFragment extends MyChartBaseFragment implements View.OnClickListener {

    //Keep track of the current device rows in case we need to remove them later.
    private final List<View> deviceRows = new ArrayList<>();
    //Class to listen to the callbacks from this Fragment.
    private Callbacks callbacks;
    //Contains the device/logins rows as children.
    private ViewGroup deviceContainer;
    //The layout inflated for this Fragment.
    private ViewGroup rootView;
    //The row containing the "Remove All Logins" button.
    private View deleteAllRow;
    //The layout row for this device.
    private View thisDeviceRow;
    //The layout row for push notifications.
    private View pushRow;
    //The layout row for contact information.
    private View contactInfoRow;
    //The TextView header for "My (Other) Devices"
    private TextView otherDevicesLabel;
    //The TextView header for "This Device"
    private TextView thisDeviceLabel;
    //The switch for the prelogin COVID status.
    private SwitchCompat covidSwitch;
    //The switch for push notifications.
    private SwitchCompat pushSwitch;
    //The switch for passcode log in.
    private SwitchCompat passcodeSwitch;
    //The label for the passcode container.
    private TextView passcodeLabel;
    //The switch for biometric log in.
    private SwitchCompat biometricSwitch;
    //The switch for appointment arrival notification.
    private SwitchCompat arrivalSwitch;
    //The icon for the arrival switch
    private ImageView arrivalIcon;
    //The switch for two factor opt-in.
    private SwitchCompat twoFactorSwitch;
    //The row containing the manage linked accounts button
    private View manageAccountsRow;
    //The row showing the default person
    private View defaultPersonRow;
    //The row containing family access
    private View familyAccessRow;
    //The text shown when there are no logins.
    private TextView emptyDeviceText;

    /**
     * @return A new instance of this Fragment.
     */
    public static AccountSettingsFragment newInstance() {
        return new AccountSettingsFragment();
    }

    /**
     * Interface to communicate with the class that implements this Fragment.
     */
    public interface Callbacks {
        void onPushToggleClick();

        void onCovidClick();

        void onRemoveAllLoginsClick();

        void onRemoveDeviceClick(Device device);

        void onPersonalizeClick();

        void onLanguageClick();

        void onPasswordChangeClick();

        void onPasscodeChangeClick();

        void onPasscodeContainerClick();

        void onBiometricClick();

        void onTwoFactorToggleClick();

        void onTwoFactorDescriptionClick();

        void onArrivalSettingClick();

        void onDeactivateClick();

        void onCopyrightClick();

        /**
         * Null means no default person is set, and the row then shows "choose" wording.
         */
        @Nullable
        Person getDefaultPerson();

        /**
         * Null clears the default, as the "None" choice does.
         */
        void setDefaultPersonId(@Nullable String personId);

        void onFamilyAccessClick();

        void onManageAccountsClick();

        /**
         * The current device may be null. The device list holds only the other devices.
         */
        Device getCurrentDevice();

        List<Device> getDeviceList();

        /**
         * May return null, in which case addTwoFactorRow adds nothing.
         */
        IAuthenticationComponentAPI.TwoFactorOptInState getTwoFactorStatus();

        void onContactInfoClick();

        void onCommunicationPreferencesClick();

        /**
         * May return null. onCreateView then substitutes an empty response.
         */
        GetPatientPreferencesResponse getPreferences();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        } else {
            // The host Activity must implement Callbacks, otherwise attaching fails.
            throw new ClassCastException(context.toString() + " must implement " + Callbacks.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that handlers ignore events after detach. Most entry points check it for null
        // before use.
        callbacks = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // In case the push notification status changed while we were away,
        // refresh its state.
        if (callbacks != null && pushSwitch != null) {
            boolean pushOn = areNotificationsOn(callbacks.getCurrentDevice());
            pushSwitch.setChecked(pushOn);
        }
    }

    @Override
    public void onClick(View v) {
        // This single check guards the whole if/else chain below.
        if ( callbacks != null)
        if (v.getId() == R.id.wp_push_checkcontainer) {
            callbacks.onPushToggleClick();
        } else if (v.getId() == R.id.wp_prelogin_covid_checkcontainer) {
            callbacks.onCovidClick();
        } else if (v.getId() == R.id.wp_device_removealllogins) {
            callbacks.onRemoveAllLoginsClick();
        } else if (v.getId() == R.id.wp_RemoveDeviceButton) {
            // createDeviceRow stores the Device on the remove button under this key.
            callbacks.onRemoveDeviceClick((Device)v.getTag(R.id.wp_key_tag_device));
        } else if (v.getId() == R.id.wp_update_container) {
            callbacks.onContactInfoClick();
        } else if (v.getId() == R.id.wp_communication_preferences) {
            callbacks.onCommunicationPreferencesClick();
        } else if (v.getId() == R.id.wp_apt_arrival_setting_container) {
            callbacks.onArrivalSettingClick();
        } else if (v.getId() == R.id.wp_password_change_row) {
            callbacks.onPasswordChangeClick();
        } else if (v.getId() == R.id.wp_language_change_row) {
            callbacks.onLanguageClick();
        } else if (v.getId() == R.id.wp_personalize_row) {
            callbacks.onPersonalizeClick();
        } else if (v.getId() == R.id.wp_passcode_change) {
            callbacks.onPasscodeChangeClick();
        } else if (v.getId() == R.id.wp_passcode_container){
            callbacks.onPasscodeContainerClick();
        } else if (v.getId() == R.id.wp_biometric_row) {
            callbacks.onBiometricClick();
        } else if (v.getId() == R.id.wp_community_manage_my_accounts_container) {
            callbacks.onManageAccountsClick();
        } else if (v.getId() == R.id.wp_family_access_container) {
            callbacks.onFamilyAccessClick();
        } else if (v.getId() == R.id.wp_two_factor_opt_in_setting_container) {
            callbacks.onTwoFactorToggleClick();
        } else if (v.getId() == R.id.wp_two_factor_opt_in_setting_description) {
            callbacks.onTwoFactorDescriptionClick();
        } else if (v.getId() == R.id.wp_default_person_setting_container) {
            showDefaultPersonDialog();
        } else if (v.getId() == R.id.wp_deactivate_act_button) {
            callbacks.onDeactivateClick();
        } else if (v.getId() == R.id.wp_copyright_row) {
            callbacks.onCopyrightClick();
        }
    }

    private void showDefaultPersonDialog() {
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());

        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        dialog.setDialogBuilder(builder);
        builder.setTitle(R.string.wp_account_settings_default_person_alert_title);

        //Add the default list of user persons
        List<CharSequence> choices = new ArrayList<>();
        // Item i must be person i of getPersonList, because onDefaultPersonChosen maps the tapped
        // index back to a person by position.
        for (int i = 0; i < userContext.getPersonList().size(); i++) {
            choices.add(userContext.getPersonList().get(i).getNickname(getContext(), true));
        }
        //Add the "None" choice as well
        choices.add(getString(R.string.wp_account_settings_default_person_remove_button));

        // The same userContext is handed to the handler, so the tapped index is resolved against
        // the list the items were built from.
        builder.setItems(choices.toArray(new CharSequence[0]), (dialogInterface, which) -> onDefaultPersonChosen(userContext, dialogInterface, which));
        builder.setNegativeButton(R.string.wp_generic_cancel, null);
        dialog.show(getFragmentManager(), null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (callbacks == null) {
            // Callbacks are only null if the fragment is currently detached;
            // exit on creation in this case since it is not valid.
            return null;
        }

        // All rows, headers and the empty text live under this root.
        rootView = (ViewGroup)inflater.inflate(R.layout.wp_act_device, container, false);

        Device currentDevice = callbacks.getCurrentDevice();
        List<Device> deviceList = callbacks.getDeviceList();
        // The current device counts as one on top of the other devices. For example, the current
        // device plus two others gives 3, while no current device and an empty list gives 0.
        int deviceCount = (currentDevice != null ? 1 : 0) + deviceList.size();
        GetPatientPreferencesResponse preferencesResponse = callbacks.getPreferences();
        if (preferencesResponse == null) {
            // An empty response lets the contact and communication rows read email and phone
            // without a null check. They then show dashes or hide the preview.
            preferencesResponse = new GetPatientPreferencesResponse();
        }
        IAuthenticationComponentAPI.TwoFactorOptInState twoFactorState = callbacks.getTwoFactorStatus();
        // Add in empty logins display if there is no push row and no devices at all
        if (AccountSettingsHelper.shouldShowPushNotifications() || deviceCount != 0 || SessionUtil.isSecondaryLoginDisabled()) {
            // deviceContainer is assigned only on this branch, and every row method writes into
            // it.
            deviceContainer = (ViewGroup) rootView.findViewById(R.id.wp_device_container);
            addSections(inflater, currentDevice, deviceList, deviceCount, preferencesResponse, twoFactorState);
        } else {
            // This branch is reached only with push hidden, no devices and device management
            // enabled, so the empty text is always added here.
            addEmptyDeviceText(inflater);
        }

        return rootView;
    }

    /**
     * Rows are appended in this order, which is also the display order. addThisDeviceRow relies on
     * the family access, manage accounts and push rows already being in place to position itself
     * after them.
     */
    private void addSections(LayoutInflater inflater, Device currentDevice, List<Device> deviceList, int deviceCount,
                             GetPatientPreferencesResponse preferencesResponse, IAuthenticationComponentAPI.TwoFactorOptInState twoFactorState) {
        if (PersonalizeUpdater.isPersonalizeAllowed()) {
            addPersonalizeRow(inflater);
        }

        if (AccountSettingsHelper.shouldShowContactInfo()) {
            addContactInfoRow(inflater, preferencesResponse);
        }

        if (AccountSettingsHelper.shouldShowCommunicationPreferences()) {
            addCommunicationRow(inflater, preferencesResponse);
        }

        if (getContext() != null && LocaleUtil.shouldShowLanguagePicker(getContext())) {
            addLanguageRow(inflater);
        }

        if (AccountSettingsHelper.shouldShowPasswordChange()) {
            addPasswordRow(inflater);
        }

        if (isProxyAccessAvailable()) {
            addDefaultPersonRow(inflater);
        }
        if (AccountSettingsHelper.shouldShowLoginSettings()) {
            addPasscodeRow(inflater, currentDevice);
        }

        if (AccountSettingsHelper.shouldShowLoginSettings() &&
                BiometricUtils.isBiometricAvailable(getContext()) ) {
            addBiometricRow(inflater, currentDevice);
        }

        IAuthenticationComponentAPI authenticationComponentAPI
                = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        UserContext currentContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        if (authenticationComponentAPI.supportsTwoFactorOptIn(currentContext)) {
            addTwoFactorRow(inflater, twoFactorState);
        }

        AccessResult arrivalAccessResult = AppointmentLocationManager.checkAccess(getContext());
        // The row is also shown when the feature setting is disabled or an app permission is
        // missing. Any other access result hides it.
        if (arrivalAccessResult == AccessResult.ACCESS_ALLOWED ||
                arrivalAccessResult == AccessResult.FEATURE_SETTING_DISABLED ||
                arrivalAccessResult == AccessResult.MISSING_APP_PERMISSION) {
            addArrivalRow(inflater);
        }

        if (isCovidPreloginAvailable()) {
            addCovidRow(inflater);
        }

        if (AccountSettingsHelper.shouldShowPushNotifications()) {
            addPushRow(inflater, currentDevice);
        }

        // The family access and manage accounts rows appear only when HOME_PAGE is unavailable.
        // The default person row requires it, so they never show together.
        boolean isHomePageAvailable = currentContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE);

        if (CommunityUtil.isManageExternalAccountsAvailable() && !isHomePageAvailable) {
            addManageAccountsRow(inflater);
        }

        if (BaseFeatureType.FAMILY_ACCESS.isFeatureEnabled() && !isHomePageAvailable) {
            addFamilyAccessRow(inflater);
        }

        // Add this device, then all other devices
        boolean hasThisDevice = addThisDeviceRow(inflater, currentDevice);
        // hasThisDevice decides whether the other-devices header reads "My other devices" or "My
        // devices".
        addDeviceRows(inflater, deviceList, hasThisDevice);

        // deviceCount includes this device, so the "Remove All Logins" row needs at least two
        // logins. For example, this device plus one other is enough.
        if (deviceCount > 1) {
            addDeleteAllRow(inflater);
        }

        if (BaseFeatureType.ACCOUNT_DEACTIVATION.isFeatureEnabled()) {
            addDeactivateRow(inflater);
        }

        if (SessionUtil.isCopyrightLinkRequired() && BaseFeatureType.COPYRIGHT.isFeatureEnabled()) {
            addCopyrightRow(inflater);
        }
    }

    private boolean isProxyAccessAvailable() {
        WebServer webServer = SessionUtil.getServer();
        UserContext userContext = SessionManager.get().getContext(webServer, SessionUtil.getUser());
        // In a self-submitted app, a non-primary server never shows the default person row.
        if (MyChartManager.isSelfSubmittedApp() && !webServer.isHomePageEnabled()) {
            return false;
        }

        if (!userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE)) {
            return false;
        }

        // Without proxy subjects there is no one to choose as default person besides the user.
        if (!userContext.hasProxySubjects()) {
            return false;
        }

        return true;
    }

    private boolean isCovidPreloginAvailable() {
        UserContext userContext = SessionUtil.getUserContext();
        // Without a user there is no patient to look up a context for.
        if (userContext.getUser() == null) {
            return false;
        }

        PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), userContext.getUser(), userContext.getUser().getPatient());
        InfectionControlComponentAPI infectionControlComponentAPI =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.InfectionControl, InfectionControlComponentAPI.class);
        // The row requires a patient context, the infection control component and ACCESS_ALLOWED.
        // Any missing piece hides it.
        return patientContext != null
                && infectionControlComponentAPI != null
                && infectionControlComponentAPI.hasAccessForPreloginCovidStatus(patientContext) == ComponentAccessResult.ACCESS_ALLOWED;
    }

    private boolean addThisDeviceRow(LayoutInflater inflater, Device currentDevice) {
        // -1 means "append". It is kept when none of the anchor rows exist yet.
        int index = -1;
        boolean hasThisDevice = false;
        if (currentDevice != null) {
            hasThisDevice = true;
            //Where should we put this row? Keep the family access/manage accounts/push rows above it.
            if (familyAccessRow != null) {
                index = deviceContainer.indexOfChild(familyAccessRow) + 1;
            } else if (manageAccountsRow != null) {
                index = deviceContainer.indexOfChild(manageAccountsRow) + 1;
            }else if (pushRow == null && otherDevicesLabel != null) {
                index = deviceContainer.indexOfChild(otherDevicesLabel);
            } else if (pushRow != null) {
                index = deviceContainer.indexOfChild(pushRow) + 1;
            }
            //No matter what, this header comes first.
            thisDeviceLabel = ThemeUtils.createListHeaderAt(inflater, deviceContainer, R.string.wp_device_thisdevice, index);
            // The -1 must stay -1 because addView treats it as "append at the end". Adding 1 to it
            // would give 0 and put the row at the top of the container. Otherwise the device row
            // goes at index + 1, directly under its header.
            int actualIndex = index < 0 ? index : index + 1;
            thisDeviceRow = createDeviceRow(inflater, deviceContainer, currentDevice, actualIndex);
        }
        return hasThisDevice;
    }

    private void addEmptyDeviceText(LayoutInflater inflater) {
        // Hide the empty logins text when the push row is shown.
        if (!AccountSettingsHelper.shouldShowPushNotifications() && (emptyDeviceText == null || emptyDeviceText.getParent() != rootView)) {
            emptyDeviceText = (TextView) inflater.inflate(R.layout.wp_empty_text_view, rootView, false);
            emptyDeviceText.setText(R.string.wp_device_empty);
            rootView.addView(emptyDeviceText);
        }
    }

    private void addPushRow(LayoutInflater inflater, Device device) {
        View pushRow = inflater.inflate(R.layout.wp_act_push_notifications, deviceContainer, false);
        View checkContainer = pushRow.findViewById(R.id.wp_push_checkcontainer);
        pushSwitch = (SwitchCompat) pushRow.findViewById(R.id.wp_push_check);

        boolean pushOn = areNotificationsOn(device);
        pushSwitch.setChecked(pushOn);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            UiHelpers.applyColorToSwitch(pushSwitch, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

        }

        checkContainer.setOnClickListener(this);
        // The local pushRow shadows the field. The field is set after this add, and
        // addThisDeviceRow uses it as a placement anchor.
        deviceContainer.addView(pushRow);

        //Add this row as our class member.
        this.pushRow = pushRow;
    }

    private void addCovidRow(LayoutInflater inflater) {
        View pushRow = inflater.inflate(R.layout.wp_act_prelogin_covid, deviceContainer, false);
        View checkContainer = pushRow.findViewById(R.id.wp_prelogin_covid_checkcontainer);
        covidSwitch = (SwitchCompat) pushRow.findViewById(R.id.wp_prelogin_covid_check);

        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // Without the MyChartRef component the method returns before the row is added to the
        // container, so nothing is shown.
        if (myChartRefComponentAPI == null) {
            return;
        }
        setCovidChecked(myChartRefComponentAPI.hasPreloginCovidStatusToken());

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            UiHelpers.applyColorToSwitch(covidSwitch, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

        }

        checkContainer.setOnClickListener(this);
        deviceContainer.addView(pushRow);
    }

    /**
     * Adds the "My (Other) Devices" header and corresponding row objects.
     * @param inflater An instance of the inflater to get the row data from
     * @param deviceList The list of Devices of which the row objects are created from
     * @param hasThisDevice Whether the "This device" row was added
     */
    private void addDeviceRows(LayoutInflater inflater, List<Device> deviceList, boolean hasThisDevice) {
        if (deviceList != null) {
            boolean addedHeader = false;
            //Add row upon row of devices.
            for (Device device : deviceList) {
                // Add the "My (Other) Devices" header before the first device.
                if (!addedHeader) {
                    // The header is created only once the list has at least one device, so an
                    // empty or null list adds nothing.
                    int res = hasThisDevice ? R.string.wp_device_myotherdevices : R.string.wp_device_mydevices;
                    otherDevicesLabel = ThemeUtils.createListHeader(inflater, deviceContainer, res);
                    addedHeader = true;
                }
                //Add the row (with items to the end of the list)
                View deviceRow = createDeviceRow(inflater, deviceContainer, device, -1);
                //Add the view to our list of rows to manage later.
                deviceRows.add(deviceRow);
            }
        }
    }

    private void addLanguageRow(LayoutInflater inflater) {
        View languageRow = inflater.inflate(R.layout.wp_act_language_change_row, deviceContainer, false);
        languageRow.findViewById(R.id.wp_language_change_row).setOnClickListener(this);
        TextView languageTextView = (TextView)languageRow.findViewById(R.id.wp_change_language_textview);
        languageTextView.setText(getString(R.string.wp_language_picker_button_text));
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            languageTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
        ImageView languageImageView = (ImageView)languageRow.findViewById(R.id.wp_change_language_icon);
        languageImageView.setColorFilter(ColorUtil.getColor(getContext(), R.color.wp_Black), PorterDuff.Mode.SRC_ATOP);
        deviceContainer.addView(languageRow);
    }

    private void addPasswordRow(LayoutInflater inflater) {
        View passwordRow = inflater.inflate(R.layout.wp_act_password_change_row, deviceContainer, false);
        passwordRow.findViewById(R.id.wp_password_change_row).setOnClickListener(this);
        TextView passwordTextView = (TextView)passwordRow.findViewById(R.id.wp_change_password_textview);
        passwordTextView.setText(CustomStrings.getString(getContext(), CustomStrings.StringType.PASSWORD_RESET_TITLE));
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            passwordTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
        ImageView passwordImageView = (ImageView) passwordRow.findViewById(R.id.wp_change_password_icon);
        passwordImageView.setColorFilter(ColorUtil.getColor(getContext(), R.color.wp_Black), PorterDuff.Mode.SRC_ATOP);
        deviceContainer.addView(passwordRow);
    }

    private void addDefaultPersonRow(LayoutInflater inflater) {
        View defaultPersonRow = inflater.inflate(R.layout.wp_act_default_person_row, deviceContainer, false);
        // Stored before updateDefaultPersonRow runs, because that method returns early while the
        // field is null.
        this.defaultPersonRow = defaultPersonRow;
        defaultPersonRow.findViewById(R.id.wp_default_person_setting_container).setOnClickListener(this);
        TextView defaultPersonTextView = (TextView)defaultPersonRow.findViewById(R.id.wp_default_person_rowlabel);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            defaultPersonTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
        ImageView defaultPersonImageView = (ImageView) defaultPersonRow.findViewById(R.id.wp_default_person_icon);
        defaultPersonImageView.setColorFilter(ColorUtil.getColor(getContext(), R.color.wp_Black), PorterDuff.Mode.SRC_ATOP);
        deviceContainer.addView(defaultPersonRow);
        // Fills the title and subtitle from the current default person right after the row is
        // added.
        updateDefaultPersonRow();
    }

    private void addPasscodeRow(LayoutInflater inflater, Device currentDevice) {
        View passcodeRow = inflater.inflate(R.layout.wp_act_passcode_row, deviceContainer, false);

        passcodeLabel = (TextView) passcodeRow.findViewById(R.id.wp_passcode_change);
        passcodeSwitch = (SwitchCompat) passcodeRow.findViewById(R.id.wp_passcode_toggle);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        boolean passcodeOn = isPasscodeSet();

        if (theme != null) {
            passcodeLabel.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }

        setPasscodeChecked(passcodeOn);

        View passcodeContainer = passcodeRow.findViewById(R.id.wp_passcode_container);
        passcodeContainer.setOnClickListener(this);

        passcodeLabel.setOnClickListener(this);

        if (theme != null) {
            UiHelpers.applyColorToSwitch(passcodeSwitch, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }

        deviceContainer.addView(passcodeRow);
    }

    /**
     * Checks if a valid, same user passcode is set
     *
     * @return true if the user has a passcode set and it is for the current user
     */
    private boolean isPasscodeSet() {
        String currentUsername = ThisDevice.getUsernameForCurrentOrg();
        String passcodeToken = ThisDevice.getTokenForCurrentOrg();
        String passcodeUsername = ThisDevice.getPasscodeForCurrentOrg();
        // The stored username must match the session username, ignoring case and null-safe. Both
        // stored passcode values must also be non-empty.
        return TextHelper.equalsIgnoreCaseNullSafe(SessionUtil.getPatientUsername(), currentUsername) && !TextHelper.isEmpty(passcodeToken) && !TextHelper.isEmpty(passcodeUsername);
    }

    private void addBiometricRow(LayoutInflater inflater, Device currentDevice) {
        View biometricRow = inflater.inflate(R.layout.wp_act_biometric_row, deviceContainer, false);

        View biometricContainer = biometricRow.findViewById(R.id.wp_biometric_row);

        biometricSwitch = (SwitchCompat) biometricRow.findViewById(R.id.wp_biometric_toggle);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();

        if (theme != null) {
            UiHelpers.applyColorToSwitch(biometricSwitch, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }

        setBiometricChecked(isBiometricEnabled());

        biometricContainer.setOnClickListener(this);

        deviceContainer.addView(biometricRow);
    }

    /**
     * Checks if a valid, same user biometric login is enabled
     *
     * @return true if the user has biometric login is enabled and it is for the current user
     */
    private boolean isBiometricEnabled() {
        String currentUsername = ThisDevice.getUsernameForCurrentOrg();
        boolean hasBioToken = ThisDevice.hasBiometricTokenForCurrentOrg();
        boolean isBioEnabled = ThisDevice.isFingerprintEnabledForCurrentOrg();
        // This needs a case-insensitive username match plus both the stored biometric token and
        // the enabled flag for the current organization.
        return TextHelper.equalsIgnoreCaseNullSafe(SessionUtil.getPatientUsername(), currentUsername) && hasBioToken && isBioEnabled;
    }

    /**
     * Adds the personalize row.
     * @param inflater An instance of the inflater to get the row data from
     */
    private void addPersonalizeRow(LayoutInflater inflater) {
        View personalizeRow = inflater.inflate(R.layout.wp_act_personalize_row, deviceContainer, false);
        personalizeRow.findViewById(R.id.wp_personalize_row).setOnClickListener(this);
        TextView personalizeTextView = (TextView)personalizeRow.findViewById(R.id.wp_personalize_textview);
        personalizeTextView.setText(getString(R.string.wp_personalize_title));
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            personalizeTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
        ImageView personalizeImageView = (ImageView)personalizeRow.findViewById(R.id.wp_personalize_icon);
        personalizeImageView.setColorFilter(ColorUtil.getColor(getContext(), R.color.wp_Black), PorterDuff.Mode.SRC_ATOP);
        deviceContainer.addView(personalizeRow);
    }

    private void addArrivalRow(LayoutInflater inflater) {
        View arrivalRow = inflater.inflate(R.layout.wp_apt_arrival_preferences, deviceContainer, false);
        View container = arrivalRow.findViewById(R.id.wp_apt_arrival_setting_container);

        TextView descriptionTextView = (TextView) arrivalRow.findViewById(R.id.wp_appointment_arrival_setting_description);
        if (SessionUtil.isUsingBluetoothBeacons()) {
            descriptionTextView.setText(R.string.wp_appointment_arrival_setting_description_bluetooth);
        } else {
            descriptionTextView.setText(R.string.wp_appointment_arrival_setting_description);
        }
        arrivalIcon = (ImageView) arrivalRow.findViewById(R.id.wp_apt_arrival_setting_switch_icon);
        arrivalSwitch = (SwitchCompat) container.findViewById(R.id.wp_apt_arrival_setting_switch);

        container.setOnClickListener(this);
        setArrivalChecked(LocationUtil.isArrivalReady(getContext()));

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            UiHelpers.applyColorToSwitch(arrivalSwitch, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
        deviceContainer.addView(arrivalRow);
    }

    private void addCommunicationRow(LayoutInflater inflater, GetPatientPreferencesResponse preferencesResponse) {
        View communicationPreferencesRow = inflater.inflate(R.layout.wp_act_communication_preferences, deviceContainer, false);
        communicationPreferencesRow.findViewById(R.id.wp_communication_preferences).setOnClickListener(this);
        TextView emailPhonePreview = communicationPreferencesRow.findViewById(R.id.wp_communication_preferences_email_phone_preview);
        setContactPreview(emailPhonePreview, preferencesResponse.getEmail(), preferencesResponse.getPhone());

        TextView communicationPreferencesTextView = (TextView) communicationPreferencesRow.findViewById(R.id.wp_communication_preferences_textview);
        View bottomMargin = communicationPreferencesRow.findViewById(R.id.wp_margin_bottom);
        // The extra bottom margin appears only when the password change row is not shown.
        if(!AccountSettingsHelper.shouldShowPasswordChange()) {
            bottomMargin.setVisibility(View.VISIBLE);
        }
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            communicationPreferencesTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
            bottomMargin.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        deviceContainer.addView(communicationPreferencesRow);
    }

    private void addContactInfoRow(LayoutInflater inflater, GetPatientPreferencesResponse preferencesResponse) {
        contactInfoRow = inflater.inflate(R.layout.wp_act_contact_information, deviceContainer, false);
        contactInfoRow.findViewById(R.id.wp_update_container).setOnClickListener(this);
        TextView emailAndPhoneTextView = contactInfoRow.findViewById(R.id.wp_update_email_and_phone_preview);
        setContactText(emailAndPhoneTextView, preferencesResponse.getEmail(), preferencesResponse.getPhone());

        TextView updateTextView = (TextView) contactInfoRow.findViewById(R.id.wp_update_textview);
        View bottomMargin = contactInfoRow.findViewById(R.id.wp_margin_bottom);
        // Same rule as the communication row: the margin is visible only when password change is
        // hidden.
        if (!AccountSettingsHelper.shouldShowPasswordChange()) {
            bottomMargin.setVisibility(View.VISIBLE);
        }
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            updateTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
            bottomMargin.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        deviceContainer.addView(contactInfoRow);
    }

    private void setContactPreview(TextView emailPhonePreview, String email, String phone) {
        // The preview is hidden only when both email and phone are empty. If one is present, the
        // other shows as "---".
        if (TextHelper.isEmpty(email) && TextHelper.isEmpty(phone)) {
            emailPhonePreview.setVisibility(View.GONE);
        } else {
            emailPhonePreview.setVisibility(View.VISIBLE);
            setContactText(emailPhonePreview, email, phone);
        }
    }

    private void setContactText(TextView emailPhonePreview, String email, String phone) {
        // The phone number is wrapped for bidirectional text only in the spoken version. The
        // displayed text uses the raw value.
        String phoneTalkback = StringUtils2.getBidiString(phone);
        String emailTalkback = email;
        if (TextHelper.isEmpty(email)) {
            emailTalkback = getString(R.string.wp_account_settings_empty_field_accessibility_text);
            // Empty fields display "---" but are announced with the accessibility placeholder
            // text.
            email = "---";
        }
        if (TextHelper.isEmpty(phone)) {
            phoneTalkback = getString(R.string.wp_account_settings_empty_field_accessibility_text);
            phone = "---";
        }
        String spokenPreview = getString(R.string.wp_personalize_current_email_accessibility_label, emailTalkback);
        String spokenPhone = getString(R.string.wp_personalize_current_phone_accessibility_label, phoneTalkback);
        emailPhonePreview.setText(getString(R.string.wp_notification_contact_display, email, phone));
        // The content description uses the same format with labelled values, so screen readers
        // never read the dashes.
        emailPhonePreview.setContentDescription(getString(R.string.wp_notification_contact_display, spokenPreview, spokenPhone));
    }

    /**
     * Adds the "Delete all logins" button.
     * @param inflater An instance of the inflater to get the row data from
     */
    private void addDeleteAllRow(LayoutInflater inflater) {
        //The trash row just has a button.
        deleteAllRow = inflater.inflate(R.layout.wp_act_delete_button, deviceContainer, false);
        deleteAllRow.setOnClickListener(this);
        Button removeAllLoginsButton = ((Button) deleteAllRow.findViewById(R.id.wp_device_removeallloginstext));
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            removeAllLoginsButton.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR));
        }
        //Add the button itself as a child to the container.
        deviceContainer.addView(deleteAllRow);
    }

    /**
     * Adds the "Deactivate account" button.
     * @param inflater An instance of the inflater to get the row data from
     */
    private void addDeactivateRow(LayoutInflater inflater) {
        //The deactivate row just has a button.
        View deactivateRow = inflater.inflate(R.layout.wp_act_deactivate_button, deviceContainer, false);
        Button deactivateAccountButton = ((Button) deactivateRow.findViewById(R.id.wp_deactivate_act_button));
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            deactivateAccountButton.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR));
        }
        // The listener sits on the button itself, whose id matches wp_deactivate_act_button in
        // onClick.
        deactivateAccountButton.setOnClickListener(this);
        //Add the button itself as a child to the container.
        deviceContainer.addView(deactivateRow);
    }

    /**
     * Adds the copyright row.
     * @param inflater An instance of the inflater to get the row data from
     */
    private void addCopyrightRow(LayoutInflater inflater) {
        View copyrightRow = inflater.inflate(R.layout.wp_act_copyright, deviceContainer, false);
        copyrightRow.findViewById(R.id.wp_copyright_row).setOnClickListener(this);
        deviceContainer.addView(copyrightRow);
    }

    /**
     * Adds the "Manage my accounts" row.
     * @param inflater An instance of the inflater to get the row data from
     */
    private void addManageAccountsRow(LayoutInflater inflater) {
        View manageMyAccountsRow = inflater.inflate(R.layout.wp_act_community_manage_my_accounts, deviceContainer, false);
        TextView manageMyAccontSubtitle = (TextView) manageMyAccountsRow.findViewById(R.id.wp_community_manage_my_accounts_row_subtitle);
        manageMyAccontSubtitle.setText(R.string.wp_community_link_my_accounts_account_settings_row_subtitle);
        manageMyAccountsRow.findViewById(R.id.wp_community_manage_my_accounts_container).setOnClickListener(this);
        deviceContainer.addView(manageMyAccountsRow);
        manageAccountsRow = manageMyAccountsRow;
    }

    /**
     * Adds the family access row.
     * @param inflater An instance of the inflater to get the row data from
     */
    private void addFamilyAccessRow(LayoutInflater inflater) {
        View familyAccessRow = inflater.inflate(R.layout.wp_act_family_access_row, deviceContainer, false);
        TextView familyAccessSubtitle = (TextView) familyAccessRow.findViewById(R.id.wp_family_access_subtitle_row);

        // Falls back to the app name when the organization name is empty.
        String organizationName = !TextHelper.isEmpty(SessionUtil.getServer().getOrganizationName()) ? SessionUtil.getServer().getOrganizationName() : getString(R.string.app_name);

        familyAccessSubtitle.setText(getString(R.string.wp_family_access_row_subtitle, organizationName));
        familyAccessRow.findViewById(R.id.wp_family_access_container).setOnClickListener(this);
        deviceContainer.addView(familyAccessRow);
        this.familyAccessRow = familyAccessRow;
    }

    /**
     * Adds the "Two Factor Authentication" row.
     * @param inflater An instance of the inflater to get the row data from
     */
    private void addTwoFactorRow(LayoutInflater inflater, IAuthenticationComponentAPI.TwoFactorOptInState twoFactorState) {
        // With no state, or when opt-in is not allowed, no row is added and twoFactorSwitch stays
        // null.
        if (twoFactorState == null || !twoFactorState.allowOptIn()) {
            return;
        }

        View twoFactorRow = inflater.inflate(R.layout.wp_act_two_factor_opt_in_row, deviceContainer, false);
        twoFactorRow.findViewById(R.id.wp_two_factor_opt_in_setting_container).setOnClickListener(this);
        twoFactorSwitch = (SwitchCompat) twoFactorRow.findViewById(R.id.wp_two_factor_opt_in_setting_switch);

        twoFactorSwitch.setChecked(twoFactorState.isOptedIn());

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            UiHelpers.applyColorToSwitch(twoFactorSwitch, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }

        TextView twoFactorDescription = (TextView) twoFactorRow.findViewById(R.id.wp_two_factor_opt_in_setting_description);
        SpannableStringBuilder descriptionSpannable = new SpannableStringBuilder();
        // The text is built as the description, a space, then the "learn more" text. The latter is
        // tinted only when a theme exists.
        descriptionSpannable.append(getString(R.string.wp_two_factor_opt_in_setting_description));
        descriptionSpannable.append(" ");
        SpannableString descriptionLearnMore = new SpannableString(getString(R.string.wp_two_factor_onboarding_button));
        if (theme != null) {
            descriptionLearnMore.setSpan(new ForegroundColorSpan(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR)), 0, descriptionLearnMore.length(), 0);
        }
        descriptionSpannable.append(descriptionLearnMore);
        twoFactorDescription.setText(descriptionSpannable);

        // Tapping the description goes to onTwoFactorDescriptionClick, separately from the toggle
        // container.
        twoFactorDescription.setOnClickListener(this);

        deviceContainer.addView(twoFactorRow);
    }

    /**
     * Removes all of the other device rows.
     */
    private void removeDeviceRows() {
        //Check if we need to remove the 'delete all button'.
        removeDeleteAllRow();
        // deviceRows holds only the other-device rows. The this-device row is tracked in
        // thisDeviceRow and survives this removal.
        for (View deviceRow: deviceRows) {
            deviceContainer.removeView(deviceRow);
        }
        deviceRows.clear();
        //Remove the 'My (Other) Devices' header
        if (otherDevicesLabel != null) {
            deviceContainer.removeView(otherDevicesLabel);
            // Nulled so that addThisDeviceRow stops using it as an anchor and refreshDevices skips
            // retitling it.
            otherDevicesLabel = null;
        }
    }

    /**
     * Removes the "Delete all logins" button.
     */
    private void removeDeleteAllRow() {
        //Check if we need to remove the 'delete all button'.
        if (deleteAllRow != null) {
            // Nulled so that refreshDevices can add the row again later. It checks for null before
            // adding.
            deviceContainer.removeView(deleteAllRow);
            deleteAllRow = null;
        }
    }

    /**
     * Iterates through the container and removes the row
     * @param npId The nPId of that row.
     */
    public void onDeviceRemoved(String npId) {
        if (callbacks != null) {
            Device currentDevice = callbacks.getCurrentDevice();
            // This is only the size of the other-devices list. This device is counted separately
            // below.
            int deviceCount = callbacks.getDeviceList().size();

            //Did we remove this device?
            if (currentDevice == null) {
                // A missing current device means this device's login was removed. refreshDevices
                // then drops its row and resets the switches.
                refreshDeviceState();
            }

            // Rows carry their npId as a plain tag, set in createDeviceRow, so this finds the
            // removed row. A null result skips the removal.
            View deviceRow = deviceContainer.findViewWithTag(npId);
            if (deviceRow != null) {
                deviceContainer.removeView(deviceRow);
            }
            if (deviceCount == 0) {
                //Remove the other device rows and their header.
                removeDeviceRows();
            }
            //Count "this device" as well.
            deviceCount += currentDevice != null ? 1 : 0;

            // For example, one other device plus this device gives 2, so the "Remove All Logins"
            // row stays. A single remaining login removes it.
            if (deviceCount < 2) {
                //Remove the "Remove All Logins" button since we have less than 2 devices now.
                removeDeleteAllRow();

                //Add in the empty logins text if no logins are present
                if (deviceCount < 1 && !SessionUtil.isSecondaryLoginDisabled()) {
                    addEmptyDeviceText(LayoutInflater.from(getContext()));
                }
            }
        }
    }

    /**
     * Convenience method for removing old rows and readding all of them (with updated info).
     */
    public void reloadDevices() {
        //Completely remove all rows.
        removeDeviceRows();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (callbacks != null && deviceContainer != null) {
            // Other devices go back first so that "this device" is placed above their header.
            addDeviceRows(inflater, callbacks.getDeviceList(), thisDeviceRow != null);
        }
        //Then add the "this device" row back.
        refreshDevices();
        if (callbacks != null) {
            int deviceCount = callbacks.getDeviceList().size() + (callbacks.getCurrentDevice() != null ? 1 : 0);
            if (deviceContainer != null && deleteAllRow == null && deviceCount > 1) {
                addDeleteAllRow(inflater);
            }
            if (deviceCount < 1 && !SessionUtil.isSecondaryLoginDisabled()) {
                // The empty-logins text is appended to rootView when push notifications are hidden.
                addEmptyDeviceText(inflater);
            }
        }
    }

    /**
     * Helper method for determining if the Notifications Switch should be on or not.
     * Check the device's notification system, as well as the device's push status.
     * @param currentDevice The current Device being used.
     * @return Whether the Notifications Switch should be on or not.
     */
    private boolean areNotificationsOn(Device currentDevice) {
        NotificationManagerCompat nm = NotificationManagerCompat.from(getContext());
        boolean notificationsOn = nm.areNotificationsEnabled();
        // The switch is on only if the system allows notifications for the app and the server
        // reports PnStatus ON. A null device counts as off.
        boolean serverEnabled = (currentDevice != null) && (currentDevice.getPnStatus() == Device.PnStatus.ON);

        return notificationsOn && serverEnabled;
    }

    private void onDefaultPersonChosen(UserContext userContext, DialogInterface dialog, int which) {
        // The items were built in person-list order with "None" appended last, so an index equal
        // to the list size means "None". For example, with three persons, indexes 0 to 2 pick a
        // person and 3 clears the default.
        if (which < userContext.getPersonList().size()) {
            selectDefaultPerson(userContext.getPersonList().get(which));
        } else {
            // This is the "None" option.
            selectDefaultPerson(null);
        }
    }

    private void selectDefaultPerson(@Nullable Person newDefaultPerson) {
        if (newDefaultPerson != null) {
            callbacks.setDefaultPersonId(newDefaultPerson.getIdentifier());
        } else {
            callbacks.setDefaultPersonId(null);
        }
        updateDefaultPersonRow();
    }

    /**
     * Creates a row for the given device and adds it to the parent view.
     * @param inflater An instance of the inflater to get the row data from
     * @param parentView The view the row is added to
     * @param device The Device the row is created from
     * @param index The position in the parent view, or -1 to add it at the end
     * @return The created row
     */
    private View createDeviceRow(LayoutInflater inflater, ViewGroup parentView, Device device, int index) {
        View deviceRow = inflater.inflate(R.layout.wp_act_device_row, parentView, false);

        // Set the text of the Title of the device row.
        // If the string name of the device is empty, set the text as "Unknown Device".
        TextView textView = (TextView) deviceRow.findViewById(R.id.wp_MyDeviceRowTitle);
        ImageButton imageButton = (ImageButton) deviceRow.findViewById(R.id.wp_RemoveDeviceButton);

        // set the text of the textView.
        String deviceName = device.getName();
        // An empty device name is shown as "Unknown Device".
        textView.setText(TextHelper.isEmpty(deviceName) ? getString(R.string.wp_device_unknowndevice) : deviceName);

        // set the on click listener of the button
        imageButton.setTag(R.id.wp_key_tag_device, device);
        // onClick reads the Device back from the keyed tag set just above.
        imageButton.setOnClickListener(this);

        //Keep track of the row to remove, by nPId.
        deviceRow.setTag(device.id());

        //Insert at proper index, display will follow.
        parentView.addView(deviceRow, index);

        return deviceRow;
    }

    /**
     * Refreshes this device's current state.
     */
    private void refreshDeviceState() {
        refreshDevices();
    }

    /**
     * Refreshes this device's current state.
     */
    public void refreshDevices() {
        if (callbacks != null) {
            Device currentDevice = callbacks.getCurrentDevice();
            if (currentDevice == null) {
                if (pushSwitch != null) {
                    pushSwitch.setChecked(false);
                }
                //If we can't find 'This device' for some reason, make sure we disconnect it.
                if (thisDeviceRow != null) {
                    // The header is removed together with its row, so "This device" never remains
                    // without a row.
                    deviceContainer.removeView(thisDeviceRow);
                    deviceContainer.removeView(thisDeviceLabel);
                    thisDeviceRow = null;
                    thisDeviceLabel = null;

                    // With this device gone, the remaining list is retitled from "My other
                    // devices" to "My devices".
                    if (otherDevicesLabel != null) {
                        otherDevicesLabel.setText(R.string.wp_device_mydevices);
                    }
                }
                // No current device means no passcode, biometric or COVID status can apply, so all
                // three switches are cleared.
                setPasscodeChecked(false);
                setBiometricChecked(false);
                setCovidChecked(false);
            } else {

                //May need to add 'this device' row in a couple of situations.
                if (thisDeviceRow == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    // Placement uses whichever anchor rows exist: family access, manage accounts,
                    // push, or the other-devices header.
                    addThisDeviceRow(inflater, currentDevice);

                    //Add the 'remove all logins' button if there are other devices.
                    if (deleteAllRow == null && callbacks.getDeviceList().size() > 0) {
                        // The delete-all row is added only when it is missing and at least one
                        // other device exists besides this one.
                        addDeleteAllRow(inflater);
                    }

                    //Change wording in the row for proper reference to 'this device'
                    if (otherDevicesLabel != null) {
                        // The header switches back to "My other devices" now that a this-device
                        // row is shown above.
                        otherDevicesLabel.setText(R.string.wp_device_myotherdevices);
                    }
                }

                // Here only the server status sets the switch. onResume later applies
                // areNotificationsOn, which also checks the system setting.
                if (Device.PnStatus.ON.equals(currentDevice.getPnStatus())) {
                    if (pushSwitch != null) {
                        pushSwitch.setChecked(true);
                    }
                } else {
                    if (pushSwitch != null) {
                        pushSwitch.setChecked(false);
                    }
                }

                setPasscodeChecked(isPasscodeSet());

                setBiometricChecked(isBiometricEnabled());

            }
        }
    }

    /**
     * Sets the value of the Covid Checkbox.
     * @param on Whether the Covid Checkbox should be on or not.
     */
    public void setCovidChecked(boolean on) {
        if (covidSwitch != null) {
            covidSwitch.setChecked(on);
        }
    }

    /**
     * Sets the value of the Passcode Checkbox.
     * @param on Whether the Passcode should be on or not.
     */
    private void setPasscodeChecked(boolean on) {
        if (passcodeSwitch != null) {
            passcodeSwitch.setChecked(on);
        }

        if (passcodeLabel == null) {
            return;
        }

        // The change-passcode label is visible only while the passcode switch is on.
        if (on) {
            passcodeLabel.setVisibility(View.VISIBLE);
        } else {
            passcodeLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the value of the Biometric Checkbox.
     * @param on Whether the biometric checkbox should be on or not
     */
    private void setBiometricChecked(boolean on) {
        if (biometricSwitch != null) {
            biometricSwitch.setChecked(on);
        }
    }

    /**
     * Sets the arrival switch checked state.
     *
     * @param isChecked whether the arrival switch is checked or not.
     */
    public void setArrivalChecked(boolean isChecked) {
        if (arrivalSwitch != null) {
            arrivalSwitch.setChecked(isChecked);
        }

        if (arrivalIcon != null) {
            // The active icon is an animated drawable and is started right after it is set. The
            // inactive icon is static.
            if (isChecked) {
                arrivalIcon.setImageResource(R.drawable.wp_icon_geo_monitored_active_animated);
                ((Animatable) arrivalIcon.getDrawable()).start();
            } else {
                arrivalIcon.setImageResource(R.drawable.wp_icon_geo_monitored_inactive);
            }
        }
    }

    private void updateDefaultPersonRow() {
        if (defaultPersonRow == null) {
            return;
        }

        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        // Without a user there is neither a name nor a patient check to show, so the row keeps its
        // inflated text.
        if (userContext == null || userContext.getUser() == null) {
            // If there's no user context, we can't show the user's name anyway.
            return;
        }

        Person defaultPerson = callbacks.getDefaultPerson();

        TextView titleTextView = defaultPersonRow.findViewById(R.id.wp_default_person_rowlabel);
        TextView subtitleTextView = defaultPersonRow.findViewById(R.id.wp_default_person_subtitle);
        if (defaultPerson != null) {
            // A user with a patient record gets the custom patient strings. Otherwise the account
            // wording is used.
            if (userContext.getUser().getPatient() != null) {
                titleTextView.setText(CustomStrings.getString(getContext(), CustomStrings.StringType.CHANGE_DEFAULT_PATIENT));
            } else {
                titleTextView.setText(R.string.wp_account_settings_change_default_person_setting_title_account);
            }
            subtitleTextView.setText(getString(R.string.wp_account_settings_current_default_person_setting_text, defaultPerson.getNickname(getContext(), true)));
            subtitleTextView.setVisibility(View.VISIBLE);
        } else {
            if (userContext.getUser().getPatient() != null) {
                titleTextView.setText(CustomStrings.getString(getContext(), CustomStrings.StringType.CHOOSE_DEFAULT_PATIENT));
            } else {
                titleTextView.setText(R.string.wp_account_settings_choose_default_person_setting_title_account);
            }
            // With no default person, the subtitle is cleared and hidden.
            subtitleTextView.setText("");
            subtitleTextView.setVisibility(View.GONE);
        }
    }
}
