/*
 * Declares an empty abstract base type with no fields or methods.
 */
package epic.mychart.android.library.appointments.ViewModels;

public abstract class AppointmentDetailViewModelBase {
}
