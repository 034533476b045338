package epic.mychart.android.library.appointments.ViewModels;

/**
 * The listener an appointment list section reports to (the screen's view model); each section
 * declares what it asks of it in an interface that extends this one.
 */
public interface ViewModelDelegate {
}
