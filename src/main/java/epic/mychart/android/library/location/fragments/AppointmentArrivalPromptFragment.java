/*
 * Asks the user whether to check in for an appointment whose CheckInData sits in the arguments
 * under "checkInData", beside the user context. populateContent validates that data, picks wording
 * for the signed-in patient or for another patient, and wires three buttons. Confirm sends a
 * check-in request to the server and then opens CheckInFragment or shows an error. The negative
 * button declines and calls AppointmentLocationManager.blacklistAppointment for the CSN, and the
 * neutral button snoozes or declines depending on whether geolocation is enabled. Each choice
 * records an event with AppointmentArrivalEventTracker and, where it applies, tells the static
 * CheckInListener of AppointmentLocationManager how the workflow ended.
 */
package epic.mychart.android.library.location.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.LoadingDialog;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAppointmentArrivalStatus;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.appointments.Services.CheckInAppointmentResponse;
import epic.mychart.android.library.appointments.Services.ServiceCallback;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.models.AppointmentArrivalEventTracker;
import epic.mychart.android.library.location.models.CheckInData;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public class AppointmentArrivalPromptFragment extends AppointmentArrivalInfoFragment {

    /**
     * The CheckInData goes into the same bundle that createArguments returns, so getUserContext
     * and getCheckInData read from one argument set.
     */
    public static AppointmentArrivalPromptFragment newInstance(UserContext userContext, CheckInData checkInData) {
        AppointmentArrivalPromptFragment fragment = new AppointmentArrivalPromptFragment();
        Bundle args = createArguments(userContext);
        args.putParcelable("checkInData", checkInData);
        fragment.setArguments(args);
        return fragment;
    }

    @StringRes
    @Override
    public int getAnnouncementResId() {
        return R.string.wp_appointment_arrival_checkin_announcement;
    }

    @Override
    public void populateContent() {
        final CheckInData checkInData = getCheckInData();
        // Each of these values is dereferenced below. When any is missing the activity is finished
        // and no text is set, but onCreateView still returns the inflated view.
        if (checkInData == null ||
            StringUtils2.isNullOrWhiteSpace(checkInData.getCsn()) ||
            checkInData.getAppointmentDate() == null ||
            checkInData.getPatient() == null ||
            getContext() == null) {
            //We don't have enough information to continue.  Don't crash.
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        // The negative "don't ask" button appears only when a monitored appointment exists and is
        // in its arrival window. Otherwise its label is null and setPromptText hides it.
        boolean hasMonitoredAppointments = checkInData.getMonitoredAppointment() != null && checkInData.getMonitoredAppointment().isInArrivalWindow();
        // Geolocation decides both the neutral label and what it does: when enabled the button
        // reads remind me later and snoozes, when disabled it is a plain no that declines.
        final boolean isGeofencingEnabled = checkInData.isGeolocationEnabled();

        String alertTitle = getString(R.string.wp_appointment_arrival_notification_title);
        String alertMessage;
        String alertPositiveButtonTitle;
        String alertNeutralButtonTitle;

        String patientIdentifier = checkInData.getPatient().getAccountId();
        // A blank formatted time selects the messages without a time below.
        String appointmentTime = DateUtil.formatDate(getContext(), checkInData.getAppointmentDate(), DateUtil.DateFormatType.TIME);


        // The appointment counts as the signed-in user's when the patient's account id matches the
        // session's, or when the patient is a self proxy. Otherwise the patient's nickname is
        // used, e.g. for another patient with a formatted time the message takes nickname and time
        // as two format arguments, and the yes button carries the nickname.
        if (SessionUtil.getAccountId().equals(patientIdentifier) || checkInData.getPatient().isSelfProxy()) {
            //The appt is for the authenticated user.
            if (!StringUtils2.isNullOrWhiteSpace(appointmentTime)) {
                //Show their appointment time.
                alertMessage = getString(R.string.wp_appointment_arrival_correct_time_dwell_message_long, appointmentTime);
            } else {
                //Go with the generic message.
                alertMessage = getString(R.string.wp_appointment_arrival_correct_time_dwell_message_long_no_time);
            }
            alertPositiveButtonTitle = getString(R.string.wp_appointment_arrival_alert_yes);

        } else {
            if (!StringUtils2.isNullOrWhiteSpace(appointmentTime)) {
                //Show their appointment time.
                alertMessage = getString(R.string.wp_appointment_arrival_correct_time_dwell_message_long_other, checkInData.getPatient().getNickname(), appointmentTime);
            } else {
                //Go with the generic message.
                alertMessage = getString(R.string.wp_appointment_arrival_correct_time_dwell_message_long_other_no_time, checkInData.getPatient().getNickname());
            }
            alertPositiveButtonTitle = getString(R.string.wp_appointment_arrival_alert_subject_yes, checkInData.getPatient().getNickname());
        }

        if (isGeofencingEnabled) {
            alertNeutralButtonTitle = getString(R.string.wp_appointment_arrival_remind_me_later_button);
        } else {
            alertNeutralButtonTitle = getString(R.string.wp_appointment_arrival_alert_no);
        }

        final String alertNegativeButtonTitle = hasMonitoredAppointments ? getString(R.string.wp_appointment_arrival_dont_ask_button) : null;

        setPromptText(alertTitle, alertMessage, alertPositiveButtonTitle, alertNegativeButtonTitle, alertNeutralButtonTitle);

        setMainImage(R.drawable.calendar_with_shadow);
        setOverlayImage(R.drawable.locationpin_with_shadow);

        // The neutral handler captures isGeofencingEnabled and passes it on as the snooze flag.
        // With geolocation on and an in-window monitored appointment, all three buttons show: yes,
        // don't ask and remind me later.
        setButtonListeners(this::onConfirmClick, this::onDeclineClick, v -> onResponseClick(isGeofencingEnabled, v));

        //Track that the visit prompt was shown.
        AppointmentArrivalEventTracker.Companion.recordEvent(requireContext(),
                AppointmentArrivalEventTracker.ArrivalEventType.VISIT_PROMPTED, checkInData.getCsn(), checkInData.getPatient().getPatientIndex(), checkInData.getSelfArrivalMechanism());
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * With no arguments, this also asks the host to close this fragment by its id and returns
     * null, which needs host to have been set in onAttach. populateContent, declineCheckIn and
     * respondToPrompt test the result for null. confirmCheckIn, launchResultFragment and the
     * check-in callbacks use it without a test, so they rely on the arguments being present.
     */
    private CheckInData getCheckInData() {
        if (getArguments() == null) {
            host.closeComponentFragment(getId());
            return null;
        }

        return getArguments().getParcelable("checkInData");
    }

    /**
     * Handles the negative "don't ask" button. It needs CSN, patient and context, and if any is
     * missing nothing happens and the activity stays open. The steps run in order: record
     * VISIT_DECLINED, tell the listener the workflow was cancelled, blacklist the CSN, then
     * finish.
     */
    private void declineCheckIn() {
        final CheckInData checkInData = getCheckInData();

        if (checkInData != null && checkInData.getCsn() != null && checkInData.getPatient() != null && getContext() != null) {
            AppointmentArrivalEventTracker.Companion.recordEvent(getContext(),
                    AppointmentArrivalEventTracker.ArrivalEventType.VISIT_DECLINED, checkInData.getCsn(), checkInData.getPatient().getPatientIndex(), checkInData.getSelfArrivalMechanism());

            //Notify the CheckIn workflow obersver, if there is one.
            AppointmentLocationManager.CheckInListener checkInListener = AppointmentLocationManager.getCheckInListener();
            if (checkInListener != null) {
                //The user chose not to go through the checkin process.
                checkInListener.didCancelCheckInWorkflow();
            }

            AppointmentLocationManager.blacklistAppointment(getContext(), getCheckInData().getCsn());
            finishActivity();
        }
    }


    private void confirmCheckIn() {
        // Only check-ins that were not started by the user notify the monitoring manager that
        // check-in has begun.
        if (!getCheckInData().isUserInitiated()) {
            AppointmentArrivalMonitoringManager.onCheckInStarted(getContext());
        }

        LoadingDialog.showLoadingIndicator(this);
        // Keeps this fragment instance across activity recreation while the request runs, so the
        // callback below still refers to the same fragment.
        setRetainInstance(true);
        // Captured before the request so the broadcasts in the error branch go through the
        // activity present when check-in began. It can be null.
        final FragmentActivity activity = getActivity();
        checkInAppointment(getCheckInData(), new ServiceCallback() {
            @Override
            public void onSuccess(String xmlResult) {
                // The home page feed is invalidated on every server answer, before the response is
                // parsed and whatever status it turns out to hold.
                IHomePageComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
                if (componentAPI != null) {
                    componentAPI.notifyFeedInvalidated(getContext());
                }

                LoadingDialog.dismissLoadingIndicator(AppointmentArrivalPromptFragment.this);
                try {
                    CheckInAppointmentResponse response = new CheckInAppointmentResponse();
                    response.parse(XmlParser.createParser(xmlResult), "CheckInAppointmentResponse");

                    // A server ERROR status keeps the screen open. The CSN joins the
                    // "wp_arrival_blacklist" preference set, the listener gets ERROR, an alert
                    // shows the server's message or a default, and two local broadcasts are sent.
                    // The activity is not finished in this branch.
                    if (response.getArrivalStatus() == CheckInAppointmentResponse.ArrivalStatus.ERROR) {
                        //Something went wrong; Add this csn to the blacklist
                        Set<String> set = PrefsStore.getStringSet("wp_arrival_blacklist");
                        set.add(getCheckInDataOf(AppointmentArrivalPromptFragment.this).getCsn());
                        PrefsStore.putStringSet("wp_arrival_blacklist", set);

                        //Notify the observer that the check in failed.
                        AppointmentLocationManager.CheckInListener checkInListener = AppointmentLocationManager.getCheckInListener();
                        if (checkInListener != null) {
                            checkInListener.didFinishCheckInWorkflow(WPAPIAppointmentArrivalStatus.ERROR);
                        }

                        //Show the error received.
                        String errorString = response.getErrorMessage();
                        // The default error text is used when the server's message is null or
                        // blank.
                        if (StringUtils2.isNullOrWhiteSpace(errorString)) {
                            errorString = getString(R.string.wp_appointment_arrival_check_in_error);
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                        alertDialogBuilder.setTitle(getString(R.string.wp_appointment_arrival_check_in_error_title))
                                .setMessage(errorString)
                                .setPositiveButton(getString(R.string.wp_generic_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                        //Send a broadcast so the appointment list has an opportunity to refresh.
                        if (activity != null) {
                            Intent intent = new Intent("epic.mychart.android.library.AppointmentListFragment.Broadcast_Refresh_Future_Appointments");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                            // Notify listeners that the arrival status changed.
                            Intent wpIntent = new Intent("APPOINTMENT_ARRIVAL_STATUS_CHANGED");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(wpIntent);
                        }
                    } else {
                        //Notify the observer of success.
                        AppointmentLocationManager.CheckInListener checkInListener = AppointmentLocationManager.getCheckInListener();
                        if (checkInListener != null) {
                            if (response.getArrivalStatus() == CheckInAppointmentResponse.ArrivalStatus.FRONT_DESK) {
                                checkInListener.didFinishCheckInWorkflow(WPAPIAppointmentArrivalStatus.SIGNED_IN);
                            } else if (response.getArrivalStatus() == CheckInAppointmentResponse.ArrivalStatus.SIT_DOWN) {
                                checkInListener.didFinishCheckInWorkflow(WPAPIAppointmentArrivalStatus.CHECKED_IN);
                            }
                        }

                        // Replaces this prompt with CheckInFragment, which receives the parsed
                        // response.
                        forwardCheckInResponse(AppointmentArrivalPromptFragment.this, response);
                    }
                } catch (XmlPullParserException | IOException e) {
                    //Notify the observer that we've failed.
                    AppointmentLocationManager.CheckInListener checkInListener = AppointmentLocationManager.getCheckInListener();
                    if (checkInListener != null) {
                        checkInListener.didFinishCheckInWorkflow(WPAPIAppointmentArrivalStatus.ERROR);
                    }

                    //"Reset" the MonitoringManager
                    AppointmentArrivalMonitoringManager.stopMonitoring(getContext(), getCheckInDataOf(AppointmentArrivalPromptFragment.this).getCsn());

                    boolean isFullyAuthenticated = WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
                    if (!isFullyAuthenticated) {
                        Toast.makeText(getContext(), R.string.wp_generic_servererror, Toast.LENGTH_LONG).show();
                    }

                    finishHostActivity(AppointmentArrivalPromptFragment.this);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                //Notify the observer that we've failed.
                AppointmentLocationManager.CheckInListener checkInListener = AppointmentLocationManager.getCheckInListener();
                if (checkInListener != null) {
                    checkInListener.didFinishCheckInWorkflow(WPAPIAppointmentArrivalStatus.ERROR);
                }

                LoadingDialog.dismissLoadingIndicator(AppointmentArrivalPromptFragment.this);

                //"Reset" the MonitoringManager
                AppointmentArrivalMonitoringManager.stopMonitoring(getContext(), getCheckInDataOf(AppointmentArrivalPromptFragment.this).getCsn());

                boolean isFullyAuthenticated = WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
                if (!isFullyAuthenticated) {
                    Toast.makeText(getContext(), R.string.wp_generic_servererror, Toast.LENGTH_LONG).show();
                }

                finishHostActivity(AppointmentArrivalPromptFragment.this);
            }
        });
    }

    /**
     * Neutral button handler; shouldSnooze is the geolocation flag captured in populateContent.
     */
    private void onResponseClick(boolean shouldSnooze, View v) {
        //The neutral button.
        respondToPrompt(shouldSnooze);
    }

    /**
     * Needs CSN, patient and context, like declineCheckIn, and otherwise does nothing. The snooze
     * path registers a snooze for the monitored appointment and records VISIT_SNOOZED without
     * telling the listener. The other path tells the listener the workflow was cancelled and
     * records VISIT_DECLINED. Neither path blacklists the CSN, and both finish the activity.
     */
    private void respondToPrompt(boolean inResponseToSnooze) {

        final CheckInData checkInData = getCheckInData();
        if (checkInData != null && checkInData.getCsn() != null && checkInData.getPatient() != null && getContext() != null) {
            AppointmentArrivalEventTracker.ArrivalEventType eventType = AppointmentArrivalEventTracker.ArrivalEventType.VISIT_DECLINED;

            if (inResponseToSnooze) {
                //Register a snooze
                AppointmentArrivalMonitoringManager.snooze(getContext(), getCheckInData().getMonitoredAppointment());
                eventType = AppointmentArrivalEventTracker.ArrivalEventType.VISIT_SNOOZED;
            } else {
                //Notify the CheckIn workflow observer that the user declined to check in.
                AppointmentLocationManager.CheckInListener checkInListener = AppointmentLocationManager.getCheckInListener();
                if (checkInListener != null) {
                    //The user chose not to go through the checkin process.
                    checkInListener.didCancelCheckInWorkflow();
                }
            }

            AppointmentArrivalEventTracker.Companion.recordEvent(getContext(),
                    eventType, checkInData.getCsn(), checkInData.getPatient().getPatientIndex(), checkInData.getSelfArrivalMechanism());

            finishActivity();
        }
    }

    /**
     * REPLACEMENT navigation swaps this prompt for the result screen, which needs host to be set.
     */
    private void launchResultFragment(CheckInAppointmentResponse response) {
        CheckInFragment fragment = CheckInFragment.newInstance(getUserContext(), getCheckInData(), response);
        host.launchComponentFragment(fragment, NavigationType.REPLACEMENT);
    }

    /**
     * Static, so a check-in can be sent without this fragment. Server success and error are
     * forwarded as onSuccess and onFailure, and a null callback drops the result.
     */
    public static void checkInAppointment(CheckInData checkInData, final ServiceCallback callback) {
        CustomAsyncTask request = new CustomAsyncTask<>(new ResponseCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ServiceError serviceError) {
                if (callback != null) {
                    callback.onFailure(serviceError);
                }
            }
        });

        request.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);
        String soapUrl = "Visits/CheckInAppointment";

        try {
            // buildCheckInRequest runs before execute, so an IOException while writing the XML is
            // reported synchronously through onFailure and no request is sent.
            request.execute(soapUrl, buildCheckInRequest(checkInData));

        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(new ServiceError(e));
            }
        }
    }

    //Composes the XML for the check in request.
    private static String buildCheckInRequest(CheckInData checkInData) throws IOException {
        // Writes a CheckInAppointmentRequest element with CSN, PatientIndex and
        // SelfArrivalMechanism children in the request's service namespace. The patient must be
        // non-null, since its index is read without a check.
        XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2017_Service);
        builder.startDocument();

        builder.startElement("CheckInAppointmentRequest");

        // A null CSN is written as an empty element rather than being left out.
        builder.addElement("CSN", checkInData.getCsn() == null ? "" : checkInData.getCsn());
        builder.addElement("PatientIndex", String.valueOf(checkInData.getPatient().getPatientIndex()));
        String checkInSource = "1";//Default

        // User-initiated takes precedence over beacons. Both flags true still gives "3", beacons
        // alone give "2" and neither gives "1".
        if (checkInData.isUserInitiated()) {
            //The user initiated check in.
            checkInSource = "3";
        } else if (checkInData.isBluetoothBeacons()) {
            //The check in was prompted by bluetooth
            checkInSource = "2";
        }
        builder.addElement("SelfArrivalMechanism", checkInSource);
        builder.endElement("CheckInAppointmentRequest");

        builder.endDocument();
        return builder.toString();
    }

    private void onDeclineClick(View v) {
        declineCheckIn();
    }

    private void onConfirmClick(View v) {
        confirmCheckIn();
    }

    /**
     * This and the two static helpers below let the anonymous ServiceCallback in confirmCheckIn
     * reach private members of the fragment.
     */
    public static void forwardCheckInResponse(AppointmentArrivalPromptFragment fragment, CheckInAppointmentResponse response) {
        fragment.launchResultFragment(response);
    }

    public static void finishHostActivity(AppointmentArrivalPromptFragment fragment) {
        fragment.finishActivity();
    }

    public static CheckInData getCheckInDataOf(AppointmentArrivalPromptFragment fragment) {
        return fragment.getCheckInData();
    }

}
