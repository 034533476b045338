/*
 * Runs a one-shot cancel flow. onCreate reads the appointment and the direct flag into fields and
 * shows a Yes/No prompt. Yes calls cancel(), which sends a cancelAppointment XML request through
 * CustomAsyncTask. Success goes to onCancelled, which sets the answer and finishes. A failed call
 * or a failed build goes to showError, whose dialog finishes the activity when it closes. The
 * fields are set only in onCreate and are read by the later steps.
 */
package epic.mychart.android.library.appointments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Cancels an appointment after the patient confirms: directly, or (where the organization only
 * takes requests) by sending a cancellation request. It answers its caller with 101 and the
 * cancelled CSN for a direct cancel, 102 for a sent request, and RESULT_CANCELED otherwise; every
 * answer carries an Intent.
 */
public class CancelAppointmentActivity extends AppCompatActivity {
    /**
     * Extra keys shared by createIntent and onCreate.
     */
    static final String EXTRA_APPOINTMENT = "epic.mychart.android.library.appointments.CancelAppointmentActivity#appointment";
    static final String EXTRA_DIRECT = "epic.mychart.android.library.appointments.CancelAppointmentActivity#direct";
    /**
     * Local broadcast sent after a direct cancel of an appointment whose just-scheduled details
     * are set.
     */
    static final String BROADCAST_CLEAR_JUST_SCHEDULED = "epic.mychart.android.library.CancelAppointmentActivity.Broadcast_clear_just_scheduled";

    @Nullable
    private Appointment appointment;
    private boolean direct;

    /**
     * @param direct true to cancel the appointment, false to send a cancellation request
     */
    public static Intent createIntent(@NonNull Context context, @NonNull Appointment appointment, boolean direct) {
        return new Intent(context, CancelAppointmentActivity.class)
                .putExtra(EXTRA_APPOINTMENT, appointment)
                .putExtra(EXTRA_DIRECT, direct);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appointment = getIntent().getParcelableExtra(EXTRA_APPOINTMENT);
        direct = getIntent().getBooleanExtra(EXTRA_DIRECT, false);
        // Sets the default answer before anything else, so a missing appointment, a No, or a
        // failed cancel all reach the caller as RESULT_CANCELED with an empty Intent. Later
        // setResult calls replace it.
        setResult(RESULT_CANCELED, new Intent());
        if (appointment == null) {
            finish();
            return;
        }
        DialogHelper.showActionAlert(this, R.string.wp_future_appointments_cancel_appointment_button_title,
                direct ? R.string.wp_appointment_cancel_confirm_message : R.string.wp_appointment_cancellation_request_prompt,
                R.string.wp_generic_yes, R.string.wp_generic_no, new DialogHelper.AlertDialogActionListener() {
                    // Tells onDismiss whether Yes was tapped. A dismiss that follows Yes must
                    // leave the activity open so the request's callback can set the answer and
                    // finish.
                    private boolean confirmed;

                    @Override
                    public void onPositiveButton(DialogInterface dialog, int which) {
                        confirmed = true;
                        cancel();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!confirmed) {
                            finish();
                        }
                    }
                });
    }

    private void cancel() {
        // Final local for the callbacks to capture. It is non-null here, because onCreate finished
        // early on a null appointment.
        final Appointment appt = appointment;
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                onCancelled(appt);
            }

            @Override
            public void onError(ServiceError serviceError) {
                showError();
            }
        });
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
        try {
            XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            requestBuilder.startDocument();
            requestBuilder.startElement("CancelAppointmentRequest");
            requestBuilder.addElement("Csn", appt.getCsn());
            // The inverse of direct: false for a direct cancel, true for a cancellation request.
            requestBuilder.addElement("IsRequest", Boolean.toString(!direct));
            requestBuilder.addElement("IsExternal", Boolean.toString(appt.isExternalOrganization()));
            // OrgID is sent only when the appointment carries organization info.
            if (appt.getOrganizationInfo() != null) {
                requestBuilder.addElement("OrgID", appt.getOrganizationInfo().getOrganizationID());
            }
            requestBuilder.endElement("CancelAppointmentRequest");
            requestBuilder.endDocument();
            // The request runs for the local user index of the current session.
            task.execute("cancelAppointment", requestBuilder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            showError();
        }
    }

    private void onCancelled(@NonNull Appointment appt) {
        // A sent request answers 102 with an empty Intent and no CSN list.
        if (!direct) {
            setResult(102, new Intent());
            finish();
            return;
        }
        ArrayList<String> cancelled = new ArrayList<>();
        cancelled.add(appt.getCsn());
        // For example, directly cancelling CSN 123 answers 101 with extras_isDirCancel true and
        // extras_canceled_appts holding just [123].
        setResult(101, new Intent().putExtra("extras_isDirCancel", true).putStringArrayListExtra("extras_canceled_appts", cancelled));
        JustScheduledDetails justScheduled = appt.getJustScheduledDetails();
        // Listeners are told only when the details exist and report just-scheduled; the answer is
        // set either way before finishing.
        if (justScheduled != null && justScheduled.getJustScheduled()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_CLEAR_JUST_SCHEDULED));
        }
        finish();
    }

    private void showError() {
        // Both button texts are 0. However the dialog closes, onDismiss finishes the activity,
        // leaving the RESULT_CANCELED set in onCreate.
        DialogHelper.showDialog(this, R.string.wp_appointment_error_cancel_alert_title, R.string.wp_appointment_error_cancel_alert_message,
                0, 0, true, new DialogHelper.AlertDialogDismissListener() {
                    @Override
                    public void onPositiveButton(DialogInterface dialog, int which) {
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
    }
}
