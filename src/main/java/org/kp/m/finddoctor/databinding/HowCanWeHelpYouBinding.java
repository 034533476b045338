/*
 * Typed binding for a view with a single title TextView. It holds two bound item states: an
 * enterprise booking no-appointments feature state and a how-can-we-help-you no-appointment state.
 * Each state has a getter that returns the field and an abstract setter.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNoAppointmentsFeatureItemState;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowWeCanHelpYouNoAppointmentItemState;

public abstract class HowCanWeHelpYouBinding extends ViewDataBinding {
    public final TextView titleTextView;

    /**
     * Both states start null, and either one can be bound without the other through its own
     * setter.
     */
    public EnterpriseBookingNoAppointmentsFeatureItemState mEnterPriseBookingState;
    public HowWeCanHelpYouNoAppointmentItemState mHowCanweHelpState;

    public HowCanWeHelpYouBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }

    public abstract void setEnterPriseBookingState(@Nullable EnterpriseBookingNoAppointmentsFeatureItemState enterPriseBookingState);

  @Nullable public EnterpriseBookingNoAppointmentsFeatureItemState getEnterPriseBookingState() { return mEnterPriseBookingState; }

    public abstract void setHowCanweHelpState(@Nullable HowWeCanHelpYouNoAppointmentItemState howCanweHelpState);

  @Nullable public HowWeCanHelpYouNoAppointmentItemState getHowCanweHelpState() { return mHowCanweHelpState; }
}
