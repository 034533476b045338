/*
 * Abstract binding for the invited-guests title row, holding its title text view and a nullable
 * title item state; static inflate methods create the concrete binding from the layout resource.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentInviteGuestTitleItemState;

public abstract class InvitedGuestsTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTextview;
    /**
     * Nullable; this class only stores the field and never reads it.
     */
    @Nullable
    public EpicAppointmentInviteGuestTitleItemState itemState;

    public InvitedGuestsTitleBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleTextview) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextview = titleTextview;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static InvitedGuestsTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the invited-guests title layout through the base class and returns it as this type.
     */
    @NonNull
    @Deprecated
    public static InvitedGuestsTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<InvitedGuestsTitleBinding> inflateInternal(inflater, R.layout.item_epic_appointment_details_invited_guests_title, root, attachToRoot, component);
    }

}
