package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

/**
 * The sections of the appointment list, in the order they are shown, each with the view model
 * class that runs it. A section's index is its position in that order.
 */
public enum AppointmentListSectionType {
    JUST_SCHEDULED_BANNER(JustScheduledListViewModel.class),
    PVG(VisitGuideSectionViewModel.class),
    OFFERS(WaitListOffersViewModel.class),
    INPROGRESS(AppointmentListViewModel2.class),
    UPCOMING(AppointmentsListViewModel.class),
    FUTURE(FutureAppointmentsViewModel.class),
    APPOINTMENT_REQUESTS(AppointmentRequestsViewModel.class),
    PAST(PastAppointmentsViewModel.class);

    @NonNull
    private final Class<? extends AppointmentListViewModel> viewModelClass;

    AppointmentListSectionType(@NonNull Class<? extends AppointmentListViewModel> viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    @NonNull
    public Class<? extends AppointmentListViewModel> getViewModelClass() {
        return viewModelClass;
    }

    public int index() {
        return ordinal();
    }

    @NonNull
    public static AppointmentListSectionType[] orderedSections() {
        return values();
    }
}
