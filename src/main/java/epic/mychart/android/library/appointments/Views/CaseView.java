/*
 * Shows one surgical case as an optional section header, a list of procedure rows separated by
 * thin dividers, and an optional instructions view. setViewModel fills each part once from the
 * model's getters. A null header or null instructions hides that view, and a null procedure list
 * leaves the container empty.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentInstructionsViewModel;
import epic.mychart.android.library.appointments.ViewModels.SurgicalCaseViewModel;
import epic.mychart.android.library.appointments.ViewModels.SurgicalProcedureViewModel;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.shared.Views.SectionHeaderView;

import java.util.List;

/**
 * A view that displays the appointment details for an appointment's surgical case.
 * <p>
 * To use this view, pass a {@link SurgicalCaseViewModel} to {@link CaseView#setViewModel(SurgicalCaseViewModel)}.
 *
 */
public class CaseView extends LinearLayout {

    private SectionHeaderView headerView;
    private LinearLayout proceduresContainer;
    private PatientInstructionView instructionsView;

    @Keep
    public CaseView(Context context) {
        super(context);
        initViews();
    }

    public CaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setViewModel(@NonNull SurgicalCaseViewModel viewModel) {
        SectionHeaderViewModel headerViewModel = viewModel.getTitle();
        if (headerViewModel == null) {
            headerView.setVisibility(GONE);
        }
        else {
            headerView.setVisibility(VISIBLE);
            headerView.setViewModel(headerViewModel);
        }

        // Clearing first means calling setViewModel again replaces the rows instead of adding to
        // them.
        proceduresContainer.removeAllViews();
        List<SurgicalProcedureViewModel> procedures = viewModel.getProcedures();
        if (procedures != null) {
            boolean firstProcedure = true;
            for (SurgicalProcedureViewModel procedure : procedures) {
                // A divider goes before every procedure except the first. For example, three
                // procedures give P1, divider, P2, divider, P3.
                if (!firstProcedure) {
                   //Add line divider between procedures
                    View divider = inflate(getContext(), R.layout.wp_thin_separator, null);
                    // The divider is inflated without a parent, so explicit params are needed. Its
                    // height is the separator dimension in pixels rounded to a whole number.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(getContext().getResources().getDimension(R.dimen.wp_separator_height)));
                    proceduresContainer.addView(divider, params);
                }
                CaseProcedureView procedureView = new CaseProcedureView(getContext());
                // Each row is filled once through CaseProcedureView.setViewModel, which sets up
                // its text and photo.
                procedureView.setViewModel(procedure);
                proceduresContainer.addView(procedureView);

                firstProcedure = false;
            }
        }

        AppointmentInstructionsViewModel instructionsViewModel = viewModel.getDetails();
        if (instructionsViewModel == null) {
            // A null instructions model hides the view; otherwise it is shown and rebound.
            instructionsView.setVisibility(GONE);
        }
        else {
            instructionsView.setVisibility(VISIBLE);
            instructionsView.setViewModel(instructionsViewModel);
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.wp_apt_future_appointment_surgical_case, this);
        headerView = findViewById(R.id.wp_header_view);
        proceduresContainer = findViewById(R.id.wp_procedures_container);
        instructionsView = findViewById(R.id.wp_instructions_view);
    }
}
