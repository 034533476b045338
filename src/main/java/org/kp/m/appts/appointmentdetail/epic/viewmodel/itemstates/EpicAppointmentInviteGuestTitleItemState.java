/*
 * Value holder for the invite-guest title row: it wraps one string resource id and reports
 * INVITE_GUEST_TITLE as its view type. Two instances are equal and hash alike exactly when their
 * ids match.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates;

import androidx.annotation.StringRes;

import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType;

public final class EpicAppointmentInviteGuestTitleItemState implements EpicAppointmentItemState {
    @StringRes
    public final int inviteGuestTitleResID;

    public EpicAppointmentInviteGuestTitleItemState(@StringRes int inviteGuestTitleResID) {
        this.inviteGuestTitleResID = inviteGuestTitleResID;
    }

    public final int getInviteGuestTitleResID() {
        return inviteGuestTitleResID;
    }

    @Override
    public EpicAppointmentDetailViewType getViewType() {
        return EpicAppointmentDetailViewType.INVITE_GUEST_TITLE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EpicAppointmentInviteGuestTitleItemState)) {
            return false;
        } else {
            EpicAppointmentInviteGuestTitleItemState other = (EpicAppointmentInviteGuestTitleItemState)obj;
            return this.inviteGuestTitleResID == other.inviteGuestTitleResID;
        }
    }

    @Override
    public int hashCode() {
        // The hash is just the id value, because Integer.hashCode returns its argument.
        return Integer.hashCode(this.inviteGuestTitleResID);
    }

    @Override
    public String toString() {
        // The printed label, InvitedGuestTitleItemState, differs from the class name, so log
        // searches should look for that text.
        return "InvitedGuestTitleItemState(inviteGuestTitleResID=" + this.inviteGuestTitleResID + ")";
    }
}
