package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

/**
 * The sections of an upcoming appointment's details screen: each names the view model that runs it
 * and the check (that view model's own) of whether it shows for an appointment.
 */
public enum FutureDetailsSectionType {
    JUST_SCHEDULED_BANNER(JustScheduledBannerViewModel.class, JustScheduledBannerViewModel::canShow),
    VIDEO_VISIT(VideoVisitBannerViewModel2.class, VideoVisitBannerViewModel2::canShow),
    TELEHEALTH_MODE(VideoVisitBannerViewModel.class, VideoVisitBannerViewModel::canShow),
    ARRIVAL(ArrivalBannerViewModel.class, args -> ArrivalBannerViewModel.canShowBanner(args.appointment)),
    WAIT_LIST_OFFER(WaitListViewModel2.class, WaitListViewModel2::hasActiveOffer),
    OFFER_DETAIL(OfferDetailViewModel.class, OfferDetailViewModel::isVisitModeShown),
    DETAILS(AppointmentDetailsViewModel.class, AppointmentDetailsViewModel::isDisplayable),
    TIME_AND_WAIT_LIST(AppointmentSectionsViewModel.class, AppointmentSectionsViewModel::shouldShow),
    QUEUE_TIME(QueueTimeViewModel.class, QueueTimeViewModel::isQueueTimeVisible),
    COMPONENT_APPOINTMENTS(AppointmentListViewModel3.class, AppointmentListViewModel3::canShowAppointments),
    SURGICAL_CASES(SurgicalCasesViewModel.class, SurgicalCasesViewModel::hasSurgicalCases),
    BARCODE(BarcodeViewModel.class, BarcodeViewModel::isBarcodeVisible),
    GET_READY(GetReadyViewModel.class, GetReadyViewModel::hasGetReadyItems),
    WHILE_YOU_WAIT(WhileYouWaitViewModel.class, WhileYouWaitViewModel::hasDisplayableItems),
    PROVIDER(AppointmentProviderViewModel.class, AppointmentProviderViewModel::hasLocationInfo),
    LOCATION(AppointmentDetailsViewModel3.class, AppointmentDetailsViewModel3::canDisplay),
    CANCELLATION_REQUEST(CancellationRequestViewModel.class, CancellationRequestViewModel::isCancellationRequestVisible);

    /**
     * Whether a section shows for the appointment and flags given.
     */
    interface DisplayCheck {
        boolean shouldDisplay(@NonNull AppointmentFlagsItem args);
    }

    @NonNull
    private final Class<? extends AppointmentStateHandler> sectionViewModelClass;
    @NonNull
    private final DisplayCheck check;

    FutureDetailsSectionType(@NonNull Class<? extends AppointmentStateHandler> sectionViewModelClass, @NonNull DisplayCheck check) {
        this.sectionViewModelClass = sectionViewModelClass;
        this.check = check;
    }

    @NonNull
    public Class<? extends AppointmentStateHandler> getSectionViewModelClass() {
        return sectionViewModelClass;
    }

    public boolean shouldDisplaySection(@NonNull AppointmentFlagsItem args) {
        return check.shouldDisplay(args);
    }
}
