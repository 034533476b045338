/*
 * Publishes a queued-time label for on-demand appointments that have a queue join time. update
 * passes the appointment to loadQueueTime, which stores a lazily resolved text in queueTime. For
 * any other appointment nothing is written, so queueTime keeps its earlier value, which starts as
 * null. The static checks let callers test visibility without an instance.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customobjects.DisplayText.StringTextSource;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * A QueueTimeViewModel is a view model that will load the queued time of an appointment if necessary.
 */
public class QueueTimeViewModel implements AppointmentStateHandler
{

    /**
     * The observable queue time for the view model
     */
    @NonNull
    public final ObservableValue queueTime = new ObservableValue(null);

    @Override
    public void update(@NonNull AppointmentFlagsItem item)
    {
        loadQueueTime(item.appointment);
    }

    @Override
    public void setListener(@Nullable Object listener)
    {
        // Do nothing.
    }

    public static boolean isQueueTimeVisible(@NonNull AppointmentFlagsItem item)
    {
        return hasQueueTime(item.appointment);
    }

    /**
     * Sets the queue time text for an appointment, if it has a queue time.
     *
     * @param appointment The appointment to load the queue time for.
     */
    public void loadQueueTime(@NonNull final Appointment appointment)
    {
        if (!hasQueueTime(appointment))
        {
            return;
        }

        // The text is built only when a Context asks for it, so the time format follows the
        // device's 24-hour setting at that moment.
        StringTextSource queueTimeText = new StringTextSource(new StringTextSource.StringProvider()
        {
            @Override
            public String provideString(@NonNull Context context)
            {
                String formattedQueueDate = DateUtil.formatDate(
                        context,
                        appointment.getQueueJoinTime(),
                        (DateFormat.is24HourFormat(context) ? DateUtil.DateFormatType.TIME_24 : DateUtil.DateFormatType.TIME)
                );

                // Takes the abbreviation from the appointment's own time zone and date, not from
                // the queue time. An empty abbreviation leaves the bare time; otherwise the
                // time-and-zone format wraps both.
                String timezoneAbbreviation = AppointmentService.getTimeZoneName(appointment.getAppointmentTimeZone(), appointment.getDate());

                if (!TextHelper.isEmpty(timezoneAbbreviation))
                {
                    formattedQueueDate = context.getString(
                            R.string.wp_futureappointmenttime_timetimezone,
                            formattedQueueDate,
                            timezoneAbbreviation
                    );
                }

                return context.getString(R.string.wp_video_visit_queue_time_label, formattedQueueDate);
            }
        });
        queueTime.setValue(queueTimeText);
    }

    /**
     * Both conditions are required: a scheduled appointment, or an on-demand one without a join
     * time, has no queue time to show.
     */
    public static boolean hasQueueTime(@NonNull Appointment appointment)
    {
        return (appointment.isOnDemand() && appointment.getQueueJoinTime() != null);
    }
}
