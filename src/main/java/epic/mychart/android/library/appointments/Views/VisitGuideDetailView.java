/*
 * Detail row for the visit guide whose button forwards clicks to the bound VisitGuideViewModel.
 * setViewModel passes every model to the parent and saves it for clicks only when it is that type.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.DetailItemViewModel;
import epic.mychart.android.library.appointments.ViewModels.VisitGuideViewModel;

public class VisitGuideDetailView extends FutureDetailItemView {
    @Keep
    public VisitGuideDetailView(Context context) {
        super(context);
    }

    public VisitGuideDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisitGuideDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The parent's onButtonClicked is not called here, so a click only reaches onGuideClicked, and
     * it does nothing while no visit guide model is saved.
     */
    @Override
    public void onButtonClicked() {
        if (visitGuideViewModel != null) {
            visitGuideViewModel.onGuideClicked();
        }
    }

    @Nullable
    private VisitGuideViewModel visitGuideViewModel;

    @Override
    public void setViewModel(@NonNull DetailItemViewModel viewModel) {
        super.setViewModel(viewModel);
        // Save this view model to set the click handler
        if (viewModel instanceof VisitGuideViewModel) {
            visitGuideViewModel = (VisitGuideViewModel)viewModel;
        }
    }
}
