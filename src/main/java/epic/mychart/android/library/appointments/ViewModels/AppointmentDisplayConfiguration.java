package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.Models.Appointment;

import java.util.Arrays;
import java.util.List;

/**
 * Which sections and items an appointment's details screen lists, in order. Every appointment
 * lists them all; each section's and item's own check decides whether it shows.
 */
public class AppointmentDisplayConfiguration {
    @NonNull
    private final List<FutureDetailsSectionType> sections = Arrays.asList(FutureDetailsSectionType.values());
    @NonNull
    private final List<GetReadyItemType> getReadyItems = Arrays.asList(GetReadyItemType.values());
    @NonNull
    private final List<WhileYouWaitItemType> whileYouWaitItems = Arrays.asList(WhileYouWaitItemType.values());

    @NonNull
    public static AppointmentDisplayConfiguration displayConfigurationForAppointment(@NonNull Appointment appointment) {
        return new AppointmentDisplayConfiguration();
    }

    @NonNull
    public List<FutureDetailsSectionType> getOrderedFutureAppointmentDetailSections() {
        return sections;
    }

    @NonNull
    public List<GetReadyItemType> getOrderedGetReadyItems() {
        return getReadyItems;
    }

    @NonNull
    public List<WhileYouWaitItemType> getOrderedWhileYouWaitItems() {
        return whileYouWaitItems;
    }
}
