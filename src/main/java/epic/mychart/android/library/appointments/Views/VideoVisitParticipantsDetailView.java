/*
 * Detail row for a video visit's participants that, when its button is pressed, runs the parent's
 * click handling and then asks the bound participants view model to open the appointment.
 * setViewModel hands every model to the parent and keeps a typed reference only when it is an
 * AppointmentParticipantsViewModel. Until such a model has been bound, the button does nothing
 * beyond the parent's handling.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.AppointmentParticipantsViewModel;
import epic.mychart.android.library.appointments.ViewModels.FutureDetailItemViewModel;

/**
 * Represents the Video Visits details view that displays the Doctors and Health Care Professionals participating in the appointment.
 */
public class VideoVisitParticipantsDetailView extends FutureDetailItemView {

    @Keep
    public VideoVisitParticipantsDetailView(Context context) {
        super(context);
    }

    public VideoVisitParticipantsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoVisitParticipantsDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onButtonClicked() {
        super.onButtonClicked();
        if (participantsViewModel != null) {
            participantsViewModel.openAppointment();
        }
    }

    /**
     * Set only by setViewModel; a model of another type leaves the previous value in place.
     */
    @Nullable
    private AppointmentParticipantsViewModel participantsViewModel;

    @Override
    public void setViewModel(FutureDetailItemViewModel viewModel) {
        super.setViewModel(viewModel);

        // Save this view model to set the click handler
        if (viewModel instanceof AppointmentParticipantsViewModel) {
            participantsViewModel = (AppointmentParticipantsViewModel)viewModel;
        }
    }
}
