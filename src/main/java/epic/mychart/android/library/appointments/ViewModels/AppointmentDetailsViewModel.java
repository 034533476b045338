/*
 * Turns the appointment inside an AppointmentFlagsItem into observable values for a details
 * header: visit type title, a date string formatted when first read, organization name and info,
 * and a virtual-visit flag. Each update call replaces all five values. setListener ignores its
 * argument, and isDisplayable accepts any item.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import java.util.Date;
import java.util.TimeZone;

//View model for appointment details
//Extracts and prepares information for display in UI components
public class AppointmentDetailsViewModel implements AppointmentStateHandler {

    /**
     * All observable fields start empty, or false for the flag, until update runs.
     */
    @NonNull
    public final ObservableValue title = new ObservableValue(null);
    @NonNull
    public final ObservableValue dateText = new ObservableValue(null);
    @NonNull
    public final ObservableValue organizationName = new ObservableValue(null);
    @NonNull
    public final ObservableValue isVirtualVisit = new ObservableValue(false);
    @NonNull
    public final ObservableValue organizationInfo = new ObservableValue(null);

    /**
     * Function to verify if the args provided contains data that can be valid displayed or not
     * @param args - The appointment arguments
     * @return - is displayable, always true
     */
    public static boolean isDisplayable(@NonNull AppointmentFlagsItem args) {
        // Returns true regardless of the arguments.
        return true;
    }

    @Override
    public void setListener(@Nullable Object value) {
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        // The appointment is captured as final so the deferred date provider below can read it
        // when the view asks for the text.
        final Appointment appointment = args.appointment;
        title.setValue(appointment.getVisitTypeDisplay());
        dateText.setValue(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Nullable
            @Override
            public String provideString(@NonNull Context context) {
                // On-demand visits and e-visits show no date, and neither does an appointment
                // without a date.
                if (appointment.isOnDemand() || appointment.isEVisit()) {
                    return null;
                }

                Date appointmentDate = appointment.getDate();
                if (appointmentDate == null) {
                    return null;
                }
                TimeZone tz = appointment.getAppointmentTimeZone();
                String dateText;
                // An upcoming isUpcomingED visit that has not started is wrapped in the
                // expected-date string. Once it is in progress, the bare weekday and month date is
                // shown instead.
                if (appointment.isUpcomingED() && !appointment.isInProgress()) {
                    return context.getString(R.string.wp_ed_visit_expected_date,
                            DateUtil.formatDateInTimeZone(context, appointmentDate, DateUtil.DateFormatType.DAY_IN_WEEK_AND_FULL_MONTH, tz));
                }
                if (appointment.isUpcomingED() && appointment.isInProgress()) {
                    return DateUtil.formatDateInTimeZone(context, appointmentDate,
                            DateUtil.DateFormatType.DAY_IN_WEEK_AND_FULL_MONTH, tz);
                }
                // Time is shown only for admissions whose time is not marked TBD without a surgery
                // time.
                boolean shouldShowTime = !appointment.isTimeTbdWithoutSurgeryTime() && appointment.isAdmission();
                // Example: an admission with a known time and no surgery time of day gets
                // FULL_DATE_AND_TIME. A non-admission, or an admission with a surgery time of day,
                // gets FULL, a format with no time.
                DateUtil.DateFormatType dateFormat = (!shouldShowTime || appointment.hasSurgeryTimeOfDay())
                        ? DateUtil.DateFormatType.FULL
                        : DateUtil.DateFormatType.FULL_DATE_AND_TIME;
                dateText = DateUtil.formatDateInTimeZone(context, appointmentDate, dateFormat, tz);
                // Lowercasing lets "AM" or "Am" match. "am" is tested before "pm", and when
                // neither is found the date text stays unchanged. getSurgeryTimeOfDay must not
                // return null here.
                String fuzzyTime = appointment.getSurgeryTimeOfDay().toLowerCase();
                // The device's 24-hour setting picks which of the two morning and afternoon label
                // pairs wraps the date.
                if (DateFormat.is24HourFormat(context)) {
                    if (fuzzyTime.contains("am")) {
                        dateText = context.getString(R.string.wp_appointment_date_label_fuzzy_24Hour_AM, dateText);
                    } else if (fuzzyTime.contains("pm")) {
                        dateText = context.getString(R.string.wp_appointment_date_label_fuzzy_24Hour_PM, dateText);
                    }
                } else {
                    if (fuzzyTime.contains("am")) {
                        dateText = context.getString(R.string.wp_appointment_date_label_fuzzy_12Hour_AM, dateText);
                    } else if (fuzzyTime.contains("pm")) {
                        dateText = context.getString(R.string.wp_appointment_date_label_fuzzy_12Hour_PM, dateText);
                    }
                }
                if (shouldShowTime) {
                    // The zone abbreviation is appended only when the appointment's zone differs
                    // from the device default and the abbreviation is not empty.
                    if (!TimeZone.getDefault().equals(tz)) {
                        String abbr = AppointmentService.getTimeZoneName(tz, appointmentDate);
                        if (!TextHelper.isEmpty(abbr)) {
                            dateText = context.getString(R.string.wp_futureappointmenttime_timetimezone, dateText, abbr);
                        }
                    }
                }

                return dateText;
            }
        }));

        // Reports whether the appointment belongs to an external organization.
        isVirtualVisit.setValue(appointment.isExternalOrganization());
        OrganizationInfo organizationInfo = appointment.getOrganizationInfo();
        // Both organization values are cleared when info is absent, so values from an earlier
        // update do not linger.
        if (organizationInfo != null) {
            organizationName.setValue(new DisplayText.LiteralText(organizationInfo.getOrganizationName()));
            this.organizationInfo.setValue(organizationInfo);
        } else {
            organizationName.setValue(null);
            this.organizationInfo.setValue(null);
        }
    }
}
