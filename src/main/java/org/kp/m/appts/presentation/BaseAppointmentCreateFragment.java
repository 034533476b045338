/*
 * Base for booking and rescheduling steps: it inflates a container layout with next, submit and
 * done buttons plus a timeout overlay, and leaves step movement, submission, refresh and the
 * timed-out screen to subclasses. Clicks are dispatched by view id to those abstract methods or to
 * the host activity's schedule listener, which onAttach picks up. A session timer waits 150
 * seconds, then TimeoutCountdownTask shows a 30-second countdown and calls showTimeoutFiredScreen,
 * while ThreeMinuteWarningTask shows a warning and hides it after 5 seconds. Views are bound in
 * onCreateView, so the button and timeout methods need it to have run first.
 */
package org.kp.m.appts.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.kp.m.appts.AccessibilityFocusHandler;
import org.kp.m.appts.R;
import org.kp.m.appts.data.model.appointments.FacilityInfo;
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext;
import org.kp.m.commons.fragment.ProgressDialogFragment;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.BaseFragment;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * A utility fragment used to design a start or parent fragment for the new appointment booking and rescheduling flow.
 * This class contains the next, submit and done buttons for the parent container child views.
 */
public abstract class BaseAppointmentCreateFragment extends BaseFragment implements View.OnClickListener {
    public KaiserDeviceLog kaiserDeviceLog;
    public BuildConfiguration buildConfiguration;
    /**
     * Set in onAttach only when the host activity implements AccessibilityFocusHandler; otherwise
     * it stays null and focusBackButton does nothing.
     */
    public AccessibilityFocusHandler parentCallback;
    public Button nextButton;
    public Button submitButton;
    public Button doneButton;
    public AppointmentScheduleListener parentActivity = null;

    public TextView timeoutText = null;
    public ImageView timeoutRefreshIcon = null;
    public RelativeLayout timeoutLayout = null;
    public LinearLayout opacityLayer = null;

    public String userIdentity = null;
    public String patientName = null;
    public String bookingGuideLineId = null;
    public String bookingReasonText = null;

    public FacilityInfo selectedLocation = null;
    public NcalAppointmentContext.FacilityInfo preferredFacility = null;

    public DialogFragment loadingBox;
    /**
     * Replaced by a new Timer on every startTimeoutTimer call, because a Timer that has been
     * cancelled cannot schedule again.
     */
    public Timer timeoutTimer = new Timer();
    public ThreeMinuteWarningTask threeMinuteWarningTask;
    public TimeoutCountdownTask timeoutTask;

    /**
     * Starts a timer after which a thirty second countdown is shown, indicating that
     * the booking session is about to time out.
     * At the end of this countdown, the timeout fired flow begins.
     */
    public void startTimeoutTimer() {
        // 1000 * 60 * 3 is 180000 ms, three minutes; the 150000 ms delay plus the 30-second
        // countdown add up to that same total.
        startTimeoutTimer(1000 * 60 * 3);

    }

