package org.kp.m.appts.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.kp.m.appts.AppointmentDetails;
import org.kp.m.appts.R;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.core.view.BaseFragment;

/**
 * Fragments that need to display a list of time slots can subclass
 * this one to handle the required logic of selecting a timeslot.
 */

public abstract class TimeSlotListFragment extends BaseFragment {
    /**
     * The list of time slots to select from.
     */
    public ListView timeSlotList;
    /**
     * View to display as empty.
     */
    public View emptyView = null;
    /**
     * A reference for communicating with the parent fragment.
     */
    public BaseChooseDateFragment parentFragment;

    /**
     * The layout must contain select_time_empty_list_view and
     * ncal_new_appointment_select_time_list.
     */
    public abstract int getLayoutToUse();

    /**
     * Returns the list adapter which maps the time slot records
     * to the view in the list.
     *
     * @return List adapter for use by the list view.
     */
    public abstract ListAdapter getTimeSlotListAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(getLayoutToUse(), container, false);
        // the fields of the view are the same
        emptyView = myView.findViewById(R.id.select_time_empty_list_view);

        // Set up the adapter to manage the list's view
        timeSlotList = (ListView) myView.findViewById(R.id.ncal_new_appointment_select_time_list);
        // Single choice keeps one row checked, matching the single selected slot held by the
        // parent.
        timeSlotList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        timeSlotList.setOnItemClickListener(
                (new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectTimeSlot(parent, view, position, id);
                    }
                }));
        timeSlotList.setAdapter(getTimeSlotListAdapter());
        // ListView shows emptyView instead of the list while the adapter has no items.
        timeSlotList.setEmptyView(emptyView);
        AccessibilityUtils.modifyListviewHeaderText(getActivity(), timeSlotList, 0, 0);

        return myView;
    }

    /**
     * Adapter items must be AppointmentDetails or the cast fails, and parentFragment must be set
     * before the first click.
     */
    private void selectTimeSlot(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter myListAdapter = timeSlotList.getAdapter();
        AppointmentDetails slot = (AppointmentDetails) myListAdapter.getItem(position);

        parentFragment.setSelectedSlot(slot);
        // The Next button is enabled only once a slot has been picked.
        parentFragment.enableNextButton();


    }

}
