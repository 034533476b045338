/*
 * Declares an empty abstract base class with no members.
 */
package epic.mychart.android.library.appointments.ViewModels;

public abstract class BaseSurgicalViewModel {
}
