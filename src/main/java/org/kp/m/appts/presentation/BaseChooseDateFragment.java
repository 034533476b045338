/*
 * Abstract base for the date and time choosing step of the NCal create flow. onCreateView inflates
 * a subclass-supplied layout and binds the date button, time spinner and search button. It fills
 * the spinner from a resource array and sets up spoken feedback for accessibility users. A loading
 * dialog is shown while slots are fetched. If that dialog is cancelled, the availability task is
 * cancelled and the parent create fragment moves back one step. Next-button and opacity changes
 * are forwarded to that parent, and deviceLog must be injected from outside before cancelTask can
 * log.
 */
package org.kp.m.appts.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import org.kp.m.appts.AppointmentDetails;
import org.kp.m.appts.R;
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetAvailableSlotsResponseTask;
import org.kp.m.appts.presentation.fragment.ncal.NCalAppointmentBaseFragment;
import org.kp.m.commons.fragment.ProgressDialogFragment;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Base class for fragments choosing a preferred date and time, which contains shared logic.
 */


public abstract class BaseChooseDateFragment
                extends NCalAppointmentBaseFragment implements RequestCallback, ProgressDialogFragment.CancelListener {
    /**
     * Shared, non-final tag used for every warning this class writes.
     */
    public static String logTag = "Appointments:BaseAppointmentFragment_ChooseDate";
    /**
     * Nothing in this class assigns it; DeviceLogInjector sets it from outside.
     */
    public KaiserDeviceLog deviceLog;
    public Button preferredDateButton;
    public Spinner timeSpinner;
    public AppointmentDetails selectedSlot = null;
    public Button dateSearchButton;
    public Calendar selectedCalendar;
    /**
     * Assigned outside this class; cancelTask is the only place here that reads it.
     */
    public AppointmentsNCALGetAvailableSlotsResponseTask availabilityTask;
    public boolean slotPending = false;
    /**
     * The loading box that is rendered while retrieving slots.
     */
    public DialogFragment loadingBox;
    /**
     * Loaded from a separate string-array resource in onCreateView, apart from the labels the
     * spinner displays.
     */
    public String[] timeOfDayParams = null;

    /**
     * Reached as the ProgressDialogFragment cancel listener, so cancelling the slot-loading dialog
     * both stops the fetch and leaves this step of the flow.
     */
    @Override
    public void onCancel() {
        // Cancel the all task/s
        cancelTask();

        getNCalCreateFragment().moveToPreviousItem();
    }
    public void disableNextButton() {
        getNCalCreateFragment().disableNextButton();
    }
    /**
     * TimeSlotListFragment calls this right after a slot is picked, making selection the trigger
     * for advancing.
     */
    public void enableNextButton() {
        getNCalCreateFragment().enableNextButton();
    }

    /**
     * Cancel the all tasks
     */
    public void cancelTask() {
        // The box is dismissed before the task is cancelled, so it closes even if the task
        // reference is null and the cancel call throws. Any such exception is logged as a warning
        // instead of propagating.
        try {
            dismissLoadingBox();
            availabilityTask.cancel(true);
        } catch (Exception e) {
            deviceLog.w(logTag, "cancelTask: error in cancelling task. ", e);
        }
    }

    /**
     * Helper method for derived fragments to assign a selected slot value from this fragment's logic.
     * @param selectedSlot Value that derived fragments are to hold onto.
     */
    public abstract void setSelectedSlot(AppointmentDetails selectedSlot);

    /**
     * Subclasses choose the layout, but it must contain the date button, time spinner and search
     * button ids read below.
     */
    public abstract int getLayoutToUse();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(getLayoutToUse(), container, false);
        // the fields of the view are the same
        preferredDateButton = (Button) myView.findViewById(R.id.new_appointment_preferred_date);
        timeSpinner = (Spinner) myView.findViewById(R.id.new_appointment_preferred_time);
        dateSearchButton = (Button) myView.findViewById(R.id.new_appointment_date_search);
        timeOfDayParams = getResources().getStringArray(R.array.appointment_time_of_day_param);

        //For Time Spinner
        ArrayAdapter<CharSequence> adapter_time = ArrayAdapter.createFromResource(getActivity(),
                R.array.appointment_time_of_day, R.layout.appts_select_date_time_spinner_text);
        timeSpinner.setAdapter(adapter_time);
        // Position 0 picks the first time-of-day label as the default.
        timeSpinner.setSelection(0);
        // The spinner stays hidden from accessibility services until the date button raises an
        // accessibility event, which switches it to YES below.
        timeSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        timeSpinner.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // -1 marks that no layout pass has happened yet, so the first pass stays silent.
            public int lastSelectedPosition = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Announce on every layout change after the first one
                int selectedPosition = timeSpinner.getSelectedItemPosition();
                // First layout: last is -1, so nothing is announced and last becomes the current
                // position, e.g. 0. Every later layout then announces the prompt, whether or not
                // the selection actually changed.
                if (lastSelectedPosition > -1 && AccessibilityLinkUtils
                        .isAccessibilityEnabled(BaseChooseDateFragment.this.requireContext())) {
                    container.announceForAccessibility(BaseChooseDateFragment.this.getResources()
                            .getString(R.string.ada_new_appointment_select_time));
                }
                lastSelectedPosition = selectedPosition;
            }
        });

        FragmentActivity fragmentActivity = getActivity();
        // getActivity can be null when detached, so the check avoids querying accessibility state
        // without a context.
        if (fragmentActivity != null && AccessibilityLinkUtils.isAccessibilityEnabled(fragmentActivity)) {
            disableOpacityLayerUIForAccessibility(preferredDateButton);
            disableOpacityLayerUIForAccessibility(timeSpinner);
            disableOpacityLayerUIForAccessibility(dateSearchButton);
        }

        //Date Button
        preferredDateButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(host, event);
                // Once set to YES it is never reset here, so the spinner stays reachable after the
                // first date-button event.
                timeSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);


            }
        });
        return myView;
    }
    public void disableOpacityLayerUIForAccessibility(View view){
        getNCalCreateFragment().disableOpacityLayerUIForAccessibility(view);
    }
    /**
     * Returns null when no child fragment occupies the details container.
     */
    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.new_appointment_date_time_details_layout);
    }

    public void showLoadingBox() {
        // The null check keeps repeated calls from stacking a second dialog while one is already
        // showing.
        if (loadingBox == null) {
            loadingBox = ProgressDialogFragment.newInstance(R.string.appts_loading_time_slots, true);
            // Makes this fragment the dialog's target; this class implements the dialog's
            // CancelListener, whose onCancel is defined above.
            loadingBox.setTargetFragment(this, 0);

            loadingBox.show(getFragmentManager(), "BaseAppointmentFragment_ChooseDate_BaseAppointmentFragment");
        }
    }

    public void dismissLoadingBox() {
        if (loadingBox != null) {
            loadingBox.dismiss();
            // Clearing the reference lets the next showLoadingBox create a fresh dialog.
            loadingBox = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the dialog is removed on pause; the availability task is not cancelled here.
        dismissLoadingBox();
    }


}
