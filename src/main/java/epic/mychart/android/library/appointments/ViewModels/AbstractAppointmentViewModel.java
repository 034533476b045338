/*
 * Declares an empty abstract type with no members or behavior.
 */
package epic.mychart.android.library.appointments.ViewModels;

public abstract class AbstractAppointmentViewModel
{
}
