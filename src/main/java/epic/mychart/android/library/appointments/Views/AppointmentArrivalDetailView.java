package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.HelloPatientViewModel;

/**
 * View for showing the appointment details during the arrival window
 */
public class AppointmentArrivalDetailView extends FutureDetailItemView {

    @Nullable
    private HelloPatientViewModel viewModel2;

    /**
     * Default constructor for the AppointmentArrivalDetailView
     */
    @Keep
    public AppointmentArrivalDetailView(Context context) {
        super(context);
    }

    /**
     * Default constructor for the AppointmentArrivalDetailView
     */
    public AppointmentArrivalDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Default constructor for the AppointmentArrivalDetailView
     */
    public AppointmentArrivalDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onButtonClicked() {
        // Only a HelloPatientViewModel reacts to the button. Other view models make a click do
        // nothing here.
        if (viewModel2 != null) {
            viewModel2.notifyListener();
            return;
        }
    }

    @Override
    public void setViewModel(@NonNull ActionStateHandler viewModel) {
        super.setViewModel(viewModel);
        // Another view model type clears viewModel2, so an earlier HelloPatientViewModel
        // does not stay in place.
        if(viewModel instanceof HelloPatientViewModel) {
            this.viewModel2 = (HelloPatientViewModel) viewModel;
        } else {
            this.viewModel2 = null;
        }
    }
}
