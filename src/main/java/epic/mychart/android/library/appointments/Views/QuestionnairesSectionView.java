/*
 * Stacks one questionnaire row per item of a check-in model, with a thin separator between
 * neighboring rows. setViewModel acts only on an AppointmentCheckinViewModel: it drops this view's
 * earlier bindings and binds to the model's items. Every change to that list rebuilds all children
 * from scratch.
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

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.AppointmentCheckinViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentQuestionnaireViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * View that wraps a view for each questionnaire
 */
public class QuestionnairesSectionView extends LinearLayout implements ExtraDetailBindable {

    @Keep
    public QuestionnairesSectionView(final Context context) {
        super(context);
        configureLayout();
    }

    public QuestionnairesSectionView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        configureLayout();
    }

    public QuestionnairesSectionView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureLayout();
    }

    private void configureLayout() {
        // Vertical orientation makes the rows and separators added in setViewModel stack top to
        // bottom.
        setOrientation(VERTICAL);
    }

    @Override
    public void setViewModel(@NonNull final ActionStateHandler viewModel) {
        // Other handler types are ignored, and the existing binding and children stay as they are.
        if (!(viewModel instanceof AppointmentCheckinViewModel)) {
            return;
        }

        AppointmentCheckinViewModel appointmentCheckinViewModel = (AppointmentCheckinViewModel) viewModel;
        // Clears bindings held with this view as observer, so a rebound section stops rebuilding
        // from a previous model's list.
        BindingRegistry.removeBindingsFromObserver(this);

        appointmentCheckinViewModel.items.bindAndFire(this, new ChangeObserver<QuestionnairesSectionView, List<AppointmentQuestionnaireViewModel>>() {

            @Override
            public void onChange(@NonNull QuestionnairesSectionView view, @Nullable final List<AppointmentQuestionnaireViewModel> oldValue, @Nullable final List<AppointmentQuestionnaireViewModel> newValue) {
                // Children are removed first so that a new list replaces the old rows instead of
                // being appended. A null or empty list leaves the section with no children.
                view.removeAllViews();

                if (newValue == null || newValue.size() == 0) {
                    return;
                }

                // The flag adds a separator before every row except the first. For example, three
                // items give five children: row, separator, row, separator, row.
                boolean isFirstItem = true;
                for (AppointmentQuestionnaireViewModel questionnaireViewModel : newValue) {
                    if (!isFirstItem) {
                        // Add separator
                        view.addView(View.inflate(view.getContext(), R.layout.wp_thin_separator, null),
                                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(view.getContext().getResources().getDimension(R.dimen.wp_separator_height))));
                    }

                    // Each row is a new view built from this section's context, and it receives
                    // its model before it is added.
                    QuestionnaireDetailView questionnaireDetailView = new QuestionnaireDetailView(getContext());
                    questionnaireDetailView.setViewModel(questionnaireViewModel);

                    view.addView(questionnaireDetailView,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                    isFirstItem = false;
                }
            }
        });
    }
}
