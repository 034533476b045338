/*
 * Declares the views of an invite-guest link row (an icon and a text inside a ConstraintLayout
 * container) and the EpicAppointmentDetailsViewModel bound to it. The static inflate methods turn
 * R.layout.item_epic_appointment_details_invite_guest_link into the concrete binding, handling
 * root and the attach flag as LayoutInflater does.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class ItemEpicInviteGuestLinkBinding extends ViewDataBinding {

    public final ImageView guestLinkIcon;

    public final TextView guestLinkText;

    public final ConstraintLayout guestLinkContainer;

    /**
     * Starts as null; it is public and writable so the concrete binding can hold the bound view
     * model.
     */
    public EpicAppointmentDetailsViewModel mViewModel;

    public ItemEpicInviteGuestLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView guestLinkIcon
        , TextView guestLinkText
        , ConstraintLayout guestLinkContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guestLinkIcon = guestLinkIcon;
        this.guestLinkText = guestLinkText;
        this.guestLinkContainer = guestLinkContainer;
    }

    @NonNull
    public static ItemEpicInviteGuestLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overload supplies the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEpicInviteGuestLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding for this layout typed as this class; root may be null, and
        // attachToRoot true adds the row to it.
        return ViewDataBinding.<ItemEpicInviteGuestLinkBinding>inflateInternal(inflater, R.layout.item_epic_appointment_details_invite_guest_link, root, attachToRoot, bindingComponent);
    }
}
