/*
 * Empty abstract base class with no members or behavior.
 */
package epic.mychart.android.library.appointments.ViewModels;

public abstract class AppointmentViewModelBase {}
