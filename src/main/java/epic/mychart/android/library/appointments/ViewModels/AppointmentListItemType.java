/*
 * Maps each appointment list row among its view model class, its view class and an integer item
 * type. A caller can find a row's type with typeForItemViewModel and use intValue as the
 * RecyclerView item type. It can then turn that integer back into the type with get and ask
 * getViewClass which view to build. The integer is the constant's ordinal, so reordering or
 * inserting constants changes the item type of every constant after the change.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.Views.AppointmentRequestItemView;
import epic.mychart.android.library.appointments.Views.FooterSpacerItemView;
import epic.mychart.android.library.appointments.Views.FutureAppointmentItemView;
import epic.mychart.android.library.appointments.Views.GenericMessageItemView;
import epic.mychart.android.library.appointments.Views.InactiveOfferView;
import epic.mychart.android.library.appointments.Views.LinkedOfferView;
import epic.mychart.android.library.appointments.Views.LoadMoreItemView;
import epic.mychart.android.library.appointments.Views.PastAppointmentItemView;
import epic.mychart.android.library.appointments.Views.StandAloneOfferView;
import epic.mychart.android.library.appointments.Views.UpcomingAppointmentItemView;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.shared.Views.SectionHeaderView;

/**
 * The kinds of rows of the appointment list: each pairs the row's view model class with the view
 * class that shows it. The ordinal is the RecyclerView item type.
 */
public enum AppointmentListItemType {
    /**
     * The view model classes below are all different, so a view model maps to at most one type.
     * View classes may repeat: LOAD_MORE and EMPTY_STATE both use LoadMoreItemView.
     */
    SECTION_HEADER(SectionHeaderViewModel.class, SectionHeaderView.class),
    FOOTER_SPACER(OfferCountViewModel.class, FooterSpacerItemView.class),
    UPCOMING_APPOINTMENT(FutureAppointmentViewModel.class, UpcomingAppointmentItemView.class),
    FUTURE_APPOINTMENT(AppointmentViewModel2.class, FutureAppointmentItemView.class),
    PAST_APPOINTMENT(AppointmentItemViewModel.class, PastAppointmentItemView.class),
    APPOINTMENT_REQUEST(AppointmentRequestViewModel.class, AppointmentRequestItemView.class),
    GENERIC_MESSAGE(TextSourceViewModel.class, GenericMessageItemView.class),
    INACTIVE_OFFER(WaitListEntryViewModel2.class, InactiveOfferView.class),
    STANDALONE_OFFER(WaitListEntryViewModel.class, StandAloneOfferView.class),
    LINKED_OFFER(WaitListViewModel2.class, LinkedOfferView.class),
    LOAD_MORE(SelectableViewModel.class, LoadMoreItemView.class),
    EMPTY_STATE(EmptyStateItem.class, LoadMoreItemView.class);

    @NonNull
    private final Class<?> viewModelClass;
    @NonNull
    private final Class<?> viewClass;

    AppointmentListItemType(@NonNull Class<?> viewModelClass, @NonNull Class<?> viewClass) {
        this.viewModelClass = viewModelClass;
        this.viewClass = viewClass;
    }

    /**
     * Inverse of get: get(FUTURE_APPOINTMENT.intValue()) returns FUTURE_APPOINTMENT.
     */
    public int intValue() {
        return ordinal();
    }

    @NonNull
    public Class<?> getViewClass() {
        return viewClass;
    }

    /**
     * The type with the given item type value, or null.
     */
    @Nullable
    public static AppointmentListItemType get(int value) {
        // Bounds check against the twelve constants: get(3) gives FUTURE_APPOINTMENT, while
        // get(-1) or get(12) gives null instead of throwing.
        AppointmentListItemType[] values = values();
        return value >= 0 && value < values.length ? values[value] : null;
    }

    /**
     * The type whose view model class is the item's class, or null for an item of no known type.
     */
    @Nullable
    public static AppointmentListItemType typeForItemViewModel(@Nullable Object item) {
        if (item == null) {
            return null;
        }
        for (AppointmentListItemType type : values()) {
            // Compares exact class identity, not instanceof, so an instance of a subclass of a
            // listed view model matches no type and the method returns null.
            if (type.viewModelClass == item.getClass()) {
                return type;
            }
        }
        return null;
    }
}
