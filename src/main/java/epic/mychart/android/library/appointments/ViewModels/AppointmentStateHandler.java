package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contract for detail view models refreshed from AppointmentFlagsItem that take an untyped delegate.
 */
public interface AppointmentStateHandler
{
    void update(@NonNull final AppointmentFlagsItem appointmentArgs);

    void setListener(@Nullable final Object delegate);
}
