/*
 * Turns one automatic wait-list offer into display strings for its title, date, time, provider,
 * department and address. The constructor builds every text once from the appointment, and leaves
 * the provider and department fields null when those models are absent. The getters resolve the
 * texts against a Context on demand and return null for missing values. Only the time string is
 * rebuilt on each call, from the stored appointment and its time zones.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.AutoWaitListAppointment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.Date;
import java.util.TimeZone;

/**
 * View model representing a single wait list offer
 */
public class WaitListOfferViewModel
{
    //region Members
    @NonNull
    private AutoWaitListAppointment appointment;
    /**
     * Chosen once in the constructor from appointmentExists.
     */
    @Nullable
    private DisplayText titleText;

    /**
     * Null when the offer has no date.
     */
    @Nullable
    private DateTextViewModel dateTimeItem;

    @Nullable
    private DisplayText dateText;
    @Nullable
    private DisplayText providerText;
    @Nullable
    private DisplayText departmentText;
    @Nullable
    private DisplayText departmentAddressText;
    //endregion

    @Nullable
    public DateTextViewModel getDateTimeItem() { return dateTimeItem; }

    @Nullable
    public String getDate(Context context) { return dateText == null ? null : dateText.getString(context); }

    @Nullable
    public String getDateTimeText(Context context)
    {
        Date date = appointment.getDate();
        if(date == null) { return null; }

        TimeZone organizationTmz = appointment.getOrganizationTimeZone();
        TimeZone deviceTmz = appointment.getTimeZone();
        // With no appointment time zone, the time is formatted in the organization's zone and
        // given no zone label.
        if(deviceTmz == null) { return DateUtil.formatDateInTimeZone(context, date, DateUtil.DateFormatType.TIME, organizationTmz); }

        String appointmentTime = DateUtil.formatDateInTimeZone(context, date, DateUtil.DateFormatType.TIME, deviceTmz);

        // If device and organization have matching time zones, don't display any time zone info.
        if(TimeZone.getDefault().equals(organizationTmz))
        {
            // The check compares the device default zone with the organization zone, while the
            // time itself was formatted in the appointment's zone.
            return appointmentTime;
        }

        // Otherwise the appointment zone's name at that date is appended through the time-and-zone
        // format resource.
        String timeZone = AppointmentService.getTimeZoneName(deviceTmz, date);
        return context.getString(R.string.wp_futureappointmenttime_timetimezone, appointmentTime, timeZone);
    }

    @Nullable
    public String getProviderName(Context context)
    {
        return providerText == null ? null : providerText.getString(context);
    }

    @Nullable
    public String getDepartmentName(Context context)
    {
        return departmentText == null ? null : departmentText.getString(context);
    }

    @Nullable
    public String getTitle(Context context) { return titleText == null ? null : titleText.getString(context); }

    @Nullable
    public String getDepartmentAddress(Context context) { return departmentAddressText == null ? null : departmentAddressText.getString(context); }

    public WaitListOfferViewModel(@NonNull final AutoWaitListAppointment appt, boolean appointmentExists)
    {
        appointment = appt;

        // appointmentExists selects the scheduled-appointment title; otherwise the new-appointment
        // title is used.
        int titleStringId = appointmentExists ? R.string.wp_wait_list_offer_scheduled_appointment_title : R.string.wp_wait_list_offer_new_appointment_title;
        titleText = new DisplayText.FormattedResourceText(titleStringId);

        Date date = appt.getDate();
        TimeZone deviceTmz = appt.getTimeZone();
        // Falls back to the organization time zone, which is the same fallback getDateTimeText
        // uses.
        if(deviceTmz == null) { deviceTmz = appt.getOrganizationTimeZone(); }
        // A missing date leaves dateTimeItem null, so getDateTimeItem returns null.
        if(date != null) { dateTimeItem = new DateTextViewModel(date, deviceTmz); }

        // Set unconditionally, unlike the provider and department texts.
        dateText = new DisplayText.LiteralText(appt.getDateText());

        Provider provider = appt.getProvider();
        if(provider != null)
        {
            providerText = new DisplayText.LiteralText(provider.getName());

            Department department = provider.getDepartment();
            // The department texts stay null when there is no provider or no department, so both
            // of their getters then return null.
            if (department != null)
            {
                departmentText = new DisplayText.LiteralText(department.getName());
                departmentAddressText = new DisplayText.LiteralText(department.getAddress());
            }
        }
    }
}
