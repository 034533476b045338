package epic.mychart.android.library.appointments.ViewModels;

/**
 * The placeholder row at the end of a list that has more to load.
 */
public class EmptyStateItem implements AppointmentBannerListener {
}
