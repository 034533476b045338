/*
 * Holds the views of the appointment confirmation screen for data binding: a title, a list, a
 * confirm button, a divider and a nested footer binding. The constructor stores each view in a
 * final field. The constructor never sets viewModel, typed as the view state, or itemViewModel,
 * typed as the view model, so both are null until assigned.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState;

public abstract class AppointmentConfirmationBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final View dividerView;
    public AppointmentConfirmationViewState viewModel;
    public AppointmentConfirmationViewModel itemViewModel;
    /**
     * The footer is a binding of its own, so its views are reached through this field.
     */
    public final AppointmentConfirmationStateBinding footerView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: the title, list, button, divider, then footer
     * binding.
     */
    public AppointmentConfirmationBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView,
                                          AppCompatButton appCompatButton, View view2, AppointmentConfirmationStateBinding appointmentConfirmationStateBinding) {
        // The binding component, root view and local field count pass straight to ViewDataBinding.
        super(obj, view, i);
        this.titleView = textView;
        this.recyclerView = recyclerView;
        this.confirmButton = appCompatButton;
        this.dividerView = view2;
        this.footerView = appointmentConfirmationStateBinding;
    }
}
