/*
 * A future-detail item view that opens questionnaires when its button is tapped. setViewModel
 * hands every model to the base class but keeps a typed reference only for questionnaire models.
 * onButtonClicked runs the base behavior first and then opens questionnaires through that
 * reference.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.AppointmentQuestionnaireViewModel;
import epic.mychart.android.library.appointments.ViewModels.FutureDetailItemViewModel;

/**
 * View for a Questionnaire.
 */
public class QuestionnaireDetailView extends FutureDetailItemView {

    /**
     * Stays null until a questionnaire model is set, and until then a click does only the base
     * behavior. A later non-questionnaire model does not clear a reference set earlier.
     */
    @Nullable
    private AppointmentQuestionnaireViewModel questionnaireViewModel;

    @Keep
    public QuestionnaireDetailView(final Context context) {
        super(context);
    }

    public QuestionnaireDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionnaireDetailView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onButtonClicked() {
        super.onButtonClicked();

        if (questionnaireViewModel != null) {
            questionnaireViewModel.openQuestionnaires();
        }
    }

    @Override
    public void setViewModel(final FutureDetailItemViewModel viewModel) {
        super.setViewModel(viewModel);

        if (viewModel instanceof AppointmentQuestionnaireViewModel) {
            questionnaireViewModel = (AppointmentQuestionnaireViewModel) viewModel;
        }
    }
}
