package epic.mychart.android.library.appointments.ViewModels;

/**
 * Base class for appointment view models.
 */
public abstract class AppointmentViewModelBase2 {

}
