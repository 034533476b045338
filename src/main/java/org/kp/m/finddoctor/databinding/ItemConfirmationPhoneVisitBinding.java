/*
 * Holds an icon, title text and divider for a phone-visit row on the appointment confirmation
 * screen, plus a nullable PhoneVisitItemState. The static inflate methods build it from
 * item_confirmation_phone_visit through ViewDataBinding.inflateInternal. No setter for the item
 * state is declared here.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.PhoneVisitItemState;

public abstract class ItemConfirmationPhoneVisitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @Nullable
    public PhoneVisitItemState itemState;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * Views are passed as icon, title, divider; the divider is typed as a plain View.
     */
    public ItemConfirmationPhoneVisitBinding(Object obj, View view, int i, ImageView imageView, TextView textView, View view2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = textView;
        this.divider = view2;
    }


    @NonNull
    public static ItemConfirmationPhoneVisitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default DataBindingComponent; the boolean decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemConfirmationPhoneVisitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException unless the layout's binding class is this type or
        // a subtype.
        return (ItemConfirmationPhoneVisitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_confirmation_phone_visit, viewGroup, z, obj);
    }
}
