package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

/**
 * Defines a common view model object that can allow a user to select a cell.
 */
public class SelectableViewModel implements AppointmentBannerListener {
    /**
     * Interface for dealing with Selectable ViewModels.
     */
    public interface Listener {
        void onSelected(@NonNull SelectableViewModel selectable);
    }

    @NonNull
    private Listener listener;

    /**
     * The listener must not be null. select() calls it without a check and passes this object so
     * the listener can tell which one was chosen.
     */
    public SelectableViewModel(@NonNull Listener selectable) {
        this.listener = selectable;
    }

    public void select() {
        listener.onSelected(this);
    }
}
