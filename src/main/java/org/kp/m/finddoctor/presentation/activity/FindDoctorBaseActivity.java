/*
 * Shared base for the find-doctor screens, covering action bar items, navigation, analytics,
 * location permission and the doctor-selection dialogs. In onCreate the Dagger component is built
 * lazily and injected before the superclass runs, so every injected field is ready for the rest of
 * the lifecycle. The menu is rebuilt from the stored actionBarState each time onCreateOptionsMenu
 * runs, so subclasses call setActionBarState and then let the menu be recreated. Several
 * navigation helpers pass the selection-flow flags into the navigation command and then clear
 * FindDoctorCache's selection data. requestLocationsPermission and onRequestPermissionsResult are
 * paired through request code 1.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.analytics.TargetManager;
import org.kp.m.commons.ProgressDialogHandler;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.di.FindDoctorComponent;
import org.kp.m.finddoctor.di.FindDoctorComponentProvider;
import org.kp.app.navigation.NavigationDestination.BillingCommand;
import org.kp.app.navigation.NavigationDestination.AccountCommand.DashboardActivity;
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchDoctorDetail;
import org.kp.app.navigation.NavigationDestination.MessageDestination.LaunchCreateMessageScreen;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class FindDoctorBaseActivity extends BaseActivity implements FindDoctorComponentProvider {
    public FindDoctorComponent findDoctorComponent;
    @Inject
    public Navigator navigator;
    @Inject
    public TargetManager analyticsManager;
    @Inject
    public SessionManager userManager;
    @Inject
    public KaiserDeviceLog deviceLog;
    @Inject
    public KillSwitch killSwitchManager;
    @Inject
    public EntitlementRepository entitlementsManager;

    /**
     * Passed into the appointment and message navigation commands together with
     * isDoctorSelectionFlow.
     */
    public boolean isSelectionFlowChanged;
    /**
     * Kept so showDoctorSelectionDialog can detect an already-showing dialog and avoid stacking a
     * second one.
     */
    public ConfirmDialogFragment doctorSelectionDialog;

    /**
     * Static, so the value is shared by every instance of every subclass and survives moving from
     * one screen to the next.
     */
    public static boolean isDoctorSelectionFlow;

    protected static final String ALERT_CONFIRM_DIALOG_FRAGMENT_KEY = "ALERT_CONFIRM_DIALOG_FRAGMENT_KEY";
    public static final String DOCTOR_SELECTION_ERROR_RETRY = "DOCTOR_SELECTION_ERROR_RETRY";
    public static final String DOCTOR_SELECTIOn_FLOW_CANCEL = "DOCTOR_SELECTIOn_FLOW_CANCEL";

    /**
     * The menu is cleared first, so it holds at most one item: the one whose id equals
     * actionBarState. A state that matches none of the four cases leaves the menu empty.
     */
    @Override
    public void createActionBarStates(Menu menu, int actionBarState) {

        menu.clear();

        // Reset option, always show
        if (actionBarState == 32) {
            MenuItem resetMenuItem = menu.add(0, 32,
                    0, getString(R.string.find_doctor_action_bar_reset));
            resetMenuItem.setTitle(getResources().getString(R.string.find_doctor_action_bar_reset));
            MenuItemCompat.setShowAsAction(resetMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }

        // Disclaimer
        if (actionBarState == 9216) {
            MenuItem disclaimerMenuItem = menu.add(0, 9216,
                    0, "");
            disclaimerMenuItem.setIcon(org.kp.m.commons.R.drawable.ic_info_blue);
            MenuItemCompat.setShowAsAction(disclaimerMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            // With accessibility on, only a spoken description is set and the title stays the
            // empty string passed to add. With accessibility off, the title is set instead.
            if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
                setMenuItemDescription(disclaimerMenuItem, getResources().getString(R.string.ada_more_information_icon));
            } else {
                disclaimerMenuItem.setTitle(getResources().getString(R.string.find_doctor_action_bar_disclaimer));
            }
        }

        // Cancel option, always show
        if (actionBarState == 9728) {
            MenuItem resetMenuItem = menu.add(0, 9728,
                    0, getString(org.kp.m.commons.R.string.cancel));
            resetMenuItem.setTitle(getResources().getString(org.kp.m.commons.R.string.cancel));
            MenuItemCompat.setShowAsAction(resetMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }

        // Done option, shown if there is room
        if (actionBarState == 2048) {
            MenuItem doneMenuItem = menu.add(0, 2048,
                    0, getString(R.string.done_label));
            // Unlike the other three items, this one may overflow when space is short. It still
            // gets a content description so screen readers announce it.
            doneMenuItem.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
            setMenuItemDescription(doneMenuItem, getString(R.string.done_label));
        }
    }

    private void setMenuItemDescription(MenuItem menuItem, String title) {
        menuItem.setContentDescription(title);
    }

    public void dismissLoadingBox() {
        ProgressDialogHandler.hideProgressDialog(deviceLog);
    }

    @NonNull
    @Override
    public FindDoctorComponent getFindDoctorComponent() {
        // Built once per activity instance from the application-context core and navigation
        // components. Later calls, including the subclass's own inject, reuse the same instance.
        if (findDoctorComponent == null) {
            findDoctorComponent = FindDoctorComponent.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(this.getApplicationContext()))
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.getApplicationContext()))
                    .build();
        }
        return findDoctorComponent;
    }

    public boolean getUserShouldBeLoggedIn() {
        return checkLoginOnCreate;
    }

    public final void injectDependencies() {

        getFindDoctorComponent().inject(this);

    }

    /**
     * The session user's NCal flag is read at click time. The cached selection data is cleared
     * only after the navigation command has been built from the current flags.
     */
    public final void navigateToScheduleAppointment(boolean isGmwEnabled) {
        boolean isNCalUser = userManager.getUser().isNCalUser();
        navigator.performNavigation(this, new BillingCommand.LaunchAppointmentsList(isNCalUser, isGmwEnabled, true,
                isDoctorSelectionFlow, isSelectionFlowChanged, checkLoginOnCreate));
        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData();
    }

    public final void navigateToSearchType(String doctorType) {
        navigator.performNavigation(this, new LaunchCreateMessageScreen(doctorType, true, isDoctorSelectionFlow, isSelectionFlowChanged, checkLoginOnCreate,
                false, null, null, false , false));
    }

    public void navigateToDoctorSearch() {
        navigator.performNavigation(this, new DashboardActivity(null, false, false, true));
    }

    /**
     * Example: true opens the message screen for "Member Service", and false opens it for "Doctor
     * Office". The selection data is cleared in both cases.
     */
    public final void navigateFromMessageCenter(boolean isClickOnMemberService) {
        if (isClickOnMemberService) {
            navigateToSearchType("Member Service");
        } else {
            navigateToSearchType("Doctor Office");
        }
        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData();
    }

    /**
     * Example: linkName "map" records the event "link click: next-steps-map", with linkInfo_name
     * set to that same text and linkInfo_tap set to "1".
     */
    public void recordNextStepsLinkClick(String linkName) {
        String linkClick = "link click: next-steps-" + linkName;
        Map<String, String> data = new HashMap<>();
        data.put("linkInfo_name", linkClick);
        data.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent(linkClick, data);
    }

    public final void recordClickEvent(String linkName) {
        AnalyticsManager.INSTANCE.recordClickEvent(linkName);
    }

    public final void recordGeoSearchScreenView() {
        final Map<String, String> data = new HashMap<>();
        data.put("page_category_primaryCategory", "fdl");
        AnalyticsManager.INSTANCE.recordScreenView("fdl:doctor search:allow geo search", data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Defaults to true when the extra is absent. The value is later forwarded to the
        // navigation commands and to the doctor-detail launches.
        checkLoginOnCreate = getIntent().getBooleanExtra("isAfterLogin", true);

        // Injection and setTheme both happen before super.onCreate, so the superclass sees
        // populated fields and inflates views with the refresh theme.
        injectDependencies();

        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // actionMenu is stored so that other code can reach the menu that was just built.
        createActionBarStates(menu, actionBarState);
        actionMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    public void onMessageCenterTextsClick(boolean forMs) {
        navigateFromMessageCenter(forMs);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the code used by requestLocationsPermission. An empty grantResults array, as
        // happens when the request is interrupted, counts as a denial. Only the first entry, fine
        // location, decides the outcome.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recordClickEvent("fdl:doctor search:allow geo search");
            } else {
                recordClickEvent("fdl:doctor search:do not allow geo search");
            }
        }

        // Called for every request code, so permission requests from other parts of the screen
        // still reach their handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onScheduleAppointmentClick(boolean isGmwEnabled) {
        navigateToScheduleAppointment(isGmwEnabled);
    }

    public void recordDeviceLocationSettingsClickedEvent(String linkName) {
        AnalyticsManager.INSTANCE.recordClickEvent(linkName);
    }

    public void recordDeviceLocationSettingsView() {
        final Map<String, String> data = new HashMap<>();
        data.put("page_category_primaryCategory", "fdl");
        AnalyticsManager.INSTANCE.recordScreenView("fdl:doctor search:go to settings", data);
    }

    public void requestLocationsPermission() {
        // The geo-search screen view is recorded before the system prompt appears, and the user's
        // choice is recorded later in onRequestPermissionsResult.
        recordGeoSearchScreenView();
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                1);
    }

    /**
     * Differs from returnToDoctorDetailsFromConfirmationScreen only in the fifth constructor
     * argument, false here and true there. Both clear the cached selection data afterwards.
     */
    public void returnToDoctorDetails() {

        navigator.performNavigation(this, new LaunchDoctorDetail(null, true, 0, checkLoginOnCreate,
                false,  true , false));

        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData();
    }

    public void returnToDoctorDetailsFromConfirmationScreen() {

        navigator.performNavigation(this, new LaunchDoctorDetail(null, true, 0,
                checkLoginOnCreate, true, true, false));

        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData();
    }

    /**
     * Only stores the value. The menu changes when onCreateOptionsMenu runs again and passes it to
     * createActionBarStates.
     */
    @Override
    public void setActionBarState(int menu) {
        actionBarState = menu;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed. The raw number is also the dialog message.
     */
    public void showCallAlert(final String phoneNumber) {
        AlertDialog.Builder callAlert = new AlertDialog.Builder(this);
        callAlert.setMessage(phoneNumber)
                .setPositiveButton(getString(org.kp.m.commons.R.string.dialog_call), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                        startActivity(callIntent);
                    }
                })
                .setNegativeButton(getString(org.kp.m.commons.R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
        callAlert.show();
    }

    public void showDoctorSelectionDialog(String mType, ConfirmDialogFragment.ConfirmActionHandler mHandler) {
        // A dialog that is still attached or visible is left as it is, so repeated triggers do not
        // show duplicates.
        if (null != doctorSelectionDialog && (doctorSelectionDialog.isAdded() || doctorSelectionDialog.isVisible())) {
            return;
        }

        // A stale instance that is no longer attached is dismissed and dropped before a
        // replacement is built.
        if (null != doctorSelectionDialog && !doctorSelectionDialog.isVisible()) {
            doctorSelectionDialog.dismiss();
        }

        doctorSelectionDialog = null;
        // The type is matched case-insensitively. Retry uses resend/cancel buttons with code 101,
        // and flow cancel uses yes/no buttons with code 102.
        if (mType.equalsIgnoreCase(DOCTOR_SELECTION_ERROR_RETRY)) {
            doctorSelectionDialog = ConfirmDialogFragment.newInstance(R.string.find_doctor_selection_error_title, getResources().getString
                            (R.string.find_doctor_selection_error_msg),
                    R.string.resend, org.kp.m.commons.R.string.cancel, 101);
        } else if (mType.equalsIgnoreCase(DOCTOR_SELECTIOn_FLOW_CANCEL)) {
            doctorSelectionDialog = ConfirmDialogFragment.newInstance(R.string.find_doctor_cancel_selection_title, getResources().getString
                            (R.string.find_doctor_cancel_selection_message),
                    org.kp.m.commons.R.string.yes, org.kp.m.commons.R.string.no, 102);
        }
        if (doctorSelectionDialog != null) {
            doctorSelectionDialog.setConfirmActionHandler(mHandler);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(doctorSelectionDialog, ALERT_CONFIRM_DIALOG_FRAGMENT_KEY);
        // Allowing state loss means the commit does not throw if the dialog is requested after the
        // activity has saved its state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showLoadingBox() {
        ProgressDialogHandler.showProgressDialog(this);
    }

    @Override
    public void suppressDefaultScreenViewEvent(String eventName) {

        Map<String,String> data = new HashMap<>();
        data.put("kp_app_suppress_screen_view","true");
        setAnalyticsScreenName(eventName,data);
    }

}
