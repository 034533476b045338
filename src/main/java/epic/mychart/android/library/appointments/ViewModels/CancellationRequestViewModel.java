/*
 * Sets a fixed prompt text when the appointment is not an admission and a cancellation request has
 * already been sent. Otherwise update writes nothing, so promptText keeps its prior value, which
 * starts as null. The listener setter does nothing.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;

/**
 * View model representing the appointment cancellation request prompt
 */
public class CancellationRequestViewModel implements AppointmentStateHandler
{
    //region Members
    @NonNull
    public final ObservableValue promptText = new ObservableValue(null);
    //endregion

    //region - AppointmentStateHandler overrides
    @SuppressWarnings("unchecked")
    @Override
    public void setListener(@Nullable final Object delegate)
    {
        // Not implemented
    }

    @Override
    public void update(@NonNull final AppointmentFlagsItem appointmentArgs)
    {
        if (!isCancellationRequestVisible(appointmentArgs))
        {
            return;
        }
        // The resource text is resolved later against a Context.
        promptText.setValue(new DisplayText.FormattedResourceText(R.string.wp_appointment_cancellation_request_prompt));
    }
    //endregion

    //region Helpers
    public static boolean isCancellationRequestVisible(@NonNull final AppointmentFlagsItem appointmentArgs)
    {
        Appointment appointment = appointmentArgs.appointment;
        // Admissions are excluded before cancelRequestSent is checked, so an admission with a sent
        // request still returns false.
        if (appointment.isAdmission())
        {
            return false;
        }

        return appointment.cancelRequestSent();
    }
    //endregion
}
