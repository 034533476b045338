/*
 * Binds one invited-guest list item. An InvitedGuestInfoItemState is stored through
 * setInviteGuestInfoItemState or setVariable, and executeBindings copies its guest name, initial
 * letter and mail into three text views. mDirtyFlags uses bit 0x1 for a new item state and 0x2 for
 * a full invalidate, and the constructor's invalidateAll guarantees a first pass. No field is
 * observed, so the views change only when an item state is set again or the binding is
 * invalidated.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.InvitedGuestInfoItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class InviteGuestInfoItemBindingImpl extends InvitedGuestInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public long mDirtyFlags = -1L;

    public InviteGuestInfoItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 4 is the bindings array size, one slot for each view passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public InviteGuestInfoItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.guestNameTextView.setTag(null);
        this.guestRelationshipTextView.setTag(null);
        this.guestDetailsTextView.setTag(null);
        this.guestInfoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and lies inside the 0x3 mask that executeBindings
            // checks.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registers no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (AppointmentsBR.inviteGuestInfoItemState == variableId) {
            setInviteGuestInfoItemState((InvitedGuestInfoItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInviteGuestInfoItemState(@Nullable final InvitedGuestInfoItemState itemState) {
        // The item state is not observed, so changes inside an existing object reach the views
        // only after this setter or invalidateAll runs again.
        this.mInvitedGuestInfoItemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.inviteGuestInfoItemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so a setter call during binding triggers its own
            // pass.
            mDirtyFlags = 0;
        }

        InvitedGuestInfoItemState itemState = this.mInvitedGuestInfoItemState;
        String itemStateGuestName = null;
        String itemStateGuestNameInitialLetter = null;
        String itemStateGuestMail = null;

        // A null item state leaves all three strings null, and they are still passed to the views
        // below.
        if ((dirtyFlags & 0x3L) != 0 && itemState != null) {
            itemStateGuestName = itemState.getGuestName();
            itemStateGuestNameInitialLetter = itemState.getGuestNameInitialLetter();
            itemStateGuestMail = itemState.getGuestMail();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleWithTextOrGone(this.guestNameTextView, itemStateGuestName);
            // The relationship view is fed the name's initial letter from the state.
            ViewBindingsKt.setVisibleWithTextOrGone(this.guestRelationshipTextView, itemStateGuestNameInitialLetter);
            ViewBindingsKt.setVisibleWithTextOrGone(this.guestDetailsTextView, itemStateGuestMail);
        }
    }
}
