/*
 * Shows a header and a vertical list of patient instructions for an appointment summary.
 * setViewModel accepts only an AppointmentSummaryViewModel, clears this view's earlier bindings,
 * then binds the header text and the list of instruction cells. On each list change, the observer
 * removes all instruction views and adds a new PatientInstructionView for each cell, full width
 * and with a top margin from resources.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.AppointmentInstructionsViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentSummaryViewModel;
import epic.mychart.android.library.customobjects.DisplayText;

import java.util.List;

public class CompositePatientInstructionsView extends LinearLayout implements ExtraDetailBindable {
    private TextView headerLabel;
    private LinearLayout instructionsLayout;

    @Keep
    public CompositePatientInstructionsView(Context context) {
        super(context);
        initView();
    }

    public CompositePatientInstructionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompositePatientInstructionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and caches the header label and the container that holds
     * the instruction views.
     */
    private void initView() {
        inflate(getContext(), R.layout.wp_composite_patient_instructions_view, this);

        headerLabel = findViewById(R.id.wp_header_label);
        instructionsLayout = findViewById(R.id.wp_instructions_linear_layout);
    }

    @Override
    public void setViewModel(@NonNull ActionStateHandler actionStateHandler) {
        // Other handler types return early and keep the current header, list and bindings.
        if (!(actionStateHandler instanceof AppointmentSummaryViewModel)) {
            return;
        }

        AppointmentSummaryViewModel vm = (AppointmentSummaryViewModel) actionStateHandler;
        // Clearing first keeps repeated calls from stacking observers that would add the
        // instructions several times.
        BindingRegistry.removeBindingsFromObserver(this);
        vm.header.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull CompositePatientInstructionsView obj, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // A null header sets null text, which leaves the label empty.
                String header = newValue == null ? null : newValue.getString(obj.getContext());
                obj.headerLabel.setText(header);
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((CompositePatientInstructionsView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        vm.cells.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull CompositePatientInstructionsView obj, @Nullable List<AppointmentInstructionsViewModel> oldValue, @Nullable List<AppointmentInstructionsViewModel> newValue) {
                // Removing first means a null or empty list leaves no instruction views, and a new
                // list never adds to the old one.
                obj.instructionsLayout.removeAllViews();
                if (newValue == null) {
                    return;
                }

                for (AppointmentInstructionsViewModel viewModel : newValue) {
                    PatientInstructionView instructionView = new PatientInstructionView(obj.getContext());
                    instructionView.setViewModel(viewModel);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every item, including the first, gets the rounded general margin above it;
                    // for example, 8.4 becomes 8 pixels.
                    lp.topMargin = Math.round(obj.getContext().getResources().getDimension(R.dimen.wp_general_margin));
                    instructionView.resetPadding();
                    obj.instructionsLayout.addView(instructionView, lp);
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                // Raw casts adapt the untyped callback to the typed method; the observer is this
                // view.
                onValueChanged((CompositePatientInstructionsView) observer, (List) oldValue, (List) newValue);
            }
        });
    }
}
