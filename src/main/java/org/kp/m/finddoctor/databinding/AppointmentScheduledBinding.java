/*
 * Abstract holder for a layout with a title text, a Lottie animation view and a root constraint
 * layout, plus an appointmentScheduled string field. A subclass supplies setAppointmentScheduled
 * and the binding logic that fills the views.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AppointmentScheduledBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;

    /**
     * This is public and has no setter logic here, so assigning it directly does not schedule a
     * rebind.
     */
    public String appointmentScheduled;

    public AppointmentScheduledBinding(Object _bindingComponent,
        View _root, int _localFieldCount, AppCompatTextView titleText, LottieAnimationView animationView,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }

    public abstract void setAppointmentScheduled(@Nullable String appointmentScheduled);
}
