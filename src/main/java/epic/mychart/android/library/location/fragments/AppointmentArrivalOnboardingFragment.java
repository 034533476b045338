/*
 * Shows the first-run screen for appointment arrival, offering a begin button and a decline button
 * with no negative button. Begin turns on arrival monitoring and drills down to the permissions
 * screen on the same host. Decline saves the device settings and, whatever the outcome, notifies
 * the AppointmentArrivalCallbacks listener and closes the activity with RESULT_CANCELED.
 */
package epic.mychart.android.library.location.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.UserContext;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.location.interfaces.AppointmentArrivalCallbacks;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;

public class AppointmentArrivalOnboardingFragment extends AppointmentArrivalInfoFragment {
    /**
     * Set only when the attaching activity implements AppointmentArrivalCallbacks. When it is
     * null, finishWithResult skips the notification.
     */
    private AppointmentArrivalCallbacks listener;

    public static AppointmentArrivalOnboardingFragment newInstance(UserContext userContext) {
        AppointmentArrivalOnboardingFragment fragment = new AppointmentArrivalOnboardingFragment();
        Bundle args = createArguments(userContext);
        fragment.setArguments(args);
        return fragment;
    }

    @StringRes
    @Override
    public int getAnnouncementResId() {
        return R.string.wp_appointment_arrival_onboarding_announcement;
    }

    @Override
    public void populateContent() {
        // Falls back to the session-wide brand name when the arguments carry no user context or
        // organization.
        String orgNickname = (getUserContext() != null && getUserContext().getOrganization() != null)
                ? getUserContext().getOrganization().getMyChartBrandName() : SessionUtil.getBrandName();

        String title = getString(R.string.wp_appointment_arrival_onboarding_activity_title);
        String description = getString(R.string.wp_appointment_arrival_onboarding_activity_explanation, orgNickname);
        String positiveButton = getString(R.string.wp_appointment_arrival_begin_button);
        // A null label makes setPromptText hide the negative button, and the matching null
        // listener below leaves it without a handler.
        String negativeButton = null;
        String neutralButton = getString(R.string.wp_appointment_arrival_decline_button);

        setPromptText(title, description, positiveButton, negativeButton, neutralButton);
        setMainImage(R.drawable.appointmentarrival_onboardingimage);
        setButtonListeners(this::onBeginClick, null, this::onDeclineClick);
    }

    /**
     * Returns without notifying the listener when the fragment is no longer attached to an
     * activity. Otherwise the listener hears the choice before the result is set and the activity
     * finishes, e.g. succeeded false gives onReminderChoice(false) and then RESULT_CANCELED.
     */
    private void finishWithResult(boolean succeeded) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (listener != null) {
            listener.onReminderChoice(succeeded);
        }

        activity.setResult(succeeded ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }

    private void showPermissionsScreen() {
        // Without a ComponentHost the next screen cannot be pushed, so a begin click then only
        // enables monitoring.
        if (this.host == null) {
            return;
        }

        AppointmentArrivalPermissionsFragment fragment = AppointmentArrivalPermissionsFragment.newInstance(this.getUserContext());
        this.host.launchComponentFragment(fragment, NavigationType.DRILLDOWN);
    }

    private void updateAccountSettings() {
        // Each callback, a successful save included, completes with false, so declining always
        // ends the activity with RESULT_CANCELED.
        AccountSettingsHelper.AccountSettingsCallback callback = new AccountSettingsHelper.AccountSettingsCallback() {
            @Override
            public void OnServerError(ServiceError error) {
                completeFromCallback(AppointmentArrivalOnboardingFragment.this, false);
            }

            @Override
            public void onFailSave() {
                completeFromCallback(AppointmentArrivalOnboardingFragment.this, false);
            }

            @Override
            public void onSave() {
                completeFromCallback(AppointmentArrivalOnboardingFragment.this, false);
            }
        };
        AccountSettingsHelper.saveDeviceSettings(ThisDevice.getDevice(), false, callback);
    }

    private void onBeginClick(View v) {
        // Monitoring is enabled before the permissions screen appears, and the activity is left
        // open for that next step.
        LocationUtil.enableArrivalMonitoring();
        showPermissionsScreen();
    }

    private void onDeclineClick(View v) {
        updateAccountSettings();
    }

    /**
     * Static bridge that lets the anonymous settings callback reach the private finishWithResult.
     */
    public static void completeFromCallback(AppointmentArrivalOnboardingFragment fragment, boolean succeeded) {
        fragment.finishWithResult(succeeded);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Runs the base onAttach first, as its contract requires, so host is stored and the
        // toolbar hidden before the listener is captured.
        super.onAttach(context);

        //Access to the feature's listener.
        if (context instanceof AppointmentArrivalCallbacks) {
            this.listener = (AppointmentArrivalCallbacks)context;
        }
    }
}
