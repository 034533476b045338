/*
 * Adds the hardware-test action to a future appointment detail item. It relies on the base item
 * view for display and binding, keeps the model when it is a HardwareTestViewModel, and sends
 * button clicks to that model's join-video-visit action.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.HardwareTestViewModel;

/**
 * A custom view that shows the hardware test info for an appointment
 */
public class HardwareTestView extends FutureDetailItemView {
    @Keep
    public HardwareTestView(Context context) {
        super(context);
    }

    public HardwareTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HardwareTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null until a HardwareTestViewModel is set, so a click before that does nothing.
     */
    @Nullable
    private HardwareTestViewModel hardwareTestViewModel;

    @Override
    public void onButtonClicked() {
        if(hardwareTestViewModel != null) {
            hardwareTestViewModel.onJoinVideoVisit();
        }
    }

    @Override
    public void setViewModel(@NonNull ActionStateHandler viewModel) {
        // The base class binds first; a model of another type leaves any earlier
        // HardwareTestViewModel in place for clicks.
        super.setViewModel(viewModel);

        if(viewModel instanceof  HardwareTestViewModel) {
            hardwareTestViewModel = (HardwareTestViewModel)viewModel;
        }
    }
}
