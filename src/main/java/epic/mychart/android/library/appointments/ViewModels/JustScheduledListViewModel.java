package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.Models.Appointment;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewModel to manage the Just Booked List.
 */
public class JustScheduledListViewModel extends AppointmentListViewModel {
    public JustScheduledListViewModel() {}

    @Override
    public boolean hasSelection() {
        // This list never reports a selection.
        return false;
    }

    /**
     * Sets the given Appointment to display at the top of the item list.
     *
     * @param appt the Appointment to display
     */
    public void setJustScheduled(@NonNull Appointment appt) {
        // When the banner would not load this appointment (see JustScheduledBannerViewModel's
        // isJustScheduled), the list is emptied. Otherwise it holds exactly this one banner.
        if (!JustScheduledBannerViewModel.isJustScheduled(appt)) {
                items.removeAll();
        } else {
            List<Object> list = new ArrayList<>();
            JustScheduledBannerViewModel viewModel = new JustScheduledBannerViewModel(appt);
            list.add(viewModel);
            items.setList(list);
        }
    }
}
