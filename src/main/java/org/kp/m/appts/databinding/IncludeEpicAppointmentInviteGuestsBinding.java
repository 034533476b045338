package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of layout/include_epic_appointment_invite_guests.xml (the detail screen's invited guests block): the views the code looks up.
 */
public abstract class IncludeEpicAppointmentInviteGuestsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inviteGuestRecyclerView;

    protected IncludeEpicAppointmentInviteGuestsBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView inviteGuestRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.inviteGuestRecyclerView = inviteGuestRecyclerView;
    }
}
