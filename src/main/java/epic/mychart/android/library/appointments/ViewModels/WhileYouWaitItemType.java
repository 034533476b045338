package epic.mychart.android.library.appointments.ViewModels;

import epic.mychart.android.library.appointments.Views.CustomFeatureSectionView;
import epic.mychart.android.library.appointments.Views.OptionDetailBindable;

import androidx.annotation.NonNull;

/**
 * The items of the "while you wait" section of an upcoming appointment: each names its view model
 * and that view model's check of whether it shows.
 */
public enum WhileYouWaitItemType {
    SPRINGBOARD_LINKS(AppointmentLinksViewModel.class, CustomFeatureSectionView.class);

    @NonNull
    private final Class<? extends FutureDetailItemViewModel2> itemViewModelClass;

    @NonNull
    private final Class<? extends OptionDetailBindable> itemViewClass;

    WhileYouWaitItemType(@NonNull Class<? extends FutureDetailItemViewModel2> itemViewModelClass, @NonNull Class<? extends OptionDetailBindable> itemViewClass) {
        this.itemViewModelClass = itemViewModelClass;
        this.itemViewClass = itemViewClass;
    }

    /**
     * The view that shows the item; it takes a Context as its only constructor argument.
     */
    @NonNull
    public Class<? extends OptionDetailBindable> getItemViewClass() {
        return itemViewClass;
    }

    @NonNull
    public Class<? extends FutureDetailItemViewModel2> getItemViewModelClass() {
        return itemViewModelClass;
    }

    public boolean shouldDisplayItem(@NonNull AppointmentPlaceholderViewModel placeholder) {
        return AppointmentLinksViewModel.canShowSpringboardLinks(placeholder);
    }
}
