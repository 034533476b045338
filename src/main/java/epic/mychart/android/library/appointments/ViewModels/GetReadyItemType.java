/*
 * Describes each item of the get ready section of an upcoming appointment by its view model class,
 * the view class that shows it and a check over an AppointmentFlagsItem.
 * AppointmentDisplayConfiguration lists the constants in declaration order, so reordering them
 * reorders the items. shouldDisplayItem filters the items, and the getters name what to build.
 * Five items share FutureDetailItemView, so the view class alone does not identify an item.
 */
package epic.mychart.android.library.appointments.ViewModels;

import epic.mychart.android.library.appointments.Views.ExtraDetailBindable;
import epic.mychart.android.library.appointments.Views.CompositePatientInstructionsView;
import epic.mychart.android.library.appointments.Views.CustomFeatureSectionView;
import epic.mychart.android.library.appointments.Views.FutureDetailItemView;
import epic.mychart.android.library.appointments.Views.PatientInstructionView;
import epic.mychart.android.library.appointments.Views.QuestionnairesSectionView;

import androidx.annotation.NonNull;

/**
 * The items of the "get ready" section of an upcoming appointment: each names its view model and
 * that view model's check of whether it shows.
 */
public enum GetReadyItemType {
    /**
     * Every check is a method reference to the item's own view model, applied to the whole flags
     * item.
     */
    CONFIRM(AppointmentConfirmViewModel.class, FutureDetailItemView.class, AppointmentConfirmViewModel::canConfirm),
    ECHECKIN(EcheckinDetailViewModel.class, FutureDetailItemView.class, EcheckinDetailViewModel::isEcheckinAvailable),
    CHECKIN(AppointmentCheckinViewModel.class, QuestionnairesSectionView.class, AppointmentCheckinViewModel::shouldShowCheckin),
    COPAY(CopayDetailViewModel.class, FutureDetailItemView.class, CopayDetailViewModel::hasCopayForEvent),
    HELLO_PATIENT(HelloPatientViewModel.class, FutureDetailItemView.class, HelloPatientViewModel::canShow),
    HARDWARE_TEST(HardwareTestViewModel.class, FutureDetailItemView.class, HardwareTestViewModel::isHardwareTestItemVisible),
    VISIT_GUIDE(VisitGuideViewModel.class, FutureDetailItemView.class, VisitGuideViewModel::isVisitGuideAvailable),
    INSTRUCTIONS(AppointmentInstructionsViewModel.class, PatientInstructionView.class, AppointmentInstructionsViewModel::isInstructionsVisible),
    PATIENT_INSTRUCTIONS(AppointmentSummaryViewModel.class, CompositePatientInstructionsView.class, AppointmentSummaryViewModel::hasPatientInstructions),
    /**
     * AppointmentLinksViewModel also runs the while you wait item, where WhileYouWaitItemType asks
     * canShowSpringboardLinks instead of this check.
     */
    CONTEXTUAL_LINKS(AppointmentLinksViewModel.class, CustomFeatureSectionView.class, AppointmentLinksViewModel::canShowContextualLinks);

    /**
     * Whether an item shows for the appointment and flags given.
     */
    interface DisplayCheck {
        boolean shouldDisplay(@NonNull AppointmentFlagsItem args);
    }

    /**
     * Bounded to ActionStateHandler, and the view class to ExtraDetailBindable, so a caller can
     * create and bind any item through those two types.
     */
    @NonNull
    private final Class<? extends ActionStateHandler> itemViewModelClass;
    @NonNull
    private final Class<? extends ExtraDetailBindable> itemViewClass;
    @NonNull
    private final DisplayCheck check;

    GetReadyItemType(@NonNull Class<? extends ActionStateHandler> itemViewModelClass, @NonNull Class<? extends ExtraDetailBindable> itemViewClass, @NonNull DisplayCheck check) {
        this.itemViewModelClass = itemViewModelClass;
        this.itemViewClass = itemViewClass;
        this.check = check;
    }

    @NonNull
    public Class<? extends ActionStateHandler> getItemViewModelClass() {
        return itemViewModelClass;
    }

    /**
     * The view that shows the item; it takes a Context as its only constructor argument.
     */
    @NonNull
    public Class<? extends ExtraDetailBindable> getItemViewClass() {
        return itemViewClass;
    }

    /**
     * Runs the stored check at each call with no caching, so a changed flags item can change the
     * answer.
     */
    public boolean shouldDisplayItem(@NonNull AppointmentFlagsItem args) {
        return check.shouldDisplay(args);
    }
}
