package epic.mychart.android.library.appointments.Views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BiEventObserver;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.ViewModels.EcheckinDetailViewModel;
import epic.mychart.android.library.appointments.ViewModels.EcheckinSelectionViewModel;

/**
 * The dialog for selecting an eCheckin row for an appointment to eCheckin for.
 */
public class EcheckinDetailDialog extends BaseAppointmentSelectionDialog<EcheckinDetailViewModel, EcheckinSelectionViewModel>{
    /**
     * Creates a new instance of eCheckin detail dialog.
     * @param appointment The appointment to power this detail dialog from.
     * @param listener The listener for this dialog.
     */
    public static EcheckinDetailDialog newInstance(@NonNull Appointment appointment, @Nullable EcheckinListener listener) {
        // The appointment travels in the arguments bundle; the listener is kept only in a field.
        EcheckinDetailDialog result = new EcheckinDetailDialog();
        result.setArguments(BaseAppointmentSelectionDialog.createArguments(appointment));
        result.listener = listener;

        return result;
    }
    /**
     * The listener for this dialog.
     */
    @Nullable
    private EcheckinListener listener;

    @Override
    public void bindViewModel(@NonNull EcheckinSelectionViewModel viewModel) {
        super.bindViewModel(viewModel);

        // Bound after super, because super removes all of this dialog's existing bindings,
        // including both of these.
        viewModel.viewDetailsEvent.bind(this, new BiEventObserver<EcheckinDetailDialog, Appointment>() {
            @Override
            public void onEvent(@NonNull EcheckinDetailDialog detailDialog, @Nullable Appointment appointment) {
                // Read when the event fires, so a later setListener call takes effect. Events
                // without a listener or appointment are dropped.
                EcheckinListener listener = EcheckinDetailDialog.this.listener;
                if (listener != null && appointment != null) {
                    listener.onDetailsClicked(appointment);
                }
            }
        });

        // Completed events are forwarded as check-in clicks, not as detail clicks.
        viewModel.viewCompletedEvent.bind(this, new BiEventObserver<EcheckinDetailDialog, Appointment>() {
            @Override
            public void onEvent(@NonNull EcheckinDetailDialog detailDialog, @Nullable Appointment appointment) {
                EcheckinListener listener = EcheckinDetailDialog.this.listener;
                if (listener != null && appointment != null) {
                    listener.onCheckInClicked(appointment);
                }
            }
        });
    }

    /**
     * Sets the listener for this dialog.
     * @param listener The listener for this dialog.
     */
    public void setListener(@NonNull EcheckinListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public DismissListener getListener() {
        // The eCheckin listener also serves as the dismiss listener.
        return this.listener;
    }

    @Override
    public View createRowView(@NonNull EcheckinDetailViewModel viewModel) {
        // Each row gets a new view built from the fragment's context.
        EcheckinDetailView view = new EcheckinDetailView(getContext());
        view.setViewModel(viewModel);
        return view;
    }

    public EcheckinDetailDialog() {
        // Every dialog instance gets its own view model.
        super(new EcheckinSelectionViewModel());
    }

    /**
     * The definition of an EcheckinListener.
     */
    public interface EcheckinListener extends DismissListener {
        /**
         * Called to show details for an appointment.
         */
        void onDetailsClicked(@NonNull Appointment appointment);

        /**
         * Called to check in for an appointment.
         */
        void onCheckInClicked(@NonNull Appointment appointment);
    }
}
