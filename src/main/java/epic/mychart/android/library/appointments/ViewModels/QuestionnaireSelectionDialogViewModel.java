/*
 * Builds the rows of a dialog that lets the user pick one questionnaire from among the parts of a
 * composite appointment, and passes the pick on as an event. loadForAppointment takes the
 * component appointments and surgical cases that PendingItems.forCompositeAppointment returns. It
 * makes one AppointmentQuestionnaireViewModel per item, with this object as the listener, and
 * publishes the rows through rowState. A tapped row calls back into onQuestionnaireSelected, which
 * fires an OrganizationLocation on events.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BiEventObservable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.SurgicalCase;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.PushSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * View Model for the dialog which presents questionnaire options for composite appointment.
 */
public class QuestionnaireSelectionDialogViewModel extends RowListViewModel<AppointmentQuestionnaireViewModel>
        implements AppointmentQuestionnaireViewModel.QuestionnaireListener {

    /**
     * Observers of the dialog receive each chosen CSN and organization here.
     */
    @NonNull
    public final BiEventObservable events = new BiEventObservable();

    /**
     * Loads the view model contents for a composite appointment
     * @param compositeAranatomy Appointment comprised of multiple component appointments
     */
    @Override
    public void loadForAppointment(@NonNull Appointment compositeAranatomy) {
        // A non-composite appointment returns early and leaves rowState as it was.
        if (!compositeAranatomy.hasComponentAppointments()) {
            return;
        }

        RowViewState<AppointmentQuestionnaireViewModel> viewState = new RowViewState<>();
        // The row group starts collapsed.
        viewState.setExpanded(false);

        AppointmentCheckinViewModel.PendingItems items = AppointmentCheckinViewModel.PendingItems.forCompositeAppointment(compositeAranatomy);

        List<AppointmentQuestionnaireViewModel> rows = new ArrayList<>();
        //Iterate through all component appointments
        for (Appointment a : items.getAppointments()) {
            // Passing isCompositeChild as true titles each row with the component's visit type,
            // with no detail line. Such a row calls back here only if the component has components
            // of its own.
            rows.add(new AppointmentQuestionnaireViewModel(a, this, true /* isCompositeChild */));
        }

        //Iterate through all surgical cases
        for (SurgicalCase c : items.getSurgicalCases()) {
            // Surgical case rows use the general questionnaire title, plus a date detail when the
            // case has a date.
            rows.add(new AppointmentQuestionnaireViewModel(c, this));
        }

        viewState.setRows(rows);
        viewState.setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_questionnaires_header_title));
        viewState.setSubtitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_questionnaires_details_message));

        // The state is published once, after all rows, title and subtitle are set.
        rowState.setValue(viewState);
    }

    @Override
    public void onQuestionnaireSelected(@NonNull String csn, @Nullable OrganizationInfo organizationInfo) {
        // The CSN is never blank here, because openQuestionnaires checks it before calling this
        // method.
        events.fire(new AppointmentDetailsViewModel2.OrganizationLocation(csn, organizationInfo));
    }

    @Override
    public void openNestedQuestionnaires(@NonNull Appointment appointment) {
        // This is reached only for a component row whose own CSN is blank and which itself has
        // components. It logs the case and fires no event.
        PushSettings.getInstance().logError("openQuestionnaireSelectionForCompositeAppointment should never get called in QuestionnaireSelectionDialogViewModel. We may have a panel appointment containing another panel appointment.");
    }
}
