package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.ReminderGroup;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.shared.TimePickerFragment2;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * View holder for a group of items that need to be completed at a particular time.
 */
public class ScheduleBucketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TimePickerFragment2.TimePickerListener {
    /**
     * Name of the time of day.
     */
    public final TextView bucketName; // Name of time of day
    public final TextView bucketTime; // Time the group is set to appear
    public final TextView bucketDescription; // Field to display the list of reminders within the group or the number of items
    public ProgressBar loadingIcon; //Display when loading
    public ImageView iconView; // An icon indicating the time of day

    public ReminderGroup reminderGroup; // The group record that contains all of the data for this cell
    public ReminderSettingsFragment2.ReminderDataProvider dataSource; // The source of data to display in cell

    public PatientContext patientContext; // The current patient context

    public ManageRemindersFragment.ReminderChangeListener actionListener; // Listener that opens the time picker
    /**
     * Number of distinct item titles in the group.
     */
    public int itemCount; // Set the number of items in our group
    public String descriptionText; // The names of the items in the group
    public boolean descriptionShown; // False while the number of items is shown, true when the names of the items are displayed
    /**
     * 24 × 3600 seconds.
     */
    public final int secondsPerDay = 86400;

    /**
     * {@inheritDoc}
     * Called when the time picker sets a time.  Saves the reminder time as the number of seconds
     * from midnight, adjusted from the device time zone to the setting's time zone.
     */
    @Override
    public boolean onTimeSet(TimePickerFragment2 view, int hourOfDay, int minute) {
        boolean returnValue = false;

        // Negative values are rejected and the result is false; no upper bound is checked.
        if (hourOfDay >= 0 && minute >= 0) {
            TimeZoneItem settingTimeZone = new TimeZoneItem(this.dataSource.getSettings().getTimeZoneId());

            // Convert 24-hour hh:mm to secondsSinceMidnight in the device time zone
            int secondsFromMidnight = (hourOfDay * 3600) + (minute * 60);

            // Shift by the difference between the device time zone and the setting's time zone
            int deviceDifferenceMilliseconds = ToDoHelper.createDefaultZone().getOffsetMillis() - settingTimeZone.getOffsetMillis();

            // Example: device UTC-5, setting UTC-6. The difference is 3,600,000 ms; 08:00 is 28800
            // s, minus 3600 gives 25200 s, which is 07:00 in the setting's zone.
            secondsFromMidnight -= deviceDifferenceMilliseconds / 1000;

            // Wrap over midnight and store values as seconds in range (0 - 86399)
            if (secondsFromMidnight < 0) {
                // Example: 00:30 (1800 s) with a 3600 s difference gives -1800, which becomes
                // 84600 (23:30).
                secondsFromMidnight += this.secondsPerDay;
            }

            if (secondsFromMidnight >= this.secondsPerDay) {
                secondsFromMidnight -= this.secondsPerDay;
            }

            // The cell stays in its loading state until the next bind restores the time.
            loadingIcon.setVisibility(View.VISIBLE);
            bucketTime.setVisibility(View.INVISIBLE);

            if (dataSource != null) {
                // Key is the group id in decimal form, matching the host's reminder index.
                dataSource.setReminderTime(Long.toString(this.reminderGroup.getId()), secondsFromMidnight);
            }

            returnValue = true;
        }

        return returnValue;
    }

