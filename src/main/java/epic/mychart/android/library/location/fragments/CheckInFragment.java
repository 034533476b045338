/*
 * Displays the result of an appointment arrival check-in and closes the hosting activity once the
 * user acts. A factory stores the check-in data and the server response in the fragment arguments.
 * populateContent reads them back, picks the image, title, prompt and button text from the arrival
 * status and the eCheckIn conditions, and wires the single button to completeCheckIn. The
 * completed flag links completeCheckIn to onDestroy: leaving without pressing the button still
 * sends the arrival status update, while pressing it leaves that work to completeCheckIn.
 * hasAnimated survives recreation through the saved instance state.
 */
package epic.mychart.android.library.location.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.appointments.Services.CheckInAppointmentResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.models.CheckInData;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.WebLoginHelper;

/**
 * Shows the next step after an appointment arrival check-in and offers eCheckIn when it is available.
 */
public class CheckInFragment extends AppointmentArrivalInfoFragment {

    /**
     * Whether the location-pin animation has already played. It is saved under hasAnimatedKey so a
     * recreated fragment shows only the final overlay image instead of replaying the animation.
     */
    private boolean hasAnimated = false;
    /**
     * Set when the button path in completeCheckIn runs, so onDestroy does not send the arrival
     * status update and broadcast a second time.
     */
    private boolean completed = false;

    /**
     * Builds the fragment with the parent's user-context arguments, plus the check-in data and
     * server response under the keys that getCheckInData and getCheckInResponse read back.
     */
    public static CheckInFragment newInstance(UserContext context, CheckInData checkInData, CheckInAppointmentResponse checkInAppointmentResponse){
        CheckInFragment rv = new CheckInFragment();
        Bundle bundle = AppointmentArrivalInfoFragment.createArguments(context);
        bundle.putParcelable("checkInData", checkInData);
        bundle.putParcelable("checkInResponse", checkInAppointmentResponse);
        rv.setArguments(bundle);
        return rv;
    }

