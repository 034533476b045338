/*
 * Contract for while-you-wait items: WhileYouWaitViewModel creates each one reflectively, calls
 * setListener, then bindAppointment.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FutureDetailItemViewModel2 {
    void bindAppointment(@NonNull AppointmentPlaceholderViewModel placeholder);

    void setListener(@Nullable Object listener);

}
