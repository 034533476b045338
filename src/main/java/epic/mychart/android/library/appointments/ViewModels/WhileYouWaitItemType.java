package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

/**
 * The items of the "while you wait" section of an upcoming appointment: each names its view model
 * and that view model's check of whether it shows.
 */
public enum WhileYouWaitItemType {
    SPRINGBOARD_LINKS(AppointmentLinksViewModel.class);

    @NonNull
    private final Class<? extends FutureDetailItemViewModel2> itemViewModelClass;

    WhileYouWaitItemType(@NonNull Class<? extends FutureDetailItemViewModel2> itemViewModelClass) {
        this.itemViewModelClass = itemViewModelClass;
    }

    @NonNull
    public Class<? extends FutureDetailItemViewModel2> getItemViewModelClass() {
        return itemViewModelClass;
    }

    public boolean shouldDisplayItem(@NonNull AppointmentPlaceholderViewModel placeholder) {
        return AppointmentLinksViewModel.canShowSpringboardLinks(placeholder);
    }
}
