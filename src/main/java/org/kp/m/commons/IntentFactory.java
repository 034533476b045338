/*
 * Static builders for the intents and confirmation dialogs used to move away from the current
 * screen. The dialogs for the in-app browser and for external URLs are built on ActionDialog.
 * Action-and-category intents are routed by a delegate extra. Explicit intents open app
 * activities, and system intents open settings, map navigation, the dialer, store listings and
 * calendar events. Most methods only return an intent for the caller to start.
 * createAndStartCalendarInviteIntent starts its own activity, and startFindDoctorActivity sends a
 * broadcast.
 */
package org.kp.m.commons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import org.kp.m.commons.activity.AppFeedbackActivity;
import org.kp.m.commons.activity.AppInformationActivity;
import org.kp.m.commons.activity.GenericAEMWebViewActivity;
import org.kp.m.commons.activity.MedicalEmergencyActivity;
import org.kp.m.commons.pushnotifications.PushNotificationInfo;
import org.kp.m.commons.util.ActionDialog;
import org.kp.m.widget.R;
import org.kp.m.core.intents.IntentSupport;

/**
 * This class contains helper methods to build Intents and start activities
 */

public abstract class IntentFactory {

    /**
     * Wraps an already built custom-tabs intent and its URL in a confirmation dialog with the
     * in-app browser title and message and continue and cancel buttons; this overload sets no
     * action listener.
     */
    public static ActionDialog buildCustomTabIntentWithDialog(Context context, CustomTabsIntent intent, String url) {

        return new ActionDialog.Builder(context).withCustomTabsIntent
                (intent, url)
                .setTitle(org.kp.m.widget.R.string.in_app_browser_alert_title)
                .setMessage(context.getString(org.kp.m.widget.R.string.in_app_browser_alert_message))
                .setPositiveText(R.string.continue_button_label)
                .setNegativeText(R.string.button_cancel)
                .build();
    }

    public static Intent buildIntentForDashboard() {
        // Dashboard intent that is not from login and carries no push notification.
        return buildIntentForDashboard(false, null);
    }

    public static Intent buildIntentForDashboard(boolean isLoginFlow, PushNotificationInfo notificationInfo) {
        Intent intent = new Intent();
        // Routing data is the action, the category and the delegate extra together;
        // startFindDoctorActivity uses the same action and category with another delegate.
        intent.setAction("org.kp.m.receiver.delegate.release");
        intent.addCategory("org.kp.m.receiver.main.release");
        intent.putExtra("delegate", "DASHBOARD");
        intent.putExtra("is_from_login", isLoginFlow);
        // isAfterLogin is true on every dashboard intent, even when is_from_login is false.
        intent.putExtra("isAfterLogin", true);
        // The notification extra is added only when one is given, so otherwise the key is absent.
        if (notificationInfo != null) {
            intent.putExtra("kp.intent.extra.push.notification.info", notificationInfo);
        }

        return intent;
    }

    /**
     * Same dialog as the three-argument overload, plus a listener for the button actions.
     */
    public static ActionDialog buildCustomTabIntentWithDialog(Context context, CustomTabsIntent intent, String url, ActionDialog.ActionListener listener) {

        return new ActionDialog.Builder(context).withCustomTabsIntent
                (intent, url)
                .setTitle(org.kp.m.widget.R.string.in_app_browser_alert_title)
                .setMessage(context.getString(org.kp.m.widget.R.string.in_app_browser_alert_message))
                .setPositiveText(R.string.continue_button_label)
                .setNegativeText(R.string.button_cancel)
                .setActionListener(listener)
                .build();
    }

    public static Intent buildIntentForAppFeedBack(Context context) {
        return new Intent(context, AppFeedbackActivity.class);
    }

    public static Intent buildIntentForAppInformation(Context context) {
        return new Intent(context, AppInformationActivity.class);
    }

    /**
     * Unlike the custom-tab dialogs, this one carries a plain ACTION_VIEW intent from
     * buildIntentForExternalUrl, with leave-app wording and allow and deny buttons.
     */
    public static ActionDialog buildIntentForExitAppDialog(Context context, String url) {
        return new ActionDialog.Builder(context)
                .withIntent(buildIntentForExternalUrl(url))
                .setTitle(org.kp.m.widget.R.string.external_intent_alert_title_leave_kp)
                .setMessage(context.getString(org.kp.m.widget.R.string.external_intent_alert_message_leave_kp))
                .setPositiveText(org.kp.m.widget.R.string.external_intent_allow_button)
                .setNegativeText(org.kp.m.widget.R.string.external_intent_deny_button)
                .build();
    }

