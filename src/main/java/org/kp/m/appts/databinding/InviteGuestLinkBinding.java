/*
 * Binds the invite-guest link row of the Epic appointment details screen. The icon and text are
 * set with the constant 0, and the container gets its ClickCallback listener on the first full
 * rebind. A click reads the detail view model's view state at that moment and hands its
 * invite-guest model to onInviteGuestClicked.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;

public class InviteGuestLinkBinding extends ItemEpicInviteGuestLinkBinding implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Click listener for source id 1, attached to guestLinkContainer.
     */
    public final android.view.View.OnClickListener onClickListener;
    /**
     * Pending-work bits: 0x1 means view model, 0x2 means item state, and 0x4 means a full rebind.
     */
    public long dirtyFlags;

    public InviteGuestLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 3 slots. With sViewsWithIds null, no views are mapped through it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public InviteGuestLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container from slot 0 is the root view of this row.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.guestLinkIcon.setTag(null);
        this.guestLinkText.setTag(null);
        this.guestLinkContainer.setTag(null);
        setRootTag(root);
        this.onClickListener = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 satisfies both checks in executeBindings, so the first pass sets the views
            // and attaches the listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Consumes the epicAppointmentDetailsViewModel and inviteGuestLinkItemState ids; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.kp.m.appts.AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        } else if (org.kp.m.appts.AppointmentsBR.inviteGuestLinkItemState == variableId) {
            setInviteGuestLinkItemState((org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentBaseItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel) {
        // Stored in mViewModel, which only the click handler reads.
        this.mViewModel = epicAppointmentDetailsViewModel;
        synchronized (this) {
            // Bit 0x1 alone redraws nothing, because 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }
    public void setInviteGuestLinkItemState(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentBaseItemState inviteGuestLinkItemState) {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.inviteGuestLinkItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs when the item state is set (0x2) or on a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.setImageSrc(this.guestLinkIcon, 0);
            ViewBindingsKt.setTextOrEmpty(this.guestLinkText, 0);
        }
        // The listener is attached only on a full rebind and stays on the container afterward.
        if ((dirtyFlags & 0x4L) != 0) {
            this.guestLinkContainer.setOnClickListener(this.onClickListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = this.mViewModel;
        // Any null link, whether model, LiveData or current value, ends the click with no call.
        if (viewModel != null) {
            // read epicAppointmentDetailsViewModel.getViewState()
            LiveData<?> epicAppointmentDetailsViewModelViewState = viewModel.getViewState();
            if (epicAppointmentDetailsViewModelViewState != null) {
                // read epicAppointmentDetailsViewModel.getViewState().getValue()
                org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState epicAppointmentDetailsViewState = (org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState) epicAppointmentDetailsViewModelViewState.getValue();
                if (epicAppointmentDetailsViewState != null) {
                    viewModel.onInviteGuestClicked(epicAppointmentDetailsViewState.getInviteGuestModel());
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): epicAppointmentDetailsViewModel
        flag 1 (0x2L): inviteGuestLinkItemState
        flag 2 (0x4L): null
    flag mapping end*/
}
