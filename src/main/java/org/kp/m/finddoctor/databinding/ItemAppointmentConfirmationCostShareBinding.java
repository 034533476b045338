/*
 * Holds typed references to the views of the appointment confirmation cost share row, plus the
 * view model and item state that a concrete subclass binds into them. Callers create it through
 * inflate, which names the layout resource and lets the data binding runtime build the concrete
 * binding, then casts it to this type. The view fields are final and set once in the constructor,
 * while the two variable fields stay mutable.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.AppointmentConfirmCostShareDetailItemState;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public abstract class ItemAppointmentConfirmationCostShareBinding extends ViewDataBinding {
    public final TextView costAmountText;
    public final ConstraintLayout costShareContainer;
    public final CircleImageView doctorImage;
    public final ConstraintLayout doctorInfoContainer;
    public final TextView dateText;
    public final TextView locationText;
    public final TextView memberNameText;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public AppointmentConfirmationViewModel viewModel;
    public AppointmentConfirmCostShareDetailItemState itemState;

    public abstract void setViewModel(@Nullable AppointmentConfirmationViewModel viewModel);

    /**
     * Each view argument is assigned by position, so the parameter order, not the field
     * declaration order, decides which view lands in which field. For example, the first TextView
     * becomes titleText and the third becomes costAmountText. The int is passed unchanged to
     * ViewDataBinding.
     */
    public ItemAppointmentConfirmationCostShareBinding(Object obj, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, TextView textView4, TextView textView5, CircleImageView circleImageView, ConstraintLayout constraintLayout2, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.costShareContainer = constraintLayout;
        this.costAmountText = textView3;
        this.memberNameText = textView4;
        this.priceText = textView5;
        this.doctorImage = circleImageView;
        this.doctorInfoContainer = constraintLayout2;
        this.locationText = textView6;
        this.dateText = textView7;
        this.timeText = textView8;
    }

    @NonNull
    public static ItemAppointmentConfirmationCostShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses whatever component was registered through DataBindingUtil.setDefaultComponent,
        // which is null when none was set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppointmentConfirmationCostShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only if the data binding runtime builds this binding type for the layout.
        // The boolean follows LayoutInflater rules: true attaches the row to viewGroup, false only
        // uses viewGroup for layout parameters.
        return (ItemAppointmentConfirmationCostShareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_appointment_confirmation_cost_share, viewGroup, z, obj);
    }
}
