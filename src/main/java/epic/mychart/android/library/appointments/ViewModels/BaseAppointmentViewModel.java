/*
 * Empty abstract base type for appointment view models, declaring no members.
 */
package epic.mychart.android.library.appointments.ViewModels;

public abstract class BaseAppointmentViewModel {
    
}
