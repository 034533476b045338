/*
 * A detail item that opens a springboard feature when its button is clicked. It overrides the
 * setViewModel overload that takes a FutureDetailItemViewModel, passes every model to the base
 * class, and keeps it only when it is a SpringboardFeatureViewModel. A click runs the base
 * handling first, then calls onFeatureClicked() if a feature model is set.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.FutureDetailItemViewModel;
import epic.mychart.android.library.appointments.ViewModels.SpringboardFeatureViewModel;

public class CustomFeatureDetailView extends FutureDetailItemView {
    @Nullable private SpringboardFeatureViewModel springboardViewModel;
    @Keep
    public CustomFeatureDetailView(Context context) {
        super(context);
    }

    public CustomFeatureDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFeatureDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onButtonClicked() {
        super.onButtonClicked();
        if (springboardViewModel != null) {
            springboardViewModel.onFeatureClicked();
        }
    }

    @Override
    public void setViewModel(@NonNull FutureDetailItemViewModel detailViewModel) {
        super.setViewModel(detailViewModel);
        // A model of another type leaves any earlier springboard model in place.
        if (detailViewModel instanceof SpringboardFeatureViewModel) {
            springboardViewModel = (SpringboardFeatureViewModel) detailViewModel;
        }
    }
}
