/*
 * Binding for the confidential appointment item from the
 * item_review_and_book_confidential_appointment layout, with an icon, a title and a body text. The
 * static inflate methods build it: the three-argument form supplies DataBindingUtil's default
 * component to the four-argument one, which inflates the layout. Subclasses implement setViewModel
 * to apply the ReviewAndBookViewModel. The constructor never sets itemState, so it starts null.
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
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingConfidentialItemState;

public abstract class ConfidentialAppointmentBinding extends ViewDataBinding {
    public final ImageView iconView;
    public ReviewAndBookViewModel viewModel;
    public final TextView titleText;
    public 
    EnterpriseBookingConfidentialItemState itemState;
    public final TextView bodyText;
    @NonNull
    public static ConfidentialAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The simpler overload, for callers with no custom binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfidentialAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view arguments the constructor receives come from inflating this layout, so the
        // layout and constructor must agree.
        return ViewDataBinding.<ConfidentialAppointmentBinding>inflateInternal(inflater, R.layout.item_review_and_book_confidential_appointment, root, attachToRoot, bindingComponent);
    }

    /**
     * The two TextViews arrive as title then body; swapping them would still compile but would
     * bind the wrong views.
     */
    public ConfidentialAppointmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView bodyText, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.iconView = iconView;
    }

    /**
     * Nullable, so a caller can clear the model by passing null.
     */
    public abstract void setViewModel(@Nullable ReviewAndBookViewModel viewModel);
}
