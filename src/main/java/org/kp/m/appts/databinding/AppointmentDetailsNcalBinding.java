/*
 * Exposes the five views of one appointment-detail layout, and the view model bound to it, as
 * public fields on top of ViewDataBinding. A concrete subclass passes in views it has already
 * located. That subclass also implements setAppointmentDetailsViewModel, so it decides how
 * attaching a view model refreshes the views.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;

public abstract class AppointmentDetailsNcalBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView leadingIcon;
    public final TextView detailText;
    public final ImageView trailingIcon;

    public NcalAppointmentDetailViewModel mViewModel;

    public AppointmentDetailsNcalBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout rootLayout
            , TextView titleText, ImageView leadingIcon, TextView detailText
            , ImageView trailingIcon
    ) {
        // The base class must be set up before the view fields are assigned; the local field count
        // sizes the slots it keeps for observed values.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.detailText = detailText;
        this.trailingIcon = trailingIcon;
    }

    public abstract void setAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel appointmentDetailsViewModel);
}
