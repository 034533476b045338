/*
 * Holds the views of an item row (icon, title, subtitle and status texts, and an image button)
 * plus its view model and EpicAppointmentEciItemState variables. The static inflate methods load
 * item_epic_appointment_details_eci and return the instance built by the binding base class.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentEciItemState;

public abstract class EpicEciItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ImageButton eciButton;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Both variables are plain public fields with no setter in this class, so assigning them does
     * not schedule a rebind.
     */
    public EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel;
    public EpicAppointmentEciItemState itemState;

    /**
     * The parameter iconImage is stored in the field icon. The parameter order differs from the
     * field order, so callers must pass the views as this constructor lists them.
     */
    public EpicEciItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, TextView subtitleText, TextView statusText, ImageButton eciButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = iconImage;
        this.eciButton = eciButton;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static EpicEciItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default component kept by DataBindingUtil and otherwise behaves like the
        // four-argument overload.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpicEciItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed on to the inflater, so false leaves the returned row outside
        // viewGroup.
        return ViewDataBinding.<EpicEciItemBinding>inflateInternal(inflater, R.layout.item_epic_appointment_details_eci, viewGroup, attachToRoot, component);
    }
}
