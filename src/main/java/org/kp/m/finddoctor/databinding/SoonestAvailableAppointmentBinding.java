/*
 * Binding for the "book soonest available appointment" item from the
 * item_book_soonest_available_appointment layout. It holds a book button, a date text, an item
 * state and a CareTeamViewModel. The three-argument inflate passes DataBindingUtil's default
 * component to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal. Subclasses implement setViewModel to apply the view model.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.BookSoonestAvailableAppointmentItemState;

public abstract class SoonestAvailableAppointmentBinding extends ViewDataBinding {
    public 
    BookSoonestAvailableAppointmentItemState itemState;
    public final AppCompatButton bookButton;
    public final AppCompatTextView dateText;
    public CareTeamViewModel viewModel;
    @NonNull
    public static SoonestAvailableAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SoonestAvailableAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout must contain the button and date text that the constructor stores.
        return ViewDataBinding.<SoonestAvailableAppointmentBinding>inflateInternal(inflater, R.layout.item_book_soonest_available_appointment, root, attachToRoot, bindingComponent);
    }

    /**
     * Only two views are bound here: the button first, then the date text.
     */
    public SoonestAvailableAppointmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton bookButton, AppCompatTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.bookButton = bookButton;
        this.dateText = dateText;
    }

    /**
     * Accepts null to detach the model.
     */
    public abstract void setViewModel(@Nullable CareTeamViewModel viewModel);
}
