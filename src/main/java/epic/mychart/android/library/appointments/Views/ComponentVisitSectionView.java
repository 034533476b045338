/*
 * Shows a list of appointment visits as stops in a SubwayView, with the same general padding on
 * all four sides. setViewModel reacts only to an AppointmentListViewModel3: it drops this view's
 * earlier bindings, then binds to the appointments list. Each time the list changes, the observer
 * builds one new ComponentVisitView per cell view model and replaces all stops with them. Each
 * visit view is collapsed without animation when it is created, so every stop starts compact
 * unless accessibility is on.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentCellViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentListViewModel3;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.shared.Views.SubwayView;

import java.util.ArrayList;
import java.util.List;

public class ComponentVisitSectionView extends SubwayView implements AppointmentInfoBindable {
    @Keep
    public ComponentVisitSectionView(Context context) {
        super(context);
        applyPadding();
    }

    public ComponentVisitSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyPadding();
    }

    public ComponentVisitSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyPadding();
    }

    /**
     * Converts the dimension to whole pixels by rounding (for example 15.6 becomes 16) and applies
     * it to every side; each constructor calls this after its super constructor.
     */
    private void applyPadding() {
        int px = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_padding));
        setPadding(px, px, px, px);
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler appointmentStateHandler) {
        // Handlers of any other type return early, which leaves the current stops and bindings
        // unchanged.
        if (!(appointmentStateHandler instanceof AppointmentListViewModel3)) {
            return;
        }

        AppointmentListViewModel3 vm = (AppointmentListViewModel3) appointmentStateHandler;
        // Removes bindings from an earlier call first, so repeated calls don't leave several
        // observers rebuilding the stops.
        BindingRegistry.removeBindingsFromObserver(this);
        vm.appointments.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitSectionView obj, @Nullable ArrayList<AppointmentCellViewModel> oldValue, @Nullable ArrayList<AppointmentCellViewModel> newValue) {
                // A null list produces an empty list of views, so setStops clears every earlier
                // stop rather than keeping it.
                List<View> cellViews = new ArrayList<>();
                if (newValue != null) {
                    for (AppointmentCellViewModel viewModel : newValue) {
                        ComponentVisitView visitView = new ComponentVisitView(obj.getContext());
                        visitView.setViewModel(viewModel);
                        // Passing false collapses instantly; collapseDetails expands instead when
                        // accessibility is enabled.
                        visitView.collapseDetails(false);
                        cellViews.add(visitView);
                    }

                }
                obj.setStops(cellViews);
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                // Adapts the untyped callback to the typed method above by casting; the observer
                // is this view, because it was bound with this.
                onValueChanged((ComponentVisitSectionView) observer, (ArrayList) oldValue, (ArrayList) newValue);
            }
        });
    }
}
