/*
 * Walks the user down a tree of visit reasons, one level per request. fetchPurposeScripts starts a
 * background task with the session details, the current scriptId and the last chosen reason code;
 * a non-empty response opens a new ReasonForVisitFragment2 in this fragment's child container, and
 * an empty one offers a not-available dialog. reasonLevel and scriptIdsByLevel track how deep the
 * user is and which script each level came from, so backButtonPressed can pop a level and restore
 * its scriptId. setSelectedReason, called with the chosen reason, copies its details into the
 * create flow, and takeNextButtonAction uses its action code to choose between an unbookable
 * screen, another level or date and time search. A cancellable spinner is shown during each fetch.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.Manifest;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetPurposeScriptsResponseTask;
import org.kp.m.appts.data.http.ncal.NCALSessionInfo;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentReason;
import org.kp.m.appts.model.appointments.ncal.PurposeScriptsResponse;
import org.kp.m.appts.presentation.activity.ncal.NCalAppointmentActivity_CreateAppointment;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.commons.fragment.ProgressDialogFragment;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class ReasonForVisitFragment extends NCalAppointmentBaseFragment implements RequestCallback, ProgressDialogFragment.CancelListener, ConfirmDialogFragment.ConfirmActionHandler {
    public static String LOG_TAG = "Appointments:NCalAppointmentFragment_ReasonForVisit";
    /**
     * 0 before the first list is shown; showScripts adds one and backButtonPressed takes one away.
     */
    public int reasonLevel = 0;
    /**
     * Script id sent with the next fetch, taken from the latest response or restored on back.
     */
    public String scriptId = null;
    /**
     * Response code of the last chosen reason, sent with each fetch.
     */
    public String selectedReasonCode = null;
    /**
     * Maps each level to the scriptId that was current when that level was shown.
     */
    public SparseArray scriptIdsByLevel = new SparseArray();
    /**
     * Next-action codes that lead to the unbookable screen instead of booking.
     */
    public String[] unbookableActionCodes = new String[]{"A", "I", "M"};
    public ConfirmDialogFragment alertDialog;
    /**
     * Kept so onCancel can cancel the request in progress.
     */
    public AppointmentsNCALGetPurposeScriptsResponseTask purposeScriptsTask = null;
    public int alertRequestCode = 2132;

    @Inject
    public KaiserDeviceLog logger;

    public final void trackScreenView() {
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("page_category_primaryCategory", "appointments");
        AnalyticsManager.INSTANCE.recordScreenView("Reason for Visit", contextData);
    }

    /**
     * The task runs on a thread pool and reports back through the RequestCallback methods below;
     * the spinner and the disabled next button stay until one of them runs.
     */
    public final void fetchPurposeScripts(AppointmentsNCALGetPurposeScriptsResponseTask.ScriptsCallType callType) {
        showLoadingBox();
        disableNextButton();

        NCALSessionInfo sessionInfo = getNCalCreateFragment().getSessionInfo();
        purposeScriptsTask = new AppointmentsNCALGetPurposeScriptsResponseTask(getActivity(), this, sessionInfo, getNCalCreateFragment().getMRN(), getNCalCreateFragment().getContextId(), getNCalCreateFragment().getUserIdentity(), callType, scriptId, selectedReasonCode, getNCalCreateFragment().getFacilityId(), buildConfiguration.getEnvironmentConfiguration(), logger);
        purposeScriptsTask.executeOnThreadPool();
    }

    public final void showScripts(PurposeScriptsResponse response) {
        // Go to new level
        Fragment fragment = new ReasonForVisitFragment2();
        // The bundle is attached before the list is added to it.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        ArrayList<NCalAppointmentReason> scripts = new ArrayList<>(response.getScripts());
        args.putParcelableArrayList("REASONS_KEY", scripts);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.new_appointment_reason_layout, fragment);

        // The first list is not put on the back stack; only later levels are, so backButtonPressed
        // returns false at the first level.
        if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
            transaction.addToBackStack(NCalNewAppointmentState.REASON_FOR_VISIT.name());
        }
        transaction.commitAllowingStateLoss();
        // Runs the replace at once, so the new child is in place before the level counters change.
        fragmentManager.executePendingTransactions();

        // Records the script for the new level. For example, a first response with id S1 makes the
        // level 1 with {1: S1}, and a second with S2 makes it 2 with {1: S1, 2: S2}; going back
        // then pops to level 1 and restores S1.
        reasonLevel++;

        if (scriptIdsByLevel.get(reasonLevel) != null) {
            scriptIdsByLevel.remove(reasonLevel);
        }
        scriptIdsByLevel.put(reasonLevel, scriptId);

        // A new list starts with nothing chosen, so next is turned off until setSelectedReason
        // enables it.
        disableNextButton();

        dismissLoadingBox();
    }

    @Override
    public void alertConfirmed(int requestCode) {
        // Only this fragment's not-available dialog asks for fine and coarse location, with
        // request code 101.
        if(requestCode == alertRequestCode){
            // Prompt for location permissions
            ((NCalAppointmentActivity_CreateAppointment) getActivity()).requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        // Cleared on confirm and on deny so a later empty response can show the dialog again.
        alertDialog = null;
    }

    @Override
    public void alertDenied() {
        alertDialog = null;
    }

    /**
     * Returns true after popping one child level and restoring that level's scriptId. With no
     * back-stack entry it clears the selected reason and returns false.
     */
    public boolean backButtonPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            reasonLevel--;
            scriptId = (String) scriptIdsByLevel.get(reasonLevel);
            return true;
        } else {
            getNCalCreateFragment().setSelectedReason(null);

            return false;
        }
    }


    /**
     * Disable the button in the create flow for moving to the next level
     */
    public void disableNextButton() {
        getNCalCreateFragment().disableNextButton();
    }

    /**
     * Dismisses the loading box spinner
     */
    public void dismissLoadingBox() {
        // Looks the spinner up by the tag used in showLoadingBox and does nothing if it is not
        // found.
        DialogFragment spinner = ((DialogFragment) getFragmentManager().findFragmentByTag("NCalAppointmentFragment_ReasonForVisit:LOADING"));
        if (spinner != null) {
            spinner.dismissAllowingStateLoss();
        }
    }

    /**
     * Enables the NCal create flow overall next button.
     */
    public void enableNextButton() {
        getNCalCreateFragment().enableNextButton();
    }

    /**
     * Exact, case-sensitive match against "A", "I" or "M"; the caller trims first, so "M " still
     * counts.
     */
    public final boolean isUnbookableAction(String actionCode) {
        boolean result = false;
        for (String unbookableActionCode : unbookableActionCodes) {
            if (actionCode.equals(unbookableActionCode)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Move to the next level
     */
    public void moveToNextLevel() {
        // At level 0 no list has been shown yet, so a NEW call is made; deeper levels use NEXT
        // with the current scriptId.
        if (reasonLevel < 1) { // This is getting the level1 list
            fetchPurposeScripts(AppointmentsNCALGetPurposeScriptsResponseTask.ScriptsCallType.NEW);
        } else {
            fetchPurposeScripts(AppointmentsNCALGetPurposeScriptsResponseTask.ScriptsCallType.NEXT);
        }
    }

    @Override
    public void onCancel() {
        // The two steps are in separate try blocks, so a failure to cancel the task still lets the
        // child hear about the cancel.
        try {
            dismissLoadingBox();
            purposeScriptsTask.cancel(true);
        } catch (Exception exception) {
            logger.w(LOG_TAG, "Error in cancelling task: " + exception.getMessage());
        }

        try {
            // The cast throws if the container holds no ReasonForVisitFragment2; that is caught
            // and logged.
            ReasonForVisitFragment2 fragment = (ReasonForVisitFragment2) getChildFragmentManager().findFragmentById(R.id.new_appointment_reason_layout);
            fragment.loadingCanceled();
        } catch (Exception exception) {
            logger.w(LOG_TAG, "Error in loading fragment cancel callback: " + exception.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection is done here rather than in onCreate, so logger is ready before the first
        // fetch below.
        AppointmentsComponentResolver.provideAppointmentsComponent(getActivity())
                .inject(this);

        View view = inflater.inflate(R.layout.appts_activity_fragment__ncal_reason_for_visit, container, false);

        // Set the title
        if (isAdded()) {
            getActivity().setTitle(R.string.appts_new_appointment_reason_for_visit_title);
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        // Fetches the first list only when no child list is attached, so a view rebuilt with its
        // children in place does not fetch again.
        if (fragmentManager.getFragments() == null || fragmentManager.getFragments().size() == 0) {
            fetchPurposeScripts(AppointmentsNCALGetPurposeScriptsResponseTask.ScriptsCallType.NEW);
        }

        trackScreenView();

        return view;
    }

    @Override
    public void onKpErrorResponse(KpError error) {
        logger.w(LOG_TAG, "onRequestFailed: " + error.getErrorCode() + " - " + error.getMessage());
        dismissLoadingBox();
        // After a service error the flow falls back to a new demographic request for the current
        // person, in booking mode.
        getNCalCreateFragment().fireNewDemographicTask(null, getNCalCreateFragment().getAppointmentForWhoHeader(), AppointmentsModule.NcalApptFlowHeader.BOOKING);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the spinner when the screen pauses, so it does not stay up while the fragment
        // is off screen.
        dismissLoadingBox();
    }

    @Override
    public void onRequestFailed(HttpError error) {
        dismissLoadingBox();
        if (getActivity() instanceof BaseActivity) {
            // Any error other than no-internet is replaced by a generic system error with the
            // general service message; no-internet is shown as it is.
            if (error.getCode() != HttpErrorCode.NO_INTERNET) {
                error = new HttpError(HttpErrorCode.SYSTEM_ERROR, getString(org.kp.m.commons.R.string.general_service_error_body));
                ((BaseActivity) getActivity()).displayErrorDialog(error);
            } else {
                ((BaseActivity) getActivity()).displayErrorDialog(error);

            }
        }
        getNCalCreateFragment().fireNewDemographicTask(null, getNCalCreateFragment().getAppointmentForWhoHeader(), AppointmentsModule.NcalApptFlowHeader.BOOKING);
    }

    @Override
    public void onRequestSucceeded(Object result) {
        if (result instanceof PurposeScriptsResponse) {
            PurposeScriptsResponse response = (PurposeScriptsResponse) result;
            if (response.getScripts().isEmpty()) {
                dismissLoadingBox();
                // An empty script list means no reason can be chosen, so a single not-available
                // dialog is shown and no child list is added.
                if (alertDialog == null) {
                    alertDialog = ConfirmDialogFragment.newInstance(R.string.appts_book_appointment_not_available, getString(R.string.appts_service_not_available_body), org.kp.m.commons.R.string.locator_identity, org.kp.m.commons.R.string.ok, alertRequestCode);
                    alertDialog.setTargetFragment(getNCalCreateFragment(), alertRequestCode);
                    alertDialog.setConfirmActionHandler(this);
                    alertDialog.show(getActivity().getSupportFragmentManager(), "ALERT_CONFIRM_DIALOG_FRAGMENT_KEY");
                }
            } else {
                // scriptId is set before showScripts, which records it for the new level.
                scriptId = response.getScriptID();
                showScripts(response);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            getNCalCreateFragment().forceAccessibilityFocusToBackButton(1200);
        }
    }

    /**
     * Set the selected reason in the create flow
     *
     * @param reason the reason to pass to the create flow
     */
    public void setSelectedReason(NCalAppointmentReason reason) {
        getNCalCreateFragment().setSelectedReason(reason);
        // A non-null reason has its response code saved for the next NEXT fetch and its note,
        // guideline id and text copied to the create flow and parent; null turns next off.
        if (reason != null) {
            selectedReasonCode = reason.getResponseCode();
            getNCalCreateFragment().setBookingReasonNote(reason.getBookingReasonNote());
            getNCalCreateFragment().setBookingGuideLineId(reason.getBookingGuildelineID());
            getNCalCreateFragment().setBookingReasonText(reason.getScriptText());
            ((NCalAppointmentFragment) getParentFragment()).setSelectedItemReason(reason.getScriptText());
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    /**
     * Show the loading box spinner
     */
    public void showLoadingBox() {
        // A new spinner is created only when none with the tag exists, which avoids stacking a
        // second one during repeated fetches.
        DialogFragment spinner = ((DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("NCalAppointmentFragment_ReasonForVisit:LOADING"));
        if (spinner == null) {
            ProgressDialogFragment loadingSpinner = ProgressDialogFragment.newInstance(R.string.appts_loading_reasons, true);
            // Targets this fragment, which implements the spinner's CancelListener.
            loadingSpinner.setTargetFragment(this, 0);
            loadingSpinner.show(getFragmentManager(), "NCalAppointmentFragment_ReasonForVisit:LOADING");
        }
    }

    @Override
    public NCalNewAppointmentState takeNextButtonAction() {
        NCalNewAppointmentState nextState = null;
        NCalAppointmentReason selectedReason = getNCalCreateFragment().getSelectedReason();
        String actionCode = selectedReason.getNextActionCode();

        // The unbookable check comes first, so a reason with an unbookable code never opens a next
        // level even if it has one.
        if (isUnbookableAction(actionCode.trim())) {
            nextState = NCalNewAppointmentState.UNBOOKABLE_APPOINTMENT;
        } else if (selectedReason.hasNextLevel()) {
            // Starts the next fetch and returns REASON_FOR_VISIT so the flow stays on this screen
            // while the next list loads.
            moveToNextLevel();
            nextState = NCalNewAppointmentState.REASON_FOR_VISIT;
        } else {
            nextState = NCalNewAppointmentState.DATE_AND_TIME_SEARCH;
        }

        return nextState;
    }
}
