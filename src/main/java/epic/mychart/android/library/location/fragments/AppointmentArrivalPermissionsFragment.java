/*
 * Shows one screen that walks the user through the Bluetooth, exact alarm and location
 * prerequisites for arrival monitoring, then closes the hosting activity once they accept or
 * decline. Each card is drawn from live system state by refreshBluetoothCard,
 * refreshExactAlarmCard or updateLocationViews. Each of those ends in updateEnableButton, so the
 * accept button is enabled only when all three checks pass. Bluetooth passes automatically when
 * beacons are not used. Button taps start system dialogs, settings screens or permission requests,
 * and their outcomes come back through the activity result launchers, the permission callbacks or
 * the receiver registered in onCreate, which redraw the affected card. Accepting sets the arrival
 * monitoring flag, saves device settings and finishes with RESULT_OK, while declining finishes
 * with RESULT_CANCELED.
 */
package epic.mychart.android.library.location.fragments;

import android.app.Activity;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.permissions.PermissionCallback;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionProminentDisclosure;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.google.android.gms.common.api.ResolvableApiException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.location.AppointmentReminderScheduler;
import epic.mychart.android.library.location.interfaces.AppointmentArrivalCallbacks;
import epic.mychart.android.library.location.interfaces.LocationCallbacks;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;

/**
 * Fragment for explaining and requesting location, Bluetooth, and exact alarm permissions
 * for the appointment arrival feature.
 */
public class AppointmentArrivalPermissionsFragment extends Fragment {

    // Define the types of permissions for which "learn more" can be displayed
    public enum LearnMoreType {
        /**
         * Passed by the three learn-more buttons; showLearnMoreAlert switches on the value to
         * choose which explanatory text the alert shows.
         */
        BLUETOOTH,
        EXACT_ALARM,
        LOCATION
    }

    /**
     * Set in onAttach only when the host context implements ComponentHost and null otherwise, in
     * which case updateTexts skips the screen title and showLearnMoreAlert never displays its
     * alert.
     */
    private ComponentHost componentContainer;
    /**
     * Created in onCreate and registered both with the context and with LocalBroadcastManager,
     * which is why onDestroy unregisters it from both.
     */
    private BroadcastReceiver permissionReceiver;
    /**
     * The host's callback for the final accept or decline choice; null when the host does not
     * implement AppointmentArrivalCallbacks, and finishActivity then skips the call.
     */
    private AppointmentArrivalCallbacks permissionListener;

    // Text and visibility rules for this screen
    private final ArrivalPermissionMessages textProvider = ArrivalPermissionMessages.INSTANCE;

