/*
 * Lays out one CaseView per surgical case in a vertical list. It rebuilds every child each time
 * casesObservable reports a new list. setViewModel accepts only a SurgicalCasesViewModel and
 * clears this view's earlier bindings before binding.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.SurgicalCaseViewModel;
import epic.mychart.android.library.appointments.ViewModels.SurgicalCasesViewModel;

import java.util.List;

/**
 * A view that displays the appointment details for an appointment's surgical case section.
 * <p>
 * To use this view, pass a {@link SurgicalCasesViewModel} to {@link CaseSectionView#setViewModel(AppointmentStateHandler)}.
 *
 */
public class CaseSectionView extends LinearLayout implements AppointmentInfoBindable {

    @Keep
    public CaseSectionView(Context context) {
        super(context);
        initViews();
    }

    public CaseSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CaseSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        if (!(viewModel instanceof SurgicalCasesViewModel)) {
            return;
        }

        final SurgicalCasesViewModel surgicalCasesViewModel = (SurgicalCasesViewModel)viewModel;
        BindingRegistry.removeBindingsFromObserver(this);

        surgicalCasesViewModel.casesObservable.bindAndFire(this, new ChangeObserver<CaseSectionView, List<SurgicalCaseViewModel>>() {
            @Override
            public void onChange(@NonNull CaseSectionView caseSectionView, @Nullable List<SurgicalCaseViewModel> oldValue, @Nullable List<SurgicalCaseViewModel> newValue) {
                // All children are removed first, so a new list replaces the old rows instead of
                // adding to them.
                caseSectionView.removeAllViews();

                // A null or empty list leaves the section with no children.
                if (newValue == null || newValue.size() == 0) {
                    return;
                }

                // Rows follow list order; for example, two case models produce two CaseViews
                // stacked top to bottom.
                for (SurgicalCaseViewModel vm : newValue) {
                    CaseView caseView = new CaseView(caseSectionView.getContext());
                    caseView.setViewModel(vm);
                    caseSectionView.addView(caseView);
                }
            }
        });
    }

    private void initViews() {
        // If layout params already exist, their width and height are overwritten in place.
        // Otherwise new MATCH_PARENT by WRAP_CONTENT params are created and set.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(params);
        }
        else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setOrientation(VERTICAL);
    }
}