    /**
     * Binds the reminder group to this cell
     */
    public void bind(ReminderGroup group) {
        IPETheme theme = null;

        // The theme is null when the session has no context or organization; the time then falls
        // back to black.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null)
            theme = SessionManager.get().getContext().getOrganization().getTheme();

        this.bucketName.setText(ToDoHelper.getReminderGroupName(group, getContext()));

        // Formatted in GMT, as in onClick, so only the offset added by getAdjustedTime shifts the
        // shown time. A stored 07:00 shows as 08:00 with the zones above.
        String reminderTime = DateUtil.getDateString(getAdjustedTime(group), DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES, TimeZone.getTimeZone("GMT"));
        this.bucketTime.setText(reminderTime);

        // Personalization edit state - needs updated color for time
        if (ToDoHelper.canPersonalizeAssignedTaskTime(patientContext) && theme != null) {
            this.bucketTime.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        } else {
            this.bucketTime.setTextColor(getContext().getResources().getColor(R.color.wp_Black));
        }

        this.reminderGroup = group;

        // Recompute the item count and description for the group being bound
        if (dataSource != null) {
            List<ListItem.ReminderOption> items = this.dataSource.getReminderOptions(Long.toString(this.reminderGroup.getId()));
            // Identical titles count once. The joined names follow set order, not list order.
            HashSet<String> descriptionItems = new HashSet<>();

            for (ListItem.ReminderOption option : items) {
                String listItemTitle = ToDoHelper.getListItemTitle(option, getContext(), patientContext);
                descriptionItems.add(listItemTitle);
            }

            this.itemCount = descriptionItems.size();
            this.descriptionText = ToDoHelper.ListJoiner.joinWithSeparator(descriptionItems, ", ");
        }

        // Every bind starts by showing the item count.
        descriptionShown = false;
        this.bucketDescription.setText(getDescriptionText());

        if (this.itemCount == 0) {
            // Hidden when there are no items; onClick also ignores description taps in that case.
            this.bucketDescription.setVisibility(View.GONE);
        } else {
            this.bucketDescription.setVisibility(View.VISIBLE);
        }

        // Clears the loading state shown by onTimeSet.
        loadingIcon.setVisibility(View.INVISIBLE);
        bucketTime.setVisibility(View.VISIBLE);

        updateIcon();
    }

    /**
     * Actions on a cell click event
     */
    @Override
    public void onClick(View view) {
        // Taps anywhere else open the picker, but only when personalization is allowed and
        // isAlertEnabled is false.
        if (view.getId() == this.bucketDescription.getId() && this.itemCount > 0) {
            toggleDescription();
        } else if (ToDoHelper.canPersonalizeAssignedTaskTime(patientContext) && !dataSource.isAlertEnabled()) {
            int hoursFromMidnight;
            Calendar calendar = Calendar.getInstance();
            Date time = getAdjustedTime(reminderGroup);

            // The calendar should only be used here for scheduling, so set its TimeZone to GMT to avoid
            // any locale conversions when we retrieve the value from it.
            TimeZone gmt = TimeZone.getTimeZone("GMT");
            // GMT matches the zone used to format the time in bind, so the picker opens at the
            // displayed time.
            calendar.setTimeZone(gmt);
            calendar.setTime(time);
            hoursFromMidnight = calendar.get(Calendar.HOUR_OF_DAY);
            int minutesFromMidnight = calendar.get(Calendar.MINUTE);
            if (actionListener != null) {
                // This cell is passed as the listener so the picked time returns to its onTimeSet.
                actionListener.onItemChanged(hoursFromMidnight, minutesFromMidnight, this);
            }
        }
    }

    @Override
    public void onDismissed(boolean isUserExplicitDismissal) {
        // Do nothing
    }

    /**
     * Constructor for the view holder for cell contents
     *
     * @param itemView   The view of the cell
     * @param dataSource The data source for the reminder customization page
     */
    public ScheduleBucketViewHolder(View itemView, ReminderSettingsFragment2.ReminderDataProvider dataSource, ManageRemindersFragment.ReminderChangeListener actionListener, PatientContext patientContext) {
        super(itemView);
        this.bucketName = (TextView) itemView.findViewById(R.id.wp_reminder_schedule_bucket_name);
        this.bucketTime = (TextView) itemView.findViewById(R.id.wp_reminder_schedule_bucket_time);
        this.bucketDescription = (TextView) itemView.findViewById(R.id.wp_reminder_schedule_bucket_description);
        this.loadingIcon = (ProgressBar) itemView.findViewById(R.id.wp_reminder_schedule_bucket_loading_icon);
        this.iconView = (ImageView) itemView.findViewById(R.id.wp_reminder_schedule_bucket_icon);
        itemView.setOnClickListener(this);
        this.bucketDescription.setOnClickListener(this);

        this.dataSource = dataSource;
        this.actionListener = actionListener;
        this.itemCount = 0;
        this.descriptionText = "";
        this.descriptionShown = false;

        this.patientContext = patientContext;
    }