    @SuppressLint("NewApi")
    public void startTimeoutTimer(final long timeoutLength) {
        // Cancels any earlier timer and running countdown first, so calling this again restarts
        // the session clock instead of stacking a second one.
        stopTimeoutTimer();
        // The message template is read here, before scheduling, so the timer thread never has to
        // reach the fragment's resources itself.
        final String messageTemplate = getResources().getString(R.string.appts_new_appointment_timer_text);

        timeoutTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The countdown is stored in timeoutTask so stopTimeoutTimer can cancel it; the
                // argument 30 gives thirty one-second ticks.
                timeoutTask = (new TimeoutCountdownTask(messageTemplate));
                timeoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 30L);
            }
        };

        // 150000 ms is two and a half minutes before the countdown begins.
        timeoutTimer.schedule(task, 150000L);
    }

    private void focusBackButton() {
        if (parentCallback != null) {
            parentCallback.setAccessibilityFocusOnHomeButton();
        }
    }

    private void clearNextButtonFocus() {
        nextButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
    }

    /**
     * Always returns true, so every touch on the opacity layer is consumed and never reaches the
     * views beneath it.
     */
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Static accessor that the inner countdown task uses to reach the outer fragment's timeout
     * layout.
     */
    public static RelativeLayout getTimeoutLayout(BaseAppointmentCreateFragment appointmentCreateFragment) {
        return appointmentCreateFragment.timeoutLayout;
    }

    /**
     * Sends a funnel event with step "complete"; onClick calls it right after submitAppointment.
     */
    public final void recordCompletion() {
        HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("page_category_primaryCategory", "appointments");
        analyticsMap.put("funnel_name", "appointments");
        analyticsMap.put("funnel_step", "complete");
        AnalyticsManager.INSTANCE.recordEvent("Complete", analyticsMap);
    }

    /**
     * Leaves exactly one of the three buttons visible, the next button; changeToSubmitButton below
     * does the same for submit.
     */
    public void changeFromSubmitButton() {
        nextButton.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
    }

    public void changeToSubmitButton() {
        nextButton.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }

    public void disableNextButton() {
        nextButton.setEnabled(false);
        // Next button focus is cleared after a one-second delay whenever its enabled state
        // changes.
        removeAccessibilityFocusFromNextButton();
    }

    /**
     * The check runs on each accessibility action, so the button is disabled only if the opacity
     * layer is on screen at that moment; the action itself still goes to the default handling.
     */
    public void disableOpacityLayerUIForAccessibility(final View button) {
        View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (getOpacityLayerVisibility()) {
                    button.setEnabled(false);
                }
                return super.performAccessibilityAction(host, action, args);
            }
        };
        button.setAccessibilityDelegate(accessibilityDelegate);
    }

    public void dismissLoadingBox() {
        // Nulling the field after dismiss lets the next showLoadingBox call create a fresh dialog;
        // calling this with no box shown does nothing.
        if (loadingBox != null) {
            loadingBox.dismiss();
            loadingBox = null;
        }
    }

    public void enableNextButton() {
        nextButton.setEnabled(true);
        removeAccessibilityFocusFromNextButton();
    }

    public void finish() {
        getActivity().finish();
    }

    public void forceAccessibilityFocusToBackButton(int delay) {
        // The Handler binds to the calling thread's looper, so this must be called from a thread
        // that has one, normally the main thread; delay is in milliseconds.
        new Handler().postDelayed(this::focusBackButton, delay);
    }

    public String getBookingGuideLineId() {
        return bookingGuideLineId;
    }

    public String getBookingReasonText() {
        return bookingReasonText;
    }

    public String getFacilityId() {
        // Reads the external id of the location stored by setSelectedLocation.
        return getSelectedLocation().getExternalID();
    }

    public boolean getOpacityLayerVisibility() {
        // isShown is true only when the layer and every ancestor are visible and attached, not
        // just when its own visibility is VISIBLE.
        return opacityLayer.isShown();
    }

    public String getPatientName() {
        return patientName;
    }

    public NcalAppointmentContext.FacilityInfo getPreferredFacility() {
        return preferredFacility;
    }

    public FacilityInfo getSelectedLocation() {
        return selectedLocation;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    /**
     * Hides the soft keyboard
     */
    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so it returns
        // early.
        if (getActivity().getCurrentFocus() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideThreeMinuteWarning() {
        // Text is cleared only when the warning was actually visible, so calling this twice is
        // harmless.
        if (timeoutLayout.getVisibility() == View.VISIBLE) {
            timeoutLayout.setVisibility(View.GONE);
            timeoutText.setText("");
        }
    }

    /**
     * Hiding the opacity layer also stops it from swallowing touches through consumeTouch.
     */
    public void hideTimeoutFiredScreen() {
        timeoutLayout.setVisibility(View.GONE);
        timeoutRefreshIcon.setVisibility(View.GONE);
        opacityLayer.setVisibility(View.GONE);
    }

    /**
     * Initialize navigation buttons for switching from one booking child to another
     *
     * @param v a valid View component
     */
    public void initializeNavigationButtons(View v) {
        nextButton = v.findViewById(R.id.new_appointment_next_button);
        // Next starts disabled; a subclass must call enableNextButton once its step is complete.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);

        submitButton = v.findViewById(R.id.new_appointment_submit_button);
        submitButton.setOnClickListener(this);

        doneButton = v.findViewById(R.id.new_appointment_done_button);
        doneButton.setOnClickListener(this);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            boolean isAccessibilityEnabled = AccessibilityLinkUtils.isAccessibilityEnabled(activity);
            if (isAccessibilityEnabled) {// Keep the buttons from acting while the opacity layer is shown.
                disableOpacityLayerUIForAccessibility(nextButton);
                disableOpacityLayerUIForAccessibility(submitButton);
                disableOpacityLayerUIForAccessibility(doneButton);
            }
        }
    }

    public abstract void moveToNextItem();

    public abstract void moveToPreviousItem();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each instanceof check sets its field only for a matching host; a host without
        // AppointmentScheduleListener leaves parentActivity null, which the done button uses.
        if (activity instanceof AppointmentScheduleListener) {
            parentActivity = (AppointmentScheduleListener) activity;
        }
        if (activity instanceof AccessibilityFocusHandler) {
            parentCallback = (AccessibilityFocusHandler) activity;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The refresh icon gets this listener in updateNcalApptViews, the three buttons in
        // initializeNavigationButtons.
        if (id == R.id.ncal_new_appointment_timeout_refresh) {
            timeoutRefreshClicked();
        } else if (id == R.id.new_appointment_next_button) {
            moveToNextItem();
        } else if (id == R.id.new_appointment_submit_button) {
            submitAppointment();
            recordCompletion();
        } else if (id == R.id.new_appointment_done_button) {
            parentActivity.handleScheduleFinish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.appts_activity_fragment__create_appointment_container, container, false);

        // Both methods bind fields from the freshly inflated view, so they run before the view is
        // returned and before any button or timeout method is used.
        initializeNavigationButtons(v);
        updateNcalApptViews(v);

        return v;
    }

    public void removeAccessibilityFocusFromNextButton() {
        new Handler().postDelayed(this::clearNextButtonFocus, 1000L);
    }

    public void setBookingGuideLineId(String bookingGuideLineId) {
        this.bookingGuideLineId = bookingGuideLineId;
    }

    public void setBookingReasonText(String bookingReasonText) {
        this.bookingReasonText = bookingReasonText;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSelectedLocation(FacilityInfo selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public void showLoadingBox(int messageResId, boolean hasAnimation) {
        // Only one loading box exists at a time; a second call while one is showing does nothing,
        // even with a different message.
        if (loadingBox == null) {
            loadingBox = ProgressDialogFragment.newInstance(messageResId, hasAnimation);
            loadingBox.show(getChildFragmentManager(), "PROGRESS_TAG");
        }
    }

    public void showThreeMinuteWarning() {
        // Runs only when the layout is hidden, so a warning already on screen is not reset or
        // announced again.
        if (timeoutLayout.getVisibility() == View.GONE) {
            timeoutLayout.setVisibility(View.VISIBLE);
            timeoutText.setText(Html.fromHtml(getResources().getString(R.string.appts_new_appointment_three_minute_text)));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                boolean isAccessibilityEnabled = AccessibilityLinkUtils.isAccessibilityEnabled(activity);
                if (isAccessibilityEnabled) {
                    timeoutText.announceForAccessibility(Html.fromHtml(getResources().getString(R.string.appts_new_appointment_three_minute_text)));
                }
            }
        }
    }

    public abstract void showTimeoutFiredScreen();

    @SuppressLint("NewApi")
    public void startThreeMinuteWarning() {
        // Cancelling the older task keeps its onPostExecute from hiding the new warning early.
        if (threeMinuteWarningTask != null) {
            threeMinuteWarningTask.cancel(true);
        }
        threeMinuteWarningTask = new ThreeMinuteWarningTask();
        showThreeMinuteWarning();
        // 5000 ms of sleep on a pool thread means the warning is hidden about five seconds after
        // it is shown.
        threeMinuteWarningTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 5000L);
    }

    public void stopTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (timeoutTask != null) {
            // cancel(true) interrupts the task's sleeping thread; onProgressUpdate and
            // onPostExecute check isCancelled, so no further updates reach the screen.
            timeoutTask.cancel(true);
        }
    }

    public abstract void submitAppointment();

    public abstract void timeoutRefreshClicked();

    @SuppressLint("ClickableViewAccessibility")
    public void updateNcalApptViews(View v) {
        // All four views come from the inflated container layout and are used later by the
        // warning, countdown and timed-out screens.
        timeoutText = v.findViewById(R.id.ncal_new_appointment_timeout_text);
        timeoutRefreshIcon = v.findViewById(R.id.ncal_new_appointment_timeout_refresh);
        timeoutLayout = v.findViewById(R.id.ncal_new_appointment_timeout_layout);
        opacityLayer = v.findViewById(R.id.ncal_new_appointment_timeout_opacity_layout);
        opacityLayer.setOnTouchListener(BaseAppointmentCreateFragment::consumeTouch);
        timeoutRefreshIcon.setOnClickListener(this);
    }

    @SuppressLint("StaticFieldLeak")
    public class TimeoutCountdownTask extends AsyncTask<Long, Integer, Void> {
        public String messageTemplate;
        /**
         * Holds the value of the last published tick, which is also the number shown in the
         * message.
         */
        public long secondsRemaining = 0;

        public TimeoutCountdownTask(String messageTemplate) {
            this.messageTemplate = messageTemplate;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The announcement always says 30 seconds, matching the count that startTimeoutTimer
            // passes in.
            timeoutText.announceForAccessibility(Html.fromHtml(String.format(messageTemplate, 30)));
        }

        @Override
        public Void doInBackground(Long... timeToCountdown) {
            // With 30 it publishes 30, 29, …, 1 and sleeps one second after each, so it returns
            // after about thirty seconds; an input of 0 or less still publishes once.
            int time = timeToCountdown[0].intValue();

            do {
                publishProgress(time);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    kaiserDeviceLog.w("Appointments:BaseAppointmentCreateFragment", e);
                }
                time--;
            } while (time > 0);
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            // A cancelled countdown ends quietly; otherwise the subclass shows its timed-out
            // screen.
            if (isCancelled()) {
                return;
            }
            showTimeoutFiredScreen();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            if (isCancelled()) {
                return;
            }
            secondsRemaining = progress[0];
            // The layout is made visible on each tick in case it was hidden, for example by
            // hideThreeMinuteWarning.
            if (getTimeoutLayout(BaseAppointmentCreateFragment.this).getVisibility() == View.GONE) {
                getTimeoutLayout(BaseAppointmentCreateFragment.this).setVisibility(View.VISIBLE);
            }
            timeoutText.setText(Html.fromHtml(String.format(messageTemplate, secondsRemaining)));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ThreeMinuteWarningTask extends AsyncTask<Long, Void, Void> {
        @Override
        public Void doInBackground(Long... timeToWait) {
            // A zero or negative wait skips the sleep, so the warning is hidden as soon as the
            // task finishes.
            if (timeToWait[0] > 0) {
                try {
                    Thread.sleep(timeToWait[0]);
                } catch (InterruptedException e) {
                    kaiserDeviceLog.w("Appointments:BaseAppointmentCreateFragment", e);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            // A cancelled warning task leaves the current warning on screen for the task that
            // replaced it.
            if (isCancelled()) {
                return;
            }

            hideThreeMinuteWarning();
        }
    }
}
