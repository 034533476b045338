package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

/**
 * The items of the "get ready" section of an upcoming appointment: each names its view model and
 * that view model's check of whether it shows.
 */
public enum GetReadyItemType {
    CONFIRM(AppointmentConfirmViewModel.class, AppointmentConfirmViewModel::canConfirm),
    ECHECKIN(EcheckinDetailViewModel.class, EcheckinDetailViewModel::isEcheckinAvailable),
    CHECKIN(AppointmentCheckinViewModel.class, AppointmentCheckinViewModel::shouldShowCheckin),
    COPAY(CopayDetailViewModel.class, CopayDetailViewModel::hasCopayForEvent),
    HELLO_PATIENT(HelloPatientViewModel.class, HelloPatientViewModel::canShow),
    HARDWARE_TEST(HardwareTestViewModel.class, HardwareTestViewModel::isHardwareTestItemVisible),
    VISIT_GUIDE(VisitGuideViewModel.class, VisitGuideViewModel::isVisitGuideAvailable),
    INSTRUCTIONS(AppointmentInstructionsViewModel.class, AppointmentInstructionsViewModel::isInstructionsVisible),
    PATIENT_INSTRUCTIONS(AppointmentSummaryViewModel.class, AppointmentSummaryViewModel::hasPatientInstructions),
    CONTEXTUAL_LINKS(AppointmentLinksViewModel.class, AppointmentLinksViewModel::canShowContextualLinks);

    /**
     * Whether an item shows for the appointment and flags given.
     */
    interface DisplayCheck {
        boolean shouldDisplay(@NonNull AppointmentFlagsItem args);
    }

    @NonNull
    private final Class<? extends ActionStateHandler> itemViewModelClass;
    @NonNull
    private final DisplayCheck check;

    GetReadyItemType(@NonNull Class<? extends ActionStateHandler> itemViewModelClass, @NonNull DisplayCheck check) {
        this.itemViewModelClass = itemViewModelClass;
        this.check = check;
    }

    @NonNull
    public Class<? extends ActionStateHandler> getItemViewModelClass() {
        return itemViewModelClass;
    }

    public boolean shouldDisplayItem(@NonNull AppointmentFlagsItem args) {
        return check.shouldDisplay(args);
    }
}
