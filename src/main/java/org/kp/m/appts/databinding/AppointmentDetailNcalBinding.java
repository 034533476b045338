/*
 * Abstract data-binding base for the NCAL appointment detail layout. It holds three image views
 * and four text views, named by position, plus the bound detail view model, which is set only
 * through the abstract setter.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;

public abstract class AppointmentDetailNcalBinding extends ViewDataBinding {
    
    public final ImageView firstImageView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final ImageView secondImageView;

    public final TextView fourthTextView;

    public final ImageView thirdImageView;

    /**
     * Null until setAppointmentDetailsViewModel is called. It is the only data this binding
     * carries.
     */
    public NcalAppointmentDetailViewModel mAppointmentDetailsViewModel;

    public AppointmentDetailNcalBinding(Object __bindingComponent, View __root, int __localFieldCount
        , ImageView firstImageView, TextView firstTextView, TextView secondTextView
        , TextView thirdTextView, ImageView secondImageView, TextView fourthTextView
        , ImageView thirdImageView) {
        super(__bindingComponent, __root, __localFieldCount);
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.secondImageView = secondImageView;
        this.fourthTextView = fourthTextView;
        this.thirdImageView = thirdImageView;
    }

    /**
     * Implementations may receive null, so layout expressions must tolerate a missing view model.
     */
    public abstract void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel appointmentDetailsViewModel);
}
