package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.PushSettings;
import com.brivitra.patientengagement.core.locales.NumberFormatUtil;
import com.brivitra.patientengagement.core.mvvmObserver.BiEventObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model that holds the state to show all of the items in a panel
 */
public class CopayCompositeViewModel extends RowListViewModel<CopayDetailViewModel>
        implements CopayDetailViewModel.CopyActionListener {
    /**
     * Fired with the single component appointment whose pay action was chosen.
     */
    @NonNull public final BiEventObservable<Appointment> paymentDialogEvent = new BiEventObservable<>();

    @Override
    public void loadForAppointment(@NonNull Appointment appointment) {
        // We need to have multiple appointments to show this view
        if (!appointment.hasComponentAppointments()) {
            // For any other appointment, rowState keeps its previous value.
            return;
        }

        // Construct the summary to ensure that we have a valid composite state
        CopayDetailViewModel.CopaySummary summary = new CopayDetailViewModel.CopaySummary(appointment);
        if (summary.getAppointmentList().size() == 0) {
            // An empty component list also leaves rowState untouched.
            return;
        }

        // Fill in the new view state
        RowViewState<CopayDetailViewModel> viewState = new RowViewState<>();
        // The panel starts collapsed.
        viewState.setExpanded(false);

        final List<CopayDetailViewModel> component = new ArrayList<>();
        for(Appointment comp : summary.getAppointmentList()) {
            // Create the component view model
            CopayDetailViewModel componentViewModel = new CopayDetailViewModel(comp);

            // Listen to the pay action for the component
            componentViewModel.setListener(this);
            // Each component reports its pay action back to this view model.
            component.add(componentViewModel);
        }

        viewState.setRows(component);

        // Format the paid/owed amount as currency for display
        final String dueText = NumberFormatUtil.getFormattedCurrency(summary.getUnpaidAmount());
        // The amounts are formatted once here. The provider below only places them into localized
        // strings.
        final String paidText = NumberFormatUtil.getFormattedCurrency(summary.getTotalAmount());

        // Update the summary with the pay information
        viewState.setSubtitle(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override
            public String provideString(@NonNull Context context) {
                // Resolved on demand with a Context: the due line, a newline, then the paid line,
                // which uses the total amount.
                return context.getString(R.string.wp_composite_appointment_total_payment_due, dueText) +
                        "\n" +
                        context.getString(R.string.wp_composite_appointment_total_payment_paid, paidText);}
        }));

        viewState.setTitle(new DisplayText.FormattedResourceText(R.string.wp_appointment_payment_name));

        // Tell the view about the state
        rowState.setValue(viewState);
    }

    @Override
    public void onSinglePayableAppointment(@NonNull Appointment appointment) {
        // Notify observers that this one appointment should be paid
        paymentDialogEvent.fire(appointment);
    }

    @Override
    public void onMultipleAppointments(@NonNull Appointment appointment) {
        // We may have a panel appointment that contains another panel appointment
        PushSettings.getInstance().logError("launchCompositeCopaySelectionDialog should never get called in CopaySelectionDialogViewModel. We may have a panel appointment containing another panel appointment.");
    }
}
