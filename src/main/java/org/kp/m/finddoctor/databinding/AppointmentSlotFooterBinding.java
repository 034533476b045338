/*
 * Holds the views of the appointment slot footer layout (two icons, title, divider, subtitle and
 * footer text) together with the list view model and the footer item state it displays. Callers
 * create it through inflate, which resolves item_appointment_slot_footer through
 * ViewDataBinding.inflateInternal with a binding component. The class declares no setters or
 * rebinding logic of its own.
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
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.FooterItemState;

public abstract class AppointmentSlotFooterBinding extends ViewDataBinding {

    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextView titleText;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * These are plain public fields, so assigning them directly does not mark anything dirty or
     * request a rebind in this class.
     */
    public AppointmentSlotListViewModel viewModel;
    public FooterItemState itemState;

    public AppointmentSlotFooterBinding(Object _bindingComponent,
        View _root, int _localFieldCount, ImageView startIcon, ImageView endIcon,
        TextView titleText, View dividerView, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static AppointmentSlotFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppointmentSlotFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppointmentSlotFooterBinding>inflateInternal(inflater, R.layout.item_appointment_slot_footer, root, attachToRoot, component);
    }
}
