/*
 * A detail item that confirms an appointment when its button is clicked. setViewModel passes every
 * handler to the base class and keeps it as confirmViewModel only when it is an
 * AppointmentConfirmViewModel. A click runs the base handling first, then calls confirm() if a
 * confirm model is set.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.AppointmentConfirmViewModel;

public class ConfirmationDetailView extends FutureDetailItemView {
    @Nullable private AppointmentConfirmViewModel confirmViewModel;
    @Keep
    public ConfirmationDetailView(Context context) {
        super(context);
    }

    public ConfirmationDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfirmationDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onButtonClicked() {
        super.onButtonClicked();
        if (confirmViewModel != null) {
            confirmViewModel.confirm();
        }
    }

    @Override
    public void setViewModel(@NonNull ActionStateHandler actionStateHandler) {
        super.setViewModel(actionStateHandler);
        // A handler of another type leaves any earlier confirmViewModel in place.
        if (actionStateHandler instanceof AppointmentConfirmViewModel) {
            confirmViewModel = (AppointmentConfirmViewModel) actionStateHandler;
        }
    }
}
