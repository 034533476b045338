/*
 * A screen that lists reasons for cancelling an appointment and sends a cancel request for the
 * reason the user picks. onCreate copies the relation ID, contact ID, reason IDs, reason texts and
 * display details out of the intent extras into fields, then fills the detail labels and the
 * single-choice list. Tapping a row records the reason ID at that position and enables the cancel
 * button. The button sends the request; a confirmed cancellation removes the appointment from the
 * local store and opens the appointments list, while other outcomes show a dialog.
 * cancelDisposable is shared with onDestroy so any pending request is disposed when the screen is
 * destroyed.
 */
package org.kp.m.appts.epicappointmentcancel.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.R;
import org.kp.m.appts.data.local.CancelledAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentApi;
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelAppointment;
import org.kp.m.appts.presentation.AppointmentBaseActivity;
import org.kp.m.appts.util.EpicAppointmentsErrorMapper;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.IntentExtras;
import org.kp.mdk.log.KaiserDeviceLog;

public class EpicAppointmentReasonsForCancelActivity extends AppointmentBaseActivity implements AdapterView.OnItemClickListener {

    public ListView reasonsListView = null;
    /**
     * relationId, contactId and selectedReasonId stay null unless an extra or a row tap sets them,
     * and they are sent to the cancel call as is.
     */
    public String relationId = null;
    public String contactId = null;
    public String selectedReasonId = null;
    /**
     * cancelReasonIds and cancelReasonTexts are used as parallel arrays: the list shows
     * cancelReasonTexts, and onItemClick uses the tapped row's position to index cancelReasonIds.
     */
    public String[] cancelReasonIds = null;
    public String[] cancelReasonTexts = null;
    /**
     * The three injected fields are null until injectDependencies runs in onCreate.
     */
    @Inject
    public CancelledAppointmentStore localRepository;
    @Inject
    public AppointmentApi remoteRepository;
    @Inject
    public KaiserDeviceLog deviceLog;

    /**
     * Holds only the most recent cancel subscription, and stays null until the first tap on the
     * cancel button.
     */
    public Disposable cancelDisposable;

    /**
     * Cancelling an appointment: cancelAppointment() -> onCancelRequestStart() -> deleteIfCancelled(-)
     * -> handleCancelResponse(-) -> handleCancelSuccess(-) or showCancelError(-)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.appts_activity_epic_reason_for_cancel);

        getSupportActionBar().setTitle(getResources().getString(R.string.appts_appointments_reason_for_cancel_title));

        // Must run before the deviceLog.w call just below; otherwise deviceLog would still be null
        // there.
        injectDependencies();

        // A missing intent or missing extras is only logged, and setup carries on. In that case
        // each field read below keeps its null default.
        if (getIntent() == null || getIntent().getExtras() == null) {
            deviceLog.w("EpicAppointmentReasonsForCancelActivity", "No information about reasons was passed -- we're probably about to crash");
        }
        // Each extra is copied only when the IntentExtras check passes; otherwise the field keeps
        // its null default.
        if (IntentExtras.hasNonNullStringArrayExtra(getIntent(), "kp.intent.generic.epic.cancel_reasons_id")) {
            cancelReasonIds = getIntent().getExtras().getStringArray("kp.intent.generic.epic.cancel_reasons_id");
        }
        if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.epic.cancel_relation_id")) {
            relationId = getIntent().getExtras().getString("kp.intent.generic.epic.cancel_relation_id");
        }
        if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.epic.cancel_contact_id")) {
            contactId = getIntent().getExtras().getString("kp.intent.generic.epic.cancel_contact_id");
        }
        if (IntentExtras.hasNonNullStringArrayExtra(getIntent(), "kp.intent.generic.epic.cancel_reasons_text")) {
            cancelReasonTexts = getIntent().getExtras().getStringArray("kp.intent.generic.epic.cancel_reasons_text");
        }

        bindAppointmentDetails();

        reasonsListView = (ListView) findViewById(R.id.epic_appointment_cancel_reasons_list);
        // Single choice mode keeps exactly one row checked, which matches the single
        // selectedReasonId value.
        reasonsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        reasonsListView.setOnItemClickListener(this);

        // Without reason texts no adapter is set, so the list stays empty and no reason can be
        // chosen.
        if (cancelReasonTexts != null) {
            reasonsListView.setAdapter(new ArrayAdapter<String>(EpicAppointmentReasonsForCancelActivity.this, R.layout.appts_custom_single_list_item_single_choice, R.id.proxy_picker_row, cancelReasonTexts));
        }

        findViewById(R.id.epic_appointment_cancel_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends whatever selectedReasonId holds at that moment, which is still null if no
                // row has been tapped.
                cancelAppointment();
            }
        });
        trackScreenAnalytics();
    }

    @Override
    public void onDestroy() {
        // Disposing the latest request stops a delayed result from reaching handleCancelResponse
        // after the activity is gone. Earlier requests were already disposed in cancelAppointment.
        if (cancelDisposable != null) {
            cancelDisposable.dispose();
        }
        super.onDestroy();
    }

    public final void injectDependencies() {
        getAppointmentsComponent().inject(this);
    }

    /**
     * Each tap disposes any earlier request before starting a new one, so onDestroy only needs to
     * dispose the latest. doOnSubscribe shows progress as soon as the request is subscribed. delay
     * holds the result for 1000 ms and moves it off the main thread, so the local delete in map
     * runs there. observeOn then brings the result back to the main thread for the UI.
     */
    public final void cancelAppointment() {
        if (cancelDisposable != null) {
            cancelDisposable.dispose();
        }
        cancelDisposable = remoteRepository.cancelAppointment(relationId, contactId, selectedReasonId)
                .doOnSubscribe((disposable) -> onCancelRequestStart(disposable))
                .delay(1000, TimeUnit.MILLISECONDS)
                .map(this::deleteIfCancelled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataResult -> handleCancelResponse(dataResult));
    }

