/*
 * Data binding for one appointment detail row from the item_confirmation_appointment_detail
 * layout, holding an icon, a text view and a divider. The row's AppointmentSlotDetailsItemState
 * field is not set by the constructor. The three-argument inflate passes the default binding
 * component to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal.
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
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentSlotDetailsItemState;

public abstract class AppointmentConfirmationDetailBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView detailText;
    public final View dividerView;
    public AppointmentSlotDetailsItemState itemState;
    public AppointmentConfirmationDetailBinding(Object obj, View view, int i, ImageView imageView, TextView textView,
                                                View view2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.detailText = textView;
        this.dividerView = view2;
    }

    @NonNull
    public static AppointmentConfirmationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppointmentConfirmationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixes which XML this class binds; the layout must contain the views the
        // constructor expects.
        return ViewDataBinding.<AppointmentConfirmationDetailBinding>inflateInternal(inflater, R.layout.item_confirmation_appointment_detail, root, attachToRoot, bindingComponent);
    }
}
