/*
 * Contract for view models refreshed from an AppointmentFlagsItem that accept an untyped listener
 * object.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActionStateHandler
{
    void update(@NonNull final AppointmentFlagsItem appointmentActionsItem);

    void setListener(@Nullable final Object delegate);
}