    // Modern ActivityResult API launchers
    private final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::onIntentSenderResult);
    /**
     * These launchers are registered in field initializers, which run during construction and so
     * meet the rule that registerForActivityResult be called before the fragment is created;
     * registering later in the lifecycle would throw.
     */
    private final ActivityResultLauncher<Intent> bluetoothEnableLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBluetoothEnableResult);
    /**
     * Launched only from the prominent-disclosure callback in requestLocationPermission to open
     * the app settings screen; whatever the user changes there is read back in
     * onLocationPermissionResult.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final ActivityResultLauncher<Intent> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLocationPermissionResult);

    // Activity Result Callbacks
    private void onBluetoothEnableResult(ActivityResult result) {
        // The result code is ignored on purpose: the card re-reads the adapter and permission
        // state itself, so an approved and a refused enable request both end with an accurate
        // card.
        refreshBluetoothCard();
    }

    private void onIntentSenderResult(ActivityResult result) {
        // Reached after the location settings resolution dialog launched by
        // requestLocationServices closes, accepted or not; the location card is simply redrawn
        // from the fresh status with firstview false.
        updateLocationViews(false);
    }

    /**
     * Runs when the user returns from the app settings screen that requestLocationPermission opens
     * after the prominent disclosure.
     */
    private void onLocationPermissionResult(ActivityResult result) {
        // Remove the instructions because it is not needed anymore
        if (locationAlwaysInstructionView.getVisibility() == View.VISIBLE) {
            locationAlwaysInstructionView.setVisibility(View.GONE);
        }

        // Only the service-off case needs a further step; for every other status, including
        // permissions still missing, the views are redrawn so the user sees the current state and
        // can tap again.
        LocationUtil.LocationPermissionStatus locationPermissionStatus = LocationUtil.getLocationPermissionStatus(requireContext());
        if (locationPermissionStatus == LocationUtil.LocationPermissionStatus.MISSING_LOCATION_SERVICE) {
            // Location services are off - ask to enable them
            requestLocationServices();
        } else {
            // Refresh the views
            updateLocationViews(false);
        }
    }

    private void onTurnOnBluetoothClick(View view) {
        requestBluetoothPermission();
    }

    private void onBluetoothLearnMoreClick(View view) {
        showLearnMoreAlert(LearnMoreType.BLUETOOTH);
    }

    private void onTurnOnExactAlarmClick(View view) {
        openExactAlarmSettings();
    }

    private void onExactAlarmLearnMoreClick(View view) {
        showLearnMoreAlert(LearnMoreType.EXACT_ALARM);
    }

    private void onTurnOnLocationClick(View view) {
        requestLocationPermission();
    }

    private void onLocationLearnMoreClick(View view) {
        showLearnMoreAlert(LearnMoreType.LOCATION);
    }

    /**
     * Accepting goes through saveLocationSetting, which closes the activity with RESULT_OK
     * whatever the save outcome.
     */
    private void onEnableClick(View view) {
        saveLocationSetting();
    }

    /**
     * Declining goes through confirmArrivalSettings, which finishes with RESULT_CANCELED on every
     * path.
     */
    private void onDeclineClick(View view) {
        confirmArrivalSettings();
    }

    // Views for the check-in instructions at the top
    private TextView instructionsTextView;

    // Bluetooth section views
    private View bluetoothCard;
    private ImageView bluetoothImageView;
    private TextView bluetoothTextView;
    private CoreButton turnOnBluetoothButton;
    private View bluetoothConfirmationView;
    private TextView bluetoothConfirmationText;
    private CoreButton bluetoothLearnMoreButton;

    // Exact alarm section views
    private View exactAlarmCard;
    private ImageView exactAlarmImageView;
    private TextView exactAlarmTextView;
    private CoreButton turnOnExactAlarmButton;
    private View exactAlarmConfirmationView;
    private TextView exactAlarmConfirmationText;
    private CoreButton exactAlarmLearnMoreButton;

    // Location section views
    private ImageView locationImageView;
    private TextView locationTextView;
    private CoreButton turnOnLocationButton;
    private View locationConfirmationLocationView;
    private TextView locationConfirmationLocationText;
    private View locationConfirmationPreciseView;
    private TextView locationConfirmationPreciseText;
    private View locationWarningLocationView;
    private TextView locationWarningLocationText;
    private View locationWarningPreciseView;
    private TextView locationWarningPreciseText;
    private CoreButton locationLearnMoreButton;

    /**
     * Made visible by updateLocationViews when the text provider's initial-permission rule holds,
     * and hidden again by onLocationPermissionResult once the user is back from settings.
     */
    private TextView locationAlwaysInstructionView;

    // Location always warning section views
    private LinearLayout locationAlwaysWarningContainer;
    private ImageView locationAlwaysWarningIcon;
    private TextView locationAlwaysWarningMessage;

    // Bottom action buttons
    private CoreButton enableButton;
    private CoreButton declineButton;

    /**
     * Creates a new instance of AppointmentArrivalPermissionsFragment.
     * @param userContext The user context containing theme and other information.
     * @return A new instance of AppointmentArrivalPermissionsFragment.
     */
    public static AppointmentArrivalPermissionsFragment newInstance(UserContext userContext) {
        // The user context travels in the arguments bundle under the key "userContext" so it
        // survives fragment recreation; getUserContext reads it back with the same key.
        AppointmentArrivalPermissionsFragment fragment = new AppointmentArrivalPermissionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("userContext", userContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Both host interfaces are optional; a host implementing neither still shows the screen,
        // but the matching fields stay null and their uses are skipped.
        if (context instanceof ComponentHost) {
            componentContainer = (ComponentHost)context;
        }

        if (context instanceof AppointmentArrivalCallbacks) {
            permissionListener = (AppointmentArrivalCallbacks)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up broadcast receiver for permission changes
        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts with a null or blank action are ignored, as are broadcasts arriving
                // after the fragment has detached, because every branch needs a context for its
                // refresh.
                if (!StringUtils2.isNullOrWhiteSpace(intent.getAction()) && AppointmentArrivalPermissionsFragment.this.getContext() != null) {
                    switch (intent.getAction()) {
                        // The custom action can arrive either as a system broadcast or as an
                        // in-process local broadcast, since the same receiver and filter are
                        // registered in both places.
                        case "epic.mychart.android.library.location.PermissionUpdated":
                        case LocationManager.PROVIDERS_CHANGED_ACTION:
                            updateLocationViews(false);
                            // A permission update may also affect the Bluetooth card
                            if ("epic.mychart.android.library.location.PermissionUpdated".equals(intent.getAction())) {
                                refreshBluetoothCard();
                            }
                            break;
                        // Delivered only when Bluetooth beacons are in use, because the filter
                        // adds this action only in that case.
                        case BluetoothAdapter.ACTION_STATE_CHANGED:
                            refreshBluetoothCard();
                            break;
                        // Exact alarm permission changes affect only the exact alarm card, so
                        // nothing else is redrawn here.
                        case AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED:
                            refreshExactAlarmCard();
                            break;
                    }
                }

            }
        };

        // The filter lists only actions the screen can react to: the Bluetooth state action is
        // added only when beacons are used, and the exact alarm action only from Android 12, where
        // that broadcast exists.
        IntentFilter permissionFilter = new IntentFilter("epic.mychart.android.library.location.PermissionUpdated");
        permissionFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);

        if (SessionUtil.isUsingBluetoothBeacons()) {
            permissionFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            permissionFilter.addAction(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, registration passes RECEIVER_NOT_EXPORTED, which limits delivery
            // to system broadcasts and the app's own; older versions use the overload without
            // flags.
            requireContext().registerReceiver(permissionReceiver, permissionFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(permissionReceiver, permissionFilter);
        }
        // Registering the same receiver again with LocalBroadcastManager lets in-process local
        // broadcasts of these actions reach it as well.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(permissionReceiver, permissionFilter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every view lookup below must finish before bindClickListeners, applyBranding,
        // updateTexts and the refresh calls run, since each of them uses these fields.
        View view = inflater.inflate(R.layout.wp_apt_arrival_permissions_fragment, container, false);

        instructionsTextView = view.findViewById(R.id.wp_instructions_text_view);

        // Bluetooth views
        bluetoothCard = view.findViewById(R.id.wp_bluetooth_card);
        bluetoothImageView = view.findViewById(R.id.wp_bluetooth_image_view);
        bluetoothTextView = view.findViewById(R.id.wp_bluetooth_text_view);
        turnOnBluetoothButton = view.findViewById(R.id.wp_turn_on_bluetooth_button);
        bluetoothConfirmationView = view.findViewById(R.id.wp_bluetooth_confirmation_view);
        bluetoothConfirmationText = view.findViewById(R.id.wp_bluetooth_confirmation_text_view);
        bluetoothLearnMoreButton = view.findViewById(R.id.wp_bluetooth_learn_more_button);

        // Exact alarm views
        exactAlarmCard = view.findViewById(R.id.wp_exact_alarm_card);
        exactAlarmImageView = view.findViewById(R.id.wp_exact_alarm_image_view);
        exactAlarmTextView = view.findViewById(R.id.wp_exact_alarm_text_view);
        turnOnExactAlarmButton = view.findViewById(R.id.wp_turn_on_exact_alarm_button);
        exactAlarmConfirmationView = view.findViewById(R.id.wp_exact_alarm_confirmation_view);
        exactAlarmConfirmationText = view.findViewById(R.id.wp_exact_alarm_confirmation_text_view);
        exactAlarmLearnMoreButton = view.findViewById(R.id.wp_exact_alarm_learn_more_button);

        // Location views
        locationImageView = view.findViewById(R.id.wp_location_image_view);
        locationTextView = view.findViewById(R.id.wp_location_text_view);
        turnOnLocationButton = view.findViewById(R.id.wp_turn_on_location_button);
        locationConfirmationLocationView = view.findViewById(R.id.wp_location_confirmation_view_location);
        locationConfirmationLocationText = view.findViewById(R.id.wp_location_confirmation_location_text_view);
        locationConfirmationPreciseView = view.findViewById(R.id.wp_location_confirmation_view_precise);
        locationConfirmationPreciseText = view.findViewById(R.id.wp_location_confirmation_precise_text_view);
        locationWarningLocationView = view.findViewById(R.id.wp_location_warning_view_location);
        locationWarningLocationText = view.findViewById(R.id.wp_location_warning_location_text_view);
        locationWarningPreciseView = view.findViewById(R.id.wp_location_warning_view_precise);
        locationWarningPreciseText = view.findViewById(R.id.wp_location_warning_precise_text_view);
        locationLearnMoreButton = view.findViewById(R.id.wp_location_learn_more_button);
        locationAlwaysInstructionView = view.findViewById(R.id.wp_location_always_permission_instruction_view);

        // Location always warning views
        locationAlwaysWarningContainer = view.findViewById(R.id.wp_location_always_permission_warning_container);
        locationAlwaysWarningIcon = view.findViewById(R.id.wp_location_always_permission_warning_icon);
        locationAlwaysWarningMessage = view.findViewById(R.id.wp_location_always_permission_warning_message);

        // Bottom buttons
        enableButton = view.findViewById(R.id.wp_enable_button);
        declineButton = view.findViewById(R.id.wp_decline_button);

        // Set up click listeners
        bindClickListeners();

        // Apply branding
        applyBranding(view);

        // Update texts
        updateTexts();

        // Initial update of views
        refreshBluetoothCard();

        refreshExactAlarmCard();

        // Only this first draw passes true as firstview to the text provider's visibility rules;
        // every later redraw from results, callbacks and broadcasts passes false.
        updateLocationViews(true);

        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy rather than when the view is destroyed because it was
        // registered in onCreate, so its lifetime matches the fragment's, not the view's.
        if (permissionReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(permissionReceiver);
                requireContext().unregisterReceiver(permissionReceiver);
            } catch (Exception e) {
                // Receiver was not registered or already unregistered
            }
        }
        super.onDestroy();
    }

    /**
     * Sets up click listeners for all buttons.
     */
    private void bindClickListeners() {
        // Bluetooth button click
        turnOnBluetoothButton.setOnClickListener(this::onTurnOnBluetoothClick);

        // Bluetooth learn more button click
        bluetoothLearnMoreButton.setOnClickListener(this::onBluetoothLearnMoreClick);

        // Turn on exact alarm button click
        turnOnExactAlarmButton.setOnClickListener(this::onTurnOnExactAlarmClick);

        // Exact alarm learn more button click
        exactAlarmLearnMoreButton.setOnClickListener(this::onExactAlarmLearnMoreClick);

        // Turn on location button click
        turnOnLocationButton.setOnClickListener(this::onTurnOnLocationClick);

        // Location learn more button click
        locationLearnMoreButton.setOnClickListener(this::onLocationLearnMoreClick);

        // Bottom action buttons
        enableButton.setOnClickListener(this::onEnableClick);
        declineButton.setOnClickListener(this::onDeclineClick);
    }

    @Nullable
    private UserContext getUserContext() {
        // Returns null when there are no arguments or the key is absent, for example when the
        // fragment was created without newInstance; every caller must handle null.
        UserContext ret = null;
        if ((getArguments() != null) && getArguments().containsKey("userContext")) {
            ret = getArguments().getParcelable("userContext");
        }
        return ret;
    }

    private void applyBranding(View rootView) {
        // With no user context, organization or theme, the screen keeps its layout defaults,
        // including the warning icon colour, because the black filter at the end is also skipped.
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            return;
        }

        IPETheme theme = getUserContext().getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        // getUserContext is read again on each call, each time from the arguments bundle; the same
        // branded tint is then applied to all three card icons by recolouring their drawables.
        rootView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

        Drawable locationDrawable = locationImageView.getDrawable();
        UiHelpers.colorifyDrawable(locationDrawable, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

        Drawable exactAlarmDrawable = exactAlarmImageView.getDrawable();
        UiHelpers.colorifyDrawable(exactAlarmDrawable, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

        Drawable bluetoothDrawable = bluetoothImageView.getDrawable();
        UiHelpers.colorifyDrawable(bluetoothDrawable, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

        locationAlwaysWarningIcon.setColorFilter(Color.BLACK);
    }

    /**
     * Updates all text elements using the text provider.
     */
    private void updateTexts() {
        // The screen title is set only when the host implements ComponentHost.
        if (this.componentContainer != null) {
            componentContainer.setComponentTitle(textProvider.getTitle(requireContext()));
        }

        // Instructions
        instructionsTextView.setText(textProvider.getInstructionsText(requireContext()));

        // Bluetooth section
        bluetoothTextView.setText(textProvider.getBluetoothTitle(requireContext()));
        bluetoothTextView.setTypeface(null, Typeface.BOLD);
        bluetoothTextView.setContentDescription(textProvider.getBluetoothAccessibilityTitle(requireContext()));
        turnOnBluetoothButton.setText(textProvider.getBluetoothPermissionText(requireContext()));
        bluetoothConfirmationText.setText(textProvider.getBluetoothConfirmationText(requireContext()));
        bluetoothLearnMoreButton.setText(textProvider.getLearnMoreButtonText(requireContext()));

        // Exact alarm section
        exactAlarmTextView.setText(textProvider.getExactAlarmTitle(requireContext()));
        exactAlarmTextView.setTypeface(null, Typeface.BOLD);
        turnOnExactAlarmButton.setText(textProvider.getExactAlarmButtonText(requireContext()));
        exactAlarmConfirmationText.setText(textProvider.getExactAlarmConfirmationText(requireContext()));
        exactAlarmLearnMoreButton.setText(textProvider.getLearnMoreButtonText(requireContext()));

        // Location section
        LocationUtil.LocationPermissionStatus locationStatus = LocationUtil.getLocationPermissionStatus(requireContext());
        locationTextView.setText(textProvider.getLocationTitle(requireContext()));
        locationTextView.setTypeface(null, Typeface.BOLD);
        locationAlwaysInstructionView.setText(textProvider.getLocationInstructionsText(requireContext()));
        locationAlwaysWarningMessage.setText(textProvider.getLocationWarningText(requireContext(), locationStatus));
        locationConfirmationLocationText.setText(textProvider.getLocationConfirmationText(requireContext()));
        locationConfirmationPreciseText.setText(textProvider.getPreciseLocationConfirmationText(requireContext()));
        locationWarningLocationText.setText(textProvider.getLocationErrorText(requireContext()));
        locationWarningPreciseText.setText(textProvider.getPreciseLocationErrorText(requireContext()));
        turnOnLocationButton.setText(textProvider.getLocationPermissionText(requireContext(), locationStatus));
        locationLearnMoreButton.setText(textProvider.getLearnMoreButtonText(requireContext()));

        // Bottom buttons
        enableButton.setText(textProvider.getEnableButtonText(requireContext()));
        declineButton.setText(textProvider.getDeclineButtonText(requireContext()));
    }

    /**
     * Updates location-related views based on current permission status.
     */
    private void updateLocationViews(boolean firstview) {
        // firstview is true only for the call from onCreateView; the same status value feeds every
        // rule below so the rows stay consistent with one another.
        LocationUtil.LocationPermissionStatus locationStatus = LocationUtil.getLocationPermissionStatus(requireContext());

        locationAlwaysWarningMessage.setText(textProvider.getLocationWarningText(requireContext(), locationStatus));
        turnOnLocationButton.setText(textProvider.getLocationPermissionText(requireContext(), locationStatus));

        // Hide all views by default
        locationAlwaysInstructionView.setVisibility(View.GONE);
        locationAlwaysWarningContainer.setVisibility(View.GONE);
        locationConfirmationLocationView.setVisibility(View.GONE);
        locationConfirmationPreciseView.setVisibility(View.GONE);
        locationWarningLocationView.setVisibility(View.GONE);
        locationWarningPreciseView.setVisibility(View.GONE);
        turnOnLocationButton.setVisibility(View.GONE);

        // Each rule is checked on its own, so several instruction, warning and confirmation rows
        // can be visible together; any row no rule selects stays hidden by the reset above.
        if (textProvider.shouldShowInitialPermissionAlert(firstview, locationStatus)) {
            locationAlwaysInstructionView.setVisibility(View.VISIBLE);
        }

        if (textProvider.shouldShowLocationServicePrompt(firstview, locationStatus)) {
            locationAlwaysWarningContainer.setVisibility(View.VISIBLE);
        }

        if (textProvider.shouldSkipLocationRequest(requireContext(), firstview, locationStatus)) {
            locationConfirmationLocationView.setVisibility(View.VISIBLE);
        }

        if (textProvider.shouldSkipBackgroundLocationRequest(requireContext(), firstview, locationStatus)) {
            locationConfirmationPreciseView.setVisibility(View.VISIBLE);
        }

        if (textProvider.shouldRequestLocationPermission(requireContext(), firstview, locationStatus)) {
            locationWarningLocationView.setVisibility(View.VISIBLE);
        }

        if (textProvider.shouldRequestBackgroundLocation(requireContext(), firstview, locationStatus)) {
            locationWarningPreciseView.setVisibility(View.VISIBLE);
        }

        // The turn-on button appears only while a required location permission is missing, and its
        // label was already set above for this same status.
        if (textProvider.isMissingRequiredPermission(locationStatus)) {
            turnOnLocationButton.setVisibility(View.VISIBLE);
        }

        // Always update the enable button's state
        updateEnableButton();
    }

    /** Refreshes the Bluetooth permission views and updates the enable button. */
    private void refreshBluetoothCard() {
        // Uses the same beacon check as updateEnableButton: when beacons are not used the card is
        // hidden and Bluetooth counts as met.
        if (!SessionUtil.isUsingBluetoothBeacons()) {
            // Hide the Bluetooth card when Bluetooth beacons are not used
            bluetoothCard.setVisibility(View.GONE);
        } else {
            bluetoothCard.setVisibility(View.VISIBLE);
            // Both the adapter and the permission must be on; for example, permission granted but
            // Bluetooth switched off gives false, so the button shows and the confirmation hides.
            boolean permissionGranted = LocationUtil.isBluetoothEnabled(requireContext()) && PermissionUtil.hasPermission(requireContext(), PermissionGroup.BLUETOOTH);

            if (permissionGranted) {
                bluetoothConfirmationView.setVisibility(View.VISIBLE);
                turnOnBluetoothButton.setVisibility(View.GONE);
            } else {
                // The label is set again each time the button is shown, so it always matches the
                // provider's current text.
                turnOnBluetoothButton.setText(textProvider.getBluetoothPermissionText(requireContext()));
                turnOnBluetoothButton.setVisibility(View.VISIBLE);
                bluetoothConfirmationView.setVisibility(View.GONE);
            }
        }
        // Runs even when the card is hidden, so the enable button still reflects the Bluetooth
        // result.
        updateEnableButton();
    }

    /** Refreshes the exact alarm permission views and updates the enable button. */
    private void refreshExactAlarmCard() {
        // The exact alarm permission exists from Android 12 on; on older versions the card is
        // hidden.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            // Hide the card before Android 12
            exactAlarmCard.setVisibility(View.GONE);
        } else {
            exactAlarmCard.setVisibility(View.VISIBLE);
            if (LocationUtil.canScheduleExactAlarms(requireContext())) {
                exactAlarmConfirmationView.setVisibility(View.VISIBLE);
                turnOnExactAlarmButton.setVisibility(View.GONE);
            } else {
                turnOnExactAlarmButton.setVisibility(View.VISIBLE);
                exactAlarmConfirmationView.setVisibility(View.GONE);
            }
        }

        // As with the Bluetooth card, the enable state is recomputed after every refresh of this
        // card.
        updateEnableButton();
    }

    /**
     * Updates the enable button's state based on current permission status.
     * Button is enabled only when all prerequisites are met.
     */
    private void updateEnableButton() {
        // Bit flags: 1 = Bluetooth, 2 = location, 4 = exact alarm
        int status = 0;
        LocationUtil.LocationPermissionStatus locationPermissionStatus = LocationUtil.getLocationPermissionStatus(requireContext());

        // Check location
        if (locationPermissionStatus == LocationUtil.LocationPermissionStatus.ALL_PREREQUISITE_MET) {
            status |= 2;
        }

        if (!SessionUtil.isUsingBluetoothBeacons() || (LocationUtil.isBluetoothEnabled(requireContext()) && PermissionUtil.hasPermission(requireContext(), PermissionGroup.BLUETOOTH))) {
            // Bluetooth counts as met when beacons are not used
            status |= 1;
        }

        if (LocationUtil.canScheduleExactAlarms(requireContext())) {
            status |= 4;
        }

        // For example, beacons unused (1) and location met (2) but exact alarms not allowed gives
        // 3: the provider receives 3 for the spoken description and the button stays disabled.
        // Only 7, which is 1, 2 and 4 together, enables it.
        enableButton.setContentDescription(textProvider.getAccessibilityMessage(requireContext(), status));
        enableButton.setDisabled(status != 7);
    }

    /**
     * Requests location and appropriate permissions.
     */
    private void requestLocationPermission() {
        LocationUtil.LocationPermissionStatus locationPermissionStatus = LocationUtil.getLocationPermissionStatus(requireContext());
        // Three paths: services off asks to turn them on, missing precise location goes straight
        // to the runtime request, and any other status goes through the disclosure and the app
        // settings screen from Android 11 on.
        if (locationPermissionStatus == LocationUtil.LocationPermissionStatus.MISSING_LOCATION_SERVICE) {
            requestLocationServices();
        } else if (locationPermissionStatus == LocationUtil.LocationPermissionStatus.MISSING_PRECISE_LOCATION_PERMISSION) {
            requestLocationPermissionFlow();
        } else {
            // From Android 11 on, show the prominent disclosure before opening the permission screen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // After the user completes the disclosure, the app settings screen opens instead
                // of a runtime dialog; dismissing the disclosure leaves every view unchanged.
                PermissionUtils.PermissionHelper.showProminentDisclosures(requireActivity(), PermissionProminentDisclosure.LOCATION.getPermissions(), false, new PermissionCallback() {
                    @Override
                    public void onCompleted() {
                        Intent intent = PermissionUtil.getAppSettingsIntent(requireContext());
                        locationPermissionLauncher.launch(intent);
                    }

                    @Override
                    public void onDismissed() {
                        // Do nothing
                    }
                });
            } else {
                requestLocationPermissionFlow();
            }
        }
    }

    /**
     * Requests Bluetooth permissions.
     */
    private void requestBluetoothPermission() {
        // A denied or cancelled request leaves the card as it was; it still updates later through
        // the receiver's Bluetooth state or permission broadcasts.
        PermissionUtil.requestPermission((MyChartActivity)getActivity(), PermissionGroup.BLUETOOTH, PermissionUtil.DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN,
                R.string.wp_permissions_location_error_title, R.string.wp_appointment_arrival_permissions_activity_bluetooth_error_android,false, new PermissionUtil.PermissionCallback() {

                    @Override
                    public void onPermissionGranted() {
                        refreshBluetoothCard();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // User declined to enable permission
                    }

                    @Override
                    public void onPermissionRequestCancelled() {
                        // User declined to enable permission
                    }

                    @Override
                    public void onServiceDisabled() {
                        // Ask the user to turn on Bluetooth
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The system enable-Bluetooth dialog's outcome returns to
                        // onBluetoothEnableResult, which redraws the card.
                        bluetoothEnableLauncher.launch(enableBtIntent);
                    }
        });

    }

    /**
     * Opens the system screen for granting the exact alarm permission.
     */
    private void openExactAlarmSettings() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            // Do nothing before Android 12
            return;
        }

        // No result is awaited here; the card is redrawn by the receiver's exact alarm branch when
        // the system sends its state change broadcast.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Handles permission checking and requesting.
     */
    private void requestLocationPermissionFlow() {
        // Returns without any feedback when the host is not the activity type that
        // PermissionUtil.requestPermission takes.
        if (!(getActivity() instanceof MyChartActivity)) {
            return;
        }

        int errorMessageId = R.string.wp_appointment_arrival_permissions_activity_location_error_android;

        // Use a different message from Android 12 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            errorMessageId = R.string.wp_appointment_arrival_permissions_activity_location_error_android_precise;
        }

        // Every outcome except a disabled service redraws the location views, so a denial or
        // cancellation still shows the latest status; a disabled service goes to
        // requestLocationServices instead.
        PermissionUtil.requestPermission((MyChartActivity)getActivity(), PermissionGroup.APPOINTMENT_ARRIVAL_LOCATION, PermissionUtil.DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN,
                R.string.wp_permissions_location_error_title, errorMessageId, false, new PermissionUtil.PermissionCallback() {

                    @Override
                    public void onPermissionGranted() {
                        // permission is granted
                        updateLocationViews(false);
                    }

                    @Override
                    public void onPermissionDenied() {
                        // User declined to enable permission
                        updateLocationViews(false);
                    }

                    @Override
                    public void onPermissionRequestCancelled() {
                        // User declined to enable permission
                        updateLocationViews(false);
                    }

                    @Override
                    public void onServiceDisabled() {
                        // Location services are off - ask to enable them
                        requestLocationServices();
                    }
                });
    }

    /**
     * Requests to turn on the location service.
     */
    private void requestLocationServices() {
        Context context = getContext();
        // When the account settings check refuses, this returns without starting a request or
        // redrawing anything.
        if (!AccountSettingsHelper.canRequestLocation(context, true)) {
            return;
        }
        // Only the unavailable and resolution callbacks affect the screen; a received location is
        // not used and causes no redraw.
        AppointmentReminderScheduler.getInstance(context).requestLocation(new LocationCallbacks() {
            @Override
            public void onLocationReceived(final Location location) {
            }

            @Override
            public void onLocationUnavailable() {
                updateLocationViews(false);
            }

            @Override
            public void onResolutionRequired(final ResolvableApiException e) {
                try {
                    // The resolution's IntentSender is wrapped for the launcher, whose result goes
                    // to onIntentSenderResult; if building or launching throws, this falls back to
                    // the unavailable path so the views are still redrawn.
                    IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(e.getResolution().getIntentSender()).build();
                    intentSenderLauncher.launch(intentSenderRequest);
                } catch (Exception sendException) {
                    // Launching the resolution failed; treat it as a failed request
                    onLocationUnavailable();
                }
            }

            @Override
            public void onLocationServicesUnavailable() {
                updateLocationViews(false);
            }
        });
    }

    /**
     * Saves the location setting and responds to callbacks.
     */
    private void saveLocationSetting() {
        // The flag is set before the save and is kept whatever the outcome, since every callback
        // ends in notifySettingChanged.
        LocationUtil.setArrivalMonitoringEnabled(true);

        // A server error, a failed save and a success are handled the same way, so accepting
        // always closes the activity with RESULT_OK.
        AccountSettingsHelper.saveDeviceSettings(ThisDevice.getDevice(), false, new AccountSettingsHelper.AccountSettingsCallback() {
            @Override
            public void OnServerError(ServiceError serviceError) {
                notifySettingChanged();
            }

            @Override
            public void onFailSave() {
                notifySettingChanged();
            }

            @Override
            public void onSave() {
                notifySettingChanged();
            }
        });
    }

    /**
     * Notifies about the location setting change.
     */
    private void notifySettingChanged() {
        // The local broadcast goes out only while the fragment still has a context; the scheduler
        // refresh and finish follow either way.
        Intent intent = new Intent("APPOINTMENT_ARRIVAL_SETTING_CHANGED");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }

        // Schedule an update
        AppointmentReminderScheduler.getInstance(getContext()).refresh();

        // Passing true reports acceptance to the listener and sets RESULT_OK.
        finishActivity(true);
    }

    /**
     * Declines the feature: closes right away if the user has disabled it,
     * otherwise saves the device settings first.
     */
    private void confirmArrivalSettings() {
        // A user-disabled feature needs no save, so the activity finishes at once; any other
        // status saves the device settings first.
        LocationUtil.ArrivalFeatureStatus featureStatus = LocationUtil.getArrivalFeatureStatus();

        if (featureStatus == LocationUtil.ArrivalFeatureStatus.FEATURE_USER_DISABLED) {
            finishActivity(false);
            return;
        }

        // Each callback finishes with false, so declining always ends with RESULT_CANCELED
        // regardless of the save outcome.
        AccountSettingsHelper.saveDeviceSettings(ThisDevice.getDevice(), false, new AccountSettingsHelper.AccountSettingsCallback() {
            @Override
            public void OnServerError(ServiceError serviceError) {
                finishActivity(false);
            }

            @Override
            public void onFailSave() {
                finishActivity(false);
            }

            @Override
            public void onSave() {
                finishActivity(false);
            }
        });
    }

    /**
     * Finishes the activity.
     */
    private void finishActivity(boolean appointmentReminderIsEnabled) {
        // Nothing happens once the fragment is detached, not even the listener call, so a save
        // callback that arrives late has no effect.
        Activity attachedActivity = getActivity();
        if (attachedActivity == null) {
            return;
        }

        // The listener learns the choice before the result is set and the activity finishes.
        if (permissionListener != null) {
            permissionListener.onReminderChoice(appointmentReminderIsEnabled);
        }

        attachedActivity.setResult(appointmentReminderIsEnabled ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        attachedActivity.finish();
    }

    /**
     * Shows the learn more alert.
     */
    private void showLearnMoreAlert(LearnMoreType learnMoreType) {
        // The empty value lasts only until the switch, which assigns a text for every enum value.
        String message = "";

        Context context = getContext();
        // Checked before the switch so the requireContext calls inside it cannot throw.
        if (context == null) {
            return;
        }

        switch (learnMoreType) {
            case LOCATION:
                message = textProvider.getLocationLearnMoreText(requireContext());
                break;
            case EXACT_ALARM:
                message = textProvider.getExactAlarmLearnMoreText(requireContext());
                break;
            case BLUETOOTH:
                message = textProvider.getBluetoothLearnMoreText(requireContext());
                break;
        }

        // The alert is built with the user context, which may be null, plus a single OK button
        // with no handler.
        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(context, getUserContext(), null, message, true);
        alertFragment.addOKButton(context, null);

        // Without a ComponentHost the alert is built but never displayed.
        if (componentContainer != null) {
            componentContainer.launchComponentFragment(alertFragment, NavigationType.ALERT);
        }
    }
}
