/*
 * Connects the panel's contact button to GetMoreInfoViewModel.onContactMemberServicesClick. The
 * click listener is the only bound behaviour: executeBindings attaches mCallback1 when bit 2 is
 * set, and only invalidateAll sets that bit. setViewModel stores the model and marks bit 1, which
 * executeBindings never tests. A model swap therefore needs no rebind, because the next tap simply
 * reads whatever model is held then.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel;

public class MedicalPaymentBindingImpl extends MedicalPaymentBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public MedicalPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views; the other constructor reads slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MedicalPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the contact button, 3 the description and 2 the header. The last two slots
        // come from the ids in sViewsWithIds, and slot 0 becomes mboundView0.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.contactButton.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Created before invalidateAll so the first pass can attach it.
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        GetMoreInfoViewModel viewModel = this.mViewModel;
        boolean hasViewModel;
        if (viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        // With no model set, the tap is dropped.
        if (hasViewModel) {
            viewModel.onContactMemberServicesClick();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 from setViewModel is ignored here, so a model change alone runs a pass that does
        // nothing.
        if ((dirtyFlags & 2L) != 0L) {
            this.contactButton.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any pending bit 1, which has no effect on the views anyway.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            this.setViewModel((GetMoreInfoViewModel) variable);
            handled = true;
        } else {
            // Other variable ids are left unhandled.
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable GetMoreInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medical_payment_header_textview, 2);
        sViewsWithIds.put(R.id.medical_payment_description_textview, 3);
    }
}
