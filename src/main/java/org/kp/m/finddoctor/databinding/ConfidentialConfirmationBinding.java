/*
 * Wraps the confidential-appointment card shown on the booking confirmation, an icon with a title
 * and a subtitle, and keeps the card's item state and the confirmation view model as nullable
 * binding variables. inflate builds item_confirmation_confidential_appointment through the data
 * binding library and returns the concrete binding. The view model is stored by the abstract
 * setViewModel and read back by getViewModel.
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
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.EnterpriseBookingConfirmationConfidentialItemState;

public abstract class ConfidentialConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Neither variable has a setter declared here besides setViewModel, so mState is only filled
     * by code that writes the public field or by the concrete subclass.
     */
    public EnterpriseBookingConfirmationConfidentialItemState mState;
    public AppointmentConfirmationViewModel mViewModel;

    /**
     * Argument order differs from field order: subtitle text, then title text, then icon, each
     * stored in the field of the same name. The int reaches ViewDataBinding as the local field
     * count.
     */
    public ConfidentialConfirmationBinding(Object localFieldCount,
            View root,
            int mNoAppointmentIcon,
            TextView subtitleText,
            TextView titleText,
            ImageView iconImage) {
        super(localFieldCount, root, mNoAppointmentIcon);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static ConfidentialConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfidentialConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // The four-argument form is deprecated; the three-argument overload reaches it with the
        // default component. With attachToRoot false the returned root is not yet added to the
        // parent.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.item_confirmation_confidential_appointment, root, attachToRoot,
                        component);
    }

    public abstract void setViewModel(@Nullable AppointmentConfirmationViewModel viewModel);

  @Nullable public AppointmentConfirmationViewModel getViewModel() { return mViewModel; }
}
