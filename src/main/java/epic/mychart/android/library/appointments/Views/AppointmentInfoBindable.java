package epic.mychart.android.library.appointments.Views;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;

/**
 * Implemented by views that take an AppointmentStateHandler as their view model.
 */
public interface AppointmentInfoBindable {
    /**
     * Sets the view model for this object.
     * @param viewModel The viewModel to set.
     */
    void setViewModel(@NonNull AppointmentStateHandler viewModel);
}
