/*
 * Shown when an appointment reason cannot be booked in the app; it reads the reason stored in its
 * arguments under "REASON_KEY". If the reason's next action code is "A", it hides the call button
 * and shows the reason's script text. Otherwise the call button opens a confirm dialog with this
 * fragment as its handler. Confirming starts a phone-call intent to the reason's contact number
 * and finishes the activity. The Next button leads nowhere from here.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentReason;
import org.kp.m.commons.fragment.ConfirmDialogFragment;

public class NCalUnbookableApptFragment extends NCalAppointmentBaseFragment implements ConfirmDialogFragment.ConfirmActionHandler {

    /**
     * The reason goes into the argument bundle so that onCreateView, displayCallDialog and
     * alertConfirmed can each read it back later.
     */
    public static NCalUnbookableApptFragment newInstance(NCalAppointmentFragment parentFragment,
                                                         NCalAppointmentReason rules) {
        NCalUnbookableApptFragment mInstance = new NCalUnbookableApptFragment();
        mInstance.setParentFragment(parentFragment);
        Bundle args = new Bundle();
        args.putParcelable("REASON_KEY", rules);
        mInstance.setArguments(args);

        return mInstance;
    }

    @Nullable
    @Override
    @SuppressWarnings({"HardCodedStringLiteral"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appts_activity_fragment__ncal_unbookable_appt, container, false);

        getParentActivity().setTitle(R.string.appts_appointment_call_action_code_title);

        NCalAppointmentReason reason = getArguments().getParcelable("REASON_KEY");
        View callButton = view.findViewById(R.id.ncal_appointment_call_action_code_button);
        callButton.setOnClickListener(v -> handleCallButtonClick(v));

        // The code is trimmed before comparing, so a padded value such as " A " still hides the
        // call button.
        if (reason.getNextActionCode().trim().equals("A")) {
            callButton.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.ncal_appointment_call_action_code_text_view)).setText(reason.getScriptText());
        }

        // Next is enabled, but takeNextButtonAction returns null, so it does not advance the flow.
        getNCalCreateFragment().enableNextButton();

        return view;
    }

    private void handleCallButtonClick(View v) {
        displayCallDialog();
    }

    @Override
    public NCalNewAppointmentState takeNextButtonAction() {
        // User should not go to the next screen using the next button
        return null;
    }

    @Override
    public void alertConfirmed(int dialogId) {
        // The number is read again from the arguments rather than kept in a field.
        Intent intent = AppointmentIntents.buildIntentForPhoneCall(getArguments().
                <NCalAppointmentReason>getParcelable("REASON_KEY").getContactPhoneNumber());

        startActivity(intent);
        // Finishing the activity after starting the call leaves the appointment flow entirely.
        getActivity().finish();
    }

    /**
     * Denying only dismisses the dialog; the screen stays as it was.
     */
    @Override
    public void alertDenied() {
    }

    public void displayCallDialog() {
        String title = getResources().getString(R.string.appts_call) + " " +
                getArguments().<NCalAppointmentReason>getParcelable("REASON_KEY").getContactPhoneNumber();
        // The title joins the localized "call" text and the contact number with a space; 0 is
        // passed as the dialog id.
        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(R.string.appts_appointment_call_action_code_button_text, title, 0);
        // The create fragment is the target with request code 1, while this fragment receives the
        // confirm and deny callbacks.
        confirmDialog.setTargetFragment(getNCalCreateFragment(), 1);
        confirmDialog.setConfirmActionHandler(this);
        FragmentActivity fragmentActivity = getActivity();
        confirmDialog.show(fragmentActivity.getSupportFragmentManager(),
                "ALERT_CONFIRM_DIALOG_FRAGMENT_KEY");
    }
}
