/*
 * Drives a pair of settings rows that show the reminder time zone and an "alert when time zone
 * differs" switch. bindTimeZone fills both rows from ReminderSettings and enables or greys them
 * out according to the patient's permissions and the session theme. Taps then go through onClick
 * to the ReminderDataProvider, which performs the update. While an update runs, a progress bar
 * replaces the text or the switch icon, and showTimeZoneName or updateAlert puts the finished
 * value back.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

/**
 * ViewHolder for the time zone and alert when time zone differs views. This class can also handle
 *  updating their display or handle click events based on any external updates.
 */
public class TimeZoneAlertRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView timeZoneText;
    public LinearLayout timeZoneRow;
    public ProgressBar timeZoneLoading;
    public LinearLayout alertRow;
    public Switch alertSwitch;
    public TextView alertLabel;
    public TextView alertFooter;
    public ProgressBar alertLoading;
    public ImageView alertIcon;
    public View rowView;
    /**
     * Source of the current settings and receiver of changes made from these rows.
     */
    public ReminderSettingsFragment2.ReminderDataProvider listener;
    public PatientContext patientContext;

    public TimeZoneAlertRowViewHolder(View itemView, ReminderSettingsFragment2.ReminderDataProvider listener, PatientContext patientContext) {
        super(itemView);

        rowView = itemView;

        this.listener = listener;
        this.patientContext = patientContext;

        timeZoneRow = (LinearLayout) itemView.findViewById(R.id.wp_notification_time_zone_row);
        timeZoneText = (TextView) itemView.findViewById(R.id.wp_notification_time_zone_textview);
        timeZoneLoading = (ProgressBar) itemView.findViewById(R.id.wp_notification_time_zone_loading_icon);

        alertRow = (LinearLayout) itemView.findViewById(R.id.wp_alert_when_time_zone_differs_row);
        alertSwitch = (Switch) itemView.findViewById(R.id.wp_alert_when_time_zone_differs_switch);
        alertLabel = (TextView) itemView.findViewById(R.id.wp_alert_when_time_zone_differs_label);
        alertFooter = (TextView) itemView.findViewById(R.id.wp_todo_toggle_alertwhentimezonediffers_footer);
        alertLoading = (ProgressBar) itemView.findViewById(R.id.wp_alert_when_time_zone_differs_switch_loading_icon);
        alertIcon = (ImageView) itemView.findViewById(R.id.wp_alert_when_time_zone_differs_switch_icon);
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void onClick(View v) {
        // While the provider reports the alert as enabled, taps on either row are ignored.
        if (listener.isAlertEnabled()) {
            return;
        }
        if (v.getId() == R.id.wp_alert_when_time_zone_differs_row) {

            // Only users allowed to personalize time can flip the switch. The spinner shown next
            // stays up until updateAlert is called.
            if (!ToDoHelper.canPersonalizeTimeForUser(patientContext)) {
                return;
            }

            alertLoading.setVisibility(View.VISIBLE);
            alertIcon.setVisibility(View.INVISIBLE);

            // The switch is toggled locally first, and its new state is the value sent to the
            // provider.
            alertSwitch.setChecked(!alertSwitch.isChecked());
            listener.setAlertWhenTimeZoneDiffers(alertSwitch.isChecked());
        }
        else if (v.getId() == R.id.wp_notification_time_zone_row) {
            if (!ToDoHelper.canPersonalizeAssignedTaskTime(patientContext)) {
                return;
            }

            // Hands the provider the time zone id already held in its settings; the provider
            // decides what that call does.
            listener.setTimeZone(listener.getSettings().getTimeZoneId());
        }
    }

    /**
     * Hides the time zone name behind its progress bar; showTimeZoneName reverses this.
     */
    public void showLoading() {
        timeZoneLoading.setVisibility(View.VISIBLE);
        timeZoneText.setVisibility(View.INVISIBLE);
    }

    /**
     * Show the actual Time Zone name when updating is complete.
     * @param timeZoneStandardName String representing a time zone.
     */
    public void showTimeZoneName(String timeZoneStandardName) {

        // The label is the city name followed by the abbreviation in parentheses: when
        // getCityName() returns X and getAbbreviation() returns Y, it reads "X (Y)". bindTimeZone
        // builds the same format.
        TimeZoneItem zone = new TimeZoneItem(timeZoneStandardName);
        String shortName = zone.getCityName() + " (" + zone.getAbbreviation() + ")";

        timeZoneText.setText(shortName);

        timeZoneLoading.setVisibility(View.INVISIBLE);
        timeZoneText.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the alert update started in onClick by setting the switch to the confirmed value and
     * swapping the spinner back for the icon.
     */
    public void updateAlert(boolean shouldAlert){
        alertSwitch.setChecked(shouldAlert);
        alertLoading.setVisibility(View.INVISIBLE);
        alertIcon.setVisibility(View.VISIBLE);
    }

    public void bindTimeZone(ReminderSettings settings, boolean timeZoneLoading) {
        IPETheme theme = null;
        // theme stays null when the session has no context or organization. A null theme makes
        // both rows render disabled below.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
            theme = SessionManager.get().getContext().getOrganization().getTheme();
        }

        TimeZoneItem zone = new TimeZoneItem(settings.getTimeZoneId());
        String shortName = zone.getCityName() + " (" + zone.getAbbreviation() + ")";

        timeZoneText.setText(shortName);
        alertSwitch.setChecked(settings.isAlertWhenTimeZoneDiffers());

        // For a proxy user, the footer and label are formatted with the patient's nickname;
        // otherwise the layout's own texts remain.
        if (patientContext.isPatientProxy()) {
            alertFooter.setText(String.format(getContext().getString(R.string.wp_todo_toggle_alertwhentimezonediffers_footer_subject), patientContext.getPatient().getNickname()));
            alertLabel.setText(String.format(getContext().getString(R.string.wp_todo_toggle_alertwhentimezonediffers_subject), patientContext.getPatient().getNickname()));
        }
        // The time zone row needs canPersonalizeAssignedTaskTime and a theme. When enabled, it
        // takes the branded tint color and routes taps to onClick.
        if (!ToDoHelper.canPersonalizeAssignedTaskTime(patientContext) || theme == null) {
            timeZoneText.setTextColor(getContext().getResources().getColor(R.color.wp_Grey));
            timeZoneRow.setClickable(false);
            timeZoneText.setEnabled(false);
        } else {
            timeZoneText.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
            timeZoneRow.setOnClickListener(this);
            timeZoneRow.setEnabled(true);
        }
        //if user is blocked, grey out alert when time zone differs.
        if (!ToDoHelper.canPersonalizeTimeForUser(patientContext) || theme == null) {
            alertLabel.setEnabled(false);
            alertRow.setClickable(false);
        } else {
            // The enabled branch needs canPersonalizeTimeForUser and a theme, the same permission
            // onClick checks again at tap time.
            alertRow.setEnabled(true);
            alertRow.setOnClickListener(this);
        }

        //Display the correct loading/not-loading views
        alertLoading.setVisibility(View.INVISIBLE);
        // A fresh bind always clears any alert spinner left over from an earlier update.
        alertIcon.setVisibility(View.VISIBLE);

        // The timeZoneLoading parameter shadows the progress-bar field, which is why the view is
        // reached through this.timeZoneLoading. Passing true keeps the name hidden behind the
        // spinner.
        if (!timeZoneLoading) {
            this.timeZoneLoading.setVisibility(View.INVISIBLE);
            timeZoneText.setVisibility(View.VISIBLE);
        } else {
            this.timeZoneLoading.setVisibility(View.VISIBLE);
            timeZoneText.setVisibility(View.INVISIBLE);
        }
    }
}
