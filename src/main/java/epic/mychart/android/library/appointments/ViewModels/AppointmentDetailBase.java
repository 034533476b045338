/*
 * Declares an abstract type with no fields or methods of its own.
 */
package epic.mychart.android.library.appointments.ViewModels;

public abstract class AppointmentDetailBase { }
