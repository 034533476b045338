/*
 * Abstract binding for the item_schedule_appointment_unavailable layout. It holds the title and
 * message text views, the icon and an action area bound through a HowCanWeHelpYouBinding. It also
 * carries a ScheduleAppointmentsViewModel variable, exposed through an abstract setter and a plain
 * getter. Instances come from the inflate overloads.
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
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;

public abstract class ItemScheduleAppointmentUnavailableBinding extends ViewDataBinding {

    /**
     * Starts as null; getViewModel returns it unchanged.
     */
    public ScheduleAppointmentsViewModel mViewModel;

    @NonNull
    public final HowCanWeHelpYouBinding actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public ItemScheduleAppointmentUnavailableBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, HowCanWeHelpYouBinding howCanWeHelpYouBinding) {
        super(obj, view, i);
        this.titleText = textView;
        this.icon = imageView;
        this.messageText = textView2;
        this.actionButton = howCanWeHelpYouBinding;
    }

    @NonNull
    public static ItemScheduleAppointmentUnavailableBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default component; z says whether the root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScheduleAppointmentUnavailableBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemScheduleAppointmentUnavailableBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_schedule_appointment_unavailable, viewGroup, z, obj);
    }

    /**
     * Abstract, so each concrete subclass supplies the storing and rebinding.
     */
    public abstract void setViewModel(@Nullable ScheduleAppointmentsViewModel scheduleAppointmentsViewModel);

  @Nullable public ScheduleAppointmentsViewModel getViewModel() { return mViewModel; }
}
