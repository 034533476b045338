/*
 * A detail item for a copay that calls notifyCopayAction on its CopayDetailViewModel when its
 * button is clicked, after the base class's own click handling. The model can be set through the
 * typed setter or through the general setViewModel. Both routes bind through the base class and
 * keep the copay model for clicks.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.CopayDetailViewModel;

public class CopayDetailView extends FutureDetailItemView {
    @Nullable private CopayDetailViewModel copayDetailViewModel;
    @Keep
    public CopayDetailView(Context context) {
        super(context);
    }

    public CopayDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CopayDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onButtonClicked() {
        super.onButtonClicked();
        if (copayDetailViewModel != null) {
            copayDetailViewModel.notifyCopayAction();
        }
    }

    public void setCopayDetailViewModel(@NonNull CopayDetailViewModel copayDetailViewModel) {
        // Binds through the base class's ActionStateHandler overload, then stores the model for
        // click handling.
        super.setViewModel((ActionStateHandler) copayDetailViewModel);
        this.copayDetailViewModel = copayDetailViewModel;
    }

    @Override
    public void setViewModel(@NonNull ActionStateHandler actionStateHandler) {
        super.setViewModel(actionStateHandler);
        // A handler of another type leaves any earlier copay model in place.
        if (actionStateHandler instanceof CopayDetailViewModel) {
            copayDetailViewModel = (CopayDetailViewModel) actionStateHandler;
        }
    }
}
