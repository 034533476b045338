/*
 * Feeds the time zone list of TimeZoneSelectionFragment to a RecyclerView. The fragment replaces
 * the backing list through setTimeZones and then notifies the adapter. On each bind the adapter
 * asks the fragment for its initial and selected zones to decide which single row is offered the
 * "other" section header. Each created row holder keeps the fragment so that a tap can be reported
 * back to it.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;

import java.util.ArrayList;

public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneViewHolder> {

    public TimeZoneSelectionFragment fragment;
    public ArrayList<TimeZoneItem> timeZones = new ArrayList<>();

    @Override
    public TimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        View scheduleLayout = inflater.inflate(R.layout.wp_cpn_time_zone_selection_row, parent, false);

        TimeZoneViewHolder viewHolder = new TimeZoneViewHolder(scheduleLayout, fragment);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return timeZones.size();
    }

    @Override
    public void onBindViewHolder(TimeZoneViewHolder viewHolder, int position) {
        TimeZoneItem item = timeZones.get(position);
        // position of the first row that gets the "other" header
        int col = isSameAsInitial() ? (hasSelectedTimeZone() && hasCurrentTimeZone() ? 1 : 0) :
                (hasSelectedTimeZone() ? 1 : 0) + (hasCurrentTimeZone() ? 1 : 0);
        // Worked example: when the initial zone differs from the selected one and the list has
        // both a selected and a current item, col is 1 + 1 = 2, so the item at index 2 is offered
        // the header. When initial equals selected and both flags exist, col is 1. Rows flagged
        // current or selected show their own header instead.
        viewHolder.bind(item, position == col);

    }

    public TimeZoneAdapter(TimeZoneSelectionFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean hasSelectedTimeZone() {
        for (TimeZoneItem zone : timeZones) {
            if (zone.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasCurrentTimeZone() {
        for (TimeZoneItem zone : timeZones) {
            if (zone.isCurrent()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSameAsInitial() {
        return fragment.getInitialTimeZone().equals(fragment.getSelectedTimeZone());
    }

    public void setTimeZones(@NonNull ArrayList<TimeZoneItem> items) {
        // Stores the given list itself, so later changes to that list appear after
        // notifyDataSetChanged.
        timeZones = items;
    }

    @NonNull
    public ArrayList<TimeZoneItem> getTimeZones() {
        return timeZones;
    }


}
