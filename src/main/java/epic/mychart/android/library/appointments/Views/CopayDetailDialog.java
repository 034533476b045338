package epic.mychart.android.library.appointments.Views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BiEventObserver;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.ViewModels.CopayDetailViewModel;
import epic.mychart.android.library.appointments.ViewModels.CopayCompositeViewModel;

/**
 * The dialog for selecting an appointment to view copay details for.
 */
public class CopayDetailDialog extends BaseAppointmentSelectionDialog<CopayDetailViewModel, CopayCompositeViewModel>{
    /**
     * Creates a new instance of copay detail dialog.
     * @param appointment The appointment to power this detail dialog from.
     * @param listener The listener for this dialog.
     */
    public static CopayDetailDialog newInstance(@NonNull Appointment appointment, @Nullable CopayDetailListener listener) {
        // The appointment travels in the arguments bundle; the listener is kept only in a field.
        CopayDetailDialog result = new CopayDetailDialog();
        result.setArguments(BaseAppointmentSelectionDialog.createArguments(appointment));
        result.listener = listener;

        return result;
    }
    /**
     * The listener for this dialog.
     */
    @Nullable
    private CopayDetailListener listener;

    @Override
    public void bindViewModel(@NonNull CopayCompositeViewModel viewModel) {
        super.bindViewModel(viewModel);

        // Bound after super, because super removes all of this dialog's existing bindings first.
        viewModel.paymentDialogEvent.bind(this, new BiEventObserver<CopayDetailDialog, Appointment>() {
            @Override
            public void onEvent(@NonNull CopayDetailDialog copayDetailDialog, @Nullable Appointment appointment) {
                // The field is read when the event fires, so a listener set later through
                // setListener is still reached. Events without a listener or without an
                // appointment are dropped.
                CopayDetailListener listener = CopayDetailDialog.this.listener;
                if (listener != null && appointment != null) {
                    listener.onCopayDetailSelected(appointment);
                }
            }
        });
    }

    /**
     * Sets the listener for this dialog.
     * @param listener The listener for this dialog.
     */
    public void setListener(@NonNull CopayDetailListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public DismissListener getListener() {
        // The copay listener also serves as the dismiss listener, so one object hears both
        // selection and dismissal.
        return this.listener;
    }

    @Override
    public View createRowView(@NonNull CopayDetailViewModel viewModel) {
        // Each row gets a new view built from the fragment's context.
        CopayDetailView view = new CopayDetailView(getContext());
        view.setCopayDetailViewModel(viewModel);
        return view;
    }

    public CopayDetailDialog() {
        // Every dialog instance gets its own view model.
        super(new CopayCompositeViewModel());
    }

    /**
     * The interface for listening for payment details being tapped on.
     */
    public interface CopayDetailListener extends DismissListener {
        /**
         * Called when copay details are selected.
         *
         * @param appointment The appointment within which copay details were selected.
         */
        void onCopayDetailSelected(@NonNull Appointment appointment);
    }
}
