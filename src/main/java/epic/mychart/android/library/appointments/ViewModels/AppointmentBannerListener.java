package epic.mychart.android.library.appointments.ViewModels;

/**
 * A row of the appointment list: the view model that a row view (SimpleDetailBindable) is bound to.
 */
public interface AppointmentBannerListener {
}