    /**
     * Called from doOnSubscribe. It signals the start of the background task so progress is shown
     * before the 1000 ms delay begins.
     */
    private void onCancelRequestStart(Disposable disposable) {
        broadcastTaskStart();
    }

    /**
     * Runs on the delay operator's scheduler, so the local delete stays off the main thread. Only
     * a Success whose CancelAppointment reports the appointment as cancelled triggers the delete;
     * errors and not-cancelled replies pass through untouched. The same result object is returned
     * for handleCancelResponse.
     */
    private DataResult deleteIfCancelled(DataResult dataResult) {
        if (dataResult instanceof DataResult.Success && ((CancelAppointment) ((DataResult.Success) dataResult).getData()).isAppointmentCancelled()) {
            localRepository.deleteCancelledAppointment(contactId, relationId);
        }
        return dataResult;
    }

    private void handleCancelResponse(DataResult dataResult) {
        // Finishing the task comes first, so progress ends for every outcome. A result that is
        // neither Error nor Success is dropped after this without any UI change.
        broadcastTaskFinished(null);
        if (dataResult instanceof DataResult.Error) {
            showCancelError(dataResult);
        } else if (dataResult instanceof DataResult.Success) {
            handleCancelSuccess(dataResult);
        }
    }

    public final void showCancelError(DataResult dataResult) {
        // RESULT_CANCELED tells the calling screen that nothing changed. The dialog text comes
        // from the error mapper for this DataResult.
        setResult(RESULT_CANCELED);
        displayErrorDialog(EpicAppointmentsErrorMapper.getEpicAppointmentsHttpError(dataResult, EpicAppointmentReasonsForCancelActivity.this));
    }

    /**
     * Re-reads the cancelled flag that deleteIfCancelled already checked. A true value means the
     * local delete has already happened by the time this runs on the main thread.
     */
    public final void handleCancelSuccess(DataResult dataResult) {
        CancelAppointment result = (CancelAppointment) ((DataResult.Success) dataResult).getData();

        if (result.isAppointmentCancelled()) {
            setResult(Activity.RESULT_OK);
            // The appointments list is opened with the cancel action set, and finish() then
            // removes this screen.
            Intent intent = AppointmentIntents.buildIntentForAppointmentsList(this, false, false);
            intent.setAction("org.kp.m.appts.epic.intent.action.cancel.appointment");
            startActivity(intent);
            finish();
        } else {
            // The server answered, but the appointment was not cancelled. The screen stays open,
            // so the user can pick a reason and try again.
            showCancelFailedDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the list rows built from cancelReasonTexts, so it indexes
        // cancelReasonIds as the parallel entry.
        selectedReasonId = cancelReasonIds[position];
        findViewById(R.id.epic_appointment_cancel_button).setEnabled(true);
    }

    /**
     * Each of the four extras defaults to an empty string when it is absent, then is formatted
     * into its label string resource. For example, a missing "with" extra still shows the "with"
     * label, just with an empty value.
     */
    public final void bindAppointmentDetails() {

        String appointmentFor = "";
        if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.epic.cancel_appt_for")) {
            appointmentFor = getIntent().getExtras().getString("kp.intent.generic.epic.cancel_appt_for");
        }
        appointmentFor = getString(R.string.appts_epic_appointment_reasons_for_cancelling_for_label, appointmentFor);

        String appointmentDate = "";
        if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.epic.cancel_appt_when")) {
            appointmentDate = getIntent().getExtras().getString("kp.intent.generic.epic.cancel_appt_when");
        }
        appointmentDate = getString(R.string.appts_epic_appointment_reasons_for_cancelling_when_label, appointmentDate);

        String appointmentWith = "";
        if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.epic.cancel_appt_with")) {
            appointmentWith = getIntent().getExtras().getString("kp.intent.generic.epic.cancel_appt_with");
        }
        appointmentWith = getString(R.string.appts_epic_appointment_reasons_for_cancelling_with_label, appointmentWith);

        String appointmentReason = "";
        if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.epic.cancel_appt_reason")) {
            appointmentReason = getIntent().getExtras().getString("kp.intent.generic.epic.cancel_appt_reason");
        }
        appointmentReason = getString(R.string.appts_epic_appointment_reasons_for_cancelling_reason_label, appointmentReason);

        TextView appointmentForLabel = findViewById(R.id.appointment_detail_for_label);
        TextView appointmentWhenLabel = findViewById(R.id.appointment_detail_when_label);
        TextView appointmentWithLabel = findViewById(R.id.appointment_detail_with_label);
        TextView appointmentReasonLabel = findViewById(R.id.appointment_detail_reason_label);

        appointmentForLabel.setText(appointmentFor);
        appointmentWhenLabel.setText(appointmentDate);
        appointmentWithLabel.setText(appointmentWith);
        appointmentReasonLabel.setText(appointmentReason);
    }


    /**
     * Shown only when the request succeeded but reported the appointment as not cancelled.
     */
    public final void showCancelFailedDialog() {
        MessageDialogFragment alertDialogFragment = MessageDialogFragment.newInstance(
                getResources().getString(R.string.appts_appointment_could_not_cancel),
                0);
        alertDialogFragment.show(getSupportFragmentManager(), "ALERT_DIALOG_FRAGMENT_KEY");
    }

    public final void trackScreenAnalytics() {
        // These variables, together with the screen name, are passed to the base activity's
        // analytics call.
        HashMap<String, String> customVarMap = new HashMap<String, String>();
        customVarMap.put("page_category_primaryCategory", "appointments");
        setAnalyticsScreenName("Reason for Cancelling", customVarMap);
    }

}
