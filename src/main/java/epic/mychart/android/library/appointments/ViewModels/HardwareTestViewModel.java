package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;

/**
 * View model representing the option to perform a hardware test for telemedicine appointments.
 */
public class HardwareTestViewModel extends FutureDetailItemViewModel implements ActionStateHandler
{
    //region - Other interface implementations - HardwareTestListener
    public interface HardwareTestListener
    {
        /**
         * Callback for when the user requests the performing of a hardware test
         *
         * @param appointment the appointment to perform the test for
         */
        void onJoinVideoVisit(@NonNull Appointment appointment);
    }
    //endregion

    //region Members
    @Nullable
    private HardwareTestListener listener;

    /**
     * Set only when update accepts a visible item; while null, onJoinVideoVisit does nothing.
     */
    @Nullable
    private Appointment appointment;
    //endregion

    //region - ActionStateHandler overrides
    @SuppressWarnings("unchecked")
    @Override
    public void setListener(@Nullable final Object delegate)
    {
        // A delegate that is not a HardwareTestListener is ignored and the current listener is
        // kept.
        if(delegate instanceof HardwareTestListener) {
            listener = (HardwareTestListener) delegate;
        }
    }

    @Override
    public void update(@NonNull final AppointmentFlagsItem appointmentItem)
    {
        // When the item is not visible, nothing is changed, including appointment, so title,
        // detail and button keep any earlier values.
        if(!isHardwareTestItemVisible(appointmentItem)) {
            return;
        }

        appointment = appointmentItem.appointment;

        setTitle(new DisplayText.FormattedResourceText(R.string.wp_hardware_test_header));
        setDetail(new DisplayText.FormattedResourceText(R.string.wp_hardware_test_content));
        setButton(new IconTextButtonViewModel(
                new DisplayText.FormattedResourceText(R.string.wp_hardware_test_button),
                R.drawable.wp_video_visit_button_prefix));
    }
    //endregion

    //region Helpers
    public static boolean isHardwareTestAvailable(@NonNull final Appointment appointment)
    {
        // Both must hold: a telemedicine appointment that also has a hardware test FDI id.
        return appointment.isTelemedicine() && appointment.hasHardwareTestFdiId();
    }

    public static boolean isHardwareTestItemVisible(@NonNull final AppointmentFlagsItem appointmentItem)
    {
        return isHardwareTestAvailable(appointmentItem.appointment);
    }
    //endregion

    public void onJoinVideoVisit()
    {
        // Does nothing unless update has stored an appointment and a listener is set.
        if (appointment == null || listener == null) { return; }

        listener.onJoinVideoVisit(appointment);
    }
}
