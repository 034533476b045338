package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.Models.Appointment;

/**
 * Wraps an Appointment with additional flags used when loading FutureDetailItemViewModels.
 */
public class AppointmentFlagsItem extends AppointmentHolder
{
    /**
     * There are no setters, so both flags keep the values passed to the constructor.
     */
    private boolean firstFlag, secondFlag;

    public AppointmentFlagsItem(@NonNull Appointment appointment, boolean firstFlag, boolean secondFlag)
    {
        super(appointment);
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Gets the second flag
     */
    public boolean isSecondFlag()
    {
        return secondFlag;
    }

    /**
     * Gets the first flag
     */
    public boolean isFirstFlag()
    {
        return firstFlag;
    }
}
