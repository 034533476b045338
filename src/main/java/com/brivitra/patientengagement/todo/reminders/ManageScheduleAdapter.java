package com.brivitra.patientengagement.todo.reminders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ReminderGroup;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to display all of the editable time groupings. The header text, the editable schedule and
 * the time zone section are the view types defined.
 */
public class ManageScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * All of the view types available for the recycler
     */
    public enum ViewType {
        /**
         * These codes are returned from getItemViewType and matched in onCreateViewHolder.
         */
        Header(1),
        ScheduleList(2),
        TimeZoneSection(3);

        private int value;

        private ViewType(int value) {
            this.value = value;
        }

        public static int getTypeCode(ViewType viewType) {
            return viewType.value;
        }
    }

    /**
     * Last index of the recycler view
     *
     * @return int index pointing at the last index
     */
    public int getLastPosition() {
        // Returns -1 when the list is empty.
        return getItemCount() - 1;
    }

    /**
     * Class used to push updates to the recycler view
     */
    public class ChangePayload {
        public Object value;
        public ChangeType type;

        public ChangePayload(ChangeType _type, Object _value) {
            this.type = _type;
            this.value = _value;
        }

        public ChangeType getType() {
            return this.type;
        }

        public Object getValue() {
            return this.value;
        }
    }

    /**
     * Type of change to the recycler view
     */
    public enum ChangeType {
        /**
         * Value is a Boolean holding the new alert setting.
         */
        AlertWhenTimeZoneDifferDidChange,
        /**
         * Value is ignored; the row shows its loading state.
         */
        NotificationTimeZoneIsChanging,
        /**
         * Value is the time zone name as a String.
         */
        NotificationTimeZoneDidChange
    }

    public ReminderSettingsFragment2.ReminderDataProvider dataSource; // Data source providing the grouping and time zone details
    /**
     * Whether the patient is warned when the device is in another time zone, as last set by the
     * screen.
     */
    public boolean alertWhenTimeZoneDiffers;
    public ManageRemindersFragment.ReminderChangeListener actionListener; // Action listener for cells
    public Fragment hostFragment;
    public PatientContext patientContext;
    public boolean timeZoneFeatureEnabled; // Flag for whether time zone customization is available

    /**
     * Create new ScheduleAdapter with a set of edit rows
     *
     * @param _patientContext the patient for this recycler view
     */
    public ManageScheduleAdapter(PatientContext _patientContext, Fragment _hostFragment) {
        this.patientContext = _patientContext;
        this.hostFragment = _hostFragment;

        // Read once here, so a later change to the feature flag does not change the row count. The
        // organization must be non-null.
        timeZoneFeatureEnabled = patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MYC3_TIMEZONE_CUSTOMIZATION);
    }

    /**
     * @return int value of the count of items in the list
     */
    @Override
    public int getItemCount() {
        // Layout is header at 0, groups at 1..n, then the time zone row at n+1. For example, 4
        // groups with the feature on gives 6 rows. With no data source, only the time zone row can
        // exist.
        int count = 0;
        if (dataSource != null) {
            count = dataSource.getGroups().size();
            // Header row
            count++;
        }

        if (timeZoneFeatureEnabled) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ViewType returnValue;

        // Position 0 is returned before dataSource is touched, so a lone row works without a data
        // source.
        if (position == 0) {
            returnValue = ViewType.Header;
        } else if (position > this.dataSource.getGroups().size()) {
            returnValue = ViewType.TimeZoneSection;
        } else {
            returnValue = ViewType.ScheduleList;
        }

        return ViewType.getTypeCode(returnValue);
    }

    /**
     * Return the proper view holder for the recycler view content type
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        if (viewType == ViewType.getTypeCode(ViewType.Header)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_cpn_manage_reminders_header_fragment, parent, false);
            viewHolder = new ScheduleHeaderViewHolder(view);
        } else if (viewType == ViewType.getTypeCode(ViewType.ScheduleList)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_cpn_manage_reminders_group_cell, parent, false);
            // Holders capture dataSource and actionListener when created. Set both before the
            // first layout; later changes do not reach existing holders.
            viewHolder = new ScheduleBucketViewHolder(view, this.dataSource, this.actionListener, patientContext);
        } else if (viewType == ViewType.getTypeCode(ViewType.TimeZoneSection)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_cpn_time_zone_settings_fragment, parent, false);
            viewHolder = new TimeZoneAlertRowViewHolder(view, this.dataSource, patientContext);
        }

        return viewHolder;
    }

    /**
     * Get header text based on user context
     */
    public final void bindHeader(RecyclerView.ViewHolder holder) {
        String headerText;

        // Users who cannot personalize see on/off help text. A proxy sees the patient's nickname.
        if (ToDoHelper.canPersonalizeAssignedTaskTime(patientContext)) {
            headerText = patientContext.isPatientProxy() ?
                    String.format(hostFragment.getContext().getString(R.string.wp_todo_personalize_schedule_helptext_patient), patientContext.getPatient().getNickname()) :
                    hostFragment.getContext().getString(R.string.wp_todo_personalize_schedule_helptext);
        } else {
            headerText = hostFragment.getContext().getString(R.string.wp_todo_personalize_onoff_no_security);
        }

        ((ScheduleHeaderViewHolder) holder).setHeaderText(headerText);
    }

    /**
     * Bind the cell to the recycler view data
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound until a data source is set.
        if (dataSource != null) {
            if (position == 0) {
                bindHeader(holder);
            } else if (position > this.dataSource.getGroups().size()) {
                ReminderSettings settings = this.dataSource.getSettings();
                ((TimeZoneAlertRowViewHolder) holder).bindTimeZone(settings, alertWhenTimeZoneDiffers);

            } else {
                // Subtract one to skip the header row.
                ReminderGroup group = this.dataSource.getGroups().get(position - 1);
                ((ScheduleBucketViewHolder) holder).bind(group);
            }
        }
    }

    /**
     * Bind the cell to changed data
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Payloads for any row other than the time zone
        // row are ignored.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            if (position > this.dataSource.getGroups().size()) {
                // Every payload must be a ChangePayload; any other type would throw a
                // ClassCastException.
                for (ChangePayload payload : (List<ChangePayload>) (List<?>) payloads) {
                    if (payload.getType() == ChangeType.AlertWhenTimeZoneDifferDidChange) {
                        ((TimeZoneAlertRowViewHolder) holder).updateAlert((boolean) payload.getValue());
                    } else if (payload.getType() == ChangeType.NotificationTimeZoneDidChange) {
                        ((TimeZoneAlertRowViewHolder) holder).showTimeZoneName((String) payload.getValue());
                    } else if (payload.getType() == ChangeType.NotificationTimeZoneIsChanging) {
                        ((TimeZoneAlertRowViewHolder) holder).showLoading();
                    }
                }
            }
        }
    }

    /**
     * Create a new ChangePayload for the modified option
     */
    public ChangePayload createChange(ChangeType changeType, Object value) {
        return new ChangePayload(changeType, value);
    }

    /**
     * Save reference to the fragment containing data source
     *
     * @param newDataSource the fragment containing data source
     */
    public void setDataSource(ReminderSettingsFragment2.ReminderDataProvider newDataSource) {
        this.dataSource = newDataSource;
    }

    /**
     * Save reference to the fragment containing action listener
     *
     * @param newActionListener the fragment containing action listener
     */
    public void setActionListener(ManageRemindersFragment.ReminderChangeListener newActionListener) {
        this.actionListener = newActionListener;
    }

    /**
     * Finds the position of the group in the groups loaded from the given id.
     *
     * @param id Id of the group to search for
     * @return Returns an integer of the position of the group
     */
    public int findPositionForId(String id) {
        if (this.dataSource != null) {
            // Throws NumberFormatException for a non-numeric id. The result is an adapter position
            // (group index + 1), or -1 if not found.
            long groupId = Long.valueOf(id);
            List<ReminderGroup> distinctGroups = this.dataSource.getGroups();

            for (int i = 0; i < distinctGroups.size(); i++) {
                if (distinctGroups.get(i).getId() == groupId) {
                    return i + 1;
                }
            }
        }

        return -1;
    }

    /**
     * Gives the positions of the cells that represent the grouping of reminder times.
     *
     * @return A list of positions
     */
    public List<Integer> getPositions() {
        // For example, 3 groups gives positions [1, 2, 3]. Requires a data source.
        List<Integer> position = new ArrayList();
        int count = this.dataSource.getGroups().size();

        for (int i = 0; i < count; i++) {
            position.add(i + 1);
        }

        return position;
    }
}
