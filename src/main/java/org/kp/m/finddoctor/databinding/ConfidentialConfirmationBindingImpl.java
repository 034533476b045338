/*
 * Fills the confidential-appointment confirmation card with a title, a subtitle and a root content
 * description, all taken from the item state. setState sets dirty bit 2 and schedules a rebind,
 * and executeBindings then copies the three strings into the views. setViewModel only stores its
 * argument, and this class never reads it back, so a new view model schedules no work.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.EnterpriseBookingConfirmationConfidentialItemState;

public class ConfidentialConfirmationBindingImpl extends ConfidentialConfirmationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the info image, which has no binding expressions, slot 3 of the four-slot bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced with 4 by the constructor's invalidateAll before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ConfidentialConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ConfidentialConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title and slot 1 the subtitle; the image in slot 3 is found through
        // sViewsWithIds and gets no tag cleared.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if(BindingVariables.viewModel == variableId) {
            this.setViewModel((AppointmentConfirmationViewModel) variable);
        } else {
            if(BindingVariables.state != variableId) {
                handled = false;
                return handled;
            }

            this.setState((EnterpriseBookingConfirmationConfidentialItemState) variable);
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable AppointmentConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Bit 2 means a new state, and the next pass re-reads all three strings from it.
     */
    public void setState(@Nullable EnterpriseBookingConfirmationConfidentialItemState state) {
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are taken and zeroed under the lock, so a setState that runs during the pass
        // starts a new pass instead of being cleared.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EnterpriseBookingConfirmationConfidentialItemState state = this.mState;
        String confidentialAppointmentAdaLabel = null;
        String confirmationDesc = null;
        String confirmationTitle = null;
        // Mask 6 is the state bit 2 plus the full-rebind bit 4. After the constructor the flags
        // are 4, so 4 & 6 = 4 and the first pass runs even with a null state, writing null into
        // both texts.
        long dirtyState = dirtyFlags & 6L;
        if(dirtyState != 0L) {
            if(state != null) {
                confidentialAppointmentAdaLabel = state.getConfidentialAppointmentAdaLabel();
                confirmationDesc = state.getConfirmationDesc();
                confirmationTitle = state.getConfirmationTitle();
            }
        }

        if(dirtyState != 0L) {
            TextViewBindingAdapter.setText(this.titleText, confirmationTitle);
            TextViewBindingAdapter.setText(this.subtitleText, confirmationDesc);
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                // The accessibility label is set on the root layout, not on either text view.
                this.mboundView0.setContentDescription(confidentialAppointmentAdaLabel);
            }
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confidential_info_imageview, 3);
    }
}