    /**
     * Get the context of the cell view
     *
     * @return The context of the cell view
     */
    public final Context getContext() {
        return itemView.getContext();
    }

    /**
     * Gets the time the group is scheduled for
     *
     * @param reminderGroup The group containing the information of when the event should occur
     * @return Returns a date for the time the group is scheduled for
     */
    public final Date getScheduledTime(ReminderGroup reminderGroup) {
        // A customized time takes precedence over the group default.
        Date returnValue = reminderGroup.getCustomTime();

        //Handle the case where the user has not customized a group
        if (returnValue == null) {
            returnValue = reminderGroup.getDefaultTime();
        }

        return returnValue;
    }

    /**
     * Gets reminder time adjusted for time zone preference
     */
    public final Date getAdjustedTime(ReminderGroup reminderGroup) {
        Date scheduledTime = getScheduledTime(reminderGroup);
        TimeZoneItem reminderTimeZone = new TimeZoneItem(dataSource.getSettings().getTimeZoneId());
        TimeZoneItem deviceTimeZone = new TimeZoneItem(TimeZone.getDefault().getID());
        // Same offset difference that onTimeSet subtracts, so saving and displaying round-trip.
        int timeWrap = ((int) (deviceTimeZone.getOffsetMillis()) - (int) (reminderTimeZone.getOffsetMillis()));
        return new Date(scheduledTime.getTime() + timeWrap);
    }

    /**
     * Toggles between showing the number of items and the descriptions of the items.
     */
    public final void toggleDescription() {
        descriptionShown = !descriptionShown;

        bucketDescription.setText(getDescriptionText());
        // Announced so that screen readers read the new text after the toggle.
        this.bucketDescription.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        this.bucketDescription.announceForAccessibility(this.bucketDescription.getText());
    }

    /**
     * Gets the description, whether it shows the number of items or the descriptions of the items.
     *
     * @return String description of the number of items or text of the descriptions of the items
     */
    public final String getDescriptionText() {
        String descriptionText;

        if (descriptionShown) {
            descriptionText = this.descriptionText;

        } else {
            int count = this.itemCount;

            // The plural form is chosen by count, and the count is also inserted as text.
            descriptionText = String.format(getContext().getResources().getQuantityString(R.plurals.wp_todo_personalize_schedule_bucket_description, count), String.valueOf(count));
        }

        return descriptionText;
    }

    /**
     * Updates the icon for the group to match its time of day.
     */
    public final void updateIcon() {
        // An id matching no known time of day leaves the previous image in place.
        if (this.reminderGroup.getId() == ReminderGroup.TimeOfDay.MORNING.getId()) {
            this.iconView.setImageResource(R.drawable.wp_icon_time_morning);
        } else if (this.reminderGroup.getId() == ReminderGroup.TimeOfDay.MIDDAY.getId()) {
            this.iconView.setImageResource(R.drawable.wp_icon_time_midday);
        } else if (this.reminderGroup.getId() == ReminderGroup.TimeOfDay.EVENING.getId()) {
            this.iconView.setImageResource(R.drawable.wp_icon_time_evening);
        } else if (this.reminderGroup.getId() == ReminderGroup.TimeOfDay.BEDTIME.getId()) {
            this.iconView.setImageResource(R.drawable.wp_icon_time_bedtime);
        } else if (this.reminderGroup.getId() == ReminderGroup.TimeOfDay.ANYTIME.getId()) {
            this.iconView.setImageResource(R.drawable.wp_icon_time_byendofday);
        }
    }
}
