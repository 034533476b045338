package epic.mychart.android.library.appointments.Views;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;

/**
 * Implemented by views that take an AppointmentBannerListener as their view model.
 */
public interface SimpleDetailBindable {
    /**
     * Sets the view model for this object.
     * @param viewModel The viewModel to set.
     */
    void setViewModel(@NonNull AppointmentBannerListener viewModel);
}
