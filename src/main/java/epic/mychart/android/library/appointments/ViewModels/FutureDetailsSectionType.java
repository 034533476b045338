/*
 * Describes each section of an upcoming appointment's details screen by three things: the view
 * model class that runs it, the view class that shows it and a check over an AppointmentFlagsItem.
 * AppointmentDisplayConfiguration lists these constants in declaration order, so that order is the
 * order in which sections are taken up on screen. For each section, shouldDisplaySection decides
 * whether it appears, and the two class getters tell the caller what to build. Sections can share
 * a view class: JUST_SCHEDULED_BANNER and TELEHEALTH_MODE both use BannerView.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.view.View;
import epic.mychart.android.library.appointments.Views.BannerView;
import epic.mychart.android.library.appointments.Views.BarcodeView;
import epic.mychart.android.library.appointments.Views.CancelledIndicatorView;
import epic.mychart.android.library.appointments.Views.CaseSectionView;
import epic.mychart.android.library.appointments.Views.ComponentVisitSectionView;
import epic.mychart.android.library.appointments.Views.FutureDetailsHeaderView;
import epic.mychart.android.library.appointments.Views.GetReadySectionView;
import epic.mychart.android.library.appointments.Views.InpatientDetailsView;
import epic.mychart.android.library.appointments.Views.LinkedOfferView;
import epic.mychart.android.library.appointments.Views.ProviderDepartmentView;
import epic.mychart.android.library.appointments.Views.TelehealthVisitModeBannerView;
import epic.mychart.android.library.appointments.Views.TimeAndWaitListView;
import epic.mychart.android.library.appointments.Views.UpcomingAppointmentArrivalView;
import epic.mychart.android.library.appointments.Views.VideoVisitBannerView;
import epic.mychart.android.library.appointments.Views.VideoVisitQueueTimeView;
import epic.mychart.android.library.appointments.Views.WhileYouWaitSectionView;

import androidx.annotation.NonNull;

/**
 * The sections of an upcoming appointment's details screen: each names the view model that runs it
 * and the check (that view model's own) of whether it shows for an appointment.
 */
public enum FutureDetailsSectionType {
    /**
     * Each check except ARRIVAL's is a method reference to the section's own view model, applied
     * to the whole flags item.
     */
    JUST_SCHEDULED_BANNER(JustScheduledBannerViewModel.class, BannerView.class, JustScheduledBannerViewModel::canShow),
    VIDEO_VISIT(VideoVisitBannerViewModel2.class, VideoVisitBannerView.class, VideoVisitBannerViewModel2::canShow),
    TELEHEALTH_MODE(VideoVisitBannerViewModel.class, BannerView.class, VideoVisitBannerViewModel::canShow),
    /**
     * ARRIVAL's check passes on only the flags item's appointment, because canShowBanner takes an
     * appointment rather than the flags item.
     */
    ARRIVAL(ArrivalBannerViewModel.class, UpcomingAppointmentArrivalView.class, args -> ArrivalBannerViewModel.canShowBanner(args.appointment)),
    WAIT_LIST_OFFER(WaitListViewModel2.class, LinkedOfferView.class, WaitListViewModel2::hasActiveOffer),
    OFFER_DETAIL(OfferDetailViewModel.class, TelehealthVisitModeBannerView.class, OfferDetailViewModel::isVisitModeShown),
    DETAILS(AppointmentDetailsViewModel.class, FutureDetailsHeaderView.class, AppointmentDetailsViewModel::isDisplayable),
    TIME_AND_WAIT_LIST(AppointmentSectionsViewModel.class, TimeAndWaitListView.class, AppointmentSectionsViewModel::shouldShow),
    QUEUE_TIME(QueueTimeViewModel.class, VideoVisitQueueTimeView.class, QueueTimeViewModel::isQueueTimeVisible),
    COMPONENT_APPOINTMENTS(AppointmentListViewModel3.class, ComponentVisitSectionView.class, AppointmentListViewModel3::canShowAppointments),
    SURGICAL_CASES(SurgicalCasesViewModel.class, CaseSectionView.class, SurgicalCasesViewModel::hasSurgicalCases),
    BARCODE(BarcodeViewModel.class, BarcodeView.class, BarcodeViewModel::isBarcodeVisible),
    GET_READY(GetReadyViewModel.class, GetReadySectionView.class, GetReadyViewModel::hasGetReadyItems),
    WHILE_YOU_WAIT(WhileYouWaitViewModel.class, WhileYouWaitSectionView.class, WhileYouWaitViewModel::hasDisplayableItems),
    PROVIDER(AppointmentProviderViewModel.class, ProviderDepartmentView.class, AppointmentProviderViewModel::hasLocationInfo),
    LOCATION(AppointmentDetailsViewModel3.class, InpatientDetailsView.class, AppointmentDetailsViewModel3::canDisplay),
    CANCELLATION_REQUEST(CancellationRequestViewModel.class, CancelledIndicatorView.class, CancellationRequestViewModel::isCancellationRequestVisible);

    /**
     * Whether a section shows for the appointment and flags given.
     */
    interface DisplayCheck {
        /**
         * Its single abstract method is what lets the method references and the lambda above serve
         * as checks. It is package-private, so only code in this package can implement it.
         */
        boolean shouldDisplay(@NonNull AppointmentFlagsItem args);
    }

    /**
     * Bounded to AppointmentStateHandler, so a caller can handle every section's view model
     * through that one type.
     */
    @NonNull
    private final Class<? extends AppointmentStateHandler> sectionViewModelClass;
    @NonNull
    private final Class<? extends View> sectionViewClass;
    @NonNull
    private final DisplayCheck check;

    /**
     * Enum constructors are private, so these seventeen constants are the only sections. No
     * argument is checked for null here beyond the annotations.
     */
    FutureDetailsSectionType(@NonNull Class<? extends AppointmentStateHandler> sectionViewModelClass, @NonNull Class<? extends View> sectionViewClass, @NonNull DisplayCheck check) {
        this.sectionViewModelClass = sectionViewModelClass;
        this.sectionViewClass = sectionViewClass;
        this.check = check;
    }

    @NonNull
    public Class<? extends AppointmentStateHandler> getSectionViewModelClass() {
        return sectionViewModelClass;
    }

    /**
     * The view that shows the section; it takes a Context as its only constructor argument.
     */
    @NonNull
    public Class<? extends View> getSectionViewClass() {
        return sectionViewClass;
    }

    /**
     * Runs the stored check at each call with no caching, so the answer follows the flags item as
     * it is now. For ARRIVAL, shouldDisplaySection(args) is
     * ArrivalBannerViewModel.canShowBanner(args.appointment).
     */
    public boolean shouldDisplaySection(@NonNull AppointmentFlagsItem args) {
        return check.shouldDisplay(args);
    }
}