    public static Intent buildIntentForExternalUrl(String url) {
        // Uri.parse does not check the string, so a malformed URL still produces an intent.
        Uri uriUrl = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uriUrl);
    }

    public static Intent buildIntentForGenericWebView(Context context, String url, String pageTitle, boolean isUserLogin,
                                                      boolean addClientInterception, boolean isGenericUrl, boolean isShouldShowDesignRefresh,
                                                      boolean isFileUploadSupported) {
        // Each argument goes under its own extra key, and all seven are always set, including
        // false booleans.
        Intent intent = new Intent(context, GenericAEMWebViewActivity.class);
        intent.putExtra("kp.intent.generic.web.view.url", url);
        intent.putExtra("kp.intent.generic.web.view.title", pageTitle);
        intent.putExtra("kp.intent.generic.web.view.user.login", isUserLogin);
        intent.putExtra("kp.intent.generic.web.view.user.interception", addClientInterception);
        intent.putExtra("kp.intent.generic.web.view.generic.url", isGenericUrl);
        intent.putExtra("kp.intent.generic.web.view.generic.shouldShowDesignRefresh", isShouldShowDesignRefresh);
        intent.putExtra("kp.intent.generic.web.view.file.upload", isFileUploadSupported);
        return intent;
    }

    public static Intent buildIntentForLocationPermission(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package URI, for example package:com.example.app, so the settings screen opens
        // on that app's details page.
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        return intent;
    }

    public static Intent buildIntentForLocationServices() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public static Intent buildIntentForMedicalEmergency(Context context) {
        return new Intent(context, MedicalEmergencyActivity.class);
    }

    /**
     * The address is appended URL-encoded.
     */
    public static Intent buildIntentForNavigation(String savedAddress) {
        // For example, 1 Main St becomes google.navigation:q=1%20Main%20St, for apps registered
        // for the google.navigation scheme.
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + Uri.encode(savedAddress)));
    }

    public static Intent buildIntentForPhoneCall(String trimmedPhoneNumber) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // The number is trimmed again whatever the parameter name says, so " 555 0100 " becomes
        // tel:555 0100; ACTION_DIAL opens the dialer with the number filled in and does not place
        // the call.
        dialIntent.setData(Uri.parse("tel:" + trimmedPhoneNumber.trim()));
        return dialIntent;
    }

    public static Intent buildIntentForPlayStoreListing(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // setPackage limits resolution to com.android.vending; without that package, no activity
        // matches.
        intent.setPackage("com.android.vending");
        return intent;
    }

    public static void createAndStartCalendarInviteIntent(long beginTime, boolean allDay, long endTime,
                                                          String title, String location, String description, Context context) {
        // ACTION_EDIT with the calendar event item type opens an event editor filled from these
        // extras, whose keys are the string values of CalendarContract's event fields; beginTime
        // and endTime are epoch milliseconds.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("allDay", allDay);
        intent.putExtra("endTime", endTime);
        intent.putExtra("title", title);
        intent.putExtra("eventLocation", location);
        intent.putExtra("description", description);

        // Checking first avoids ActivityNotFoundException from startActivity when no app handles
        // the intent; a long toast is shown instead.
        if (IntentSupport.isIntentSupported(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Cannot create Calendar event, no application installed", Toast.LENGTH_LONG).show();
        }
    }

    public static void startFindDoctorActivity(Context activityContext) {
        Intent intent = new Intent();
        intent.setAction("org.kp.m.receiver.delegate.release");
        intent.addCategory("org.kp.m.receiver.main.release");
        intent.putExtra("delegate", "FIND_DOCTOR");
        intent.putExtra("isFromRxTransferFlow", true);
        // Unlike the dashboard intent, which is returned to the caller, this one is broadcast at
        // once with the same action and category and the FIND_DOCTOR delegate.
        activityContext.sendBroadcast(intent);
    }
}
