package epic.mychart.android.library.appointments.Views;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.ViewModels.FutureDetailItemViewModel2;

/**
 * Implemented by views that take a FutureDetailItemViewModel2 as their view model.
 */
public interface OptionDetailBindable {
    /**
     * Sets the view model for this object.
     * @param viewModel The viewModel to set.
     */
    void setViewModel( @NonNull FutureDetailItemViewModel2 viewModel);
}
