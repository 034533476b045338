/*
 * Detail row that lets the user join a wait list: a button press runs the parent's click handling
 * and then calls joinWaitList on the bound WaitListViewModel.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.FutureDetailItemViewModel;
import epic.mychart.android.library.appointments.ViewModels.WaitListViewModel;

public class WaitListDetailView extends FutureDetailItemView {
    @Keep
    public WaitListDetailView(Context context) {
        super(context);
    }

    public WaitListDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaitListDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onButtonClicked() {
        super.onButtonClicked();
        if (waitListViewModel != null) {
            waitListViewModel.joinWaitList();
        }
    }

    @Nullable
    private WaitListViewModel waitListViewModel;

    /**
     * Every model goes to the parent for display, but only a WaitListViewModel is kept for clicks.
     * Other types leave any earlier one in place, and until one is bound the press does nothing
     * beyond the parent's handling.
     */
    @Override
    public void setViewModel(FutureDetailItemViewModel viewModel) {
        super.setViewModel(viewModel);
        // Save this view model to set the click handler
        if (viewModel instanceof WaitListViewModel) {
            waitListViewModel = (WaitListViewModel)viewModel;
        }
    }
}
