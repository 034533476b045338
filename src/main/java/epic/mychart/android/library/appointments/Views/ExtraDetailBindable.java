package epic.mychart.android.library.appointments.Views;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;

/**
 * Implemented by views that take an ActionStateHandler as their view model.
 */
public interface ExtraDetailBindable {
    /**
     * Sets the view model for this view
     * @param viewModel The viewModel to set.
     */
    void setViewModel( @NonNull ActionStateHandler viewModel);
}
