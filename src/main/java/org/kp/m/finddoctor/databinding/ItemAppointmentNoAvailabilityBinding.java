/*
 * Holds the message text view and a nullable SlotEmptyItemState for a list item shown when no
 * appointment slots are available. Instances come from the static inflate methods, which inflate
 * the item layout through ViewDataBinding.inflateInternal using the default DataBindingComponent
 * or an explicitly supplied one. No setter for the item state is declared here.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotEmptyItemState;

public abstract class ItemAppointmentNoAvailabilityBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @Nullable
    public SlotEmptyItemState itemState;

    public ItemAppointmentNoAvailabilityBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.messageText = textView;
    }


    @NonNull
    public static ItemAppointmentNoAvailabilityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default DataBindingComponent; the boolean decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppointmentNoAvailabilityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException if the layout's binding class is not this type or
        // a subtype.
        return (ItemAppointmentNoAvailabilityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_appoinmtent_no_availability, viewGroup, z, obj);
    }
}