    /**
     * getActivity returns null when the fragment is detached, and then there is nothing to finish.
     */
    private void finishActivity(){
        if (getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * The clicked view is not used; the outcome depends only on the eCheckIn decision captured
     * when the content was populated.
     */
    private void handleClick(boolean eCheckInEnabled, View v) {
        completeCheckIn(eCheckInEnabled);
    }

    /**
     * Marks the flow completed before anything else, so the onDestroy that follows finishing the
     * activity skips its fallback update.
     */
    private void completeCheckIn(boolean eCheckInEnabled){
        completed = true;
        // Even with eCheckIn enabled, missing check-in data or a detached context sends the flow
        // down the status-update branch instead of the deep link.
        if (eCheckInEnabled && getCheckInData() != null && getContext() != null) {
            final WPAPIActivityIdentifier activityIdentifier = new WPAPIActivityIdentifier.EcheckIn(getCheckInData()
                    .getCsn(), false);
            final String deepLinkUrl = activityIdentifier.deepLinkUrl();
            // The deep link carries the appointment csn inside the activity identifier and the
            // patient index as a query parameter; for example, patient index 2 adds
            // patientIndex=2.
            final DeepLink activityUrl = new DeepLink(deepLinkUrl).addQueryParam("patientIndex", String.valueOf(getCheckInData().getPatient().getPatientIndex()));
            DeepLinkHandler.executeDeepLink(getContext(), activityUrl);
        }
        else {
            // No eCheckIn: update arrival monitoring and notify listeners of the status change
            AppointmentLocationManager.dispatchUpdate(getContext());
            if (getActivity() != null) {
                Intent intent = new Intent("APPOINTMENT_ARRIVAL_STATUS_CHANGED");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
        // Both branches end here, so the screen is closed whichever path the button took.
        finishActivity();
    }

    /**
     * Without arguments there is nothing to show, so the host is asked to close this component and
     * null is returned, which populateContent answers by finishing the activity.
     */
    private CheckInData getCheckInData(){
        if (getArguments() == null){
            host.closeComponentFragment(getId());
            return null;
        }
        return getArguments().getParcelable("checkInData");
    }

    private CheckInAppointmentResponse getCheckInResponse(){
        if (getArguments() == null){
            host.closeComponentFragment(getId());
            return null;
        }
        return getArguments().getParcelable("checkInResponse");
    }

    /**
     * The screen depends on two inputs: the arrival status from the response, and whether eCheckIn
     * can be offered for this patient.
     */
    @Override
    public void populateContent() {
        CheckInData checkInData = getCheckInData();
        CheckInAppointmentResponse response = getCheckInResponse();
        if (checkInData == null || response == null){
            finishActivity();
            return;
        }

        @DrawableRes int overlayImgId;
        String title;
        String promptText;
        String button1String;
        String button2String = null;

        // eCheckIn is offered only when the server allows it, the patient's account has the
        // ECHECKIN value, mobile-optimized web is enabled and the status is not SIT_DOWN. A
        // SIT_DOWN response therefore never shows the eCheckIn prompt.
        boolean eCheckInEnabled = response.isECheckInAllowed() &&
                SessionUtil.hasAccountValue("ECHECKIN",
                        checkInData.getPatient().getPatientIndex()) &&
                WebLoginHelper.isMobileOptimizedWebEnabled() &&
                response.getArrivalStatus() != CheckInAppointmentResponse.ArrivalStatus.SIT_DOWN;
        String staticResponseText = null;
        // Every status other than SIT_DOWN takes the default branch with the extra-steps title and
        // the blue arrow overlay. SIT_DOWN shows the checked-in message with a green check.
        switch (response.getArrivalStatus()) {
            default:
                overlayImgId = R.drawable.bluearrow_with_shadow;
                title = getString(R.string.wp_appointment_arrival_next_step_extra_steps_title);
                if (eCheckInEnabled) {
                    // if the appointment has echeckin enabled
                    promptText = getString(R.string.wp_appointment_arrival_next_step_echeckin_message, CustomStrings.getString(getContext(), CustomStrings.StringType.ECHECKIN));
                    button1String = getString(R.string.wp_appointment_arrival_echeckin_yes, CustomStrings.getString(getContext(), CustomStrings.StringType.ECHECKIN));
                } else {
                    // if the appointment does not have echeckin enabled
                    promptText = getString(R.string.wp_appointment_arrival_nextstep_default_message);
                    button1String = getString(R.string.wp_generic_ok);
                }
                break;

            case SIT_DOWN:
                overlayImgId = R.drawable.greencheck_with_shadow;
                promptText = getString(R.string.wp_appointment_arrival_nextstep_checkedin_message);
                button1String = getString(R.string.wp_generic_ok);
                title = getString(R.string.wp_appointment_arrival_nextstep_title);
                break;
        }

        // A non-blank message from the server replaces whichever prompt the switch chose, while
        // the title and button text stay as chosen.
        staticResponseText = response.getResponseMessage();
        if (!StringUtils2.isNullOrWhiteSpace(staticResponseText)) {
            promptText = staticResponseText;
        }

        // Only the first button gets text; the second button text and the last argument are passed
        // as null.
        setPromptText(title, promptText, button1String, button2String, null);

        @DrawableRes int imageResId = R.drawable.calendar_with_shadow;
        setMainImage(imageResId);

        // On the first population the location pin animates into the overlay image. Later
        // populations, including after recreation, set the overlay directly.
        if (hasAnimated) {
            setOverlayImage(overlayImgId);
        } else {
            setImageWithAnimation(R.drawable.locationpin_with_shadow, overlayImgId);
            hasAnimated = true;
        }

        // The first button completes the check-in flow and closes the activity
        setButtonListeners(v -> {
            handleClick(eCheckInEnabled, v);
        }, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores hasAnimated only when the key is present, so a fresh start keeps it false and
        // the animation plays.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("hasAnimatedKey")) {
                hasAnimated = savedInstanceState.getBoolean("hasAnimatedKey");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving the screen without pressing the button still updates arrival monitoring and
        // broadcasts APPOINTMENT_ARRIVAL_STATUS_CHANGED, the same work the non-eCheckIn button
        // path does.
        if (!completed){
            AppointmentLocationManager.dispatchUpdate(getContext());
            if (getActivity() != null) {
                Intent intent = new Intent("APPOINTMENT_ARRIVAL_STATUS_CHANGED");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the animation flag under the key that onCreate reads.
        outState.putBoolean("hasAnimatedKey", hasAnimated);
    }
}
