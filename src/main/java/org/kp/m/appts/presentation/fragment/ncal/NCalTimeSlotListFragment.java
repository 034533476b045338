/*
 * Shows the time slots handed over by NCalChooseDateFragment in a list whose adapter wraps the
 * given array. The next-times button is enabled and labelled according to hasMoreSlots, and
 * pressing it makes the parent run a NEXT search and stop the timeout timer. When the view is
 * built, the slot already held by the top NCalAppointmentFragment is matched by unique ID, checked
 * and scrolled into view.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;

import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalAppointmentSlot;
import org.kp.m.appts.base.ncal.NCalSlotsAdapter;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.presentation.TimeSlotListFragment;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public class NCalTimeSlotListFragment
        extends TimeSlotListFragment {

    /**
     * Null when the parent's search produced no slots.
     */
    public NCalAppointmentSlot[] timeSlots;

    /**
     * Built in getTimeSlotListAdapter and read by the highlight loop in onCreateView.
     */
    public NCalSlotsAdapter timeSlotAdapter;
    public Button nextTimesButton = null;
    public boolean hasMoreSlots = false;
    /**
     * Injected in onCreate and passed to the adapter.
     */
    public KaiserDeviceLog deviceLog;

    public NCalTimeSlotListFragment() {
        // Mandatory empty constructor
    }

    /**
     * Wraps the handler in Dynatrace enter/exit calls, and the finally block always runs the exit.
     */
    public static void onNextTimesClick(NCalTimeSlotListFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.loadMoreSlots(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * parentFragment must be an NCalChooseDateFragment, as newInstance sets it.
     */
    private void loadMoreSlots(View v) {
        ((NCalChooseDateFragment) parentFragment).loadNextAppointmentSlots();
        ((NCalChooseDateFragment) parentFragment).getNCalCreateFragment().stopTimeoutTimer();
        ((NCalChooseDateFragment) parentFragment).getNCalCreateFragment().hideTimeoutFiredScreen();
    }

    /**
     * Fields are set directly on the new instance rather than through arguments.
     */
    public static NCalTimeSlotListFragment newInstance(
            NCalChooseDateFragment parent,
            NCalAppointmentSlot[] items,
            boolean hasMoreSlots) {
        NCalTimeSlotListFragment instance = new NCalTimeSlotListFragment();
        instance.timeSlots = items;
        instance.parentFragment = parent;
        instance.hasMoreSlots = hasMoreSlots;

        return instance;
    }

    @Override
    public int getLayoutToUse() {
        return R.layout.appts_activity_fragment__ncal_choose_date__select;
    }

    @Override
    public ListAdapter getTimeSlotListAdapter() {
        timeSlotAdapter = new NCalSlotsAdapter(getActivity(),
                timeSlots, deviceLog);

        return timeSlotAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppointmentsComponentResolver.provideAppointmentsComponent(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        nextTimesButton = (Button) v.findViewById(R.id.ncal_new_appointment_next_times_button);
        nextTimesButton.setOnClickListener(v1 -> onNextTimesClick(this, v1));
        // The button is disabled and shows the none-available text when the parent found no more
        // slots.
        nextTimesButton.setEnabled(hasMoreSlots);

        if (hasMoreSlots) {
            enableMoreAppointments();
        } else {
            disableMoreAppointments();
        }

        // This fragment's parent is the choose-date fragment, and that fragment's parent holds the
        // flow state.
        NCalAppointmentFragment f = (NCalAppointmentFragment) getParentFragment().getParentFragment();

        // Highlight the slot that the patient already chose.
        if (f.getSelectedItem_SlotsList() != null && f.getSlot() != null) {
            String selectedObjectId = f.getSlot().getAppointmentDetails().getUniqueID();
            // Stops at the first slot whose unique ID matches, checks it, scrolls to it and
            // enables the parent's Next button.
            for (int i = 0; i < timeSlotAdapter.getCount(); i++) {
                NCalAppointmentSlot item = timeSlotAdapter.getItem(i);
                if (item != null && item.getSlot() != null) {
                    if (selectedObjectId.equals(item.getSlot().getAppointmentDetails().getUniqueID())) {
                        timeSlotList.setItemChecked(i, true);
                        timeSlotList.smoothScrollToPosition(i);
                        parentFragment.enableNextButton();
                        break;
                    }
                }
            }
        }

        FragmentActivity activity = getActivity();
        // With accessibility on, the parent removes its opacity layer treatment from the
        // next-times button.
        if (activity != null && AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
            parentFragment.disableOpacityLayerUIForAccessibility(nextTimesButton);
        }

        return v;
    }

    /**
     * Does nothing before onCreateView has found the button.
     */
    public void disableMoreAppointments() {
        if (nextTimesButton != null) {
            nextTimesButton.setText(R.string.appts_new_appointment_next_times_none_available);
        }
    }

    public void enableMoreAppointments() {
        if (nextTimesButton != null) {
            nextTimesButton.setText(R.string.appts_new_appointment_next_times);
        }
    }
}
