package epic.mychart.android.library.appointments.Views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BiEventObserver;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel2;
import epic.mychart.android.library.appointments.ViewModels.AppointmentQuestionnaireViewModel;
import epic.mychart.android.library.appointments.ViewModels.QuestionnaireSelectionDialogViewModel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;

/**
 * The dialog for selecting a questionnaire for an appointment.
 */
public class QuestionnaireDetailDialog extends BaseAppointmentSelectionDialog<AppointmentQuestionnaireViewModel, QuestionnaireSelectionDialogViewModel>{
    /**
     * Creates a new instance of QuestionnaireDetailDialog.
     * @param appointment The appointment to power this detail dialog from.
     * @param listener The listener for this dialog.
     */
    public static QuestionnaireDetailDialog newInstance(@NonNull Appointment appointment, @Nullable QuestionnaireListener listener) {
        // The appointment travels in the arguments bundle; the listener is kept only in a field.
        QuestionnaireDetailDialog result = new QuestionnaireDetailDialog();
        result.setArguments(BaseAppointmentSelectionDialog.createArguments(appointment));
        result.listener = listener;

        return result;
    }
    /**
     * The listener for this dialog.
     */
    @Nullable
    private QuestionnaireListener listener;

    @Override
    public void bindViewModel(@NonNull QuestionnaireSelectionDialogViewModel viewModel) {
        super.bindViewModel(viewModel);
        // Bound after super, because super removes all of this dialog's existing bindings first.
        viewModel.events.bind(this, new BiEventObserver<QuestionnaireDetailDialog, AppointmentDetailsViewModel2.OrganizationLocation>() {
            @Override
            public void onEvent(@NonNull QuestionnaireDetailDialog detailDialog, @Nullable AppointmentDetailsViewModel2.OrganizationLocation value) {
                // Forwarded only with a listener, an event value and a location name that is not
                // null or whitespace. The location name becomes the first argument, and the
                // organization may be null.
                if (QuestionnaireDetailDialog.this.listener != null && value != null && !StringUtils2.isNullOrWhiteSpace(value.locationName)) {
                    QuestionnaireDetailDialog.this.listener.onQuestionnaireSelected(value.locationName, value.organization);
                }
            }
        });
    }

    /**
     * Sets the listener for this dialog.
     * @param listener The listener for this dialog.
     */
    public void setListener(@Nullable QuestionnaireListener listener) {
        // Unlike the other dialogs, this one accepts null. A null listener stops both selection
        // and dismissal from being reported.
        this.listener = listener;
    }

    @Nullable
    @Override
    public DismissListener getListener() {
        // The questionnaire listener also serves as the dismiss listener.
        return this.listener;
    }

    @Override
    public View createRowView(@NonNull AppointmentQuestionnaireViewModel viewModel) {
        // Each row gets a new view built from the fragment's context.
        QuestionnaireDetailView view = new QuestionnaireDetailView(getContext());
        view.setViewModel(viewModel);
        return view;
    }

    public QuestionnaireDetailDialog() {
        // Every dialog instance gets its own view model.
        super(new QuestionnaireSelectionDialogViewModel());
    }

    /**
     * The listener for taps on questionnaire details for a composite appointment.
     */
    public interface QuestionnaireListener extends DismissListener {
        /**
         * Called when questionnaire details are selected.
         *
         * @param questionnaireId The ID of the questionnaire to view.
         * @param organizationInfo The organization providing the questionnaire.
         */
        void onQuestionnaireSelected(@NonNull String questionnaireId, @Nullable OrganizationInfo organizationInfo);
    }
}
